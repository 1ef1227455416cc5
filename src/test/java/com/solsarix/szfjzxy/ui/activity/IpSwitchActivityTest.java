/*
 * Checks that a server address added and chosen on the switch screen survives a simulated restart
 * and is used for later requests. The backend started for the whole class is the app's default
 * server. The test starts a second backend, reaches the switch screen from the login screen,
 * enters the second backend's address and taps it in the list. It then reloads the settings as a
 * new process would, cold-starts through the splash, and expects the chosen address to be restored
 * and the SMS code request to appear in the second backend's log.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.click;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.type;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.visible;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.waitFor;
import static com.solsarix.szfjzxy.ui.activity.SplashActivityTest.coldStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.mine.IpSwitchActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Another server chosen on IpSwitchActivity, opened from the login screen: after a restart the
 * app talks to it.
 */
@RunWith(RobolectricTestRunner.class)
public class IpSwitchActivityTest {

    /**
     * Shared by the whole class: its root holds the default backend's files, while newFolder gives
     * the second backend its own folder and therefore its own log.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The identity function passes on unchanged whatever the backend hands it.
        server = AppTestSupport.startBackend(dir.getRoot(), json -> json);
        AppTestSupport.pointAppAt(server);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void grantPermissions() {
        // Reset and permission grant happen before each test, so the cold start asserted below
        // lands on the login screen.
        AppTestSupport.freshProcess();
        AppTestSupport.grantStartPermissions();
    }

    @Test
    public void serverChosenOnIpSwitchIsUsedAfterRestart() throws Exception {
        File otherDir = dir.newFolder();
        // A second backend on its own port, stopped in finally even when an assertion fails.
        BackendServer other = AppTestSupport.startBackend(otherDir, json -> json);
        try {
            // from a cold start, the login screen's server link opens the switch screen
            assertEquals(LoginActivity.class.getName(), coldStart());
            LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertTrue(visible(start, R.id.ipSwitchTv));
            click(start, R.id.ipSwitchTv);
            Intent open = shadowOf(start).getNextStartedActivity();
            assertEquals(IpSwitchActivity.class.getName(), open.getComponent().getClassName());
            IpSwitchActivity ipSwitch = Robolectric.buildActivity(IpSwitchActivity.class, open).setup().get();
            click(ipSwitch, R.id.right_title_tv);
            click(ipSwitch, R.id.switchModeTv);
            type(ipSwitch, R.id.ipWholeEt, "127.0.0.1:" + other.port());
            click(ipSwitch, R.id.confirmTv);
            RecyclerView list = ipSwitch.findViewById(R.id.recyclerView);
            BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
            String address = "127.0.0.1:" + other.port();
            waitFor("the new address in the list", () -> adapter.getData().contains(address));
            // The list is measured and laid out in a 1000 by 2000 frame so that a view holder
            // exists for the new row before it is tapped.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            // Tapping the row is what switches the domain, as the assertion that follows shows.
            list.findViewHolderForAdapterPosition(adapter.getData().indexOf(address)).itemView.performClick();
            assertEquals(other.baseUrl(), Constants.KURLCppDomain);

            // a new process starts from the settings, then the splash restores the choice
            Constants.initSettings(RuntimeEnvironment.getApplication());
            assertEquals(server.baseUrl(), Constants.KURLCppDomain);
            assertEquals(LoginActivity.class.getName(), coldStart());
            assertEquals(other.baseUrl(), Constants.KURLCppDomain);

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.login_pp_ok_tv);
            type(login, R.id.userEt, "13800000002");
            click(login, R.id.getVerCodeTv);
            // The request is proven to reach the chosen server by the code appearing in that
            // server's own log. Checked exceptions from reading the log are rethrown unchecked
            // because the lambda cannot throw them.
            File otherLog = new File(otherDir, "backend.log");
            waitFor("the code asked of the chosen server", () -> {
                try {
                    return AppTestSupport.smsCodeInLog(otherLog, "13800000002") != null;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        } finally {
            other.stop();
        }
    }

}
