/*
 * Links CommX5WebActivity's container and title bar fields to views in the window, and clears them
 * again on unbind. The one-argument constructor searches the whole decor view; unbind may run
 * once.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

public class CommX5WebActivity_ViewBinding implements Unbinder {
    private CommX5WebActivity target;

    public CommX5WebActivity_ViewBinding(CommX5WebActivity target) {
        // The decor view is used as the root so the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CommX5WebActivity_ViewBinding(CommX5WebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or its view has a different type,
        // naming the quoted field in the message.
        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitlebarLayout.class);
    }

    @Override
    public void unbind() {
        CommX5WebActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
        target.titleBarLayout = null;
    }
}
