package com.solsarix.szfjzxy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line text field that grows with its text.
 */
public class ScMulrowsEditText extends AppCompatEditText {

    public ScMulrowsEditText(Context context) {
        this(context, null);
    }

    public ScMulrowsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(false);
        setMinLines(3);
        setGravity(Gravity.TOP | Gravity.START);
    }

    /**
     * Shows text with the cursor after it.
     */
    public void fillText(CharSequence text) {
        setText(text);
        setSelection(getText() == null ? 0 : getText().length());
    }
}
