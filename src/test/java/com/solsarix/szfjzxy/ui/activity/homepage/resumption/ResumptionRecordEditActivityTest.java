/*
 * Covers the record-entry screen from three logins. A member enters a record in the first tab,
 * picks its category, is stopped by the required topic, then finds the record in their list. Staff
 * enter a meeting record for a picked member and activity with an uploaded photo, where the member
 * is required. A full six-photo grid must refuse a seventh. A provincial member uses a fifth tab
 * that hides the place and photo rows. Saved records are found by topic in the list returned by
 * the DutyScreens post method. The pick helper opens a labelled row's wheel picker, retrying until
 * choices have loaded, and selects a value by its text.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.GlobalVariable;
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
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Record entry: a member fills in a duty record of the first tab, picking its category, and
 * finds it among their records; the topic is required. Office staff enter a meeting record for a
 * member they pick, of an activity, with a photo; the member is required.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResumptionRecordEditActivityTest {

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
    public void aMemberEntersADutyRecord() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "填报纪实");

        ResumptionRecordEditActivity entry = next(home, ResumptionRecordEditActivity.class);
        // A city member's screen shows the supervision tab but not the fifth tab, which the
        // provincial test below does see.
        assertTrue("a city's member has four tabs", shows(entry, "民主监督") && !shows(entry, "其他履职"));
        // The label is matched with its leading asterisk, exactly as the row shows it.
        pick(entry, "*选择履职活动类别", "参加社会公益活动");
        assertEquals("参加社会公益活动", ((TextView) entry.findViewById(R.id.resumption_record_edit_event_type_tv)).getText().toString());

        click(entry, "提交");
        // With a category set but no topic, submit stops on the topic.
        assertEquals("请输入履职活动主题", ShadowToast.getTextOfLatestToast());
        ((TextView) entry.findViewById(R.id.resumption_record_edit_topic_et)).setText("社区义务植树");
        ((TextView) entry.findViewById(R.id.resumption_record_edit_address_et)).setText("五缘湾公园");
        click(entry, "提交");
        waitFor(entry, "the record saved", entry::isFinishing);

        // The list is fetched with the token alone. The loop keeps the last row whose title
        // matches, so a repeated title resolves to the later row.
        JsonArray mine = duty.post("/a/api/duty/assess/dutyAssessRecord/list", "accessToken=" + GlobalVariable.getLoginAccessToken())
                .getAsJsonArray("rows");
        JsonObject saved = null;
        for (int i = 0; i < mine.size(); i++) {
            if ("社区义务植树".equals(mine.get(i).getAsJsonObject().get("recSrcTitle").getAsString())) {
                saved = mine.get(i).getAsJsonObject();
            }
        }
        assertFalse("the new record among mine", saved == null);
        assertEquals("参加社会公益活动", saved.get("assessTypeName").getAsString());
        assertEquals("五缘湾公园", saved.get("place").getAsString());
        // The record belongs to the logged-in member, p101 for this login.
        assertEquals("p101", saved.get("psnId").getAsString());
    }

    @Test
    public void officeStaffEnterAMeetingRecordForAMemberWithAPhoto() throws Exception {
        duty.login("13800000003", 0);
        ResumptionActivity home = dutyHome();
        click(home, "填报纪实");
        ResumptionRecordEditActivity entry = next(home, ResumptionRecordEditActivity.class);
        // Switches to the meeting tab before picking the category.
        click(entry, "会议活动");
        pick(entry, "*选择履职活动类别", "出席全体会议");
        ((TextView) entry.findViewById(R.id.resumption_record_edit_topic_et)).setText("区政协专题视察");
        click(entry, "提交");
        // With category and topic filled in, a staff entry still stops here until a member is
        // chosen.
        assertEquals("请选择委员", ShadowToast.getTextOfLatestToast());

        click(entry, "*选择委员填报");
        Dialog members = ShadowDialog.getLatestDialog();
        // The member list fills in after the dialog opens, so the wait looks through the dialog's
        // views, not the activity's.
        waitFor(entry, "the area's members", () -> texts(members.getWindow().getDecorView()).contains("钱七"));
        click(members.getWindow().getDecorView(), "钱七");
        click(members.getWindow().getDecorView(), "确定");
        assertEquals("钱七", ((TextView) entry.findViewById(R.id.resumption_record_edit_member_tv)).getText().toString());
        // Picking the activity by title sets the source id checked below as act3.
        pick(entry, "选择履职活动", "区政协专题视察");

        RecyclerView photos = entry.findViewById(R.id.resumption_record_edit_image_rv);
        photos.getChildAt(0).performClick();
        waitFor("the photo picker", () -> shadowOf(entry).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(PickPhotoActivity.class.getName(), picker.getComponent().getClassName());
        File photo = dir.newFile("meeting.png");
        Files.copy(new File("stubs/data/files/duty/standard_1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(entry).receiveResult(picker, 21793, new Intent().putExtra("intent_img_list_select", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Two items means the uploaded photo plus the add cell.
        waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);
        click(entry, "提交");
        waitFor(entry, "the record saved", entry::isFinishing);

        JsonObject saved = null;
        // Filtered by the picked member's name. The ternary keeps the last row whose title
        // matches.
        for (JsonElement e : duty.post("/a/api/duty/assess/dutyAssessRecord/list", "accessToken=" + GlobalVariable.getLoginAccessToken()
                + "&psnName=钱七").getAsJsonArray("rows")) {
            saved = "区政协专题视察".equals(e.getAsJsonObject().get("recSrcTitle").getAsString()) ? e.getAsJsonObject() : saved;
        }
        // The record is owned by the picked member (p402), not by the staff login.
        assertEquals("p402", saved.get("psnId").getAsString());
        assertEquals("出席全体会议", saved.get("assessTypeName").getAsString());
        assertEquals("act3", saved.get("recSrcTopid").getAsString());
        // vdef2 carries the uploaded photo's URL, which ends with the local file name.
        assertTrue(saved.get("vdef2").getAsString().endsWith("meeting.png"));
    }

    @Test
    public void aFullGridOfSixPhotosTakesNoSeventh() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "填报纪实");
        ResumptionRecordEditActivity entry = next(home, ResumptionRecordEditActivity.class);

        RecyclerView photos = entry.findViewById(R.id.resumption_record_edit_image_rv);
        // With no photo yet, the first cell is the add cell.
        photos.getChildAt(0).performClick();
        waitFor("the photo picker", () -> shadowOf(entry).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(entry).getNextStartedActivityForResult().intent;
        ArrayList<String> six = new ArrayList<>();
        // Six copies of one image, photo1.png to photo6.png, fill the grid to its limit in a
        // single pick.
        for (int i = 1; i <= 6; i++) {
            File photo = dir.newFile("photo" + i + ".png");
            Files.copy(new File("stubs/data/files/duty/standard_1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            six.add(photo.getPath());
        }
        shadowOf(entry).receiveResult(picker, 21793, new Intent().putExtra("intent_img_list_select", six));
        // With six photos the grid has six children, and the sixth shows a delete icon. So the
        // sixth is a photo cell and no add cell remains.
        waitFor("six photos and no add button", () -> photos.getChildCount() == 6
                && photos.getChildAt(5).findViewById(R.id.image_update_item_del_iv).getVisibility() == View.VISIBLE);

        // Tapping the sixth cell must only toast the six-photo limit.
        photos.getChildAt(5).performClick();
        DutyScreens.idle();
        assertEquals("图片上传限制6张！", ShadowToast.getTextOfLatestToast());
        // Drains every activity started for result and fails if any is the photo picker. The first
        // pick's intent was already taken above, so only starts after the tap remain.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(entry).getNextStartedActivityForResult()) != null; ) {
            assertFalse("the picker opened", PickPhotoActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        }
    }

    @Test
    public void aProvincialMemberEntersAnOtherDutyInTheFifthTab() throws Exception {
        // A third number, which the test treats as a provincial member.
        duty.login("13800000006", 0);
        ResumptionActivity home = dutyHome();
        click(home, "填报纪实");
        ResumptionRecordEditActivity entry = next(home, ResumptionRecordEditActivity.class);
        click(entry, "其他履职");
        // The fifth tab hides the place and picture rows.
        assertEquals(View.GONE, entry.findViewById(R.id.resumption_record_edit_event_place_layout).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.resumption_record_edit_event_pic_layout).getVisibility());
        // With those rows hidden, the entry here is filled with just a category and a topic.
        pick(entry, "*选择履职活动类别", "其他履职活动");
        ((TextView) entry.findViewById(R.id.resumption_record_edit_topic_et)).setText("参与文史资料征集");
        click(entry, "提交");
        waitFor(entry, "the record saved", entry::isFinishing);

        JsonObject saved = null;
        for (JsonElement e : duty.post("/a/api/duty/assess/dutyAssessRecord/list", "accessToken=" + GlobalVariable.getLoginAccessToken())
                .getAsJsonArray("rows")) {
            saved = "参与文史资料征集".equals(e.getAsJsonObject().get("recSrcTitle").getAsString()) ? e.getAsJsonObject() : saved;
        }
        assertEquals("p801", saved.get("psnId").getAsString());
        assertEquals("其他履职活动", saved.get("assessTypeName").getAsString());
        // Besides the owner and category, the stored row must carry typeFill 31.
        assertEquals("31", saved.get("typeFill").getAsString());
    }

    /**
     * Opens the picker of the row with the label (once what it offers has come) and picks the value.
     */
    private static void pick(ResumptionRecordEditActivity entry, String label, String value) {
        // A one-element array lets the lambda hand back the dialog it found, since a lambda can
        // only capture effectively final locals.
        Dialog[] picker = new Dialog[1];
        List<WheelView> wheels = new ArrayList<>();
        waitFor(entry, "the choices of " + label, () -> {
            // The click is repeated on each try until a showing dialog holds at least one wheel.
            // Clearing the list first keeps wheels from an earlier try out of the result.
            click(entry, label);
            picker[0] = ShadowDialog.getLatestDialog();
            wheels.clear();
            if (picker[0] != null && picker[0].isShowing()) {
                DutyScreens.collect(picker[0].getWindow().getDecorView(), WheelView.class, wheels);
            }
            return !wheels.isEmpty();
        });
        // Only the first wheel is used. The item whose text equals the value is selected, and if
        // none matches, the wheel keeps its current item before the confirm.
        for (int i = 0; i < wheels.get(0).getAdapter().getItemsCount(); i++) {
            if (value.equals(String.valueOf(wheels.get(0).getAdapter().getItem(i)))) {
                wheels.get(0).setCurrentItem(i);
            }
        }
        // Confirms inside the picker's own view tree.
        click(picker[0].getWindow().getDecorView(), "确定");
    }
}
