package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.widget.NotificationHelper;
import com.qd.teamwork.widget.QDChatSmiley;
import com.solsarix.stubs.chat.Cmd;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.AppUtils;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QDCommunicationActivity;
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
 * 建言之窗 (the home tab's tile 417, JianyanzhicActivity) after the chat login the app makes for its
 * user (张三), against the stand-in chat server: the messages tab, and the contacts tab when the
 * backend turns the address book on.
 */
@RunWith(RobolectricTestRunner.class)
public class JianyanzhicTest extends ChatTestBase {

    @Before
    public void appLoggedIn() throws Exception {
        AppUtils.setApp(app);
        MMKV.initialize(app);
        QDChatSmiley.getInstance().init(app);
        new NotificationHelper(app);
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        StorageHelp.getInstance().setLoginAccessToken("token");
        AuthcodeResp.UserInfoBean user = new AuthcodeResp.UserInfoBean();
        user.setMobile("13800000001");
        AuthcodeResp authcode = new AuthcodeResp();
        authcode.setUserInfo(user);
        AccessHelp.getInstance().setAuthcodeResp(authcode);
        lisiSends("建议增加周末班次");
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

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        T window = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        QdHelper.getInstance().setContext(window);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        await("the offline message", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        return window;
    }

    @Test
    public void theWindowShowsTheMessagesAndTheAddressBook() throws Exception {
        AppStorageHelp.getInstance().setBookAppControl("1");
        JianyanzhicActivity window = open(JianyanzhicActivity.class);
        assertTrue(shows(window, "建言之窗"));
        await("the message", () -> shows(window, "建议增加周末班次"));
        assertTrue(shows(window, "李四"));
        await("the address book tab", () -> shows(window, "通讯录"));
        click(window, "通讯录");
        await("the address book", () -> shows(window, "全部联系人"));
    }

    @Test
    public void withoutTheAddressBookTheWindowIsTheMessagesAlone() throws Exception {
        AppStorageHelp.getInstance().setBookAppControl("0");
        JianyanzhicActivity window = open(JianyanzhicActivity.class);
        await("the message", () -> shows(window, "建议增加周末班次"));
        assertFalse(shows(window, "通讯录"));
    }

    @Test
    public void theGroupChatScreenListsTheSessions() throws Exception {
        // as the web pages' bridge opens it
        QDCommunicationActivity chats = open(QDCommunicationActivity.class);
        await("the message", () -> shows(chats, "建议增加周末班次"));
    }
}
