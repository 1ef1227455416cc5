/*
 * Stand-in for CalendarView 3.7 (com.haibin.calendarview.CalendarLayout), which the registry does
 * not serve: the column that holds a CalendarView and the content below it; expanded, the
 * calendar shows whole months rather than one week.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView calendarView = calendarView();
        return calendarView == null || calendarView.getMonthViewPager().getVisibility() == VISIBLE;
    }

    public boolean expand() {
        CalendarView calendarView = calendarView();
        if (calendarView == null || isExpand()) {
            return false;
        }
        calendarView.showMonthView();
        return true;
    }
}
