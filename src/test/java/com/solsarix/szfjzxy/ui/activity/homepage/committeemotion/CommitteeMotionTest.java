/*
 * Drives the motions list screen under Robolectric through the HomeScreens helpers. Each test gets
 * its own HomeScreens over a fresh temporary folder, created in setUp and stopped in tearDown.
 * Tests start CommitteeMotionActivity2 through motions() and wait for its rows, because they load
 * after the screen starts. They then click by visible text and take each newly started screen with
 * next, so every click comes before its next call. Results are checked on screen, through toasts,
 * and by reading the backend back through home.call.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.clickInDialog;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.start;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.texts;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.CommVideoActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;
import com.solsarix.szfjzxy.ui.activity.homepage.motion.unit.MtUnitMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The committee member's motions, as the home tab's 委员提案 tile opens them: the lists by state,
 * a motion's handling replies and their rating, the video course, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitteeMotionTest {

    /**
     * JUnit gives each test a new folder and deletes it afterwards. HomeScreens is built over its
     * root, and the video test copies the served course file into it.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        // Built in setUp rather than in a field initializer, because JUnit runs the rule, which
        // creates the folder, before any @Before method.
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        // Releases what this test's HomeScreens set up, so the next test's instance starts over.
        home.stop();
    }

    /**
     * Starts the list screen with an explicit intent carrying no extras and returns the created
     * activity for the test to drive.
     */
    private static CommitteeMotionActivity2 motions() {
        return start(CommitteeMotionActivity2.class, new Intent(RuntimeEnvironment.getApplication(), CommitteeMotionActivity2.class));
    }

    @Test
    public void ratingAHandlingReplyShowsTheRatingOnTheMotion() throws Exception {
        CommitteeMotionActivity2 motions = motions();
        // Rows arrive asynchronously, so the test waits for the user's own first motion before
        // asserting anything about the list.
        waitForText(motions, "案由：关于加强社区居家养老服务的建议");
        // No support action bar is set; the title and back control seen later are views of the
        // screen's own layout.
        assertNull(motions.getSupportActionBar());
        assertTrue(shows(motions, "委员提案"));
        // another member's motion is not the user's
        assertFalse(shows(motions, "案由：关于建设城市绿道的建议"));

        // Switching state reloads the list, so the motion opened next is awaited after the switch
        // rather than assumed present.
        click(motions, "待评价");
        waitForText(motions, "案由：关于优化公交线路的建议");
        click(motions, "案由：关于优化公交线路的建议");
        MotionDetailActivity detail = next(motions, MotionDetailActivity.class);
        // 未评价 shows once the reply has loaded unrated; waiting for it keeps the 评价 tap from
        // landing on an empty screen.
        waitForText(detail, "未评价");
        click(detail, "评价");
        click(detail, "满意");
        ((EditText) detail.findViewById(R.id.feedbackContentEt)).setText("线路调整后出行方便多了");
        // This control opens a dialog; the 否 picked there is what later appears as rbIsneedagain.
        detail.findViewById(R.id.xialaTv).performClick();
        clickInDialog("否");
        click(detail, "提交评价");

        // the reloaded reply shows the rating in the rated layout
        waitForText(detail, "评价意见");
        // texts gathers every text shown in the replies list, so the checks hold wherever in the
        // row the rating and feedback land.
        List<String> reply = texts(detail.findViewById(R.id.motion_detail_recyclerview));
        assertTrue(reply.contains("满意"));
        assertTrue(reply.contains("线路调整后出行方便多了"));
        assertTrue(ShadowToast.showedToast("评价成功"));
        // Reads m2 back from the detail endpoint; the first element of assignAppList is the reply
        // that was just rated.
        JsonObject stored = home.call("/a/api/bill/billProposalInfo/detail", "id=m2").getAsJsonObject("data")
                .getAsJsonArray("assignAppList").get(0).getAsJsonObject();
        assertEquals("满意", stored.get("rbDegree").getAsString());
        assertEquals("否", stored.get("rbIsneedagain").getAsString());
        // the list's own back control leaves it
        motions.findViewById(R.id.title_back_iv).performClick();
        // isFinishing is true once finish has been called, which the back control must do.
        assertTrue(motions.isFinishing());
    }

    @Test
    public void aSubmittedMotionOpensItsFullText() {
        CommitteeMotionActivity2 motions = motions();
        waitForText(motions, "案由：关于加强社区居家养老服务的建议");
        click(motions, "案由：关于加强社区居家养老服务的建议");
        MotionDetailChildActivity detail = next(motions, MotionDetailChildActivity.class);
        waitForText(detail, "提案序号：20240001");
        assertTrue(shows(detail, "我市老龄人口逐年增加，社区居家养老服务供给不足。"));
        assertTrue(shows(detail, "建议增设社区养老服务站点，完善补贴政策。"));
        assertTrue(shows(detail, "市民政局"));
    }

    @Test
    public void theVideoCourseIsFetchedFromTheServerAndPlayed() throws Exception {
        // the course beside the data copy, where the stand-in serves the server's uploads from
        File course = new File("stubs/data/files/cpp_upload/mp4/apptian.mp4");
        File served = new File(dir.getRoot(), "files/cpp_upload/mp4/apptian.mp4");
        served.getParentFile().mkdirs();
        // Files.copy throws if the target exists; the fresh temporary folder rules that out.
        Files.copy(course.toPath(), served.toPath());
        CommitteeMotionActivity2 motions = motions();
        // on a mobile network the screen asks first
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                true, NetworkInfo.State.CONNECTED);
        // (the network info Robolectric makes has no type name)
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        // Installs the mobile network as the active one before the tap, so the screen finds it
        // when 视频教程 is clicked.
        shadowOf((ConnectivityManager) motions.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        click(motions, "视频教程");
        // Confirming the dialog lets the download go ahead on the mobile network.
        clickInDialog("确定");
        // Runs the pending download work so the player has been started before next looks for it.
        HomeScreens.downloadRuns();
        CommVideoActivity player = next(motions, CommVideoActivity.class);
        // The player receives its path in a bundle under IntentKeyUtil_field_t_data, with the key
        // url. The path is opened as a File, so it must be local.
        String path = player.getIntent().getBundleExtra("IntentKeyUtil_field_t_data").getString("url");
        assertArrayEquals(Files.readAllBytes(course.toPath()), Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void theUnitsScreenShowsItsTiles() {
        // a screen of the handling units that nothing in the app opens yet
        MtUnitMainActivity units = start(MtUnitMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MtUnitMainActivity.class));
        // Starts MtUnitMainActivity directly with no extras; its tiles carry the two labels and
        // the figure 200.
        assertTrue(shows(units, "待签收"));
        assertTrue(shows(units, "全部查询"));
        assertTrue(shows(units, "200"));
    }
}
