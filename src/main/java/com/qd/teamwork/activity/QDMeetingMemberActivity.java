/*
 * Shows a meeting's members from the JSON array in the "info" extra, which the detail screen fills
 * with its user list. The screen reuses the activity_application layout and its list view.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDMeetingMemberAdapter;

/**
 * 会议成员
 */
public class QDMeetingMemberActivity extends QDBaseActivity {

    private ListView listView;
    private QDMeetingMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);
        initTitleView();

        tvTitleBack.setText(R.string.meeting_member);
        listView = findViewById(R.id.lv_list);

        // The JSON string is parsed once into a JsonArray and passed straight to the adapter.
        String info = getIntent().getStringExtra("info");
        adapter = new QDMeetingMemberAdapter(context,
                QDGson.getGson().fromJson(info, JsonArray.class));
        listView.setAdapter(adapter);
    }
}
