package com.daltedor.yixiuge.jobs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.manager.PayManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;

import server.Store;

/**
 * Test-only billing: plays the payment provider that takes the money. While on, the answer the
 * billing stand-in posts is swapped: the user's newest unpaid order is marked paid in the server
 * stand-in (as the provider's notice would) and the app's listener hears success. A Robolectric
 * shadow would need a sandbox of its own, whose server stand-in could not take the ports again.
 */
final class PaidBilling extends Handler {
    private final Store store;
    private final long userId;

    private PaidBilling(Store store, long userId) {
        super(Looper.getMainLooper());
        this.store = store;
        this.userId = userId;
    }

    private static Field handlerField() throws Exception {
        Field f = PayManager.class.getDeclaredField("handler");
        f.setAccessible(true);
        return f;
    }

    /** Turns paying on for the user; returns what {@link #off} puts back. */
    static Object on(Store store, long userId) throws Exception {
        PayManager pm = PayManager.getInstace(RuntimeEnvironment.getApplication());
        Object unpaid = handlerField().get(pm);
        handlerField().set(pm, new PaidBilling(store, userId));
        return unpaid;
    }

    static void off(Object unpaid) throws Exception {
        handlerField().set(PayManager.getInstace(RuntimeEnvironment.getApplication()), unpaid);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        Runnable answer = msg.getCallback();
        if (answer == null) {
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
        JSONObject newest = null;
        for (JSONObject order : store.where("orders", "userId", userId)) {
            if (!order.getBooleanValue("paid") && (newest == null || order.getLongValue("id") > newest.getLongValue("id"))) {
                newest = order;
            }
        }
        newest.put("paid", true);
        final PayManager.YxgPayListener listener = listenerOf(answer);
        return super.sendMessageAtTime(Message.obtain(this, new Runnable() {
            @Override
            public void run() {
                listener.onPaySuccess(new HashMap<String, String>());
            }
        }), uptimeMillis);
    }

    private static PayManager.YxgPayListener listenerOf(Runnable answer) {
        try {
            for (Field f : answer.getClass().getDeclaredFields()) {
                if (PayManager.YxgPayListener.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    return (PayManager.YxgPayListener) f.get(answer);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no listener in the billing answer");
    }
}
