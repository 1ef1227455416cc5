/*
 * Shows a group's notices in a swipeable list, loaded from the group manager for the "groupId"
 * extra. Tapping a row opens the detail screen with that notice, and swiping a row reveals a
 * delete action that removes the notice on the server and then drops the row from the adapter. A
 * nonzero "groupRole" also shows a release button, which opens the edit screen for a result; the
 * returned notice is prepended to the list. Each remote call shows the shared waiting dialog and
 * dismisses it in both callbacks.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroupNotice;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupNoticeAdapter;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;

public class QDGroupNoticeActivity extends QDBaseActivity {

	private SwipeMenuListView listView;
	private ViewStub emptyView;
	private QDGroupNoticeAdapter adapter;
	/**
	 * Role from the "groupRole" extra; 0, which is also the default when the extra is missing,
	 * keeps the release button hidden.
	 */
	private int role;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_notice);

		initTitleView();
		initView();

		tvTitleBack.setText(R.string.group_notice);

		role = getIntent().getIntExtra("groupRole", 0);
		adapter = new QDGroupNoticeAdapter(context);
		listView.setAdapter(adapter);

		// Every row gets the same single red, 90dp-wide delete item, so any click on the swipe
		// menu means delete.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(context);
				openItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				openItem.setWidth(QDUtils.dp2px(context, 90));
				openItem.setTitle(R.string.str_del);
				openItem.setTitleColor(Color.WHITE);
				openItem.setTitleSize(18);
				menu.addMenuItem(openItem);
			}
		};
		listView.setMenuCreator(creator);

		if (role != 0) {
			tvTitleRight.setText(R.string.str_release);
			tvTitleRight.setVisibility(View.VISIBLE);
		}

		// Loading starts only after the adapter is attached, so the success callback always has an
		// adapter to fill.
		getData();

		tvTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, QDGroupNoticeEditActivity.class);
				intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
				// Started for a result so that onActivityResult can insert the notice created on
				// the edit screen without reloading the list.
				startActivityForResult(intent, QDReqCode.REQ_CODE_GROUP_NOTICE);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				QDGroupNotice groupNotice = adapter.getItem(position);
				Intent intent = new Intent(context, QDGroupNoticeDetailActivity.class);
				intent.putExtra("groupNotice", groupNotice);
				startActivity(intent);
			}
		});

		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				QDGroupNotice groupNotice = adapter.getItem(position);
				getWaitingDialog().show();
				QDClient.getInstance().getGroupManager().deleteNotice(groupNotice.getGroupId(), groupNotice.getId(),
						new QDResultCallBack() {

							@Override
							public void onError(String errMsg) {
								getWaitingDialog().dismiss();
								QDUtil.showToast(context, errMsg);
							}

							@Override
							public void onSuccess(Object result) {
								getWaitingDialog().dismiss();
								adapter.deletePosition(position);
							}
						});
				// Returning false lets the swipe list close the open menu after the click.
				return false;
			}
		});
	}

	private void initView() {
		listView = (SwipeMenuListView) findViewById(R.id.lv_list);
		emptyView = (ViewStub) findViewById(R.id.view_stub);
		// The list shows the stub whenever the adapter has no rows, for example before loading
		// finishes or after the last notice is deleted.
		listView.setEmptyView(emptyView);
		emptyView.setVisibility(View.VISIBLE);
	}

	private void getData() {
		getWaitingDialog().show();
		QDClient.getInstance().getGroupManager().getNoticeList(getIntent().getStringExtra("groupId"),
				new QDResultCallBack<List<QDGroupNotice>>() {

					@Override
					public void onError(String errMsg) {
						getWaitingDialog().dismiss();
						QDUtil.showToast(context, errMsg);
					}

					@Override
					public void onSuccess(List<QDGroupNotice> result) {
						getWaitingDialog().dismiss();
						// Replaces all rows with the server's notices.
						adapter.setDataList(result);
					}

				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit screen returns RESULT_OK with a "groupNotice" extra only after a successful
		// release; backing out of it leaves the list as it is.
		if (resultCode == RESULT_OK) {
			QDGroupNotice groupNotice = (QDGroupNotice) data.getSerializableExtra("groupNotice");
			// Prepending puts the new notice at the top without another fetch.
			adapter.addDataStart(groupNotice);
		}
	}
}
