/*
 * Feeds a RecyclerView of the user's own apps, grouped under title rows. Entries with type 1
 * become titles; all others become tiles with icon and name that open their URL through
 * QDUtils.toWebActivity when tapped. A null or empty list still yields one row, an empty
 * placeholder, so getItemCount and getItemViewType must agree on that case.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.model.QDSelfApp;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;

/**
 * 类型描述：我的应用 Item适配器
 */
public class QDSelfAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<QDSelfApp> dataList;


    public QDSelfAppAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the empty placeholder and 1 a title; any other value (2) inflates an app
        // tile.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_app_title, parent, false);
            return new TitleHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_portal, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // EmptyHolder needs no binding, so only title and app holders are handled.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvTitle.setText(dataList.get(position).getName());
        } else if (holder instanceof AppHolder) {
            GlideEngine.getInstance().loadWithUrl(context, dataList.get(position).getIcon(), ((AppHolder) holder).ivIcon);
            ((AppHolder) holder).tvName.setText(dataList.get(position).getName());
            ((AppHolder) holder).parentView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    QDUtils.toWebActivity(context, dataList.get(position).getUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 instead of 0 so the placeholder row is shown.
        if (dataList == null || dataList.size() == 0) {
            return 1;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first because dataList.get would fail on the lone placeholder
        // position.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        }
        if (dataList.get(position).getType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class AppHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private View parentView;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            parentView = itemView;
        }
    }

    public void setDataList(List<QDSelfApp> dataList) {
        // Keeps the caller's list and redraws every row, which also switches between the
        // placeholder and real content.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

}
