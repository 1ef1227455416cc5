package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that keeps every touch it gets, so nothing under it (e.g. the login form under
 * the privacy panel) can be tapped while it shows.
 */
public class CatchRelativeLayout extends RelativeLayout {

    public CatchRelativeLayout(Context context) {
        super(context);
    }

    public CatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
