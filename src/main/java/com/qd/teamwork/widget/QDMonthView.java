/*
 * Draws one month-grid cell with the day number above its lunar text, a filled circle behind the
 * selected day, and a small dot near the bottom for days with a scheme. The circle radius and the
 * dot paint are set in onPreviewHook, where cell sizes are known, and the drawing methods reuse
 * them. The dot paint's colour is changed on each onDrawScheme call, so it depends on which day is
 * drawn.
 */
package com.qd.teamwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.qd.teamwork.utils.QDUtils;

public class QDMonthView extends MonthView {

    /**
     * Dot radius of 2dp in pixels.
     */
    private float mPointRadius;

    private Paint mPointPaint = new Paint();

    private float mPadding;

    private int mRadio;

    public QDMonthView(Context context) {
        super(context);
        mPointRadius = QDUtils.dp2px(context, 2);
        mPadding = QDUtils.dp2px(context, 3);
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Radius is 5/11 of the smaller cell side with integer division first, e.g. 66 gives 66/11
        // = 6 and 6*5 = 30.
        mRadio = Math.min(mItemWidth, mItemHeight) / 11 * 5;
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadio, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot is white on the selected circle, gray in the current month and in the
        // other-month text colour otherwise.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else if (calendar.isCurrentMonth()) {
            mPointPaint.setColor(Color.GRAY);
        } else {
            mPointPaint.setColor(mOtherMonthTextPaint.getColor());
        }
        // Centred horizontally, four paddings (12dp) above the bottom of the cell.
        canvas.drawCircle(x + mItemWidth / 2,
                y + mItemHeight - mPadding * 4, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The number moves up by a sixth of the cell height and the lunar line down by a tenth,
        // e.g. height 60 gives y - 10 and y + 6 before mTextBaseLine is added.
        int top = y - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }


    }
}
