/*
 * Lists personal files in a ListView that mixes section title rows (file type 0) with file rows
 * (any other type). The two view types keep the title layout and the file layout in separate
 * recycling pools, so a reused view always matches its holder. File rows show a local image,
 * falling back to a remote URL, or a video thumbnail chosen the same way, or an icon picked by
 * file name, plus size and date. setDataList replaces the list and redraws; until it is called the
 * list shows no rows.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDSelfFile;
import com.qd.teamwork.holder.QDSelfFileHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;

public class QDSelfFileAdapter extends BaseAdapter {
    private Context context;
    private List<QDSelfFile> dataList;

    public QDSelfFileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Before setDataList is called dataList is null, and the list shows zero rows.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks a title; every other value, including 101 and 102, maps to view type 1.
        return getItem(position).getType() == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the distinct values getItemViewType returns (0 and 1), since ListView expects
        // every type to lie below this count.
        return 2;
    }

    @Override
    public QDSelfFile getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view = convertView;
        QDSelfFileHolder holder;
        if (view == null) {
            // getItemViewType returns only 0 or 1, so one of these branches always inflates and
            // view is never null at the holder step.
            if (viewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.item_self_file_title, null);
            } else if (viewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.item_self_file, null);
            }
            holder = new QDSelfFileHolder(view);
            view.setTag(holder);
        } else {
            holder = (QDSelfFileHolder) view.getTag();
        }
        QDSelfFile file = dataList.get(position);
        // The name is set for both row kinds; title rows get nothing else.
        holder.tvName.setText(file.getName());
        if (viewType != 0) {
            if (file.getType() == 101) {// 图片展示
                // A non-empty local path wins; an empty or null path falls back to the remote URL.
                if (TextUtils.isEmpty(file.getFilePath())) {
                    GlideEngine.getInstance().loadWithUrl(context, file.getFileRemoteUrl(), holder.ivIcon);
                } else {
                    GlideEngine.getInstance().loadWithPath(context, file.getFilePath(), holder.ivIcon);
                }
            } else if (file.getType() == 102) {// 视频展示
                if (TextUtils.isEmpty(file.getThumbPath())) {
                    GlideEngine.getInstance().loadWithUrl(context, file.getThumbRemoteUrl(), holder.ivIcon);
                } else {
                    GlideEngine.getInstance().loadWithPath(context, file.getThumbPath(), holder.ivIcon);
                }
            } else {// 其他文件展示
                // Files that are neither images nor videos get a fixed icon resource chosen from
                // the file name.
                holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, file.getName()));
            }
            holder.tvSize.setText(QDUtils.changFileSizeToString(file.getSize()));
            holder.tvTime.setText(file.getDate());
        }
        return view;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setDataList(List<QDSelfFile> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
