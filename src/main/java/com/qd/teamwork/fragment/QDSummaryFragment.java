/*
 * Shows a calendar, a year-and-month label and a list of sign records for the date selected in the
 * calendar. Views are inflated once in onCreateView and found by id in onViewCreated.
 * onActivityCreated then builds the adapter, wires the listeners and makes the first request. Each
 * month change, week change or date selection calls getSignRecordList, which asks QDSignManager
 * for that date's records and puts the returned JSON array into the adapter. Tapping a record
 * opens QDSignDetailActivity with that record.
 */
package com.qd.teamwork.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDSignManager;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDSignDetailActivity;
import com.qd.teamwork.adapter.QDSummaryAdapter;

import java.util.List;

public class QDSummaryFragment extends QDBaseFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, View.OnClickListener, CalendarView.OnWeekChangeListener {
    /**
     * Kept across calls so a later onCreateView returns the same inflated tree instead of
     * inflating again.
     */
    private View rootView;
    private ListView listView;
    private ImageView ivStart;
    private ImageView ivEnd;
    private TextView tvDate;
    private CalendarView calendarView;
    private QDSummaryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; every later call returns the cached rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_summary, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_list);
        ivStart = (ImageView) view.findViewById(R.id.iv_start);
        ivEnd = (ImageView) view.findViewById(R.id.iv_end);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before getSignRecordList below, because both of its callbacks
        // write into it.
        adapter = new QDSummaryAdapter(context);
        listView.setAdapter(adapter);

        // Moves the calendar to the current date before the first request, which reads the
        // selected calendar.
        calendarView.scrollToCurrent();

        // The label is filled from the sign_date1 format string with the year and month as its two
        // arguments.
        tvDate.setText(String.format(getResources().getString(R.string.sign_date1), calendarView.getCurYear(), calendarView.getCurMonth()));
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnWeekChangeListener(this);
        ivStart.setOnClickListener(this);
        ivEnd.setOnClickListener(this);

        // The initial load; later loads come only from the calendar listeners.
        getSignRecordList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, QDSignDetailActivity.class);
                // The extra named "info" carries the adapter item at the tapped position.
                intent.putExtra("info", adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 获取签到信息
     */
    public void getSignRecordList() {
        // The selected day is sent in its toString form, so each call loads the date selected at
        // the moment of the call.
        QDSignManager.getInstance().getSignRecordList(calendarView.getSelectedCalendar().toString(), false, new QDResultCallBack<String>() {
            // On failure the list is emptied so records of another date are not shown.
            @Override
            public void onError(String error) {
                adapter.setArray(new JsonArray());
            }

            @Override
            public void onSuccess(String result) {
                // Gson parses the whole response as a JSON array, so a response that is not an
                // array fails here rather than reaching the adapter.
                JsonArray array = QDGson.getGson().fromJson(result, JsonArray.class);
                adapter.setArray(array);
            }
        });
    }

    //日历月份切换回调
    @Override
    public void onMonthChange(int year, int month) {
        // The label follows the new page. For example, paging to month 3 shows that year and 3,
        // and the next line moves to day 1 of month 3.
        tvDate.setText(String.format(getResources().getString(R.string.sign_date1), year, month));
        calendarView.scrollToCalendar(year, month, 1);
        getSignRecordList();
    }

    //日历日期选择回调
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Reloads on every selection, whether it came from a tap or from code (isClick is not
        // checked).
        getSignRecordList();
    }

    @Override
    public void onClick(View v) {
        // The arrows only page the calendar; the month or week change callbacks that follow do the
        // reload.
        int i = v.getId();
        if (i == R.id.iv_start) {
            calendarView.scrollToPre();

        } else if (i == R.id.iv_end) {
            calendarView.scrollToNext();

        }
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        // Moves to the first day in weekCalendars, so the list must not be empty; then reloads for
        // that day.
        calendarView.scrollToCalendar(weekCalendars.get(0).getYear(), weekCalendars.get(0).getMonth(), weekCalendars.get(0).getDay());
        getSignRecordList();
    }


}
