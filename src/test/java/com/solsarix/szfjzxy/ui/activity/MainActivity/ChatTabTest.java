package com.solsarix.szfjzxy.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.fragment.QDMsgGroupHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The chat tab after the chat login that QdHelper makes for the logged-in app user (张三), against
 * the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest extends AppChatTestBase {

    /** Hosts the chat tab the way the main screen does and keeps the unread count it reports. */
    public static class Host extends FragmentActivity implements QDMainImpl {
        int unread = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
        }

        @Override
        public void showMsgPoint(int num) {
            unread = num;
        }
    }

    private Host host;

    @Before
    public void hostShown() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private ListView showChatTab() {
        Fragment tab = QDMsgGroupHomeFragment.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container_layout, tab).commitNow();
        idle();
        return tab.getView().findViewById(R.id.lv_list);
    }

    private static String shown(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void chatTabShowsTheSessionsAfterTheChatLogin() throws Exception {
        lisiSends("明天开会");
        QdHelper.getInstance().setContext(host);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        // the offline messages are fetched when the login is complete
        await("the offline message", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        assertTrue(server.isOnline("u1"));

        ListView list = showChatTab();
        // 李四's text, then what the server's apps had waiting (data: conversations.appNotices):
        // two articles of the account 机关党建 and a notice of 请假审批
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("李四", shown(list, 0, R.id.tv_name));
        assertEquals("明天开会", shown(list, 0, R.id.tv_subject));
        int account = "机关党建".equals(shown(list, 1, R.id.tv_name)) ? 1 : 2;
        assertEquals("请假审批", shown(list, 3 - account, R.id.tv_name));
        assertEquals(4, host.unread);

        // the account's session opens its articles
        list.performItemClick(list.getAdapter().getView(account, null, list), account + list.getHeaderViewsCount(), 0);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        ListView articles = Robolectric.buildActivity(com.qd.teamwork.activity.QDAccChatActivity.class, opened).setup().get().findViewById(R.id.lv_list);
        await("the account's articles", () -> articles.getAdapter().getCount() == 2);
        assertEquals("支部活动通知", ((TextView) articles.getAdapter().getView(1, null, articles).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void reloadAfterALostConnectionLogsInAgainAndRunsTheWaitingStep() throws Exception {
        lisiSends("明天开会");
        QdHelper.getInstance().setContext(host);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        await("the chat login complete", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        ListView list = showChatTab();

        server.dropConnection("u1");
        await("lost connection", () -> !QDClient.getInstance().isOnline());
        boolean[] ran = {false};
        QdHelper.getInstance().reload(() -> ran[0] = true);
        await("logged in again", () -> ran[0]);
        assertTrue(QDClient.getInstance().isOnline());
        assertTrue(server.isOnline("u1"));

        lisiSends("在吗");
        await("the new message on the chat tab", () -> "在吗".equals(shown(list, 0, R.id.tv_subject)));
    }
}
