/*
 * Drives the web container activity and the JavaScript bridge it registers as IMClient, calling
 * the bridge and the page's WebViewClient the way a page and the engine would. open builds the
 * activity with a webUrl extra and keeps the platform WebView behind the X5 view, so Robolectric's
 * shadow can read loaded URLs and registered objects. call invokes the bridge's function method
 * with a JSON command, and follow hands a link to shouldOverrideUrlLoading. Commands carry fun,
 * callback and params, and their effects are read from the last loaded URL, started intents, the
 * activity's result, toasts or popups.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/**
 * The web app container (QDWebActivity holding QDWebFragment on the X5 view) and the JS bridge its
 * pages call as IMClient.function(json).
 */
@RunWith(RobolectricTestRunner.class)
public class QDWebActivityTest extends ChatScreenTestBase {

    /**
     * Set by open, which every test calls first.
     */
    private QDWebActivity web;
    private WebView page;

    private void open(String url) {
        web = Robolectric.buildActivity(QDWebActivity.class, new Intent().putExtra("webUrl", url)).setup().get();
        // The X5 view wraps a platform WebView; getView returns that view, which is the one whose
        // shadow holds the loaded URLs, the JavaScript interface and the WebViewClient.
        page = (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getView();
    }

    /** What the page's script does: IMClient.function(json). */
    private void call(String json) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("IMClient");
        // Reflection finds function(String) on the registered object, and setAccessible lets the
        // call go through even if that object's class is not public.
        Method function = bridge.getClass().getMethod("function", String.class);
        function.setAccessible(true);
        function.invoke(bridge, json);
        // Idling runs what the bridge posted, such as loading the callback URL or starting an
        // activity.
        idle();
    }

    /** What the engine does when the user taps a link of the page. */
    private void follow(String url) {
        // Passes a main-frame GET request that has a gesture and no headers, as a user's tap would
        // produce.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        idle();
    }

    @Test
    public void aPageAsksForTheUserSetsItsWindowAndClosesWithAResult() throws Exception {
        open("http://127.0.0.1/app/index.html");
        assertEquals("http://127.0.0.1/app/index.html", shadowOf(page).getLastLoadedUrl());

        call("{\"fun\":\"getLoginInfo\",\"callback\":\"gotUser\"}");
        // The reply is loaded as javascript:gotUser(json). The JSON is the text between that
        // prefix and the closing parenthesis, so javascript:gotUser({"data":{}}) yields
        // {"data":{}}.
        String callback = shadowOf(page).getLastLoadedUrl();
        assertTrue(callback.startsWith("javascript:gotUser("));
        JsonObject user = JsonParser.parseString(callback.substring("javascript:gotUser(".length(), callback.length() - 1)).getAsJsonObject();
        assertEquals("张三", user.getAsJsonObject("data").get("name").getAsString());

        call("{\"fun\":\"setWindow\",\"callback\":\"\",\"params\":{\"title\":\"请假申请\"}}");
        assertEquals("请假申请", ((TextView) web.findViewById(R.id.tv_title_back)).getText().toString());

        call("{\"fun\":\"openWindow\",\"callback\":\"\",\"params\":{\"url\":\"http://127.0.0.1/app/form.html\"}}");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(QDWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app/form.html", next.getStringExtra("webUrl"));

        // closeWindow finishes the activity with RESULT_OK and returns the params object as JSON
        // text in the info extra.
        call("{\"fun\":\"closeWindow\",\"callback\":\"\",\"params\":{\"result\":\"ok\"}}");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("{\"result\":\"ok\"}", shadowOf(web).getResultIntent().getStringExtra("info"));
    }

    @Test
    public void aToastWithOnlyAMessageIsShown() throws Exception {
        open("http://127.0.0.1/app/form.html");
        call("{\"fun\":\"toast\",\"callback\":\"\",\"params\":{\"message\":\"已提交\"}}");
        // The toast uses a custom view, so its text is read from tv_content.
        assertEquals("已提交", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void sharingToWeChatSaysItIsNotInstalled() throws Exception {
        open("http://127.0.0.1/app/news.html");
        call("{\"fun\":\"startShareMenu\",\"callback\":\"\",\"params\":{\"shareUrl\":\"http://127.0.0.1/app/news.html\",\"title\":\"新闻\"}}");
        // The share menu is a popup window, and tapping its WeChat entry here shows the install
        // message.
        tapText(shadowOf(web.getApplication()).getLatestPopupWindow().getContentView(), web.getString(R.string.share_wechat));
        assertEquals(web.getString(R.string.install_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkOfTheAppOpensInPlaceAndALinkToAnotherSiteInTheBrowser() throws Exception {
        open("http://127.0.0.1/app/index.html");
        // A link on the same server loads in the same view. A link to another site leaves the page
        // unchanged and goes to an ACTION_VIEW intent instead.
        follow("http://127.0.0.1/app/form.html");
        assertEquals("http://127.0.0.1/app/form.html", shadowOf(page).getLastLoadedUrl());

        follow("https://www.example.org/news.html");
        assertEquals("http://127.0.0.1/app/form.html", shadowOf(page).getLastLoadedUrl());
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.example.org/news.html", outside.getDataString());
    }
}
