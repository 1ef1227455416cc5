package com.solsarix.szfjzxy.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.tool.utils.NoClickMoreUtil;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
 * What the home features' tests share: the stand-in backend over a copy of the data file, a
 * stored login (13800000001, its committee member identity, as the login screen leaves it and the
 * splash restores it),
 * screens started by the intents and routes the app sends, and waiting for the backend's replies.
 */
public final class HomeScreens {

    public final BackendServer server;
    private final File log;

    public HomeScreens(File dir) throws Exception {
        File data = new File(dir, "backend.json");
        Files.copy(new File("stubs/data/backend.json").toPath(), data.toPath());
        log = new File(dir, "backend.log");
        server = BackendServer.start(0, data, log);
        Constants.setKURLCppDomain(server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        freshProcess();
        login("13800000001", 0);
    }

    /** The app's static state that a new process starts without (statics outlive a test here). */
    private static void freshProcess() throws ReflectiveOperationException {
        // a tap guard's last tap and ButterKnife's debounced clicks of an earlier test
        java.lang.reflect.Field lastClick = NoClickMoreUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the account in at the backend with its identity of the index and stores it as the app does. */
    public void login(String mobile, int identity) throws Exception {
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
        // what the splash restores from the stored login when the app starts
        AccessHelp.getInstance().setAuthcodeResp(authcode);
        AccessHelp.getInstance().setUpdateTokenResp(update);
        AccessHelp.getInstance().setAreaPsnIdentityListBean(id);
    }

    /** The last SMS code the backend made for the mobile (it writes them to its log), or null. */
    public String smsCode(String mobile) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
            if (line.contains("SMS code for " + mobile + ": ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    public void stop() {
        server.stop();
        // the download service stops with the test's process (FileDownloader is process-wide)
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
    }

    /** FileDownloader's service, which a download started, runs (as the system runs a started service). */
    public static void downloadRuns() {
        Class<?> type = com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class;
        Intent[] start = new Intent[1];
        waitFor("the download service started", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    start[0] = intent;
                }
            }
            return start[0] != null;
        });
        Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class, start[0])
                .create().startCommand(0, 1);
    }

    /** Posts a form (with the stored login's token) to the stand-in; the whole reply. */
    public JsonObject call(String path, String form) throws Exception {
        return reply(path, "accessToken=" + StorageHelp.getInstance().getLoginAccessToken() + "&" + form);
    }

    /** The records of a kind the stand-in now holds, as a list call of the path answers them. */
    public JsonArray rows(String path, String form) throws Exception {
        JsonElement data = call(path, form).get("data");
        return data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("rows");
    }

    private JsonObject post(String path, String form) throws Exception {
        JsonElement data = reply(path, form).get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    private JsonObject reply(String path, String form) throws Exception {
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

    /** The screen of the class started by the intent, created and shown. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The screen that the activity (or a route, through the application) started last, created and
     * shown; it must be of the class.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        // a route passes ARouter's interceptors on its own thread first
        waitFor("a screen started", () -> {
            started[0] = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (started[0] == null) {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started[0] != null;
        });
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return start(cls, started[0]);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (the backend answers on its own threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, text));
    }

    /** The texts of the shown views of the screen. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView v : views) {
            texts.add(v.getText().toString());
        }
        return texts;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    public static <T extends View> void collect(View view, Class<T> type, List<T> into) {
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
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView v : views) {
            if (text.equals(v.getText().toString())) {
                View target = v;
                while (!target.isClickable() && target.getParent() instanceof View && target != root) {
                    if (target.getParent() instanceof AdapterView) {
                        // a row of a list or grid: tapped as the list reports it
                        AdapterView<?> list = (AdapterView<?>) target.getParent();
                        int position = list.getPositionForView(target);
                        list.performItemClick(target, position, list.getItemIdAtPosition(position));
                        idle();
                        return;
                    }
                    target = (View) target.getParent();
                }
                target.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown, only " + texts(root));
    }

    /** Taps the row of the list at the position. */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
    }
}
