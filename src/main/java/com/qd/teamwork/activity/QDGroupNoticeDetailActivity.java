/*
 * Displays one group notice passed as the serialized "groupNotice" extra: the icon of its group
 * from the local group table, the creator's name, the creation time and the notice text.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupNotice;
import com.eldanix.base.database.QDGroupDao;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;

public class QDGroupNoticeDetailActivity extends QDBaseActivity {

	private ImageView ivIcon;
	private TextView tvName;
	private TextView tvTime;
	private TextView tvContent;

	private QDGroupNotice notice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_notice_detail);

		initTitleView();
		ivIcon = (ImageView) findViewById(R.id.iv_icon);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvTime = (TextView) findViewById(R.id.tv_time);

		tvTitleBack.setText(R.string.group_notice);

		notice = (QDGroupNotice) getIntent().getSerializableExtra("groupNotice");

		// The icon comes from the locally stored group that matches the notice's group id, not
		// from the notice itself.
		QDGroup group = QDGroupDao.getInstance().getGroupById(notice.getGroupId());
		GlideEngine.getInstance().loadGroupIcon(context, group.getIcon(), ivIcon);
		tvName.setText(notice.getCreaterName());
		// createTime is multiplied by 1000 before formatting, so the notice stores seconds; a
		// stored value of 60 is formatted as 60000 ms.
		tvTime.setText(QDDateUtils.longToString(notice.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
		tvContent.setText(notice.getNotice());
	}
}
