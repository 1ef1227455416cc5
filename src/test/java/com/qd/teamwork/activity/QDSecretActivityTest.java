package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Secret chat: the list of secret sessions, a new secret chat with a picked contact, a secret text
 * that only the two of them hold.
 */
@RunWith(RobolectricTestRunner.class)
public class QDSecretActivityTest extends ChatScreenTestBase {

    @Test
    public void startsASecretChatAndSendsASecretText() throws Exception {
        ActivityController<QDSecretActivity> controller = Robolectric.buildActivity(QDSecretActivity.class).setup();
        QDSecretActivity secrets = controller.get();
        ListView sessions = secrets.findViewById(R.id.lv_list);
        assertEquals(0, sessions.getAdapter().getCount());
        assertEquals(View.VISIBLE, secrets.findViewById(R.id.tv_empty).getVisibility());

        secrets.findViewById(R.id.iv_title_right).performClick();
        Intent pick = shadowOf(secrets).getNextStartedActivity();
        assertEquals(QDSelectContactActivity.class.getName(), pick.getComponent().getClassName());
        QDContact lisiContact = new QDContact();
        lisiContact.setId("u2");
        lisiContact.setName("李四");
        lisiContact.setIcon("");
        shadowOf(secrets).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", lisiContact));
        QDSecretChatActivity chat = (QDSecretChatActivity) startNext(secrets);

        ((EditText) chat.findViewById(R.id.et_input)).setText("只给你看");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("只给你看", got.get("text").getAsString());
        assertEquals(4, got.get("ctype").getAsInt());
        assertEquals("secuser_u1_u2", got.get("cid").getAsString());

        controller.pause().resume();
        assertEquals(1, sessions.getAdapter().getCount());
    }
}
