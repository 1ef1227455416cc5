/*
 * Drives the chat module's main screen under Robolectric, using the helpers inherited from
 * ChatScreenTestBase. It opens the Me tab and checks the user's name and company. It then adds a
 * quick reply through the settings screen's add dialog and checks the list and the reply file.
 * Finally it picks that reply in a chat's quick-reply list, sends it and checks the text the chat
 * partner receives.
 */
package com.qd.teamwork.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDQuickReplySettingActivity;
import com.qd.teamwork.utils.QDUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Me tab of the chat module's main screen and the quick replies it leads to, used in a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class QDSelfFragmentTest extends ChatScreenTestBase {

    @Test
    public void meTabShowsTheUserAndKeepsANewQuickReply() throws Exception {
        QDMainActivity main = mainScreen();
        main.findViewById(R.id.tab4).performClick();
        // Runs the work the tab click posted on the main looper, so the tab's views are filled
        // before they are read.
        idle();
        assertEquals("张三", ((TextView) main.findViewById(R.id.head_layout).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("示例单位", ((TextView) main.findViewById(R.id.tv_company)).getText().toString());

        main.findViewById(R.id.view_reply).performClick();
        QDQuickReplySettingActivity replies = (QDQuickReplySettingActivity) startNext(main);
        ListView list = replies.findViewById(R.id.lv_list);
        // The count before adding fixes where the new reply should land: appended at the end, at
        // index before.
        int before = list.getAdapter().getCount();
        replies.findViewById(R.id.btn_add).performClick();
        idle();
        // The dialog is found by its tag only after the idle above has let its fragment
        // transaction commit.
        QDAddQuickReplyDialogFragment dialog = (QDAddQuickReplyDialogFragment) replies.getSupportFragmentManager()
                .findFragmentByTag("QDAddQuickReplyDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("马上到");
        dialog.getView().findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(before + 1, list.getAdapter().getCount());
        assertEquals("马上到", list.getAdapter().getItem(before));
        // The file is expected to end with the saved text followed by a '|' character.
        assertTrue(QDUtils.readReplyFile().endsWith("马上到|"));

        // a chat's quick replies hold it: picked, it fills the input and is sent
        com.qd.teamwork.activity.QDPersonChatActivity chat = chatWithLisi();
        chat.findViewById(R.id.iv_reply).performClick();
        // The quick-reply list is taken as the third child (index 2) of the chat's
        // face-and-function panel.
        ListView quick = (ListView) ((android.widget.LinearLayout) chat.findViewById(R.id.ll_chat_face_and_func)).getChildAt(2);
        // Position before assumes the chat lists the replies in the same order as the settings
        // screen, so the new reply sits there.
        quick.performItemClick(null, before, before);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals("马上到", lisiGets().get(0).getAsJsonObject().get("text").getAsString());
    }
}
