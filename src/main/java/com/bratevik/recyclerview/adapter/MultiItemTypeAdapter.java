/*
 * Drives a RecyclerView from a data list and an ordered list of delegates. getItemViewType turns
 * each item into the index of the first delegate that accepts it. onCreateViewHolder inflates that
 * delegate's layout and attaches click handlers, and onBindViewHolder finds the delegate again and
 * lets it bind. Register delegates before the RecyclerView first asks for view types, because
 * their order decides which one wins.
 */
package com.bratevik.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.recyclerview.base.ItemViewDelegate;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by delegates: the first delegate that takes an item
 * (isForViewType) gives its view type, layout and binding.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T item, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }

    protected Context mContext;
    protected List<T> mDatas;
    /**
     * A delegate's index in this list is its view type number, and delegates are only ever
     * appended.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        // A null list becomes an empty ArrayList. Any other list is kept as given, not copied, so
        // an unmodifiable list makes clearData and addDataAll throw UnsupportedOperationException.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // Example: with delegates [A, B], where A rejects the item and B accepts it, the type is
        // 1. If both accept it, A wins with type 0.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate takes the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getItemViewLayoutId());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is reused for other items, so the position is read when the click
                // happens. NO_POSITION means the item was removed or is not yet laid out, and then
                // the click is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, mDatas.get(position), position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemClickListener.onItemLongClick(v, holder, mDatas.get(position), position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        // The delegate is chosen again through getItemViewType, not from the holder's stored type.
        // isForViewType must give the same answer as when the holder was created, or a delegate
        // may bind a layout it did not inflate.
        delegates.get(getItemViewType(position)).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void addDataAll(List<T> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
