/*
 * A cold start, a stored login, an expired token and the crash screen's restart are each checked
 * through the class name of the screen that an activity started next. One backend serves the whole
 * class from a temporary folder, and every test begins from a fresh process with the start
 * permissions granted. coldStart starts SplashActivity as the launcher does and is also called by
 * the shared login helpers, so it must leave no screen running.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.click;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.nextScreen;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;


import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.base.MyErrorActivity;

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

import java.security.Permission;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The launcher: where a cold start leads,
 * an expired stored login, and the crash screen's restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The identity transform serves the data file unchanged, unlike the shared helper, which
        // moves seeded dates into this year.
        server = AppTestSupport.startBackend(dir.getRoot(), json -> json);
        AppTestSupport.pointAppAt(server);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void grantPermissions() {
        AppTestSupport.freshProcess();
        AppTestSupport.grantStartPermissions();
    }

    /**
     * Returns the class name of the screen the splash started, not a running activity; callers
     * that need that screen must build it themselves.
     */
    static String coldStart() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor("the screen after the splash", () -> nextScreen(splash) != null);
        // The splash must finish on its own, so its screen is closed before the next one is built.
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void coldStartWithNothingStoredOpensLogin() {
        assertEquals(LoginActivity.class.getName(), coldStart());
    }

    @Test
    public void coldStartWithStoredLoginOpensMain() throws Exception {
        StoredLogin.store(server.baseUrl(), "13800000003", "123456");
        assertEquals(MainActivity.class.getName(), coldStart());
    }

    @Test
    public void expiredStoredTokenLeadsBackToLogin() throws Exception {
        StoredLogin.store(server.baseUrl(), "13800000003", "123456");
        AuthcodeResp authcode = StorageHelp.getInstance().getAuthcodeRespLocal();
        // Only the stored token is replaced; the rest of the stored login stays, which is why the
        // splash still opens the main screen below.
        StoredLogin.storeAs("expired-token", authcode);
        assertEquals(MainActivity.class.getName(), coldStart());

        // A new MainActivity is built because coldStart only reports the name; the wait then polls
        // until the main screen has started the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the login screen", () -> LoginActivity.class.getName().equals(nextScreen(main)));
    }

    @Test
    public void crashScreenRestartReturnsToSplash() {
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), MyErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get());
        MyErrorActivity error = Robolectric.buildActivity(MyErrorActivity.class, crash).setup().get();

        // the library ends the crashed process after starting the restart screen
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is emptied so that installing and later restoring this manager is
        // allowed; only checkExit is changed, and it throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            error.findViewById(R.id.my_error_restart_tv).performClick();
            // Reached only if the click returned without the process being ended.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // the restart was started before the exit
        } finally {
            // Restored in finally so that later tests run with the previous manager even when the
            // click fails.
            System.setSecurityManager(previous);
        }
        // The restart intent was recorded before the exit threw, so it can still be read from the
        // crash screen.
        assertEquals(SplashActivity.class.getName(), nextScreen(error));
    }
}
