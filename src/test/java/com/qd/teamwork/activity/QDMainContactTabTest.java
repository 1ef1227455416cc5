package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.database.QDFriendDao;
import com.qd.teamwork.OfficeTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDContactFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The chat module as its own program: from its launcher and login to the main screen's 通讯录 tab,
 * the mark of a friend request from 李四 (u2) on it, and the request accepted from 申请通知.
 */
@RunWith(RobolectricTestRunner.class)
public class QDMainContactTabTest extends OfficeTestBase {

    @Override
    protected boolean loggedInFirst() {
        return false;
    }

    @After
    public void clearSettings() {
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((QDContact) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theContactsTabListsTheContactsMarksARequestAndItsAcceptAddsTheFriend() throws Exception {
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // 李四 is no contact of 张三 any more, so that he can ask to be one
        Peer lisi = new Peer().login("13800000002");
        assertTrue(lisi.post("api/linkmans/delete.html", "linkman_user_id=u1").contains("\"status\":1"));

        QDSplashActivity splash = start(QDSplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        QDLoginActivity login = follow(splash);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        await("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        QDMainActivity main = follow(login);

        tap(main.findViewById(R.id.tab_contact));
        settle();
        ListView list = tabView(main, QDContactFragment.class).findViewById(R.id.lv_list);
        await("the contacts", () -> row(list, "办公室") > 0 && row(list, "王五") > 0);
        View point = main.findViewById(R.id.tv_contact_point);
        assertEquals(View.GONE, point.getVisibility());

        assertTrue(lisi.post("api/linkmans/request.html", "user_id=u2&linkman_user_id=u1&request_reason=%E6%88%91%E6%98%AF%E6%9D%8E%E5%9B%9B").contains("\"status\":1"));
        await("the request's mark", () -> point.getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_contact_point));

        tapItem(list, row(list, main.getString(R.string.application_notice)));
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
