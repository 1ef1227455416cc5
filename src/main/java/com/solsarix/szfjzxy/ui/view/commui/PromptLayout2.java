/*
 * Creates a horizontal row: a label on the left, filled from the android:text attribute of the
 * layout, and to its right a value view that the accessors fill and read.
 */
package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;

/**
 * A row of a label (the layout's android:text) and its value, the value under the label when long.
 */
public class PromptLayout2 extends LinearLayout {

    private final TextView mLeftTv;
    private final TextView mRightTv;

    public PromptLayout2(Context context) {
        this(context, null);
    }

    public PromptLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftTv = new TextView(context);
        mLeftTv.setTextColor(getResources().getColor(R.color.color99));
        int textRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        // A string resource is resolved through the context and a plain literal is taken as
        // written; with null attrs both lookups are skipped and the label is left empty.
        mLeftTv.setText(textRes != 0 ? context.getString(textRes)
                : attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        mRightTv = new TextView(context);
        mRightTv.setTextColor(getResources().getColor(R.color.color35));
        addView(mLeftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Weight 1 over a zero width makes the value take the width left after the label.
        addView(mRightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightText(CharSequence text) {
        mRightTv.setText(text);
    }

    public TextView getRightText() {
        // Returns the view itself, so callers can style the value or attach listeners to it.
        return mRightTv;
    }

    public String getRightTextStr() {
        return mRightTv.getText().toString();
    }
}
