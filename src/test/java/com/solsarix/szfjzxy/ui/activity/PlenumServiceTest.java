/*
 * Drives the plenary service grid and each screen its tiles open, against one backend that every
 * test in the class shares. The backend's data text is rewritten at startup so that the session's
 * first day falls today and its third day two days on, whatever day the tests run. Most tests log
 * in with a stored account, open the grid by its route, and tap a tile. They then pick up the
 * started activity and wait until the backend's answers show as text. Account 13800000001 is used
 * as a member and 13800000003 as office staff, and some tiles behave differently for each. Helpers
 * below simulate the device's position, a QR scan, the download service and dial intents.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.Screens.next;
import static com.solsarix.szfjzxy.ui.activity.Screens.route;
import static com.solsarix.szfjzxy.ui.activity.Screens.tap;
import static com.solsarix.szfjzxy.ui.activity.Screens.texts;
import static com.solsarix.szfjzxy.ui.activity.Screens.waitFor;
import static com.solsarix.szfjzxy.ui.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsarix.stubs.backend.BackendRecords;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileInfoViewActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.CommitteeAgendaDetailActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumAttendanceListActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumEventMaterialInfoActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumEventMaterialListActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumEventPlaceActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumLogisticsEnsureActivity2020;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumScheduleActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumScheduleActivity2020;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumScheduleInfoActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumServiceListActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumeEventInfoActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumeEventInfoActivity2020;
import com.solsarix.szfjzxy.ui.activity.plenum.group.PlenumGroupDetailsActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.meetbrief.PlenumMeetBriefActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.meetbrief.PlenumMeetBriefDetailsActivity;
import com.solsarix.szfjzxy.ui.fragment.plenum.PlenumLogisticsEnsureFragment;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The plenary service grid, opened by its route after a stored login (13800000001, a member), and
 * the job of each tile against the stand-in backend. The data copy holds the session's first day
 * (2021-01-20) today and its third day (2021-01-22) two days on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlenumServiceTest {

    /**
     * Milliseconds in one day; being long, it makes fromToday * DAY a long product, so the int
     * argument cannot overflow.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Unlike the per-test subfolders elsewhere, the data copy here sits at the folder's root,
     * created once for the class.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Both session dates in the data text are replaced before serving, so "today's meetings"
        // in the tests below are the first day's and day(2) finds the third day's.
        server = AppTestSupport.startBackend(dir.getRoot(), json -> json
                .replace("2021-01-20", day(0)).replace("2021-01-22", day(2)));
        // the materials' files beside the data copy, where the stand-in serves them from
        File files = new File(dir.getRoot(), "files/plenum");
        files.mkdirs();
        // The path is resolved against the working directory; Files.copy refuses existing targets,
        // which holds here because the folder is new for this class.
        for (File f : new File("stubs/data/files/plenum").listFiles()) {
            Files.copy(f.toPath(), new File(files, f.getName()).toPath());
        }
        // The app is pointed at this backend once, so every test's screens talk to the same server
        // and see records earlier tests wrote.
        AppTestSupport.pointAppAt(server);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static String day(int fromToday) {
        // Formats now plus whole days as yyyy-MM-dd, the same form as the dates replaced in the
        // data; day(2).substring(5) drops the year and the dash, leaving the MM-dd text that the
        // schedule's date tab is tapped by.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + fromToday * DAY));
    }

    private static PlenumServiceListActivity grid(String account) throws Exception {
        // Login comes before the route so the grid opens as the given account.
        Screens.login(server, account);
        return route("/home/PlenumServiceListActivity", PlenumServiceListActivity.class);
    }

    @Test
    public void scheduleShowsEachDaysMeetingsAndTheirDetail() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议日程");
        PlenumScheduleActivity2020 schedule = next(grid, PlenumScheduleActivity2020.class);
        waitFor("today's meetings", () -> texts(schedule).contains("开幕会"));
        assertTrue(texts(schedule).contains("小组讨论政府工作报告"));
        // The third day's meeting is absent until its date is tapped, which shows the list is
        // filtered per day.
        assertFalse(texts(schedule).contains("大会发言"));

        tap(schedule, day(2).substring(5));
        waitFor("the meetings two days on", () -> texts(schedule).contains("大会发言"));
        assertFalse(texts(schedule).contains("开幕会"));

        tap(schedule, "大会发言");
        PlenumeEventInfoActivity2020 info = next(schedule, PlenumeEventInfoActivity2020.class);
        assertTrue(texts(info).contains("日程名称：大会发言"));
        assertTrue(texts(info).contains("日程时间：" + day(2) + " 09:00"));
        assertTrue(texts(info).contains("全体委员"));
    }

    @Test
    public void turningThePhoneKeepsOneDaysSchedule() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议日程");
        // A controller is kept here, unlike the other tests, because recreate is called on it
        // below.
        ActivityController<PlenumScheduleActivity2020> controller = Robolectric.buildActivity(PlenumScheduleActivity2020.class,
                Screens.started(grid, PlenumScheduleActivity2020.class)).setup();
        waitFor("today's meetings", () -> texts(controller.get()).contains("开幕会"));
        // recreate replaces the activity with a new instance, so the schedule is fetched from the
        // controller again rather than reusing the old reference.
        controller.recreate();
        PlenumScheduleActivity2020 schedule = controller.get();
        tap(schedule, day(2).substring(5));
        waitFor("the meetings two days on", () -> texts(schedule).contains("大会发言"));
        assertFalse(texts(schedule).contains("开幕会"));
    }

    @Test
    public void calendarScheduleOpensAMeetingWithTheMembersAttendance() throws Exception {
        Screens.login(server, "13800000001");
        PlenumScheduleActivity calendar = route("/home/PlenumScheduleActivity", PlenumScheduleActivity.class);
        waitFor("today's plenary meeting", () -> texts(calendar).contains("政协第十二届委员会第四次会议开幕会"));
        tap(calendar, "政协第十二届委员会第四次会议开幕会");
        PlenumeEventInfoActivity info = next(calendar, PlenumeEventInfoActivity.class);
        // The wait is on the member's unsigned status, which appears only once the attendance has
        // loaded, not with the meeting's first details.
        waitFor("the attendance", () -> texts(info).contains("未签到"));
        assertTrue(texts(info).contains("福建会堂"));
        assertTrue(texts(info).contains("13800000003"));
    }

    @Test
    public void meetingInfoOpensByItsRouteWithItsAgenda() throws Exception {
        Screens.login(server, "13800000001");
        // The route carries mbiId as a string extra; the start is recorded on the application's
        // shadow, so the intent is taken from there and built by Screens.open.
        ARouter.getInstance().build("/home/PlenumScheduleInfoActivity").withString("mbiId", "mb1").navigation();
        PlenumScheduleInfoActivity info = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                PlenumScheduleInfoActivity.class);
        waitFor("the agenda", () -> texts(info).contains("项目：开幕会"));
        assertTrue(texts(info).contains("主持人：主席团常务主席"));
        assertTrue(texts(info).contains("内容：听取常委会工作报告"));
    }

    @Test
    public void aMemberSeesTheirSeatAndPicksAMeeting() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议排位");
        PlenumEventPlaceActivity seat = next(grid, PlenumEventPlaceActivity.class);
        waitFor("the seat", () -> texts(seat).contains("3排12座"));
        assertTrue(texts(seat).contains("张三"));
        assertTrue(texts(seat).contains("经济界"));

        // the meetings of the session (January 2020) on the title's picker
        waitFor("the picker's meetings", () -> {
            seat.findViewById(R.id.event_place_title_tv).performClick();
            Screens.idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            if (wheels(picker).get(0).getItemsCount() == 3) {
                return true;
            }
            picker.dismiss();
            return false;
        });
        // Index 2 is the third meeting; confirming puts that meeting's name in the title.
        wheels(ShadowDialog.getLatestDialog()).get(0).setCurrentItem(2);
        tap(seat, "确定");
        assertEquals("政协第十二届委员会第三次会议闭幕会", ((TextView) seat.findViewById(R.id.event_place_title_tv)).getText().toString());
    }

    @Test
    public void officeStaffLookSeatsUpByName() throws Exception {
        PlenumServiceListActivity grid = grid("13800000003");
        tap(grid, "会议排位");
        PlenumEventPlaceActivity seat = next(grid, PlenumEventPlaceActivity.class);
        tap(seat, "搜索");
        // Searching with the name field empty is refused with a toast.
        assertEquals("请输入姓名", toast());

        AppTestSupport.type(seat, R.id.perform_filterEt, "张");
        tap(seat, "搜索");
        // The filter "张" matches two people, and the count line confirms both before their names
        // and seats are checked.
        waitFor("the people found", () -> texts(seat).contains("人数：2"));
        assertTrue(texts(seat).contains("张丽"));
        assertTrue(texts(seat).contains("1排3座"));
        assertFalse(texts(seat).contains("李四"));
    }

    @Test
    public void scanningAMeetingsCodeSignsTheMemberIn() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议考勤");
        PlenumAttendanceListActivity attendance = next(grid, PlenumAttendanceListActivity.class);
        waitFor("this year's meetings", () -> texts(attendance).contains("政协第十二届委员会第四次会议开幕会"));
        assertTrue(texts(attendance).contains("未签到"));

        // The position is set before scanning because the sign-in stores its latitude, checked
        // below as prtLat.
        at(24.4798, 118.0894);
        scan(attendance, "pl4");
        waitFor("the sign-in's answer", () -> texts(attendance).contains("签到成功"));
        tap(attendance, "确定");
        waitFor("the meeting signed", () -> texts(attendance).contains("已签到"));
        // The stored sign record for pl4 names the member's psnId p101 and the latitude simulated
        // above, as a string.
        JsonObject signed = BackendRecords.where(server, "dutyActParticipantSign", "actId", "pl4").get(0);
        assertEquals("p101", signed.get("psnId").getAsString());
        assertEquals("24.4798", signed.get("prtLat").getAsString());
    }

    @Test
    public void attendanceFollowsTheDatesAndTheScannedCode() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议考勤");
        PlenumAttendanceListActivity attendance = next(grid, PlenumAttendanceListActivity.class);
        waitFor("this year's meetings", () -> texts(attendance).contains("政协第十二届委员会第四次会议开幕会"));

        // the meetings of other dates
        AppTestSupport.type(attendance, R.id.activity_plenum_attendance_list_starttime_tv, "2020-01-01");
        AppTestSupport.type(attendance, R.id.activity_plenum_attendance_list_endtime_tv, "2020-12-31");
        tap(attendance, "查询");
        waitFor("the meetings of 2020", () -> texts(attendance).contains("分组讨论政府工作报告"));
        assertFalse(texts(attendance).contains("政协第十二届委员会第四次会议开幕会"));

        // a code that is no meeting's
        at(24.4798, 118.0894);
        scan(attendance, "no-meeting");
        waitFor("the refusal", () -> "无效的签到码".equals(toast()));
        // An unknown code is refused with a toast, and no sign record is written for it.
        assertTrue(BackendRecords.where(server, "dutyActParticipantSign", "actId", "no-meeting").isEmpty());
    }

    @Test
    public void officeStaffScanningAMeetingsCodeOpenItsAgenda() throws Exception {
        PlenumServiceListActivity grid = grid("13800000003");
        tap(grid, "会议考勤");
        PlenumAttendanceListActivity attendance = next(grid, PlenumAttendanceListActivity.class);
        scan(attendance, "act1");
        // For office staff a scan opens the meeting's agenda once the backend replies, with the
        // scanned code as its act id, and writes no sign record for p301.
        Intent agenda = Screens.nextAfterReply(attendance, CommitteeAgendaDetailActivity.class).getIntent();
        assertEquals("act1", agenda.getStringExtra("COMMITTEE_AGENDA_DETAIL_ACTID"));
        assertTrue(BackendRecords.where(server, "dutyActParticipantSign", "actId", "act1").stream()
                .noneMatch(sign -> "p301".equals(sign.get("psnId").getAsString())));
    }

    @Test
    public void materialsDownloadAndOpenInTheViewer() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议材料");
        // The materials list is taken from the application's record of started activities rather
        // than from the grid's.
        PlenumEventMaterialListActivity list = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                PlenumEventMaterialListActivity.class);
        waitFor("the meetings with materials", () -> texts(list).contains("大会发言"));
        tap(list, "开幕会");
        PlenumEventMaterialInfoActivity info = next(list, PlenumEventMaterialInfoActivity.class);
        waitFor("the materials", () -> texts(info).contains("常委会工作报告.txt"));
        assertTrue(texts(info).contains("赵主席"));

        // The write permission is granted before the tap that starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info, "常委会工作报告.txt");
        // Robolectric does not run started services on its own, so the downloader's service is run
        // by hand before the viewer can open.
        downloadServiceRuns();
        ActFileInfoViewActivity viewer = Screens.nextAfterReply(info, ActFileInfoViewActivity.class);
        File file = new File(viewer.getIntent().getStringExtra("filePath"));
        // The viewer's file must match the source byte for byte once read as UTF-8, so the whole
        // file was downloaded.
        assertEquals(new String(Files.readAllBytes(new File("stubs/data/files/plenum/report.txt").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void logisticsShowTheGroupsHotelsAndPetitionRooms() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "后勤保障");
        PlenumLogisticsEnsureActivity2020 logistics = next(grid, PlenumLogisticsEnsureActivity2020.class);
        waitFor("the support groups", () -> texts(logistics).contains("医疗保障组"));
        tap(logistics, "会务组");
        waitFor("the group's people", () -> texts(logistics).contains("陈六(组长)"));
        logistics.findViewById(R.id.logistics_ensure_telIv).performClick();
        // The group leader's phone icon must produce a dial intent with that number as tel: data.
        assertEquals("tel:059187101201", dialed(logistics).getDataString());

        tap(logistics, "酒店驻点服务");
        waitFor("the hotels", () -> texts(logistics).contains("鹭江宾馆一楼大堂"));
        tap(logistics, "信访室");
        waitFor("the petition rooms", () -> texts(logistics).contains("信访接待室 A101"));
    }

    @Test
    public void pullingTheSupportGroupsDownEndsWithTheirReply() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "后勤保障");
        PlenumLogisticsEnsureActivity2020 logistics = next(grid, PlenumLogisticsEnsureActivity2020.class);
        waitFor("the support groups", () -> texts(logistics).contains("医疗保障组"));
        // The support groups live in a fragment, found by type among the activity's fragments, and
        // its own view is searched so the text checks see only that list.
        View groups = logistics.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlenumLogisticsEnsureFragment).findFirst().get().getView();
        ((SmartRefreshLayout) groups.findViewById(R.id.common_refresh_sr)).autoRefresh();
        // autoRefresh starts a pull, and the wait ends when the header's idle label shows again,
        // meaning the refresh finished; the groups must still be listed afterwards.
        waitFor("the refresh ended", () -> texts(groups).contains("下拉刷新"));
        assertTrue(texts(groups).contains("医疗保障组"));
    }

    @Test
    public void meetingGroupShowsItsContactsToCall() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议分组");
        PlenumGroupDetailsActivity group = next(grid, PlenumGroupDetailsActivity.class);
        waitFor("the group", () -> texts(group).contains("第三会议室"));
        assertTrue(texts(group).contains("钱八"));
        // Selecting a contact first decides whose number 呼叫 dials.
        tap(group, "赵七");
        tap(group, "呼叫");
        assertEquals("tel:13900000002", dialed(group).getDataString());
    }

    @Test
    public void briefsOpenTheirPages() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议简报");
        PlenumMeetBriefActivity briefs = next(grid, PlenumMeetBriefActivity.class);
        waitFor("the briefs", () -> texts(briefs).contains("大会简报（第2期）"));
        tap(briefs, "大会简报（第1期）");
        PlenumMeetBriefDetailsActivity pages = next(briefs, PlenumMeetBriefDetailsActivity.class);
        RecyclerView list = pages.findViewById(R.id.actAendaRecyclerview);
        // The brief's pages are counted on the adapter rather than by text.
        waitFor("the brief's pages", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tilesForMembersOnlyAreRefusedToOfficeStaff() throws Exception {
        PlenumServiceListActivity grid = grid("13800000003");
        tap(grid, "委员提案");
        assertTrue(texts(grid).contains("提示: 该功能仅对委员开放"));
        // The refusal stays on the grid as a message, and no activity of any kind starts.
        assertEquals(null, Screens.started(grid, Activity.class));
    }

    // ---- helpers

    /** The device's position, as the location service reports it. */
    private static void at(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        // The application is given coarse location permission, then the LocationManager shadow
        // reports a GPS fix at the given point, stamped with the current time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** FileDownloader's service, which the download started, runs (as the system runs a started service). */
    private static void downloadServiceRuns() {
        Class<FileDownloadService.SharedMainProcessService> type = FileDownloadService.SharedMainProcessService.class;
        Intent[] start = new Intent[1];
        // The one-element array lets the lambda hand out the found intent, since a lambda may only
        // capture effectively final locals.
        waitFor("the download service started", () -> (start[0] = AppTestSupport.startedService(type)) != null);
        // The service is created, then given one start command (flags 0, startId 1) with the
        // intent the app sent.
        Robolectric.buildService(type, start[0]).create().startCommand(0, 1);
    }

    /** The dial screen the activity opened, or null. */
    private static Intent dialed(Activity activity) {
        Intent intent;
        // This drains the started-activity queue until a dial intent turns up; intents before it
        // are consumed, so later checks no longer see them.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DIAL.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** Taps 扫一扫 and lets the scanner see the code. */
    private static void scan(PlenumAttendanceListActivity attendance, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The code is stored under zxing.scanned_text in the "stubs" preferences before the tap,
        // for the scanner built below to return as its result.
        RuntimeEnvironment.getApplication().getSharedPreferences("stubs", Context.MODE_PRIVATE).edit()
                .putString("zxing.scanned_text", code).commit();
        tap(attendance, "扫一扫");
        Intent request = Screens.started(attendance, CaptureActivity.class);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        // The scanner's result code and intent are delivered to the attendance screen as the
        // answer to its request, as on the scanner finishing.
        shadowOf(attendance).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The attendance screen's handling of the result runs before the caller continues.
        Screens.idle();
    }

    private static List<WheelView> wheels(Dialog dialog) {
        List<WheelView> wheels = new ArrayList<>();
        // The dialog's whole view tree is walked depth first, so wheels come in layout order and
        // the tests use the first.
        collect(dialog.getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View view, List<WheelView> into) {
        // This checks each view before its children, so a wheel nested in another group is still
        // found.
        if (view instanceof WheelView) {
            into.add((WheelView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
