/*
 * Switches a frame between its own children and an empty-state text it creates lazily: showEmpty
 * hides every child except that text, and showContent does the reverse.
 */
package com.solsarix.szfjzxy.ui.view.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;

/**
 * Wraps a list: shows either the list (showContent) or "暂无数据" (showEmpty).
 */
public class LoadingLayout extends FrameLayout {

    private TextView mEmptyView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView emptyView() {
        // The empty view is created on the first show call and added as the last child, so it sits
        // on top of the content and fills the frame.
        if (mEmptyView == null) {
            mEmptyView = new TextView(getContext());
            mEmptyView.setText(R.string.loading_layout_empty);
            mEmptyView.setTextColor(getResources().getColor(R.color.color99));
            mEmptyView.setGravity(Gravity.CENTER);
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mEmptyView;
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean empty) {
        TextView emptyView = emptyView();
        // Every other child is toggled, not just one, so all views declared inside the layout
        // follow the same state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) {
                child.setVisibility(empty ? GONE : VISIBLE);
            }
        }
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
