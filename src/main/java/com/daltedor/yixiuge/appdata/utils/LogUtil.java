/*
 * Passes info and error messages straight to android.util.Log under the caller's tag.
 */
package com.daltedor.yixiuge.appdata.utils;

import android.util.Log;

/**
 * 日志工具类, over android.util.Log.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
