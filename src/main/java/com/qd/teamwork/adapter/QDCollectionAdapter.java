/*
 * Shows collected messages in a ListView; each row holds a sender name, a date and a content view
 * built for the message's kind. getContentView builds each content view once per message id, and
 * viewMap keeps it, so later bindings move the cached view into whichever row shows that message
 * instead of rebuilding it. addView does the move and detaches the view from its old parent first,
 * because a view can have only one parent.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.eldanix.base.bean.QDCollectMessage;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDCollectionHolder;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.widget.QDCollectionContentLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDCollectionAdapter extends BaseAdapter {

    private Context context;
    private List<QDCollectMessage> messageList;

    /**
     * Content views keyed by message id and filled on the first bind of each id.
     */
    private Map<String, View> viewMap;

    public QDCollectionAdapter(Context context) {
        this.context = context;
        viewMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public QDCollectMessage getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDCollectionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            holder = new QDCollectionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDCollectionHolder) convertView.getTag();
        }

        QDCollectMessage message = messageList.get(position);
        holder.tvName.setText(message.getSenderName());
        // createDate is in seconds, becomes milliseconds in long arithmetic, and is shown as month
        // and day only.
        holder.tvTime.setText(QDDateUtils.longToString(message.getCreateDate() * 1000L, "MM月dd日"));
        // An unknown message type yields null. That result is not cached, so it is rebuilt on
        // every bind, and the frame is left empty.
        View contentView = viewMap.get(message.getMsgId());
        if (contentView == null) {
            contentView = getContentView(message, position);
            if (contentView != null) {
                viewMap.put(message.getMsgId(), contentView);
                addView(holder.frameLayout, contentView);
            } else {
                holder.frameLayout.removeAllViews();
            }
        } else {
            // A cached view may still sit in another row's frame, and addView takes it from there.
            addView(holder.frameLayout, contentView);
        }

        return convertView;
    }

    /**
     * 根据消息类型，获取内容View
     */
    private View getContentView(QDCollectMessage message, int position) {
        // The type string is first mapped to an index, and the index then picks the factory. A
        // string matching no case leaves -1, which no factory matches, so null is returned;
        // "audio", for example, gives 5 and a voice view. The type string must not be null, since
        // a switch on a null String throws. Each factory receives the row position as it stands
        // when the view is built.
        View view = null;
        int type = -1;
        switch (message.getType()) {
            case "text":
                type = 0;
                break;

            case "image":
                type = 1;
                break;

            case "file":
                type = 2;
                break;

            case "video":
                type = 3;
                break;

            case "location":
                type = 4;
                break;

            case "audio":
                type = 5;
                break;
        }

        switch (type) {
            case 0:
                view = QDCollectionContentLayout.createTextView(context, message, position);
                break;

            case 1:
                view = QDCollectionContentLayout.createImageView(context, message, position);
                break;

            case 2:
                view = QDCollectionContentLayout.createFileView(context, message, position);
                break;

            case 3:
                view = QDCollectionContentLayout.createVideoView(context, message, position);
                break;

            case 4:
                view = QDCollectionContentLayout.createLocationView(context, message, position);
                break;

            case 5:
                view = QDCollectionContentLayout.createVoiceView(context, message, position);
                break;
        }
        return view;
    }

    /**
     * 重用内容View
     */
    private void addView(FrameLayout frameLayout, View view) {
        // Empties the target frame so that it holds only the one content view.
        frameLayout.removeAllViews();
        // addView throws if the view already has a parent. removeAllViews empties that old parent
        // entirely, not just this view.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        frameLayout.addView(view);
    }

    public void setMessageList(List<QDCollectMessage> messageList) {
        this.messageList = messageList;
        QDCollectionAdapter.this.notifyDataSetChanged();
    }

    /**
     * The position must be inside the list.
     */
    public void removePosition(int position) {
        messageList.remove(position);
        QDCollectionAdapter.this.notifyDataSetChanged();
    }
}
