package com.daltedor.yixiuge.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 动态时间格式: the time is written relative to now (today "HH:mm", yesterday "昨天 HH:mm",
 * this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm") and put into the given format's "%s",
 * e.g. new DynamicTimeFormat("更新于 %s") gives "更新于 09:30".
 */
public class DynamicTimeFormat extends DateFormat {
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        this.mFormat = format;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);

        String pattern;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                pattern = "昨天 HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        toAppendTo.append(String.format(mFormat, time));
        return toAppendTo;
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
