/*
 * Backs a ListView of group files, drawing each QDFileModel as a row with a type icon picked from
 * the file name, the name, the uploader, a readable size and a time. The list is stored by
 * reference, and addDataStart and removePosition change it in place, each followed by
 * notifyDataSetChanged.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.model.QDFileModel;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGroupFileHolder;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDGroupFileAdapter extends BaseAdapter {

    private List<QDFileModel> dataList;
    private Context context;

    public QDGroupFileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public QDFileModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGroupFileHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_file, null);
            holder = new QDGroupFileHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupFileHolder) convertView.getTag();
        }

        QDFileModel file = dataList.get(position);
        holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, file.getName()));
        holder.tvName.setText(file.getName());
        holder.tvSenderName.setText(file.getCreateUname());
        holder.tvSize.setText(QDUtils.changFileSizeToString(file.getSize()));
        // createTime is taken as seconds and multiplied into milliseconds; for example, 1600000000
        // becomes 1600000000000. The 1000L literal keeps the product in long arithmetic.
        holder.tvTime.setText(QDDateUtils.getChatMsgTime(context, file.getCreateTime() * 1000L));
        return convertView;
    }

    public void setDataList(List<QDFileModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * New files go to the front, so the newest shows first; a null list is replaced by a fresh one
     * holding only this file.
     */
    public void addDataStart(QDFileModel file) {
        if (dataList == null) {
            dataList = new ArrayList<>();
            dataList.add(file);
        } else {
            dataList.add(0,file);
        }
        notifyDataSetChanged();
    }

    public void removePosition(int position) {
        if (dataList == null) {
            return;
        }
        // Only positions below size are removed; a negative position would still reach
        // List.remove, which throws.
        if (position < dataList.size()) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

}
