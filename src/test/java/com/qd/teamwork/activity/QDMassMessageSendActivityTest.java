/*
 * Checks the mass-message screen reached from the sessions tab's add menu. The send button stays
 * disabled until both a receiver and some text are present, and one send delivers the text to the
 * picked user u2. The screens are driven through inherited helpers: mainScreen, tapText, startNext
 * and lisiGets.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Mass messages, from the add menu of the chat module's sessions tab.
 */
@RunWith(RobolectricTestRunner.class)
public class QDMassMessageSendActivityTest extends ChatScreenTestBase {

    @Test
    public void sendsOneTextToThePickedUsers() throws Exception {
        QDMainActivity main = mainScreen();
        main.findViewById(R.id.iv_title_right).performClick();
        // The add menu is a popup window, looked up through the application's shadow, and its
        // entry is tapped by its mass_messages label rather than by id.
        tapText(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.mass_messages));
        QDMassMessageSendActivity mass = (QDMassMessageSendActivity) startNext(main);
        assertFalse(mass.findViewById(R.id.btn_send).isEnabled());

        mass.findViewById(R.id.view_receiver).performClick();
        Intent pick = shadowOf(mass).getNextStartedActivity();
        assertEquals(QDSelectContactActivity.class.getName(), pick.getComponent().getClassName());
        QDContact lisiContact = new QDContact();
        lisiContact.setId("u2");
        lisiContact.setName("李四");
        // The picker's result carries u2 both as an id and as a contact, with empty department
        // lists.
        shadowOf(mass).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selectedIdList", new ArrayList<>(Collections.singletonList("u2")))
                .putParcelableArrayListExtra("selectedUserList", new ArrayList<>(Collections.singletonList(lisiContact)))
                .putStringArrayListExtra("selectedDeptIdList", new ArrayList<>())
                .putParcelableArrayListExtra("selectedDeptList", new ArrayList<>()));
        // A receiver without text still leaves sending disabled.
        assertFalse(mass.findViewById(R.id.btn_send).isEnabled());
        ((EditText) mass.findViewById(R.id.et_content)).setText("周五放假");
        assertTrue(mass.findViewById(R.id.btn_send).isEnabled());
        mass.findViewById(R.id.btn_send).performClick();

        // The first item u2 received must carry the typed text.
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("周五放假", got.get("text").getAsString());
    }
}
