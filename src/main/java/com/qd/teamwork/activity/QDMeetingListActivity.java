/*
 * Lists the user's meetings in two tabs: ongoing (index 0, fetched with type 1) and finished
 * (index 1, fetched with type 0). Each response is sorted and cached in doingModelList or
 * doneModelList, and the adapter shows the cache that matches the selected tab, so a response that
 * arrives after a tab switch is stored but not displayed. The ongoing list is fetched on create;
 * the finished list is fetched the first time its tab is chosen or on pull-to-refresh. Tapping a
 * row opens the detail screen. A meeting returned from the create screen is filed into one of the
 * two caches by its end time.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDMeetingListAdapter;
import com.qd.teamwork.entity.QDMeetingModel;
import com.qd.teamwork.utils.QDSortUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议列表
 */
public class QDMeetingListActivity extends QDBaseActivity implements View.OnClickListener {

    /**
     * Selected tab: 0 for ongoing, 1 for finished; it starts at 0, so the ongoing tab is shown
     * first.
     */
    private int index;
    private QDMeetingListAdapter adapter;
    /**
     * Each cache is null until the first fetch of its type returns.
     */
    private List<QDMeetingModel> doingModelList;
    private List<QDMeetingModel> doneModelList;

    TextView tvDoing;
    ImageView ivDoing;
    TextView tvDone;
    ImageView ivDone;
    ListView listView;
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_list);
        initTitleView();
        initView();

        tvTitleBack.setText(R.string.meeting_mine);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.meeting_create);
        adapter = new QDMeetingListAdapter(context);
        listView.setAdapter(adapter);

        // Type 1 loads the ongoing list, which belongs to the initially selected index 0.
        getMeetingList(1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed after 1000 ms whatever the request's outcome.
                refreshLayout.finishRefresh(1000);
                // Only the selected tab's list is reloaded: index 0 maps to type 1, and index 1
                // maps to type 0.
                if (index == 0){
                    getMeetingList(1);
                }else {
                    getMeetingList(0);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QDMeetingModel model = adapter.getItem(position);
                Intent intent = new Intent(context, QDMeetingDetailActivity.class);
                intent.putExtra("meetingId", model.getId());
                startActivity(intent);
            }
        });

    }

    private void initView(){
        tvDoing = (TextView) findViewById(R.id.tv_ml_doing);
        ivDoing = (ImageView) findViewById(R.id.iv_ml_doing);
        tvDone = (TextView) findViewById(R.id.tv_ml_done);
        ivDone = (ImageView) findViewById(R.id.iv_ml_done);
        listView = (ListView) findViewById(R.id.lv_ml_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        findViewById(R.id.ll_ml_doing_layout).setOnClickListener(this);
        findViewById(R.id.ll_ml_done_layout).setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
    }

    private void getMeetingList(int type){
        QDClient.getInstance().getSelfManager().getMeetingList(type, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The response is parsed as a JsonArray and then re-serialized, so Gson can map it
                // to a typed list through the TypeToken.
                JsonArray array = QDGson.getGson().fromJson(data, JsonArray.class);
                List<QDMeetingModel> modelList = QDGson.getGson().fromJson(array.toString(),
                        new TypeToken<List<QDMeetingModel>>() {
                        }.getType());
                // The result is stored under the type that was requested and shown only if its tab
                // is selected.
                if (type == 1) {
                    doingModelList = QDSortUtils.sortMeeting(modelList);
                    if (index == 0) {
                        adapter.setModelList(doingModelList);
                    }
                } else {
                    doneModelList = QDSortUtils.sortMeeting(modelList);
                    if (index == 1) {
                        adapter.setModelList(doneModelList);
                    }
                }
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, "获取列表失败: "+error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_ml_doing_layout) {
            // Tapping the tab that is already selected does nothing. Switching back to ongoing
            // shows the cached list without a new request; that cache is still null if the first
            // fetch has not returned.
            if (index != 0){
                index = 0;
                initTextColorAndLine();
                tvDoing.setTextColor(Color.parseColor("#0099FF"));
                ivDoing.setBackgroundColor(Color.parseColor("#0099FF"));
                adapter.setModelList(doingModelList);
            }
        } else if (id == R.id.ll_ml_done_layout) {
            if (index != 1){
                index = 1;
                initTextColorAndLine();
                tvDone.setTextColor(Color.parseColor("#0099FF"));
                ivDone.setBackgroundColor(Color.parseColor("#0099FF"));
                // The finished list is requested only while its cache is empty; after that, only
                // pull-to-refresh reloads it.
                if (doneModelList == null) {
                    getMeetingList(0);
                } else {
                    adapter.setModelList(doneModelList);
                }
            }
        } else if (id == R.id.tv_title_right) {
            Intent intent = new Intent(context, QDMeetingCreateActivity.class);
            // Request code 1000 is the one onActivityResult checks.
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Both tabs are reset to grey text and a white underline before the caller highlights the
     * selected one.
     */
    private void initTextColorAndLine() {
        tvDoing.setTextColor(Color.parseColor("#666666"));
        tvDone.setTextColor(Color.parseColor("#666666"));
        ivDoing.setBackgroundColor(Color.WHITE);
        ivDone.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // The created meeting comes back as a Serializable extra.
            QDMeetingModel meetingModel = (QDMeetingModel) data.getSerializableExtra("meetingModel");
            // The end time is compared in seconds: 1700000500000 ms becomes 1700000500, so a
            // meeting ending at 1700000000 goes to the finished list.
            long current = System.currentTimeMillis() / 1000L;
            if (current > meetingModel.getEndTime()) {
                // 已完成的list还没有获取, 所以这里就不添加了
                if (doneModelList == null){
                    return;
                }
                doneModelList.add(meetingModel);
                doneModelList = QDSortUtils.sortMeeting(doneModelList);

            } else {
                // The ongoing cache is created here if it is missing; a later ongoing fetch
                // assigns a new list and replaces it.
                if (doingModelList == null) {
                    doingModelList = new ArrayList<>();
                }
                doingModelList.add(meetingModel);
                // The list is re-sorted so that the new meeting takes its ordered place rather
                // than sitting at the end.
                doingModelList = QDSortUtils.sortMeeting(doingModelList);
            }
            // The adapter is refreshed with the list of the selected tab.
            if (index == 0) {
                adapter.setModelList(doingModelList);
            } else {
                adapter.setModelList(doneModelList);
            }
        }
    }

}
