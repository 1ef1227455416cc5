/*
 * Shows the meeting rooms for one chosen day and lets the user reserve a room or open their own
 * reservations. The chosen day is held in timeInMillis. setTime turns it into the header label and
 * the yyyy-MM-dd date field, then calls getData, which fetches that day's room list and hands both
 * the list and timeInMillis to the adapter. Tapping a row stores its index in position and opens
 * the reservation screen, whose result replaces that row. The reservations screen can return a map
 * of room ids to cancelled booking ids, which the adapter applies through updateUseTime.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.QDMeetingRoomReserveActivity;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDMeetingRoomListAdapter;
import com.qd.teamwork.entity.QDMeetingRoomEntity;
import com.qd.teamwork.fragment.QDCalendarSelectFragment;
import com.qd.teamwork.utils.QDDateUtils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDMeetingRoomListActivity extends QDBaseActivity implements View.OnClickListener {
    /**
     * The two request codes tell onActivityResult which screen produced a result.
     */
    private static final int REQUEST_OF_RESERVE = 142;
    private static final int REQUEST_OF_RESERVE_LIST = 143;
    private ListView listView;
    private TextView tvTime;
    private QDMeetingRoomListAdapter adapter;
    private long timeInMillis;
    /**
     * Index of the last tapped row, read back in onActivityResult, so it must still match the
     * adapter's order when the reservation result arrives.
     */
    private int position;
    /**
     * yyyy-MM-dd form of timeInMillis, rebuilt in setTime; it is the query for getMeetingRoomList
     * and is passed to the reservations screen.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_list);
        initTitleView();
        listView = (ListView) findViewById(R.id.lv_list);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTitleBack.setText(R.string.book_meeting_room);

        // Starts on the current day; setTime needs tvTime already found because it writes the
        // label, and it also triggers the first fetch.
        timeInMillis = System.currentTimeMillis();
        setTime();
        adapter = new QDMeetingRoomListAdapter(context);
        listView.setAdapter(adapter);

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.my_reservation);
        tvTitleRight.setOnClickListener(this);
        tvTime.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click parameter shadows the field, so the outer instance is named
                // explicitly.
                QDMeetingRoomListActivity.this.position = position;
                Intent intent = new Intent(context, QDMeetingRoomReserveActivity.class);
                intent.putExtra("info", adapter.getItem(position));
                // The date is formatted from timeInMillis at tap time, so it matches the day whose
                // rooms are listed.
                intent.putExtra("date", QDDateUtils.longToString(timeInMillis, "yyyy-MM-dd"));
                startActivityForResult(intent, REQUEST_OF_RESERVE);
            }
        });
    }

    /**
     * The waiting dialog is dismissed in both callbacks; on success the JSON array is parsed
     * through a TypeToken because the generic element type is erased at runtime.
     */
    private void getData() {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().getMeetingRoomList(date, new QDResultCallBack<String>() {
            @Override
            public void onError(String msg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, msg);
            }

            @Override
            public void onSuccess(String data) {
                getWaitingDialog().dismiss();
                Type type = new TypeToken<List<QDMeetingRoomEntity>>() {
                }.getType();
                List<QDMeetingRoomEntity> list = QDGson.getGson().fromJson(data, type);
                // The adapter is given the day before it receives the new rows.
                adapter.setTimeInMillis(timeInMillis);
                adapter.setArray(list);
            }
        });
    }

    /**
     * Builds the label as two-digit month and day followed by a weekday name, stores the query
     * date, then refetches, so every day change goes through here.
     */
    private void setTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        String[] weeks = getResources().getStringArray(R.array.day_of_week);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives indexes 0 to 6;
        // day_of_week must list seven names starting with Sunday.
        String temp = weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
        temp = QDDateUtils.longToString(c.getTimeInMillis(), "MM月dd日") + " " + temp;
        date = QDDateUtils.longToString(c.getTimeInMillis(), "yyyy-MM-dd");
        tvTime.setText(temp);
        getData();
    }


    @Override
    public void onClick(View v) {
        // Only the title-right view and tvTime have this listener, so the else branch handles taps
        // on the date label.
        if (v.getId() == R.id.tv_title_right) {
            Intent intent = new Intent(context, QDMeetingRoomSelfActivity.class);
            intent.putExtra("date", date);
            startActivityForResult(intent, REQUEST_OF_RESERVE_LIST);
        } else {
            // The picker opens on the current day; a selection overwrites the field and reruns
            // setTime, which relabels and refetches.
            QDCalendarSelectFragment fragment = QDCalendarSelectFragment.newInstance(timeInMillis);
            fragment.setListener(new QDCalendarSelectFragment.OnCalendarSelectedListener() {
                @Override
                public void onCalendarSelected(long timeInMillis) {
                    QDMeetingRoomListActivity.this.timeInMillis = timeInMillis;
                    setTime();
                }
            });
            fragment.showNow(getSupportFragmentManager(), "QDCalendarSelectFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_OF_RESERVE) {
                // A Meeting returned under "meetingModel" replaces the row at the stored position.
                QDMeetingRoomEntity.Meeting meeting = (QDMeetingRoomEntity.Meeting) data.getSerializableExtra("meetingModel");
                adapter.updatePosition(position, meeting);
            } else if (requestCode == REQUEST_OF_RESERVE_LIST) {
                // "info" holds JSON mapping room ids to lists of booking ids, as built in the
                // reservations screen's onBackPressed.
                String info = data.getStringExtra("info");
                Type type = new TypeToken<HashMap<String, List<String>>>() {
                }.getType();
                Map<String, List<String>> map = QDGson.getGson().fromJson(info, type);
                adapter.updateUseTime(map);
            }
        }
    }
}
