/*
 * Shows attachment images by URL, one ImageView per entry, and reports taps to an
 * OnAdapterItemClickListener as adapter positions. addCaseList appends to the internal list
 * without notifying the RecyclerView, so the caller must call a notify method before new entries
 * appear. getCaseList returns that same live list.
 */
package com.solsarix.szfjzxy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.ObjectFbackInfoResp;

import java.util.ArrayList;
import java.util.List;

public class ObjectFbackInfoAdapter extends RecyclerView.Adapter {
    /**
     * Held strongly and used as the Glide request scope for every bind.
     */
    private Context mContext;
    private OnAdapterItemClickListener mClickListener;
    private List<ObjectFbackInfoResp.BasAttachListBean> mList = new ArrayList<>();

    public ObjectFbackInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addCaseList(List<ObjectFbackInfoResp.BasAttachListBean> list) {
        // Appends without notifying the RecyclerView; passing null makes ArrayList.addAll throw
        // NullPointerException.
        mList.addAll(list);
    }

    public List<ObjectFbackInfoResp.BasAttachListBean> getCaseList() {
        // Returns the backing list, so the caller's edits change what getItemCount and binding
        // see.
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_object_fback_info, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        String athUrl = mList.get(position).getAthUrl();

        // skipMemoryCache(true) bypasses Glide's in-memory cache, so each bind decodes again
        // instead of reusing a bitmap held in memory.
        Glide.with(mContext).asDrawable()
                .load(athUrl)
                .skipMemoryCache(true)
                .into(viewHolder.iv);
        // The position is captured at bind time; if entries shift without a rebind, taps report
        // the old index.
        viewHolder.parentView.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(position);
            }
        });

    }

    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Item View Holder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private View parentView;
        ImageView iv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            iv = (ImageView) itemView.findViewById(R.id.recyitem_object_fback_info_iv);
        }
    }
}
