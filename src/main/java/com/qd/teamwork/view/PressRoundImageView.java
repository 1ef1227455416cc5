/*
 * Overrides setPressed so the view's alpha follows its press state; any alpha set elsewhere is
 * overwritten on the next press change.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qd.teamwork.view.round.RoundedImageView;

/**
 * A rounded image that dims while pressed.
 */
public class PressRoundImageView extends RoundedImageView {

    public PressRoundImageView(Context context) {
        super(context);
    }

    public PressRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // 0.6 while pressed, back to fully opaque on release.
        setAlpha(pressed ? 0.6f : 1f);
    }
}
