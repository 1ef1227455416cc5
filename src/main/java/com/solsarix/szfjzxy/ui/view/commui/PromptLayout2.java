package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A detail row: a label on the left (the view's content description) and its value on the right.
 */
public class PromptLayout2 extends LinearLayout {

    private final TextView mRightTv;

    public PromptLayout2(Context context) {
        this(context, null);
    }

    public PromptLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        TextView leftTv = new TextView(context);
        leftTv.setTextColor(Color.parseColor("#888888"));
        leftTv.setText(getContentDescription());
        addView(leftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightTv = new TextView(context);
        mRightTv.setTextColor(Color.parseColor("#333333"));
        mRightTv.setGravity(Gravity.END);
        addView(mRightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightText(CharSequence text) {
        mRightTv.setText(text);
    }
}
