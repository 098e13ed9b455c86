/*
 * Formats epoch milliseconds as a date string in the default time zone: formatChineseDate with
 * Chinese year, month and day marks, formatDate as dash-separated zero-padded numbers.
 */
package com.dorvobex.user.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 日期工具类
 */
public class DateUtils {

    public static String formatChineseDate(long time) {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(time);
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    public static String formatDate(long time) {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(time);
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
