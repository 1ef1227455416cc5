/*
 * Binds CommitteeAddrBookActivity's annotated views and its search click, and releases them again.
 * Each lookup uses ButterKnife's required-view helpers, which fail when the id is missing or has
 * the wrong type; the search view gets a DebouncingOnClickListener forwarding to target.onClick.
 * unbind clears the fields and the click listener and can run only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

public class CommitteeAddrBookActivity_ViewBinding implements Unbinder {
    private CommitteeAddrBookActivity target;

    private View commsearchSearchTv;

    public CommitteeAddrBookActivity_ViewBinding(CommitteeAddrBookActivity target) {
        // With no root given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommitteeAddrBookActivity_ViewBinding(CommitteeAddrBookActivity target, View source) {
        this.target = target;

        target.mCommsearch_filterEt = Utils.findRequiredViewAsType(source, R.id.commsearch_filterEt, "field 'mCommsearch_filterEt'", EditText.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitlebarLayout.class);
        target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'mEmptyIv'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.commsearch_searchTv, "method 'onClick'");
        commsearchSearchTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommitteeAddrBookActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommsearch_filterEt = null;
        target.titleLayout = null;
        target.mEmptyIv = null;

        commsearchSearchTv.setOnClickListener(null);
        commsearchSearchTv = null;
    }
}
