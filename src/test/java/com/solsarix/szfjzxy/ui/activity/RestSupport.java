package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsarix.stubs.backend.BackendRecords;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.gson.GsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Stream;

/**
 * What the tests of the opinion, learning, mine and web-page jobs share: the stand-in backend
 * with its seeded dates in this year, a stored login as the login screen leaves it (with the
 * chosen identity's token answer), the screens a tap opens, and the texts a screen shows.
 */
public final class RestSupport {

    private RestSupport() {
    }

    /** A backend over a copy of the data file whose seeded opinions are dated this year. */
    public static BackendServer startBackend(File dir) throws Exception {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        BackendServer server = AppTestSupport.startBackend(dir, json -> json.replace("\"updateDate\": \"2026-", "\"updateDate\": \"" + year + "-"));
        // the files the backend serves beside its data
        Path files = Paths.get("stubs/data/files");
        try (Stream<Path> all = Files.walk(files)) {
            for (Path f : (Iterable<Path>) all::iterator) {
                Path to = dir.toPath().resolve("files").resolve(files.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(f, to);
                }
            }
        }
        AppTestSupport.pointAppAt(server);
        Constants.setKURLCppDomain(server.baseUrl());
        return server;
    }

    /** Logged in as the account (its first identity), then restored by a cold start as the app does. */
    public static void login(BackendServer server, String mobile) throws Exception {
        AppTestSupport.freshProcess();
        AppTestSupport.grantStartPermissions();
        StoredLogin.store(server.baseUrl(), mobile, "123456");
        // the login's reply, which the app keeps for the mini-app's launch data
        StorageHelp.getInstance().setHbuilderOtherData(post(server.baseUrl() + "/a/api/casAuthor/authCodeNew",
                "username=" + mobile + "&password=123456"));
        String psnId = StorageHelp.getInstance().getAreaPsnIdentityListBean().getPsnId();
        String reply = post(server.baseUrl() + "/a/api/casAuthor/updateToken",
                "accessToken=" + StorageHelp.getInstance().getLoginAccessToken() + "&psnId=" + psnId);
        StorageHelp.getInstance().saveUpdateTokenRespLocal(GsonUtils.fromJson(
                GsonUtils.fromJson(reply, JsonObject.class).get("data").toString(), UpdateTokenResp.class));
        SplashActivityTest.coldStart();
    }

    /** Starts the screen that the activity started last. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no " + screen.getSimpleName() + " started", next != null && next.getComponent() != null
                && screen.getName().equals(next.getComponent().getClassName()));
        ActivityController<T> started = Robolectric.buildActivity(screen, next).setup();
        SCREENS.add(started);
        return started.get();
    }

    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    /** Closes the screens that taps opened, so none lays itself out again in the next test. */
    static void closeScreens() {
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test itself
            }
        }
        SCREENS.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Runs the main looper (and its clock) until the condition holds (10 s at most). */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        org.junit.Assert.fail("timed out waiting for " + what);
    }

    /** The shown view with the id under the row that shows the text. */
    static View inRow(View root, String text, int id) {
        List<View> rows = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> text.equals(v.getText().toString()) && rows.add(v));
        assertTrue("no " + text + " shown", !rows.isEmpty());
        View row = rows.get(0);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The texts of the shown views under the view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, null);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the shown view with this text (under the view). */
    static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> text.equals(v.getText().toString()) && found.add(v));
        assertTrue("no " + text + " shown", !found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The shown views of a class under the view. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE && type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker dialog shown last to these items and confirms. */
    static void pickOnWheels(int... items) {
        View picker = dialog();
        List<com.contrarywind.view.WheelView> wheels = new ArrayList<>();
        collectWheels(picker, wheels);
        for (int i = 0; i < items.length; i++) {
            wheels.get(i).setCurrentItem(items[i]);
        }
        clickText(picker, "确定");
    }

    private static void collectWheels(View view, List<com.contrarywind.view.WheelView> into) {
        if (view instanceof com.contrarywind.view.WheelView) {
            into.add((com.contrarywind.view.WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    private interface Match {
        boolean test(TextView v);
    }

    private static void collect(View view, List<String> texts, Match match) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (match != null) {
                match.test((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, match);
            }
        }
    }

    /** The stand-in's record of a kind with the field's value, or null. */
    static JsonObject record(BackendServer server, String kind, String field, String value) {
        for (JsonElement e : BackendRecords.of(server, kind)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
