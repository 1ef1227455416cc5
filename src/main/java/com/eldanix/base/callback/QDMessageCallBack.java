/*
 * Listener for message events: received batches with their chat id, read counts for normal, secret
 * and command messages, revoked, deleted and confirmed messages, a cleared history, and a chat
 * pinned or unpinned.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDMessage;

import java.util.List;

public interface QDMessageCallBack {
    void onReceiveMsg(List<QDMessage> msgList, String chatId);

    void onMessageRead(String account, int msgNum);

    void onSecretMessageRead(String peerChatId, int msgNum);

    void onCmdMessageRead(String cmdType, String chatId);

    void onMessageCanceled(String chatAccount, String msgId);

    void onDeleteMessage(String chatId, String msgId);

    void onMessageConfirmed(String msgId);

    void onMessageClear();

    void onMessageSetTopOrUnTop(String account);
}
