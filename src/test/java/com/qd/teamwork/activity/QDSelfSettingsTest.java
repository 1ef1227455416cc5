/*
 * Drives the chat module's settings screens for the user logged in as 13800000001 (server id u1).
 * Each test builds activities with Robolectric, taps their views and follows the intents they
 * start, then checks the server's user record, the SDK config singleton or the latest toast. The
 * private helpers form one path: open builds and idles an activity, next checks and opens the
 * activity the previous one started, click taps and idles, and user looks up a server record by
 * id. Every test relies on the login in the @Before method and on ChatTestBase's server, app, idle
 * and await.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.config.QDSDKConfig;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.view.FontSizeView;
import com.solsarix.stubs.chat.ChatData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat module's own settings and profile (张三 logged in to the stand-in chat server): font
 * size, password change, profile, blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class QDSelfSettingsTest extends ChatTestBase {

    /**
     * Runs before every test, so each screen below starts with this account already logged in.
     */
    @Before
    public void loggedIn() throws Exception {
        loginAndWait("13800000001");
    }

    /**
     * setup() takes the activity through create, start and resume; the idle that follows runs work
     * the screen posted while starting, before callers read its views.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the activity started last, opened. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the last intent the activity started off Robolectric's queue. Asserting the class
        // name first means a tap that led elsewhere fails here; if nothing was started,
        // getComponent throws on the null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Idling after the tap runs whatever the click handler posted, such as a started activity or a
     * dialog, before the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Linear search over the server's users. It returns null when no user has the id, so a caller
     * that reads a field of the result on an unknown id throws.
     */
    private ChatData.User user(String id) {
        for (ChatData.User u : server.getData().users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void messageTextSizeChosenFromTheSettingsIsStored() {
        // The font size is three screens deep: settings, then the typeface screen, then the detail
        // screen with the slider.
        QDSettingActivity settings = open(QDSettingActivity.class, new Intent(app, QDSettingActivity.class));
        click(settings, R.id.view_typeface);
        QDTypefaceSettingActivity typeface = next(settings, QDTypefaceSettingActivity.class);
        click(typeface, R.id.tv_typeface_size);
        QDTypefaceDetailActivity detail = next(typeface, QDTypefaceDetailActivity.class);

        ((FontSizeView) detail.findViewById(R.id.view_font)).setProgress(3);
        // Slider step 3 is set directly instead of dragged, and the title's right button saves.
        // The assertions pin that this step is stored as message text size 20 and that the detail
        // screen closes itself.
        click(detail, R.id.tv_title_right);

        assertEquals(20, QDSDKConfig.getInstance().getMsgTextSize());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void changedPasswordIsTheOneTheServerChecksAndTheUserIsLoggedOut() throws Exception {
        // The account row of the change screen must show the logged-in phone number.
        QDAccountSecurityActivity security = open(QDAccountSecurityActivity.class, new Intent(app, QDAccountSecurityActivity.class));
        click(security, R.id.view_modify_pwd);
        QDModifyPwdActivity modify = next(security, QDModifyPwdActivity.class);
        assertEquals("13800000001", ((TextView) modify.findViewById(R.id.tv_account)).getText().toString());

        // 123456 is the password the login used; the new one goes in both new-password fields so
        // they match.
        type(modify, R.id.et_old_pwd, "123456");
        type(modify, R.id.et_new_pwd, "abc789");
        type(modify, R.id.et_new_pwd_again, "abc789");
        click(modify, R.id.btn_save);

        // The change is checked on the server's record, not on the screen. The logout is awaited
        // on its own, since neither effect is complete when the tap's idle returns.
        await("the new password on the server", () -> "abc789".equals(user("u1").password));
        await("logged out", () -> !server.isOnline("u1"));
        assertEquals(modify.getString(R.string.modify_pwd_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeKeepsThePasswordOnAMissingFieldAMismatchOrAWrongOldPassword() throws Exception {
        // One screen serves all four cases; each round overwrites the three fields.
        QDModifyPwdActivity modify = open(QDModifyPwdActivity.class, new Intent(app, QDModifyPwdActivity.class));
        // Each row holds the old password, the new password, the repeated new password and the
        // expected toast. The cases are an empty old password, a repeat that differs, a new
        // password equal to the old one, and a wrong old password. Only the last is compared as
        // literal text rather than a string resource.
        String[][] cases = {
                {"", "abc789", "abc789", modify.getString(R.string.empty_old_pwd)},
                {"123456", "abc789", "abc780", modify.getString(R.string.pwd_not_equal)},
                {"123456", "123456", "123456", modify.getString(R.string.new_pwd_not_equal_old_pwd)},
                {"111111", "abc789", "abc789", "原密码错误"},
        };
        for (String[] c : cases) {
            // Resetting toasts first keeps the previous round's message from satisfying this
            // round's await.
            ShadowToast.reset();
            type(modify, R.id.et_old_pwd, c[0]);
            type(modify, R.id.et_new_pwd, c[1]);
            type(modify, R.id.et_new_pwd_again, c[2]);
            Thread.sleep(600);
            click(modify, R.id.btn_save);
            await("the toast " + c[3], () -> c[3].equals(ShadowToast.getTextOfLatestToast()));
            // After each rejected attempt the server still holds the original password.
            assertEquals("123456", user("u1").password);
        }
        // None of the rejected attempts logged the user out.
        assertTrue(server.isOnline("u1"));
    }

    @Test
    public void sexChosenOnTheProfileIsStoredOnTheServer() throws Exception {
        QDSelfDetailActivity profile = open(QDSelfDetailActivity.class, new Intent(app, QDSelfDetailActivity.class));
        ViewGroup sexRow = profile.findViewById(R.id.view_sex);
        // The row's starting value is checked so that the later change to 女 proves the choice took
        // effect.
        assertEquals("男", ((TextView) sexRow.findViewById(R.id.tv_info)).getText().toString());

        click(profile, R.id.view_sex);
        // Tapping the row opens a dialog whose container lists the choices; child 1, the second
        // one, is expected to store sex 2 and show 女.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.layout_container)).getChildAt(1).performClick();

        // The server record and the row are awaited separately, because neither is updated within
        // the click's own handling.
        await("the server's record", () -> user("u1").sex == 2);
        await("the profile row", () -> "女".equals(((TextView) sexRow.findViewById(R.id.tv_info)).getText().toString()));
    }

    @Test
    public void userAddedToTheBlacklistIsListedAndCanBeRemoved() throws Exception {
        QDSettingActivity settings = open(QDSettingActivity.class, new Intent(app, QDSettingActivity.class));
        click(settings, R.id.view_black);
        QDBlackListActivity black = next(settings, QDBlackListActivity.class);
        ListView list = black.findViewById(R.id.lv_list);
        // A ListView's adapter count includes its header views, so headers are subtracted to count
        // blacklist entries; the list starts with none.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // The title's right button starts the contact picker for a result. The picker is never
        // run; its answer is fed back with receiveResult below.
        click(black, R.id.tv_title_right);
        Intent pick = shadowOf(black).getNextStartedActivityForResult().intent;
        assertEquals(QDSelectContactActivity.class.getName(), pick.getComponent().getClassName());
        // Builds the contact the picker would return, with id u2, under the contact extra.
        QDContact lisi = new QDContact();
        lisi.setId("u2");
        lisi.setName("李四");
        shadowOf(black).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", lisi));
        await("李四 listed", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);

        // a new visit lists what the server keeps
        QDBlackListActivity again = open(QDBlackListActivity.class, new Intent(app, QDBlackListActivity.class));
        // A freshly built screen can only list the entry if it was stored on the server, not just
        // added to the first screen's list.
        ListView stored = again.findViewById(R.id.lv_list);
        await("the stored blacklist", () -> stored.getAdapter().getCount() - stored.getHeaderViewsCount() == 1);
        // deleteBlack is called directly with the id and list position 0; the removal happens only
        // after the confirm dialog's sure button is tapped.
        again.deleteBlack("u2", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await("removed", () -> stored.getAdapter().getCount() - stored.getHeaderViewsCount() == 0);
    }

    /**
     * Robolectric's shadow of the system biometric manager; it decides whether the device reports
     * that it can authenticate.
     */
    private ShadowBiometricManager fingerprints() {
        return Shadow.extract(app.getSystemService(BiometricManager.class));
    }

    @Test
    public void fingerprintLoginIsOnOnceTheFingerMatchesAndOffAfterConfirming() throws Exception {
        fingerprints().setCanAuthenticate(true);
        // The controller is kept so the security screen can be paused and resumed later in the
        // test.
        ActivityController<QDAccountSecurityActivity> securityScreen = Robolectric.buildActivity(QDAccountSecurityActivity.class).setup();
        QDAccountSecurityActivity security = securityScreen.get();
        TextView state = security.findViewById(R.id.view_fingerprint).findViewById(R.id.tv_info);
        // Before anything is enabled, the fingerprint row reads not enabled.
        assertEquals(security.getString(R.string.not_enable), state.getText().toString());
        click(security, R.id.view_fingerprint);
        QDSettingFingerprintActivity setting = next(security, QDSettingFingerprintActivity.class);
        Switch toggle = setting.findViewById(R.id.view_fingerprint_login).findViewById(R.id.self_switch);

        // Tapping the switch starts a biometric prompt, and the switch stays off until the prompt
        // succeeds.
        toggle.performClick();
        assertFalse(toggle.isChecked());
        // Completes the prompt the screen opened; the idle delivers the success callback that
        // turns on both the switch and the stored setting.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(toggle.isChecked());
        assertTrue(QDSDKConfig.getInstance().getConfigFingerprint());
        // Pausing and resuming the security screen makes it show the setting again, so its row now
        // reads enabled.
        securityScreen.pause().resume();
        assertEquals(security.getString(R.string.had_enabled), state.getText().toString());

        Thread.sleep(600);
        toggle.performClick();
        // Switching it off asks for confirmation, and only tapping sure clears the stored setting.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(QDSDKConfig.getInstance().getConfigFingerprint());
    }

    @Test
    public void fingerprintLoginStaysOffWithoutAnEnrolledFingerOrWhenTheCheckFails() throws Exception {
        // The fingerprint setting screen is opened directly, without the security screen before
        // it.
        QDSettingFingerprintActivity setting = open(QDSettingFingerprintActivity.class, new Intent(app, QDSettingFingerprintActivity.class));
        Switch toggle = setting.findViewById(R.id.view_fingerprint_login).findViewById(R.id.self_switch);
        // While the device reports that it cannot authenticate, a tap must neither check the
        // switch nor show a prompt.
        fingerprints().setCanAuthenticate(false);
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt());

        fingerprints().setCanAuthenticate(true);
        Thread.sleep(600);
        toggle.performClick();
        // With authentication possible, a prompt is shown and then fails with the
        // no-enrolled-fingerprint error; the switch and the stored setting both stay off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, "no");
        idle();
        assertFalse(toggle.isChecked());
        assertFalse(QDSDKConfig.getInstance().getConfigFingerprint());
    }

    @Test
    public void clearingTheCacheDeletesTheFilesTheChatKeptForTheUser() throws Exception {
        // the chat's folders, as the app sets them up after the login
        com.qd.teamwork.utils.QDStorePath.getInstance().init(app, com.eldanix.base.model.QDLoginInfo.getInstance().getUserId(),
                com.eldanix.base.model.QDLoginInfo.getInstance().getSsid());
        // The file goes into the temp folder that init set up. Its 4096 bytes are what the
        // settings row shows as 4KB (4096 / 1024).
        java.io.File kept = new java.io.File(com.qd.teamwork.utils.QDStorePath.TEMP_PATH, "preview.tmp");
        java.nio.file.Files.write(kept.toPath(), new byte[4096]);
        QDSettingActivity settings = open(QDSettingActivity.class, new Intent(app, QDSettingActivity.class));
        TextView size = settings.findViewById(R.id.view_clear_cache).findViewById(R.id.tv_info);
        assertEquals("4KB", size.getText().toString());

        // Clearing needs the confirm dialog's sure button; after it, the file is gone and the
        // success toast is shown.
        click(settings, R.id.view_clear_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(kept.exists());
        assertEquals(settings.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }
}
