/*
 * Backs a RecyclerView of image search results. Messages with an empty msgId are section headers
 * that show their subject; the rest are thumbnails loaded from the URL in the message's JSON file
 * info. getItemViewType drives both the layout choice in onCreateViewHolder and the branch taken
 * in onBindViewHolder, so both follow the same rule. Tapping a thumbnail passes its position and
 * message to the listener the caller supplied.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupSearchResultActivity;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;

import java.util.List;

public class QDGroupSearchPicAdapter extends RecyclerView.Adapter<QDGroupSearchPicAdapter.Holder> {

    private List<QDMessage> messageList;
    private Context context;
    private QDGroupSearchResultActivity.OnItemClickListener listener;

    public QDGroupSearchPicAdapter(Context context, QDGroupSearchResultActivity.OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 comes from getItemViewType for header entries, which use item_contact_title;
        // all other entries use item_search_photo.
        if (viewType == 0) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_contact_title, parent, false));
        } else {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_photo, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final QDMessage message = messageList.get(position);
        if (getItemViewType(position) == 0) {
            holder.tvName.setText(message.getSubject());
        } else {
            // getFileInfo holds JSON that Gson parses into QDFileBody; only its url is used here.
            QDFileBody fileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            GlideEngine.getInstance().loadWithUrl(context, fileBody.getUrl(), holder.ivIcon);
            // Header rows get no click handler; the listener is null-checked because the
            // constructor accepts any value.
            holder.ivIcon.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, message);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(messageList.get(position).getMsgId())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * One holder serves both layouts; findViewById returns null for an id that a layout lacks, so
     * header rows rely only on tvName and photo rows only on ivIcon.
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

    public void setMessageList(List<QDMessage> messageList) {
        this.messageList = messageList;
        // Replaces the list by reference and rebinds every row.
        notifyDataSetChanged();
    }

}
