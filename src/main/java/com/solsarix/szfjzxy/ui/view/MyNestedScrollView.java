/*
 * A NestedScrollView subclass that adds no behaviour; its three constructors pass straight to the
 * parent, so it can be declared in layouts or created in code.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The screens' scrolling container (a NestedScrollView).
 */
public class MyNestedScrollView extends NestedScrollView {
    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
