/*
 * Places a voice call from the chat with lisi, answers the request from lisi's side with SIP ids,
 * then hangs up. The call screen is built from the intent the chat's 语音通话 function produced.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Voice calls from a chat: the call request over the chat server, the answer with the SIP ids of
 * the media server, the SIP call through the linphone stand-in, hanging up.
 */
@RunWith(RobolectricTestRunner.class)
public class QDCallActivityTest extends ChatScreenTestBase {

    @Test
    public void aVoiceCallIsAnsweredThenHungUp() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        Intent start = tapFunction(chat, "语音通话");
        assertEquals(QDCallActivity.class.getName(), start.getComponent().getClassName());
        QDCallActivity call = Robolectric.buildActivity(QDCallActivity.class, start).setup().get();

        // expect waits for command 822 from the app. Its first argument names the request, and its
        // second is echoed back in the answer.
        Cmd request = lisi.expect(822);
        assertEquals("AudioReq", request.arg(0));
        JsonObject sip = new JsonObject();
        sip.addProperty("sip_id", "1001");
        sip.addProperty("sip_server", "127.0.0.1");
        sip.addProperty("to_sip_id", "1002");
        // The 608 answer echoes AudioReq and the request's second argument, and carries the SIP
        // ids as its JSON content.
        Cmd answer = new Cmd(608, 0).param("AudioReq").param(request.arg(1)).param("").param("u1").param("").param(1)
                .prop("Reason", "").prop("Subject", "").prop("Content-Type", "Text/Text");
        answer.content = sip.toString();
        lisi.send(answer);
        // The SIP service is brought up only after the answer is sent. The call counts as
        // connected once the cancel label reads the hang-up text.
        sipServiceUp(call);
        TextView cancel = call.findViewById(R.id.tv_cancel);
        await("the call connected", () -> call.getString(R.string.av_hang_up).contentEquals(cancel.getText()));

        call.findViewById(R.id.iv_cancel).performClick();
        idle();
        assertTrue(call.isFinishing());
        ListView messages = chat.findViewById(R.id.lv_list);
        // Hanging up records a netaudio message as the chat's second item.
        assertEquals("netaudio", ((com.eldanix.base.bean.QDMessage) messages.getAdapter().getItem(1)).getType());
    }
}
