/*
 * Draws one month-grid cell of a calendar widget with the day number only: a filled circle behind
 * the selected day and the number centred in the cell, without lunar text or scheme marks. Days
 * for which onCalendarIntercept returns true use the other-month paint.
 */
package com.qd.teamwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.qd.teamwork.utils.QDUtils;

public class QDMonthNoLunarView extends MonthView {

    private Paint mPointPaint = new Paint();

    private float mPadding;

    private int mRadio;

    public QDMonthNoLunarView(Context context) {
        super(context);
        // Padding of 3dp is converted to pixels once, at construction.
        mPadding = QDUtils.dp2px(context, 3);
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Radius is 5/11 of the smaller cell side and divides first, e.g. 110 gives 110/11 = 10
        // and 10*5 = 50.
        mRadio = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadio, mSelectedPaint);
        return true;
    }

    /**
     * Draws nothing, so days that carry a scheme look like any other day.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int halfHeight = mItemHeight / 2;
        if (isSelected) {
            // Text baseline is the cell centre plus a fifth of mTextBaseLine.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    cy + mTextBaseLine / 5, mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    cy + mTextBaseLine / 5,
                    onCalendarIntercept(calendar) ? mOtherMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
