package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An information row of a record's details: a label and its value, like PromptLayout2.
 */
public class CommonInfoItem extends PromptLayout2 {

    public CommonInfoItem(Context context) {
        super(context);
    }

    public CommonInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
