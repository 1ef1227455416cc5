/*
 * Formats and parses timestamps with fixed SimpleDateFormat patterns, using the default time zone.
 * It picks a shorter or longer pattern depending on how close a time is to now, and builds the
 * day, hour and minute lists for a schedule picker. The relative formatters compare calendar
 * fields of the given time and the current time. The list builders fill in weekday names from the
 * day_of_week string array.
 */
package com.qd.teamwork.utils;

import android.content.Context;

import com.qd.teamwork.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QDDateUtils {

    public static final String DATE_FORMAT1 = "HH:mm"; //时：分
    public static final String DATE_FORMAT2 = "MM月dd日 HH:mm"; //月日 时：分
    public static final String DATE_FORMAT3 = "yyyy年MM月dd日 HH:mm"; //年月日 时：分
    public static final String DATE_FORMAT4 = "MM月dd日"; //月日
    public static final String DATE_FORMAT5 = "yyyyMMddHHmm"; //年月日 时分
    public static final String DATE_FORMAT6 = "yyyy-MM-dd"; //年-月-日
    public static final String DATE_FORMAT7 = "MM-dd HH:mm"; //月-日 时分
    public static final String DATE_FORMAT8 = "yyyy年MM月dd日"; //年月日
    public static final String DATE_FORMAT9 = "yy/MM/dd HH:mm"; //年/月/日 时分
    public static final String DATE_FORMAT10 = "yyyy-MM-dd HH:mm"; //年-月-日 时分
    public static final String DATE_FORMAT11 = "yyyy-MM-dd HH:mm:ss"; //年-月-日 时 分 秒
    public static final String DATE_FORMAT12 = "yy/MM/dd"; //年/月/日
    public static final String DATE_FORMAT13 = "HH:mm:ss"; //时：分：秒
    public static final String DATE_FORMAT14 = "yyyyMMdd"; //年月日
    public static final String DATE_FORMAT15 = "yyyy年MM月"; //年月
    public static final String DATE_FORMAT16 = "MM"; //月
    public static final String DATE_FORMAT17 = "yyyyMM"; //年月
    public static final String DATE_FORMAT18 = "yyyy/MM/dd";

    /**
     * Two times are on the same day when their year and day-of-year match. The same day gives only
     * hours and minutes. The same year gives month-day plus time, and any other year gives the
     * full date. A future time is formatted by the same rules.
     */
    public static String getRecordTime(long time) {
        Calendar c1 = Calendar.getInstance();
        Date d1 = new Date(time);
        c1.setTime(d1);
        Date now = new Date();
        Calendar c2 = Calendar.getInstance();
        c2.setTime(now);
        int y1 = c1.get(Calendar.YEAR);
        int y2 = c2.get(Calendar.YEAR);
        int day1 = c1.get(Calendar.DAY_OF_YEAR);
        int day2 = c2.get(Calendar.DAY_OF_YEAR);
        if (y1 == y2) {
            if (day1 == day2) {
                return dateToString(d1, DATE_FORMAT1);
            } else {
                return dateToString(d1, DATE_FORMAT7);
            }
        } else {
            return dateToString(d1, DATE_FORMAT10);
        }
    }

    public static String getChatMsgTime(Context context, long time) {
        return getChatMsgTime(context, time, DATE_FORMAT2);
    }

    /**
     * The checks run in order: today, then yesterday, then weeks more than one apart, then the
     * same week, then the adjacent week. A time in another year always gets the full
     * year-month-day pattern, even when it was yesterday.
     */
    public static String getChatMsgTime(Context context, long time, String formatStr) {
        String[] weekDay = context.getResources().getStringArray(R.array.day_of_week);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
        int y1 = calendar.get(Calendar.YEAR);
        int w1 = calendar.get(Calendar.WEEK_OF_YEAR);
        int d1 = calendar.get(Calendar.DAY_OF_YEAR);
        int day_of_week1 = calendar.get(Calendar.DAY_OF_WEEK);

        calendar.setTime(new Date(time));
        int y2 = calendar.get(Calendar.YEAR);
        int w2 = calendar.get(Calendar.WEEK_OF_YEAR);
        int d2 = calendar.get(Calendar.DAY_OF_YEAR);
        int day_of_week2 = calendar.get(Calendar.DAY_OF_WEEK);
        if (y1 == y2) {
            if (d1 == d2) {
                return longToString(time, DATE_FORMAT1);
            }

            // Day-of-year subtraction only works within one year, which the year check above
            // ensures.
            if ((d1 - d2) == 1) {
                return context.getResources().getString(R.string.str_yesterday) + longToString(time, DATE_FORMAT1);
            }

            if ((w1 - w2) > 1) {
                return longToString(time, formatStr);
            }

            // When the locale starts weeks on Sunday, the Sunday checks limit weekday labels to
            // the current Monday-to-Sunday span. If today is Wednesday, last Sunday falls in the
            // same calendar week but gets formatStr.
            if (w1 == w2) {
                if (day_of_week2 == Calendar.SUNDAY) {
                    return longToString(time, formatStr);
                }
                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so minus one indexes a
                // Sunday-first weekday array.
                return weekDay[day_of_week2 - 1] + longToString(time, DATE_FORMAT1);
            }

            // Reached when the weeks differ by one, or by a negative amount. If today is Sunday,
            // last Wednesday sits in the previous calendar week under Sunday-first weeks, yet it
            // still gets a weekday label.
            if (day_of_week1 == Calendar.SUNDAY) {
                if (day_of_week2 == Calendar.SUNDAY) {
                    return longToString(time, formatStr);
                }
                return weekDay[day_of_week2 - 1] + longToString(time, DATE_FORMAT1);
            }
            return longToString(time, formatStr);
        }
        return longToString(time, DATE_FORMAT8);
    }

    public static String longToString(long data, String format) {
        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between calls. The long is formatted as milliseconds since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(data);
    }

    public static String dateToString(Date data, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(data);
    }

    public static Date stringToDate(String data, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            // Returns null when the text does not match the pattern.
            date = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long stringToLong(String data, String format) {
        Date date = stringToDate(data, format);
        if (date == null) {
            // A parse failure returns 0, which cannot be told apart from the epoch itself.
            return 0;
        }
        return date.getTime();
    }

    /**
     * Covers every day of the current and next year, past days included, so a leap year followed
     * by a common year gives 366 + 365 = 731 entries. Today's entry is the today string, and every
     * other entry fills schedule_day with month, day and weekday name.
     */
    public static List<String> getDayList(Context context) {
        List<String> list = new ArrayList<>();
        String[] weekDay = context.getResources().getStringArray(R.array.day_of_week);
        String format = context.getResources().getString(R.string.schedule_day);
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        for (int year = currentYear; year <= currentYear + 1; year++) {
            for (int month = 1; month <= 12; month++) {
                int days;
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        days = 31;
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        days = 30;
                        break;
                    default:
                        // This is the Gregorian leap-year rule: divisible by 4 but not by 100, or
                        // divisible by 400.
                        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                            days = 29;
                        } else {
                            days = 28;
                        }
                        break;
                }
                for (int day = 1; day <= days; day++) {
                    if (year == currentYear && currentMonth == month && currentDay == day) {
                        list.add(context.getResources().getString(R.string.str_today));
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar months count from zero, so month 1 becomes 0.
                        calendar.set(year, month - 1, day);
                        list.add(String.format(format, month + "", day + "", weekDay[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Gives 24 two-digit hour labels, from 00 to 23.
     */
    public static List<String> getHourList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }

    public static List<String> getMinList() {
        List<String> list = new ArrayList<>();
        // Minutes go up in steps of 5, giving 12 labels from 00 to 55.
        for (int i = 0; i < 60; i = i + 5) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }
}
