package com.daltedor.yixiuge.jobs;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.manager.PayManager;

import java.lang.reflect.Field;
import java.util.HashMap;

import server.Store;

/**
 * Test-only billing: plays the payment provider that takes the money. WeChat Pay marks the order
 * named by the prepay id paid in the server stand-in (as the provider's notice would), then the
 * app hears success. Put in as PayManager's instance while a test wants a paid order.
 */
final class PaidBilling extends PayManager {
    private final Store store;

    private PaidBilling(Store store) {
        this.store = store;
    }

    private static Field instanceField() throws Exception {
        Field f = PayManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        return f;
    }

    /** Turns paying on; returns the billing that {@link #off} puts back. */
    static Object on(Store store) throws Exception {
        Object unpaid = instanceField().get(null);
        instanceField().set(null, new PaidBilling(store));
        return unpaid;
    }

    static void off(Object unpaid) throws Exception {
        instanceField().set(null, unpaid);
    }

    @Override
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, final YxgPayListener listener) {
        for (JSONObject order : store.where("orders", "orderCode", prepayId.substring("prepay".length()))) {
            order.put("paid", true);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaySuccess(new HashMap<String, String>());
            }
        });
    }
}
