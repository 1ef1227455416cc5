/*
 * Opens the area's contacts screen through its router path, waits for the list to load from the
 * backend, and checks that it holds the people of the user's area but not a person of another
 * area. Tapping a person is expected to start the chat module's user-detail screen with that
 * person's user id as an extra. A HomeScreens made on the rule's fresh folder before the test and
 * stopped after it gives the test its own setup.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitFor;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The area's address book as the chat module's contacts open it (route /home/QDContactsActivity):
 * the area's people, and a person's chat profile found by mobile, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class QDContactsTest {

    /**
     * JUnit makes a new folder before each test and deletes it after, so every HomeScreens gets a
     * root of its own.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void aContactOfTheAreaOpensTheirChatProfile() {
        ARouter.getInstance().build("/home/QDContactsActivity").navigation();
        QDContactsActivity contacts = next(null, QDContactsActivity.class);
        // The list fills in only after the backend answers, so waiting for one known name first
        // keeps the checks that follow from running on an empty list.
        waitForText(contacts, "李四");
        // the area's people of the chat, and not those of another area only
        assertTrue(shows(contacts, "王五"));
        // This negative check means something only because the wait above has already proven that
        // the list is loaded.
        assertFalse(shows(contacts, "赵六"));
        click(contacts, "李四");
        // A lambda can only capture effectively final locals, so the intent goes into a
        // one-element array. The intent is kept because getNextStartedActivity removes it from the
        // queue, so a second call would not return it again.
        Intent[] profile = new Intent[1];
        waitFor("the chat profile", () -> (profile[0] = shadowOf(contacts).getNextStartedActivity()) != null);
        assertEquals(QDUserDetailActivity.class.getName(), profile[0].getComponent().getClassName());
        // The id must be the backend user id of the person tapped, since the profile screen is
        // given only that id.
        assertEquals("u2", profile[0].getStringExtra("userId"));
    }
}
