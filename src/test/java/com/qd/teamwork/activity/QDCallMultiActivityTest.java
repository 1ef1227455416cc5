package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.solsarix.stubs.chat.Cmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Multi-party calls of a group: picking who to call, the room the media server opens, its notices
 * to the group, leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class QDCallMultiActivityTest extends ChatScreenTestBase {

    @Test
    public void aGroupCallIsOpenedForThePickedMembersAndClosedOnLeaving() throws Exception {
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

        QDCallMultiMemberActivity pick = (QDCallMultiMemberActivity) Robolectric.buildActivity(QDCallMultiMemberActivity.class,
                tapFunction(chat, "语音通话")).setup().get();
        ListView members = pick.findViewById(R.id.lv_list);
        await("the members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 3);
        int row = 0;
        while (!"u2".equals(((QDGroupMember) members.getAdapter().getItem(row)).getAccount())) {
            row++;
        }
        members.performItemClick(null, row, row);
        pick.findViewById(R.id.tv_title_right).performClick();
        ActivityController<QDCallMultiActivity> screen = Robolectric.buildActivity(QDCallMultiActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup();
        QDCallMultiActivity call = screen.get();

        Cmd invite = lisi.expect(853);
        assertEquals("MeetReq", invite.arg(0));
        JsonObject room = JsonParser.parseString(invite.content).getAsJsonObject();
        assertEquals("g1", room.get("target_id").getAsString());
        assertEquals(2, room.getAsJsonArray("users").size());
        assertEquals(1, room.get("onlinecount").getAsInt());
        sipServiceUp(call);

        call.findViewById(R.id.iv_cancel).performClick();
        await("closed", call::isFinishing);
        screen.pause().stop().destroy();
        Cmd left = lisi.expect(853);
        assertEquals("LeavedNotify", left.arg(0));
        assertEquals("MeetClose", lisi.expect(853).arg(0));
    }
}
