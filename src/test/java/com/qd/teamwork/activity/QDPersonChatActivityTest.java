package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One-to-one chat, opened from a session row of the chat module's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QDPersonChatActivityTest extends ChatScreenTestBase {

    private QDPersonChatActivity chat;
    private ListView messages;

    private void openChatWithLisi() throws Exception {
        lisiSendsText("明天开会");
        await("the session", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        QDMainActivity main = mainScreen();
        chat = tapRow(main, main.findViewById(R.id.lv_list), 0);
        messages = chat.findViewById(R.id.lv_list);
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
    }

    @Test
    public void readsAndAnswersAText() throws Exception {
        openChatWithLisi();
        assertEquals("李四", ((android.widget.TextView) chat.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("明天开会", rowText(messages, 0, R.id.tv_content));

        send("好的");
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("好的", rowText(messages, 1, R.id.tv_content));
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("好的", got.get("text").getAsString());
        assertEquals("u1", got.getAsJsonObject("from").get("id").getAsString());
    }
}
