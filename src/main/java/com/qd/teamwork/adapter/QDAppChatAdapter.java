/*
 * Shows a chat-style feed of app messages, each QDMessage's ext data parsed into a QDAppItem drawn
 * as header rows, body rows, a divider and an optional footer or row of buttons. Messages are kept
 * in messageList with a parallel messageIdList, and setMessageList, addMessageList and
 * addMessageListFirst update both together before refreshing. Tapping a row whose item has a
 * target reports the visit to the hosting QDAppChatActivity and opens the target URL.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAppChatActivity;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.entity.QDAppItem.LabelBean;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.round.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class QDAppChatAdapter extends BaseAdapter {
    private Context context;
    /**
     * Ids of the messages in messageList, checked with contains, a linear scan per lookup.
     */
    private List<String> messageIdList;
    private List<QDMessage> messageList;

    public QDAppChatAdapter(Context context){
        this.context = context;
        this.messageIdList = new ArrayList<String>();
        this.messageList = new ArrayList<QDMessage>();
    }

    /**
     * Empties and refills the existing lists rather than replacing them, keeping the first message
     * for each id; e.g. ids [a, b, a] leave two rows, a then b.
     */
    public void setMessageList(List<QDMessage> messageList) {
        this.messageList.clear();
        this.messageIdList.clear();
        for (QDMessage msg:messageList) {
            String msgId = msg.getMsgId();
            if (!messageIdList.contains(msgId)){
                messageIdList.add(msgId);
                this.messageList.add(msg);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, skipping any id already shown or repeated earlier in the same batch.
     */
    public void addMessageList(List<QDMessage> messageList) {
        for (QDMessage msg:messageList) {
            if (!messageIdList.contains(msg.getMsgId())){
                messageIdList.add(msg.getMsgId());
                this.messageList.add(msg);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (messageList == null){
            return 0;
        }
        return messageList.size();
    }


    @Override
    public QDMessage getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_chat, null);
            holder = new Holder();
            holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            holder.llFooter = (LinearLayout) convertView.findViewById(R.id.ll_footer);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        final QDMessage msg = messageList.get(position);
        long offsetTime = QDLoginInfo.getInstance().getOffsetTime();
        // The creation time is divided by 1000 and the login offset subtracted; e.g. 1700000000000
        // with an offset of 20 gives 1699999980.
        long time = msg.getCreateTime()/1000 - offsetTime;
        holder.tvTime.setText(QDDateUtils.getChatMsgTime(context,time));
        final QDAppItem item = QDGson.getGson().fromJson(msg.getExtData(),QDAppItem.class);
        List<QDAppItem.LabelBean> header = item.getHeader();
        List<QDAppItem.LabelBean> body = item.getBody();

        // Recycled rows keep the previous message's children, so both containers are emptied
        // before drawing; header rows then get the darker default color and body rows the gray
        // one.
        if (holder.llContainer.getChildCount() != 0){
            holder.llContainer.removeAllViews();
        }
        for (LabelBean bean:header) {
            holder.llContainer.addView(createTextView(bean,true));
        }
        for (LabelBean bean:body) {
            holder.llContainer.addView(createTextView(bean,false));
        }

        // 底部
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QDUtils.dp2px(context, 1));
        // The divider is added to every row, 1dp tall with a 10dp top margin, but only takes the
        // line color when a footer or action exists; otherwise it stays an uncolored gap.
        params.setMargins(0, QDUtils.dp2px(context, 10), 0, 0);
        View line = new View(context);
        line.setLayoutParams(params);
        holder.llContainer.addView(line);

        LabelBean footer = item.getFooter();
        QDAppItem.ActionBean action = item.getAction();
        if (holder.llFooter.getChildCount() != 0){
            holder.llFooter.removeAllViews();
        }
        if(footer != null || action != null){
            line.setBackgroundColor(context.getResources().getColor(R.color.colorLine));
        }
        // A footer takes precedence over an action; action buttons are drawn only when the
        // action's value is empty.
        if (footer != null){
            View textView = createTextView(footer, false);
            textView.setPadding(0, QDUtils.dp2px(context, 10), 0, QDUtils.dp2px(context, 10));
            holder.llFooter.addView(textView);
        }else if(action != null && TextUtils.isEmpty(action.getValue())){
            // Width 0 with weight 1 splits the footer evenly, so three buttons each take a third;
            // the same params object is shared by all buttons.
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            List<LabelBean> btns = action.getBtns();
            for (LabelBean labelBean:btns) {
                // The cast holds only for button entries without an image, since createTextView
                // returns a RoundedImageView for those.
                TextView tv = (TextView) createTextView(labelBean, false);
                tv.setLayoutParams(btnParams);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, QDUtils.dp2px(context, 10), 0, QDUtils.dp2px(context, 10));
                holder.llFooter.addView(tv);
            }
        }

        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps on items without a target are ignored; otherwise the context is cast to
                // QDAppChatActivity, so this adapter must be built with that activity.
                if (item.getTarget() == null){
                    return;
                }
                // 上报小程序点击
                ((QDAppChatActivity)context).reportAppVisit();
                // 跳转小程序或H5
                QDUtils.toWebActivity(context,item.getTarget().getUrl());
            }
       });

        return convertView;
    }

    /**
     * Follows the same image-first rule and s/m/l mapping to 12/14/16 sp as other label rows;
     * header only chooses the fallback color when the entry has none.
     */
    private View createTextView(QDAppItem.LabelBean bean, boolean header) {
        // image
        if (!TextUtils.isEmpty(bean.getImage())){
            RoundedImageView iv = new RoundedImageView(context);
            iv.setCornerRadius(QDUtils.dp2px(context,5));
            GlideEngine.getInstance().loadWithUrl(context, bean.getImage(), iv);
            return iv;
        }

        String title = bean.getLabel();
        String content = bean.getTitle();
        String message;
        if (!TextUtils.isEmpty(title)){
            message = title + "    " + content;
        }else {
            message = content;
        }

        TextView textView = new TextView(context);
        textView.setPadding(0, QDUtils.dp2px(context, 5), 0, 0);
        textView.setText(message);
        if (!TextUtils.isEmpty(bean.getColor())){
            textView.setTextColor(Color.parseColor(bean.getColor()));
        }else {
            if (header){
                textView.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            }else {
                textView.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            }
        }
        if (TextUtils.isEmpty(bean.getSize()) || bean.getSize().equalsIgnoreCase("m")){
            textView.setTextSize(14);
        }else if(bean.getSize().equalsIgnoreCase("s")){
            textView.setTextSize(12);
        }else if(bean.getSize().equalsIgnoreCase("l")){
            textView.setTextSize(16);
        }
        return textView;
    }

    /**
     * Each message is inserted at index 0 in turn, so a batch [a, b] ends up as b, a above the
     * existing rows; their ids are recorded so later addMessageList calls skip them. An empty
     * batch returns without a refresh.
     */
    public void addMessageListFirst(List<QDMessage> messageList) {
        if (messageList.size() == 0){
            return;
        }
        for (QDMessage msg:messageList) {
            messageIdList.add(msg.getMsgId());
            this.messageList.add(0,msg);
        }
        notifyDataSetChanged();
    }

    /**
     * View lookups cached on each row's tag by getView.
     */
    public class Holder{
        LinearLayout llContainer;
        LinearLayout llFooter;
        TextView tvTime;
    }

}
