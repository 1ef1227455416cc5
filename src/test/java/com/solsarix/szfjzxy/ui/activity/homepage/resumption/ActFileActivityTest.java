package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileDistributionActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileInfoActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * An activity's files (J8): office staff distribute one to a participant, who then finds it among
 * the activity's files.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActFileActivityTest {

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
    public void staffDistributeAFileOfTheActivity() throws Exception {
        duty.login("13800000001", 1);
        ActFileActivity files = files("区政协专题视察");
        waitFor(files, "the activity's files", () -> shows(files, "视察点位说明"));
        click(files, "视察点位说明");

        ActFileInfoActivity file = next(files, ActFileInfoActivity.class);
        waitFor(file, "the file", () -> shows(file, "视察点位与路线"));
        click(file, "分发");

        ActFileDistributionActivity distribution = next(file, ActFileDistributionActivity.class);
        waitFor(distribution, "the participants", () -> shows(distribution, "赵六") && shows(distribution, "钱七"));
        click(distribution, "赵六");
        click(distribution, "发送");
        waitFor(distribution, "sent", distribution::isFinishing);
        assertEquals("材料分发成功", ShadowToast.getTextOfLatestToast());
        assertEquals("p401", duty.post("/a/api/duty/dutyActAttachcheck/detail", "accessToken=" + GlobalVariable.getLoginAccessToken() + "&id=af3")
                .get("psnId").getAsString());
    }

    @Test
    public void membersSeeOnlyTheFilesDistributedToThem() throws Exception {
        duty.login("13800000001", 0);
        ActFileActivity files = files("专题协商会");
        waitFor(files, "my files", () -> shows(files, "专题协商会议程"));
        assertFalse("a file not distributed to me", shows(files, "城市更新调研报告"));
    }

    private static ActFileActivity files(String activity) {
        ResumptionActivity home = dutyHome();
        click(home, "活动管理");
        MyPerformActActivity acts = next(home, MyPerformActActivity.class);
        waitFor(acts, "the activities", () -> shows(acts, activity));
        click(acts, activity);
        ActCommitteePerformActivity act = next(acts, ActCommitteePerformActivity.class);
        click(act, "活动资料");
        return next(act, ActFileActivity.class);
    }
}
