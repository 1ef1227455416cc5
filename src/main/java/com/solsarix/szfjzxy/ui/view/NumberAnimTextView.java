/*
 * Animates a text view from 0 to a decimal number over one second with a ValueAnimator; each frame
 * writes the scaled value, and setNumberString restarts any earlier run.
 */
package com.solsarix.szfjzxy.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * A text view that counts up from 0 to the number it is given, ending on that number's text.
 * Text that is no number is shown as it is.
 */
public class NumberAnimTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberString(final String number) {
        if (animator != null) {
            // Cancelling first keeps an older animation from writing over the new text.
            animator.cancel();
        }
        final BigDecimal end;
        try {
            end = new BigDecimal(number);
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        // The frames keep the number's decimals; a negative scale, as in "1E+3", is shown with
        // none.
        final int scale = Math.max(end.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // The last frame shows the given string itself, so its own form, such as an exponent,
            // is what stays on screen.
            if (fraction >= 1f) {
                setText(number);
            } else {
                // Truncated, not rounded: "12.50" at fraction 0.5 gives 6.2500, shown as 6.25.
                setText(end.multiply(BigDecimal.valueOf(fraction)).setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
        animator.start();
    }
}
