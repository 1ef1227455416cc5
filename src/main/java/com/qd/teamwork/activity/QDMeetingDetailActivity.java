/*
 * Shows one meeting's details fetched from the server and lets the user join it or open its member
 * list. The meeting id comes from the "meetingId" extra, but a non-empty "id" query parameter on
 * the launching URI overrides it; with no id at all the screen shows a toast and closes. onCreate
 * requests the detail, and on success parses it into detailModel, fills the text views and reveals
 * the start button. Both branches of onClick read detailModel: one builds the join URL and the
 * other passes on the member list.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDMeetingDetailModel;
import com.qd.teamwork.utils.QDUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会议详情
 */
public class QDMeetingDetailActivity extends QDBaseActivity implements View.OnClickListener {

    private String meetingId;
    /**
     * Parsed server response; it stays null until getMeetingDetail succeeds.
     */
    private QDMeetingDetailModel detailModel;

    TextView tvTitle;
    TextView tvContent;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        initTitleView();
        initView();

        tvTitleBack.setText(R.string.meeting_detail);
        meetingId = getIntent().getStringExtra("meetingId");
        // A deep-link URI takes precedence, but only when its "id" parameter is non-empty; an
        // empty or missing one keeps the value from the extra.
        Uri data = getIntent().getData();
        if (data != null){
            String id = data.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)){
                meetingId = id;
            }
        }
        if (TextUtils.isEmpty(meetingId)){
            QDUtil.showToast(this.context, "meeting id为空");
            finish();
            return;
        }

        getWaitingDialog().show();
        QDClient.getInstance().getSelfManager().getMeetingDetail(meetingId,
                new QDResultCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The start button is made visible here, after the detail has arrived,
                        // because the start branch of onClick reads detailModel.
                        findViewById(R.id.btn_mc_start).setVisibility(View.VISIBLE);
                        getWaitingDialog().dismiss();
                        detailModel = QDGson.getGson().fromJson(data, QDMeetingDetailModel.class);
                        tvTitle.setText(detailModel.getTitle());
                        tvContent.setText(detailModel.getContent());

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        // Start and end times are in seconds and are turned into milliseconds for
                        // Date; the 1000L keeps the product in long arithmetic, so 1700000000
                        // becomes 1700000000000 ms rather than overflowing an int.
                        tvStartTime.setText(sdf.format(new Date(detailModel.getStartTime() * 1000L)));
                        tvEndTime.setText(sdf.format(new Date(detailModel.getEndTime() * 1000L)));

                        tvMember.setText(String.format(getResources().getString(R.string.had_selected_user),
                                detailModel.getUsers().size() + ""));
                    }

                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, "获取会议详情失败: " + error);
                    }
        });
    }

    private void initView(){
        tvTitle = (TextView) findViewById(R.id.tv_mc_title);
        tvContent = (TextView) findViewById(R.id.tv_mc_content);
        tvStartTime = (TextView) findViewById(R.id.tv_mc_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_mc_end_time);
        tvMember = (TextView) findViewById(R.id.tv_mc_member);
        findViewById(R.id.btn_mc_start).setOnClickListener(this);
        findViewById(R.id.ll_mc_member).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_mc_start){
            // Role "2" is the default and becomes "1" when the creator id matches the logged-in
            // user id, ignoring case; the chosen value replaces the "[role]" placeholder in the
            // URL returned by replaceMeetingUrl.
            String role = "2";
            if (detailModel.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                role = "1";
            }
            String url = QDUtils.replaceMeetingUrl(detailModel.getMobileUrl());
            url = url.replace("[role]", role);
            Intent intent = new Intent(context, QDAudioActivity.class);
            intent.putExtra("avUrl", url);
            startActivity(intent);
        }else if (v.getId() == R.id.ll_mc_member){
            // The member row can be tapped before the detail has loaded; in that case the tap does
            // nothing.
            if (detailModel == null){
                return;
            }
            Intent intent = new Intent(context, QDMeetingMemberActivity.class);
            // The user list is serialized back to JSON, and the member screen parses it as a
            // JsonArray.
            intent.putExtra("info", QDGson.getGson().toJson(detailModel.getUsers()));
            startActivity(intent);
        }
    }
}
