/*
 * Checks the duty home as a user reaches it from launch: splash, main screen, duty tile, then the
 * seven rows. It also checks the assessment-method row, which downloads a rule file and hands the
 * saved copy to a viewer as an HTML view intent. Each test logs in through a fresh DutyScreens
 * over the temporary folder and stops it afterwards.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The duty home as the home tab's duty tile opens it: its rows by identity, and its rule
 * file downloaded and opened.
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
        // The test starts at the splash screen instead of opening the duty home directly, so the
        // route from launch is covered. The main screen is the activity the splash starts next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        // The duty tile is only clickable after the main screen has shown it, hence the wait
        // before the click.
        waitFor("the duty tile", () -> shows(main, "委员履职"));

        click(main, "委员履职");
        ResumptionActivity home = next(main, ResumptionActivity.class);
        // Every one of the seven rows must show. The row text is the failure message, so a missing
        // row is named in the failure.
        for (String row : new String[]{"履职积分", "履职纪实", "活动管理", "通讯录", "考核办法", "计分标准", "填报纪实"}) {
            assertTrue(row, shows(home, row));
        }
    }

    @Test
    public void theAssessmentMethodIsDownloadedAndOpenedInTheViewer() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = DutyScreens.dutyHome();
        // the row answers once the area's rule files have come; the download shows its wait dialog
        waitFor(home, "the download started", () -> {
            click(home, "考核办法");
            // A dialog that exists but is no longer showing does not count. The null check guards
            // the case where no dialog has appeared yet.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The download is let run only after its wait dialog is seen, and before the viewer intent
        // is looked for.
        DutyScreens.downloadRuns();

        Intent viewer = DutyScreens.started(home, Intent.ACTION_VIEW);
        assertEquals("text/html", viewer.getType());
        // Byte-for-byte equality between the source HTML and the file the intent points at shows
        // the whole body was stored.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/duty/assess_method.html").toPath()),
                Files.readAllBytes(new File(viewer.getData().getPath()).toPath()));
        // The saved copy is named after the document's displayed title, not after the source
        // file's name.
        assertTrue(viewer.getData().getPath().endsWith("委员履职考核方法.html"));
    }
}
