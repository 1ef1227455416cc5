/*
 * Drives two group-call flows on Robolectric: an outgoing call started from a group chat's
 * function panel, and an incoming call joined on the call screen. Each test sets up state through
 * lisi's connection or HTTP posts, then checks the 853 commands lisi receives by their first
 * argument, and the room's users and onlinecount. Order matters here. The g1 session must be
 * stored before the main list's first row is tapped. The call screen must be paused, stopped and
 * destroyed before the leave notices are expected.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDCallMember;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Multi-party calls of a group: picking who to call, the room the media server opens, its notices
 * to the group, leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class QDCallMultiActivityTest extends ChatScreenTestBase {

    @Test
    public void aGroupCallIsOpenedForThePickedMembersAndClosedOnLeaving() throws Exception {
        // A group text for g1 sent on lisi's connection; once it is stored, the main screen has a
        // g1 session row to open.
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "text");
        msg.addProperty("subject", "大家好");
        msg.addProperty("text", "大家好");
        msg.addProperty("groupid", "g1");
        lisi.send(new Cmd(419, 0).content(msg.toString()));
        lisi.expect(419);
        // Row 0 of the main list is tapped next, so the g1 session must exist first or the tap
        // finds no chat to open.
        await("the group session", () -> QDSessionDao.getInstance().getSessionById("g1") != null);
        QDMainActivity main = mainScreen();
        QDGroupChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);

        // The intent the chat's voice-call function would start is used to build the member picker
        // directly.
        QDCallMultiMemberActivity pick = (QDCallMultiMemberActivity) Robolectric.buildActivity(QDCallMultiMemberActivity.class,
                tapFunction(chat, "语音通话")).setup().get();
        ListView members = pick.findViewById(R.id.lv_list);
        // The picker's members load asynchronously, so the test waits for all three before the
        // loop below indexes rows.
        await("the members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 3);
        // Row order isn't fixed, so the loop scans for account u2; it has no bound and fails on a
        // missing row if u2 isn't listed.
        int row = 0;
        while (!"u2".equals(((QDGroupMember) members.getAdapter().getItem(row)).getAccount())) {
            row++;
        }
        members.performItemClick(null, row, row);
        // Confirming the pick starts the call screen, which is then built from the picker's next
        // started intent.
        pick.findViewById(R.id.tv_title_right).performClick();
        ActivityController<QDCallMultiActivity> screen = Robolectric.buildActivity(QDCallMultiActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup();
        QDCallMultiActivity call = screen.get();

        // The room lisi is told of: target g1, two users (caller and the picked u2), and
        // onlinecount 1 because only the caller is in so far.
        Cmd invite = lisi.expect(853);
        assertEquals("MeetReq", invite.arg(0));
        JsonObject room = JsonParser.parseString(invite.content).getAsJsonObject();
        assertEquals("g1", room.get("target_id").getAsString());
        assertEquals(2, room.getAsJsonArray("users").size());
        assertEquals(1, room.get("onlinecount").getAsInt());
        sipServiceUp(call);

        // Hanging up only marks the activity finishing; the controller then drives pause, stop and
        // destroy by hand, after which lisi gets LeavedNotify and MeetClose in that order.
        call.findViewById(R.id.iv_cancel).performClick();
        await("closed", call::isFinishing);
        screen.pause().stop().destroy();
        Cmd left = lisi.expect(853);
        assertEquals("LeavedNotify", left.arg(0));
        assertEquals("MeetClose", lisi.expect(853).arg(0));
    }

    @Test
    public void anIncomingGroupCallIsJoinedOnlyWhenAcceptedAfterTheMicrophonePrompt() throws Exception {
        // 李四 calls the group g1, 张三 among the called
        JsonObject room = JsonParser.parseString(lisi.post("api/medianew/create_media.html", "target_type=group&target_id=g1&media_type=1&members="
                + URLEncoder.encode("[{\"id\":\"u1\"}]", "UTF-8"))).getAsJsonObject().getAsJsonObject("data");
        // Creating the room announces it to the group with MeetReq before any screen exists.
        assertEquals("MeetReq", lisi.expect(853).arg(0));
        ArrayList<QDCallMember> members = new ArrayList<>();
        // The room's users are parsed into QDCallMember so they can travel in the intent as a
        // parcelable list; the first one is the caller, u2.
        for (int i = 0; i < room.getAsJsonArray("users").size(); i++) {
            members.add(QDGson.getGson().fromJson(room.getAsJsonArray("users").get(i), QDCallMember.class));
        }
        QDCallMember caller = members.get(0);
        assertEquals("u2", caller.getId());
        // The extras carry the group, the room id, the media room id, the member list and the
        // calling user, which is what the call screen reads to show an incoming call.
        ActivityController<QDCallMultiActivity> screen = Robolectric.buildActivity(QDCallMultiActivity.class, new Intent(app, QDCallMultiActivity.class)
                .putExtra("groupId", "g1").putExtra("roomId", room.get("id").getAsString()).putExtra("sipRoomId", room.get("md_room_id").getAsString())
                .putParcelableArrayListExtra("selectedUserList", members).putExtra("user", caller)).setup();
        QDCallMultiActivity call = screen.get();
        // the answer to the microphone prompt, as the system hands it over (the host's package manager grants the app's
        // own permissions, so the screen's start asks for none here)
        call.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // the call still waits for accept: 张三 is only called in the room
        long end = System.currentTimeMillis() + 2000;
        // A fixed two-second loop instead of await, because the check is that nothing happens:
        // idle runs posted work, and the sleep gives background threads time. If the client joined
        // without an accept, the server would report onlinecount 2 below.
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        JsonObject now = JsonParser.parseString(lisi.post("api/chat/get.html", "target_type=group&target_id=g1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("media");
        // Still 1, only the caller, and the accept bar is still visible.
        assertEquals(1, now.get("onlinecount").getAsInt());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_accept).getVisibility());

        call.findViewById(R.id.iv_accept).performClick();
        sipServiceUp(call);
        TextView cancel = call.findViewById(R.id.tv_cancel);
        // The cancel label switching to the hang-up string is the visible sign of having joined,
        // so the test waits on it.
        await("the call joined", () -> call.getString(R.string.av_hang_up).contentEquals(cancel.getText()));
        Cmd joined = lisi.expect(853);
        assertEquals("JoinedNotify", joined.arg(0));
        // onlinecount 2 counts the caller plus u1 after the accept.
        assertEquals(2, JsonParser.parseString(joined.content).getAsJsonObject().get("onlinecount").getAsInt());
        call.findViewById(R.id.iv_cancel).performClick();
        screen.pause().stop().destroy();
        assertEquals("LeavedNotify", lisi.expect(853).arg(0));
    }
}
