/*
 * Leaves a gap, computed once in the constructor by QDUtils.dp2px(context, 2), to the right of and
 * below every item.
 */
package com.qd.teamwork.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.teamwork.utils.QDUtils;

/**
 * Spaces the cells of a grid by a 2 dp gap.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public GridDividerItemDecoration(Context context) {
        gap = QDUtils.dp2px(context, 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom are set, so the last column and row also get a trailing gap.
        outRect.set(0, 0, gap, gap);
    }
}
