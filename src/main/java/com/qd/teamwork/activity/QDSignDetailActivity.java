/*
 * Shows one user's sign-in records as a header with avatar, name and record count, above a list
 * whose rows open a single-record screen when tapped. The record JSON comes either ready-made in
 * the "info" intent extra or, when that is empty, from a record-list request for the "date" extra.
 * Both paths end in setData, which parses info and fills the holder and adapter, so the adapter is
 * created and attached first.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDSignManager;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSelfRecordAdapter;
import com.qd.teamwork.holder.QDSummaryHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiItemClickListener;

public class QDSignDetailActivity extends QDBaseActivity {

    private ListView listView;
    private QDSummaryHolder holder;

    private QDSelfRecordAdapter adapter;

    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);

        initTitleView();
        tvTitleBack.setText(R.string.sign_detail);

        listView = findViewById(R.id.lv_list);
        holder = new QDSummaryHolder(findViewById(R.id.view_user));

        // Expected to be a JSON object with a "user" object and a "sign_list" array.
        info = getIntent().getStringExtra("info");

        adapter = new QDSelfRecordAdapter(context);
        listView.setAdapter(adapter);

        // A missing or empty extra triggers the request; otherwise the screen renders immediately.
        if (TextUtils.isEmpty(info)) {
            getData();
        } else {
            setData();
        }

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long l) {
                Intent intent = new Intent(context, QDSignSingleDetailActivity.class);
                // Each sign_list entry must carry an "id", which is passed on as "signId".
                intent.putExtra("signId", adapter.getItem(position).get("id").getAsString());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        String date = getIntent().getStringExtra("date");
        String userId  = getIntent().getStringExtra("userId");
        QDSignManager.getInstance().getSignRecordList(date, false, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JsonArray array = QDGson.getGson().fromJson(data, JsonArray.class);
                // Only the first returned object is shown; an empty array closes the screen.
                if (array.size() > 0) {
                    info = array.get(0).getAsJsonObject().toString();
                    setData();
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String data) {
                // On failure the message is shown and the screen closes.
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void setData() {
        // The user object must hold id, name and avatar; a missing key fails with an exception.
        JsonObject object = QDGson.getGson().fromJson(info, JsonObject.class);
        JsonObject userObject = object.get("user").getAsJsonObject();
        GlideEngine.getInstance().loadUserIcon(context, userObject.get("id").getAsString(), userObject.get("name").getAsString(), userObject.get("avatar").getAsString(), holder.ivIcon);
        holder.tvName.setText(userObject.get("name").getAsString());
        holder.tvDept.setVisibility(View.GONE);
        // The count is the sign_list size, so three records format clock_count with 3.
        holder.tvCount.setText(String.format(context.getResources().getString(R.string.clock_count), object.get("sign_list").getAsJsonArray().size()));
        adapter.setArray(object.get("sign_list").getAsJsonArray());
    }
}
