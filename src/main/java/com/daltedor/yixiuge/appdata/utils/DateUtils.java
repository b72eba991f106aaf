/*
 * Formats a millisecond timestamp as yyyy-MM-dd in the device's default time zone, using a new
 * formatter on each call.
 */
package com.daltedor.yixiuge.appdata.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 毫秒时间戳转日期, e.g. "2018-05-01"
     */
    public static String formatDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }
}
