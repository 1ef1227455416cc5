package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDFilePhoneFragment;
import com.qd.teamwork.widget.QDChatSmiley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One-to-one chat, opened from a session row of the chat module's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QDPersonChatActivityTest extends ChatScreenTestBase {

    private QDPersonChatActivity chat;
    private ListView messages;

    private void openChatWithLisi() throws Exception {
        chat = chatWithLisi();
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
        assertEquals("李四", ((TextView) chat.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("明天开会", rowText(messages, 0, R.id.tv_content));

        send("好的");
        assertEquals("好的", rowText(messages, 1, R.id.tv_content));
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("好的", got.get("text").getAsString());
        assertEquals("u1", got.getAsJsonObject("from").get("id").getAsString());
    }

    @Test
    public void picksAFileOfThePhoneThenUploadsAndSendsIt() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "议程.txt");
        Files.write(file.toPath(), "第一项".getBytes(StandardCharsets.UTF_8));
        openChatWithLisi();
        Intent pick = tapFunction(chat, "文件");
        QDFilesActivity files = (QDFilesActivity) Robolectric.buildActivity(QDFilesActivity.class, pick).setup().get();
        files.findViewById(R.id.tv_select).performClick();
        files.findViewById(R.id.tv_phone_storage).performClick();
        idle();
        ListView phone = files.getSupportFragmentManager().findFragmentByTag(QDFilePhoneFragment.class.getName()).getView().findViewById(R.id.lv_list);
        int row = 0;
        while (!file.equals(phone.getAdapter().getItem(row))) {
            row++;
        }
        phone.performItemClick(null, row, row);
        confirm();
        shadowOf(chat).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("file", got.get("type").getAsString());
        JsonObject body = got.getAsJsonObject("file");
        assertEquals("议程.txt", body.get("name").getAsString());
        try (InputStream in = new URL(body.get("url").getAsString()).openStream()) {
            assertEquals("第一项", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("议程.txt", bubbleText(messages, 1, R.id.tv_name));
    }

    @Test
    public void revokesASentText() throws Exception {
        openChatWithLisi();
        send("发错了");
        String msgId = lisiGets().get(0).getAsJsonObject().get("msgid").getAsString();
        tapMenu(messages.getAdapter().getView(1, null, messages).findViewById(R.id.tv_content),
                chat.getString(R.string.str_revoke));
        JsonObject notice = lisiGets().get(0).getAsJsonObject();
        assertEquals(msgId, notice.getAsJsonObject("content").get("msgid").getAsString());
        assertEquals(chat.getString(R.string.self_revoke_msg), rowText(messages, 1, R.id.tv_title));
    }

    @Test
    public void sendsASmileyASignAndACard() throws Exception {
        openChatWithLisi();
        chat.findViewById(R.id.iv_face).performClick();
        idle();
        ((GridView) chat.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(QDChatSmiley.getInstance().getSmileyByIndex(0).toString(), lisiGets().get(0).getAsJsonObject().get("text").getAsString());

        Intent sign = tapFunction(chat, "签到");
        QDCreateSignActivity create = (QDCreateSignActivity) Robolectric.buildActivity(QDCreateSignActivity.class, sign).setup().get();
        ((EditText) create.findViewById(R.id.et_input)).setText("今天九点前签到");
        create.findViewById(R.id.tv_title_right).performClick();
        shadowOf(chat).receiveResult(sign, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        JsonObject signed = lisiGets().get(0).getAsJsonObject();
        assertEquals("今天九点前签到", signed.get("text").getAsString());
        assertEquals(4, signed.get("flag").getAsInt());

        Thread.sleep(1000); // the function grid takes one tap a second
        Intent card = tapFunction(chat, "名片");
        QDContact wangwu = new QDContact();
        wangwu.setId("u3");
        wangwu.setName("王五");
        shadowOf(chat).receiveResult(card, Activity.RESULT_OK, new Intent().putExtra("contact", wangwu));
        JsonObject sent = lisiGets().get(0).getAsJsonObject();
        assertEquals("custom", sent.get("type").getAsString());
        assertEquals("王五", bubbleText(messages, messages.getAdapter().getCount() - 1, R.id.iv_chat_card_title));
    }
}
