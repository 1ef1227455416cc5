package com.solsarix.szfjzxy.ui.activity.homepage;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitFor;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDGroupDao;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.hbuilder.JsBridge;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;
import com.solsarix.szfjzxy.ui.hbuilder.WssyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The group chats as the web app's bridge opens them (JsBridge.toCommunicationGroup from the
 * mini-app container, which logs in to the chat server): the user's chat groups that the app's
 * backend lists for the identity's area (news/newsGroup/list2), against both stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationGroupTest extends ChatTestBase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens(dir.getRoot());
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        QdHelper.getInstance().onDestroy();
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
        home.stop();
    }

    /** The mini-app container after its chat login, and the screen its page's call opens. */
    private QDCommunicationGroupActivity openFromTheWebApp() {
        WssyActivity webApp = HomeScreens.start(WssyActivity.class, new Intent(app, WssyActivity.class)
                .putExtra(SDK_WebAppActivity.INTENT_KEY_WEBAPP_ACTION, "16"));
        waitFor("the chat login with the user's groups", () -> QDClient.getInstance().isOnline()
                && !QDGroupDao.getInstance().getSelfGroupList().isEmpty());
        JsBridge.toCommunicationGroup();
        QDCommunicationGroupActivity groups = HomeScreens.next(webApp, QDCommunicationGroupActivity.class);
        // the wait dialog stays until the backend's list has come
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the app's groups", () -> !loading.isShowing());
        return groups;
    }

    @Test
    public void theAreasGroupOpensItsChat() {
        QDCommunicationGroupActivity groups = openFromTheWebApp();
        waitForText(groups, "全体工作群");
        click(groups, "全体工作群");
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(QDGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("chatId"));
    }

    @Test
    public void aGroupTheIdentitysAreaDoesNotListStaysHidden() throws Exception {
        // the same user as staff of another area, whose backend lists no chat group
        home.login("13800000001", 1);
        QDCommunicationGroupActivity groups = openFromTheWebApp();
        assertFalse(shows(groups, "全体工作群"));
    }
}
