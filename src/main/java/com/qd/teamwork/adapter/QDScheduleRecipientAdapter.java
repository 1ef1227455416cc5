/*
 * Shows schedule participants as rows with avatar and name, reusing the contact row layout and
 * QDGroupMemberHolder. It has no selection state. The list is replaced as a whole through
 * setDataList, and a null list shows no rows.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.model.QDSchedule;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.List;

/*
 *日程参会人适配器
 */
public class QDScheduleRecipientAdapter extends BaseAdapter {
    private Context context;
    private List<QDSchedule.Bean> dataList;

    public QDScheduleRecipientAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGroupMemberHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            holder = new QDGroupMemberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupMemberHolder) convertView.getTag();
        }
        QDSchedule.Bean bean = dataList.get(position);
        GlideEngine.getInstance().loadUserIcon(context, bean.getId(), bean.getName(), bean.getAvatar(), holder.ivIcon);
        holder.tvName.setText(bean.getName());
        // The background is set on every bind because the row layout is shared with other lists
        // that may change it.
        convertView.setBackgroundColor(0xFFFFFFFF);
        return convertView;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setDataList(List<QDSchedule.Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
