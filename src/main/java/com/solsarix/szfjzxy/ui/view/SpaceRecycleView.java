package com.solsarix.szfjzxy.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given dp under each row of a list.
 */
public class SpaceRecycleView extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public SpaceRecycleView(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
    }
}
