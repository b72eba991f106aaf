package com.daltedor.yixiuge.utils;

/**
 * 防止重复点击
 */
public class ClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 是否快速双击: true when the previous click was less than 500 ms ago
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD >= 0 && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
