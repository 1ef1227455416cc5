/*
 * Works in three steps. The class setup starts both servers and publishes their addresses in
 * system properties. The test launches the first screen and walks forward with follow, filling in
 * the login form when credentials are given. The class teardown stops both servers. The helpers
 * share no state beyond the main looper and Robolectric's shadows.
 */
package com.solsarix.szfjzxy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qd.teamwork.activity.QDLoginActivity;
import com.qd.teamwork.activity.QDSplashActivity;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.stubs.chat.ChatServer;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command (not part of the test run; run it by name):
 * {@code mvn -B test -Dtest=StartProgram [-Dstart=chat] [-Daccount=13800000001 -Dpassword=123456]}.
 * Starts the stand-in backend (data: -Dbackend.data, default stubs/data/backend.json; log:
 * target/backend.log) and the stand-in chat server (data: -Dchat.data, default
 * stubs/data/chat.json), starts the app under Robolectric from its launcher through MyApplication,
 * and prints each screen it reaches with its visible texts. With an account and password it logs
 * in through the login screen (the first identity when asked) and prints the main screen. With
 * -Dstart=chat it starts the chat module's launcher entry, QDSplashActivity, instead, and logs in
 * on the module's login screen with an account of the chat data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private static BackendServer server;
    private static ChatServer chat;

    @BeforeClass
    public static void startBackend() throws java.io.IOException {
        File data = new File(System.getProperty("backend.data", "stubs/data/backend.json"));
        // Port 0, unless backend.port is given, lets the server take any free port.
        server = BackendServer.start(Integer.getInteger("backend.port", 0), data, new File("target/backend.log"));
        System.out.println("backend stand-in: " + server.baseUrl() + " (data " + data.getAbsolutePath() + ")");
        // Both properties are set before the test method builds the application, which reads them
        // when it starts.
        System.setProperty("cpp.domain", server.baseUrl());
        System.setProperty("consult.server", server.baseUrl());
        String chatData = System.getProperty("chat.data", "stubs/data/chat.json");
        chat = new ChatServer(ChatServer.load(chatData));
        chat.start(0);
        // The port is read only after start(0), once the chat server has bound one.
        System.out.println("chat stand-in: 127.0.0.1:" + chat.getPort() + " (data " + new File(chatData).getAbsolutePath() + ")");
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(chat.getPort()));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        chat.stop();
    }

    @Test
    public void start() {
        // Granted before the first screen is built, so startup does not stop at permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // -Dstart=chat: the chat module's own launcher entry, its splash
        boolean chat = "chat".equals(System.getProperty("start"));
        Class<? extends Activity> first = chat ? QDSplashActivity.class : SplashActivity.class;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), first);
        Activity screen = Robolectric.buildActivity(first, launcher).setup().get();
        print(screen);
        // the chat splash goes on once its animation has played on the looper's clock
        for (int i = 0; i < 100 && chat && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        screen = follow(screen);

        String account = System.getProperty("account");
        String password = System.getProperty("password");
        // Without both account and password, the walk ends at whatever screen was reached.
        if (screen instanceof QDLoginActivity && account != null && password != null) {
            ((TextView) screen.findViewById(R.id.et_account)).setText(account);
            ((TextView) screen.findViewById(R.id.et_pwd)).setText(password);
            screen.findViewById(R.id.btn_login).performClick();
            screen = follow(screen);
        }
        if (screen instanceof LoginActivity && account != null && password != null) {
            // A visible consent panel is accepted first, then the form is switched to password
            // login; the password is typed into the code field.
            if (screen.findViewById(R.id.login_pp_layout).getVisibility() == View.VISIBLE) {
                screen.findViewById(R.id.login_pp_ok_tv).performClick();
                idle();
            }
            if (screen.findViewById(R.id.pwdLoginTv).getVisibility() == View.VISIBLE) {
                screen.findViewById(R.id.pwdLoginTv).performClick();
                idle();
            }
            ((TextView) screen.findViewById(R.id.userEt)).setText(account);
            ((TextView) screen.findViewById(R.id.verCodeEt)).setText(password);
            idle();
            screen.findViewById(R.id.loginBtn).performClick();
            Activity login = screen;
            // Up to 500 rounds of idle plus a 20 ms sleep, about 10 s. Any identity dialog that
            // shows is confirmed with its positive button, which takes the first identity.
            for (int i = 0; i < 500 && shadowOf(login).peekNextStartedActivity() == null; i++) {
                idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    System.out.println("identity choice: taking the first");
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                sleep();
            }
            screen = follow(login);
        }
    }

    /** Opens the screen the activity started last (waiting up to 10 s), prints it, returns it. */
    private static Activity follow(Activity from) {
        // peek leaves the intent in place; getNextStartedActivity below is what consumes it.
        for (int i = 0; i < 500 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            idle();
            sleep();
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        // When no screen was started, the latest toast often tells why, so it is printed before
        // returning the same activity.
        if (next == null) {
            printToast();
            System.out.println("(no further screen)");
            return from;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            // About 1 s of idling and sleeping lets the new screen's replies arrive before its
            // texts are printed.
            for (int i = 0; i < 50; i++) {
                idle();
                sleep();
            }
            print(screen);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView(), "  ");
        printToast();
    }

    private static void printToast() {
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  toast: " + toast);
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped along with its whole subtree. Children keep the
        // same indent, and line breaks become spaces so each text stays on one line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            // Real sleep gives background threads time to answer; idle alone only runs what is
            // already queued on the looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
