package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row to pick a value: its label (the layout's android:text) and the picked value on the right,
 * laid out as an info row.
 */
public class ArrowPopupLayout extends CommonInfoItem {

    public ArrowPopupLayout(Context context) {
        this(context, null);
    }

    public ArrowPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
