/*
 * Stand-in for CalendarView 3.7 (com.haibin.calendarview.CalendarView), which the registry does
 * not serve. A weekday bar over a pager of months (six rows of days each, Sunday first) and a
 * pager of weeks (hidden until shown); the days are drawn by the MonthView class the layout names
 * in a "month_view" attribute, else by a plain one. It keeps the selected day (today at first)
 * within the range, marks the scheme days, asks the intercept listener before a tapped day is
 * taken, and reports selections and month, week and year changes. showYearSelectLayout shows the
 * twelve months of a year to jump to.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True keeps the day from being chosen. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnWeekChangeListener mWeekChangeListener;
    private OnYearChangeListener mYearChangeListener;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mMinYear = 1971;
    private int mMinMonth = 1;
    private int mMinDay = 1;
    private int mMaxYear = 2055;
    private int mMaxMonth = 12;
    private int mMaxDay = 31;

    private Calendar mSelected;
    private int mShownYear;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private Class<?> mMonthViewClass = PlainMonthView.class;

    private final ViewPager mMonthPager;
    private final ViewPager mWeekPager;
    private final FrameLayout mYearLayout;
    private boolean mSyncing;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only month_view is read here; the library's other attributes, such as week_view,
                // the colours, the range and the week start, are ignored.
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    try {
                        mMonthViewClass = Class.forName(attrs.getAttributeValue(i));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException("month_view " + attrs.getAttributeValue(i), e);
                    }
                }
            }
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mSelected = clamp(day(mCurYear, mCurMonth, mCurDay, mCurMonth));
        mShownYear = mSelected.getYear();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(weekBar);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mMonthPager = new ViewPager(context);
        mMonthPager.setId(View.generateViewId());
        column.addView(mMonthPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 6));
        mWeekPager = new ViewPager(context);
        mWeekPager.setId(View.generateViewId());
        mWeekPager.setVisibility(GONE);
        column.addView(mWeekPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mYearLayout = new FrameLayout(context);
        mYearLayout.setBackgroundColor(Color.WHITE);
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMonthPager.setAdapter(new DaysAdapter(false));
        mWeekPager.setAdapter(new DaysAdapter(true));
        syncPagers();
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSyncing) {
                    onMonthPaged(position);
                }
            }
        });
        mWeekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSyncing) {
                    onWeekPaged(position);
                }
            }
        });
    }

    // ---- days ----

    private Calendar day(int year, int month, int dayOfMonth, int shownMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return day(c, shownMonth);
    }

    private Calendar day(java.util.Calendar c, int shownMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentDay(calendar.getYear() == mCurYear && calendar.getMonth() == mCurMonth
                && calendar.getDay() == mCurDay);
        calendar.setCurrentMonth(shownMonth == 0 || calendar.getMonth() == shownMonth);
        calendar.setLunar(lunarText(c.getTimeInMillis()));
        return calendar;
    }

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** The Chinese lunar day, or the lunar month's name on its first day. */
    private static String lunarText(long millis) {
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar();
        chinese.setTimeInMillis(millis);
        int lunarDay = chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTHS[chinese.get(android.icu.util.ChineseCalendar.MONTH)];
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return LUNAR_TENS[lunarDay / 10] + LUNAR_DIGITS[lunarDay % 10];
    }

    private java.util.Calendar utilCalendar(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c;
    }

    private List<Calendar> monthItems(int year, int month) {
        java.util.Calendar c = utilCalendar(year, month, 1);
        // Weeks always begin on Sunday here; the library reads its week_start attribute and can
        // also start them on Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            items.add(day(c, month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The Sunday on or before the first day of the range. */
    private java.util.Calendar firstWeekStart() {
        java.util.Calendar c = utilCalendar(mMinYear, mMinMonth, mMinDay);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return c;
    }

    private List<Calendar> weekItems(int index) {
        java.util.Calendar c = firstWeekStart();
        c.add(java.util.Calendar.DAY_OF_MONTH, index * 7);
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            items.add(day(c, 0));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private int monthIndex(int year, int month) {
        return (year - mMinYear) * 12 + month - mMinMonth;
    }

    private int weekIndex(int year, int month, int dayOfMonth) {
        long days = Math.round((utilCalendar(year, month, dayOfMonth).getTimeInMillis()
                - firstWeekStart().getTimeInMillis()) / 86400000.0);
        return (int) (days / 7);
    }

    private boolean inRange(Calendar calendar) {
        long t = calendar.getTimeInMillis();
        return t >= utilCalendar(mMinYear, mMinMonth, mMinDay).getTimeInMillis()
                && t <= utilCalendar(mMaxYear, mMaxMonth, mMaxDay).getTimeInMillis();
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.getTimeInMillis() < utilCalendar(mMinYear, mMinMonth, mMinDay).getTimeInMillis()) {
            return day(mMinYear, mMinMonth, mMinDay, mMinMonth);
        }
        if (calendar.getTimeInMillis() > utilCalendar(mMaxYear, mMaxMonth, mMaxDay).getTimeInMillis()) {
            return day(mMaxYear, mMaxMonth, mMaxDay, mMaxMonth);
        }
        return calendar;
    }

    // ---- selection ----

    boolean hasScheme(Calendar calendar) {
        return mSchemes.containsKey(calendar.toString());
    }

    boolean isIntercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    /** A day tapped in a page. */
    void onDayClicked(Calendar calendar) {
        if (isIntercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!inRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
    }

    /** Selects the day, turns both pagers to it, and reports a new month and the selection. */
    private void select(int year, int month, int dayOfMonth, boolean isClick) {
        mSelected = clamp(day(year, month, dayOfMonth, month));
        int oldMonthPage = mMonthPager.getCurrentItem();
        syncPagers();
        if (mMonthPager.getCurrentItem() != oldMonthPage) {
            monthChanged();
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void syncPagers() {
        mSyncing = true;
        mMonthPager.setCurrentItem(monthIndex(mSelected.getYear(), mSelected.getMonth()), false);
        mWeekPager.setCurrentItem(weekIndex(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay()), false);
        mSyncing = false;
        refreshPages();
    }

    private void refreshPages() {
        for (ViewPager pager : new ViewPager[]{mMonthPager, mWeekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    private void monthChanged() {
        int year = mSelected.getYear();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, mSelected.getMonth());
        }
        if (year != mShownYear) {
            mShownYear = year;
            if (mYearChangeListener != null) {
                mYearChangeListener.onYearChange(year);
            }
        }
    }

    /** Another month was paged to: its first day, or today in this month, is selected. */
    private void onMonthPaged(int position) {
        int year = mMinYear + (mMinMonth - 1 + position) / 12;
        int month = (mMinMonth - 1 + position) % 12 + 1;
        int dayOfMonth = year == mCurYear && month == mCurMonth ? mCurDay : 1;
        mSelected = clamp(day(year, month, dayOfMonth, month));
        syncPagers();
        monthChanged();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    /** Another week was paged to: its first day in the range is selected. */
    private void onWeekPaged(int position) {
        List<Calendar> week = weekItems(position);
        Calendar first = week.get(0);
        int oldMonth = mSelected.getYear() * 12 + mSelected.getMonth();
        mSelected = clamp(day(first.getYear(), first.getMonth(), first.getDay(), first.getMonth()));
        syncPagers();
        if (mSelected.getYear() * 12 + mSelected.getMonth() != oldMonth) {
            monthChanged();
        }
        if (mWeekChangeListener != null) {
            mWeekChangeListener.onWeekChange(week);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    // ---- API ----

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public ViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public ViewPager getWeekViewPager() {
        return mWeekPager;
    }

    /** Month 1 to 12. */
    public void scrollToCalendar(int year, int month, int day) {
        // Here a day outside the range is clamped to the nearer end and selected, and the
        // intercept listener is not asked. The library leaves the selection alone for an
        // out-of-range day and lets the intercept listener stop the scroll.
        select(year, month, day, false);
    }

    public void scrollToCurrent() {
        select(mCurYear, mCurMonth, mCurDay, false);
    }

    /** The next month, or the next week while the week pager shows. */
    public void scrollToNext() {
        ViewPager pager = mWeekPager.getVisibility() == VISIBLE ? mWeekPager : mMonthPager;
        if (pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    public void scrollToPre() {
        ViewPager pager = mWeekPager.getVisibility() == VISIBLE ? mWeekPager : mMonthPager;
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }

    /** Months 1 to 12; the selection is kept within the new range. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinMonth = minYearMonth;
        mMinDay = minYearDay;
        mMaxYear = maxYear;
        mMaxMonth = maxYearMonth;
        mMaxDay = maxYearDay;
        mSelected = clamp(mSelected);
        mMonthPager.getAdapter().notifyDataSetChanged();
        mWeekPager.getAdapter().notifyDataSetChanged();
        syncPagers();
    }

    /** Shows the months of the year over the calendar; a tap goes to that month. */
    public void showYearSelectLayout(final int year) {
        mYearLayout.removeAllViews();
        // A plain grid of month names, where the library shows a pager of years with a small
        // calendar for each month.
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(4);
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView cell = new TextView(getContext());
            cell.setText(year + "年" + m + "月");
            cell.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            cell.setPadding(padding, padding, padding, padding);
            boolean enabled = monthIndex(year, m) >= 0 && monthIndex(year, m) < mMonthPager.getAdapter().getCount();
            cell.setEnabled(enabled);
            cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mYearLayout.setVisibility(GONE);
                    mMonthPager.setCurrentItem(monthIndex(year, month), false);
                }
            });
            grid.addView(cell);
        }
        mYearLayout.addView(grid, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mYearLayout.setVisibility(VISIBLE);
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar != null) {
            mSchemes.put(calendar.toString(), calendar);
            refreshPages();
        }
    }

    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                mSchemes.put(calendar.toString(), calendar);
            }
            refreshPages();
        }
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        refreshPages();
    }

    /** Shows the month pager in place of the week pager. */
    void showMonthView() {
        mMonthPager.setVisibility(VISIBLE);
        mWeekPager.setVisibility(GONE);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        refreshPages();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    private MonthView newMonthView() {
        try {
            return (MonthView) mMonthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make " + mMonthViewClass, e);
        }
    }

    /** The pages of months (or of weeks) in the range. */
    private final class DaysAdapter extends PagerAdapter {
        private final boolean mWeeks;

        DaysAdapter(boolean weeks) {
            mWeeks = weeks;
        }

        @Override
        public int getCount() {
            return mWeeks ? weekIndex(mMaxYear, mMaxMonth, mMaxDay) + 1 : monthIndex(mMaxYear, mMaxMonth) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Week pages are drawn by the MonthView class too, where the library draws them with
            // its separate WeekView class.
            MonthView view = newMonthView();
            if (mWeeks) {
                view.setup(CalendarView.this, weekItems(position));
            } else {
                int year = mMinYear + (mMinMonth - 1 + position) / 12;
                int month = (mMinMonth - 1 + position) % 12 + 1;
                view.setup(CalendarView.this, monthItems(year, month));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** Days as numbers over their lunar text, the selected day on a filled square. */
    static final class PlainMonthView extends MonthView {

        public PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mCurDayTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            float cx = x + mItemWidth / 2f;
            android.graphics.Paint dayPaint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            android.graphics.Paint lunarPaint = isSelected ? mSelectedLunarTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y - mItemHeight / 6f, dayPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10f, lunarPaint);
        }
    }
}
