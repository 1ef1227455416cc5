/*
 * Tests the group chat screen reached from the main list. Each test first has lisi send a g1 group
 * text as a 419 command, waits for the g1 session to be stored, and taps main list row 0. From the
 * chat it checks three flows. The first is how a member's message shows and a reply is sent. The
 * second is the read-status screen, fed by a 448 read report carrying the sent message's msgnum.
 * The third is a mention picked from the member list, checked by pulling the group's messages back
 * from the server with a 420 command and reading the newest.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Group chat, opened from a session row of the chat module's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QDGroupChatActivityTest extends ChatScreenTestBase {

    @Test
    public void readsAndAnswersInTheGroup() throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "text");
        msg.addProperty("subject", "大家好");
        msg.addProperty("text", "大家好");
        // Only this test sets a msgid on the incoming text; the others leave it to the server.
        msg.addProperty("msgid", "g-1");
        msg.addProperty("groupid", "g1");
        lisi.send(new Cmd(419, 0).content(msg.toString()));
        lisi.expect(419);
        await("the group session", () -> QDSessionDao.getInstance().getSessionById("g1") != null);
        QDMainActivity main = mainScreen();
        QDGroupChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);
        ListView messages = chat.findViewById(R.id.lv_list);
        assertEquals("大家好", rowText(messages, 0, R.id.tv_content));
        // a member's message is headed by his name
        assertEquals(View.VISIBLE, messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_name).getVisibility());
        assertEquals("李四", rowText(messages, 0, R.id.tv_name));
        ((EditText) chat.findViewById(R.id.et_input)).setText("收到");
        chat.findViewById(R.id.btn_send).performClick();
        // idle runs the posted UI work of sending, so the reply is at row 1 when read.
        idle();
        assertEquals("收到", rowText(messages, 1, R.id.tv_content));
    }

    @Test
    public void showsWhoReadASentMessageAndWhoToRemind() throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "text");
        msg.addProperty("subject", "大家好");
        msg.addProperty("text", "大家好");
        msg.addProperty("groupid", "g1");
        lisi.send(new Cmd(419, 0).content(msg.toString()));
        lisi.expect(419);
        await("the group session", () -> QDSessionDao.getInstance().getSessionById("g1") != null);
        QDMainActivity main = mainScreen();
        QDGroupChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);
        ListView messages = chat.findViewById(R.id.lv_list);
        ((EditText) chat.findViewById(R.id.et_input)).setText("下午开会");
        chat.findViewById(R.id.btn_send).performClick();
        // The row's status must reach 1 before msgNum is read, because the read report below
        // refers to that number.
        await("sent", () -> ((QDMessage) messages.getAdapter().getItem(1)).getStatus() == 1);
        QDMessage sent = (QDMessage) messages.getAdapter().getItem(1);
        // A read report from u2 for that msgnum. With members u1 (the sender), u2 and u3, that
        // gives one reader and one member still unread.
        JsonObject read = new JsonObject();
        read.addProperty("groupid", "g1");
        read.addProperty("msgnum", sent.getMsgNum());
        lisi.send(new Cmd(448, 0).content(read.toString()));
        lisi.expect(448);

        // as the row's read status link starts it
        QDReadStatusActivity status = Robolectric.buildActivity(QDReadStatusActivity.class,
                new Intent(chat, QDReadStatusActivity.class).putExtra("message", sent)).setup().get();
        TextView readCount = status.findViewById(R.id.tv_read_count);
        // read_count formatted with 1 is awaited because the counts come in asynchronously.
        await("the read status", () -> status.getString(R.string.read_count, 1).contentEquals(readCount.getText()));
        assertEquals(status.getString(R.string.unread_count, 1), ((TextView) status.findViewById(R.id.tv_unread_count)).getText().toString());
        status.findViewById(R.id.btn_notice).performClick();
        // Only unread members are listed to remind, so the list is u3 alone.
        QDMsgReceiverActivity remind = (QDMsgReceiverActivity) startNext(status);
        ListView receivers = remind.findViewById(R.id.lv_list);
        assertEquals(1, receivers.getAdapter().getCount());
        assertEquals("王五", rowText(receivers, 0, R.id.tv_name));
    }

    @Test
    public void mentionsAMemberPickedFromTheGroup() throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "text");
        msg.addProperty("subject", "大家好");
        msg.addProperty("text", "大家好");
        msg.addProperty("groupid", "g1");
        lisi.send(new Cmd(419, 0).content(msg.toString()));
        lisi.expect(419);
        await("the group session", () -> QDSessionDao.getInstance().getSessionById("g1") != null);
        QDMainActivity main = mainScreen();
        QDGroupChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);

        // The @ picker lists stored members, so all three must be stored before it opens.
        await("the group's members", () -> QDGroupMemberDao.getInstance().getMembersByGroupId("g1").size() == 3);
        chat.findViewById(R.id.iv_at).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        QDGroupMemberListActivity members = (QDGroupMemberListActivity) Robolectric.buildActivity(QDGroupMemberListActivity.class, pick).setup().get();
        ListView list = members.findViewById(R.id.lv_list);
        // The scan starts at row 1, so row 0 is never picked; it has no upper bound.
        int row = 1;
        while (!"王五".equals(rowText(list, row, R.id.tv_name))) {
            row++;
        }
        list.performItemClick(null, row, row);
        // Handing the pick back puts the mention into the input; append then adds text after it,
        // giving "@王五 请看一下".
        shadowOf(chat).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        ((EditText) chat.findViewById(R.id.et_input)).append("请看一下");
        chat.findViewById(R.id.btn_send).performClick();

        // lisi is expected to receive an 804 command before the server is queried, so the sent
        // message is there.
        lisi.expect(804);
        JsonObject body = new JsonObject();
        body.addProperty("groupid", "g1");
        lisi.send(new Cmd(420, 0).content(body.toString()));
        // The last entry of the 420 answer is the newest message. Its text and the first entry of
        // content.at, which must hold u3, are the mention's result.
        JsonArray list2 = lisi.expect(420).json().getAsJsonArray("list");
        JsonObject got = list2.get(list2.size() - 1).getAsJsonObject();
        assertEquals("@王五 请看一下", got.get("text").getAsString());
        assertTrue(got.getAsJsonObject("content").getAsJsonArray("at").get(0).toString().contains("\"u3\""));
    }
}
