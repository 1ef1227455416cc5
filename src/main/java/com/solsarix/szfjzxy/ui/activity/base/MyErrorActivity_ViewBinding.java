/*
 * Links MyErrorActivity's status view field and routes taps on the restart text to onViewClicked.
 * The click listener goes through ButterKnife's debouncing wrapper. unbind clears both the field
 * and the listener, and may run once.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class MyErrorActivity_ViewBinding implements Unbinder {
    private MyErrorActivity target;

    /**
     * Kept so unbind can remove the listener, which otherwise keeps a reference to the activity.
     */
    private View restartView;

    public MyErrorActivity_ViewBinding(MyErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyErrorActivity_ViewBinding(final MyErrorActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        // Throws if the restart view is missing, naming the bound method in the message.
        view = Utils.findRequiredView(source, R.id.my_error_restart_tv, "method 'onViewClicked'");
        restartView = view;
        // The debouncing listener ignores repeat taps until the main thread has handled the first
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyErrorActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;

        // The listener is removed before the reference is dropped, so the view no longer points at
        // the activity.
        restartView.setOnClickListener(null);
        restartView = null;
    }
}
