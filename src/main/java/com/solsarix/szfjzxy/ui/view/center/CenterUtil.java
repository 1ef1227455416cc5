package com.solsarix.szfjzxy.ui.view.center;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The days of the schedule's day strip: the week around today, today in the centre.
 */
public class CenterUtil {

    /** Days shown before and after today. */
    private static final int DAYS_AROUND = 3;
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The days from three days before today to three days after, today chosen. */
    public static List<CenterBean> getCenterList() {
        List<CenterBean> list = new ArrayList<>();
        for (int i = -DAYS_AROUND; i <= DAYS_AROUND; i++) {
            Calendar day = day(i);
            CenterBean bean = new CenterBean(format(day, "MM-dd"), WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
            bean.setSelected(i == 0);
            list.add(bean);
        }
        return list;
    }

    /** The position of today in getCenterList. */
    public static int getCenterPos() {
        return DAYS_AROUND;
    }

    /** The date ("yyyy-MM-dd") of the strip's day of this name, or "" for none. */
    public static String getRequestParam(String name) {
        for (int i = -DAYS_AROUND; i <= DAYS_AROUND; i++) {
            if (format(day(i), "MM-dd").equals(name)) {
                return format(day(i), "yyyy-MM-dd");
            }
        }
        return "";
    }

    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return day;
    }

    private static String format(Calendar day, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }
}
