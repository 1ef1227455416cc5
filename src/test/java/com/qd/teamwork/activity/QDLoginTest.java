/*
 * Exercises the chat module's login screens: account and password, the server setting, SMS code,
 * fingerprint unlock and desktop scan confirmation. splash sets the chat.server and chat.port
 * system properties to the loopback address and the inherited server's port, then builds the
 * splash screen, which copies them into QDLoginInfo. clearSettings removes both properties after
 * each test. Successful logins are checked by awaitMainScreen, which waits for a started
 * QDMainActivity and then asserts that the server reports u1 online.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.TextView;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.QDClient;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat module's own login screens against the stand-in chat server: the splash's server
 * setting, account and password, the server setting, SMS code, fingerprint unlock and confirming a
 * desktop's scan login.
 */
@RunWith(RobolectricTestRunner.class)
public class QDLoginTest extends ChatTestBase {

    /**
     * System properties are JVM-wide, so without this a later test would still find the previous
     * test's server and port in them.
     */
    @After
    public void clearSettings() {
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The splash as the app starts it, with the chat server named by the settings. */
    private void splash() {
        System.setProperty("chat.server", "127.0.0.1");
        // Properties hold strings, so the inherited server's port is passed as text.
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        Robolectric.buildActivity(QDSplashActivity.class).setup();
    }

    /** Waits until the screen starts the chat module's main screen. */
    private void awaitMainScreen(Activity from) throws InterruptedException {
        await("the main screen", () -> {
            // peekNextStartedActivity leaves the intent queued, so the condition can be checked
            // repeatedly without consuming it; null means nothing has been started yet.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && QDMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Reaching the main screen is not enough on its own: the server must also report u1 as
        // online.
        assertTrue(server.isOnline("u1"));
    }

    @Test
    public void afterTheSplashTheUserLogsInWithAccountAndPassword() throws Exception {
        splash();
        // The splash must have copied the properties into QDLoginInfo, with the port as an integer
        // equal to the server's.
        assertEquals("127.0.0.1", QDLoginInfo.getInstance().getLoginServer());
        assertEquals(server.getPort(), QDLoginInfo.getInstance().getLoginPort());

        QDLoginActivity login = Robolectric.buildActivity(QDLoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        awaitMainScreen(login);
    }

    @Test
    public void aUserWhoseProfileHasNoSignatureLogsIn() throws Exception {
        // The first user in the server's data loses its intro before the splash runs, so this
        // login must succeed with a null intro.
        server.getData().users.get(0).intro = null;
        splash();
        QDLoginActivity login = Robolectric.buildActivity(QDLoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        awaitMainScreen(login);
    }

    @Test
    public void loginIsRefusedWithoutAccountOrWithAWrongPasswordAndAsksForTheServerFirst() throws Exception {
        // This test skips splash, and the first login click is expected to start the setting
        // screen, which is then built from that started intent.
        QDLoginActivity login = Robolectric.buildActivity(QDLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        QDLoginSettingActivity setting = Robolectric.buildActivity(QDLoginSettingActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(setting, R.id.et_server, "127.0.0.1");
        setting.findViewById(R.id.btn_save).performClick();
        // Saving with a server but no port shows error_port_empty in tv_error.
        assertEquals(setting.getString(R.string.error_port_empty), shown(setting, R.id.tv_error));
        type(setting, R.id.et_port, String.valueOf(server.getPort()));
        setting.findViewById(R.id.btn_save).performClick();
        // With both fields filled, the setting screen is finishing right after the click, without
        // any wait.
        assertTrue(setting.isFinishing());

        login.findViewById(R.id.btn_login).performClick();
        // The empty-account error is read with no wait, so it must appear on the click itself.
        assertEquals(login.getString(R.string.error_account_empty), shown(login, R.id.tv_error));
        type(login, R.id.et_account, "13800000001");
        // 654321 differs from the 123456 the other tests log in with; the refusal shows the text
        // QDUtils.getErrorMsg gives for 2.
        type(login, R.id.et_pwd, "654321");
        login.findViewById(R.id.btn_login).performClick();
        await("refused", () -> QDUtils.getErrorMsg(login, 2).equals(shown(login, R.id.tv_error)));
        // The setting screen's intent was already taken by getNextStartedActivity above, so null
        // here means the refused login started nothing.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theUserLogsInWithTheCodeSentToTheMobileAndNotWithAnother() throws Exception {
        splash();
        QDLoginByMobileActivity login = Robolectric.buildActivity(QDLoginByMobileActivity.class).setup().get();
        type(login, R.id.et_mobile, "13800000001");
        login.findViewById(R.id.tv_send_code).performClick();
        // The code comes from the server, so the test waits until the server has one recorded for
        // this mobile.
        await("the code sent", () -> server.smsCode("13800000001") != null);

        // Picks a code certain to be wrong: if the server sent "000000" it types "111111",
        // otherwise "000000".
        type(login, R.id.et_code, "000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        await("refused", () -> QDUtils.getErrorMsg(login, 2).equals(shown(login, R.id.tv_error)));

        // Reads the code back from the server, so the second attempt uses exactly what was sent.
        type(login, R.id.et_code, server.smsCode("13800000001"));
        login.findViewById(R.id.btn_login).performClick();
        awaitMainScreen(login);
    }

    @Test
    public void aMatchingFingerLogsTheLastUserInAgain() throws Exception {
        splash();
        // A full login then logout leaves a last user for the fingerprint screen to show, and the
        // await makes sure u1 is off the server before the unlock.
        loginAndWait("13800000001");
        QDClient.getInstance().loginOut();
        await("logged out", () -> !server.isOnline("u1"));
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        // The biometric manager's shadow has just been set to report that authentication is
        // possible; the fingerprint screen is built after that.
        QDFingerprintLoginActivity unlock = Robolectric.buildActivity(QDFingerprintLoginActivity.class).setup().get();
        // The last user's name is shown before any finger is checked.
        assertEquals("张三", shown(unlock, R.id.tv_name));
        // Completes the current biometric session successfully, which must lead to the main screen
        // with u1 online again.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        awaitMainScreen(unlock);
    }

    @Test
    public void aScannedDesktopLoginIsConfirmed() throws Exception {
        loginAndWait("13800000001");
        // The scanned desktop is identified only by the guid extra.
        Intent scanned = new Intent(app, QDCodeLoginActivity.class).putExtra("guid", "desk-42");
        QDCodeLoginActivity confirm = Robolectric.buildActivity(QDCodeLoginActivity.class, scanned).setup().get();
        confirm.findViewById(R.id.btn_login).performClick();
        await("confirmed", confirm::isFinishing);
        // Finishing with no toast at all counts as success; any toast would fail the test.
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
