/*
 * Backs a ListView of groups in which an entry with an empty id is drawn as a section title and
 * any other entry as a group row with a name and icon. getItemViewType decides both which layout
 * getView inflates and whether an icon is loaded. The list passed to setGroupList is kept by
 * reference, and addGroup, removeGroup and clearData change that same list before calling
 * notifyDataSetChanged so the view redraws.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.eldanix.base.bean.QDGroup;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGroupHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class QDGroupAdapter extends BaseAdapter {

    private List<QDGroup> groupList;
    private Context context;

    public QDGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two types match the two values getItemViewType returns; ListView hands a recycled
        // convertView only to rows of the same type, so a title layout is never rebound as a group
        // row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty id marks a title row (type 0); for example, a group with id "" gets
        // item_group_title and no icon.
        if (TextUtils.isEmpty(groupList.get(position).getId())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public QDGroup getItem(int position) {
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGroupHolder holder;
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group_title, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group, null);
            }
            holder = new QDGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupHolder) convertView.getTag();
        }

        QDGroup group = groupList.get(position);
        holder.tvName.setText(group.getName());
        if (getItemViewType(position) != 0) {
            // When the stored area code equals this fixed value, a fixed icon from QDBitmapUtils
            // is shown instead of the group's own icon.
            if ("350525".equals(GlobalVariable.getAuthcodeAreaCode())) {
                QDBitmapUtils.getInstance().loadYCIcon(context, holder.ivIcon);
            } else {
                GlideEngine.getInstance().loadGroupIcon(context, group.getIcon(), holder.ivIcon);
            }
        }
        return convertView;
    }

    /**
     * Keeps the caller's list itself, so later addGroup, removeGroup and clearData calls also
     * change the caller's copy.
     */
    public void setGroupList(List<QDGroup> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * 移除群组
     *
     * @param groupId
     */
    public void removeGroup(String groupId) {
        if (groupList == null) {
            return;
        }
        // Only the first entry whose id equals groupId is removed; a null groupId or no match
        // leaves the list and the view unchanged.
        int pos = -1;
        for (int i = 0; i < groupList.size(); i++) {
            if (groupId != null && groupId.equals(groupList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            groupList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加群组
     *
     * @param group
     */
    public void addGroup(int index, QDGroup group) {
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        // index must lie in 0..size or List.add throws IndexOutOfBoundsException; on a newly
        // created list only index 0 works.
        groupList.add(index, group);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (groupList != null) {
            groupList.clear();
            notifyDataSetChanged();
        }
    }

}
