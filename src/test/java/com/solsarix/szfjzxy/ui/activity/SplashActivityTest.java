package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.click;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.nextScreen;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.type;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.base.MyErrorActivity;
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
import java.security.Permission;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The launcher: where a cold start leads, the server chosen on IpSwitchActivity after a restart,
 * an expired stored login, and the crash screen's restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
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

    private static String coldStart() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor("the screen after the splash", () -> nextScreen(splash) != null);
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
        StoredLogin.storeAs("expired-token", authcode);
        assertEquals(MainActivity.class.getName(), coldStart());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the login screen", () -> LoginActivity.class.getName().equals(nextScreen(main)));
    }

    @Test
    public void serverChosenOnIpSwitchIsUsedAfterRestart() throws Exception {
        File otherDir = dir.newFolder();
        BackendServer other = AppTestSupport.startBackend(otherDir, json -> json);
        try {
            IpSwitchActivity ipSwitch = Robolectric.buildActivity(IpSwitchActivity.class).setup().get();
            click(ipSwitch, R.id.right_title_tv);
            click(ipSwitch, R.id.switchModeTv);
            type(ipSwitch, R.id.ipWholeEt, "127.0.0.1:" + other.port());
            click(ipSwitch, R.id.confirmTv);
            RecyclerView list = ipSwitch.findViewById(R.id.recyclerView);
            BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
            String address = "127.0.0.1:" + other.port();
            waitFor("the new address in the list", () -> adapter.getData().contains(address));
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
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

    @Test
    public void crashScreenRestartReturnsToSplash() {
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), MyErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get());
        MyErrorActivity error = Robolectric.buildActivity(MyErrorActivity.class, crash).setup().get();

        // the library ends the crashed process after starting the restart screen
        SecurityManager previous = System.getSecurityManager();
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
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // the restart was started before the exit
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(SplashActivity.class.getName(), nextScreen(error));
    }
}
