package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.OfficeTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDContactFragment;
import com.qd.teamwork.fragment.QDSelfFragment;
import com.qd.teamwork.fragment.QDWorkFragment;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat module as its own program, started from its launcher entry (QDSplashActivity) against
 * the stand-in chat server: login, the work portal, the Me tab's settings and logout, and a
 * second start with the login stored, in the same process and in a new one; the 通讯录 tab with its
 * contacts under their letters, 李四 (u2) leaving it as he removes 张三, the mark of his friend
 * request on it, and the request accepted from 申请通知.
 */
@RunWith(RobolectricTestRunner.class)
public class QDSplashTest extends OfficeTestBase {

    @Override
    protected boolean loggedInFirst() {
        return false;
    }

    @After
    public void clearSettings() {
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    /** A start from the launcher: the splash, its animation played out, and the screen it opens. */
    private <T extends Activity> T launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        QDSplashActivity splash = start(QDSplashActivity.class, launcher);
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("the splash went on", splash.isFinishing());
        return follow(splash);
    }

    @Test
    public void theLauncherLeadsToTheLoginThenTheMainScreenAndLogoutBackToTheLogin() throws Exception {
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the launcher lists the module's splash beside the app's
        Intent entries = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryIntentActivities(entries, 0).stream()
                .anyMatch(entry -> QDSplashActivity.class.getName().equals(entry.activityInfo.name)));

        QDLoginActivity login = launch();
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        await("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(QDMainActivity.class, follow(login).getClass());
        assertTrue(server.isOnline("u1"));

        // a second start with the login stored goes straight to the main screen
        QDMainActivity main = launch();
        assertNull("no action bar over the module's own title bar", main.getSupportActionBar());

        tap(main.findViewById(R.id.tab1));
        settle();
        View entry = withText(tabView(main, QDWorkFragment.class), "日程");
        ViewParent apps = entry.getParent();
        while (!(apps instanceof GridView)) {
            apps = apps.getParent();
        }
        tapItem((GridView) apps, ((GridView) apps).getPositionForView(entry));
        QDScheduleActivity schedule = follow(main);
        assertNotNull(schedule.findViewById(R.id.calender_view));

        tap(main.findViewById(R.id.tab4));
        tap(tabView(main, QDSelfFragment.class).findViewById(R.id.view_setting));
        QDSettingActivity settings = follow(main);
        // the titles on the bars: the Me tab's and the settings' (a back control) shown, the 消息 tab's on its name
        assertTrue(tabView(main, QDSelfFragment.class).findViewById(R.id.tv_title_back).isShown());
        assertTrue(settings.findViewById(R.id.tv_title_back).isShown());
        assertEquals(settings.getString(R.string.str_setting), text(settings, R.id.tv_title_back));
        assertEquals(View.GONE, tabView(main, com.qd.teamwork.fragment.QDMsgGroupFragment.class).findViewById(R.id.tv_title_back).getVisibility());
        // 退出登录 (a button the screen keeps hidden, as its initSelf does)
        tap(settings.findViewById(R.id.btn_out));
        await("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        QDLoginActivity again = follow(main);
        assertEquals("13800000001", text(again, R.id.et_account));
        assertFalse(server.isOnline("u1"));
        assertFalse(QDLoginInfo.getInstance().isLogin());
    }

    /**
     * The process ends and a new one starts: what the earlier run stored on disk stays (a killed
     * process runs no logout), the SDK's singletons and the app's chat helper start empty.
     */
    private void newProcess() throws Exception {
        // what the earlier run had pending on its main thread runs out there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SharedPreferences disk = app.getSharedPreferences("com.qd.eldanix.sp", 0);
        Map<String, ?> stored = new HashMap<>(disk.getAll());
        QdHelper.getInstance().onDestroy();
        stopSdk();
        SharedPreferences.Editor edit = disk.edit().clear();
        stored.forEach((key, value) -> {
            if (value instanceof Boolean) edit.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) edit.putInt(key, (Integer) value);
            else if (value instanceof Long) edit.putLong(key, (Long) value);
            else edit.putString(key, (String) value);
        });
        edit.commit();
        startSdk();
    }

    @Test
    public void aNewStartWithTheLoginStoredOpensTheLoginScreenWithTheAccountThenAnOnlineMainScreen() throws Exception {
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        QDLoginActivity login = launch();
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        await("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login);

        newProcess();
        assertTrue("the login is stored", QDLoginInfo.getInstance().isLogin());
        assertFalse(server.isOnline("u1"));
        Activity first = launch();
        // not the main screen, which would stay offline
        assertEquals(QDLoginActivity.class, first.getClass());
        QDLoginActivity again = (QDLoginActivity) first;
        assertEquals("13800000001", text(again, R.id.et_account));
        ((TextView) again.findViewById(R.id.et_pwd)).setText("123456");
        tap(again.findViewById(R.id.btn_login));
        await("the main screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(QDMainActivity.class, follow(again).getClass());
        assertTrue(QDClient.getInstance().isOnline());
        assertTrue(server.isOnline("u1"));
    }

    @Test
    public void theContactsTabDropsAContactWhoRemovesMeMarksHisRequestAndItsAcceptAddsHimBack() throws Exception {
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Peer lisi = new Peer().login("13800000002");

        QDLoginActivity login = launch();
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        await("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        QDMainActivity main = follow(login);

        tap(main.findViewById(R.id.tab_contact));
        settle();
        ListView list = tabView(main, QDContactFragment.class).findViewById(R.id.lv_list);
        await("the contacts", () -> contactRow(list, "办公室") > 0 && contactRow(list, "王五") > 0);
        // each under the first letter of its name's pinyin
        assertEquals(contactRow(list, "李四") - 1, contactRow(list, "L"));
        assertEquals(contactRow(list, "王五") - 1, contactRow(list, "W"));
        View point = main.findViewById(R.id.tv_contact_point);
        assertEquals(View.GONE, point.getVisibility());

        // 李四 removes 张三: the running client no longer lists him, so he can ask to be a contact again
        assertTrue(lisi.post("api/linkmans/delete.html", "linkman_user_id=u1").contains("\"status\":1"));
        await("李四 gone", () -> contactRow(list, "李四") < 0);
        assertTrue(lisi.post("api/linkmans/request.html", "user_id=u2&linkman_user_id=u1&request_reason=%E6%88%91%E6%98%AF%E6%9D%8E%E5%9B%9B").contains("\"status\":1"));
        await("the request's mark", () -> point.getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_contact_point));

        tapItem(list, contactRow(list, main.getString(R.string.application_notice)));
        Activity requests = follow(main);
        ListView rows = requests.findViewById(R.id.lv_list);
        int last = rows.getAdapter().getCount() - 1;
        View request = rows.getAdapter().getView(last, null, rows);
        assertEquals("我是李四", text(request, R.id.tv_subject));
        tap(request.findViewById(R.id.tv_func));
        await("李四 a contact", () -> QDFriendDao.getInstance().getFriendByAccount("u2") != null);
        assertTrue(lisi.post("api/linkmans/list.html", "").contains("张三"));
    }
}
