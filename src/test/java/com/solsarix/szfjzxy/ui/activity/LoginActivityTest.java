/*
 * Drives the login screen against a backend shared by the class, whose log records the SMS codes
 * it issues. Before each test the app is reset and a new login screen is built; its privacy panel
 * must show and then close once accepted. A correct password brings up an identity choice of two
 * entries, and picking the second stores its id and opens the main screen. A wrong password keeps
 * the user on the screen with the server's message, SMS login reads the code from the log, and an
 * empty phone number is refused without any request being sent.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.click;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.nextScreen;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.smsCodeInLog;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.type;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.visible;
import static com.solsarix.szfjzxy.ui.activity.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The login screen as the splash opens it when nothing is stored, against the stand-in backend:
 * by password (with the identity choice of an account that has two) and by the SMS code the
 * server made.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    /**
     * Shared by every test, so its log accumulates requests from all of them.
     */
    private static BackendServer server;

    private LoginActivity login;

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
    public void openLoginScreenAndAcceptPrivacy() {
        // Reset before the screen is built; the panel check that follows confirms the screen
        // starts as it does on first launch.
        AppTestSupport.freshProcess();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue("privacy panel on first start", visible(login, R.id.login_pp_layout));
        click(login, R.id.login_pp_ok_tv);
        assertFalse(visible(login, R.id.login_pp_layout));
    }

    @Test
    public void passwordLoginChoosesIdentityAndOpensMainScreen() {
        click(login, R.id.pwdLoginTv);
        type(login, R.id.userEt, "13800000001");
        // In password mode the password goes into verCodeEt, the same field that takes the SMS
        // code.
        type(login, R.id.verCodeEt, "123456");
        click(login, R.id.loginBtn);

        // Both checks are needed: the latest dialog could be of another type, or one that has
        // already been dismissed.
        waitFor("identity choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount());
        // Position 1 is the second identity; the p102 asserted below is the id stored from that
        // choice.
        choice.getListView().performItemClick(null, 1, 1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("main screen", () -> nextScreen(login) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertFalse(GlobalVariable.getLoginAccessToken().isEmpty());
        assertEquals("p102", GlobalVariable.getAuthcodeUserPsId());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        click(login, R.id.pwdLoginTv);
        type(login, R.id.userEt, "13800000001");
        type(login, R.id.verCodeEt, "654321");
        click(login, R.id.loginBtn);

        waitFor("server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's message exactly as sent.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));
        assertFalse(login.isFinishing());
        // The token stays empty, so a failed login stores nothing.
        assertTrue(GlobalVariable.getLoginAccessToken().isEmpty());
    }

    @Test
    public void smsLoginWithTheServersCodeOpensMainScreen() throws Exception {
        File log = new File(dir.getRoot(), "backend.log");
        type(login, R.id.userEt, "13800000002");
        click(login, R.id.getVerCodeTv);
        waitFor("SMS code in the backend's log", () -> {
            try {
                return smsCodeInLog(log, "13800000002") != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A code in the log is not enough; the button must also be disabled, which shows the
        // countdown has started.
        waitFor("count-down", () -> !login.findViewById(R.id.getVerCodeTv).isEnabled());

        // The code is read from the log again here; it is the one the server issued for this
        // number.
        type(login, R.id.verCodeEt, smsCodeInLog(log, "13800000002"));
        click(login, R.id.loginBtn);

        waitFor("main screen", () -> nextScreen(login) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("13800000002", GlobalVariable.getAuthcodeUserinfoMobile());
        assertFalse(GlobalVariable.getLoginAccessToken().isEmpty());
    }

    @Test
    public void emptyPhoneIsRefusedByTheScreen() throws Exception {
        File log = new File(dir.getRoot(), "backend.log");
        // Counts the smscode requests so far, because the shared log already holds those from
        // earlier tests.
        long smsCalls = AppTestSupport.requestsInLog(log, "/a/api/casAuthor/smscode");
        click(login, R.id.getVerCodeTv);

        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.getVerCodeTv).isEnabled());
        Dialog wait = ShadowDialog.getLatestDialog();
        // Either no dialog exists or the latest one is closed, so no wait dialog appeared.
        assertTrue(wait == null || !wait.isShowing());
        // An unchanged count shows the screen refused the empty number without sending a request.
        assertEquals(smsCalls, AppTestSupport.requestsInLog(log, "/a/api/casAuthor/smscode"));
    }
}
