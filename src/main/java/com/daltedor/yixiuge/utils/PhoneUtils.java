/*
 * Asks system services for the active network's type and for the activity on top of the most
 * recent task.
 */
package com.daltedor.yixiuge.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * 手机状态工具类
 */
public class PhoneUtils {

    /**
     * 是否连接WiFi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only for an active network that is connected and of Wi-Fi type; no active network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断某个Activity是否在前台: className is the full class name of the activity on top of
     * the current task.
     */
    public static boolean isActivityRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for, so an activity on top of any other task counts
        // as not running.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && top.getClassName().equals(className);
        }
        // A null or empty task list gives false.
        return false;
    }
}
