/*
 * Converts between millisecond timestamps and date strings, and builds a relative "time ago"
 * label. Every method creates its own SimpleDateFormat on each call, so no formatter instance is
 * shared between calls or threads. All parsing and formatting use the device's default time zone.
 * The parsing methods return 0 when the text cannot be parsed. showTime chains dataToLong and
 * showTimeAdd to place a given time into one of several elapsed-time buckets.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 */

public class DateFormatUtils {

    /**
     * Patterns in SimpleDateFormat syntax: YMDHM is used by longToString and, with ":ss" appended,
     * by longToStringss, and MD is used by longToString5.
     */
    public static final String DATAFORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String DATAFORMAT_YMD = "yyyy-MM-dd";
    public static final String DATAFORMAT_HM = "HH:mm";
    public static final String DATAFORMAT_MD = "MM-dd";

    /**
     * 将字符串转为时间戳
     *
     * @param user_time 时间
     * @param format    类型
     */
    public static long dateToTimes(String user_time, String format) {
        // d stays null when parsing fails, and the return maps that to 0L, so a caller cannot tell
        // a failed parse from the epoch itself.
        Date d = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // parse(String) matches from the start of the text and ignores anything left after a
            // successful match, while text that fails at the start throws and gives 0.
            d = simpleDateFormat.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0L : d.getTime();
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time 时间
     */
    public static long dateToTimes(String user_time) {
        Date d = null;
        // Works like the two-argument version with the pattern fixed to year-month-day, so the
        // result is local midnight of that day; for example "2020-03-01" gives 00:00 of that date
        // in the default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d = simpleDateFormat.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0L : d.getTime();
    }

    public static String longToString19(long currentTime) {
        String timeString = null;
        // Includes seconds and gives the same output as longToStringss; for example 0 in a UTC
        // zone gives "1970-01-01 00:00:00".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date date = new Date(currentTime);
        timeString = formatter.format(date);

        return timeString;
    }

    public static String longToString10(long currentTime) {
        String timeString = null;
        // Drops the time of day, so any timestamp within the same local day gives the same string.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date date = new Date(currentTime);
        timeString = formatter.format(date);

        return timeString;
    }

    /**
     * 将毫秒 长整型 转换成需要的格式，年-月-日 时:分 格式
     *
     * @param currentTime 毫秒，长整型
     */
    public static String longToString(long currentTime) {
        String timeString = null;
        SimpleDateFormat formatter = new SimpleDateFormat(DATAFORMAT_YMDHM, Locale.getDefault());

        Date date = new Date(currentTime);
        timeString = formatter.format(date);

        return timeString;
    }

    /**
     * 将毫秒 长整型 转换成需要的格式，月-日 格式
     *
     * @param currentTime 毫秒，长整型
     */
    public static String longToString5(long currentTime) {
        String timeString = null;
        // Gives the month and day only, zero-padded, such as "03-07"; showTime uses this for times
        // a year or more old.
        SimpleDateFormat formatter = new SimpleDateFormat(DATAFORMAT_MD, Locale.getDefault());

        Date date = new Date(currentTime);
        timeString = formatter.format(date);

        return timeString;
    }

    /**
     * 将毫秒 长整型 转换成需要的格式，年-月-日 时:分:秒 格式
     *
     * @param currentTime 毫秒，长整型
     */
    public static String longToStringss(long currentTime) {
        String timeString = null;
        SimpleDateFormat formatter = new SimpleDateFormat(DATAFORMAT_YMDHM+":ss", Locale.getDefault());

        Date date = new Date(currentTime);
        timeString = formatter.format(date);

        return timeString;
    }

    /**
     * 将 “年-月-日 时:分:秒” 的时间格式，转换成毫秒
     *
     * @param time 时间字符串，格式是 年-月-日 时:分:秒
     */
    public static long dataToLong(String time) {
        // Stays 0 when parsing fails, so showTimeAdd and showTime treat a malformed time string as
        // the epoch.
        long longTime = 0l;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = simpleDateFormat.parse(time);
            longTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    /**
     * 对时间 加/减 (正数是加，负数是减) 运算 的工具函数
     *
     * @param time   年-月-日 时:分:秒
     * @param field  是以年(1)月(2)日(5)小时(10)分钟(12)....为单位
     * @param amount 何种时间滚动，正 为 加滚动，负 为 减滚动
     */
    public static long showTimeAdd(String time, int field, int amount) {
        // The string goes through dataToLong, so it must be in year-month-day hour:minute:second
        // form. field is a Calendar constant such as Calendar.MINUTE, and Calendar.add carries
        // into larger fields and clamps the day, so adding 1 MONTH to 31 January gives the last
        // day of February.
        Date date = new Date(dataToLong(time));
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        rightNow.add(field, amount);
        Date nightNow = rightNow.getTime();
        return nightNow.getTime();
    }

    /**
     * 显示时间的日期格式
     *
     * @param time 年-月-日 时:分:秒
     */
    public static String showTime(String time) {
        //当前时间与给定时间的毫秒差
        long todayMill = System.currentTimeMillis() - dataToLong(time);
        //获取当前时间
        long nowTime = System.currentTimeMillis();
        //给定时间加5分钟
        long f = showTimeAdd(time, Calendar.MINUTE, 5);
        //给定时间加1小时
        long s = showTimeAdd(time, Calendar.HOUR, 1);
        //给定时间加24小时
        long h = showTimeAdd(time, Calendar.HOUR, 24);
        //给定时间加1周
        long w = showTimeAdd(time, Calendar.WEEK_OF_YEAR, 1);
        //给定时间加1月
        long m = showTimeAdd(time, Calendar.MONTH, 1);
        //给定时间加1年
        long y = showTimeAdd(time, Calendar.YEAR, 1);

        String timeStr = "";

        // Each bucket is chosen by comparing now with calendar-added thresholds, but the count
        // comes from the raw millisecond difference by integer division, so it truncates: a time
        // 90 minutes ago passes s but not h and gives 90/60 = "1小时前". Anything under five minutes
        // old, and any time in the future, lands in this first branch.
        if (nowTime < f) {
            timeStr = "刚刚";
        } else if (nowTime < s && nowTime >= f) {
            timeStr = todayMill / 1000 / 60 + "分钟前";
        } else if (nowTime < h && nowTime >= s) {
            timeStr = todayMill / 1000 / 60 / 60 + "小时前";
        } else if (nowTime < w && nowTime >= h) {
            timeStr = todayMill / 1000 / 60 / 60 / 24 + "天前";
        } else if (nowTime < m && nowTime >= w) {
            // For example, 8 days ago is at or past w and before m, giving 8/7 = "1周前".
            timeStr = todayMill / 1000 / 60 / 60 / 24 / 7 + "周前";
        } else if (nowTime < y && nowTime >= m) {
            // Months are counted as 28-day blocks of the millisecond difference, so 45 days ago
            // gives 45/28 = "1月前".
            timeStr = todayMill / 1000 / 60 / 60 / 24 / 28 + "月前";
        } else if (nowTime >= y) {
            // A time a year or more old shows only its month and day, with no year. An unparsable
            // string also ends here, because it becomes the epoch.
            timeStr = longToString5(dataToLong(time));
        } else {
            timeStr = "未来";
        }

        return timeStr;
    }
}
