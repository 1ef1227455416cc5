/*
 * Lists file-transfer records in a ListView as two row kinds. A record with an empty MD5 is a
 * section title showing a name and an info string, and the rest are file rows with an icon, a name
 * and a creator, size and time line. getItemViewType decides the kind, and the view type count of
 * 2 makes the ListView return only recycled views of the same kind, so the holder in a row's tag
 * matches its layout.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldanix.base.bean.QDCloudFileTrans;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDCloudHolder;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;

public class QDCloudTransAdapter extends BaseAdapter {

    private Context context;
    private List<QDCloudFileTrans> dataList;

    public QDCloudTransAdapter(Context context) {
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        //0为Title
        return TextUtils.isEmpty(dataList.get(position).getMd5()) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDCloudHolder holder;
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud_title, null);
                // Title rows get a holder with only tvName and tvInfo set, so the title branch
                // below uses no other field.
                holder = new QDCloudHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud, null);
                holder = new QDCloudHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (QDCloudHolder) convertView.getTag();
        }

        QDCloudFileTrans cloud = dataList.get(position);
        if (getItemViewType(position) == 0) {
            holder.tvName.setText(cloud.getName());
            holder.tvInfo.setText(cloud.getInfo());
        } else {
            holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, cloud.getName()));
            holder.tvName.setText(cloud.getName());
            String createName = cloud.getCreateName();
            String size = QDUtils.changFileSizeToString(cloud.getSize());
            // Creation time in seconds becomes milliseconds in long arithmetic, and the info line
            // joins creator, formatted size and time with single spaces.
            String createTime = QDDateUtils.longToString(cloud.getCreateTime() * 1000L, "yy/MM/dd HH:mm");
            holder.tvInfo.setText(createName + " " + size + " " + createTime);
            holder.tvInfo.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Keeps the caller's list and rebinds every row.
     */
    public void setDataList(List<QDCloudFileTrans> dataList) {
        this.dataList = dataList;
        QDCloudTransAdapter.this.notifyDataSetChanged();
    }
}
