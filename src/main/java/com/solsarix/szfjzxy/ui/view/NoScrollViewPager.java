/*
 * A ViewPager whose touch handling hangs on one flag; setScroll turns swiping on or off, while
 * setCurrentItem still changes pages.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages can be kept from being swiped (setScroll(false)); tabs still switch them.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.mScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With the flag off, the pager neither intercepts nor handles touches, so its children
        // still get them and super never sees a drag.
        return mScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScroll && super.onInterceptTouchEvent(ev);
    }
}
