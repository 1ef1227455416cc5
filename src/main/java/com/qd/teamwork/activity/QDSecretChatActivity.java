/*
 * Adapts the shared chat screen for one-to-one secret messaging. isSecret is set before the parent
 * onCreate, then the adapter is replaced with one in secret mode. chatName is swapped for the
 * friend's nickname when one exists. Stored secret messages are loaded and marked read. Text
 * messages are sent through doSendMessage, whose callback writes the server's result back into the
 * message and refreshes it on the UI thread. Audio and image messages are built as secret messages
 * and handed to the inherited uploadFile. Incoming secret messages and read receipts for this chat
 * update the adapter and the stored read state.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDChatAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QDSecretChatActivity extends QDChatActivity implements QDMessageCallBack {

    private QDFriend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true while the parent's setup runs.
        isSecret = true;
        super.onCreate(savedInstanceState);
        ivTitleRight.setVisibility(View.GONE);
        ivFunc.setImageResource(R.mipmap.ic_secret_camera);
        tvTitleBack.setText("");
        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_title_white_back,0,R.drawable.ic_secret_title,0);
        // Replaces whatever adapter the parent set up with one in secret mode.
        adapter = new QDChatAdapter(context);
        adapter.setSecret(true);
        lvList.setAdapter(adapter);
        friend = QDFriendDao.getInstance().getFriendByAccount(chatId);
        if (friend != null){
            // chatName is replaced only when the friend exists and has a non-empty nickname that
            // differs from it, ignoring case.
            if (!friend.getNickName().isEmpty()){
                if (!friend.getNickName().equalsIgnoreCase(chatName))
                    chatName = friend.getNickName();
            }
        }
        List<QDMessage> messageList = QDMessageDao.getInstance().getSecretMessagesByAccount(chatId);
        setMsgRead(messageList);
        setListener();
        QDMessageCallBackManager.getInstance().addCallBack(this);
    }

    /**
     * Finds the newest unread message by reversing the list in place and taking the first unread
     * one. Example: [m1 read, m2 unread, m3 unread] becomes [m3, m2, m1], so m3 is sent to the
     * server. All stored secret messages are then marked read, the session badge is zeroed, and
     * the list is reloaded from the database.
     */
    private void setMsgRead(List<QDMessage> messageList){
        //设置消息未读数为0
        //拿到最后一条未读的消息发送给服务器解除消息
        Collections.reverse(messageList);
        QDMessage msg = null;
        for (QDMessage message : messageList) {
            if (message.getIsRead() == QDMessage.UNREAD){
                msg = message;
                break;
            }
        }
        if (msg != null){
            QDClient.getInstance().setMsgRead(msg);
            QDMessageDao.getInstance().setSecretMessageReadByAccount(chatId);
            QDSessionDao.getInstance().updateSessionPoint("secret_"+chatId,0);
            adapter.setMessageList(QDMessageDao.getInstance().getSecretMessagesByAccount(chatId));
        }else{
            // Undoes the earlier in-place reverse so the adapter gets the messages in their
            // original order.
            Collections.reverse(messageList);
            adapter.setMessageList(messageList);
        }
    }

    private void setListener(){
        btnSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The input is trimmed, so text made only of spaces sends nothing.
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)){
                    return;
                }
                QDMessage message = QDClient.getInstance().createSecretTextMessage(chatId,chatName,text);
                doSendMessage(message);
                etInput.setText("");
                // The message is shown at once; the send callback later replaces it with the sent
                // or failed status.
                adapter.addMessage(message);
            }
        });

        ivFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDPhotosActivity.class);
                // The picker is opened with the camera enabled and limited to images.
                intent.putExtra("isHaveCamera", true);
                intent.putExtra("isOnlyImg", true);
                startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
            }
        });
    }

    @Override
    protected void doSendMessage(final QDMessage message) {
        // Adapter updates are posted with runOnUiThread, since the callback is not assumed to
        // arrive on the UI thread.
        QDClient.getInstance().sendSecretMessage(message, new QDResultCallBack<QDResponseMSG>() {
            @Override
            public void onError(String errMsg) {
                message.setStatus(QDMessage.MSG_STATUS_SEND_FAILED);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceMessage(message);
                    }
                });
            }

            @Override
            public void onSuccess(QDResponseMSG data) {
                // The server's cid, send time and msgNum are copied onto the message; msgNum is
                // what onSecretMessageRead later compares against.
                message.setCid(data.getCid());
                message.setCreateTime(data.getSendDate());
                message.setMsgNum(data.getMsgNum());
                message.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceMessage(message);
                    }
                });
            }
        });
    }

    @Override
    public void doSendAudioFile(String filePath, long duration) {
        // Audio uses msgType[1] and images use msgType[0]; both are shown before uploadFile runs.
        QDMessage message = QDClient.getInstance().createSecretAudioMessage(chatId,chatName, msgType[1], filePath,duration);
        adapter.addMessage(message);
        uploadFile(message);
    }

    @Override
    protected void doSendImage(String filePath) {
        QDMessage message = QDClient.getInstance().createSecretFileMessage(chatId,chatName,"image", msgType[0], filePath);
        adapter.addMessage(message);
        uploadFile(message);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // When no messages are left, the session's subject is cleared so the session list doesn't
        // show stale text.
        if (adapter.getCount() == 0)
            QDSessionDao.getInstance().updateSessionSubject("secret_"+chatId,"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QDMessageCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onReceiveMsg(List<QDMessage> messageList,String account) {
        // An empty batch is ignored, which keeps get(0) below from failing.
        if (messageList.size() == 0)
            return;
        // Only ctype 4 is handled, and only for this chat's account; messages for other chats are
        // ignored here.
        switch (messageList.get(0).getCtype()){
            case 4:
                if (account.equalsIgnoreCase(chatId)){
                    adapter.addSecretMessageList(messageList);
                    QDMessageDao.getInstance().setSecretMessageReadByAccount(account);
                    QDSessionDao.getInstance().updateSessionPoint("secret_"+account,0);
                    // The last message of the batch is sent as the read marker, in the same way
                    // setMsgRead sends the newest unread message.
                    QDClient.getInstance().setMsgRead(messageList.get(messageList.size() - 1));
                }
                break;
        }
    }

    @Override
    public void onCmdMessageRead(String sessionId, String receiveAccount) {

    }

    @Override
    public void onSecretMessageRead(String sessionId,int msgNum) {
        // Example: a receipt with msgNum 5 updates sent messages numbered up to 5 that have status
        // 1, while message 6 is left alone. ExtData1 gets the current time scaled from
        // milliseconds to microseconds.
        if (sessionId.equalsIgnoreCase(chatId)){
            List<QDMessage> newList = new ArrayList<>();
            List<QDMessage> list = adapter.getMessageList();
            for (QDMessage message : list) {
                // sent messages (direction 0) with status 1 become status 3
                if (message.getDirection() == 0
                        && message.getMsgNum() <= msgNum
                        && message.getStatus() == 1){
                    message.setStatus(3);
                    message.setExtData1(String.valueOf(System.currentTimeMillis()*1000));
                }
                newList.add(message);
            }
            // The whole list is reset even when no message changed.
            adapter.setMessageList(newList);
        }
    }

    @Override
    public void onMessageRead(String sessionId,int msgNum) {

    }

    @Override
    public void onMessageConfirmed(String msgId) {

    }

    @Override
    public void onMessageCanceled(String msgid,String accountId) {

    }

    @Override
    public void onMessageClear() {
        // Empties only the on-screen list; stored messages are untouched here.
        adapter.clearData();
    }

    @Override
    public void onDeleteMessage(String sessionId, String msgId) {

    }

    @Override
    public void onMessageSetTopOrUnTop(String sessionId) {

    }
}
