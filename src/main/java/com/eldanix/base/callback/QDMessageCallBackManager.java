/*
 * Broadcasts chat message events (arrivals, read receipts, recalls, deletions, confirmations,
 * clearing and pinning) to every registered QDMessageCallBack. Most methods post one task to the
 * inherited handler and walk callBackList inside it, so the listeners notified are the ones
 * present when the task runs. onDeleMessage instead walks the list at call time and posts one task
 * per listener.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDMessage;

import java.util.List;

public class QDMessageCallBackManager extends QDCallBackManager<QDMessageCallBack> {

    private static QDMessageCallBackManager instance;

    public static QDMessageCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDMessageCallBackManager();
        }
        return instance;
    }

    /**
     * The whole batch and its chat id go to each listener in a single call.
     */
    public void onReceiveMsg(final List<QDMessage> msgList, final String chatId) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onReceiveMsg(msgList, chatId);
                }
            }
        });

    }

    /**
     * Read receipt given as a message count for an account; onSecretMessageRead below has the same
     * shape, keyed by a peer chat id.
     */
    public void onMessageRead(final String account, final int msgNum) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onMessageRead(account, msgNum);
                }
            }
        });
    }

    public void onSecretMessageRead(final String peerChatId, final int msgNum) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onSecretMessageRead(peerChatId, msgNum);
                }
            }
        });

    }

    public void onCmdMessageRead(final String cmdType, final String chatId) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onCmdMessageRead(cmdType, chatId);
                }
            }
        });
    }

    public void onMessageCanceled(final String chatAccount, final String msgId) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onMessageCanceled(chatAccount, msgId);
                }
            }
        });
    }

    /**
     * The listeners are fixed when this method is called: one added after the call but before the
     * tasks run is not told, and one removed in that window still is. With three listeners this
     * posts three separate tasks.
     */
    public void onDeleMessage(final String chatId, final String msgId) {

        for (final QDMessageCallBack callBack : callBackList) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onDeleteMessage(chatId, msgId);

                }
            });
        }
    }

    public void onMessageConfirmed(final String msgId) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onMessageConfirmed(msgId);
                }
            }
        });
    }

    /**
     * Event with no payload, delivered to every listener.
     */
    public void onMessageClear() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onMessageClear();
                }
            }
        });
    }

    public void onMessageSetTopOrUnTop(final String account) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMessageCallBack callBack : callBackList) {
                    callBack.onMessageSetTopOrUnTop(account);
                }
            }
        });

    }
}
