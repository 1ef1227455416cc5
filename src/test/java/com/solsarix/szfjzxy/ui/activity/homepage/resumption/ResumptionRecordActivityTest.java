/*
 * Exercises the duty-record screens for two member logins and one staff login. A member browses
 * their records, opens one and files an objection with an uploaded photo. The same member narrows
 * the list by start and end times picked on wheel pickers. A staff login filters the area's
 * records by name and reads a record's objections. Stored objections are read back through the
 * DutyScreens reply method with the current access token. Two private helpers turn the date-time
 * wheels and read a text view by id.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord.ResumptionFeedBackActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord.ResumptionRecordActivity;
import com.werb.pickphotoview.PickPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Duty records: a member's records, one record, and an objection with a photo filed against
 * it; a member's records between two dates; office staff's records by name and a record's
 * objections.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResumptionRecordActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private DutyScreens duty;

    @Before
    public void start() throws Exception {
        duty = new DutyScreens(dir.getRoot());
    }

    @After
    public void stop() {
        duty.stop();
    }

    @Test
    public void aMemberObjectsToOneOfTheirRecordsWithAPhoto() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "履职纪实");

        ResumptionRecordActivity records = next(home, ResumptionRecordActivity.class);
        // Both of the member's records must show before the other member's record is checked as
        // absent. Otherwise the absence check could pass on a list that has not loaded yet.
        waitFor(records, "my records", () -> shows(records, "社区义诊活动[公益]") && shows(records, "市政协十四届五次全体会议"));
        assertFalse("another member's record", shows(records, "教育专题调研"));
        click(records, "市政协十四届五次全体会议");

        ResumptionRecordInfoActivity record = next(records, ResumptionRecordInfoActivity.class);
        waitFor(record, "the record", () -> shows(record, "市政协会议中心"));
        click(record, "异议反馈");

        ResumptionFeedBackActivity objection = next(record, ResumptionFeedBackActivity.class);
        // The phone field is already filled with the logged-in account's number before anything is
        // typed.
        assertEquals("13800000001", text(objection, R.id.resumption_feed_back_phone_tv));
        ((TextView) objection.findViewById(R.id.resumption_feed_back_title_et)).setText("出席记录有误");
        ((TextView) objection.findViewById(R.id.resumption_feed_back_content_et)).setText("当天因公请假，未出席");
        RecyclerView photos = objection.findViewById(R.id.resumption_feed_back_image_rv);
        // While no photo is attached, the grid's first cell is the add cell.
        photos.getChildAt(0).performClick();
        // The picker is started asynchronously, so the test waits until an activity-for-result is
        // queued.
        waitFor("the photo picker", () -> shadowOf(objection).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(objection).getNextStartedActivityForResult().intent;
        assertEquals(PickPhotoActivity.class.getName(), picker.getComponent().getClassName());
        File photo = dir.newFile("leave.png");
        Files.copy(new File("stubs/data/files/duty/standard_1.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked path goes back under the extra key shown here, with request code 21793. The
        // copied image gives the upload real bytes.
        shadowOf(objection).receiveResult(picker, 21793, new Intent().putExtra("intent_img_list_select", picked));
        // Two items means the uploaded photo plus the add cell; a count of one means the photo has
        // not been added yet.
        waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);
        click(objection, "提交");

        // The screen finishes itself once the objection is accepted, and the toast then reports
        // success.
        waitFor(objection, "the objection sent", objection::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // Reads back the objections stored for record dr1 with backType 5. It expects exactly one,
        // with the typed title, the account's number as contact and one attachment whose URL ends
        // with the local file name.
        JsonArray stored = duty.reply("/a/api/duty/dutyAssessBack/detail", "accessToken=" + com.solsarix.szfjzxy.tool.GlobalVariable.getLoginAccessToken()
                + "&recordId=dr1&backType=5").getAsJsonArray("data");
        assertEquals(1, stored.size());
        JsonObject back = stored.get(0).getAsJsonObject();
        assertEquals("出席记录有误", back.get("backTitle").getAsString());
        assertEquals("13800000001", back.get("backContacts").getAsString());
        assertEquals(1, back.getAsJsonArray("basAttachList").size());
        assertTrue(back.getAsJsonArray("basAttachList").get(0).getAsJsonObject().get("athUrl").getAsString().endsWith("leave.png"));
    }

    @Test
    public void aMemberFiltersTheirRecordsByDatesPickedInOrder() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "履职纪实");
        ResumptionRecordActivity records = next(home, ResumptionRecordActivity.class);
        waitFor(records, "my records", () -> shows(records, "社区义诊活动[公益]") && shows(records, "市政协十四届五次全体会议"));

        // the screen asks twice as it opens (its refresh and its first page); both answers first
        duty.settled("/a/api/duty/assess/dutyAssessRecord/list", 2);
        click(records, "筛选");
        // The start is 2026-03-01 08:00 and the end is 2026-02-01 08:00. The earlier end is
        // rejected with a toast and the end field stays empty, so only the later pick becomes the
        // end time.
        pickTime(records, R.id.dialog_resumption_record_start_time_tv, 2026, 3, 1, 8, 0);
        pickTime(records, R.id.dialog_resumption_record_end_time_tv, 2026, 2, 1, 8, 0);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(records, R.id.dialog_resumption_record_end_time_tv));
        pickTime(records, R.id.dialog_resumption_record_end_time_tv, 2026, 6, 28, 18, 30);
        click(records, "确定");

        waitFor(records, "the records between the dates", () -> !shows(records, "市政协十四届五次全体会议")
                && shows(records, "社区义诊活动[公益]"));
        // Both bounds are shown in year-month-day hour:minute form, joined by a full-width tilde.
        assertEquals("2026-03-01 08:00～2026-06-28 18:30", text(records, R.id.resumption_record_time_tv));
    }

    @Test
    public void officeStaffFindTheAreasRecordsByNameAndSeeTheirObjections() throws Exception {
        // A different number, which this test treats as office staff.
        duty.login("13800000003", 0);
        ResumptionActivity home = dutyHome();
        click(home, "履职纪实");
        ResumptionRecordActivity records = next(home, ResumptionRecordActivity.class);
        waitFor(records, "the area's records", () -> shows(records, "区政协常委会议") && shows(records, "校园安全视察"));
        // The staff login sees the area's records, not the city meeting record the member saw.
        assertFalse("another area's record", shows(records, "市政协十四届五次全体会议"));

        // the screen asks twice as it opens (its refresh and its first page); both answers first
        duty.settled("/a/api/duty/assess/dutyAssessRecord/list", 2);
        click(records, "筛选");
        ((TextView) records.findViewById(R.id.dialog_resumption_record_name_tv)).setText("赵");
        click(records, "确定");
        waitFor(records, "the records of the name", () -> !shows(records, "校园安全视察") && shows(records, "区政协常委会议"));
        click(records, "区政协常委会议");

        ResumptionRecordInfoActivity record = next(records, ResumptionRecordInfoActivity.class);
        // The record screen lists the objections already filed against it, title and content.
        waitFor(record, "the record's objections", () -> shows(record, "会议时间有误") && shows(record, "实际为3月16日"));
        // Staff can read objections but get no objection button.
        assertFalse("staff file no objection", shows(record, "异议反馈"));
    }

    @Test
    public void anObjectionNeedsItsFieldsAndAPhoneNumber() throws Exception {
        duty.login("13800000001", 0);
        // Opens the objection screen by its route, with a record id and a save path, without going
        // through the record screens. This is why next is called with no source activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/ResumptionFeedBackActivity")
                .withString("dutyRecordId", "dr1").withString("feedbackUrl", "/a/api/duty/dutyAssessBack/save").navigation();
        ResumptionFeedBackActivity objection = next(null, ResumptionFeedBackActivity.class);
        // With every field empty, submit stops at the title first.
        click(objection, "提交");
        assertEquals("请输入反馈标题", ShadowToast.getTextOfLatestToast());
        ((TextView) objection.findViewById(R.id.resumption_feed_back_title_et)).setText("出席记录有误");
        ((TextView) objection.findViewById(R.id.resumption_feed_back_content_et)).setText("当天请假");
        ((TextView) objection.findViewById(R.id.resumption_feed_back_phone_tv)).setText("1380000");
        click(objection, "提交");
        assertEquals("请输入合法电话！", ShadowToast.getTextOfLatestToast());
        // After the failed phone check the screen stays open.
        assertFalse(objection.isFinishing());
        // No objection is stored for dr1, so neither failed submit reached the save path.
        assertEquals(0, duty.reply("/a/api/duty/dutyAssessBack/detail", "accessToken=" + com.solsarix.szfjzxy.tool.GlobalVariable.getLoginAccessToken()
                + "&recordId=dr1&backType=5").getAsJsonArray("data").size());
    }

    /** Turns the wheels of the time picker that the field opens to the year, month, day, hour and minute, and confirms. */
    @SuppressWarnings("unchecked")
    private static void pickTime(ResumptionRecordActivity records, int field, int... time) {
        records.findViewById(field).performClick();
        // Lets the dialog that the click opens come up before the latest dialog is read.
        DutyScreens.idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        // The wheels are gathered in view order, and the loop takes them as year, month, day, hour
        // and minute. Passing fewer values leaves the remaining wheels where they are.
        DutyScreens.collect(picker.getWindow().getDecorView(), WheelView.class, wheels);
        for (int i = 0; i < time.length; i++) {
            // Each wheel's adapter turns the wanted value into its position. For example, month 3
            // selects the position the month adapter gives for 3.
            wheels.get(i).setCurrentItem(wheels.get(i).getAdapter().indexOf(time[i]));
        }
        // Confirms inside the dialog's own view tree, since the button belongs to the dialog and
        // not to the activity.
        click(picker.getWindow().getDecorView(), "确定");
    }

    private static String text(android.app.Activity activity, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if no view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
