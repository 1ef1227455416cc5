/*
 * Stand-in for StickyHeadersRecyclerView 0.4.3
 * (com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration): the served AAR is built
 * on the old support RecyclerView, so this is written on androidx. Makes room above the first item
 * of each header group in a vertical list and draws the group's header there; the header of the
 * group at the top stays pinned until the next header pushes it up. Headers are made once per
 * header id and kept until invalidateHeaders().
 */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final LongSparseArray<View> mHeaderViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    /** Drops the kept headers, so that they are made and bound again. */
    public void invalidateHeaders() {
        mHeaderViews.clear();
    }

    private boolean hasNewHeader(int position) {
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return false;
        }
        long headerId = mAdapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = mAdapter.getHeaderId(position);
        View header = mHeaderViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = header.getLayoutParams().height > 0
                    ? View.MeasureSpec.makeMeasureSpec(header.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderViews.put(headerId, header);
        }
        return header;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasNewHeader(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        boolean topDrawn = false;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()
                    || mAdapter.getHeaderId(position) < 0) {
                continue;
            }
            boolean first = !topDrawn;
            if (!first && !hasNewHeader(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (first) {
                // The top group's header is pinned, pushed up by the next group's header.
                top = Math.max(parent.getPaddingTop(), top);
                View next = nextHeaderChild(parent, i, mAdapter.getHeaderId(position));
                if (next != null) {
                    top = Math.min(top, next.getTop() - header.getHeight() * 2);
                }
                topDrawn = true;
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /** The first child after index i that starts another group. */
    private View nextHeaderChild(RecyclerView parent, int i, long headerId) {
        for (int j = i + 1; j < parent.getChildCount(); j++) {
            View child = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && hasNewHeader(position)
                    && mAdapter.getHeaderId(position) != headerId) {
                return child;
            }
        }
        return null;
    }
}
