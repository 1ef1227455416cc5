/*
 * Drives a one-to-one chat between the SDK, logged in as 13800000001, and a peer socket logged in
 * as 13800000002, in both directions. listen() registers a message callback that fills two lists,
 * which the awaits poll. The SDK side is checked through QDClient results and the message and
 * session DAOs. The peer side is checked through commands read from its socket and lists fetched
 * with fetchList. The steps must run in order, because later steps read element 0 of the list
 * fetched for the same cid.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat between the SDK (张三, u1) and a peer socket (李四, u2), in both directions.
 */
@RunWith(RobolectricTestRunner.class)
public class QDChatTest extends ChatTestBase {

    /**
     * Filled by onReceiveMsg in arrival order; only the first message is read.
     */
    private final List<QDMessage> received = new ArrayList<>();
    /**
     * Read and cancel events as text such as "read u2 1", matched exactly by the awaits.
     */
    private final List<String> events = new ArrayList<>();

    private void listen() {
        // Only the received, read and canceled callbacks record anything; the rest stay empty.
        QDMessageCallBackManager.getInstance().addCallBack(new QDMessageCallBack() {
            @Override
            public void onReceiveMsg(List<QDMessage> msgList, String chatId) {
                received.addAll(msgList);
            }

            @Override
            public void onMessageRead(String account, int msgNum) {
                events.add("read " + account + " " + msgNum);
            }

            @Override
            public void onSecretMessageRead(String peerChatId, int msgNum) {
            }

            @Override
            public void onCmdMessageRead(String cmdType, String chatId) {
            }

            @Override
            public void onMessageCanceled(String chatAccount, String msgId) {
                events.add("canceled " + chatAccount + " " + msgId);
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
     * Sends a 602 command whose content is {"cid": cid} and waits for the next 602 reply, which
     * expect finds by dropping commands of other codes. It asserts ok and returns the reply JSON's
     * list array.
     */
    private static JsonArray fetchList(Peer peer, String cid) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("cid", cid);
        peer.send(new Cmd(602, 0).content(body.toString()));
        Cmd list = peer.expect(602);
        assertTrue(list.ok);
        return list.json().getAsJsonArray("list");
    }

    @Test
    public void textReadAndRevokeBothWays() throws Exception {
        listen();
        loginAndWait("13800000001");
        try (Peer lisi = new Peer().login("13800000002")) {
            // the SDK sends
            QDMessage sent = QDClient.getInstance().createTextMessage("u2", "李四", "你好");
            List<QDResponseMSG> results = new ArrayList<>();
            QDClient.getInstance().sendMessage(sent, new QDResultCallBack<QDResponseMSG>() {
                @Override
                public void onSuccess(QDResponseMSG result) {
                    results.add(result);
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
            // sendMessage reports asynchronously, so the DAO is read only after the result
            // arrives. The stored row must carry the cid the server returned and message number 1.
            await("send result", () -> !results.isEmpty());
            QDMessage stored = QDMessageDao.getInstance().getMessageByMsgId(sent.getMsgId());
            assertEquals(results.get(0).getCid(), stored.getCid());
            assertEquals(1, stored.getMsgNum());
            // The session row is keyed by the peer's id u2 and points at the message just sent.
            assertEquals(sent.getMsgId(), QDSessionDao.getInstance().getSessionById("u2").getMsgId());

            // The peer learns the conversation id from the content of the first 800 command it
            // receives.
            String cid = lisi.expect(800).json().get("cid").getAsString();
            JsonObject got = fetchList(lisi, cid).get(0).getAsJsonObject();
            assertEquals("你好", got.get("text").getAsString());
            JsonObject read = new JsonObject();
            read.addProperty("cid", cid);
            // The receipt echoes the number the peer saw, with u1 as sender. The SDK is then
            // expected to report it with the reader's id u2 and that number, giving "read u2 1".
            read.addProperty("msgnum", got.get("msgnum").getAsInt());
            read.addProperty("sender", "u1");
            lisi.send(new Cmd(603, 0).content(read.toString()));
            await("read receipt", () -> events.contains("read u2 1"));

            List<Object> revoked = new ArrayList<>();
            // A raw callback, since the revoke result is only checked for presence.
            QDClient.getInstance().revokeMessage(stored, new QDResultCallBack() {
                @Override
                public void onSuccess(Object result) {
                    revoked.add(result);
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
            await("revoke result", () -> !revoked.isEmpty());
            // Revoking keeps the local row and changes its type to "cancel".
            assertEquals("cancel", QDMessageDao.getInstance().getMessageByMsgId(sent.getMsgId()).getType());
            // Consumes the second 800 before fetching. Element 0 of the list is then expected to
            // be a user_cancelmsg notice that names the revoked msgid.
            lisi.expect(800);
            JsonObject notice = fetchList(lisi, cid).get(0).getAsJsonObject();
            assertEquals("user_cancelmsg", notice.getAsJsonObject("content").get("optype").getAsString());
            assertEquals(sent.getMsgId(), notice.getAsJsonObject("content").get("msgid").getAsString());

            // the peer sends
            JsonObject to = new JsonObject();
            to.addProperty("id", "u1");
            to.addProperty("name", "张三");
            JsonArray toList = new JsonArray();
            toList.add(to);
            JsonObject text = new JsonObject();
            text.addProperty("msgid", "m-from-lisi");
            text.add("to", toList);
            text.addProperty("type", "text");
            text.addProperty("subject", "收到");
            text.addProperty("text", "收到");
            // The peer's message lists its recipients by id and name in the to array and gives its
            // own msgid.
            lisi.send(new Cmd(601, 0).content(text.toString()));
            await("message from 李四", () -> !received.isEmpty());
            QDMessage incoming = received.get(0);
            assertEquals("收到", incoming.getText());
            // Direction 1 marks the stored row as incoming. The session for u2 now points at this
            // message instead of the one the SDK sent.
            assertEquals(1, QDMessageDao.getInstance().getMessageByMsgId("m-from-lisi").getDirection());
            assertEquals("m-from-lisi", QDSessionDao.getInstance().getSessionById("u2").getMsgId());

            // Marking read makes the SDK send an 801 to the peer that names u1 as recvid.
            QDClient.getInstance().setMsgRead(incoming);
            Cmd receipt = lisi.expect(801);
            assertEquals("u1", receipt.json().get("recvid").getAsString());

            JsonObject revoke = new JsonObject();
            revoke.addProperty("msgid", "m-from-lisi");
            // The peer revokes by msgid alone. The SDK must report the peer's id with that msgid
            // and keep the row with type "cancel".
            lisi.send(new Cmd(617, 0).content(revoke.toString()));
            await("revoked at the SDK", () -> events.contains("canceled u2 m-from-lisi"));
            QDMessage cancelled = QDMessageDao.getInstance().getMessageByMsgId("m-from-lisi");
            assertNotNull(cancelled);
            assertEquals("cancel", cancelled.getType());
        }
    }
}
