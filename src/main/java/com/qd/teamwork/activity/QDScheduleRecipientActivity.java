/*
 * Shows the recipients of the schedule passed in the intent, split into an unconfirmed list and a
 * confirmed list, and lets the schedule's creator remind the unconfirmed ones. onCreate reads the
 * schedule, builds both lists in initData, shows the first list and decides whether the title tabs
 * and the bottom remind bar appear. The tab clicks swap the adapter's list through setTabFocus.
 * The remind button opens the warn dialog, whose confirm callback onSure posts the schedule id and
 * the ids in dataList1, then closes the screen on success.
 */
package com.qd.teamwork.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSchedule;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDScheduleRecipientAdapter;
import com.qd.teamwork.view.QDWarnDialog;

import java.util.ArrayList;
import java.util.List;

public class QDScheduleRecipientActivity extends QDBaseActivity implements View.OnClickListener, QDWarnDialog.OnSureClickListener{

    private TextView tvUnConfirm, tvHadConfirm;
    private ImageView ivUnConfirm, ivHadConfirm;
    private ListView listView;
    private QDScheduleRecipientAdapter adapter;
    /**
     * Selected tab: 0 shows dataList1 and 1 shows dataList2. It starts at the int default 0, which
     * matches the list onCreate shows first.
     */
    private int index;
    /**
     * dataList1 holds the unconfirmed recipients, or every recipient when the schedule does not
     * use confirmation; dataList2 holds the confirmed ones.
     */
    private List<QDSchedule.Bean> dataList1, dataList2;
    private QDSchedule schedule;
    private Button btnRemind;
    private LinearLayout llBottomLayout, llTitleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_recipent);
        initTitleView();
        initViews();
        // The schedule must be read before initData and the visibility checks, which all
        // dereference it without a null check.
        schedule = (QDSchedule) getIntent().getSerializableExtra("schedule");
        tvTitleBack.setText(R.string.str_recipient);
        adapter = new QDScheduleRecipientAdapter(context);
        listView.setAdapter(adapter);
        // initData has to run before setDataList, otherwise dataList1 is still null here.
        initData();
        adapter.setDataList(dataList1);
        // The remind bar appears only for the creator (ids compared ignoring case) and only when
        // someone is left to remind.
        if (schedule.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) && dataList1.size() != 0) {
            llBottomLayout.setVisibility(View.VISIBLE);
        } else {
            llBottomLayout.setVisibility(View.GONE);
        }
        // With isConfirm 0 nothing is split, so the tab header is hidden and only the first list
        // is ever shown.
        if (schedule.getIsConfirm() == 0 ) {
            llTitleLayout.setVisibility(View.GONE);
        } else {
            llTitleLayout.setVisibility(View.VISIBLE);
        }
        // The dialog is configured once here; its confirm button calls back into onSure on this
        // activity.
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(this);
        getWarnDialog().setContent(R.string.schedule_remind_unread);
        findViewById(R.id.ll_unconfirm).setOnClickListener(this);
        findViewById(R.id.ll_had_confirm).setOnClickListener(this);
        findViewById(R.id.btn_remind).setOnClickListener(this);
    }

    private void initViews() {
        tvUnConfirm = (TextView) findViewById(R.id.tv_unconfirm);
        tvHadConfirm = (TextView) findViewById(R.id.tv_had_confirm);
        ivUnConfirm = (ImageView) findViewById(R.id.iv_unconfirm);
        ivHadConfirm = (ImageView) findViewById(R.id.iv_had_confirm);
        listView = (ListView) findViewById(R.id.lv_list);
        llBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        llTitleLayout = (LinearLayout) findViewById(R.id.ll_title);
    }

    /**
     * 获取收件人列表
     */
    private void initData() {
        dataList1 = new ArrayList<>();
        dataList2 = new ArrayList<>();
        if (schedule.getIsConfirm() == 0) {
            // Without confirmation, dataList1 is replaced by the list getRecv returns, unfiltered,
            // and dataList2 stays empty.
            dataList1 = schedule.getRecv();
        } else {
            for (QDSchedule.Bean bean : schedule.getRecv()) {
                // Example: three recipients with isConfirm 0, 1, 0 put the first and third in
                // dataList1 and the second in dataList2.
                if (bean.getIsConfirm() == 0) {
                    dataList1.add(bean);
                } else {
                    dataList2.add(bean);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_unconfirm:
                // Clicking the tab that is already active does nothing, so the adapter is not
                // reloaded.
                if (index != 0) {
                    index = 0;
                    setTabFocus();
                }
                break;

            case R.id.ll_had_confirm:
                if (index != 1) {
                    index = 1;
                    setTabFocus();
                }
                break;

            case R.id.btn_remind:
                getWarnDialog().show();
                break;
        }
    }

    private void initTabs() {
        tvUnConfirm.setTextColor(getResources().getColor(R.color.colorTextGray));
        tvHadConfirm.setTextColor(getResources().getColor(R.color.colorTextGray));
        ivUnConfirm.setVisibility(View.GONE);
        ivHadConfirm.setVisibility(View.GONE);
    }

    /**
     * 设置tab的焦点
     */
    private void setTabFocus() {
        // Both tabs are first reset to gray with hidden indicators, so only the chosen tab ends up
        // highlighted.
        initTabs();
        if (index == 0) {
            tvUnConfirm.setTextColor(Color.parseColor("#6E9EFF"));
            ivUnConfirm.setVisibility(View.VISIBLE);
            adapter.setDataList(dataList1);
            // This repeats the onCreate rule so that returning to the unconfirmed tab brings the
            // remind bar back.
            if (schedule.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) && dataList1.size() != 0) {
                llBottomLayout.setVisibility(View.VISIBLE);
            } else {
                llBottomLayout.setVisibility(View.GONE);
            }
        } else {
            tvHadConfirm.setTextColor(Color.parseColor("#6E9EFF"));
            ivHadConfirm.setVisibility(View.VISIBLE);
            adapter.setDataList(dataList2);
            // The confirmed tab never offers a reminder.
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSure() {
        getWaitingDialog().show();
        // The ids always come from dataList1, whatever tab is showing; the button can only be
        // reached while the bar is visible on tab 0.
        List<String> idList = new ArrayList<>();
        for (QDSchedule.Bean bean : dataList1) {
            idList.add(bean.getId());
        }
        // The request body has the shape {"id": schedule id, "users": [recipient ids]}.
        JsonObject object = new JsonObject();
        object.addProperty("id", schedule.getId());
        object.add("users", QDGson.getGson().toJsonTree(idList));
        QDClient.getInstance().getWorkManager().tipSchedule(QDGson.getGson().toJson(object), new QDResultCallBack() {
            @Override
            public void onError(String errorMessage) {
                // The waiting dialog is dismissed on both outcomes; after an error the screen
                // stays open so the user can retry.
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, errorMessage);
            }

            @Override
            public void onSuccess(Object obj) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.send_success);
                finish();
            }
        });
    }
}
