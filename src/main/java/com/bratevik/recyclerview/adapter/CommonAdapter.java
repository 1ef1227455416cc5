/*
 * Narrows MultiItemTypeAdapter to one row kind: the constructor registers a delegate that accepts
 * every item, supplies the given layout and forwards binding to the subclass's convert. As a
 * result every position gets view type 0, and any delegate added later is never chosen.
 */
package com.bratevik.recyclerview.adapter;

import android.content.Context;

import com.bratevik.recyclerview.base.ItemViewDelegate;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A MultiItemTypeAdapter with one kind of row: one layout, bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    /**
     * The delegate returns the constructor argument it captured, not this field, so reassigning
     * this field does not change the inflated layout.
     */
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
