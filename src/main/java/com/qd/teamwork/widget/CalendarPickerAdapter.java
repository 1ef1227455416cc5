/*
 * Feeds a list of calendar days to a wheel as text labels, which getItem builds on demand; indexOf
 * maps the same labels back to a position.
 */
package com.qd.teamwork.widget;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.haibin.calendarview.Calendar;
import com.qd.teamwork.R;

import java.util.List;

/**
 * The day wheel of the time picker: each day as "M月d日 周X", today as its own label.
 */
public class CalendarPickerAdapter implements WheelAdapter<String> {

    private final List<Calendar> days;
    private final String[] dayOfWeek;
    private final String today;

    public CalendarPickerAdapter(Context context, List<Calendar> days) {
        this.days = days;
        this.dayOfWeek = context.getResources().getStringArray(R.array.day_of_week);
        this.today = context.getString(R.string.str_today);
    }

    @Override
    public int getItemsCount() {
        return days.size();
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= days.size()) {
            // A position out of range gives an empty label instead of throwing.
            return "";
        }
        Calendar day = days.get(index);
        if (day.isCurrentDay()) {
            return today;
        }
        // Month 3, day 5 gives "3月5日 " followed by the day_of_week entry at getWeek(), so that
        // array needs an entry for every value getWeek returns.
        return day.getMonth() + "月" + day.getDay() + "日 " + dayOfWeek[day.getWeek()];
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < days.size(); i++) {
            // Labels are compared, so of two equal labels the first wins, and the current day is
            // found only by the today string.
            if (getItem(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
