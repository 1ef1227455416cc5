/*
 * Stores a focus flag from setHasFocused; markerFocusChangeLogic applies it as the activated state
 * and puts the cursor after the last character, so setHasFocused must be called first.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A login input whose underline marks whether it has the focus.
 */
public class QDXEditText extends AppCompatEditText {
    private boolean hasFocused;

    public QDXEditText(Context context) {
        super(context);
    }

    public QDXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFocused(boolean hasFocused) {
        this.hasFocused = hasFocused;
    }

    public void markerFocusChangeLogic() {
        setActivated(hasFocused);
        setSelection(length());
    }
}
