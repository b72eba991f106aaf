package com.daltedor.yixiuge.utils;

import android.content.Context;

/**
 * Keeps the application context, set once by AppApplication.
 */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
