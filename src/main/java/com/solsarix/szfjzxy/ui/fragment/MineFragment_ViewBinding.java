/*
 * Connects MineFragment's annotated fields and click handler to the views of its inflated layout,
 * and undoes that in unbind. The constructor finds each required view by id, casts it and assigns
 * the field, and gives every clickable view a debouncing listener that forwards to
 * target.onViewClicked. It then reads the four label strings from the view's resources. Each
 * clickable view is also kept in a private field so unbind can detach its listener; unbind works
 * once, and a second call throws.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target is how a repeated unbind is detected.
     */
    private MineFragment target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View viewInteractionFeedbackLayout;
    private View viewMainMyHeadIv;
    private View viewPersonalInfoLayout;
    private View viewCollectionLayout;
    private View viewMainMyCodeIv;
    private View viewAccountSecurityLayout;
    private View viewAboutAppLayout;
    private View viewExitAccountBtn;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, using the description to name the field
        // and method in the error. castView throws when the view is not of the requested type.
        view = Utils.findRequiredView(source, R.id.interactionFeedbackLayout, "field 'interactionFeedbackLayout' and method 'onViewClicked'");
        target.interactionFeedbackLayout = Utils.castView(view, R.id.interactionFeedbackLayout, "field 'interactionFeedbackLayout'", RelativeLayout.class);
        viewInteractionFeedbackLayout = view;
        // DebouncingOnClickListener swallows a click that follows another too quickly, so a fast
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_my_head_iv, "field 'main_my_head_iv' and method 'onViewClicked'");
        target.main_my_head_iv = Utils.castView(view, R.id.main_my_head_iv, "field 'main_my_head_iv'", ImageView.class);
        viewMainMyHeadIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These text views are bound as fields only, with no listener.
        target.main_my_name_tv = Utils.findRequiredViewAsType(source, R.id.main_my_name_tv, "field 'main_my_name_tv'", TextView.class);
        target.main_my_distinction_tv = Utils.findRequiredViewAsType(source, R.id.main_my_distinction_tv, "field 'main_my_distinction_tv'", TextView.class);
        target.main_my_phone_tv = Utils.findRequiredViewAsType(source, R.id.main_my_phone_tv, "field 'main_my_phone_tv'", TextView.class);
        // These four ids get only a click listener and no field; MineFragment reaches their rows
        // through findViewById instead.
        view = Utils.findRequiredView(source, R.id.personalInfoLayout, "method 'onViewClicked'");
        viewPersonalInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectionLayout, "method 'onViewClicked'");
        viewCollectionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_my_code_iv, "method 'onViewClicked'");
        viewMainMyCodeIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.accountSecurityLayout, "method 'onViewClicked'");
        viewAccountSecurityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutAppLayout, "method 'onViewClicked'");
        viewAboutAppLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exitAccountBtn, "method 'onViewClicked'");
        viewExitAccountBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Strings are resolved once, from the source view's context, at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strMy_collection = res.getString(R.string.my_collection);
        target.strAbout_application = res.getString(R.string.about_application);
        target.strMy_perform_feedback = res.getString(R.string.my_perform_feedback);
        target.strAccount_and_security = res.getString(R.string.account_and_security);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Throws on a second call. MineFragment calls unbind once per view in onDestroyView, and
        // each onCreateView creates a new binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the fragment from holding views that are being destroyed;
        // the string fields are left as they are.
        target.interactionFeedbackLayout = null;
        target.main_my_head_iv = null;
        target.main_my_name_tv = null;
        target.main_my_distinction_tv = null;
        target.main_my_phone_tv = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the fragment.
        viewInteractionFeedbackLayout.setOnClickListener(null);
        viewInteractionFeedbackLayout = null;
        viewMainMyHeadIv.setOnClickListener(null);
        viewMainMyHeadIv = null;
        viewPersonalInfoLayout.setOnClickListener(null);
        viewPersonalInfoLayout = null;
        viewCollectionLayout.setOnClickListener(null);
        viewCollectionLayout = null;
        viewMainMyCodeIv.setOnClickListener(null);
        viewMainMyCodeIv = null;
        viewAccountSecurityLayout.setOnClickListener(null);
        viewAccountSecurityLayout = null;
        viewAboutAppLayout.setOnClickListener(null);
        viewAboutAppLayout = null;
        viewExitAccountBtn.setOnClickListener(null);
        viewExitAccountBtn = null;
    }
}
