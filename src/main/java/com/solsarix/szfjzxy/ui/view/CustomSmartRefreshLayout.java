package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh / load-more layout.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Back to the state before any gesture: refresh and load-more closed, more data possible.
     */
    public void resetStatus() {
        finishRefresh();
        finishLoadMore();
        setNoMoreData(false);
    }
}
