/*
 * Feeds a chat list: it holds the ordered messages plus an index-aligned list of their ids, which
 * is used for de-duplication and position lookup, and turns each message into one of three row
 * layouts. getView picks the sent, received or notice layout, then binds the time header, avatar
 * and name, selection checkbox, the cached content view from viewMap, send status and, in secret
 * mode, a 30-second self-destruct countdown. The add, replace, delete and revoke methods keep
 * messageList and messageIdList aligned by index and then call notifyDataSetChanged. Several paths
 * cast the context to QDChatActivity, so the adapter must be built with that activity.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDChatActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDReadStatusActivity;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.qd.teamwork.holder.QDChatHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.countdownview.CountdownView;
import com.qd.teamwork.widget.QDChatContentLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDChatAdapter extends BaseAdapter {

    /**
     * Used for inflation, resources, starting activities and, through casts, for callbacks into
     * QDChatActivity.
     */
    private Context context;
    private List<QDMessage> messageList;
    /**
     * Holds the id of the message at the same index in messageList; every mutator updates both so
     * an indexOf here is a valid index there.
     */
    private List<String> messageIdList;
    /**
     * Caches each message's content view by message id so it is built once and reattached on later
     * binds; entries are dropped when a message's content must be rebuilt.
     */
    private Map<String, View> viewMap;
    private boolean isSecret;
    /**
     * Keyed by sender account; a non-empty entry replaces the sender name shown in group chats.
     */
    private Map<String, String> nickNameMap;
    /**
     * Keyed by sender account; supplies the avatar URL for group-chat senders.
     */
    private Map<String, String> iconMap;
    /**
     * Avatar of the peer in a one-to-one chat, used for every received message that has no group
     * id.
     */
    private String chatAvatar;
    /**
     * Zero is normal display; any other value shows the selection checkboxes.
     */
    private int mode;
    /**
     * Parallel to selectedMessageList; addSelectedId and removeSelectedId keep the same index in
     * both.
     */
    private List<String> selectedIdList;
    private List<QDMessage> selectedMessageList;

    public QDChatAdapter(Context context) {
        this.context = context;
        this.viewMap = new HashMap<>();
        this.messageList = new ArrayList<>();
        this.messageIdList = new ArrayList<>();
        this.nickNameMap = new HashMap<>();
        this.iconMap = new HashMap<>();
        this.selectedIdList = new ArrayList<>();
        this.selectedMessageList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if (messageList == null) {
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
        // Every row reports id 0, so nothing may rely on row ids.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        QDMessage message = messageList.get(position);
        // Notice and revoked messages share type 2 (the centred notice layout); other messages use
        // their direction, so direction must be 0 (sent) or 1 (received) to stay within the three
        // types.
        if (message.getType().equalsIgnoreCase("notify") || message.getType().equalsIgnoreCase("cancel")) {
            return 2;
        } else {
            return message.getDirection();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final QDChatHolder holder;
        if (convertView == null) {
            // Only a fresh row needs a layout; a recycled convertView already matches this
            // position's view type, because the list recycles per type.
            if (getItemViewType(position) == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_left, null);
            } else if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_right, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_notify, null);
            }
            holder = new QDChatHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDChatHolder) convertView.getTag();
        }
        final QDMessage message = messageList.get(position);
        if (message.getType().equalsIgnoreCase("notify")) {
            bindNotifyMsg(message, holder);
        } else if (message.getType().equalsIgnoreCase("cancel")) {
            bindCancelMsg(message, holder);
        } else {
            bindMsg(message, holder, position);
        }

        // Tapping anywhere on a row collapses the emoji/function panel and the keyboard in the
        // hosting chat activity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QDChatActivity) context).hideSmileAndFucLayout();
                ((QDChatActivity) context).hideSoftInput();
            }
        });

        return convertView;
    }

    //系统消息
    private void bindNotifyMsg(QDMessage message, QDChatHolder holder) {
        // Content may carry JSON; when empty the subject is shown as it is.
        String extData = message.getContent();
        if (TextUtils.isEmpty(extData)) {
            holder.tvTitle.setText(message.getSubject());
        } else {
            JsonElement extElement = QDGson.getGson().fromJson(extData, JsonElement.class);
            if (extElement.isJsonObject()) {
                JsonObject extObj = extElement.getAsJsonObject();
                if (extObj.has("optype")) {
                    String optype = extObj.get("optype").getAsString();
                    // A shake notice reads as a fixed self text when sent, or as the sender name
                    // followed by a fixed suffix when received; other optypes fall back to the
                    // subject.
                    if (optype.equalsIgnoreCase("shake")) {//震动
                        if (message.getDirection() == 0) {
                            holder.tvTitle.setText(R.string.self_send_shake);
                        } else {
                            holder.tvTitle.setText(message.getSenderName() + context.getString(R.string.send_shake));
                        }
                    } else {
                        holder.tvTitle.setText(message.getSubject());
                    }
                } else {
                    holder.tvTitle.setText(message.getSubject());
                }
            }
        }
    }

    //撤回消息
    private void bindCancelMsg(QDMessage message, QDChatHolder holder) {
        // A self-revoked message shows a fixed text; for others the sender name fills the format
        // placeholder.
        if (message.getDirection() == 0) {
            holder.tvTitle.setText(context.getResources().getString(R.string.self_revoke_msg));
        } else {
            String nickName = message.getSenderName();
            holder.tvTitle.setText(String.format(context.getResources().getString(R.string.other_revoke_msg), nickName));
        }
    }

    private void bindMsg(final QDMessage message, final QDChatHolder holder, int position) {

        // The server offset is subtracted from both this and the previous message's time, so the
        // gap check below compares values on the same scale.
        long offsetTime = QDLoginInfo.getInstance().getOffsetTime();
        long createTime = message.getCreateTime() / 1000 - offsetTime;
        holder.tvTime.setText(QDDateUtils.getChatMsgTime(context, createTime));//时间显示
        if (position == 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            long lastTime = messageList.get(position - 1).getCreateTime() / 1000 - offsetTime;
            // The time label is hidden when this message is less than 60000 units after the one
            // above it. For example, values of 500000 and 530000 differ by 30000, so the label is
            // hidden; a gap of 60000 or more shows it.
            if ((createTime - lastTime) < 60 * 1000) {
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
            }
        }
        // Secret chats hide the sender name on received rows and always show the fixed secret
        // avatar instead of the real one.
        if (isSecret) {
            if (message.getDirection() == 1) {
                holder.tvName.setVisibility(View.GONE);
            }
            GlideEngine.getInstance().loadResId(context, R.mipmap.ic_secret_icon, holder.ivIcon);//头像显示
        } else {
            if (message.getDirection() == 0) {//自己
                GlideEngine.getInstance().loadUserIcon(context, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance()
                        .getUserName(), QDLoginInfo.getInstance().getUserIcon(), holder.ivIcon);//头像显示
            } else {//收到的消息
                if (TextUtils.isEmpty(message.getGroupId())) {
                    holder.tvName.setVisibility(View.GONE);
                    // In a one-to-one chat the account "viradmin_sys" gets the built-in system
                    // icon; other peers use chatAvatar.
                    if (message.getSenderAccount().equalsIgnoreCase("viradmin_sys")) {
                        holder.ivIcon.setImageResource(R.mipmap.ic_chat_system);
                    } else {
                        GlideEngine.getInstance().loadUserIcon(context, message.getSenderAccount(), message.getSenderName(), chatAvatar, holder.ivIcon);//头像显示
                    }
                } else {
                    holder.tvName.setVisibility(View.VISIBLE);
                    // In groups, a non-empty nickname from nickNameMap wins over the sender name
                    // carried by the message.
                    if (TextUtils.isEmpty(nickNameMap.get(message.getSenderAccount()))) {
                        holder.tvName.setText(message.getSenderName());
                    } else {
                        holder.tvName.setText(nickNameMap.get(message.getSenderAccount()));
                    }
                    GlideEngine.getInstance().loadUserIcon(context, message.getSenderAccount(), message.getSenderName(), iconMap.get(message.getSenderAccount()), holder.ivIcon);//头像显示
                }
            }
        }

        // Tapping an avatar opens the user's detail page only for received, non-secret messages
        // that do not come from the system account.
        if (!isSecret && message.getDirection() == 1 && !message.getSenderAccount().equalsIgnoreCase("viradmin_sys")) {
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While the group activity reports isShowWssyBtns, avatar taps are ignored.
                    if (context instanceof QDGroupChatActivity && ((QDGroupChatActivity) context).isShowWssyBtns()) {
                        return;
                    }
                    Intent intent = new Intent(context, QDUserDetailActivity.class);
                    intent.putExtra("userId", message.getSenderAccount());
                    context.startActivity(intent);

                }
            });
        }

        if (!TextUtils.isEmpty(message.getGroupId()) && message.getDirection() == 1) {
            // Long-pressing a group sender's avatar mentions that member, using the name currently
            // shown in tvName, so a nickname applies when one is set.
            holder.ivIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((QDChatActivity) context).atMember(message.getSenderAccount(), holder.tvName.getText().toString());
                    return true;
                }
            });
        }

        if (mode == 0) {//普通模式
            holder.ivCheck.setVisibility(View.GONE);
        } else {//选择模式
            holder.ivCheck.setVisibility(View.VISIBLE);
            // In selection mode the checkbox state comes from selectedIdList, so it is correct
            // again after the row is recycled.
            if (selectedIdList.contains(message.getMsgId())) {
                holder.ivCheck.setSelected(true);
            } else {
                holder.ivCheck.setSelected(false);
            }
        }
        // Toggles this message in both selection lists and redraws every row so the checkboxes
        // match.
        holder.ivCheck.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String msgId = message.getMsgId();
                if (selectedIdList.contains(msgId)) {
                    removeSelectedId(msgId);
                } else {
                    addSelectedId(message);
                }
                QDChatAdapter.this.notifyDataSetChanged();
            }
        });


        String msgId = message.getMsgId();

        // The content view is reused from viewMap when present; otherwise it is built and cached.
        // A null result from getContentView for an unknown type is neither cached nor attached.
        View contentView = viewMap.get(msgId);

        if (contentView == null) {
            contentView = getContentView(message);
            if (contentView != null) {
                viewMap.put(msgId, contentView);
                addView(holder.containerLayout, contentView);
            }
        } else {
            addView(holder.containerLayout, contentView);
        }

        // Runs after the cache lookup because showPopup only acts on messages whose content view
        // is in viewMap.
        showPopup(message);//长按弹框显示

        if (message.getDirection() == 0) {

            // Send status applies only to sent messages, which are the only rows with the loading,
            // failed and status views in use.
            updateStatus(message, holder);

            // File status 2 overrides the send status and shows the failed icon even when the
            // message itself was delivered.
            if (message.getFileStatus() == 2) {
                AnimationDrawable anim = (AnimationDrawable) holder.ivLoading.getBackground();
                holder.ivLoading.setVisibility(View.GONE);
                holder.ivFailed.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.GONE);
                anim.stop();
            }

            // Tapping the failed icon asks the activity to resend the message, but not in secret
            // chats.
            holder.ivFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSecret) {
                        ((QDChatActivity) context).resendMessage(message);
                    }
                }
            });
        }

        // The countdown is hidden on every bind so recycled rows do not keep it; setTimerText
        // shows it again only for messages whose timer is running.
        holder.countdownView.setVisibility(View.GONE);
        holder.tvUnit.setVisibility(View.GONE);
        if (isSecret) {
            // When any countdown ends, deleteMessage sweeps the whole list for timed-out messages,
            // not just this one.
            holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    deleteMessage();//删除超时的消息
                }
            });
            setTimerText(holder.countdownView, holder.tvUnit, message);
        }

    }

    /**
     * The countdown starts once a sent message is read (status 3) or a received message is marked
     * read. Its start time is extData1 divided by 1000, compared with currentTimeMillis.
     */
    private void setTimerText(CountdownView countdownView, TextView tvUnit, QDMessage message) {

        int direction = message.getDirection();

        long currentTime = System.currentTimeMillis();
        if (direction == 0 && message.getStatus() == 3) {

            countdownView.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);

            // If no read time is stored for a read sent message, the creation time minus the
            // server offset is used instead.
            long readTime = QDStringUtil.strToLong(message.getExtData1()) / 1000;
            if (readTime == 0) {
                long offsetTime = QDLoginInfo.getInstance().getOffsetTime();
                readTime = message.getCreateTime() / 1000 - offsetTime;
            }

            // Seconds left from a 30-second budget. For example, 12000 elapsed gives 30 - 12 = 18,
            // so the countdown runs 18000; 31000 elapsed gives -1.
            int timer = (int) (30 - (currentTime - readTime) / 1000);

            countdownView.start(timer * 1000);
            // An already expired timer triggers the deletion sweep right away instead of waiting
            // for the end callback.
            if (timer <= 0) {
                deleteMessage();//删除超时的消息
            }

        } else if (direction == 1 && message.getIsRead() == 1) {

            countdownView.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);

            long readTime = QDStringUtil.strToLong(message.getExtData1()) / 1000;
            int timer = (int) (30 - (currentTime - readTime) / 1000);
            countdownView.start(timer * 1000);

            if (timer <= 0) {
                deleteMessage();//删除超时的消息
            }

        }
    }

    /**
     * Repeats the timer arithmetic of setTimerText without touching views, so deleteMessage can
     * test any message, including ones not on screen.
     */
    private boolean isTimeOut(QDMessage message) {
        int direction = message.getDirection();
        long currentTime = System.currentTimeMillis();
        if (direction == 0 && message.getStatus() == 3) {

            long readTime = QDStringUtil.strToLong(message.getExtData1()) / 1000;
            if (readTime == 0) {
                long offsetTime = QDLoginInfo.getInstance().getOffsetTime();
                readTime = message.getCreateTime() / 1000 - offsetTime;
            }

            // Integer division truncates, so the message expires once 30 whole seconds have
            // elapsed (timer 0).
            int timer = (int) (30 - (currentTime - readTime) / 1000);

            if (timer <= 0) {
                return true;
            }

        } else if (direction == 1 && message.getIsRead() == 1) {

            long readTime = QDStringUtil.strToLong(message.getExtData1()) / 1000;
            int timer = (int) (30 - (currentTime - readTime) / 1000);
            if (timer <= 0) {
                return true;
            }
        }
        return false;
    }

    private void updateStatus(final QDMessage message, QDChatHolder holder) {

        // The loading view's background must be an AnimationDrawable or this cast throws.
        AnimationDrawable anim = (AnimationDrawable) holder.ivLoading.getBackground();

        switch (message.getStatus()) {
            // Status 0 is sending: only the spinning loading indicator shows.
            case 0:
                holder.ivLoading.setVisibility(View.VISIBLE);
                holder.ivFailed.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
                anim.start();
                break;
            // Status 1 prepares the status label: an unread text in one-to-one chats, or a
            // read-status text in groups that opens QDReadStatusActivity with this message when
            // tapped.
            case 1:
                holder.ivLoading.setVisibility(View.GONE);
                holder.ivFailed.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(Color.parseColor("#6A99F9"));
                anim.stop();
                if (TextUtils.isEmpty(message.getGroupId())) {
                    holder.tvStatus.setText(R.string.msg_unread);
                } else {

                    holder.tvStatus.setText(R.string.read_status);
                    holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QDReadStatusActivity.class);
                            intent.putExtra("message", message);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Status 3 is read: the label text and grey colour are set, and the indicators are
            // stopped.
            case 3:
                holder.ivLoading.setVisibility(View.GONE);
                holder.ivFailed.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
                holder.tvStatus.setText(R.string.msg_read);
                holder.tvStatus.setTextColor(Color.parseColor("#909090"));
                anim.stop();
                break;
            // Status 2 shows the failed icon, which bindMsg wires to resend.
            case 2:
                holder.ivLoading.setVisibility(View.GONE);
                holder.ivFailed.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.GONE);
                anim.stop();
                break;
            // Any other status hides all indicators and stops the animation.
            default:
                holder.ivFailed.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
                holder.ivLoading.setVisibility(View.GONE);
                anim.stop();
                break;
        }

    }

    private View getContentView(QDMessage message) {
        View contentView = null;
        switch (message.getType()) {
            case "text":
                // A text message with flag 4 is drawn as a sign view, the same builder used for
                // "confirmed" messages.
                if (message.getFlag() == 4) {
                    contentView = QDChatContentLayout.createSignView(context, message);
                } else {
                    contentView = QDChatContentLayout.createTextView(context, message);
                }
                break;
            case "audio":
                contentView = QDChatContentLayout.createVoiceView(context, message);
                break;
            case "image":
                contentView = QDChatContentLayout.createImageView(context, message);
                break;
            case "video":
                contentView = QDChatContentLayout.createVideoView(context, message);
                break;
            case "location":
                contentView = QDChatContentLayout.createLocationView(context, message);
                break;
            case "file":
                contentView = QDChatContentLayout.createFileView(context, message);
                break;
            case "confirmed":
                contentView = QDChatContentLayout.createSignView(context, message);
                break;
            // Network audio and video calls share one view builder.
            case "netaudio":
            case "netvideo":
                contentView = QDChatContentLayout.createNetAvMessage(context, message);
                break;
            case "custom":
                contentView = QDChatContentLayout.createCustomView(context, message);
                break;
            case "formview":
                contentView = QDChatContentLayout.createFormView(context, message);
                break;
            case "mergeforward":
                contentView = QDChatContentLayout.createMergeView(context, message);
                break;
            // Any other type yields null, which leaves the message without cached content.
            default:
                break;
        }
        return contentView;
    }

    private void showPopup(QDMessage message) {
        // Popups are attached only to cached, non-null content views, so this must run after
        // bindMsg has filled viewMap.
        if (!viewMap.containsKey(message.getMsgId())) {
            return;
        }
        if (viewMap.get(message.getMsgId()) == null) {
            return;
        }
        switch (message.getType()) {
            case "text":
                if (message.getFlag() == 4) {
                    QDChatContentLayout.showPopupWindow(context, viewMap.get(message.getMsgId()), message);
                } else {
                    // Plain text anchors its popup on the inner tv_content child; the boolean
                    // argument is passed only for this case.
                    QDChatContentLayout.showPopupWindow(context, viewMap.get(message.getMsgId()).findViewById(R.id.tv_content), message, true);
                }
                break;
            case "location":
            case "audio":
            case "video":
            case "file":
            case "image":
            case "confirmed":
            case "mergeforward":
                QDChatContentLayout.showPopupWindow(context, viewMap.get(message.getMsgId()), message);
                break;

            case "custom":
                // For custom messages the type field of the extData JSON decides: only
                // "personcard" and "grouppoptip" get a popup.
                JsonObject extObj = QDGson.getGson().fromJson(message.getExtData(), JsonObject.class);
                if (extObj.get("type").getAsString().equalsIgnoreCase("personcard") || extObj.get("type").getAsString().equalsIgnoreCase("grouppoptip")) {
                    QDChatContentLayout.showPopupWindow(context, viewMap.get(message.getMsgId()), message);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Sweeps all messages with isTimeOut, drops the expired ids from messageIdList at once,
     * deletes timed-out rows from the database, and then rebuilds the adapter from the survivors.
     */
    public void deleteMessage() {

        if (messageList == null || messageList.size() == 0) {
            return;
        }

        final List<QDMessage> msgList = new ArrayList<>();
        for (QDMessage message : messageList) {
            if (!isTimeOut(message)) {
                msgList.add(message);
            } else {
                messageIdList.remove(message.getMsgId());
            }
        }

        QDMessageDao.getInstance().deleteMessageTimeOut();

        // The rebuild is posted 300 ms later on a Handler bound to the calling thread's Looper, so
        // this must be called from a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMessageList(msgList);
                QDChatAdapter.this.notifyDataSetChanged();
            }
        }, 300);

    }

    /**
     * A cached content view may still sit in another row's container. It is detached from that old
     * parent before being added here, since a view can have only one parent.
     */
    private void addView(FrameLayout layout, View contentView) {
        layout.removeAllViews();
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        layout.addView(contentView);
    }

    /**
     * Replaces the contents of the existing lists rather than the list objects, keeping the first
     * occurrence of each id. For example, ids [a, b, a] become [a, b].
     */
    public void setMessageList(List<QDMessage> messageList) {

        this.messageList.clear();
        this.messageIdList.clear();

        for (QDMessage msg : messageList) {
            String msgId = msg.getMsgId();
            if (!messageIdList.contains(msgId)) {
                messageIdList.add(msgId);
                this.messageList.add(msg);
            }
        }

        notifyDataSetChanged();
    }

    public List<QDMessage> getMessageList() {
        return messageList;
    }

    /**
     * Appends a non-null message with a new id; duplicates are ignored and cause no redraw.
     */
    public void addMessage(QDMessage msg) {
        if (msg != null && !messageIdList.contains(msg.getMsgId())) {
            messageIdList.add(msg.getMsgId());
            messageList.add(msg);
            notifyDataSetChanged();
        }
    }

    /**
     * Each new message is inserted at index 0, so input [a, b, c] ends up as c, b, a ahead of the
     * existing messages.
     */
    public void addMessageListFirst(List<QDMessage> msgList) {
        if (msgList.size() == 0) {
            return;
        }
        for (QDMessage msg : msgList) {
            if (!messageIdList.contains(msg.getMsgId())) {
                messageIdList.add(0, msg.getMsgId());
                messageList.add(0, msg);
            }
        }
        notifyDataSetChanged();

    }

    public void addMessageList(List<QDMessage> msgList) {

        for (QDMessage msg : msgList) {
            if (!messageIdList.contains(msg.getMsgId())) {
                messageIdList.add(msg.getMsgId());
                this.messageList.add(msg);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Marks each new secret message as read and stores the current time times 1000 in extData1.
     * setTimerText divides that by 1000 again, so its 30-second countdown starts from insertion.
     */
    public void addSecretMessageList(List<QDMessage> msgList) {

        for (QDMessage msg : msgList) {
            if (!messageIdList.contains(msg.getMsgId())) {
                messageIdList.add(msg.getMsgId());
                msg.setIsRead(1);
                long currentTime = System.currentTimeMillis() * 1000;
                msg.setExtData1(String.valueOf(currentTime));
                this.messageList.add(msg);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the message in place at the index of its id. The id list is untouched and viewMap
     * keeps its cached view, so an unknown id does nothing.
     */
    public void replaceMessage(QDMessage msg) {
        String msgId = msg.getMsgId();
        int index = messageIdList.indexOf(msgId);
        if (index != -1) {
            messageList.remove(index);
            messageList.add(index, msg);
            notifyDataSetChanged();
        }
    }

    /**
     * Turns the message into a confirmed one and drops its cached view so getView builds a sign
     * view on the next bind.
     */
    public void replaceMessageToConfirmed(String msgId) {
        int index = messageIdList.indexOf(msgId);
        if (index != -1) {
            QDMessage message = messageList.get(index);
            message.setType("confirmed");
            message.setFlag(0);
            messageList.remove(index);
            messageList.add(index, message);

            viewMap.remove(msgId);

            notifyDataSetChanged();
        }
    }

    public void clearData() {
        messageList.clear();
        messageIdList.clear();
        notifyDataSetChanged();
    }

    /**
     * The matching index is removed from both lists so they stay aligned.
     */
    public void deleteMessage(String msgId) {
        if (messageIdList.contains(msgId)) {
            int index = messageIdList.indexOf(msgId);
            messageIdList.remove(index);
            messageList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every selected id found in the message lists and updates the session subject: empty
     * when no messages remain, otherwise the subject of the new last message.
     */
    public void deleteSelectId() {

        if (selectedIdList.size() == 0) {
            return;
        }

        for (String msgId : selectedIdList) {
            int index = messageIdList.indexOf(msgId);
            if (index != -1) {
                messageIdList.remove(index);
                messageList.remove(index);
            }
        }

        if (messageList.size() == 0) {
            ((QDChatActivity) context).updateSessionSubject("");
        } else {
            // Both lists have the same length, so messageIdList.size() - 1 is the last index of
            // messageList.
            QDMessage lastMessage = messageList.get(messageIdList.size() - 1);
            ((QDChatActivity) context).updateSessionSubject(lastMessage.getSubject());
        }

        notifyDataSetChanged();
    }

    /**
     * When the C_FLAG_CANCEL_NOT_STORAGE flag matches and isRevoked is false, the message is
     * removed from the lists and the database. Otherwise it becomes type "cancel", which
     * getItemViewType maps to the notice layout.
     */
    public void revokeMessage(String msgId, boolean isRevoked) {

        boolean flag = false;

        if (messageIdList.contains(msgId)) {
            int index = messageIdList.indexOf(msgId);
            if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_CANCEL_NOT_STORAGE) && !isRevoked) {
                messageIdList.remove(index);
                messageList.remove(index);
                QDMessageDao.getInstance().deleteMessageByMsgId(msgId);
            } else {
                QDMessage revokedMessage = messageList.get(index);
                revokedMessage.setType("cancel");
            }
            flag = true;
        }

        // Messages that point at the revoked one through sourceMsgId have their extData cleared
        // and their cached views dropped, so they are rebuilt without the referenced content.
        int size = messageList.size();
        for (int i = 0; i < size; i++) {
            QDMessage message = messageList.get(i);
            if (TextUtils.equals(message.getSourceMsgId(), msgId)) {
                message.setExtData("");
                messageList.set(i, message);
                viewMap.remove(message.getMsgId());
                flag = true;
            }
        }

        // Redraws only if the revoked message or a message referring to it was found.
        if (flag) {
            notifyDataSetChanged();
        }

    }

    /**
     * Set before binding, because bindMsg reads it for avatars, names, resend and countdowns.
     */
    public void setSecret(boolean flag) {
        isSecret = flag;
    }

    public void setChatAvatar(String chatAvatar) {
        this.chatAvatar = chatAvatar;
    }

    /**
     * Stores the caller's map itself; later changes made to it by the caller show up on the next
     * bind.
     */
    public void setNickNameMap(Map<String, String> map) {
        this.nickNameMap = map;
    }

    public void setIconMap(Map<String, String> map) {
        this.iconMap = map;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public List<String> getSelectedIdList() {
        return selectedIdList;
    }

    /**
     * Replaces only the id list; selectedMessageList is left as it is.
     */
    public void setSelectedIdList(List<String> list) {
        this.selectedIdList = list;
    }

    public void addSelectedId(QDMessage message) {
        selectedIdList.add(message.getMsgId());
        selectedMessageList.add(message);
    }

    /**
     * Looks up the index in the id list and removes the same index from the message list, which
     * relies on both lists being filled together through addSelectedId.
     */
    public void removeSelectedId(String msgId) {
        int index = selectedIdList.indexOf(msgId);
        if (index != -1) {
            selectedIdList.remove(index);
            selectedMessageList.remove(index);
        }
    }

    public List<QDMessage> getSelectedMessageList() {
        return selectedMessageList;
    }

}
