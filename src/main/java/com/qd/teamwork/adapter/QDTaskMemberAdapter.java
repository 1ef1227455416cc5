/*
 * Shows the members of one task as list rows with avatar, name and, for finished members, a
 * completed label plus finish time. Rows come from the list passed to setDataList, which also
 * redraws; before that the adapter reports zero rows. The creator's row is special: it takes its
 * completion state and time from the task as a whole rather than from the member's own bean.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.model.QDTask;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDTaskMemberHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.List;

public class QDTaskMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Supplies the creator id and the task-level status and finish time that decide how the
     * creator's row is drawn.
     */
    private QDTask task;

    public QDTaskMemberAdapter(Context context, QDTask task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setDataList is
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public QDTask.Bean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDTaskMemberHolder holder;
        // Recycled rows reuse the holder kept in the view tag, so the child lookups happen only
        // once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_member, null);
            holder = new QDTaskMemberHolder(convertView);
            convertView.setTag(holder);
        } else holder = (QDTaskMemberHolder) convertView.getTag();
        QDTask.Bean bean = dataList.get(position);
        GlideEngine.getInstance().loadUserIcon(context, bean.getId(),
                bean.getName(), bean.getAvatar(), holder.ivIcon);
        holder.tvName.setText(bean.getName());

        // The id match ignores case; the task must have a creator with an id and each bean must
        // have a non-null id, or this line throws.
        if (bean.getId().equalsIgnoreCase(task.getCreator().getId())) {
            //创建人
            if (task.getStatus() == 1) {
                //已经完成
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(R.string.had_completed);
                // Finish times are in seconds and are scaled to milliseconds before formatting,
                // e.g. 90 becomes 90000.
                holder.tvTime.setText(QDDateUtils.longToString(task.getFinishTime() * 1000L, "MM-dd HH:mm"));
            } else {
                //进展中
                holder.tvStatus.setVisibility(View.GONE);
                // Both views are hidden explicitly because a recycled row may still show a
                // previous member's completed state.
                holder.tvTime.setVisibility(View.GONE);
            }
        } else {
            // Members other than the creator use their own status and finish time.
            if (bean.getStatus() == 1) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(R.string.had_completed);
                holder.tvTime.setText(QDDateUtils.longToString(bean.getFinishTime() * 1000L, "MM-dd HH:mm"));
            } else {
                holder.tvStatus.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Held by reference as given, so later changes to the caller's list appear after the next
     * redraw.
     */
    private List<QDTask.Bean> dataList;

    public void setDataList(List<QDTask.Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
