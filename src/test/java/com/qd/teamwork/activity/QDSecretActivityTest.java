/*
 * Follows a secret chat from a friend's detail screen through sending a text, then lists the
 * secret sessions and starts another chat from a picked contact. The detail for u2 is opened the
 * way the contacts page opens it. The send is checked through what 李四's side receives via
 * lisiGets. The session list screen is then built fresh and expected to show the one session just
 * created.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Secret chat: 密聊 on a friend's detail (offered by the company's client flags), a secret text
 * that only the two of them hold, the list of secret sessions and a new secret chat with a picked
 * contact.
 */
@RunWith(RobolectricTestRunner.class)
public class QDSecretActivityTest extends ChatScreenTestBase {

    @Test
    public void startsASecretChatFromAFriendsDetailAndSendsASecretText() throws Exception {
        // 李四's detail, as the contacts page opens it
        QDUserDetailActivity detail = Robolectric.buildActivity(QDUserDetailActivity.class,
                new Intent(app, QDUserDetailActivity.class).putExtra("userId", "u2")).setup().get();
        // The detail loads asynchronously, so the name is awaited before the secret-chat entry's
        // visibility is checked.
        await("the friend's detail", () -> "李四".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_secret_chat).getVisibility());
        detail.findViewById(R.id.tv_secret_chat).performClick();
        QDSecretChatActivity chat = (QDSecretChatActivity) startNext(detail);

        ((EditText) chat.findViewById(R.id.et_input)).setText("只给你看");
        chat.findViewById(R.id.btn_send).performClick();
        // idle lets the send finish before the test reads what 李四 received.
        idle();
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("只给你看", got.get("text").getAsString());
        // A secret text is sent with ctype 4, and its conversation id joins both user ids, here
        // secuser_u1_u2.
        assertEquals(4, got.get("ctype").getAsInt());
        assertEquals("secuser_u1_u2", got.get("cid").getAsString());

        QDSecretActivity secrets = Robolectric.buildActivity(QDSecretActivity.class).setup().get();
        ListView sessions = secrets.findViewById(R.id.lv_list);
        // The list holds exactly one row, the session of the text just sent.
        assertEquals(1, sessions.getAdapter().getCount());

        secrets.findViewById(R.id.iv_title_right).performClick();
        Intent pick = shadowOf(secrets).getNextStartedActivity();
        assertEquals(QDSelectContactActivity.class.getName(), pick.getComponent().getClassName());
        QDContact lisiContact = new QDContact();
        lisiContact.setId("u2");
        lisiContact.setName("李四");
        lisiContact.setIcon("");
        // The picker answers with a single parcelable contact under the contact key, and the chat
        // opened for it takes that contact's id as its chatId extra.
        shadowOf(secrets).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", lisiContact));
        assertEquals("u2", startNext(secrets).getIntent().getStringExtra("chatId"));
    }
}
