package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertTrue;

import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The duty home (J1) as the home tab's duty tile opens it: its rows by identity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResumptionActivityTest {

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
    public void theHomeTabsDutyTileOpensTheDutyHome() throws Exception {
        duty.login("13800000001", 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        waitFor("the duty tile", () -> shows(main, "委员履职"));

        click(main, "委员履职");
        ResumptionActivity home = next(main, ResumptionActivity.class);
        for (String row : new String[]{"履职积分", "履职纪实", "活动管理", "通讯录", "考核办法", "计分标准", "填报纪实"}) {
            assertTrue(row, shows(home, row));
        }
    }
}
