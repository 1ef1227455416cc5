/*
 * Walks a committee member from the duty home through their activity list into one activity and on
 * to its logistics screen. At each step it checks that only the member's own entries and member
 * tiles appear. Before the test, a DutyScreens instance is built over the test's temporary folder,
 * and it is stopped afterwards. The static helpers move between screens by clicking shown text and
 * taking the activity started next.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.LogisticsEnsureCppActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Activities: a member's activities, one activity's tiles and the member's own logistics.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPerformActActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Built fresh before each test over that test's temporary folder and stopped after it.
     */
    private DutyScreens duty;

    @Before
    public void start() throws Exception {
        duty = new DutyScreens(dir.getRoot());
    }

    @After
    public void stop() {
        duty.stop();
    }

    @Test
    public void aMemberOpensAnActivityOfTheirsAndItsLogistics() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        // Opens the activity-management row; the next screen is the member's activity list.
        click(home, "活动管理");

        MyPerformActActivity acts = next(home, MyPerformActActivity.class);
        // The list arrives after the screen opens, so this first check waits for a title instead
        // of asserting at once. The absence check below only means something once that list has
        // loaded.
        waitFor(acts, "my activities", () -> shows(acts, "专题协商会"));
        assertFalse("an activity I take no part in", shows(acts, "教育专题调研"));
        click(acts, "专题协商会");

        ActCommitteePerformActivity act = next(acts, ActCommitteePerformActivity.class);
        // The venue and the agenda, materials and logistics tiles must all show on a member's view
        // of the activity.
        assertTrue(shows(act, "市政协会议中心") && shows(act, "活动议程") && shows(act, "活动资料") && shows(act, "后勤保障"));
        // The attendance-statistics tile, which the message calls staff's, must be absent for a
        // member.
        assertFalse("staff's tile", shows(act, "考勤统计"));
        click(act, "后勤保障");

        LogisticsEnsureCppActivity logistics = next(act, LogisticsEnsureCppActivity.class);
        // The room, the car pickup and the train arrival text must all show in the same pass of
        // the wait.
        waitFor(logistics, "my hotel, car, meals and trains", () -> shows(logistics, "鹭江宾馆1208")
                && shows(logistics, "7:30 市政协大院统一乘车") && shows(logistics, "到达信息：2026-04-17 18:20D3125 次"));
    }
}
