package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the plenary and notice tests share: a stored login opened by a cold start, screens
 * started by route or by the intent a screen started, and acting on what a screen shows.
 */
final class Screens {

    private Screens() {
    }

    /** A login stored by an earlier run, then a cold start that restores it (as the launcher does). */
    static void login(BackendServer server, String account) throws Exception {
        AppTestSupport.freshProcess();
        AppTestSupport.grantStartPermissions();
        Constants.setKURLCppDomain(server.baseUrl());
        StoredLogin.store(server.baseUrl(), account, "123456");
        SplashActivityTest.coldStart();
    }

    /** The screen an ARouter path opens. */
    static <T extends Activity> T route(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation();
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), screen);
    }

    /** The screen of this class that the activity started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = started(from, screen);
        assertNotNull(from.getClass().getSimpleName() + " started no " + screen.getSimpleName(), intent);
        return open(intent, screen);
    }

    /** The screen of this class that the activity starts once the backend has answered. */
    static <T extends Activity> T nextAfterReply(Activity from, Class<T> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (found[0] = started(from, screen)) != null);
        return open(found[0], screen);
    }

    /**
     * The intent of the screen of this class that the activity started, or null; what else it
     * started (a permission request) is passed over.
     */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper (and its frames) until the condition holds, 15 s at most. */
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
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The texts of the shown views of the screen, or of its latest dialog when one is showing. */
    static List<String> texts(Activity activity) {
        return texts(root(activity));
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView v : shown(root)) {
            texts.add(v.getText().toString());
        }
        return texts;
    }

    /** Taps the shown text: the nearest view around it that takes clicks (a button, a list row). */
    static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    static void tap(View root, String text) {
        for (TextView v : shown(root)) {
            if (text.equals(v.getText().toString())) {
                View target = v;
                while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                idle();
                return;
            }
        }
        fail("no " + text + " on screen; shown: " + texts(root));
    }

    /** The latest toast's text, or null. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static List<TextView> shown(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<TextView> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
