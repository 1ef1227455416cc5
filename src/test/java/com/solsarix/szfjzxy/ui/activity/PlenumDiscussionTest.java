/*
 * Checks that a discussion group's row opens that group's chat, once the main screen has logged
 * the member in to the local chat server. A new backend and chat server start before each test and
 * stop after it. The chat server's address and port reach the app through system properties. These
 * are set before any screen is built and cleared in teardown, so no later test inherits them.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.Screens.tap;
import static com.solsarix.szfjzxy.ui.activity.Screens.texts;
import static com.solsarix.szfjzxy.ui.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.eldanix.base.QDClient;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.stubs.chat.ChatServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.activity.plenum.group.PlenumGroupDiscussionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member's discussion groups (a screen nothing in the app starts yet), each opening its group
 * chat, once the main screen's chat tab has logged the member in to the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlenumDiscussionTest {

    /**
     * One temporary folder serves the whole class, and each test takes a new subfolder from it, so
     * every backend starts from its own data copy.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    private ChatServer chat;

    @Before
    public void startServers() throws Exception {
        // The identity function leaves the backend's data text as it is, unlike the date-shifting
        // function used by the service grid tests.
        server = AppTestSupport.startBackend(dir.newFolder(), json -> json);
        chat = new ChatServer(ChatServer.load("stubs/data/chat.json"));
        // Port 0 is passed and the port in use is read back with getPort, so the property below
        // always carries the real port.
        chat.start(0);
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(chat.getPort()));
    }

    @After
    public void stopServers() {
        // QdHelper is reached through getInstance, so its state would outlast this test's
        // activities unless destroyed here, before the servers it talks to go away.
        QdHelper.getInstance().onDestroy();
        server.stop();
        chat.stop();
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    @Test
    public void aDiscussionGroupOpensItsChat() throws Exception {
        Screens.login(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking this navigation button starts the chat login, and the discussion screen is
        // opened only after QDClient reports online.
        main.findViewById(R.id.bottom_navigationRB_3).performClick();
        waitFor("the chat login", () -> QDClient.getInstance().isOnline());

        PlenumGroupDiscussionActivity groups = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PlenumGroupDiscussionActivity.class),
                PlenumGroupDiscussionActivity.class);
        waitFor("the member's groups", () -> texts(groups).contains("第一组讨论群"));
        tap(groups, "第一组讨论群");
        Intent chatScreen = Screens.started(groups, QDGroupChatActivity.class);
        assertNotNull(chatScreen);
        // The chat screen gets the group's id and name as extras; the expected chatName differs
        // from the row label tapped, so the name is not simply copied from the row text.
        assertEquals("g1", chatScreen.getStringExtra("chatId"));
        assertEquals("全体工作群", chatScreen.getStringExtra("chatName"));
    }
}
