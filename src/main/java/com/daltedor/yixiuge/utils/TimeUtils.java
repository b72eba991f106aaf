/*
 * Converts between text of the form year年month月day日 hour:minute and epoch milliseconds written as
 * a decimal string, using the default time zone in both directions.
 */
package com.daltedor.yixiuge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    //将字符串转为时间戳
    public static String getTime(String user_time) {
        String re_time = null;
        // HH is the 0-23 hour field; the default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    //将时间戳转为字符串
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Non-numeric text throws NumberFormatException, and seconds and milliseconds are dropped
        // from the output.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }
}
