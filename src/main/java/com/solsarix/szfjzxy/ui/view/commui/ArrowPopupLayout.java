package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row that opens a picker: a label (the view's content description), the chosen value
 * and an arrow.
 */
public class ArrowPopupLayout extends LinearLayout {

    private final TextView mRightTv;

    public ArrowPopupLayout(Context context) {
        this(context, null);
    }

    public ArrowPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView leftTv = new TextView(context);
        leftTv.setTextColor(Color.parseColor("#333333"));
        leftTv.setText(getContentDescription());
        addView(leftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightTv = new TextView(context);
        mRightTv.setTextColor(Color.parseColor("#333333"));
        mRightTv.setGravity(Gravity.END);
        addView(mRightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrowTv = new TextView(context);
        arrowTv.setText(" >");
        arrowTv.setTextColor(Color.parseColor("#999999"));
        addView(arrowTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getRightText() {
        return mRightTv;
    }

    public String getRightTextStr() {
        return mRightTv.getText().toString();
    }
}
