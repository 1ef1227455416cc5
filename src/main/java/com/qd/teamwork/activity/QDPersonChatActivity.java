/*
 * Shows a one-to-one chat screen on top of QDChatActivity, filling in the fields and views that
 * class provides. onCreate resolves the peer's title, avatar and user record from local DAOs. It
 * then picks one of four layouts (system account, own PC, unknown user, known user), loads and
 * marks messages read, and registers a broadcast receiver, message and user-info callbacks and a
 * status subscription. Incoming messages, read receipts, typing signals, revocations and user-info
 * replies then come through the callback methods and update the shared adapter. onDestroy removes
 * the receiver and both callbacks added in onCreate.
 */
package com.qd.teamwork.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDUserInfoCallBack;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDChatAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QDPersonChatActivity extends QDChatActivity implements QDMessageCallBack, QDUserInfoCallBack {

    /**
     * isSystem is set when the chat id equals the fixed system id, ignoring case. isToPc is set
     * when the chat id equals the logged-in user's own id.
     */
    private boolean isSystem, isToPc;

    /**
     * Comes from the local user table or a later onGetUserInfo reply; while null, the status text,
     * settings button and input bar stay hidden.
     */
    private QDUser user;
    private QDFriend friend;
    /**
     * Created only when isSystem is false; onCmdMessageRead checks isSystem before using it, so it
     * is not touched while null.
     */
    private Handler handler;
    /**
     * Keeps the receiver from being registered or unregistered twice.
     */
    private boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.isSystem = chatId.equalsIgnoreCase("viradmin_sys");
        this.isToPc = chatId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId());
        friend = QDFriendDao.getInstance().getFriendByAccount(chatId);
        // A non-empty friend nickname that differs from the passed name, ignoring case, replaces
        // the title.
        if(friend != null && !friend.getNickName().isEmpty() && !friend.getNickName().equalsIgnoreCase(chatName)){
            chatName = friend.getNickName();
            tvTitleName.setText(chatName);
        }
        // The system account skips the user lookup; a user missing locally is requested from the
        // server, and the reply arrives in onGetUserInfo.
        if (!isSystem) {
            handler = new Handler();
            user = QDUserDao.getInstance().getUserById(chatId);
            if (user != null) {
                // A changed avatar is also written to the session so the session list shows the
                // same icon.
                if (!TextUtils.equals(chatAvatar, user.getAvatar())) {
                    chatAvatar = user.getAvatar();
                    QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
                }
            } else {
                QDClient.getInstance().getUserInfo(chatId);
            }
        }
        tvTitleName.setText(chatName);
        tvTitleName.setVisibility(View.VISIBLE);

        adapter = new QDChatAdapter(context);
        adapter.setChatAvatar(chatAvatar);
        lvList.setAdapter(adapter);

        //针对不同类型处理不同逻辑
        if (isSystem) {
            tvTitleStatus.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
        } else if (isToPc) {
            tvTitleStatus.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            // The self PC chat keeps its input bar and overrides the title set above with a string
            // resource.
            tvTitleName.setText(R.string.self_pc);
        } else if (user == null) {
            // Until the user record is known the chat is read-only; onGetUserInfo shows these
            // views once it arrives.
            tvTitleStatus.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
        } else {
            tvTitleStatus.setVisibility(View.VISIBLE);
            tvTitleStatus.setText(QDUtils.getUserStatus(context, chatId));
            ivTitleRight.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
        }

        //获取消息
        List<QDMessage> messageList;
        if (isToPc) {
            messageList = QDMessageDao.getInstance().getMessageBySelfPc();
        } else {
            // With a target time, loads up to 5 messages before it plus the later ones, placing
            // the earlier part first.
            if (messageTime != -1) {
                messageList = new ArrayList<>();
                List<QDMessage> upList = QDMessageDao.getInstance().loadMoreMessageWithAccountBeforeTime(chatId, messageTime, 5);
                List<QDMessage> downList = QDMessageDao.getInstance().loadMoreMessageWithAccountAfterTime(chatId, messageTime, -1);
                messageList.addAll(upList);
                messageList.addAll(downList);
                // For example, 5 earlier messages give selection 5, the index of the first message
                // after the target time.
                selection = upList.size();
            } else {
                messageList = QDMessageDao.getInstance().getMessagesByAccount(chatId);
            }
        }
        adapter.setMessageList(messageList);
        //已读回执
        setMsgRead(messageList);

        //设置监听
        setListener();
        //注册新消息到来的广播
        registerBroadcast();
        //注册监听
        QDMessageCallBackManager.getInstance().addCallBack(this);
        QDUserInfoCallBackManager.getInstance().addCallBack(this);

        // 订阅状态
        QDClient.getInstance().subscribeStatus(chatId);
    }

    private void setMsgRead(List<QDMessage> messageList){
        // Reverses the list in place, so the loop finds the last unread message of the original
        // order and sends one read receipt for it.
        Collections.reverse(messageList);
        QDMessage lastMsg = null;
        for(QDMessage message : messageList){
            if(message.getIsRead() == QDMessage.UNREAD){
                lastMsg = message;
                break;
            }
        }
        if(lastMsg != null){
            QDClient.getInstance().setMsgRead(lastMsg);
        }
        // Local rows for the chat are all marked read and the session's unread count goes to zero,
        // whether or not a receipt was sent.
        QDMessageDao.getInstance().setMessageReadByAccount(chatId);
        QDSessionDao.getInstance().updateSessionPoint(chatId, 0);
    }

    private void setListener() {
        btnSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String msg = etInput.getText().toString().trim();
                // Input that is empty after trimming sends nothing.
                if(TextUtils.isEmpty(msg)){
                    return;
                }
                //构建消息对象
                msg = checkBadWord(msg);
                // The text is filtered by checkBadWord before the message object is built.
                QDMessage message = QDClient.getInstance().createTextMessage(chatId, chatName, msg);
                message = insertSourceMessageInfo(message);
                //发送消息
                doSendMessage(message);
                //处理UI层
                etInput.setText("");
                // The sent message is added to the list right away, without waiting for a server
                // reply.
                adapter.addMessage(message);
            }
        });

        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen gets the current id, name and avatar, which may already have
                // been updated from the friend or user record.
                Intent intent = new Intent(context, QDPersonSettingActivity.class);
                intent.putExtra("chatId", chatId);
                intent.putExtra("chatName", chatName);
                intent.putExtra("chatAvatar", chatAvatar);
                startActivity(intent);
            }
        });
    }

    private void registerBroadcast() {
        if (!isRegister) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.qd.eldanix.avend");
            // The overload with an export flag exists from API 33; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
            isRegister = true;
        }
    }

    private void unregisterBroadcast() {
        if (isRegister) {
            unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    @Override
    public void onReceiveMsg(List<QDMessage> messageList, String account) {
        // A batch is accepted only for this chat, when non-empty and when its first message is not
        // of the secret content type.
        if (account.equalsIgnoreCase(chatId) && messageList.size() != 0 && messageList.get(0).getCtype() != QDMessage.CTYPE_SECRET) {
            // isReceive makes onPause clear the unread state again, covering messages that arrived
            // while the screen was open.
            isReceive = true;
            adapter.addMessageList(messageList);
            QDMessage lastMsg = messageList.get(messageList.size()-1);
            // Only the batch's last message gets a read receipt.
            QDClient.getInstance().setMsgRead(lastMsg);
            scrollerToBottom();
        }
    }

    @Override
    public void onMessageRead(String account, int msgNum) {
        if (chatId.equalsIgnoreCase(account)) {
            List<QDMessage> messageList = new ArrayList<>();
            for (QDMessage message : adapter.getMessageList()) {
                // For example, with msgNum 10, outgoing sent messages numbered 8 and 10 become
                // read-acknowledged, while 11 and any not yet sent stay unchanged.
                if (message.getDirection() == QDMessage.DIRECTION_OUT
                        && message.getMsgNum() <= msgNum && message.getStatus() == QDMessage.MSG_STATUS_SEND_OK) {
                    message.setStatus(QDMessage.MSG_STATUS_READ_ACK);
                }
                messageList.add(message);
            }
            // The list is rebuilt and set again so the adapter redraws the changed statuses.
            adapter.setMessageList(messageList);
        }
    }

    @Override
    public void onCmdMessageRead(String cmd, String senderId) {
        if(cmd.equalsIgnoreCase("writing") && senderId.equalsIgnoreCase(chatId) && !isSystem){
            // Removing the pending callback first means each new typing signal restarts the 5
            // second delay instead of stacking timers.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 5000);
            // The fixed status text stays until hideRunnable restores the real status 5 seconds
            // after the last signal.
            tvTitleStatus.setText("\u6b63\u5728\u8f93\u5165...");
        }
    }

    @Override
    public void onSecretMessageRead(String account, int msgNum) {}

    @Override
    public void onMessageCanceled(String account, String messageKey) {
        if (account.equalsIgnoreCase(chatId)) {
            adapter.revokeMessage(messageKey, false);
        }
    }

    @Override
    public void onMessageConfirmed(String oldMessageKey) {
        // Not filtered by chat; the adapter gets the old key of any confirmed message.
        adapter.replaceMessageToConfirmed(oldMessageKey);
    }

    @Override
    public void onDeleteMessage(String accountId, String messageKey) {
    }

    @Override
    public void onMessageSetTopOrUnTop(String accountId) {
    }

    @Override
    public void onMessageClear() {
        adapter.clearData();
    }

    @Subscribe
    public void onEvent(String msg) {
        // The EventBus string event "clearHistory" empties the list, as onMessageClear does.
        if (msg.equalsIgnoreCase("clearHistory")) {
            adapter.clearData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs only when messages arrived during this session, since onCreate already cleared the
        // earlier ones.
        if (isReceive) {
            QDMessageDao.getInstance().setMessageReadByAccount(chatId);
            QDSessionDao.getInstance().updateSessionPoint(chatId, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        // Removing the callbacks stops the managers from calling into the destroyed activity.
        QDMessageCallBackManager.getInstance().removeCallBack(this);
        QDUserInfoCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onUserInfoChange(String userId) {
    }

    @Override
    public void onUserStatusChange(String userId, int status) {
        if(userId.equalsIgnoreCase(chatId)) {
            // Uses the status value passed in rather than looking it up by chat id.
            tvTitleStatus.setText(QDUtils.getUserStatus(context, status));
        }
    }

    @Override
    public void onGetUserInfo(QDUser user) {
        // Only a reply for this chat's id replaces the stored user and, when it changed, the
        // session avatar.
        if (user != null && user.getId().equalsIgnoreCase(chatId)) {
            this.user = user;
            if (!TextUtils.equals(chatAvatar, user.getAvatar())) {
                chatAvatar = user.getAvatar();
                QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
            }
        }
        if (isToPc) {
            return;
        }
        // Outside the self PC chat, runs for any callback, even one about another user, and shows
        // or hides the controls based on the stored user.
        if (this.user == null) {
            tvTitleStatus.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
        } else {
            tvTitleStatus.setVisibility(View.VISIBLE);
            tvTitleStatus.setText(QDUtils.getUserStatus(context, chatId));
            ivTitleRight.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Restores the peer's current status after the typing text, skipped for the system
            // account.
            if(!isSystem) {
                tvTitleStatus.setText(QDUtils.getUserStatus(context, chatId));
            }
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            QDMessage message = intent.getParcelableExtra("message");
            // Adds the broadcast message when this chat is its sender or receiver, ignoring case,
            // so both directions appear.
            if (message != null && (message.getSenderAccount().equalsIgnoreCase(chatId)
                    || message.getReceiverAccount().equalsIgnoreCase(chatId))) {
                adapter.addMessage(message);
            }
        }
    };
}
