/*
 * Shows media files in a RecyclerView, where an entry with an empty id is a section title and any
 * other entry is a thumbnail. Each title uses the title layout and shows only its name. Each
 * thumbnail uses the photo layout and loads an image through GlideEngine: for type 101 from the
 * local file path or remote URL, for type 102 from the thumbnail path or URL. Tapping a thumbnail
 * passes its position and file to OnItemClickListener, through OnMultiClickListener.
 * setMessageList replaces the list and redraws every row.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDSelfFile;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;

import java.util.List;

public class QDSelfFilePicAdapter extends RecyclerView.Adapter<QDSelfFilePicAdapter.Holder> {
    private Context context;
    private List<QDSelfFile> messageList;
    private OnItemClickListener listener;

    /**
     * One holder class serves both layouts: only tvName is read for title rows and only ivIcon for
     * photo rows.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvName;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }

    public QDSelfFilePicAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, where 0 means the entry's id is empty.
        if (viewType == 0) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_self_file_title, parent, false));
        } else {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_photo, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QDSelfFile data = messageList.get(position);
        // The row kind is worked out again from the item rather than stored in the holder.
        if (getItemViewType(position) == 0) {
            holder.tvName.setText(data.getName());
        } else {
            if (data.getType() == 101) {// 图片展示
                // An empty or null local path falls back to the remote URL; a video's thumbnail is
                // chosen the same way below.
                if (TextUtils.isEmpty(data.getFilePath())) {
                    GlideEngine.getInstance().loadWithUrl(context, data.getFileRemoteUrl(), holder.ivIcon);
                } else {
                    GlideEngine.getInstance().loadWithPath(context, data.getFilePath(), holder.ivIcon);
                }
            } else if (data.getType() == 102) {// 视频展示
                if (TextUtils.isEmpty(data.getThumbPath())) {
                    GlideEngine.getInstance().loadWithUrl(context, data.getThumbRemoteUrl(), holder.ivIcon);
                } else {
                    GlideEngine.getInstance().loadWithPath(context, data.getThumbPath(), holder.ivIcon);
                }
            }
            // Every bind replaces the listener, so a recycled holder reports the position and item
            // of its latest bind.
            holder.ivIcon.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener passed to the constructor may be null; taps then do nothing.
                    if (listener != null) {
                        listener.onItemClick(position, data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (messageList == null) {
            return 0;
        }
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null id marks a title row; any non-empty id marks a photo row.
        String id = messageList.get(position).getId();
        if (TextUtils.isEmpty(id)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Stores the reference and redraws every row; before the first call the adapter reports zero
     * items.
     */
    public void setMessageList(List<QDSelfFile> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position and the file of a tapped thumbnail.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, QDSelfFile file);
    }
}
