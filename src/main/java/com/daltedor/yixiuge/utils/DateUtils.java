/*
 * Formats millisecond timestamps as text in the default locale and time zone.
 */
package com.daltedor.yixiuge.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 毫秒时间戳按给定格式转字符串, e.g. formatDate(t, "yyyy-MM-dd HH:mm:ss")
     */
    public static String formatDate(long time, String pattern) {
        // Built per call, so callers share no formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }
}
