/*
 * Drives the chat tab end to end under Robolectric. Each test logs the chat client in through
 * QdHelper against the chat server kept by the base class, and waits on the client's online flag
 * and the session store. It then hosts the message fragment in a minimal activity and reads rows
 * through the list's adapter. Host records the unread total the fragment reports through
 * QDMainImpl, so count checks need the fragment attached to that activity. Each test awaits its
 * expected session before showing the tab, so the rows checked are those stored by then.
 */
package com.solsarix.szfjzxy.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldanix.base.QDClient;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.activity.QDSelectFriendActivity;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDMsgGroupHomeFragment;
import com.solsarix.stubs.chat.ChatData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;


/**
 * The chat tab after the chat login that QdHelper makes for the logged-in app user (张三), against
 * the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest extends AppChatTestBase {

    /** Hosts the chat tab the way the main screen does and keeps the unread count it reports. */
    public static class Host extends FragmentActivity implements QDMainImpl {
        /**
         * -1 means showMsgPoint has not been called yet, so a test expecting a real count fails
         * instead of matching a default 0.
         */
        int unread = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This layout supplies R.id.fl_container_layout, which showChatTab adds the fragment
            // into; without it the fragment transaction has no container to attach to.
            setContentView(R.layout.activity_main);
        }

        @Override
        public void showMsgPoint(int num) {
            // Only the latest report is kept, so after the pause and resume the field holds the
            // recount, not the first total.
            unread = num;
        }
    }

    /**
     * The controller is kept alongside the activity so a test can later drive pause and resume on
     * this same instance.
     */
    private ActivityController<Host> shownHost;
    private Host host;

    @Before
    public void hostShown() {
        shownHost = Robolectric.buildActivity(Host.class).setup();
        host = shownHost.get();
    }

    private ListView showChatTab() {
        Fragment tab = QDMsgGroupHomeFragment.newInstance(true);
        // commitNow attaches the fragment synchronously, so getView is non-null below; idle() then
        // runs what the fragment posted to the looper.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container_layout, tab).commitNow();
        idle();
        return tab.getView().findViewById(R.id.lv_list);
    }

    /**
     * Inflates a fresh row from the adapter rather than reading a laid-out child, so it works
     * whether or not the ListView has drawn. Row is an adapter position and does not count list
     * headers.
     */
    private static String shown(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void chatTabShowsTheSessionsAfterTheChatLoginAndOpeningTheAccountClearsItsCount() throws Exception {
        // Sent before the login, so the session for u2 only appears once the login's offline fetch
        // brings it in, which the second await waits for.
        lisiSends("明天开会");
        QdHelper.getInstance().setContext(host);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        // the offline messages are fetched when the login is complete
        await("the offline message", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        // Checks the server side also counts u1 as connected, not just the client's own flag.
        assertTrue(server.isOnline("u1"));

        ListView list = showChatTab();
        // 李四's text, then what the server's apps had waiting (data: conversations.appNotices):
        // two articles of the account 机关党建 and a notice of 请假审批
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("李四", shown(list, 0, R.id.tv_name));
        assertEquals("明天开会", shown(list, 0, R.id.tv_subject));
        // The two app sessions may come in either order. So the account's position is 1 or 2, and
        // 3 - account is the other one: account 1 gives 2, account 2 gives 1.
        int account = "机关党建".equals(shown(list, 1, R.id.tv_name)) ? 1 : 2;
        assertEquals("请假审批", shown(list, 3 - account, R.id.tv_name));
        // 4 is the text's 1, plus the account's 2 articles, plus the notice's 1.
        assertEquals(4, host.unread);

        // the account's session opens its articles
        list.performItemClick(list.getAdapter().getView(account, null, list), account + list.getHeaderViewsCount(), 0);
        // getNextStartedActivity removes the intent from the queue; the account screen is built
        // from it so it gets the same extras.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        ListView articles = Robolectric.buildActivity(com.qd.teamwork.activity.QDAccChatActivity.class, opened).setup().get().findViewById(R.id.lv_list);
        // The articles load asynchronously, so the count is polled rather than read once.
        await("the account's articles", () -> articles.getAdapter().getCount() == 2);
        assertEquals("支部活动通知", ((TextView) articles.getAdapter().getView(1, null, articles).findViewById(R.id.tv_title)).getText().toString());

        // back on the chat tab, the account's 2 are read: 李四's 1 and the notice's 1 are left
        shownHost.pause().resume();
        assertEquals(2, host.unread);
        assertEquals(View.GONE, list.getAdapter().getView(account, null, list).findViewById(R.id.tv_point).getVisibility());
    }

    @Test
    public void createGroupFromThePlusMenuMakesTheGroupOfThoseTwoAndMeListedOnTheChatTab() throws Exception {
        QdHelper.getInstance().setContext(host);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        // There is no text message in this test, so the session acc1 is awaited as the sign that
        // the login's fetch has completed.
        await("the chat login complete", () -> QDSessionDao.getInstance().getSessionById("acc1") != null);
        ListView list = showChatTab();
        host.findViewById(R.id.iv_title_right).performClick();
        // The plus button opens a popup window; its first child is checked by label to be the
        // create-group entry before it is clicked.
        ViewGroup menu = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_container);
        View createGroup = menu.getChildAt(0);
        assertEquals(host.getString(R.string.add_group), ((TextView) createGroup.findViewById(R.id.tv_name)).getText().toString());
        createGroup.performClick();

        // the picker: 李四 and 王五 from the friends, then 确定
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        QDSelectContactActivity picker = Robolectric.buildActivity(QDSelectContactActivity.class, pick.intent).setup().get();
        ListView choices = picker.findViewById(R.id.lv_list);
        await("the choices", () -> choices.getAdapter().getCount() > 0);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            // Every entry of type 9 is clicked; the picker's next started activity for result is
            // then taken as the friend picker.
            if (((QDContact) choices.getAdapter().getItem(i)).getType() == 9) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, 0);
            }
        }
        ShadowActivity.IntentForResult friends = shadowOf(picker).getNextStartedActivityForResult();
        QDSelectFriendActivity friendPicker = Robolectric.buildActivity(QDSelectFriendActivity.class, friends.intent).setup().get();
        ListView friendList = friendPicker.findViewById(R.id.lv_list);
        for (int i = 0; i < friendList.getAdapter().getCount(); i++) {
            String name = ((QDContact) friendList.getAdapter().getItem(i)).getName();
            if ("李四".equals(name) || "王五".equals(name)) {
                // the list takes one tap in half a second
                Thread.sleep(600);
                friendList.performItemClick(friendList.getAdapter().getView(i, null, friendList), i, 0);
            }
        }
        friendPicker.findViewById(R.id.btn_sure).performClick();
        // Robolectric does not pass results between activities built by hand, so each is relayed.
        // The friend picker's result goes to the contact picker, and only then does the picker's
        // confirm run and its result go to the host.
        shadowOf(picker).receiveResult(friends.intent, shadowOf(friendPicker).getResultCode(), shadowOf(friendPicker).getResultIntent());
        picker.findViewById(R.id.btn_sure).performClick();
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The new group is appended after the data's existing two, so the list reaches 3 and index
        // 2 is the one just made.
        await("the group on the chat server", () -> server.getData().groups.size() == 3);
        ChatData.Group made = server.getData().groups.get(2);
        assertEquals("u1", made.owner);
        // (the others in the order picked: the picker lists the friends by their letters, as the SDK stores them)
        assertEquals(new java.util.HashSet<>(Arrays.asList("u1", "u2", "u3")), new java.util.HashSet<>(made.members));
        // its chat opens once the server's answer has reached the app
        await("its chat opened", () -> QDGroupChatActivity.class.getName().equals(shadowOf(host).peekNextStartedActivity().getComponent().getClassName()));
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(made.id, chat.getStringExtra("chatId"));

        // listed on the chat tab, and opening its chat from there
        await("the group on the chat tab", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (made.name.equals(shown(list, i, R.id.tv_name))) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i + list.getHeaderViewsCount(), 0);
                    return true;
                }
            }
            return false;
        });
        // The intent from the earlier group chat was already taken, so this one is the tab
        // click's.
        Intent fromTab = shadowOf(host).getNextStartedActivity();
        assertEquals(QDGroupChatActivity.class.getName(), fromTab.getComponent().getClassName());
        assertEquals(made.id, fromTab.getStringExtra("chatId"));
    }

    @Test
    public void reloadAfterALostConnectionLogsInAgainAndRunsTheWaitingStep() throws Exception {
        lisiSends("明天开会");
        QdHelper.getInstance().setContext(host);
        QdHelper.getInstance().doLogin();
        await("chat login", () -> QDClient.getInstance().isOnline());
        await("the chat login complete", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        ListView list = showChatTab();

        // The server drops the socket, and the client is awaited to notice before reload is tried.
        server.dropConnection("u1");
        await("lost connection", () -> !QDClient.getInstance().isOnline());
        // A one-element array lets the lambda set the flag, since lambdas can only capture
        // effectively final locals.
        boolean[] ran = {false};
        QdHelper.getInstance().reload(() -> ran[0] = true);
        await("logged in again", () -> ran[0]);
        assertTrue(QDClient.getInstance().isOnline());
        assertTrue(server.isOnline("u1"));

        lisiSends("在吗");
        // The sender's session stays at row 0, so its subject changing to the new text shows the
        // reconnected client received it.
        await("the new message on the chat tab", () -> "在吗".equals(shown(list, 0, R.id.tv_subject)));
    }
}
