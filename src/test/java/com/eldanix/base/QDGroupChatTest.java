/*
 * Checks group g1 messaging end to end between the SDK's user u1 and two peer sockets for u2 and
 * u3. A message u2 posts while u1 is offline reaches u1 through fetchOfflineMessage after login.
 * It is reported through the registered message callback and stored in QDMessageDao. A text
 * message u1 then sends with sendGMessage becomes the last entry of the group list that each
 * online peer fetches, with u1 as its sender. listen is called before the login so that the
 * offline delivery is already recorded.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDMessageDao;
import com.google.gson.JsonObject;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Group g1 (张三 u1 = the SDK, 李四 u2, 王五 u3; the last two are peer sockets).
 */
@RunWith(RobolectricTestRunner.class)
public class QDGroupChatTest extends ChatTestBase {

    /**
     * Chat id of each onReceiveMsg call, in arrival order; the test polls it until "g1" appears.
     */
    private final List<String> receivedIn = new ArrayList<>();
    /**
     * Every message handed to the callback, accumulated across all calls.
     */
    private final List<QDMessage> received = new ArrayList<>();

    private void listen() {
        // Registers on the shared manager singleton; only onReceiveMsg records anything, and every
        // other event is ignored.
        QDMessageCallBackManager.getInstance().addCallBack(new QDMessageCallBack() {
            @Override
            public void onReceiveMsg(List<QDMessage> msgList, String chatId) {
                receivedIn.add(chatId);
                received.addAll(msgList);
            }

            @Override
            public void onMessageRead(String account, int msgNum) {
            }

            @Override
            public void onSecretMessageRead(String peerChatId, int msgNum) {
            }

            @Override
            public void onCmdMessageRead(String cmdType, String chatId) {
            }

            @Override
            public void onMessageCanceled(String chatAccount, String msgId) {
            }

            @Override
            public void onDeleteMessage(String chatId, String msgId) {
            }

            @Override
            public void onMessageConfirmed(String msgId) {
            }

            @Override
            public void onMessageClear() {
            }

            @Override
            public void onMessageSetTopOrUnTop(String account) {
            }
        });
    }

    /**
     * Sends command 420 with groupid g1 from the given peer and returns the JSON body of the next
     * 420 frame that peer gets, whose "list" array the test reads as the group's messages.
     */
    private static JsonObject groupFetch(Peer peer) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("groupid", "g1");
        peer.send(new Cmd(420, 0).content(body.toString()));
        return peer.expect(420).json();
    }

    @Test
    public void onlineMembersGetItAndOfflineOneFetchesIt() throws Exception {
        listen();
        try (Peer lisi = new Peer().login("13800000002")) {
            JsonObject text = new JsonObject();
            text.addProperty("groupid", "g1");
            text.addProperty("msgid", "while-away");
            text.addProperty("type", "text");
            text.addProperty("subject", "开会");
            text.addProperty("text", "下午三点开会");
            // The peer posts to g1 before u1 logs in, so u1 can only get this message through the
            // offline fetch below.
            lisi.send(new Cmd(419, 0).content(text.toString()));
            // The reply of code 419 must report ok; otherwise the offline check that follows would
            // have nothing to find.
            assertTrue(lisi.expect(419).ok);

            loginAndWait("13800000001");
            QDClient.getInstance().fetchOfflineMessage();
            // Waits until a delivery for chat g1 has been recorded, then checks the stored copy by
            // its message id.
            await("offline group message", () -> receivedIn.contains("g1"));
            assertEquals("下午三点开会", QDMessageDao.getInstance().getMessageByMsgId("while-away").getText());

            try (Peer wangwu = new Peer().login("13800000003")) {
                QDMessage message = QDClient.getInstance().createGTextMessage("g1", "全体工作群", "收到");
                List<Object> results = new ArrayList<>();
                // Only a success is collected and onError records nothing, so only a successful
                // send ends the wait below.
                QDClient.getInstance().sendGMessage(message, new QDResultCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        results.add(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
                await("group send result", () -> !results.isEmpty());
                // Each online peer must first receive a frame of code 804, then fetch the group
                // list; the entry at size() - 1 must be u1's new message with from.id u1, so any
                // entry stored after it would fail the check.
                for (Peer member : new Peer[]{lisi, wangwu}) {
                    member.expect(804);
                    JsonObject list = groupFetch(member);
                    JsonObject last = list.getAsJsonArray("list").get(list.getAsJsonArray("list").size() - 1).getAsJsonObject();
                    assertEquals(message.getMsgId(), last.get("msgid").getAsString());
                    assertEquals("u1", last.getAsJsonObject("from").get("id").getAsString());
                }
            }
        }
    }
}
