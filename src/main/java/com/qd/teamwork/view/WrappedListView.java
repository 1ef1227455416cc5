/*
 * A ListView that measures its height without a practical upper bound, so it reports the total
 * height of its rows.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrappedListView extends ListView {
	public WrappedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WrappedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrappedListView(Context context) {
		super(context);
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// The size is shifted right by two because a measure spec keeps its mode in the top two
    	// bits, so the size must fit in the remaining 30 bits.
    	heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
}
