/*
 * Checks the community group screen against a backend started in a per-test temporary folder with
 * a JSON function that returns its input unchanged. After setup, the screen's fragment list must
 * hold exactly one session, g1, and tapping it must open a group chat titled 全体工作群. Recreating the
 * activity must still show that name only once. Each test depends on the setup order: start the
 * backend, point the app at it, initialise Constants, then store the login.
 */
package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.eldanix.base.bean.QDSession;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.fragment.QDCommunicationGroupMsgFragment;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;
import com.solsarix.szfjzxy.ui.activity.homepage.QDCommunicationGroupActivity;

import org.junit.After;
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
 * Community group sessions: the chat groups of the user that the app's backend lists for the
 * area (news/newsGroup/list2), as the JS bridge opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class QDCommunicationGroupTest extends ChatScreenTestBase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer backend;

    @Before
    public void appLoggedIn() throws Exception {
        // The backend lives in the rule's temporary folder, so each test gets a fresh one, and the
        // lambda passes every JSON through unchanged.
        backend = AppTestSupport.startBackend(dir.getRoot(), json -> json);
        AppTestSupport.pointAppAt(backend);
        Constants.initSettings(app);
        // The login is stored last, once the app points at this backend, so it names
        // backend.baseUrl().
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
        // System properties outlive a test in the same JVM, so cpp.domain is cleared here.
        System.clearProperty("cpp.domain");
    }

    @Test
    public void listsTheAreasGroupsOnlyAndOpensOne() throws Exception {
        QDCommunicationGroupActivity groups = Robolectric.buildActivity(QDCommunicationGroupActivity.class).setup().get();
        ListView list = groups.getSupportFragmentManager().findFragmentByTag(QDCommunicationGroupMsgFragment.class.getName())
                .getView().findViewById(R.id.lv_list);
        // The count is awaited first, so the check for exactly one row runs only after loading has
        // produced rows.
        await("the area's groups", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("g1", ((QDSession) list.getAdapter().getItem(0)).getId());

        QDGroupChatActivity chat = tapRow(groups, list, 0);
        assertEquals("全体工作群", rowText(chat, R.id.tv_title_name));
    }

    @Test
    public void turningThePhoneKeepsOneGroupList() throws Exception {
        ActivityController<QDCommunicationGroupActivity> controller = Robolectric.buildActivity(QDCommunicationGroupActivity.class).setup();
        // recreate() destroys and rebuilds the activity as a rotation does. Counting the name over
        // every text on screen catches a second list attached on rebuild, because it would show
        // the group twice.
        controller.recreate();
        QDCommunicationGroupActivity groups = controller.get();
        await("the area's group", () -> HomeScreens.shows(groups, "全体工作群"));
        assertEquals(1, Collections.frequency(HomeScreens.texts(groups), "全体工作群"));
    }

    private static String rowText(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
