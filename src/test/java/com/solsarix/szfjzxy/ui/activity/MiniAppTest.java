package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The embedded web app (DCloud stand-in) opened from a home tile at the tile's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MiniAppTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = RestSupport.startBackend(dir.getRoot());
        // a new process: no web app is being opened (an earlier test may have left one opening)
        SDK_WebAppActivity.isOccur = false;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void homeTileOpensTheWebAppAtItsPage() throws Exception {
        RestSupport.login(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the tile", () -> texts(main).contains("清风课堂"));
        clickText(main, "清风课堂");
        SDK_WebAppActivity app = follow(main, SDK_WebAppActivity.class);
        assertEquals("11", app.getIntent().getStringExtra(SDK_WebAppActivity.INTENT_KEY_WEBAPP_ACTION));
        waitFor("the web app shown", () -> {
            List<WebView> views = RestSupport.views(app.getWindow().getDecorView(), WebView.class);
            return views.size() == 1 && ((View) views.get(0).getParent()).getVisibility() == View.VISIBLE;
        });
    }
}
