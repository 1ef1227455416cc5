/*
 * Stand-in for CalendarView 3.7 (com.haibin.calendarview.MonthView), which the registry does not
 * serve. One page of the calendar: a grid of day cells, seven to a row (six rows for a month, one
 * for a week). It measures the cells, calls the subclass to draw each one (selection, scheme mark,
 * text) with the paints below, and reports a tapped day to its CalendarView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Lays the days out row by row, seven per row, at a fixed 56dp row height. Each cell first gets
 * the selection, then the scheme mark unless onDrawSelected returns false, then the text. On
 * ACTION_UP the touch point is turned into an index, and that day is passed to onDayClicked.
 */
public abstract class MonthView extends View {

    /**
     * These paint colors and text sizes are fixed in this stub, whereas the library sets them from
     * the CalendarView's attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF0000);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedLunarTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    private CalendarView mCalendarView;
    private List<Calendar> mItems;
    private final int mRowHeight;

    public MonthView(Context context) {
        super(context);
        mRowHeight = (int) dp(56);
        float daySize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        mCurMonthTextPaint.setTextSize(daySize);
        mOtherMonthTextPaint.setTextSize(daySize);
        mCurDayTextPaint.setTextSize(daySize);
        mSelectTextPaint.setTextSize(daySize);
        mCurMonthLunarTextPaint.setTextSize(lunarSize);
        mOtherMonthLunarTextPaint.setTextSize(lunarSize);
        mSelectedLunarTextPaint.setTextSize(lunarSize);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3F7FFF);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The days to show, seven to a row. */
    final void setup(CalendarView calendarView, List<Calendar> items) {
        mCalendarView = calendarView;
        mItems = items;
        requestLayout();
        invalidate();
    }

    /** Called before the cells are drawn, once their size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selection behind a day; returns whether the scheme mark is still to be drawn. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.equals(mCalendarView.getSelectedCalendar());
    }

    /** Whether the intercept listener keeps this day from being chosen. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isIntercepted(calendar);
    }

    private int rows() {
        return mItems == null ? 0 : (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(rows() * mRowHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = mRowHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = mCalendarView.hasScheme(calendar);
            boolean isSelected = isSelected(calendar);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems == null || mItemWidth == 0 || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / mItemWidth);
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + Math.min(col, 6);
            if (index >= 0 && index < mItems.size()) {
                performClick();
                mCalendarView.onDayClicked(mItems.get(index));
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
