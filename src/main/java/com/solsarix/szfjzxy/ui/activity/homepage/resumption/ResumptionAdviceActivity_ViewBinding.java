/*
 * Connects a ResumptionAdviceActivity to its layout through ButterKnife. The constructor stores
 * seven views in the activity's fields. It routes clicks from the change text and the back icon to
 * the activity's onViewClicked, with debouncing. The two click views are also kept here so that
 * unbind can remove their listeners and null everything it set.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionAdviceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and then refuses a second call.
     */
    private ResumptionAdviceActivity target;

    /**
     * The change text is also a field on the activity, but it is kept here as well so that unbind
     * can still detach the listener after it nulls the activity's field.
     */
    private View viewResumptionAdviceChangeTv;

    private View viewCommonBackIv;

    /**
     * The decor view is the lookup root, so the activity's content must be set before this
     * constructor runs.
     */
    public ResumptionAdviceActivity_ViewBinding(ResumptionAdviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResumptionAdviceActivity_ViewBinding(final ResumptionAdviceActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.resumptionAdviceTitle = Utils.findRequiredViewAsType(source, R.id.resumption_advice_title, "field 'resumptionAdviceTitle'", TextView.class);
        target.resumptionAdviceTimeTv = Utils.findRequiredViewAsType(source, R.id.resumption_advice_time_tv, "field 'resumptionAdviceTimeTv'", TextView.class);
        target.resumptionAdviceNameTv = Utils.findRequiredViewAsType(source, R.id.resumption_advice_name_tv, "field 'resumptionAdviceNameTv'", TextView.class);
        target.resumptionAdviceContentTv = Utils.findRequiredViewAsType(source, R.id.resumption_advice_content_tv, "field 'resumptionAdviceContentTv'", TextView.class);
        // Found once as a plain View so the same instance gets both the TextView field and the
        // click listener; the cast fails with its description if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.resumption_advice_change_tv, "field 'resumptionAdviceChangeTv' and method 'onViewClicked'");
        target.resumptionAdviceChangeTv = Utils.castView(view, R.id.resumption_advice_change_tv, "field 'resumptionAdviceChangeTv'", TextView.class);
        viewResumptionAdviceChangeTv = view;
        // Both listeners call onViewClicked(v), which switches on v's id to pick between the edit
        // screen and finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
        viewCommonBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResumptionAdviceActivity target = this.target;
        // The target is checked and cleared before any field is touched, so a second unbind throws
        // instead of running on a null activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.commonTitleTv = null;
        target.resumptionAdviceTitle = null;
        target.resumptionAdviceTimeTv = null;
        target.resumptionAdviceNameTv = null;
        target.resumptionAdviceContentTv = null;
        target.resumptionAdviceChangeTv = null;

        // Listeners are detached because each one captures the activity.
        viewResumptionAdviceChangeTv.setOnClickListener(null);
        viewResumptionAdviceChangeTv = null;
        viewCommonBackIv.setOnClickListener(null);
        viewCommonBackIv = null;
    }
}
