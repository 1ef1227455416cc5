/*
 * Checks, under Robolectric, what WebappModeListener1 passes to the DCloud runtime when it starts
 * the web app for a logged-in user. Before each test a backend starts in a temporary folder, a
 * login is made with a phone number, and external-storage permission is granted. After each test
 * the backend stops and the static needShowZWH flag is reset. The test hosts the listener in a
 * plain activity and drives onCoreReady, then onCoreInitEnd. It then reads the app path and JSON
 * launch arguments from the resulting SDK.WebApp, waits for the guide dialog, and checks that the
 * root view received children.
 */
package com.solsarix.szfjzxy.ui.hbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.Base64;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.activity.RestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import io.dcloud.feature.internal.sdk.SDK;

/**
 * What the web-app container hands the DCloud runtime, as SDK_WebAppActivity starts it: the
 * launch data of the login and the page, and the committee guide once the app is up.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniAppLaunchTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void login() throws Exception {
        server = RestSupport.startBackend(dir.getRoot());
        RestSupport.login(server, "13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        server.stop();
        // needShowZWH is static, so leaving it true would carry into later tests run in the same
        // JVM.
        SDK_WebAppActivity.needShowZWH = false;
    }

    @Test
    public void launchDataCarriesTheLoginAndThePageAndTheGuideShowsWhenAsked() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        SDK_WebAppActivity.needShowZWH = true;
        WebappModeListener1 listener = new WebappModeListener1(host, root, "11");
        // Both callbacks are driven by hand, core-ready before init-end, and listener.app is read
        // only after both have run.
        listener.onCoreReady(null);
        listener.onCoreInitEnd(null);

        SDK.WebApp app = (SDK.WebApp) listener.app;
        assertEquals("/apps/com.solsarix.szfjzxy", app.getAppPath());
        JsonObject launch = JsonParser.parseString(app.getLaunchArgs()).getAsJsonObject();
        assertEquals("11", launch.get("action").getAsString());
        assertEquals(StorageHelp.getInstance().getLoginAccessToken(), launch.get("token").getAsString());
        assertEquals("p101", launch.get("psnId").getAsString());
        assertEquals("WY", launch.get("identityType").getAsString());
        assertEquals("13800000001", launch.get("mobile").getAsString());
        assertEquals("a1", launch.get("areaId").getAsString());
        assertEquals(server.baseUrl(), launch.get("serverUrl").getAsString());
        // otherData is Base64 of UTF-8 JSON whose userInfo holds the logged-in user, here the
        // mobile number used at login.
        String other = new String(Base64.decode(launch.get("otherData").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertEquals("13800000001", JsonParser.parseString(other).getAsJsonObject().getAsJsonObject("userInfo").get("mobile").getAsString());

        // The guide is not on screen at once, so the test polls for the dialog and its welcome
        // text instead of asserting straight away.
        RestSupport.waitFor("the guide", () -> RestSupport.dialog() != null && RestSupport.texts(RestSupport.dialog()).contains("张三，欢迎您！"));
        assertTrue(root.getChildCount() > 0);
    }
}
