/*
 * Lists results of a remote search holding friends or groups, each row with a button to add the
 * person or join the group. setFriendList or setGroupList replaces the whole content, and idList
 * holds the accounts and group ids already added or joined, which decides whether a row's button
 * is active. getView binds each row by its runtime class, then colors the first case-insensitive
 * match of searchTxt in the name it just set. Button taps open QDAddContactActivity, or for groups
 * with an IsRequest of 0 call joinToGroup on the hosting activity.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAddContactActivity;
import com.qd.teamwork.activity.QDSearchRemoteActivity;
import com.qd.teamwork.holder.QDApplicationHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class QDSearchRemoteAdapter extends BaseAdapter {
    /**
     * Holds QDFriend and QDGroup objects, told apart in getView with instanceof.
     */
    private List<Object> dataList;
    private Context context;
    /**
     * Starts as an empty list so contains and addId work before setIdList is called.
     */
    private List<String> idList;
    /**
     * May stay null; coloring is skipped while it is null or empty.
     */
    private String searchTxt;

    public QDSearchRemoteAdapter(Context context) {
        this.context = context;
        idList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if (dataList == null) {
            return 0;
        }

        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDApplicationHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_application, null);
            holder = new QDApplicationHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDApplicationHolder) convertView.getTag();
        }

        Object obj = dataList.get(position);

        if (obj instanceof QDFriend) {
            QDFriend friend = (QDFriend) obj;

            GlideEngine.getInstance().loadUserIcon(context, friend.getAccount(), friend.getName(), friend.getIcon(), holder.ivIcon);

            holder.tvName.setText(friend.getName());

            if (TextUtils.isEmpty(friend.getDepInfo())) {
                holder.tvSubject.setVisibility(View.GONE);
            } else {
                holder.tvSubject.setVisibility(View.VISIBLE);
                // Department paths with three or more parts are shortened to first and last, e.g.
                // "A/B/C/D" shows as "A/D"; one or two parts show unchanged.
                String[] depInfo = friend.getDepInfo().split("/");
                int length = depInfo.length;
                if (length == 1 || length == 2) {
                    holder.tvSubject.setText(friend.getDepInfo());
                } else {
                    holder.tvSubject.setText(depInfo[0] + "/" + depInfo[length - 1]);
                }
            }

            // Active only for an account not yet in idList and not the logged-in user (compared
            // ignoring case); the user's own row gets a blank disabled button, other known
            // accounts show the added label.
            if (!idList.contains(friend.getAccount()) && !friend.getAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                holder.tvFunc.setEnabled(true);
                holder.tvFunc.setBackgroundResource(R.drawable.bg_blue_round_4dp_btn);
                holder.tvFunc.setTextColor(Color.WHITE);
                holder.tvFunc.setText(context.getResources().getString(R.string.search_add_friend));
            } else {
                holder.tvFunc.setEnabled(false);
                // Resource 0 removes the background so a recycled button loses its blue shape.
                holder.tvFunc.setBackgroundResource(0);
                holder.tvFunc.setTextColor(Color.parseColor("#909090"));
                if(friend.getAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())){
                    holder.tvFunc.setText("");
                } else {
                    holder.tvFunc.setText(context.getResources().getString(R.string.str_added));
                }
            }

            // The listener is replaced on every bind so it captures this row's friend, not one
            // from a recycled view; a disabled button does not deliver taps.
            holder.tvFunc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加好友
                    Intent intent = new Intent(context, QDAddContactActivity.class);
                    intent.putExtra("userId", friend.getAccount());
                    intent.putExtra("userName", friend.getName());
                    intent.putExtra("userAvatar", friend.getIcon());
                    context.startActivity(intent);
                }
            });
        } else if (obj instanceof QDGroup) {
            QDGroup group = (QDGroup) obj;

            GlideEngine.getInstance().loadGroupIcon(context, group.getIcon(), holder.ivIcon);

            holder.tvName.setText(group.getName());
            if (TextUtils.isEmpty(group.getDescription())) {
                holder.tvSubject.setVisibility(View.GONE);
            } else {
                //群信息
                holder.tvSubject.setVisibility(View.VISIBLE);
                holder.tvSubject.setText(group.getDescription());
            }
            // Groups are matched by group id; a group already in idList gets a disabled button
            // with the joined label.
            if (idList.contains(group.getId())) {
                holder.tvFunc.setEnabled(false);
                holder.tvFunc.setBackgroundResource(0);
                holder.tvFunc.setTextColor(Color.parseColor("#909090"));
                holder.tvFunc.setText(context.getResources().getString(R.string.search_had_joined));
            } else {
                holder.tvFunc.setEnabled(true);
                holder.tvFunc.setBackgroundResource(R.drawable.bg_blue_round_4dp_btn);
                holder.tvFunc.setTextColor(Color.WHITE);
                holder.tvFunc.setText(context.getResources().getString(R.string.search_add_group));
            }

            // An IsRequest of 0 joins directly through the hosting activity, which requires
            // context to be a QDSearchRemoteActivity; any other value opens QDAddContactActivity
            // with the group's id, name and icon.
            holder.tvFunc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //申请加群
                    if(group.getIsRequest()==0){
                        //直接加入
                        ((QDSearchRemoteActivity) context).joinToGroup(group.getId());
                    } else {
                        //申请
                        Intent intent = new Intent(context, QDAddContactActivity.class);
                        intent.putExtra("userId", group.getId());
                        intent.putExtra("userName", group.getName());
                        intent.putExtra("userAvatar", group.getIcon());
                        // The friend request sends no mode extra, so mode 1 is what sets a group
                        // request apart.
                        intent.putExtra("mode", 1);
                        context.startActivity(intent);
                    }
                }
            });
        }

        // Runs after either branch and reads the name back from tvName, so one block colors both
        // friends and groups.
        if (!TextUtils.isEmpty(searchTxt)) {
            String name = holder.tvName.getText().toString();
            int indexName = name.toLowerCase().indexOf(searchTxt.toLowerCase());
            if (indexName != -1) {
                try {
                    SpannableString ss = new SpannableString(name);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5487EE")), indexName, indexName + searchTxt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvName.setText(ss);
                } catch (Exception ex) {
                    // On a rejected span range the plain name set above stays in place.
                    ex.printStackTrace();
                }
            }
        }

        convertView.setBackgroundColor(Color.WHITE);

        return convertView;
    }

    /**
     * Copies the given groups into the adapter's own list, dropping any friends or groups shown
     * before, then redraws.
     */
    public void setGroupList(List<QDGroup> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setFriendList(List<QDFriend> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setIdList(List<String> list) {
        // Keeps the caller's list itself, so addId later adds to that same list.
        this.idList = list;
    }

    public void addId(String id) {
        // A duplicate id is ignored and causes no redraw; a new id redraws so the matching button
        // switches to its added or joined state.
        if (!idList.contains(id)) {
            idList.add(id);
            notifyDataSetChanged();
        }
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }
}
