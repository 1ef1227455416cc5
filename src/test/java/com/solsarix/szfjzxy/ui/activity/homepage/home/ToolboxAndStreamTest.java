package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The duty toolbox (route /home/HomeBigDataActivity from the home tab's toolbox tile): a tile opens
 * its web page, the plenary service tile the mini-app (DCloud stand-in); and the live stream
 * (route /home/StreamAvActivity with the stream's url, as the home tab's news marquee sends it).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolboxAndStreamTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        // The property is cleared after every test, so a value set by one test does not reach
        // later tests in the same JVM.
        home.stop();
        System.clearProperty("consult.server");
    }

    @Test
    public void theToolboxOpensAWebPageOrTheMiniApp() {
        // Covers three paths. Web tiles only record an intent for CommX5WebActivity, which carries
        // a Commx5webData with the URL and title. The consult desk is actually started, and its
        // URL follows the consult.server property. The stream screen is routed with a url extra
        // and hands that url to its player.
        ARouter.getInstance().build("/home/HomeBigDataActivity").navigation();
        HomeBigDataActivity toolbox = next(null, HomeBigDataActivity.class);
        assertTrue(shows(toolbox, "履职工具箱"));
        click(toolbox, "履职资源库");
        // The toolbox screen only records the intent here and never runs the web screen, so the
        // test checks the intent's extras directly.
        Intent web = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(CommX5WebActivity.class.getName(), web.getComponent().getClassName());
        // The extra key must match the one the toolbox writes, or the cast gets null and the
        // assertions below fail.
        Commx5webData page = (Commx5webData) web.getSerializableExtra("INTENT_KEY_X5_WEB_DATA");
        assertEquals("http://zxlzta.cnki.net/", page.getUrl());
        assertEquals("履职资源库", page.getTitleStr());

        click(toolbox, "全会服务");
        Intent miniApp = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(SDK_WebAppActivity.class.getName(), miniApp.getComponent().getClassName());
        // The action value is compared as a string, so an extra put as an int would not match.
        assertEquals("15", miniApp.getStringExtra(SDK_WebAppActivity.INTENT_KEY_WEBAPP_ACTION));
    }

    @Test
    public void theConsultDeskLoadsItsPageFromTheServerOfItsSetting() throws Exception {
        // Set before the toolbox opens, so the consult desk's page is built on the local server's
        // base URL instead of the one written in the code.
        System.setProperty("consult.server", home.server.baseUrl());
        ARouter.getInstance().build("/home/HomeBigDataActivity").navigation();
        HomeBigDataActivity toolbox = next(null, HomeBigDataActivity.class);
        click(toolbox, "省图代查");
        // Unlike the tiles above, this screen really starts, so its web view exists and its loaded
        // URL can be read.
        CommX5WebActivity web = next(toolbox, CommX5WebActivity.class);
        List<WebView> views = new ArrayList<>();
        HomeScreens.collect(web.getWindow().getDecorView(), WebView.class, views);
        // on this machine's stand-in, not the fixed address 203.0.113.10 the code named
        String url = shadowOf(views.get(0)).getLastLoadedUrl();
        assertEquals(home.server.baseUrl() + "/rc/web/chat/consult/chatframe.html?unitNo=U051", url);
        // Fetching the URL from the local server shows that the page really exists there and
        // carries the unit number from the query.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("unitNo: U051"));
        }
    }

    @Test
    public void theLiveStreamPlaysItsUrl() {
        // The url is built on the local server, so the check below compares the exact string the
        // route was given.
        String url = home.server.baseUrl() + "/files/home/live.m3u8";
        ARouter.getInstance().build("/home/StreamAvActivity").withString("url", url).navigation();
        StreamAvActivity stream = next(null, StreamAvActivity.class);
        assertTrue(shows(stream, "新闻资讯"));
        // The player view's first child is taken as the VideoView, so this cast depends on that
        // layout.
        android.widget.VideoView player = (android.widget.VideoView) ((ViewGroup) stream.findViewById(R.id.player)).getChildAt(0);
        assertEquals(url, shadowOf(player).getVideoURIString());
    }
}
