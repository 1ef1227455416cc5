/*
 * Binds AssessMethodActivity's mViewParent field to the webView1 view group, found under the
 * window's decor view when no root is passed, and clears it on unbind; ButterKnife's required
 * lookup fails if the id is absent, and a second unbind throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.assessmethod;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class AssessMethodActivity_ViewBinding implements Unbinder {
    private AssessMethodActivity target;

    public AssessMethodActivity_ViewBinding(AssessMethodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssessMethodActivity_ViewBinding(AssessMethodActivity target, View source) {
        this.target = target;

        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AssessMethodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
    }
}
