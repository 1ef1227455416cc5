/*
 * Shows the sign-in groups passed in as a JSON array string and lets the user tap one to choose
 * it. It returns the chosen position to the caller. The first chosen position comes from the
 * "index" extra, and the confirm button sends the current position back under the same key with
 * RESULT_OK.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSignGroupAdapter;

/** 签到组列表的切换 */
public class QDSignGroupActivity extends QDBaseActivity {

	/**
	 * Position of the chosen group. It starts at the caller's index, or 0 if that extra is
	 * missing, and changes on each tap.
	 */
	private int index;
	private QDSignGroupAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_group);

		initTitleView();
		tvTitleBack.setText(R.string.switch_sign_group);

		listView = findViewById(R.id.lv_list);
		adapter = new QDSignGroupAdapter(context);
		listView.setAdapter(adapter);

		index = getIntent().getIntExtra("index", 0);
		String info = getIntent().getStringExtra("info");
		// With no info extra the list stays empty and neither listener is set, so tapping and the
		// confirm button do nothing.
		if (TextUtils.isEmpty(info)) {
			return;
		}
		adapter.setIndex(index);
		JsonArray array = QDGson.getGson().fromJson(info, JsonArray.class);
		adapter.setArray(array);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The chosen position is kept in the field for the confirm button, and the adapter
				// is redrawn so the mark moves to the tapped row.
				index = position;
				adapter.setIndex(position);
				adapter.notifyDataSetChanged();
			}
		});

		findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("index", index);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

	}

}
