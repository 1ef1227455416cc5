/*
 * Extends AppChatTestBase, which supplies app, lisiSends and await. Before each test, lisiHasSent
 * has 李四 send one message so the user has it waiting. loggedIn hands QdHelper the screen, starts
 * the login, and waits until QDClient is online and a session for u2 is stored, so later checks of
 * the message list see that message. Tests open a screen directly through open or reach it from
 * the home tab. Some first turn the address book off with setBookAppControl("0").
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDSessionDao;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.AppChatTestBase;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QDCommunicationActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;


/**
 * 建言之窗 (the home tab's tile 417, JianyanzhicActivity) after the chat login the app makes for its
 * user (张三), against the stand-in chat server: the messages tab, and the contacts tab when the
 * backend (the stand-in's data for the member's area) turns the address book on.
 */
@RunWith(RobolectricTestRunner.class)
public class JianyanzhicTest extends AppChatTestBase {

    /**
     * Used only by the test that builds a HomeScreens for the home tab.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void lisiHasSent() throws Exception {
        // Runs before every test, so each one expects exactly this message.
        lisiSends("建议增加周末班次");
    }

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        // Robolectric's setup takes the activity through create, start and resume before login, so
        // the login gets a live screen.
        return loggedIn(Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get());
    }

    private <T extends Activity> T loggedIn(T window) throws Exception {
        // The helper is given this screen before the login is started.
        QdHelper.getInstance().setContext(window);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        // The message counts as received once a session for u2 is stored.
        await("the offline message", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        return window;
    }

    @Test
    public void theHomeTabsTileShowsTheMessagesAndTheAddressBook() throws Exception {
        // Made here rather than in a @Before, since only this test needs the home screens; the
        // finally stops it even when an await fails.
        HomeScreens home = new HomeScreens(dir.getRoot());
        try {
            MainActivity main = HomeScreens.start(MainActivity.class, new Intent(app, MainActivity.class));
            // The tile is clicked only once it shows and the stored address-book switch reads on,
            // so the contacts tab can be expected later.
            await("the tile", () -> shows(main, "建言之窗") && AppStorageHelp.getInstance().judgeBookAppControl());
            click(main, "建言之窗");
            // The screen is logged in after it starts, the same as a screen opened on its own.
            JianyanzhicActivity window = loggedIn(next(main, JianyanzhicActivity.class));
            assertTrue(shows(window, "建言之窗"));
            await("the message", () -> shows(window, "建议增加周末班次"));
            assertTrue(shows(window, "李四"));
            await("the address book tab", () -> shows(window, "通讯录"));
            click(window, "通讯录");
            await("the address book", () -> shows(window, "全部联系人"));
        } finally {
            home.stop();
        }
    }

    @Test
    public void withoutTheAddressBookTheWindowIsTheMessagesAlone() throws Exception {
        // Turning the switch off before the screen is built makes the screen set up without the
        // contacts tab.
        AppStorageHelp.getInstance().setBookAppControl("0");
        JianyanzhicActivity window = open(JianyanzhicActivity.class);
        await("the message", () -> shows(window, "建议增加周末班次"));
        assertFalse(shows(window, "通讯录"));
    }

    @Test
    public void turningThePhoneKeepsOneMessageList() throws Exception {
        AppStorageHelp.getInstance().setBookAppControl("0");
        ActivityController<JianyanzhicActivity> controller = Robolectric.buildActivity(JianyanzhicActivity.class, new Intent(app, JianyanzhicActivity.class)).setup();
        // Login happens once, on the first instance only.
        loggedIn(controller.get());
        // recreate rebuilds the activity as a rotation would; the count below catches a second
        // list holding the same message.
        controller.recreate();
        JianyanzhicActivity window = controller.get();
        await("the message", () -> shows(window, "建议增加周末班次"));
        assertEquals(1, Collections.frequency(texts(window), "建议增加周末班次"));
    }

    @Test
    public void theGroupChatScreenListsTheSessions() throws Exception {
        // as the web pages' bridge opens it
        QDCommunicationActivity chats = open(QDCommunicationActivity.class);
        await("the message", () -> shows(chats, "建议增加周末班次"));
    }
}
