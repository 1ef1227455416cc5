/*
 * Links ShengtuX5WebActivity's container and title fields to their views and routes taps on the
 * back icon to onViewClicked. The tap goes through ButterKnife's debouncing wrapper. unbind clears
 * the fields and the listener, and may run once. The one-argument constructor searches the whole
 * decor view of the window.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ShengtuX5WebActivity_ViewBinding implements Unbinder {
    private ShengtuX5WebActivity target;

    /**
     * Kept so unbind can detach the click listener, which holds the activity.
     */
    private View titleBackView;

    public ShengtuX5WebActivity_ViewBinding(ShengtuX5WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShengtuX5WebActivity_ViewBinding(final ShengtuX5WebActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or has the wrong type, naming the quoted field
        // or method in the message.
        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
        target.middle_title_tv = Utils.findRequiredViewAsType(source, R.id.middle_title_tv, "field 'middle_title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackView = view;
        // Repeat taps are ignored until the main thread has handled the first, so a double tap
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShengtuX5WebActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
        target.middle_title_tv = null;

        // Removing the listener before dropping the reference keeps the back icon from pointing at
        // a destroyed activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
