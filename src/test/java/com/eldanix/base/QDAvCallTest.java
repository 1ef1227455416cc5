/*
 * Checks an incoming audio/video call end to end: a registered call callback collects calls, the
 * SDK logs in as 13800000001, and a peer socket logged in as 13800000002 sends a 607 command. The
 * test answers through QDClient.replyAVCall and reads the resulting 823 command on the peer's
 * socket.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;

import com.eldanix.base.callback.QDAvCallBack;
import com.eldanix.base.callback.QDAvCallBackManager;
import com.eldanix.base.model.QDAVCmd;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 李四 (a peer socket) calls 张三 (the SDK); the SDK's answer goes back to 李四.
 */
@RunWith(RobolectricTestRunner.class)
public class QDAvCallTest extends ChatTestBase {

    @Test
    public void callReachesCalleeAndAnswerReachesCaller() throws Exception {
        List<QDAVCmd> calls = new ArrayList<>();
        // Registered before the peer sends, so the list can be awaited; only onAvCall records
        // anything.
        QDAvCallBackManager.getInstance().addCallBack(new QDAvCallBack() {
            @Override
            public void onAvCall(QDAVCmd cmd) {
                calls.add(cmd);
            }

            @Override
            public void onAvResponse(QDAVCmd cmd) {
            }

            @Override
            public void onAvOtherPlatformResponse() {
            }
        });
        loginAndWait("13800000001");
        try (Peer lisi = new Peer().login("13800000002")) {
            // The command carries the guid, callee id u1 and the room as content, but no sender
            // id; the asserts still expect sender u2.
            lisi.send(new Cmd(607, 0).param("VideoReq").param("call-1").param("").param("u1")
                    .prop("Subject", "视频通话").prop("Content-Type", "Text/Text").content("room-7"));
            await("incoming call", () -> !calls.isEmpty());
            QDAVCmd call = calls.get(0);
            assertEquals("call-1", call.getGuid());
            assertEquals("u2", call.getSendID());
            assertEquals("李四", call.getSendName());
            assertEquals("room-7", call.getBody());

            // The reason text and the trailing 1 are expected back as the answer's Reason prop and
            // eighth argument.
            QDClient.getInstance().replyAVCall(call, call.getSendID(), true, "accept", 1);
            Cmd answer = lisi.expect(823);
            assertEquals("VideoReq", answer.arg(0));
            assertEquals("call-1", answer.arg(1));
            assertEquals("u1", answer.arg(3));
            assertEquals("1", answer.arg(7));
            assertEquals("accept", answer.props.get("Reason"));
        }
    }
}
