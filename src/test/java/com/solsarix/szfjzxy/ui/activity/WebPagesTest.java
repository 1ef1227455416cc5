/*
 * Opens three web screens against a test backend and checks the URL each loads. The first is
 * reached through an ARouter route with serialized page data, the second through its own static
 * starter, and the third is built directly from its intent extra. Each test logs in against a
 * fresh backend in its own temporary folder, then stops it and closes the screens afterward. The
 * first test also calls the page's registered JavaScript interface by reflection, as page script
 * would, and checks the screen that call starts.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.base.ImmersiveX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.base.ShengtuX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.home.WukaiweiNewInformationInfoActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The app's web pages on the X5 stand-in: the common page by the route the chat module builds,
 * with the page's call into the app (JsBridge.toNewsInfo); the immersive page; the red-titled page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void login() throws Exception {
        server = RestSupport.startBackend(dir.getRoot());
        RestSupport.login(server, "13800000001");
    }

    @After
    public void stopBackend() {
        server.stop();
        RestSupport.closeScreens();
    }

    @Test
    public void routedPageShowsItsTitleAndUrlAndOpensTheNewsThePageAsksFor() throws Exception {
        Commx5webData page = new Commx5webData();
        page.setTitleStr("网上书院");
        page.setTextPos(1);
        page.setBgcolor(1);
        page.setUrl(server.baseUrl() + "/static/yszc/fwxy.html");
        // The route is navigated without a context, so no screen started it and follow is given
        // null as the starting screen.
        ARouter.getInstance().build("/common/CommX5WebActivity").withSerializable("mCommx5webData", page).navigation();
        CommX5WebActivity web = follow(null, CommX5WebActivity.class);
        assertEquals("网上书院", text(web, R.id.middle_title_tv));
        WebView platform = webView(web);
        // The shadow records each URL passed to loadUrl, so this reads what the screen actually
        // loaded.
        assertEquals(server.baseUrl() + "/static/yszc/fwxy.html", shadowOf(platform).getLastLoadedUrl());

        // the page's script calls JsBridge.toNewsInfo("nw2")
        Object bridge = shadowOf(platform).getJavascriptInterface("JsBridge");
        // The bridge is looked up by the name the screen registered it under, and its class is not
        // referenced here, so reflection finds the public toNewsInfo(String) method.
        Method toNewsInfo = bridge.getClass().getMethod("toNewsInfo", String.class);
        toNewsInfo.invoke(bridge, "nw2");
        // The intent the bridge call started from this screen; the checks that follow require it
        // to name the news screen and carry the id as its nwsId extra.
        Intent news = shadowOf(web).getNextStartedActivity();
        assertEquals(WukaiweiNewInformationInfoActivity2.class.getName(), news.getComponent().getClassName());
        assertEquals("nw2", news.getStringExtra("nwsId"));
    }

    @Test
    public void immersivePageLoadsItsUrl() {
        // A plain activity acts as the caller because the starter needs a context to start from;
        // follow then reads the intent it recorded.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Commx5webData page = new Commx5webData();
        page.setUrl(server.baseUrl() + "/static/AppPage/appdownload/index.html");
        ImmersiveX5WebActivity.startImmersiveX5Web(from, page);
        ImmersiveX5WebActivity web = follow(from, ImmersiveX5WebActivity.class);
        assertEquals(server.baseUrl() + "/static/AppPage/appdownload/index.html", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void redTitledPageShowsItsTitleAndClosesByItsBackButton() {
        Commx5webData page = new Commx5webData();
        page.setTitleStr("省图书馆");
        page.setUrl(server.baseUrl() + "/static/yszc/yszc.html");
        // Built directly with the extra key this screen reads its page data from, instead of going
        // through a route.
        ShengtuX5WebActivity web = Robolectric.buildActivity(ShengtuX5WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShengtuX5WebActivity.class).putExtra("INTENT_KEY_X5_WEB_DATA", page)).setup().get();
        assertEquals("省图书馆", text(web, R.id.middle_title_tv));
        assertEquals(server.baseUrl() + "/static/yszc/yszc.html", shadowOf(webView(web)).getLastLoadedUrl());
        RestSupport.click(web, R.id.title_back_iv);
        // The back button finishes the screen, and isFinishing reports that at once with no
        // further lifecycle step.
        assertEquals(true, web.isFinishing());
    }

    private static WebView webView(Activity page) {
        // The WebView sits inside the layout's container, so the first WebView that views returns
        // under it is used; an empty result throws an index error.
        return RestSupport.views(page.findViewById(R.id.webView1), WebView.class).get(0);
    }
}
