/*
 * Boots the real application under Robolectric with a paused main looper, and starts a local HTTP
 * backend and a chat server on free ports. It posts the same login requests the login screen
 * would, stores their results, then lets the splash screen route to MainActivity. Tests click
 * through the screen and poll the looper with waitFor until views show values read from the
 * backend's own JSON data file, so expected texts come from the records the server serves. Helpers
 * walk only the visible view tree to collect texts, images or a label to click, and @After stops
 * both servers.
 */
package com.solsarix.szfjzxy.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.service.QDIMService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.stubs.chat.ChatServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.MyApplication;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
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
 * The main screen as the app reaches it after a stored login (13800000001 of the stand-in
 * backend's data file): its five tabs, the identity switch of the home tab and the logout of
 * the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    /**
     * The backend serves this file, and the test reads its records too, to know what each screen
     * should show.
     */
    private static final File DATA = new File("stubs/data/backend.json");

    private BackendServer server;
    private ChatServer chat;
    private JsonObject records;
    private MainActivity main;

    @Before
    public void loginAndStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Done first, so the chat service binding the application made at start has a working
        // binder before any screen uses it.
        connectChatService(app);

        chat = new ChatServer(ChatServer.load("stubs/data/chat.json"));
        // Port 0 lets the system pick a free port, read back with getPort.
        chat.start(0);
        // Set before the splash and main screens are built, so the chat address they read points
        // at this server's random port.
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(chat.getPort()));
        server = BackendServer.start(0, DATA, null);
        Constants.setKURLCppDomain(server.baseUrl());
        // records maps each kind to an array of objects; all() filters them.
        records = JsonParser.parseString(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("records");

        // What the login screen stores for a password login with the first identity.
        JsonObject auth = post("/a/api/casAuthor/authCodeNew", "username=13800000001&password=123456");
        // The code from the first request is exchanged for the access token.
        String token = post("/a/api/casAuthor/accessToken", "code=" + auth.get("code").getAsString())
                .get("accessToken").getAsString();
        AuthcodeResp authcodeResp = new Gson().fromJson(auth, AuthcodeResp.class);
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean identity = authcodeResp.getUserInfo().getAreaPsnIdentityList().get(0);
        // The token is updated for the first identity's area, person and identity values, as a
        // login with that identity does.
        UpdateTokenResp updateTokenResp = new Gson().fromJson(post("/a/api/casAuthor/updateToken",
                "accessToken=" + token + "&areaId=" + identity.getAreaId() + "&psnId=" + identity.getPsnId()
                        + "&psnIdentity=" + identity.getPsnIdentity()), UpdateTokenResp.class);
        StorageHelp.getInstance().setLoginAccessToken(token);
        StorageHelp.getInstance().saveAuthcodeRespLocal(authcodeResp);
        StorageHelp.getInstance().saveUpdateTokenRespLocal(updateTokenResp);
        // With all four saved, the splash is expected to start MainActivity directly, which the
        // next lines assert.
        StorageHelp.getInstance().saveAreaPsnIdentityListBean(identity);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by 20 ms so the splash's posted work runs and its next
        // screen is recorded.
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so it gets any extras the splash
        // set.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @After
    public void stopBackend() {
        server.stop();
        chat.stop();
    }

    @Test
    public void fiveTabsShowTheBackendsData() {
        // home: the carousel's titles, the channel banner and the scrolling news
        waitFor(() -> anyShown(all("carousel", "areaId", "a1", "nwsTitle")), "home carousel");
        waitFor(() -> anyShown(all("news", "nwsNotice", "1", "nwsTitle")), "home news");
        List<ViewPager> channelPager = new ArrayList<>();
        collect(main.findViewById(R.id.fragment_hone_convenientBanner2), ViewPager.class, channelPager);
        // A null key takes every channelLabel record, so the banner must have one page per record.
        int channels = all("channelLabel", null, null, "chnlCarouselUrl").size();
        waitFor(() -> channelPager.get(0).getAdapter().getCount() == channels, "home channel banner");
        // no action bar over the screen's own bars; the banners' slides and the icon under the channels show pictures
        assertNull(main.getSupportActionBar());
        waitFor(() -> pictures(main.findViewById(R.id.fragment_hone_convenientBanner))
                && pictures(main.findViewById(R.id.fragment_hone_convenientBanner2))
                && ((ImageView) main.findViewById(R.id.fragment_home_icon1_iv)).getDrawable() != null, "home pictures");

        // notices: one tab per type, the first type's notices
        main.findViewById(R.id.bottom_navigationRB_2).performClick();
        // Each notice type label of the BAS_SMS_TYPE dictionary must appear on screen at once, one
        // per tab.
        waitFor(() -> texts(main).containsAll(all("dict", "dictType", "BAS_SMS_TYPE", "label")), "notice types");
        waitFor(() -> anyShown(all("notice", "dutyType", "1", "sndMessage")), "notices");

        // mine: the user's name and the menu
        main.findViewById(R.id.bottom_navigationRB_4).performClick();
        waitFor(() -> "张三".equals(((TextView) main.findViewById(R.id.main_my_name_tv)).getText().toString()), "user name");
        List<String> mine = texts(main);
        assertTrue(mine.contains("我的收藏"));
        assertTrue(mine.contains("账号与安全"));
        assertTrue(mine.contains("关于应用"));

        // chat: logged in to the chat server with the user's mobile, its message list shown
        main.findViewById(R.id.bottom_navigationRB_3).performClick();
        waitFor(() -> QDLoginInfo.getInstance().isLogin(), "chat login");
        // The chat account must be the same mobile number used for the backend login.
        assertEquals("13800000001", QDLoginInfo.getInstance().getAccount());
        assertTrue(texts(main).contains("消息"));

        // the middle assistant tab: the hot questions
        main.findViewById(R.id.bottom_navigation_fubao_iv).performClick();
        waitFor(() -> anyShown(all("faq", null, null, "faqQuestion")), "hot questions");
    }

    @Test
    public void switchingIdentityOnTheHomeTabShowsTheOtherIdentitysPage() {
        TextView areaTv = main.findViewById(R.id.areaTv);
        waitFor(() -> texts(main).contains("委员提案"), "first identity's functions");
        assertEquals("厦门市政协", areaTv.getText().toString());

        areaTv.performClick();
        idle();
        // The area text opens a dialog with wheels, picked up as the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), WheelView.class, wheels);
        // First wheel to its second entry and second wheel to its first, then confirmed by its
        // button text.
        wheels.get(0).setCurrentItem(1);
        wheels.get(1).setCurrentItem(0);
        click(picker.getWindow().getDecorView(), "确定");

        waitFor(() -> "思明区政协".equals(areaTv.getText().toString()), "new area");
        waitFor(() -> texts(main).contains("行政办公") && !texts(main).contains("委员提案"), "second identity's functions");
        // The stored person id must follow the switch to the second identity.
        assertEquals("p102", GlobalVariable.getAuthcodeUserPsId());
    }

    @Test
    public void loggingOutOnTheMineTabLeadsToLoginAndForgetsTheToken() throws Exception {
        // Read before logging out, so the old token can be tried against the backend afterwards.
        String token = GlobalVariable.getLoginAccessToken();
        main.findViewById(R.id.bottom_navigationRB_4).performClick();
        idle();
        main.findViewById(R.id.exitAccountBtn).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a screen started", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", StorageHelp.getInstance().getLoginAccessToken());
        // Polls until the backend refuses the old token. post gives null when the reply has no
        // object data, and a thrown error counts as not yet.
        waitFor(() -> {
            try {
                return post("/a/api/bas/dictType/list", "accessToken=" + token + "&dictType=BAS_SMS_TYPE") == null;
            } catch (Exception e) {
                return false;
            }
        }, "token dropped by the backend");
    }

    // ---- helpers

    /**
     * The application binds the chat SDK's service at start; Robolectric answers that bind
     * without a binder. Hand the bound connection the service's real one.
     */
    private static void connectChatService(Application app) {
        try {
            // In PAUSED mode, idling runs the application's queued bind callback, which fails with
            // a null binder; it is caught so setup can continue.
            idle();
        } catch (NullPointerException bindWithoutBinder) {
            // the start's bind answered with no binder, replaced below
        }
        // setupService creates the service, and onBind gives the binder that each recorded
        // connection receives next.
        IBinder binder = Robolectric.setupService(QDIMService.class).onBind(new Intent(app, QDIMService.class));
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, QDIMService.class), binder);
        }
    }

    /** Posts a form to the stand-in; the reply's data, or null when it refused. */
    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement data = reply.get("data");
            // Data that is absent, null or not an object gives null, which callers read as a
            // refusal.
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        }
    }

    /** The field of the data file's records of a kind (those with key = value, when given). */
    private List<String> all(String kind, String key, String value, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : records.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            // A null key keeps every record; otherwise value must be non-null, since it is
            // compared by equals.
            if (key == null || (o.has(key) && value.equals(o.get(key).getAsString()))) {
                values.add(o.get(field).getAsString());
            }
        }
        // An empty result fails at once, so a wrong kind or filter can't make a later check pass
        // vacuously.
        assertFalse("no " + kind + " records", values.isEmpty());
        return values;
    }

    /**
     * Rereads the screen on each call, so it can be polled; one match among the values is enough.
     */
    private boolean anyShown(List<String> values) {
        List<String> shown = texts(main);
        for (String v : values) {
            if (shown.contains(v)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Moves the paused looper's clock 20 ms and runs whatever becomes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (the backend answers on its own threads). */
    private static void waitFor(BooleanSupplier condition, String what) {
        // 15 seconds of real time. Each pass runs the looper, then sleeps 20 ms so backend and
        // chat threads can answer. An interrupt ends the wait as a test failure.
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
    private static List<String> texts(MainActivity activity) {
        // Collects through collect, so views that are hidden or sit under a hidden parent are left
        // out; empty texts are included.
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView v : views) {
            texts.add(v.getText().toString());
        }
        return texts;
    }

    /** Whether every picture in the view has been loaded. */
    private static boolean pictures(View view) {
        List<ImageView> images = new ArrayList<>();
        collect(view, ImageView.class, images);
        for (ImageView image : images) {
            if (image.getDrawable() == null) {
                return false;
            }
        }
        // An empty result counts as not loaded, so a banner with no ImageView yet does not pass.
        return !images.isEmpty();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        // A non-visible view ends the walk for its whole subtree, not only for itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, parent before children, so matches come in layout order.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    private static void click(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView v : views) {
            // Only the first visible TextView, including subclasses such as buttons, with exactly
            // this text is clicked, and the looper is idled after.
            if (text.equals(v.getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen");
    }
}
