/*
 * Collects a meeting's title, content, start and end time and participants, then creates the
 * meeting through the self manager and returns the created meeting to the caller. One time picker
 * serves both time fields, and isStartTime decides which one a selection fills. The contact
 * picker's result is turned into userMapList, which createMeeting sends as JSON. createMeeting
 * checks the fields in a fixed order and stops with a toast at the first one that is missing or
 * invalid.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.entity.QDMeetingModel;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QDMeetingCreateActivity extends QDBaseActivity implements View.OnClickListener {
    private EditText etTitle, etContent;
    private TextView tvStartTime, tvEndTime, tvMember;
    private TimePickerView timePicker;
    /**
     * Set just before the picker is shown, so the shared selection listener knows whether to fill
     * the start field or the end field.
     */
    private boolean isStartTime;
    /**
     * Times in epoch milliseconds; 0 means not chosen yet, which onClick and createMeeting both
     * test for.
     */
    private long startTime;
    private long endTime;
    private String strHadSelected;
    /**
     * banIdList holds only the signed-in user's id and is passed to the contact picker as the list
     * to exclude.
     */
    private List<String> selectedIdList, banIdList;
    private List<QDContact> selectedUsers;
    /**
     * One id/name/avatar map per selected contact, rebuilt on each picker result and serialized as
     * the users parameter.
     */
    private List<Map<String, String>> userMapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_create);
        initTitleView();
        initView();
        tvTitleBack.setText(R.string.meeting_create);
        selectedIdList = new ArrayList<>();
        selectedUsers = new ArrayList<>();
        userMapList = new ArrayList<>();
        // Format string for the member count label, filled with the number of selected ids in
        // onActivityResult.
        strHadSelected = getResources().getString(R.string.had_selected_user);

        banIdList = new ArrayList<>(1);
        banIdList.add(QDLoginInfo.getInstance().getUserId());
        initTimePicker();
    }

    private void initView() {
        etTitle = (EditText) findViewById(R.id.et_mc_title);
        etContent = (EditText) findViewById(R.id.et_mc_content);
        tvStartTime = (TextView) findViewById(R.id.tv_mc_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_mc_end_time);
        tvMember = (TextView) findViewById(R.id.tv_mc_member);

        findViewById(R.id.btn_mc_start).setOnClickListener(this);
        findViewById(R.id.ll_mc_member).setOnClickListener(this);
        findViewById(R.id.ll_mc_start_time).setOnClickListener(this);
        findViewById(R.id.ll_mc_end_time).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_mc_start_time) {
            hideSoftInput();
            isStartTime = true;
            // The start picker always opens at the current time.
            timePicker.setDate(Calendar.getInstance());
            timePicker.show();
        } else if (id == R.id.ll_mc_end_time) {
            hideSoftInput();

            // An end time can't be picked before a start time exists.
            if (startTime == 0) {
                QDUtil.showToast(context, "请先选择开始时间");
            } else {
                isStartTime = false;
                Calendar calendar = Calendar.getInstance();
                // Opens one minute after the start: a start of 10:00 presets the picker to 10:01.
                calendar.setTimeInMillis(startTime + 60 * 1000);
                timePicker.setDate(calendar);
                timePicker.show();
            }
        } else if (id == R.id.ll_mc_member) {
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
            // Allows up to 16 participants; the previous selection is passed back only when there
            // is one.
            intent.putExtra("limit", 16);
            if (selectedUsers.size() != 0) {
                intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedIdList);
                intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<QDContact>) selectedUsers);
            }
            intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
            // 1000 is the request code that onActivityResult checks.
            startActivityForResult(intent, 1000);
        } else if (id == R.id.btn_mc_start) {
            createMeeting();
        }
    }

    private void initTimePicker() {
        // Built once; the type array shows year, month, day, hour and minute wheels without
        // seconds, and isCyclic lets the wheels wrap around.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both the label and the millisecond value are updated so that createMeeting can
                // validate and send them.
                if (isStartTime) {
                    tvStartTime.setText(QDDateUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
                    startTime = date.getTime();
                } else {
                    tvEndTime.setText(QDDateUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
                    endTime = date.getTime();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getResources().getString(R.string.str_cancel))
                .setSubmitText(getResources().getString(R.string.str_sure))
                .setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(15)
                .setTextColorCenter(getResources().getColor(R.color.colorTextNormal))
                .setTextColorOut(getResources().getColor(R.color.colorTextTitle))
                .setLineSpacingMultiplier(2.5f)
                .setLabel(getResources().getString(R.string.str_year),
                        getResources().getString(R.string.str_month),
                        getResources().getString(R.string.str_day),
                        getResources().getString(R.string.str_hour),
                        getResources().getString(R.string.str_minute), "").isCyclic(true).build();
    }

    private void createMeeting() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        // Checks stop at the first failure, in this order: title, content, start time, end time,
        // end after start, at least one participant.
        if (TextUtils.isEmpty(title)) {
            QDUtil.showToast(context, "请先填写会议主题");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            QDUtil.showToast(context, "请先填写会议内容");
            return;
        }

        if (startTime == 0) {
            QDUtil.showToast(context, "请先选择会议开始时间");
            return;
        }

        if (endTime == 0) {
            QDUtil.showToast(context, "请先选择会议结束时间");
            return;
        }

        // Equal times are rejected too, so a meeting must last longer than zero.
        if (endTime <= startTime) {
            QDUtil.showToast(context, "会议结束时间必须小于开始时间");
            return;
        }

        if (userMapList.size() == 0) {
            QDUtil.showToast(context, "请先选择参会者");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        // Times are sent as whole seconds with the remainder dropped: 90500 ms becomes "90".
        params.put("start_time", String.valueOf(startTime / 1000));
        params.put("end_time", String.valueOf(endTime / 1000));
        params.put("users", QDGson.getGson().toJson(userMapList));

        // The dialog stays up until one of the callbacks dismisses it.
        getWaitingDialog().show();

        QDClient.getInstance().getSelfManager().createMeeting(params, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                getWaitingDialog().dismiss();
                // The response is parsed into a meeting model and handed back to the starting
                // activity as meetingModel with RESULT_OK.
                QDMeetingModel meetingModel = QDGson.getGson().fromJson(result, QDMeetingModel.class);
                Intent intent = new Intent();
                intent.putExtra("meetingModel", meetingModel);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String err) {
                getWaitingDialog().dismiss();
                // The activity stays open on error, so the same inputs can be submitted again.
                QDUtil.showToast(context, "创建会议失败: " + err);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact-picker result is handled; a cancelled pick keeps the earlier selection.
        if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
            selectedIdList.clear();
            selectedUsers.clear();
            userMapList.clear();

            // A result without either list throws NullPointerException here, after the three lists
            // were already cleared.
            selectedIdList.addAll(Objects.requireNonNull(data.getStringArrayListExtra("selectedIdList")));
            selectedUsers.addAll(Objects.requireNonNull(data.getParcelableArrayListExtra("selectedUserList")));

            tvMember.setText(String.format(strHadSelected, selectedIdList.size()));

            // userMapList is rebuilt from selectedUsers, so it always matches the latest
            // selection.
            for (QDContact contact : selectedUsers) {
                Map<String, String> userMap = new HashMap<>();
                userMap.put("id", contact.getId());
                userMap.put("name", contact.getName());
                userMap.put("avatar", contact.getIcon());
                userMapList.add(userMap);
            }
        }
    }

}
