/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.TimePickerView), which the
 * registry does not serve. Wheels for year, month, day, hour, minute and second (those the type
 * shows) within the range; the month and day wheels follow the year and month, and confirming
 * hands the chosen time to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        // Only a range with both ends is used here; if either end is null the stub falls back to
        // 1900 through 2100. The library also applies a range that has just a start or just an
        // end.
        if (options.startDate != null && options.endDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setLabel(options.timeLabels[i]);
            wheels[i].setVisibility(options.type[i] ? WheelView.VISIBLE : WheelView.GONE);
        }
        wheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonthsAndDays();
            }
        });
        wheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
            }
        });
        wheels[0].setAdapter(new NumericWheelAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Turns the wheels to this time, kept within the range. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        Calendar c = Calendar.getInstance();
        long millis = date == null ? System.currentTimeMillis() : date.getTimeInMillis();
        c.setTimeInMillis(Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), millis)));
        select(wheels[0], c.get(Calendar.YEAR));
        fillMonthsAndDays();
        select(wheels[1], c.get(Calendar.MONTH) + 1);
        fillDays();
        select(wheels[2], c.get(Calendar.DAY_OF_MONTH));
        select(wheels[3], c.get(Calendar.HOUR_OF_DAY));
        select(wheels[4], c.get(Calendar.MINUTE));
        select(wheels[5], c.get(Calendar.SECOND));
    }

    private static void select(WheelView wheel, int value) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        wheel.setCurrentItem(value - adapter.min);
    }

    private static int value(WheelView wheel) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        return adapter.min + wheel.getCurrentItem();
    }

    /** The months of the chosen year that lie in the range, then its days. */
    private void fillMonthsAndDays() {
        int year = value(wheels[0]);
        int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        refill(wheels[1], first, last);
        fillDays();
    }

    private void fillDays() {
        int year = value(wheels[0]);
        int month = value(wheels[1]);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int first = 1;
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) {
            first = start.get(Calendar.DAY_OF_MONTH);
        }
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            last = Math.min(last, end.get(Calendar.DAY_OF_MONTH));
        }
        refill(wheels[2], first, last);
    }

    /** New bounds for a wheel, keeping its value where it still fits. */
    private static void refill(WheelView wheel, int first, int last) {
        int old = wheel.getAdapter() == null ? first : value(wheel);
        wheel.setAdapter(new NumericWheelAdapter(first, last));
        select(wheel, Math.max(first, Math.min(last, old)));
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(wheels[0]), value(wheels[1]) - 1, value(wheels[2]),
                value(wheels[3]), value(wheels[4]), value(wheels[5]));
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    /** The whole numbers from min to max. */
    private static final class NumericWheelAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        NumericWheelAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
