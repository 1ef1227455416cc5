/*
 * Sets up a three-wheel picker: a day wheel with every date of the current and next year, an hour
 * wheel from 00 to 23 and a minute wheel from 00 to 59. Each wheel shows five rows, and the day
 * wheel does not wrap around. Only the setup is done here; nothing reads the chosen values.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.haibin.calendarview.Calendar;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.CalendarPickerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QDTimePickerActivity extends QDBaseActivity {

    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_time_picker);

        wheelView1 = findViewById(R.id.wv_day);
        wheelView2 = findViewById(R.id.wv_hour);
        wheelView3 = findViewById(R.id.wv_min);

        // The day list holds 730 or 731 entries, since at most one of two consecutive years is a
        // leap year; with cycling off, scrolling stops at 1 January and 31 December.
        wheelView1.setAdapter(new CalendarPickerAdapter(context, getDayList()));
        wheelView1.setCyclic(false);
        wheelView2.setAdapter(new ArrayWheelAdapter<>(getHourList()));
        wheelView3.setAdapter(new ArrayWheelAdapter<>(getMinList()));
        wheelView1.setItemsVisibleCount(5);
        wheelView2.setItemsVisibleCount(5);
        wheelView3.setItemsVisibleCount(5);

        wheelView2.setLabel("时");
        wheelView3.setLabel("分");
    }


    private List<Calendar> getDayList() {
        List<Calendar> arrayList = new ArrayList<>();

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar months are zero-based, so 1 is added to match j running from 1 to 12.
        int tempMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        int tempDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        int maxYear = year + 1;
        for (int i = year; i <= maxYear; i++) {
            for (int j = 1; j <= 12; j++) {
                int day;
                // Days per month; February follows the Gregorian leap rule, divisible by 4 but not
                // by 100, or by 400, so 2024 and 2000 give 29 and 2100 gives 28.
                if (j == 1 || j == 3 || j == 5 || j == 7 || j == 8 || j == 10 || j == 12) {
                    day = 31;
                } else if (j == 4 || j == 6 || j == 9 || j == 11) {
                    day = 30;
                } else {
                    if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                }
                for (int k = 1; k <= day; k++) {
                    Calendar calendarT = new Calendar();
                    calendarT.setYear(i);
                    calendarT.setMonth(j);
                    calendarT.setDay(k);
                    // The weekday is computed by QDUtils and stored on each entry.
                    int week = QDUtils.getWeekFormCalendar(calendarT);
                    calendarT.setWeek(week);
                    // Only the entry matching today's year, month and day is flagged as the
                    // current day.
                    if (year == i && tempMonth == j && tempDay == k) {
                        calendarT.setCurrentDay(true);
                    }
                    arrayList.add(calendarT);
                }
            }
        }
        return arrayList;
    }

    /**
     * Hours are padded to two digits: 5 becomes "05", 12 stays "12".
     */
    private List<String> getHourList() {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                stringList.add("0" + i);
            } else {
                stringList.add("" + i);
            }
        }
        return stringList;
    }

    /**
     * Same padding for the 60 minute values, 0 to 59.
     */
    private List<String> getMinList() {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                stringList.add("0" + i);
            } else {
                stringList.add("" + i);
            }
        }
        return stringList;
    }
}
