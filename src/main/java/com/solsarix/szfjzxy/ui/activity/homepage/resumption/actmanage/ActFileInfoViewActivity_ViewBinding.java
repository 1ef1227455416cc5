/*
 * Links the activity's annotated fields to views found by id in a source view, and sends clicks on
 * the back icon to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the activity window's decor view. unbind nulls those fields, detaches the listener and
 * can run only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ActFileInfoViewActivity_ViewBinding implements Unbinder {
	private ActFileInfoViewActivity target;

	private View commonBackView;

	public ActFileInfoViewActivity_ViewBinding(ActFileInfoViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ActFileInfoViewActivity_ViewBinding(final ActFileInfoViewActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup names the field or method in its error if the id is missing from source.
		target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
		target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
		target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.file_info_view_layout, "field 'mRelativeLayout'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
		// Kept so unbind can detach the click listener later.
		commonBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		ActFileInfoViewActivity target = this.target;
		// A null target marks bindings already cleared, so a second call fails here instead of
		// clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.statusView = null;
		target.commonTitleTv = null;
		target.mRelativeLayout = null;

		commonBackView.setOnClickListener(null);
		commonBackView = null;
	}
}
