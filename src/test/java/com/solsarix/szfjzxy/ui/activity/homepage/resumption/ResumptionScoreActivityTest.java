/*
 * Checks the score ranking for a login this test treats as office staff. The duty home's score row
 * appears once it is allowed, and the ranking lists the area's members with a rank. A name filter
 * narrows the ranking, and tapping a member opens that member's score screen with their id. As in
 * the other duty tests, a fresh DutyScreens over the temporary folder is built before the test and
 * stopped after it.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The score ranking as office staff reach it: the area's members by rank, narrowed by name,
 * and one member's score.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResumptionScoreActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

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
    public void staffRankTheAreasMembersAndOpenOnesScore() throws Exception {
        // The same number the member tests use, but with 1 as the second argument; the rest of the
        // test expects the staff view.
        duty.login("13800000001", 1);
        ResumptionActivity home = dutyHome();
        // The score row is not clicked until the backend's answer has made it visible.
        waitFor(home, "the score row, once the backend lets staff see it",
                () -> home.findViewById(R.id.score_layout).getVisibility() == View.VISIBLE);
        click(home, "履职积分");

        ResumptionScoreActivity rank = next(home, ResumptionScoreActivity.class);
        // Members show as name plus sector in brackets, together with the rank line for the
        // viewer.
        waitFor(rank, "the ranking", () -> shows(rank, "赵六[经济界]") && shows(rank, "钱七[教育界]") && shows(rank, "履职排名：第1名"));
        // the screen asks twice as it opens (its refresh and its first page); both answers first
        duty.settled("/a/api/record/dutyScore/rankList", 2);
        click(rank, "筛选");
        ((TextView) rank.findViewById(R.id.dialog_score_choose_name_et)).setText("钱");
        click(rank, "确定");
        // Only the other member's absence is awaited; the remaining member is then reached by the
        // click.
        waitFor(rank, "the ranking of the name", () -> !shows(rank, "赵六[经济界]"));
        click(rank, "钱七[教育界]");

        ResumptionScoreInfoActivity score = next(rank, ResumptionScoreInfoActivity.class);
        // The member's id reaches the score screen as the psnId extra, p402 for the member picked.
        assertEquals("p402", score.getIntent().getStringExtra("psnId"));
        // The picked member's score screen shows their name with the duty suffix, a score of 65.50
        // and a rank of 2/2.
        waitFor(score, "the member's score", () -> shows(score, "钱七-委员履职") && shows(score, "65.50") && shows(score, "2/2"));
    }
}
