/*
 * Lets the user pick a member to mention in a comment. The JSON array in the "info" extra fills
 * the list, and the tapped row's position goes back to the caller as "index" with RESULT_OK. Only
 * the position is returned, so the caller must index into the same array, in the same order, that
 * it passed in.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCommentMembersAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;

/**
 * description：评论@成员列表
 */

public class QDCommentMembersActivity extends QDBaseActivity {
    private ListView listView;
    private QDCommentMembersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        initTitleView();

        tvTitleBack.setText(R.string.comment_member_title);

        // The layout is shared with the group member list, so its search bar is hidden here.
        findViewById(R.id.view_search).setVisibility(View.GONE);
        listView = findViewById(R.id.lv_list);
        adapter = new QDCommentMembersAdapter(context);
        listView.setAdapter(adapter);

        String memberInfo = getIntent().getStringExtra("info");
        adapter.setDataList(QDGson.getGson().fromJson(memberInfo, JsonArray.class));

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is returned as-is, with no member data attached.
                intent.putExtra("index", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
