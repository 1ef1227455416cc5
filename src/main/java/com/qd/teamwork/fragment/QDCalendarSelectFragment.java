/*
 * Shows a month calendar in a centred dialog, opened at the day given to newInstance, where days
 * before today can't be picked. The time travels as a fragment argument: newInstance stores it,
 * onAttach reads it, and onActivityCreated scrolls the calendar to that day and fills the header.
 * The header is refreshed on each month change. The previous and next arrows page the calendar one
 * month at a time. The confirm button passes the selected day's time in milliseconds to the
 * listener set through setListener and then closes the dialog.
 */
package com.qd.teamwork.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

public class QDCalendarSelectFragment extends DialogFragment
                implements CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener{

    private CalendarView calendarView;
    private TextView tvTime;
    private Context context;
    private OnCalendarSelectedListener listener;
    private long timeInMillis;

    /**
     * Optional; if it is never set, confirming still closes the dialog but reports nothing.
     */
    public void setListener(OnCalendarSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Today is let through by the first test even if its time value lies before the current
        // moment. For other days the second test blocks every day earlier than now and lets later
        // days pass.
        return !calendar.isCurrentDay() && calendar.getTimeInMillis() < System.currentTimeMillis();
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Uses the resource format, whose arguments are the year and month as text, so the header
        // tracks paging instead of keeping the initial value.
        tvTime.setText(context.getString(R.string.schedule_repeat_month,
                String.valueOf(year), String.valueOf(month)));
    }

    public interface OnCalendarSelectedListener {

        void onCalendarSelected(long time);

    }

    public static QDCalendarSelectFragment newInstance(long timeInMillis) {
        QDCalendarSelectFragment fragment = new QDCalendarSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("timeInMillis", timeInMillis);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Needs the argument bundle that newInstance sets; a fragment built any other way has no
        // arguments, and this line fails.
        timeInMillis = getArguments().getLong("timeInMillis");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        // With the width set to MATCH_PARENT below, this 45dp padding on each side is what keeps
        // the dialog inset from the screen edges.
        window.getDecorView().setPadding(QDUtils.dp2px(context, 45), 0, QDUtils.dp2px(context, 45), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        window.setWindowAnimations(R.style.Animations_BottomPush);
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return inflater.inflate(R.layout.fragment_calendar_select, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        calendarView = getView().findViewById(R.id.calendar_view);
        tvTime = getView().findViewById(R.id.tv_time);

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // java.util.Calendar months are zero-based while the calendar view expects 1 to 12, hence
        // the +1: March reads as 2 and is passed as 3.
        calendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // Only the first header uses this pattern; later headers come from onMonthChange and the
        // string resource.
        tvTime.setText(QDDateUtils.longToString(timeInMillis,
                "yyyy年MM月"));

        // Runs after the views are bound, because every handler registered there dereferences
        // calendarView.
        setListener();
    }

    private void setListener() {
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnMonthChangeListener(this);
        getView().findViewById(R.id.iv_previous).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                calendarView.scrollToPre();
            }
        });
        getView().findViewById(R.id.iv_next).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                calendarView.scrollToNext();
            }
        });
        getView().findViewById(R.id.tv_sure).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // Reports whatever day is currently selected in the view, which the intercept
                    // rule has kept to today or later.
                    listener.onCalendarSelected(calendarView.getSelectedCalendar().getTimeInMillis());
                }
                dismiss();
            }
        });
    }
}
