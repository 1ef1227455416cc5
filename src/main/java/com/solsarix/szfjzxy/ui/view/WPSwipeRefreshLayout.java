/*
 * Pull-to-refresh container that adds no behaviour of its own; both constructors pass straight to
 * SwipeRefreshLayout, and the second is the one layout inflation calls.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout.
 */
public class WPSwipeRefreshLayout extends SwipeRefreshLayout {

    public WPSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WPSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
