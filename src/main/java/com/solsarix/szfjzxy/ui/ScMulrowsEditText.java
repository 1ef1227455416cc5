package com.solsarix.szfjzxy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A several-line input inside a scrolling screen: while touched it scrolls its own text instead
 * of letting the screen scroll.
 */
public class ScMulrowsEditText extends AppCompatEditText {

    public ScMulrowsEditText(Context context) {
        super(context);
    }

    public ScMulrowsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given text (none for null) with the cursor after it.
     */
    public void fillText(String text) {
        setText(text == null ? "" : text);
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
