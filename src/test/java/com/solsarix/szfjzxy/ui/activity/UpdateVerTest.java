/*
 * Checks that a server advertising a higher version makes the app show its update prompt. One
 * backend serves every test in the class, with its data text edited to carry the higher version.
 * The test stores a login and runs the splash and a web screen, then starts the update service by
 * hand, because Robolectric only records the services an app starts. After each test the prompt
 * singleton's data and flag are cleared.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.UpdateVerDialog;
import com.solsarix.szfjzxy.ui.service.UpdateVerService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A newer version on the server: once logged in, the app's update check (MyApplication's poll
 * starts UpdateVerService) opens the update prompt over the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateVerTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static BackendServer server;

    @BeforeClass
    public static void startBackendWithNewerVersion() throws Exception {
        // The replace matches the field exactly, spacing included, so if the data file wrote it
        // differently the version would stay unchanged and no prompt would appear.
        server = AppTestSupport.startBackend(dir.getRoot(),
                json -> json.replace("\"vsnVersion\": \"2.3.19\"", "\"vsnVersion\": \"2.4.0\""));
        AppTestSupport.pointAppAt(server);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void newerVersionOnServerOpensUpdateDialog() throws Exception {
        AppTestSupport.freshProcess();
        StoredLogin.store(server.baseUrl(), "13800000002", "123456");
        AppTestSupport.grantStartPermissions();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(CommonWebActivity.class).setup().get();

        // One second of main-looper time lets delayed posts run, among them the poll that asks for
        // the update service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent service = AppTestSupport.startedService(UpdateVerService.class);
        assertNotNull("update check started", service);
        // startCommand(0, 1) passes no flags and start id 1, as a first start by the system would.
        Robolectric.buildService(UpdateVerService.class, service).create().startCommand(0, 1);

        // The prompt depends on the backend's reply, which arrives on other threads, so the wait
        // polls until the latest dialog is showing and contains the update button.
        waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_version_update_tv) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("立即更新", ((TextView) prompt.findViewById(R.id.dialog_update_version_update_tv)).getText().toString());
    }

    @After
    public void forgetPrompt() {
        // the prompt's data is process-wide: later tests start without it
        UpdateVerDialog.getInstance().setUpdateVerActivityData(null);
        UpdateVerDialog.getInstance().setAlreadyReq(false);
    }
}
