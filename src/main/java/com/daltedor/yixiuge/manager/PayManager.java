// Billing stand-in: takes the place of the WeChat Pay and Alipay SDKs and always answers unpaid.
package com.daltedor.yixiuge.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Starts a WeChat or Alipay payment and reports the outcome to a YxgPayListener on the main
 * thread. The payment SDKs are not part of this build: every payment is answered with
 * onPayError, so nothing is ever paid. There is deliberately no setting, flag or build switch
 * that turns payments into successes; only test code (for example a Robolectric shadow of this
 * class) may do that.
 */
public class PayManager {

    /**
     * The code onPayError receives: the payment did not happen.
     */
    private static final int PAY_ERROR_UNPAID = -1;

    private static PayManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PayManager() {
    }

    /**
     * context is what the payment SDKs would open their pay screens from.
     */
    public static synchronized PayManager getInstace(Context context) {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * WeChat Pay with the parameters the server returned for the order. Always unpaid.
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, YxgPayListener listener) {
        answerUnpaid(listener);
    }

    /**
     * Alipay with the order string the server returned. Always unpaid.
     */
    public void toAliPay(String orderInfo, YxgPayListener listener) {
        answerUnpaid(listener);
    }

    private void answerUnpaid(final YxgPayListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPayError(PAY_ERROR_UNPAID, "payment unavailable");
            }
        });
    }

    /**
     * Outcome of one payment. rawResult is the SDK's raw result (Alipay's result map).
     */
    public interface YxgPayListener {
        void onPaySuccess(Map<String, String> rawResult);

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
