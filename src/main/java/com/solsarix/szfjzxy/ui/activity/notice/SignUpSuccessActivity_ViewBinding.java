/*
 * Wires the signup-success screen's views into SignUpSuccessActivity fields and routes two clicks
 * to its onViewClicked, following ButterKnife's Unbinder pattern. The constructor looks up every
 * view under one root view. It assigns twelve of them straight to activity fields and keeps the
 * two clickable views in this object's own fields. unbind must run at most once after
 * construction: it clears the activity's view fields and detaches both listeners.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
    private SignUpSuccessActivity target;
    private View seeActDetailView;
    private View applyShuttleServiceView;

    /**
     * Uses the activity window's decor view as the root, so the activity's content view must
     * already be set before this constructor runs.
     */
    public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or if the view found is not of the
        // given type. The quoted string names the field in that error message.
        target.signupAlradySuBmitLayout = Utils.findRequiredViewAsType(source, R.id.signupAlradySuBmitLayout, "field 'signupAlradySuBmitLayout'", ScrollView.class);
        target.signup_AlreadytopIv = Utils.findRequiredViewAsType(source, R.id.signup_AlreadytopIv, "field 'signup_AlreadytopIv'", ImageView.class);
        target.signup_AlreadyIv = Utils.findRequiredViewAsType(source, R.id.signup_AlreadyIv, "field 'signup_AlreadyIv'", ImageView.class);
        target.signup_AlreadyTitleTv = Utils.findRequiredViewAsType(source, R.id.signup_AlreadyTitleTv, "field 'signup_AlreadyTitleTv'", TextView.class);
        target.signup_AlreadyDesTv = Utils.findRequiredViewAsType(source, R.id.signup_AlreadyDesTv, "field 'signup_AlreadyDesTv'", TextView.class);
        target.signupSuccessLayout = Utils.findRequiredViewAsType(source, R.id.signupSuccessLayout, "field 'signupSuccessLayout'", ScrollView.class);
        target.mSign_up_success_themeTv = Utils.findRequiredViewAsType(source, R.id.sign_up_success_themeTv, "field 'mSign_up_success_themeTv'", TextView.class);
        target.mSignup_topIv = Utils.findRequiredViewAsType(source, R.id.signup_topIv, "field 'mSignup_topIv'", ImageView.class);
        target.sign_up_success_addr_promptLayout = Utils.findRequiredViewAsType(source, R.id.sign_up_success_addr_promptLayout, "field 'sign_up_success_addr_promptLayout'", PromptLayout2.class);
        target.mSign_up_success_timeTv = Utils.findRequiredViewAsType(source, R.id.sign_up_success_timeTv, "field 'mSign_up_success_timeTv'", TextView.class);
        target.mSign_up_success_contractorTv = Utils.findRequiredViewAsType(source, R.id.sign_up_success_contractorTv, "field 'mSign_up_success_contractorTv'", TextView.class);
        target.mSign_up_success_contactsTv = Utils.findRequiredViewAsType(source, R.id.sign_up_success_contactsTv, "field 'mSign_up_success_contactsTv'", TextView.class);
        // A plain View is enough here because the view only gets a click listener. It is kept in a
        // field so that unbind can remove that listener later.
        view = Utils.findRequiredView(source, R.id.sign_up_success_seeActDetailTv, "method 'onViewClicked'");
        seeActDetailView = view;
        // The debouncing listener drops clicks that arrive in quick succession and forwards the
        // clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Uses the same handler as the detail link. onViewClicked receives the clicked view, and
        // that is how it tells this button from the link.
        view = Utils.findRequiredView(source, R.id.sign_up_success_apply_shuttle_serviceBtn, "method 'onViewClicked'");
        applyShuttleServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpSuccessActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signupAlradySuBmitLayout = null;
        target.signup_AlreadytopIv = null;
        target.signup_AlreadyIv = null;
        target.signup_AlreadyTitleTv = null;
        target.signup_AlreadyDesTv = null;
        target.signupSuccessLayout = null;
        target.mSign_up_success_themeTv = null;
        target.mSignup_topIv = null;
        target.sign_up_success_addr_promptLayout = null;
        target.mSign_up_success_timeTv = null;
        target.mSign_up_success_contractorTv = null;
        target.mSign_up_success_contactsTv = null;

        // Removes the anonymous listeners from the views. Each listener holds the activity as
        // target.
        seeActDetailView.setOnClickListener(null);
        seeActDetailView = null;
        applyShuttleServiceView.setOnClickListener(null);
        applyShuttleServiceView = null;
    }
}
