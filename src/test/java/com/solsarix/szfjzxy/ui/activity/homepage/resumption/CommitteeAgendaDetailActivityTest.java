package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.texts;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActAgendaActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.CommitteeAgendaDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.OfficeStafflAgendaDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord.ResumptionFeedBackActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Agenda and sign-in: office staff open an agenda item of the activity and sign a participant
 * in by the code scanned from the participant, with the position of the device; a member opens an
 * item with their attendance and objects to it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommitteeAgendaDetailActivityTest {

    /**
     * Each test gets its own data copy and log, so sign-ins and objections don't carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private DutyScreens duty;

    @Before
    public void start() throws Exception {
        // No login here: each test logs in with its own account and identity, after any location
        // it needs is set.
        duty = new DutyScreens(dir.getRoot());
    }

    @After
    public void stop() {
        duty.stop();
    }

    @Test
    public void staffSignAParticipantInByTheScannedCode() throws Exception {
        // The screen reads this location as the device's position when it sends the sign-in.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.45);
        here.setLongitude(118.08);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) DutyScreens.app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Identity index 1 is the account's second identity. With it, the agenda row opens
        // CommitteeAgendaDetailActivity with the scan button.
        duty.login("13800000001", 1);
        ResumptionActivity home = dutyHome();
        click(home, "活动管理");
        MyPerformActActivity acts = next(home, MyPerformActActivity.class);
        waitFor(acts, "the activities", () -> shows(acts, "区政协专题视察"));
        click(acts, "区政协专题视察");
        ActCommitteePerformActivity act = next(acts, ActCommitteePerformActivity.class);
        click(act, "活动议程");

        ActAgendaActivity agenda = next(act, ActAgendaActivity.class);
        waitFor(agenda, "the agenda", () -> shows(agenda, "集中出发") && shows(agenda, "现场视察"));
        // The agenda rows answer a touch listener, not a click, so tapRow sends real touch events.
        tapRow(agenda.findViewById(R.id.actAendaRecyclerview), "现场视察");

        CommitteeAgendaDetailActivity detail = next(agenda, CommitteeAgendaDetailActivity.class);
        // The location and time showing mean the item's details have arrived from the backend.
        waitFor(detail, "the agenda item", () -> texts(detail).contains("滨海街道养老服务站") && texts(detail).contains("2026-05-10 10:00"));
        click(detail, "扫码签到");
        // The scanner is started for a result, so it is looked up among the results-expected
        // starts.
        waitFor("the scanner", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the screen the scanner's result as CaptureActivity returns it, with the
        // participant code p401 under codedContent.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "p401"));

        // The answer dialog names the participant the code belongs to, here 赵六.
        waitFor(detail, "the sign-in's answer", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赵六签到成功"));
        Dialog answer = ShadowDialog.getLatestDialog();
        // Confirming the answer makes the screen ask for the attendance again, so the count
        // reaches 2: once on opening and once after the sign-in.
        answer.findViewById(R.id.dialog_saoma_result_ok).performClick();
        waitFor(detail, "the attendance asked again", () -> duty.calls("/a/api/duty/attendance/info") >= 2);
        // Queries the backend directly with the stored token. The attendance for act3b must now
        // list exactly the scanned participant.
        JsonArray rows = duty.post("/a/api/duty/attendance/info", "accessToken=" + GlobalVariable.getLoginAccessToken() + "&actId=act3b&type=1").getAsJsonArray("rows");
        assertEquals(1, rows.size());
        assertEquals("赵六", rows.get(0).getAsJsonObject().get("psnName").getAsString());
        // Exactly one sign-in request reached the backend for the single scan.
        assertTrue(duty.calls("/a/api/duty/dutyActParticipantSign/saveHelp") == 1);
    }

    @Test
    public void theHardwareScannersCodeSignsInOnceAndNoStranger() throws Exception {
        // Only a fresh time is set, so a last known location exists without particular
        // coordinates.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) DutyScreens.app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        duty.login("13800000001", 1);
        // The screen is built directly from the activity id act3a and the agenda id act3, skipping
        // the navigation.
        CommitteeAgendaDetailActivity detail = org.robolectric.Robolectric.buildActivity(CommitteeAgendaDetailActivity.class,
                new Intent(DutyScreens.app(), CommitteeAgendaDetailActivity.class).putExtra("COMMITTEE_AGENDA_DETAIL_ACTID", "act3a")
                        .putExtra(ActAgendaActivity.ACT_AGENDA_ID, "act3")).setup().get();
        // Each pair is a code and the answer expected for it: a first sign-in, the same code
        // refused as a repeat, and p201, who is not a participant.
        for (String[] scan : new String[][]{{"p401", "赵六签到成功"}, {"p401", "赵六已签到，请勿重复签到"}, {"p201", "非本次活动参会人员"}}) {
            // The same action and BARCODE extra that the hardware scanner broadcasts.
            detail.sendBroadcast(new Intent("com.barcode.sendBroadcast").putExtra("BARCODE", scan[0]));
            // An answer may come as a dialog or as a toast, so either one matching counts.
            waitFor(detail, "the answer to " + scan[0], () -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(scan[1])
                    || scan[1].equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            // Drops the shown dialogs, so a dialog left from an earlier round can't meet the next
            // round's check.
            ShadowDialog.reset();
        }
        // After three scans only one attendance row exists: the repeat and the stranger added
        // nothing.
        assertEquals(1, duty.post("/a/api/duty/attendance/info", "accessToken=" + GlobalVariable.getLoginAccessToken() + "&actId=act3a&type=1")
                .getAsJsonArray("rows").size());
    }

    @Test
    public void aMemberObjectsToTheirAttendanceOfAnAgendaItem() throws Exception {
        // Identity 0 of this account is a member, whose agenda row opens the item with the
        // member's own attendance.
        duty.login("13800000002", 0);
        ResumptionActivity home = dutyHome();
        click(home, "活动管理");
        MyPerformActActivity acts = next(home, MyPerformActActivity.class);
        waitFor(acts, "my activities", () -> shows(acts, "专题协商会"));
        click(acts, "专题协商会");
        ActCommitteePerformActivity act = next(acts, ActCommitteePerformActivity.class);
        click(act, "活动议程");
        ActAgendaActivity agenda = next(act, ActAgendaActivity.class);
        waitFor(agenda, "the agenda", () -> shows(agenda, "开幕及主题发言"));
        tapRow(agenda.findViewById(R.id.actAendaRecyclerview), "开幕及主题发言");

        OfficeStafflAgendaDetailActivity item = next(agenda, OfficeStafflAgendaDetailActivity.class);
        assertTrue(shows(item, "第一会议室") && shows(item, "请假") && shows(item, "赴外地参加培训"));
        click(item, "异议反馈");
        // With null, only starts through the application are looked at, where this screen's start
        // arrives.
        ResumptionFeedBackActivity objection = next(null, ResumptionFeedBackActivity.class);
        ((TextView) objection.findViewById(R.id.resumption_feed_back_title_et)).setText("出席情况有误");
        ((TextView) objection.findViewById(R.id.resumption_feed_back_content_et)).setText("培训改期，当天已出席");
        click(objection, "提交");
        // The screen finishes itself once the backend has accepted the objection.
        waitFor(objection, "the objection sent", objection::isFinishing);

        // reply is used rather than post because this answer's data is an array, and post returns
        // only a data object.
        JsonArray stored = duty.reply("/a/api/duty/dutyAssessBack/detail", "accessToken=" + GlobalVariable.getLoginAccessToken()
                + "&recordId=act1a&backType=5").getAsJsonArray("data");
        assertEquals(1, stored.size());
        assertEquals("培训改期，当天已出席", stored.get(0).getAsJsonObject().get("backContent").getAsString());
        // The contact stored with the objection is the logged-in member's mobile.
        assertEquals("13800000002", stored.get(0).getAsJsonObject().get("backContacts").getAsString());
    }

    /** A tap on the row showing the text, as the list's touch listener reads it. */
    private static void tapRow(RecyclerView list, String text) {
        // Only the attached children are searched, so the row must have been laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // getLeft and getTop are relative to the list, matching the coordinates the list's
                // own dispatch expects. The middle of the row is tapped.
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                // A DOWN then an UP 50 ms later at the same point reads as a single tap to the
                // list's touch listener.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Runs what the tap posted, so the screen it starts can be picked up by next().
                DutyScreens.idle();
                return;
            }
        }
        // A missing row fails with its text rather than tapping nothing.
        throw new AssertionError("no row " + text);
    }
}
