package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the duty tests share: the stand-in backend over a copy of the data file, a stored login
 * with one of the account's identities (as the login screen and the home tab's switch leave it),
 * screens started by the intents the app sends, and waiting for the backend's replies.
 */
final class DutyScreens {

    final BackendServer server;
    final File data;
    final File log;

    DutyScreens(File dir) throws Exception {
        // a click whose debounce was still pending when an earlier test ended would leave
        // ButterKnife's click handlers shut
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        data = new File(dir, "backend.json");
        Files.copy(new File("stubs/data/backend.json").toPath(), data.toPath());
        // the duty files beside the data copy, where the stand-in serves them from
        File files = new File(dir, "files/duty");
        files.mkdirs();
        for (File f : new File("stubs/data/files/duty").listFiles()) {
            Files.copy(f.toPath(), new File(files, f.getName()).toPath());
        }
        log = new File(dir, "backend.log");
        server = BackendServer.start(0, data, log);
        Constants.setKURLCppDomain(server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs the account in at the backend with its identity of the index and stores it as the app does. */
    void login(String mobile, int identity) throws Exception {
        // the in-memory login that a new process starts without (the app's singletons outlive a test)
        AccessHelp.getInstance().setAuthcodeResp(null);
        AccessHelp.getInstance().setUpdateTokenResp(null);
        AccessHelp.getInstance().setAreaPsnIdentityListBean(null);
        AccessHelp.getInstance().setUserInfoResp(null);
        JsonObject auth = post("/a/api/casAuthor/authCodeNew", "username=" + mobile + "&password=123456");
        String token = post("/a/api/casAuthor/accessToken", "code=" + auth.get("code").getAsString()).get("accessToken").getAsString();
        AuthcodeResp authcode = new Gson().fromJson(auth, AuthcodeResp.class);
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean id = authcode.getUserInfo().getAreaPsnIdentityList().get(identity);
        UpdateTokenResp update = new Gson().fromJson(post("/a/api/casAuthor/updateToken", "accessToken=" + token + "&areaId="
                + id.getAreaId() + "&psnId=" + id.getPsnId() + "&psnIdentity=" + id.getPsnIdentity()), UpdateTokenResp.class);
        StorageHelp.getInstance().setLoginAccessToken(token);
        StorageHelp.getInstance().saveAuthcodeRespLocal(authcode);
        StorageHelp.getInstance().saveUpdateTokenRespLocal(update);
        StorageHelp.getInstance().saveAreaPsnIdentityListBean(id);
        // and loaded as the start screen loads a stored login
        AccessHelp.getInstance().setAuthcodeResp(StorageHelp.getInstance().getAuthcodeRespLocal());
        AccessHelp.getInstance().setUpdateTokenResp(StorageHelp.getInstance().getUpdateTokenRespLocal());
        AccessHelp.getInstance().setAreaPsnIdentityListBean(StorageHelp.getInstance().getAreaPsnIdentityListBean());
    }

    /** How many calls of the path the backend has answered. */
    long calls(String path) {
        try {
            return !log.exists() ? 0 : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).stream()
                    .filter(line -> line.contains(" " + path + " ")).count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the backend has answered the path the number of times and the app's HTTP client
     * has handed every answer on to the screen, then runs the main looper: a screen that asks twice
     * as it opens can't overwrite a later filter's answer with a late first one.
     */
    void settled(String path, int times) {
        waitFor("the answers of " + path, () -> calls(path) >= times && com.zhy.http.okhttp.OkHttpUtils.getInstance()
                .getOkHttpClient().dispatcher().runningCalls().stream().noneMatch(c -> c.request().url().encodedPath().endsWith(path)));
        idle();
    }

    /** Stops the backend and the downloads and forgets the in-memory login, which would outlive the test. */
    void stop() {
        server.stop();
        // the download service stops with the test's process (FileDownloader is process-wide)
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
        AccessHelp.getInstance().setAuthcodeResp(null);
        AccessHelp.getInstance().setUpdateTokenResp(null);
        AccessHelp.getInstance().setAreaPsnIdentityListBean(null);
        AccessHelp.getInstance().setUserInfoResp(null);
    }

    /** Posts a form to the stand-in; the reply's data object, or null. */
    JsonObject post(String path, String form) throws Exception {
        JsonElement data = reply(path, form).get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    JsonObject reply(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The route to the duty home, as the home tab's duty tile sends it, opened. */
    static ResumptionActivity dutyHome() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/ResumptionActivity").navigation();
        return next(null, ResumptionActivity.class);
    }

    /**
     * The screen that the activity (or a route, through the application) started last, created and
     * shown; it must be of the class.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        // a route passes ARouter's interceptors on its own thread first
        waitFor("a screen started", () -> {
            started[0] = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (started[0] == null) {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the condition on the screen; a timeout tells what the screen showed. */
    static void waitFor(Activity screen, String what, BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + texts(screen));
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on its own threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The texts of the shown views of the screen. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView v : views) {
            texts.add(v.getText().toString());
        }
        return texts;
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Taps the shown view with the text (or the nearest clickable view around it). */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView v : views) {
            if (text.equals(v.getText().toString())) {
                View target = v;
                while (!target.isClickable() && target.getParent() instanceof View && target != root) {
                    target = (View) target.getParent();
                }
                target.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen: " + texts(root));
    }

    /** FileDownloader's service, which a download started, runs (as the system runs a started service). */
    static void downloadRuns() {
        Class<com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService> type =
                com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class;
        Intent[] start = new Intent[1];
        waitFor("the download service started", () -> {
            Intent intent;
            while ((intent = shadowOf(app()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    start[0] = intent;
                }
            }
            return start[0] != null;
        });
        Robolectric.buildService(type, start[0]).create().startCommand(0, 1);
    }

    /** The intent of the action that the activity starts (other screens it started are passed over). */
    static Intent started(Activity from, String action) {
        Intent[] found = new Intent[1];
        waitFor(action, () -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                found[0] = action.equals(intent.getAction()) ? intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
