/*
 * Shows the messages bundled inside one merged message. It reads the QDMessage from the "message"
 * extra, parses its ext data as a JSON array and gives that array to the list adapter. The title
 * comes from "searchTitle".
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDMergeMessageAdapter;

public class QDMergeMessageActivity extends QDBaseActivity {
    private ListView lvList;
    private QDMergeMessageAdapter adapter;
    private QDMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);

        initTitleView();
        lvList = (ListView) findViewById(R.id.lv_list);
        tvTitleBack.setText(getIntent().getStringExtra("searchTitle"));
        message = getIntent().getParcelableExtra("message");
        // "message" must be present and its ext data must be a JSON array; the whole array is
        // given to the adapter when it is built.
        JsonArray array = QDGson.getGson().fromJson(message.getExtData(), JsonArray.class);
        adapter = new QDMergeMessageAdapter(context, array);
        lvList.setAdapter(adapter);

    }

}
