package com.solsarix.szfjzxy.ui.activity.MainActivity;

import static org.junit.Assert.assertTrue;

import com.eldanix.base.ChatTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/**
 * The app's user (张三) logged in to the app, with the chat settings pointing at the stand-in chat
 * server, before the chat login that QdHelper makes; and 李四, who sends him texts.
 */
public abstract class AppChatTestBase extends ChatTestBase {

    @Before
    public void appLoggedIn() throws Exception {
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
    }

    @After
    public void clearSettings() {
        QdHelper.getInstance().onDestroy();
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    /** 李四 logs in elsewhere and sends 张三 a text. */
    protected void lisiSends(String text) throws Exception {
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
}
