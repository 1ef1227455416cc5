/*
 * Connects CommitteeAgendaDetailActivity to its layout: it assigns four required views to the
 * activity's fields and sends clicks on the two buttons to onViewClicked through
 * DebouncingOnClickListener. It keeps those two button views so unbind can remove their listeners
 * later. unbind clears every field and fails if it is called a second time.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommitteeAgendaDetailActivity_ViewBinding implements Unbinder {
	private CommitteeAgendaDetailActivity target;

	public CommitteeAgendaDetailActivity_ViewBinding(CommitteeAgendaDetailActivity target) {
		// With only the activity, the views are looked up from its window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public CommitteeAgendaDetailActivity_ViewBinding(CommitteeAgendaDetailActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or has the wrong type, naming the
		// field in the message.
		target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.committee_agenda_title_view, "field 'titlebarLayout'", TitlebarLayout.class);
		target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
		target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.committee_agenda_signin_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
		target.btomLayout = Utils.findRequiredViewAsType(source, R.id.btomLayout, "field 'btomLayout'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.committee_agenda_see_attendanceTv, "method 'onViewClicked'");
		seeAttendanceView = view;
		// Both buttons share onViewClicked, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.committee_agenda_scan_signTv, "method 'onViewClicked'");
		scanSignView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		CommitteeAgendaDetailActivity target = this.target;
		// A second unbind throws because target was set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titlebarLayout = null;
		target.mSwipeToLoadLayout = null;
		target.mRecyclerview = null;
		target.btomLayout = null;

		// Removing the listeners drops the anonymous classes that hold target.
		seeAttendanceView.setOnClickListener(null);
		seeAttendanceView = null;
		scanSignView.setOnClickListener(null);
		scanSignView = null;
	}

	private View seeAttendanceView;
	private View scanSignView;
}
