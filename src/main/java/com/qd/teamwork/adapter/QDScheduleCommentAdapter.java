/*
 * Renders comments on a schedule: avatar, name, time, smiley-converted text, and a stack of
 * attachment rows. Attachment rows are built by addAttachView, or taken from viewMap by attachment
 * id, and attached via addView, which first detaches a view from any previous parent. Tapping an
 * attachment opens QDPreviewImgActivity with the file server address joined to the attachment url.
 * The delete icon appears only on the current user's own comments and calls back into the hosting
 * QDScheduleDetailActivity. addData puts new comments first, and deleteData removes by position.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldanix.base.model.QDComment;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.activity.QDScheduleDetailActivity;
import com.qd.teamwork.holder.QDScheduleCommentHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.QDChatSmiley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 日程评论
 */
public class QDScheduleCommentAdapter extends BaseAdapter {
    private Context context;
    private List<QDComment> dataList;
    /**
     * Attachment views keyed by attachment id. When the map has a view for an id, it is reused
     * instead of being inflated again.
     */
    private Map<String, View> viewMap;

    public QDScheduleCommentAdapter(Context context) {
        this.context = context;
        viewMap = new HashMap<>();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        QDScheduleCommentHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_schedule_comment, null);
            holder = new QDScheduleCommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDScheduleCommentHolder) convertView.getTag();
        }
        final QDComment comment = dataList.get(position);
        GlideEngine.getInstance().loadUserIcon(context, comment.getCreator().getId(), comment.getCreator().getName(), comment.getCreator().getAvatar(), holder.ivIcon);
        holder.tvName.setText(comment.getCreator().getName());
        // Creation times are in seconds and are scaled to milliseconds for formatting.
        holder.tvTime.setText(QDDateUtils.longToString(comment.getCreate_time() * 1000L, "MM-dd HH:mm"));
        holder.tvContent.setText(QDChatSmiley.getInstance().strToSmiley(comment.getIntro()));
        // A null and an empty attachment list are handled alike, by hiding the container.
        if (comment.getAttachs() == null || comment.getAttachs().size() == 0) {
            holder.llContainer.setVisibility(View.GONE);
        } else {
            holder.llContainer.setVisibility(View.VISIBLE);
            // The container is cleared first because the holder may still carry the attachment
            // rows of the comment it showed before.
            holder.llContainer.removeAllViews();
            for (QDComment.Bean bean : comment.getAttachs()) {
                if (viewMap.get(bean.getId()) == null) {
                    View view = addAttachView(bean);
                    addView(holder.llContainer, view);
                } else {
                    addView(holder.llContainer, viewMap.get(bean.getId()));
                }
            }
        }
        if (comment.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }
        // The context must be a QDScheduleDetailActivity, or the cast fails when the icon is
        // tapped. The position and comment id are captured at bind time.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QDScheduleDetailActivity) context).showDelDialog(position, comment.getId());
            }
        });
        return convertView;
    }

    /**
     * Builds one attachment row with a top margin of 10dp and its delete icon hidden. The size
     * text comes from QDUtils.changFileSizeToString. The click opens the preview with a
     * one-element list holding the full url.
     */
    private View addAttachView(final QDComment.Bean bean) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, QDUtils.dp2px(context, 10), 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_img, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvName.setText(bean.getName());
        tvSize.setText(QDUtils.changFileSizeToString(bean.getSize()));
        view.findViewById(R.id.iv_del).setVisibility(View.GONE);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QDPreviewImgActivity.class);
                List<String> list = new ArrayList<>(1);
                list.add(QDUtils.getWebFileServer() + bean.getUrl());
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * A View can have only one parent, so a view reused from the map is first removed from
     * wherever it sits before being added here.
     */
    private void addView(LinearLayout parent, View view) {
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        parent.addView(view);
    }

    public void setDataList(List<QDComment> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if none was set, and inserts at the front so the newest comment shows
     * first.
     */
    public void addData(QDComment comment) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Expects a list and a valid position. Callers pass the position captured by the delete click.
     */
    public void deleteData(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }
}
