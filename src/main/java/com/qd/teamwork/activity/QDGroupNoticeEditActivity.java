/*
 * Lets a user type a new group notice and release it to the group named by the "groupId" extra.
 * The title bar's right button sends the text through the group manager. On success, the created
 * notice goes back to the caller as the "groupNotice" extra with RESULT_OK and the screen closes.
 * On error the screen stays open with a toast.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroupNotice;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;

public class QDGroupNoticeEditActivity extends QDBaseActivity {

	private EditText etInput;
	private String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_notice_edit);

		initTitleView();
		tvTitleBack.setText(R.string.group_notice);
		tvTitleRight.setText(R.string.str_release);
		tvTitleRight.setVisibility(View.VISIBLE);

		groupId = getIntent().getStringExtra("groupId");

		etInput = (EditText) findViewById(R.id.et_input);
		// Caps input at 200 characters; the filter cuts off any typed or pasted text beyond that.
		etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });

		tvTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getWaitingDialog().show();
				QDClient.getInstance().getGroupManager().addNotice(groupId, etInput.getText().toString(),
						new QDResultCallBack<QDGroupNotice>() {

							@Override
							public void onError(String errMsg) {
								getWaitingDialog().dismiss();
								QDUtil.showToast(context, errMsg);
							}

							@Override
							public void onSuccess(QDGroupNotice result) {
								getWaitingDialog().dismiss();
								Intent intent = new Intent();
								intent.putExtra("groupNotice", result);
								// The list screen reads this extra under the same "groupNotice"
								// key and prepends it, so the key must match there.
								setResult(RESULT_OK, intent);
								finish();
							}
						});
			}
		});
	}
}
