package com.qd.teamwork;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eldanix.base.ChatTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qd.teamwork.widget.NotificationHelper;
import com.qd.teamwork.widget.QDChatSmiley;
import com.solsarix.szfjzxy.tool.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/**
 * The office screens' tests: the chat module logged in as 张三 (13800000001) against the stand-in
 * chat server, screens started as the app starts them.
 */
public abstract class OfficeTestBase extends ChatTestBase {

    /** The app's web calls (RxJava tasks) started and not yet done, counted for settle. */
    private final java.util.concurrent.atomic.AtomicInteger working = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void loggedIn() throws Exception {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(task -> {
            working.incrementAndGet();
            java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
            return () -> {
                try {
                    task.run();
                } finally {
                    if (done.compareAndSet(false, true)) {
                        working.decrementAndGet();
                    }
                }
            };
        });
        AppUtils.setApp(app);
        MMKV.initialize(app);
        QDChatSmiley.getInstance().init(app);
        new NotificationHelper(app);
        if (loggedInFirst()) {
            loginAndWait("13800000001");
        }
    }

    /** Whether 张三 is logged in before the test; a test of the start begins logged out. */
    protected boolean loggedInFirst() {
        return true;
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup();
        idle();
        return controller.get();
    }

    /**
     * Starts the screen that the activity has just started, resolving an implicit intent (a
     * qdim:// link) through the manifest.
     */
    private Intent followed;

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        followed = next;
        assertNotNull("no screen was started", next);
        String name;
        if (next.getComponent() != null) {
            name = next.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
            assertNotNull("nothing handles " + next.getData(), info);
            name = info.activityInfo.name;
        }
        return start((Class<T>) Class.forName(name), next);
    }

    /** Hands the result of the screen last followed back to the screen that started it. */
    protected void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(followed, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /**
     * The contact picker that the screen has just started hands back these users (id and name of
     * the stand-in's data), as it does when the user picks them.
     */
    protected void pickContacts(Activity screen, String... ids) {
        java.util.ArrayList<com.qd.teamwork.entity.QDContact> users = new java.util.ArrayList<>();
        for (String id : ids) {
            com.qd.teamwork.entity.QDContact contact = new com.qd.teamwork.entity.QDContact();
            contact.setId(id);
            contact.setName(server.getData().users.stream().filter(u -> u.id.equals(id)).findFirst().get().name);
            users.add(contact);
        }
        Intent picked = new Intent().putStringArrayListExtra("selectedIdList", new java.util.ArrayList<>(java.util.Arrays.asList(ids)))
                .putParcelableArrayListExtra("selectedUserList", users)
                .putStringArrayListExtra("selectedDeptIdList", new java.util.ArrayList<>())
                .putParcelableArrayListExtra("selectedDeptList", new java.util.ArrayList<com.qd.teamwork.entity.QDContact>());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
        idle();
    }

    @org.junit.After
    public void noScheduleHandler() {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(null);
    }

    /**
     * Waits until the stand-in's answers have reached the screen: no web call of the app still
     * running and nothing left for the main looper, however slow the machine (10 s at most).
     */
    protected void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        for (int i = 0; i < 10 || (quiet < 3 && System.currentTimeMillis() < end); i++) {
            Thread.sleep(30);
            // the main looper's clock too, for what the stand-ins deliver a moment later
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
            quiet = working.get() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /** A tap as the user makes it: a disabled view takes none. */
    protected static void tap(View view) {
        if (view.isEnabled()) {
            view.performClick();
        }
        idle();
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The app's click listeners let one tap through per half second (wall clock). */
    protected static void pause() throws InterruptedException {
        Thread.sleep(510);
    }

    /** The text view under root that shows exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen's title shows on its bar, and a tap on it goes back. */
    protected static void titleGoesBack(Activity screen, int title) {
        TextView back = screen.findViewById(R.id.tv_title_back);
        org.junit.Assert.assertTrue(back.isShown());
        org.junit.Assert.assertEquals(screen.getString(title), back.getText().toString());
        tap(back);
        org.junit.Assert.assertTrue(screen.isFinishing());
    }

    /** The view of the main screen's tab that the fragment class shows. */
    protected static View tabView(androidx.fragment.app.FragmentActivity main, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + fragment.getSimpleName());
    }

    /** Taps the sure button of the warning dialog on top. */
    protected static void sure() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected JsonArray office(String kind) {
        return server.getData().office.computeIfAbsent(kind, k -> new JsonArray());
    }

    protected JsonObject find(String kind, Predicate<JsonObject> which) {
        for (JsonElement e : office(kind)) {
            if (which.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
