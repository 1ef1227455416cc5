/*
 * Each test begins from the same place: the setup logs in as office staff, opens the duty home,
 * goes to activity management and opens one activity, then leaves that screen in act. The tests
 * start from there. One checks attendance counts per agenda item and the leave and absent pages of
 * an item's detail. One switches pages before the answers arrive. One covers the people list with
 * one person's detail and the logistics. One covers the participant search. Because the looper is
 * paused, screens change only while the helpers idle or wait, so each check on a screen follows a
 * waitFor.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.texts;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance.ActAttendanceActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance.ActAttendanceDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.LogisticsEnsureActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.PersonnelActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.SomeoneDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * An activity as office staff see it: attendance per agenda item and its detail, the
 * participants and their state, the people with someone's detail, the logistics.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActAttendanceActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private DutyScreens duty;
    /**
     * This is the activity screen the setup opens. Several tests tap more than one of its tiles in
     * turn, because it stays alive under the screens opened on top of it.
     */
    private ActCommitteePerformActivity act;

    @Before
    public void openTheAreasActivityAsStaff() throws Exception {
        duty = new DutyScreens(dir.getRoot());
        // Logs in with role argument 1. The setup method and the class describe this as the staff
        // view.
        duty.login("13800000001", 1);
        ResumptionActivity home = dutyHome();
        click(home, "活动管理");
        MyPerformActActivity acts = next(home, MyPerformActActivity.class);
        // The activity list loads from the backend, so the test waits for the row before tapping
        // it.
        waitFor(acts, "the area's activities", () -> shows(acts, "区政协专题视察"));
        click(acts, "区政协专题视察");
        act = next(acts, ActCommitteePerformActivity.class);
    }

    @After
    public void stop() {
        duty.stop();
    }

    @Test
    public void staffSeeTheAttendanceOfEachAgendaItem() {
        click(act, "考勤统计");

        ActAttendanceActivity attendance = next(act, ActAttendanceActivity.class);
        waitFor(attendance, "the agenda items' counts", () -> shows(attendance, "集中出发") && shows(attendance, "现场视察"));
        // Row 0 is the first agenda item. counts joins six of its texts, so the leave and absent
        // figures are checked as a single string.
        assertEquals("出席：0请假：1缺勤：1", counts(attendance, 0));
        assertEquals("出席：0请假：0缺勤：2", counts(attendance, 1));
        click(attendance, "集中出发");

        ActAttendanceDetailActivity detail = next(attendance, ActAttendanceDetailActivity.class);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(detail, "who is on leave", () -> shows(detail, "钱七"));
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(detail, "who is absent", () -> shows(detail, "赵六"));
    }

    @Test
    public void anAttendancePageShownAgainBeforeItsAnswerListsEachPersonOnce() {
        click(act, "考勤统计");
        ActAttendanceActivity attendance = next(act, ActAttendanceActivity.class);
        waitFor(attendance, "the agenda items", () -> shows(attendance, "集中出发"));
        click(attendance, "集中出发");

        ActAttendanceDetailActivity detail = next(attendance, ActAttendanceDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Moving to page 2, away and back again before any answer arrives can make page 2 ask for
        // its list more than once.
        pager.setCurrentItem(2);
        pager.setCurrentItem(0);
        pager.setCurrentItem(2);
        waitFor(detail, "who is absent", () -> shows(detail, "赵六"));
        // Waits on the attendance info endpoint with the count given, so any late second answer
        // has landed before the rows are counted.
        duty.settled("/a/api/duty/attendance/info", 3);
        // The absent page's view is reached through the pager's adapter at position 2, the same
        // position the test showed.
        android.view.View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // Exactly one row for the absent person, so a repeated answer that appended its rows again
        // would fail here.
        assertEquals(1, java.util.Collections.frequency(texts(page), "赵六"));
    }

    @Test
    public void staffSeeTheActivitysPeopleAndLogistics() {
        assertTrue(shows(act, "参会人员"));
        click(act, "人员名单");
        PersonnelActivity people = next(act, PersonnelActivity.class);
        waitFor(people, "the people", () -> shows(people, "赵六") && shows(people, "钱七"));
        click(people, "赵六");
        SomeoneDetailActivity someone = next(people, SomeoneDetailActivity.class);
        waitFor(someone, "someone's detail", () -> shows(someone, "13900000004"));

        // The activity screen is still alive under the person's detail, so the test can tap its
        // next tile directly.
        click(act, "后勤保障");
        LogisticsEnsureActivity logistics = next(act, LogisticsEnsureActivity.class);
        waitFor(logistics, "the car and meals", () -> shows(logistics, "8:00 区政协门口集合") && shows(logistics, "自行安排"));
        // Logistics text that is not this activity's must not appear, which shows that the screen
        // reads this activity's data.
        assertFalse(shows(logistics, "7:30 市政协大院统一乘车"));
    }

    @Test
    public void staffFindTheParticipantsAndTheirStateByName() {
        click(act, "参会人员");
        ParticipantStateActivity participants = next(act, ParticipantStateActivity.class);
        waitFor(participants, "the participants", () -> shows(participants, "赵六") && shows(participants, "钱七"));
        // Before filtering, at least one row shows the confirmed state, so the later check proves
        // that the state is not carried over.
        assertTrue(shows(participants, "当前状态： 确认参加"));

        ((TextView) participants.findViewById(R.id.perform_filterEt)).setText("钱");
        click(participants, "搜索");
        waitFor(participants, "the participants of the name", () -> !shows(participants, "赵六")
                && shows(participants, "钱七") && shows(participants, "教育界"));
        // 钱七 has not confirmed; the row that showed 赵六's confirmation does not keep it
        assertFalse(shows(participants, "当前状态： 确认参加"));
    }

    /**
     * Joins texts 2 to 7 of the list row at the given position, with nothing between them; for row
     * 0 this gives 出席：0请假：1缺勤：1. getChildAt reaches only rows that are laid out, so the row must
     * be on screen.
     */
    private static String counts(ActAttendanceActivity screen, int row) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        java.util.List<String> t = texts(list.getChildAt(row));
        return t.get(2) + t.get(3) + t.get(4) + t.get(5) + t.get(6) + t.get(7);
    }
}
