package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.Screens.next;
import static com.solsarix.szfjzxy.ui.activity.Screens.route;
import static com.solsarix.szfjzxy.ui.activity.Screens.tap;
import static com.solsarix.szfjzxy.ui.activity.Screens.texts;
import static com.solsarix.szfjzxy.ui.activity.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumScheduleActivity2020;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumServiceListActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumeEventInfoActivity2020;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The plenary service grid, opened by its route after a stored login (13800000001, a member), and
 * the job of each tile against the stand-in backend. The data copy holds the session's first day
 * (2021-01-20) today and its third day (2021-01-22) two days on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlenumServiceTest {

    private static final long DAY = 24L * 3600 * 1000;

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppTestSupport.startBackend(dir.getRoot(), json -> json
                .replace("2021-01-20", day(0)).replace("2021-01-22", day(2)));
        AppTestSupport.pointAppAt(server);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + fromToday * DAY));
    }

    private static PlenumServiceListActivity grid(String account) throws Exception {
        Screens.login(server, account);
        return route("/home/PlenumServiceListActivity", PlenumServiceListActivity.class);
    }

    @Test
    public void scheduleShowsEachDaysMeetingsAndTheirDetail() throws Exception {
        PlenumServiceListActivity grid = grid("13800000001");
        tap(grid, "会议日程");
        PlenumScheduleActivity2020 schedule = next(grid, PlenumScheduleActivity2020.class);
        waitFor("today's meetings", () -> texts(schedule).contains("开幕会"));
        assertTrue(texts(schedule).contains("小组讨论政府工作报告"));
        assertFalse(texts(schedule).contains("大会发言"));

        tap(schedule, day(2).substring(5));
        waitFor("the meetings two days on", () -> texts(schedule).contains("大会发言"));
        assertFalse(texts(schedule).contains("开幕会"));

        tap(schedule, "大会发言");
        PlenumeEventInfoActivity2020 info = next(schedule, PlenumeEventInfoActivity2020.class);
        assertTrue(texts(info).contains("日程名称：大会发言"));
        assertTrue(texts(info).contains("日程时间：" + day(2) + " 09:00"));
        assertTrue(texts(info).contains("全体委员"));
    }
}
