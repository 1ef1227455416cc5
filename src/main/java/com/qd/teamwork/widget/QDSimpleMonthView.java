/*
 * Keeps QDMonthView's selection circle and scheme dot but draws only the day number, with no lunar
 * text, at mTextBaseLine below the cell top.
 */
package com.qd.teamwork.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;

public class QDSimpleMonthView extends QDMonthView{
    public QDSimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + y, mSelectTextPaint);
        } else {
            // Paint choice: today's paint first, then current month, then other month; a selected
            // day always uses the selected paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
