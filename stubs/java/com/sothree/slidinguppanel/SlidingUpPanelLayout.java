/*
 * Stand-in for AndroidSlidingUpPanel 3.4 (com.sothree.slidinguppanel.SlidingUpPanelLayout): the
 * served AAR is built on the old support library, so this is written on the platform. Its first
 * child is the main content and its second the panel, which sits at the bottom: fully shown
 * (EXPANDED), showing its top 68dp (COLLAPSED, at first) or out of sight (HIDDEN); setPanelState
 * slides it there.
 */
package com.sothree.slidinguppanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves the panel only through the animation in setPanelState; unlike the library, it has no touch
 * handling, so the user can't drag the panel.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * The library's enum also has ANCHORED and DRAGGING.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        HIDDEN
    }

    private final int mPanelHeight;
    private PanelState mState = PanelState.COLLAPSED;
    private ValueAnimator mAnimator;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs are ignored here, whereas the library reads the height from umanoPanelHeight
        // and uses 68dp only as its default.
        mPanelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68,
                context.getResources().getDisplayMetrics());
    }

    public void setPanelState(PanelState state) {
        // A null state is silently ignored here, whereas the library throws
        // IllegalArgumentException.
        if (state == null) {
            return;
        }
        mState = state;
        final View panel = getPanel();
        if (panel == null) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        panel.setVisibility(VISIBLE);
        mAnimator = ValueAnimator.ofFloat(panel.getTranslationY(), hiddenPart(panel));
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                panel.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setTranslationY(hiddenPart(panel));
                panel.setVisibility(mState == PanelState.HIDDEN ? INVISIBLE : VISIBLE);
            }
        });
        mAnimator.start();
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** How far the panel is moved down out of its full place, for the state. */
    private float hiddenPart(View panel) {
        int height = panel.getMeasuredHeight();
        switch (mState) {
            case EXPANDED:
                return 0;
            case COLLAPSED:
                return Math.max(0, height - mPanelHeight);
            default:
                return height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int heightSpec;
            if (i == 0 || lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            panel.layout(left, bottom - panel.getMeasuredHeight(), left + panel.getMeasuredWidth(), bottom);
            if (mAnimator == null || !mAnimator.isRunning()) {
                panel.setTranslationY(hiddenPart(panel));
                panel.setVisibility(mState == PanelState.HIDDEN ? INVISIBLE : VISIBLE);
            }
        }
    }
}
