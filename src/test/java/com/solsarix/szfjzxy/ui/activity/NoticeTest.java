/*
 * Robolectric tests of the main screen's notice tab and the screens its notices open, each checked
 * both on screen and in the records the backend stored. A ClassRule folder holds a new subfolder
 * per test, where a fresh BackendServer runs with its seed data passed through unchanged and
 * writes backend.log, which requests() scans to prove that a call was never sent. The helpers
 * build on each other: noticeTab logs in, switches to the notice tab and picks a type;
 * openActivityNotice then opens one notice by its message. Shuttle, agenda and subscription
 * screens are also opened directly by Intent with the extras they need. Private presenter state is
 * read through reflection when the UI does not show it.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.Screens.next;
import static com.solsarix.szfjzxy.ui.activity.Screens.tap;
import static com.solsarix.szfjzxy.ui.activity.Screens.texts;
import static com.solsarix.szfjzxy.ui.activity.Screens.toast;
import static com.solsarix.szfjzxy.ui.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.stubs.backend.BackendRecords;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.notice.ApplyShuttleServiceActivity;
import com.solsarix.szfjzxy.ui.activity.notice.BaseActNoticeDetailsActivity;
import com.solsarix.szfjzxy.ui.activity.notice.CommitteeBirthdayNoticeActivity;
import com.solsarix.szfjzxy.ui.activity.notice.NoticeActAgendaActivity;
import com.solsarix.szfjzxy.ui.activity.notice.PerformActNoticeInfoActivity;
import com.solsarix.szfjzxy.ui.activity.notice.SignUpSuccessActivity;
import com.solsarix.szfjzxy.ui.activity.notice.SignupNoTakepartActivity;
import com.solsarix.szfjzxy.ui.activity.notice.SubscribeServiceActivity;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * The notice tab of the main screen after a stored login, the notices it opens by their type, and
 * what they lead to: sign-up or decline, the shuttle request, the agenda replies (opened as the
 * mini-app opens them) and the subscriptions, against the stand-in backend (a new one each test).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * One folder for the whole class; each test takes its own newFolder, so the logs and copied
     * files of the tests stay apart while the root is deleted only once.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    private File log;

    @Before
    public void startBackend() throws Exception {
        File folder = dir.newFolder();
        // The log must sit in the same folder the server is started with, since requests() reads
        // it there later.
        log = new File(folder, "backend.log");
        // The identity transformer serves the seed JSON as it is; the long-list test restarts the
        // server with a transformer that adds notices.
        server = AppTestSupport.startBackend(folder, json -> json);
        // Called after startBackend because the app is pointed at this particular server; a server
        // restarted later in a test is not passed here.
        AppTestSupport.pointAppAt(server);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The notice tab of the main screen, on the tab of a notice type. */
    private MainActivity noticeTab(String account, String type) throws Exception {
        Screens.login(server, account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click switches MainActivity to the notice tab; the type labels only appear after
        // that.
        main.findViewById(R.id.bottom_navigationRB_2).performClick();
        // The types load from the backend asynchronously, so the type is tapped only once its
        // label is among the screen's texts.
        waitFor("the notice types", () -> texts(main).contains(type));
        tap(main, type);
        return main;
    }

    private PerformActNoticeInfoActivity openActivityNotice(String account, String type, String message) throws Exception {
        MainActivity main = noticeTab(account, type);
        waitFor("the notice", () -> texts(main).contains(message));
        tap(main, message);
        // The notice detail is whatever activity main started after the tap, checked to be
        // PerformActNoticeInfoActivity.
        return next(main, PerformActNoticeInfoActivity.class);
    }

    private List<JsonObject> records(String kind, String field, String value) {
        // Tests both read these records and, in
        // aSubmittedSignUpKeepsItsMarkBesideTheActivitysPicture, edit one in place so the backend
        // serves the change, which relies on getting the server's own objects.
        return BackendRecords.where(server, kind, field, value);
    }

    @Test
    public void signingUpForAnActivityNoticeIsStoredAndShowsTheActivity() throws Exception {
        PerformActNoticeInfoActivity notice = openActivityNotice("13800000001", "活动通知", "“委员进社区”活动报名开始。");
        waitFor("the notice's detail", () -> texts(notice).contains("“委员进社区”活动报名"));
        tap(notice, "报名参加");

        // nextAfterReply waits for the backend's answer to the sign-up before taking the started
        // screen, since the success screen opens only on that reply.
        SignUpSuccessActivity success = Screens.nextAfterReply(notice, SignUpSuccessActivity.class);
        assertTrue(texts(success).contains("报名成功"));
        assertTrue(texts(success).contains("委员进社区"));
        assertTrue(texts(success).contains("思明区鼓浪屿社区"));
        List<JsonObject> applies = records("dutyActApply", "actId", "r3");
        // Exactly one sign-up for activity r3, made by the logged-in member p101; aplyState is "1"
        // here, "0" for the screened activity below and "2" after a decline.
        assertEquals(1, applies.size());
        assertEquals("p101", applies.get(0).get("psnId").getAsString());
        assertEquals("1", applies.get(0).get("aplyState").getAsString());
    }

    @Test
    public void signUpRulesScreeningDeclineAndAnUnknownActivity() throws Exception {
        // an activity that screens its sign-ups: the sign-up waits
        PerformActNoticeInfoActivity screened = openActivityNotice("13800000001", "会议通知", "市政协专题协商会定于12月22日召开。");
        // The activity r2 screens its sign-ups, so the same tap leads to a stored aplyState of "0"
        // and the submitted wording instead of the success wording.
        tap(screened, "报名参加");
        SignUpSuccessActivity submitted = Screens.nextAfterReply(screened, SignUpSuccessActivity.class);
        assertTrue(texts(submitted).contains("报名已经提交"));
        assertEquals("0", records("dutyActApply", "actId", "r2").get(0).get("aplyState").getAsString());

        // declining the same activity replaces the sign-up
        tap(screened, "不参加");
        // The notice screen stays open after the sign-up, so the decline is tapped on it again.
        Screens.nextAfterReply(screened, SignupNoTakepartActivity.class);
        List<JsonObject> applies = records("dutyActApply", "actId", "r2");
        // Still a single record for r2: the decline changed the earlier sign-up to "2" instead of
        // adding a second one.
        assertEquals(1, applies.size());
        assertEquals("2", applies.get(0).get("aplyState").getAsString());

        // a notice of an activity the backend doesn't hold: refused, nothing stored
        PerformActNoticeInfoActivity unknown = openActivityNotice("13800000002", "会议通知", "请于12月20日上午9时参加市政协常委会议。");
        tap(unknown, "报名参加");
        waitFor("the refusal", () -> "活动不存在".equals(toast()));
        // started returns null when no SignUpSuccessActivity was launched from this screen.
        assertNull(Screens.started(unknown, SignUpSuccessActivity.class));
        assertTrue(records("dutyActApply", "actId", "r7").isEmpty());
    }

    @Test
    public void aSubmittedSignUpKeepsItsMarkBesideTheActivitysPicture() throws Exception {
        // The picture is copied into the server's own folder under files/plenum so that
        // server.baseUrl() + "/files/plenum/brief1.png" serves it; the source path is relative to
        // the working directory.
        Path picture = log.getParentFile().toPath().resolve("files/plenum/brief1.png");
        Files.createDirectories(picture.getParent());
        Files.copy(Paths.get("stubs/data/files/plenum/brief1.png"), picture);
        // an activity with a picture: the picture heads the page, the status mark below it stays
        records("dutyActivityInfo", "id", "r2").get(0).addProperty("actImgurl", server.baseUrl() + "/files/plenum/brief1.png");
        PerformActNoticeInfoActivity screened = openActivityNotice("13800000001", "会议通知", "市政协专题协商会定于12月22日召开。");
        tap(screened, "报名参加");
        SignUpSuccessActivity submitted = Screens.nextAfterReply(screened, SignUpSuccessActivity.class);
        ImageView top = submitted.findViewById(R.id.signup_AlreadytopIv);
        // Waits until the drawable is no longer the act_placeholder resource, meaning the
        // downloaded picture has replaced the placeholder.
        waitFor("the activity's picture", () -> top.getDrawable() != null && shadowOf(top.getDrawable()).getCreatedFromResId() != R.drawable.act_placeholder);
        ImageView mark = submitted.findViewById(R.id.signup_AlreadyIv);
        // The status mark keeps its own resource after the picture has loaded above it.
        assertEquals(R.drawable.yitijiao, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLongListLoadsItsNextPageWhenPulledUp() throws Exception {
        // The default server is replaced by one whose seed JSON is rewritten before serving, so
        // that this one test sees a list longer than a page.
        server.stop();
        server = AppTestSupport.startBackend(dir.newFolder(), json -> {
            JsonObject data = JsonParser.parseString(json).getAsJsonObject();
            JsonArray notices = data.getAsJsonObject("records").getAsJsonArray("notice");
            for (int i = 1; i <= 12; i++) {
                // deepCopy makes each added notice a separate object; adding the same object
                // twelve times would leave every entry showing the last id and message, many12.
                JsonObject notice = notices.get(3).getAsJsonObject().deepCopy();
                notice.addProperty("id", "many" + i);
                notice.addProperty("sndMessage", "系统消息第" + i + "条");
                notices.add(notice);
            }
            return data.toString();
        });
        MainActivity main = noticeTab("13800000001", "系统消息");
        waitFor("the first page", () -> texts(main).contains("系统消息第1条"));
        RecyclerView list = listShowing(main, "系统消息第1条");
        // Only the first page of 10 is loaded at first, even though the type now holds more
        // notices.
        assertEquals(10, list.getAdapter().getItemCount());

        // Index 9 is the last loaded row, so the list is scrolled to its end before the pull-up
        // asks for more.
        list.scrollToPosition(9);
        Screens.idle();
        // The RecyclerView's parent is the pull-to-refresh layout that handles the gesture.
        pullUp((View) list.getParent());
        // After the next page the count is 13: the 10 of the first page plus 3 more.
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void systemAndBirthdayNoticesOpenTheirOwnScreens() throws Exception {
        MainActivity main = noticeTab("13800000001", "系统消息");
        waitFor("the system message", () -> texts(main).contains("您的履职积分已更新。"));
        tap(main, "您的履职积分已更新。");
        BaseActNoticeDetailsActivity details = next(main, BaseActNoticeDetailsActivity.class);
        waitFor("its detail", () -> texts(details).contains("履职积分更新"));
        // A system message's detail offers no sign-up button, unlike an activity notice.
        assertFalse(texts(details).contains("报名参加"));

        // main is still driven directly after the detail screen was started; its views stay
        // clickable under Robolectric.
        tap(main, "生日祝福");
        waitFor("the greeting notice", () -> texts(main).contains("祝张三委员生日快乐！"));
        tap(main, "祝张三委员生日快乐！");
        CommitteeBirthdayNoticeActivity greeting = next(main, CommitteeBirthdayNoticeActivity.class);
        waitFor("the greeting", () -> texts(greeting).contains("张三委员："));
        assertTrue(texts(greeting).contains("厦门市政协办公厅"));
    }

    @Test
    public void shuttleRequestAfterSigningUpIsStored() throws Exception {
        PerformActNoticeInfoActivity notice = openActivityNotice("13800000001", "活动通知", "“委员进社区”活动报名开始。");
        tap(notice, "报名参加");
        SignUpSuccessActivity success = Screens.nextAfterReply(notice, SignUpSuccessActivity.class);
        tap(success, "申请接送服务");
        ApplyShuttleServiceActivity shuttle = next(success, ApplyShuttleServiceActivity.class);
        // the request's ids come with the detail the screen loads first
        Object presenter = field(shuttle, "mPresenter");
        waitFor("the request's detail", () -> field(presenter, "mApplyShuttleDetailResp") != null);
        ((ArrowPopupLayout) shuttle.findViewById(R.id.apply_shuttle_arrivaltimePopup)).getRightText().setText("2026-12-26 13:10");
        AppTestSupport.type(shuttle, R.id.apply_shuttle_arrivalremarksEt, "D6203 次");
        tap(shuttle, "提交");

        // The screen finishes itself only after a successful submit, so waiting for isFinishing
        // also waits for the save.
        waitFor("the screen closed", shuttle::isFinishing);
        List<JsonObject> traffic = records("dutyActTraffic", "actId", "r3");
        assertEquals(1, traffic.size());
        assertEquals("p101", traffic.get(0).get("psnId").getAsString());
        assertEquals("2026-12-26 13:10", traffic.get(0).get("comeTrfTime").getAsString());
        assertEquals("D6203 次", traffic.get(0).get("comeRemarks").getAsString());
        // The shuttle phone stored is the account number used to log in.
        assertEquals("13800000001", traffic.get(0).get("trfPhone").getAsString());
    }

    @Test
    public void anEmptyShuttleRequestIsNotSent() throws Exception {
        Screens.login(server, "13800000001");
        // Opened directly with the activity id and person id extras, without waiting for the
        // detail; the empty submit is refused on the device, as the log shows no request to the
        // save path.
        ApplyShuttleServiceActivity shuttle = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ApplyShuttleServiceActivity.class)
                .putExtra("Activity_Notice_dutyRootid", "r3").putExtra("Activity_Notice_PSN_ID", "p101"), ApplyShuttleServiceActivity.class);
        tap(shuttle, "提交");
        assertEquals("请输入到达或回程信息", toast());
        assertFalse(shuttle.isFinishing());
        assertEquals(0, requests("/a/api/duty/dutyActTraffic/saveUsedAppComm"));
    }

    @Test
    public void aShuttleRequestIsHeldBackWhileItsDetailIsMissing() throws Exception {
        Screens.login(server, "13800000001");
        // the backend goes away before the screen's detail could load
        server.stop();
        ApplyShuttleServiceActivity shuttle = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ApplyShuttleServiceActivity.class)
                .putExtra("Activity_Notice_dutyRootid", "r3").putExtra("Activity_Notice_PSN_ID", "p101"), ApplyShuttleServiceActivity.class);
        waitFor("the detail's failure", () -> toast() != null);
        AppTestSupport.type(shuttle, R.id.apply_shuttle_arrivalremarksEt, "D6203 次");
        tap(shuttle, "提交");
        // Even with remarks typed, the submit is refused while the detail is missing, with a
        // different toast from the empty-form refusal.
        assertEquals("数据加载中，请稍后再试", toast());
        assertFalse(shuttle.isFinishing());
    }

    @Test
    public void agendaRepliesPerItemAndForTheWholeMeetingAreStored() throws Exception {
        NoticeActAgendaActivity agenda = openAgenda();
        // leave for the first item, with its reason
        TextView reason = leaveFor(agenda, 0);
        reason.setText("出差");
        tap(agenda, "提交");
        // A leave takes two steps: submitting the reason, then confirming in the prompt that
        // follows.
        tap(agenda, "确认请假");
        waitFor("the leave confirmed", () -> texts(agenda).contains("已确认请假"));
        assertTrue(texts(agenda).contains("出差"));
        JsonObject leave = records("conferAttend", "actId", "ca1").get(0);
        // afkType "3" marks a leave; the whole-meeting join below stores "1".
        assertEquals("3", leave.get("afkType").getAsString());
        assertEquals("出差", leave.get("remarks").getAsString());

        // the rest of the meeting, joined at once
        tap(agenda, "全程参会");
        tap(agenda, "确认");
        waitFor("all answered", () -> texts(agenda).contains("已确认参会"));
        // Once every item is answered, the whole-meeting button is no longer shown.
        assertFalse(texts(agenda).contains("全程参会"));
        assertEquals("1", records("conferAttend", "actId", "ca2").get(0).get("afkType").getAsString());
        // The join wrote a record only for the unanswered item ca2; ca1 keeps its single leave
        // record.
        assertEquals(1, records("conferAttend", "actId", "ca1").size());
    }

    @Test
    public void leaveNeedsAReason() throws Exception {
        NoticeActAgendaActivity agenda = openAgenda();
        // The reason field returned is left empty on purpose.
        leaveFor(agenda, 0);
        tap(agenda, "提交");
        assertEquals("请输入请假理由", toast());

        tap(agenda, "全程请假");
        tap(agenda, "确认");
        assertEquals("请输入请假理由", toast());
        // The whole-meeting prompt is still showing after the refusal, so the member can still
        // type a reason and confirm.
        assertTrue(texts(agenda).contains("您是否确认全程请假\n提交后不可修改"));
        // Neither refusal stored anything in conferAttend.
        assertTrue(records("conferAttend", null, null).isEmpty());
    }

    @Test
    public void subscribingToAKindIsStoredAndShownNextTime() throws Exception {
        MainActivity main = noticeTab("13800000001", "会议通知");
        // The subscription screen is reached from an icon on the notice tab, not from a text
        // label.
        main.findViewById(R.id.subscribeServiceIv).performClick();
        SubscribeServiceActivity subscriptions = next(main, SubscribeServiceActivity.class);
        waitFor("the kinds", () -> texts(subscriptions).contains("活动通知"));
        assertTrue(texts(subscriptions).contains("08:00"));
        // Every row has the same button text, so the tap is limited to the row that carries the
        // kind's label.
        tapInRow(subscriptions, "活动通知", "订阅");
        tap(subscriptions, "保存");
        waitFor("saved", () -> texts(subscriptions).contains("保存成功"));
        tap(subscriptions, "确定");
        assertTrue(subscriptions.isFinishing());
        // The subscription is stored by turning isValid of record um2 to "1".
        assertEquals("1", records("userMation", "id", "um2").get(0).get("isValid").getAsString());

        main.findViewById(R.id.subscribeServiceIv).performClick();
        SubscribeServiceActivity again = next(main, SubscribeServiceActivity.class);
        waitFor("the kinds again", () -> texts(again).contains("活动通知"));
        // Counts texts that match the label exactly, so a longer text that only contains it is not
        // counted.
        assertEquals(2, texts(again).stream().filter("短信"::equals).count());
    }

    @Test
    public void aTimeWindowMustBeSetAndInOrder() throws Exception {
        Screens.login(server, "13800000001");
        SubscribeServiceActivity subscriptions = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SubscribeServiceActivity.class),
                SubscribeServiceActivity.class);
        waitFor("the kinds", () -> texts(subscriptions).contains("会议通知"));
        // the message window of 会议通知 switched on, without its times
        tap(subscriptions, "设定时间");
        tap(subscriptions, "保存");
        assertEquals("会议通知 请设定时间", toast());
        // then a window that ends before it starts
        pickTime(subscriptions, R.id.msgStartTimeEt, "09:00");
        pickTime(subscriptions, R.id.msgEndTimeEt, "08:30");
        tap(subscriptions, "保存");
        assertEquals("会议通知 时间设定错误", toast());
        // Both refusals happen before any request, so the log holds no call to the save path.
        assertEquals(0, requests("/a/api/inforMation/userMation/actEditMation"));
    }

    // ---- helpers

    private NoticeActAgendaActivity openAgenda() throws Exception {
        // The agenda reads the logged-in member, so login comes before the screen is opened.
        Screens.login(server, "13800000001");
        // as the mini-app opens it (JsBridge.toConfirmChOrQj)
        NoticeActAgendaActivity agenda = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NoticeActAgendaActivity.class)
                .putExtra("Activity_Notice_dutyRootid", "r1"), NoticeActAgendaActivity.class);
        // Both items must be listed before leaveFor uses an index; the first is index 0.
        waitFor("the agenda", () -> texts(agenda).contains("全体会议") && texts(agenda).contains("分组讨论"));
        assertTrue(texts(agenda).contains("全程参会"));
        return agenda;
    }

    /** Chooses leave on an item of the agenda; its reason field. */
    private TextView leaveFor(NoticeActAgendaActivity agenda, int item) {
        RecyclerView list = agenda.findViewById(R.id.common_refresh_rv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the item
        // must be on screen or this throws.
        View row = list.findViewHolderForAdapterPosition(item).itemView;
        row.findViewById(R.id.notice_actagenda_leaveTv).performClick();
        // Running the main looper lets the row show its reason field before it is returned.
        Screens.idle();
        return row.findViewById(R.id.notice_actagenda_leavecontentEt);
    }

    private void tapInRow(SubscribeServiceActivity screen, String rowText, String text) {
        RecyclerView list = screen.findViewById(R.id.actAendaRecyclerview);
        // Only attached children are scanned, so a row scrolled out of view is not found and the
        // AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(rowText)) {
                tap(list.getChildAt(i), text);
                return;
            }
        }
        throw new AssertionError("no row " + rowText);
    }

    /** The list that shows the text. */
    private static RecyclerView listShowing(MainActivity main, String text) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        // Collects every RecyclerView under the decor view depth-first; the first one whose texts
        // include the given text is returned.
        collectLists(main.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            if (texts(list).contains(text)) {
                return list;
            }
        }
        throw new AssertionError("no list shows " + text);
    }

    private static void collectLists(View view, List<RecyclerView> into) {
        if (view instanceof RecyclerView) {
            into.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** A finger drawn up the pull-to-refresh layout from its bottom. */
    private static void pullUp(View refresh) {
        // The gesture starts 10 px above the layout's bottom at its centre; on a 1000 px tall
        // layout the finger goes down at 990, moves 60 px up every 10 ms through 930 … 390, and
        // lifts at 390 at t + 120.
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float bottom = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int step = 1; step <= 10; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, bottom - step * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, bottom - 600, 0));
        // Running the looper lets the load-more request start and its callbacks run before the
        // caller waits on the adapter.
        Screens.idle();
    }

    /** Picks a time on the field's picker, which opens on the time the field shows. */
    private void pickTime(SubscribeServiceActivity screen, int field, String time) {
        TextView view = screen.findViewById(field);
        // The text goes in before the click because the picker opens on the time the field shows;
        // confirming then keeps that time.
        view.setText(time);
        view.performClick();
        Screens.idle();
        tap(screen, "确定");
    }

    private static Object field(Object owner, String name) {
        // getDeclaredField only sees fields declared on that exact class, so the loop climbs
        // superclasses; mPresenter, for instance, may be declared on a base screen.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                // A field found but not readable is an error in the test itself, not a missing
                // field, so it is not skipped.
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name);
    }

    private long requests(String path) {
        // Counts the lines of backend.log that hit the path; checked exceptions are wrapped so the
        // count can be used directly inside assertEquals.
        try {
            return AppTestSupport.requestsInLog(log, path);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
