/*
 * Stand-in for StickyHeadersRecyclerView 0.4.3
 * (com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter): the served AAR is built on
 * the old support RecyclerView, so this is written on androidx. An adapter that groups its items
 * under headers: items with the same header id share one header (a negative id has none).
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
