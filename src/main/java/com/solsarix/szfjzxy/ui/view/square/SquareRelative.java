/*
 * Lays out its children in a square whose side is the width the parent offers.
 */
package com.solsarix.szfjzxy.ui.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelative extends RelativeLayout {

    public SquareRelative(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
    }

    public SquareRelative(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public SquareRelative(Context context) {
        super(context);
    }

    protected void onMeasure(int width, int height) {
        setMeasuredDimension(getDefaultSize(0, width), getDefaultSize(0, height));
        int size = getMeasuredWidth();
        // 1073741824 is MeasureSpec.EXACTLY, so a 300px wide offer remeasures the layout and its
        // children at exactly 300x300, ignoring the height spec.
        int sample = MeasureSpec.makeMeasureSpec(size, 1073741824);
        super.onMeasure(sample, sample);
    }
}
