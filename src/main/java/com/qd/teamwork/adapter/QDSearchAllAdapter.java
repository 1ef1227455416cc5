/*
 * Builds the mixed result list of a local search, where each QDSearchEntity's numeric type picks
 * one of four row layouts: spacer, section title, "find more" link, or a result row with icon,
 * name, subject, time and an optional check mark. The owner supplies rows with setDataList and the
 * search text and selected ids with their setters; the setters take effect on the next redraw,
 * while setDataList and clearData call notifyDataSetChanged. getItemViewType maps the entity type
 * both when inflating and when binding, so a recycled view always matches its Holder. Result rows
 * color the first case-insensitive match of the search text and summarize multi-hit chat history
 * with a count.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDSearchEntity;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.List;

public class QDSearchAllAdapter extends BaseAdapter {
    private Context context;
    private List<QDSearchEntity> dataList;
    /**
     * Starts as an empty string rather than null because getView calls toLowerCase on it without a
     * null check.
     */
    private String searchTxt = "";
    /**
     * Ids whose chat-record rows show a selected check; while this is null, no result row shows a
     * check icon at all.
     */
    private List<String> selectedIdList;

    public QDSearchAllAdapter(Context context) {
        this.context = context;
        searchTxt = "";
    }

    @Override
    public int getCount() {
        if (dataList == null) {
            return 0;
        }

        return dataList.size();
    }

    @Override
    public QDSearchEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 to 3) so ListView recycles each layout
        // only into rows of the same kind.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Entity type 0 is a spacer, 1 a section title, 6 to 9 the four "find more" links, and any
        // other value a result row; for example type 3 falls to default and returns 3.
        int type = dataList.get(position).getType();
        switch (type) {
            case 1:
                return 1;
            case 6:
            case 7:
            case 8:
            case 9:
                return 2;
            case 0:
                return 0;
            default:
                return 3;
        }
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    public void setSelectedIdList(List<String> selectedIdList) {
        this.selectedIdList = selectedIdList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A view is inflated only when there is none to recycle; because convertView comes from a
        // row of the same view type, the stored Holder already has the fields this type needs, and
        // fields the type skips stay null.
        if (convertView == null) {
            holder = new Holder();
            switch (getItemViewType(position)) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_space, null);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_title, null);
                    holder.tvName = convertView.findViewById(R.id.tv_name);
                    convertView.setBackgroundColor(Color.WHITE);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_search_more, null);
                    holder.tvName = convertView.findViewById(R.id.tv_name);
                    break;
                case 3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
                    holder.ivIcon = convertView.findViewById(R.id.iv_icon);
                    holder.tvName = convertView.findViewById(R.id.tv_name);
                    holder.tvSubject = convertView.findViewById(R.id.tv_subject);
                    holder.tvTime = convertView.findViewById(R.id.tv_time);
                    holder.ivLine = convertView.findViewById(R.id.iv_line);
                    holder.ivCheck = convertView.findViewById(R.id.iv_check);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        QDSearchEntity entity = dataList.get(position);

        int type = entity.getType();

        switch (getItemViewType(position)) {
            case 1:
                holder.tvName.setText(entity.getName());
                break;
            case 2:
                // Only types 6 to 9 reach this branch, so exactly one of the four fixed strings is
                // always set.
                if (type == 6) {
                    holder.tvName.setText(R.string.find_more_group);
                } else if (type == 8) {
                    holder.tvName.setText(R.string.find_more_group_chat);
                } else if (type == 9) {
                    holder.tvName.setText(R.string.find_more_person_chat);
                } else if (type == 7) {
                    holder.tvName.setText(R.string.find_more_user);
                }
                break;
            case 3:
                String name = entity.getName();
                // The match is found on lowercased copies, so searching "ab" in "xABy" gives index
                // 1 and colors characters 1 to 2 of the original name.
                int indexName = name.toLowerCase().indexOf(searchTxt.toLowerCase());
                // The name is colored only when the entity has no subject; rows with a subject
                // leave the name plain.
                if (indexName != -1 && TextUtils.isEmpty(entity.getSubject())) {
                    try {
                        SpannableString ss = new SpannableString(name);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5487EE")), indexName, indexName + searchTxt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tvName.setText(ss);
                    } catch (Exception ex) {
                        holder.tvName.setText(name);
                    }
                } else {
                    holder.tvName.setText(name);
                }

                // Types 2 and 4 load a group icon; every other result type loads a user icon keyed
                // by id and name.
                if (type == 2 || type == 4) {
                    //群聊图标
                    GlideEngine.getInstance().loadGroupIcon(context, entity.getIcon(), holder.ivIcon);
                } else {
                    //好友图标
                    GlideEngine.getInstance().loadUserIcon(context, entity.getId(), entity.getName(), entity.getIcon(), holder.ivIcon);
                }

                int count = entity.getCount();

                // A count of 0 or 1 shows the single hit's details; a larger count replaces them
                // with a summary, e.g. 5 is inserted into the more-than-one-chat-history string.
                if (count == 0 || count == 1) {
                    if (TextUtils.isEmpty(entity.getSubject())) {
                        holder.tvSubject.setVisibility(View.GONE);
                    } else {
                        // Chat-record rows (type 3) show the subject as is, without coloring the
                        // match.
                        if (type == 3) {
                            //聊天记录
                            if (TextUtils.isEmpty(entity.getSubject())) {
                                holder.tvSubject.setVisibility(View.GONE);
                            } else {
                                holder.tvSubject.setVisibility(View.VISIBLE);
                                holder.tvSubject.setText(entity.getSubject());
                            }
                        } else {
                            holder.tvSubject.setVisibility(View.VISIBLE);
                            String subject = entity.getSubject();
                            int indexSubject = subject.toLowerCase().indexOf(searchTxt.toLowerCase());
                            if (indexSubject == -1) {
                                holder.tvSubject.setText(subject);
                            } else {
                                // Cut off long leading text so the match stays visible
                                if (indexSubject > 15) {
                                    // Keeps 12 characters before the match: a match at index 20
                                    // drops the first 8 characters and adds "...", so the search
                                    // on the next lines finds it at index 15.
                                    indexSubject = indexSubject - 12;
                                    subject = "..." + subject.substring(indexSubject);
                                }
                                // Searched again because the cut and prefix move the match; when
                                // nothing was cut this gives the same index as before.
                                indexSubject = subject.toLowerCase().indexOf(searchTxt.toLowerCase());
                                try {
                                    SpannableString ss = new SpannableString(subject);
                                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5487EE")), indexSubject, indexSubject + searchTxt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.tvSubject.setText(ss);
                                } catch (Exception ex) {
                                    holder.tvSubject.setText(subject);
                                }
                            }
                        }
                    }
                    // A time of 0 leaves the cell blank, which also clears text from a recycled
                    // row; any other value is divided by 1000 before formatting.
                    long time = entity.getTime();
                    if (time == 0) {
                        holder.tvTime.setText("");
                    } else {
                        //消息时间
                        holder.tvTime.setText(QDDateUtils.getChatMsgTime(context, time / 1000));
                    }

                    // Every branch sets the check's visibility so a recycled view cannot keep a
                    // stale check.
                    if (type == 3 && selectedIdList != null) {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        if (selectedIdList.contains(entity.getId())) {
                            holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
                        } else {
                            holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
                        }
                    } else {
                        holder.ivCheck.setVisibility(View.GONE);
                    }
                } else {
                    // This branch resets subject, time and check explicitly because the view may
                    // come from a single-hit row.
                    holder.tvSubject.setVisibility(View.VISIBLE);
                    holder.tvTime.setText("");
                    holder.ivCheck.setVisibility(View.GONE);
                    holder.tvSubject.setText(String.format(context.getResources().getString(R.string.more_than_one_chat_history), String.valueOf(count)));
                }
                break;
        }
        return convertView;
    }

    public void setDataList(List<QDSearchEntity> dataList) {
        // Keeps the caller's list by reference, so clearData later empties that same list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void clearData() {
        // With no list set there is nothing to clear and no redraw is requested.
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Cache of a row's child views, stored as its tag; only result rows (type 3) fill every field.
     */
    public class Holder {
        TextView tvName;
        TextView tvSubject;
        TextView tvTime;
        ImageView ivIcon;
        ImageView ivLine;
        ImageView ivCheck;
    }

}
