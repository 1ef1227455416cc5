package com.solsarix.szfjzxy.ui.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * RecyclerView的基类适配器，可以直接把数据模型传进来。
 */
@SuppressWarnings("unchecked")
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<Object> mList = new ArrayList<>();

    public AnimalsAdapter() {
        super();
        // Stable ids come from getItemId, which uses the item's position in the
        // list.
        setHasStableIds(true);
    }

    /**
     * 添加一条数据
     *
     * @param item 要添加的一条数据
     */
    public void add(Object item) {
        mList.add(item);
        // Every change redraws the whole list instead of updating one row.
        notifyDataSetChanged();
    }

    /**
     * 在指定位置添加一条数据
     *
     * @param item 要添加的一条数据
     */
    public void add(int position, Object item) {
        mList.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Object> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addAll(Object... item) {
        addAll(Arrays.asList(item));
    }

    /**
     * 删除所有数据
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除一条数据
     */
    public void remove(Object item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's position, so every row gets its own id.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
