package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the start and login tests share: a stand-in backend on 127.0.0.1 (any free port) with a
 * copy of the project's data file, the app pointed at it through the setting the app reads at
 * start, and waiting for the replies, which come back on the main looper.
 */
final class AppTestSupport {

    static final String DATA = "stubs/data/backend.json";

    private AppTestSupport() {
    }

    /**
     * A backend over a copy of the data file (edit lets a test change the copy first).
     */
    static BackendServer startBackend(File dir, java.util.function.UnaryOperator<String> edit) throws Exception {
        File data = new File(dir, "backend.json");
        String json = new String(Files.readAllBytes(new File(DATA).toPath()), StandardCharsets.UTF_8);
        Files.write(data.toPath(), edit.apply(json).getBytes(StandardCharsets.UTF_8));
        return BackendServer.start(0, data, new File(dir, "backend.log"));
    }

    /**
     * The app reads its backend's address from this setting when it starts.
     */
    static void pointAppAt(BackendServer server) {
        System.setProperty("cpp.domain", server.baseUrl());
    }

    /**
     * The in-memory login a new process starts without (the app's singletons outlive a test).
     */
    static void freshProcess() {
        try {
            // a click whose debounce was still pending when an earlier test ended would otherwise
            // leave ButterKnife's click handlers shut for the rest of the run
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AccessHelp.getInstance().setAuthcodeResp(null);
        AccessHelp.getInstance().setUpdateTokenResp(null);
        AccessHelp.getInstance().setAreaPsnIdentityListBean(null);
        AccessHelp.getInstance().setUserInfoResp(null);
    }

    /**
     * The started service of the class, or null.
     */
    static Intent startedService(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The screen the activity opened last, or null.
     */
    static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The last SMS code the backend made for the mobile (from its log), or null.
     */
    static String smsCodeInLog(File log, String mobile) throws Exception {
        if (!log.exists()) {
            return null;
        }
        String code = null;
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        Pattern p = Pattern.compile("SMS code for " + mobile + ": (\\d+)");
        for (String line : lines) {
            Matcher m = p.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /**
     * How many calls of the path the backend has logged.
     */
    static long requestsInLog(File log, String path) throws Exception {
        if (!log.exists()) {
            return 0;
        }
        return Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).stream()
                .filter(line -> line.contains(" " + path + " ")).count();
    }

    static String baseUrlOfApp() {
        return Constants.KURLCppDomain;
    }
}
