/*
 * Links ImmersiveX5WebActivity's container field to the webView1 view and clears it on unbind. The
 * one-argument constructor searches the whole decor view of the window.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ImmersiveX5WebActivity_ViewBinding implements Unbinder {
    private ImmersiveX5WebActivity target;

    public ImmersiveX5WebActivity_ViewBinding(ImmersiveX5WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImmersiveX5WebActivity_ViewBinding(ImmersiveX5WebActivity target, View source) {
        this.target = target;

        // Throws if webView1 is missing or is not a ViewGroup.
        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ImmersiveX5WebActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
    }
}
