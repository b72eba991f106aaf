/*
 * Keeps one Toast built on the application context and reuses it, so a new call swaps the text and
 * duration of the toast on screen instead of queuing another; cancel drops it so the next call
 * builds a fresh one.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.widget.Toast;

import com.daltedor.yixiuge.view.activity.AppApplication;

/**
 * 自定义Toast: one toast at a time; a new text replaces the one on screen.
 */
public class CustomToast {
    private static Toast mToast;

    public static void showToast(Context context, String text, int duration) {
        if (mToast == null) {
            // The application context keeps this static toast from holding on to an activity.
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getResources().getString(resId), duration);
    }

    /**
     * 使用应用的Context显示
     */
    public static void showToast(String text, int duration) {
        showToast(AppApplication.getInstance(), text, duration);
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
