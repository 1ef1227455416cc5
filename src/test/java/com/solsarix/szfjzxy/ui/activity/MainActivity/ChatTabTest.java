package com.solsarix.szfjzxy.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.fragment.QDMsgGroupHomeFragment;
import com.qd.teamwork.widget.NotificationHelper;
import com.qd.teamwork.widget.QDChatSmiley;
import com.solsarix.stubs.chat.Cmd;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.AppUtils;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/**
 * The chat tab after the chat login that QdHelper makes for the logged-in app user (张三), against
 * the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest extends ChatTestBase {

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
    public void appLoggedIn() {
        AppUtils.setApp(app);
        MMKV.initialize(app);
        QDChatSmiley.getInstance().init(app);
        new NotificationHelper(app);
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        // what the app's login leaves behind: its token and the user with the mobile
        StorageHelp.getInstance().setLoginAccessToken("token");
        AuthcodeResp.UserInfoBean user = new AuthcodeResp.UserInfoBean();
        user.setMobile("13800000001");
        AuthcodeResp authcode = new AuthcodeResp();
        authcode.setUserInfo(user);
        AccessHelp.getInstance().setAuthcodeResp(authcode);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void clearSettings() {
        QdHelper.getInstance().onDestroy();
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    /** 李四 logs in elsewhere and sends 张三 a text. */
    private void lisiSends(String text) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", server.getPort())) {
            socket.setSoTimeout(10_000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            new Cmd(5, 1).param("13800000002").param("123456").prop("platform", 2).write(out);
            while (Cmd.read(in).code != 5) {
                // pushes before the login answer
            }
            JsonObject to = new JsonObject();
            to.addProperty("id", "u1");
            to.addProperty("name", "张三");
            JsonArray toList = new JsonArray();
            toList.add(to);
            JsonObject msg = new JsonObject();
            msg.addProperty("msgid", "m-" + text);
            msg.add("to", toList);
            msg.addProperty("type", "text");
            msg.addProperty("subject", text);
            msg.addProperty("text", text);
            new Cmd(601, 2).content(msg.toString()).write(out);
            Cmd reply;
            do {
                reply = Cmd.read(in);
            } while (reply.code != 601);
            assertTrue(reply.ok);
        }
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
        // 李四's text, then the notice an app of the server had waiting (data: conversations.appNotices)
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李四", shown(list, 0, R.id.tv_name));
        assertEquals("明天开会", shown(list, 0, R.id.tv_subject));
        assertEquals("请假审批", shown(list, 1, R.id.tv_name));
        assertEquals(2, host.unread);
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
