/*
 * Binds a grid of photos and videos for a picker, with selection state kept in static fields of
 * QDPhotoUtils and shared with other code. Each cell shows a thumbnail, a duration or GIF label,
 * and a selection badge. With limit 1, the badge is hidden and a tap selects the photo and reports
 * onClick to the listener. Otherwise, tapping the select area toggles selection within the limit
 * and reports onChangeStatus, while tapping the thumbnail only reports onClick.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;
import java.util.Locale;

public class QDPhotoAdapter extends RecyclerView.Adapter<QDPhotoAdapter.Holder> {

    private Context context;
    /**
     * Stays null until setDataList, during which getItemCount reports zero.
     */
    private List<Photo> dataList;
    private OnChangePhotoSelectedStatusListener listener;

    public QDPhotoAdapter(Context context, OnChangePhotoSelectedStatusListener l) {
        this.context = context;
        this.listener = l;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final Photo photo = dataList.get(position);
        Glide.with(context).load(photo.getUri())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivIcon);
        // A type containing "video" shows its duration. Otherwise a path ending in "gif" (any
        // case) gets a GIF label. Any other photo clears the label so a recycled holder shows no
        // old text.
        if (photo.getType().contains("video")) {
            holder.tvTime.setText(QDUtils.format(photo.getDuration()));
        } else {
            String path = photo.getPath();
            if (path.toLowerCase(Locale.ROOT).endsWith("gif")) {
                holder.tvTime.setText(context.getResources().getString(R.string.str_gif));
            } else {
                holder.tvTime.setText("");
            }
        }
        if (QDPhotoUtils.limit == 1) {
            holder.tvCheck.setVisibility(View.GONE);
        } else {
            holder.tvCheck.setVisibility(View.VISIBLE);

        }
        // Selected photos show their number from QDPhotoUtils.getPhotoIndex; unselected ones clear
        // it, again because holders are recycled.
        if (QDPhotoUtils.selected.contains(photo)) {
            holder.tvCheck.setBackgroundResource(R.drawable.bg_photo_selected);
            holder.tvCheck.setText(String.valueOf(QDPhotoUtils.getPhotoIndex(photo)));
        } else {
            holder.tvCheck.setBackgroundResource(R.drawable.bg_photo_unselected);
            holder.tvCheck.setText("");
        }
        holder.viewSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // In single mode the photo is added and onClick is reported only when a listener
                // exists.
                if (QDPhotoUtils.limit == 1) {
                    if (listener != null) {
                        QDPhotoUtils.addPhoto(photo);
                        listener.onClick(position);
                    }
                } else {
                    // Removing redraws every item, so the other selected badges take their numbers
                    // from getPhotoIndex again. Adding redraws only this position.
                    if (QDPhotoUtils.selected.contains(photo)) {
                        QDPhotoUtils.removePhoto(photo);
                        notifyDataSetChanged();
                    } else {
                        int res = QDPhotoUtils.addPhoto(photo);
                        // A non-zero result from addPhoto means the photo was refused. A toast is
                        // shown with the limit formatted into a message, which is chosen by
                        // isOnlyImg, and onChangeStatus is not called.
                        if (res != 0) {
                            String limit;
                            if (QDPhotoUtils.isOnlyImg) {
                                limit = context.getResources().getString(R.string.over_photo_limit1);
                            } else {
                                limit = context.getResources().getString(R.string.over_photo_limit);
                            }
                            QDUtil.showToast(context, String.format(limit, String.valueOf(QDPhotoUtils.limit)));
                            return;
                        } else {
                            notifyItemChanged(position);
                        }
                    }
                    if (listener != null) {
                        listener.onChangeStatus();
                    }
                }
            }
        });
        // Thumbnail taps report onClick with the position captured at bind time. In single mode
        // the photo is first added to the selection.
        holder.ivIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    if (QDPhotoUtils.limit == 1) {
                        QDPhotoUtils.addPhoto(photo);
                    }
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<Photo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvCheck, tvTime;
        public View viewSelect;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCheck = itemView.findViewById(R.id.tv_check);
            tvTime = itemView.findViewById(R.id.tv_time);
            viewSelect = itemView.findViewById(R.id.view_select);
        }

    }

    /**
     * onClick reports a tap on an item at a position; onChangeStatus reports that the multi-select
     * selection changed.
     */
    public interface OnChangePhotoSelectedStatusListener {
        void onClick(int position);

        void onChangeStatus();
    }

}
