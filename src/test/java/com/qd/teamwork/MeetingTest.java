package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qd.teamwork.activity.QDAudioActivity;
import com.qd.teamwork.activity.QDMeetingCreateActivity;
import com.qd.teamwork.activity.QDMeetingDetailActivity;
import com.qd.teamwork.activity.QDMeetingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Video meetings: joining one from the list through its detail (and its members), and creating one
 * with what it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends OfficeTestBase {

    @Test
    public void joinsAMeetingFromTheList() throws Exception {
        // The server starts with one meeting, so the list must hold exactly one row once settle
        // has let it load.
        QDMeetingListActivity meetings = start(QDMeetingListActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://meeting")));
        settle();
        ListView list = meetings.findViewById(R.id.lv_ml_list);
        assertEquals(1, list.getAdapter().getCount());
        tapItem(list, 0);
        QDMeetingDetailActivity detail = follow(meetings);
        settle();
        assertEquals("项目视频会", text(detail, R.id.tv_mc_title));
        tap(detail.findViewById(R.id.ll_mc_member));
        // follow consumed the member screen's intent, so the next intent read from the detail is
        // the one the start button queues.
        com.qd.teamwork.activity.QDMeetingMemberActivity members = follow(detail);
        ListView people = members.findViewById(R.id.lv_list);
        assertEquals(1, people.getAdapter().getCount());
        assertEquals("张三", text(people.getAdapter().getView(0, null, people), R.id.tv_name));
        tap(detail.findViewById(R.id.btn_mc_start));
        Intent join = shadowOf(detail).getNextStartedActivity();
        assertEquals(QDAudioActivity.class.getName(), join.getComponent().getClassName());
        // 张三 joins 李四's meeting as a member
        assertTrue(join.getStringExtra("avUrl"), join.getStringExtra("avUrl").matches(".*/meeting/m1\\?uname=张三&role=2"));
    }

    /** Confirms the date picker that is showing, on the date it offers. */
    private static void confirmPicker() {
        // The latest dialog is read, so this must come right after the tap that opens a picker;
        // the nested child indexes follow that dialog's layout and fail if it changes.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick();
        idle();
    }

    @Test
    public void createsAMeeting() throws Exception {
        QDMeetingListActivity meetings = start(QDMeetingListActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://meeting")));
        settle();
        tap(meetings.findViewById(R.id.tv_title_right));
        QDMeetingCreateActivity create = follow(meetings);
        ((EditText) create.findViewById(R.id.et_mc_title)).setText("周例会");
        ((EditText) create.findViewById(R.id.et_mc_content)).setText("各科汇报");
        tap(create.findViewById(R.id.ll_mc_start_time));
        confirmPicker();
        tap(create.findViewById(R.id.ll_mc_end_time));
        confirmPicker();
        tap(create.findViewById(R.id.ll_mc_member));
        // pickContacts answers the picker that the member row just started, handing back u2 and
        // u3.
        pickContacts(create, "u2", "u3");
        tap(create.findViewById(R.id.btn_mc_start));
        settle();

        // The stored meeting's users are exactly the two picked contacts.
        JsonObject stored = find("meetings", m -> m.get("title").getAsString().equals("周例会"));
        assertNotNull(stored);
        assertEquals(2, stored.getAsJsonArray("users").size());
        // The last follow recorded the create intent, so returnResult hands its result to the
        // list, which then shows the server's meeting and the new one.
        returnResult(meetings, create);
        assertEquals(2, ((ListView) meetings.findViewById(R.id.lv_ml_list)).getAdapter().getCount());
    }

    @Test
    public void aMeetingNeedsItsTopicAndItsParticipants() throws Exception {
        QDMeetingListActivity meetings = start(QDMeetingListActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://meeting")));
        settle();
        tap(meetings.findViewById(R.id.tv_title_right));
        QDMeetingCreateActivity create = follow(meetings);
        // With every field empty, the topic warning comes at once without any web call, so the
        // toast is read without settle.
        tap(create.findViewById(R.id.btn_mc_start));
        assertEquals("请先填写会议主题", toast());
        ((EditText) create.findViewById(R.id.et_mc_title)).setText("周例会");
        ((EditText) create.findViewById(R.id.et_mc_content)).setText("各科汇报");
        tap(create.findViewById(R.id.ll_mc_start_time));
        confirmPicker();
        tap(create.findViewById(R.id.ll_mc_end_time));
        confirmPicker();
        // The start button was tapped above, so the half-second wait lets this tap through the
        // click throttle.
        pause();
        tap(create.findViewById(R.id.btn_mc_start));
        settle();
        assertEquals("请先选择参会者", toast());
        // Only the meeting the server started with remains; nothing was stored.
        assertEquals(1, office("meetings").size());
    }
}
