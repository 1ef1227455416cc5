/*
 * Robolectric tests that open the embedded web app from a home tile and follow it to the score
 * ranking it starts, against a BackendServer rooted in the test's temporary folder. Each test
 * starts a new server and resets the static SDK_WebAppActivity.isOccur flag before it runs, and
 * stops the server and closes every screen after it. The first test goes from MainActivity through
 * the tile to the web app. The second builds the web app directly, calls the static JsBridge entry
 * and checks which ranking rows may open a score detail.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.ResumptionScoreInfoActivity;
import com.solsarix.szfjzxy.ui.hbuilder.JsBridge;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;
import com.solsarix.szfjzxy.ui.hbuilder.activity.HBResumptionScoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The embedded web app (DCloud stand-in) opened from a home tile at the tile's page, and the
 * score ranking it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MiniAppTest {

    /**
     * A plain Rule rather than a ClassRule, so every test gets a new empty root and the backend's
     * stored records never carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // The login below talks to this server, so it has to be running before any screen is
        // built.
        server = RestSupport.startBackend(dir.getRoot());
        // a new process: no web app is being opened (an earlier test may have left one opening)
        SDK_WebAppActivity.isOccur = false;
    }

    @After
    public void stopBackend() {
        server.stop();
        // Screens are closed after the server stops, so an activity left open here cannot be
        // resumed by the next test.
        RestSupport.closeScreens();
    }

    @Test
    public void homeTileOpensTheWebAppAtItsPage() throws Exception {
        RestSupport.login(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the tile", () -> texts(main).contains("清风课堂"));
        clickText(main, "清风课堂");
        SDK_WebAppActivity app = follow(main, SDK_WebAppActivity.class);
        // The tile's page reaches the web app only as this string extra, so the comparison is on
        // the string, not on a number.
        assertEquals("11", app.getIntent().getStringExtra(SDK_WebAppActivity.INTENT_KEY_WEBAPP_ACTION));
        waitFor("the web app shown", () -> {
            List<WebView> views = RestSupport.views(app.getWindow().getDecorView(), WebView.class);
            // Exactly one WebView must exist and its parent container must be VISIBLE; a WebView
            // that is attached inside a hidden container does not pass.
            return views.size() == 1 && ((View) views.get(0).getParent()).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void scoreRankingFromTheWebAppOpensOnlyTheMembersOwnScore() throws Exception {
        RestSupport.login(server, "13800000001");
        SDK_WebAppActivity app = Robolectric.buildActivity(SDK_WebAppActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SDK_WebAppActivity.class).putExtra(SDK_WebAppActivity.INTENT_KEY_WEBAPP_ACTION, "2")).setup().get();
        // The bridge call is static and takes no activity, so the ranking it starts is picked up
        // from the web app with follow.
        JsBridge.toActResumptionScore();
        HBResumptionScoreActivity ranking = follow(app, HBResumptionScoreActivity.class);
        waitFor("the ranking", () -> texts(ranking).contains("李四[教育界]") && texts(ranking).contains("张三[经济界]"));

        clickText(ranking, "李四[教育界]");
        // A row that is not the logged-in member's only shows this toast and opens nothing, so the
        // next started activity read below comes from the member's own row.
        assertEquals("暂无查看权限", ShadowToast.getTextOfLatestToast());
        clickText(ranking, "张三[经济界]");
        // The detail is started by the ranking, so it is read from the application's queue of
        // started activities rather than from the test's own calls.
        Intent own = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResumptionScoreInfoActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("p101", own.getStringExtra("psnId"));
        assertTrue(own.getBooleanExtra("isHB", false));
    }
}
