package com.daltedor.yixiuge;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.manager.PayManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;

import server.StubServer;

/**
 * Test-only payment (a Robolectric shadow listed in the jobs' robolectric.properties): the app's
 * PayManager, which always answers unpaid, unless a test sets pays (AppTestBase clears it before
 * each test); then a payment succeeds at once and its order is marked paid on the server, as the
 * payment provider's notice would.
 */
@Implements(PayManager.class)
public class TestPayment {
    public static boolean pays;
    @RealObject
    private PayManager real;

    @Implementation
    protected void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                           PayManager.YxgPayListener listener) {
        if (pays) {
            paid(prepayId.substring("prepay".length()), listener);
        } else {
            reflector(Direct.class, real).toWxPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener);
        }
    }

    @Implementation
    protected void toAliPay(String orderInfo, PayManager.YxgPayListener listener) {
        if (pays) {
            paid(orderInfo.replaceAll(".*out_trade_no=([A-Za-z0-9]+).*", "$1"), listener);
        } else {
            reflector(Direct.class, real).toAliPay(orderInfo, listener);
        }
    }

    private static void paid(String orderCode, final PayManager.YxgPayListener listener) {
        for (JSONObject order : StubServer.store().where("orders", "orderCode", orderCode)) {
            order.put("paid", true);
        }
        final HashMap<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "9000");
        result.put("result", "out_trade_no=" + orderCode);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaySuccess(result));
    }

    @ForType(PayManager.class)
    interface Direct {
        @org.robolectric.util.reflector.Direct
        void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                     PayManager.YxgPayListener listener);

        @org.robolectric.util.reflector.Direct
        void toAliPay(String orderInfo, PayManager.YxgPayListener listener);
    }
}
