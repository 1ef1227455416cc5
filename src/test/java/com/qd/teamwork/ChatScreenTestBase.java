package com.qd.teamwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.QDClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.service.LinphoneService;
import com.qd.teamwork.widget.NotificationHelper;
import com.qd.teamwork.widget.QDChatSmiley;
import com.solsarix.stubs.chat.Cmd;
import com.solsarix.szfjzxy.tool.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat module's screens after the chat login of 张三 (u1), against the stand-in chat server;
 * 李四 (u2) is a peer socket.
 */
public abstract class ChatScreenTestBase extends ChatTestBase {

    protected Peer lisi;

    @Before
    public void chatLoggedIn() throws Exception {
        AppUtils.setApp(app);
        MMKV.initialize(app);
        QDChatSmiley.getInstance().init(app);
        new NotificationHelper(app);
        loginAndWait("13800000001");
        // as the app's chat login (QdHelper) does once logged in: offline messages, the chat's folders
        QDClient.getInstance().fetchOfflineMessage();
        com.qd.teamwork.utils.QDStorePath.getInstance().init(app, com.eldanix.base.model.QDLoginInfo.getInstance().getUserId(),
                com.eldanix.base.model.QDLoginInfo.getInstance().getSsid());
        lisi = new Peer().login("13800000002");
    }

    /** 李四 sends 张三 (or the group) a message of the given type and body fields. */
    protected void lisiSends(String to, String toName, JsonObject msg) throws Exception {
        JsonObject target = new JsonObject();
        target.addProperty("id", to);
        target.addProperty("name", toName);
        JsonArray toList = new JsonArray();
        toList.add(target);
        msg.add("to", toList);
        if (!msg.has("msgid")) {
            msg.addProperty("msgid", "m" + System.nanoTime());
        }
        lisi.send(new Cmd(601, 0).content(msg.toString()));
        lisi.expect(601);
    }

    protected void lisiSendsText(String text) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "text");
        msg.addProperty("subject", text);
        msg.addProperty("text", text);
        lisiSends("u1", "张三", msg);
    }

    /** The messages 李四 fetches (and acknowledges) after the server tells of new ones. */
    protected JsonArray lisiGets() throws Exception {
        String cid = lisi.expect(800).json().get("cid").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("cid", cid);
        lisi.send(new Cmd(602, 0).content(body.toString()));
        JsonArray list = lisi.expect(602).json().getAsJsonArray("list");
        if (list.size() > 0) {
            // fetched: as a client acknowledges, so the next fetch holds only newer messages
            body.addProperty("msgnum", list.get(list.size() - 1).getAsJsonObject().get("msgnum").getAsInt());
            lisi.send(new Cmd(604, 0).content(body.toString()));
        }
        return list;
    }

    /** The text of a view in a row of a list, as the list shows it. */
    protected static String rowText(ListView list, int row, int id) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Long-presses a view and taps an entry of the menu that pops up. */
    protected static void tapMenu(View anchor, String item) {
        anchor.performLongClick();
        tapText(shadowOf((android.app.Application) anchor.getContext().getApplicationContext()).getLatestPopupWindow().getContentView(), item);
    }

    /** Taps the first view under root that shows this text (or the row around it that takes the tap). */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of a view in the message bubble of a chat row. */
    protected static String bubbleText(ListView list, int row, int id) {
        View bubble = list.getAdapter().getView(row, null, list).findViewById(R.id.container_layout);
        return ((TextView) bubble.findViewById(id)).getText().toString();
    }

    /** Taps "sure" on the warn dialog now showing. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    /** 李四's message opens a session; its row on the main screen opens the chat. */
    protected QDPersonChatActivity chatWithLisi() throws Exception {
        lisiSendsText("明天开会");
        await("the session", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        QDMainActivity main = mainScreen();
        return tapRow(main, main.findViewById(R.id.lv_list), 0);
    }

    /** Opens a chat's function panel and taps the function of this title; returns the screen it asks for. */
    protected static Intent tapFunction(Activity chat, String title) {
        chat.findViewById(R.id.iv_func).performClick();
        GridView grid = (GridView) ((LinearLayout) chat.findViewById(R.id.ll_chat_face_and_func)).getChildAt(1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name);
            if (title.contentEquals(name.getText())) {
                grid.performItemClick(null, i, i);
                idle();
                return shadowOf(chat).getNextStartedActivity();
            }
        }
        throw new AssertionError("no function " + title);
    }

    /** Lets the call screen's SIP service run: started as the screen asks, unless one already runs in this process. */
    protected static void sipServiceUp(Activity call) throws InterruptedException {
        await("the SIP service asked for", () -> {
            if (LinphoneService.isReady()) {
                return true;
            }
            Intent service = shadowOf(call).getNextStartedService();
            return service != null && LinphoneService.class.getName().equals(service.getComponent().getClassName());
        });
        if (!LinphoneService.isReady()) {
            sip = Robolectric.buildService(LinphoneService.class).create();
        }
        idle();
    }

    /** The SIP service a test started; ended after it, so that the next call screen starts its own. */
    private static ServiceController<LinphoneService> sip;

    @After
    public void sipServiceDown() {
        if (sip != null) {
            sip.destroy();
            sip = null;
        }
    }

    /** The chat module's main screen, on its sessions tab. */
    protected QDMainActivity mainScreen() {
        return Robolectric.buildActivity(QDMainActivity.class).setup().get();
    }

    /** Taps a row of a list and returns the screen it starts, set up. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T tapRow(Activity from, ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        list.performItemClick(view, row + list.getHeaderViewsCount(), 0);
        return (T) startNext(from);
    }

    protected Activity startNext(Activity from) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
