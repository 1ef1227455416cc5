/*
 * Covers group and contact administration across the chat server and the app's backend. The
 * backend is started per test and writes a log file that the tests read to count or match requests
 * by path. Tests log in with a stored login plus loginAndWait, and several first run
 * AreaQdHelper.request and wait for its callback, after which AreaQdFilter holds the area's group
 * and user id lists. The flows cover renaming, creating a group from picked friends, joining a
 * public group, dissolving, and searching people and messages. Results are checked in the chat
 * server's data, the local DAOs and the backend log, with helpers that find rows or views by their
 * shown text.
 */
package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.database.QDGroupDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAddFriendOrGroupActivity;
import com.qd.teamwork.activity.QDGroupActivity;
import com.qd.teamwork.activity.QDGroupSetNameActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.activity.QDSelectFriendActivity;
import com.solsarix.stubs.chat.ChatData;
import com.qd.teamwork.activity.QDSearchRemoteActivity;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.tool.utils.AreaQdFilter;
import com.solsarix.szfjzxy.tool.utils.AreaQdHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * The chat module's group administration as the app joins it: the chat server (stand-in) and the
 * app's backend (stand-in) both keep a group's state; the app asks its backend which chat groups
 * and users belong to the current area.
 */
@RunWith(RobolectricTestRunner.class)
public class QDGroupAdminTest extends ChatTestBase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer backend;
    private File log;

    @Before
    public void appLoggedIn() throws Exception {
        backend = AppTestSupport.startBackend(dir.getRoot(), json -> json);
        // The file is only named here; the backend writes it into dir, and answered treats a
        // missing file as no call answered.
        log = new File(dir.getRoot(), "backend.log");
        AppTestSupport.pointAppAt(backend);
        // No login is stored in setup, so each test stores its own and can choose the phone
        // number.
        Constants.initSettings(app);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("cpp.domain");
    }

    /**
     * Reads what a TextView shows. A missing id or a view that is not a TextView throws, which
     * fails the test.
     */
    private static String shown(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void groupRenamedByItsOwnerIsRenamedOnTheChatServerAndTheBackend() throws Exception {
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        loginAndWait("13800000001");
        // as the group settings start it for the owner
        Intent intent = new Intent(app, QDGroupSetNameActivity.class)
                .putExtra("groupId", "g1").putExtra("groupName", "全体工作群").putExtra("groupIcon", "");
        QDGroupSetNameActivity setName = Robolectric.buildActivity(QDGroupSetNameActivity.class, intent).setup().get();
        assertEquals("全体工作群", shown(setName, R.id.et_input));
        // While the field still holds the current name, the complete button starts disabled.
        assertFalse(setName.findViewById(R.id.btn_complete).isEnabled());

        AppTestSupport.type(setName, R.id.et_input, "全体同事群");
        AppTestSupport.click(setName, R.id.btn_complete);

        // groups.get(0) is taken to be g1, so its new name shows that the rename reached the chat
        // server.
        await("the chat server's group", () -> "全体同事群".equals(server.getData().groups.get(0).name));
        await("the screen closed", setName::isFinishing);
        // The local DAO holds the new name as well, without any reload by the test.
        assertEquals("全体同事群", QDGroupDao.getInstance().getGroupById("g1").getName());
        await("the backend's group", () -> {
            try {
                // Exactly one updateName call must reach the backend. The checked exception from
                // requestsInLog is rethrown as an AssertionError inside the lambda.
                return AppTestSupport.requestsInLog(log, "/a/api/readBook/group/updateName") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theChatGroupsAndUsersOfTheAreaAreTheCurrentIdentitysOnly() throws Exception {
        // Each case is a phone number, the expected group ids and the expected user ids. The first
        // identity sees g1 and g2, the second only g1, and both see u1, u2 and u3.
        String[][] cases = {
                {"13800000001", "g1,g2", "u1,u2,u3"},
                {"13800000003", "g1", "u1,u2,u3"},
        };
        for (String[] c : cases) {
            // Storing a new login switches the current identity before the lists are requested
            // again within the same test.
            StoredLogin.store(backend.baseUrl(), c[0], "123456");
            boolean[] over = {false};
            // A lambda may only capture effectively final locals, so the callback sets a flag in a
            // one-element array, and await is handed that flag.
            AreaQdHelper.getInstance().request(() -> over[0] = true);
            await("both lists", () -> over[0]);
            // The expected string is split on commas, e.g. "g1,g2" becomes [g1, g2], and compared
            // in order with the filter's list.
            assertEquals(Arrays.asList(c[1].split(",")), AreaQdFilter.getInstance().getGroupList());
            assertEquals(Arrays.asList(c[2].split(",")), AreaQdFilter.getInstance().getPeopleList());
        }
        // At least one qdIdList request per case, so two or more.
        assertTrue(AppTestSupport.requestsInLog(log, "/a/api/readBook/group/qdIdList") >= 2);
    }

    @Test
    public void aUserFindsAnOpenGroupOfTheAreaAsksToJoinAndIsLetIn() throws Exception {
        // lisi, logged in with the second number, makes g2 public on the chat server before the
        // app logs in.
        Peer lisi = new Peer().login("13800000002");
        lisi.post("api/groups/set.html", "group_id=g2&is_public=1");
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        loginAndWait("13800000001");
        boolean[] over = {false};
        // The area's lists are requested and awaited before the search screens open.
        AreaQdHelper.getInstance().request(() -> over[0] = true);
        await("the area's lists", () -> over[0]);

        QDAddFriendOrGroupActivity add = Robolectric.buildActivity(QDAddFriendOrGroupActivity.class).setup().get();
        ((TabLayout) add.findViewById(R.id.tl_layout)).getTabAt(1).select();
        AppTestSupport.click(add, R.id.view_group);
        QDSearchRemoteActivity search = Robolectric.buildActivity(QDSearchRemoteActivity.class,
                org.robolectric.Shadows.shadowOf(add).getNextStartedActivity()).setup().get();
        AppTestSupport.type(search, R.id.et_search, "信息");
        // tv_info runs the search for the typed word, which must find exactly one group.
        AppTestSupport.click(search, R.id.tv_info);
        ListView found = search.findViewById(R.id.lv_list);
        await("the group found", () -> found.getAdapter().getCount() == 1);
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("信息科群", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_func).performClick();
        // After the row's action is tapped, the same row rebuilt from the adapter must show the
        // search_had_joined text.
        await("asked", () -> ((TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.tv_func)).getText().toString()
                .equals(search.getString(R.string.search_had_joined)));

        // lisi answers u1's request for g2 on the chat server with deal_status=1. The reply must
        // contain status 1, and u1 must then be among the members of groups.get(1).
        assertTrue(lisi.post("api/groups/deal_request.html", "group_id=g2&user_id=u1&deal_status=1&deal_reason=&deal_user_id=u2").contains("\"status\":1"));
        assertTrue(server.getData().groups.get(1).members.contains("u1"));
    }

    /** Taps the first row of a list whose item has this type (QDContact rows). */
    private static void tapType(ListView list, int type) {
        // Position and view both use the same index, with id 0. It throws an AssertionError when
        // no row has the type, instead of tapping some other row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((com.qd.teamwork.entity.QDContact) list.getAdapter().getItem(i)).getType() == type) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
                return;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void aGroupMadeWithAPickedFriendIsOnTheServerInMyGroupsThenRenamedAndDissolvedByItsOwner() throws Exception {
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        loginAndWait("13800000001");
        // The title's right action starts the contact picker for a result. The shadow only records
        // started activities, so the test builds each one itself and hands results back with
        // receiveResult.
        QDGroupActivity groups = Robolectric.buildActivity(QDGroupActivity.class).setup().get();
        AppTestSupport.click(groups, R.id.tv_title_right);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(groups).getNextStartedActivityForResult();
        QDSelectContactActivity picker = Robolectric.buildActivity(QDSelectContactActivity.class, pick.intent).setup().get();
        ListView choices = picker.findViewById(R.id.lv_list);
        await("the choices", () -> choices.getAdapter().getCount() > 0);
        // Tapping the row of type 9 in the picker starts the friend picker for a result.
        tapType(choices, 9);
        org.robolectric.shadows.ShadowActivity.IntentForResult friends = org.robolectric.Shadows.shadowOf(picker).getNextStartedActivityForResult();
        QDSelectFriendActivity friendPicker = Robolectric.buildActivity(QDSelectFriendActivity.class, friends.intent).setup().get();
        ListView friendList = friendPicker.findViewById(R.id.lv_list);
        // Both 李四 and 王五 are tapped, wherever they sit in the list.
        for (int i = 0; i < friendList.getAdapter().getCount(); i++) {
            String name = ((com.qd.teamwork.entity.QDContact) friendList.getAdapter().getItem(i)).getName();
            if ("李四".equals(name) || "王五".equals(name)) {
                // the list takes one tap in half a second
                Thread.sleep(600);
                friendList.performItemClick(friendList.getAdapter().getView(i, null, friendList), i, 0);
            }
        }
        AppTestSupport.click(friendPicker, R.id.btn_sure);
        // The friend picker's result code and intent are delivered to the contact picker as if it
        // had returned.
        org.robolectric.Shadows.shadowOf(picker).receiveResult(friends.intent, org.robolectric.Shadows.shadowOf(friendPicker).getResultCode(),
                org.robolectric.Shadows.shadowOf(friendPicker).getResultIntent());

        // 王五 taken out again in the list of those picked
        AppTestSupport.click(picker, R.id.tv_count);
        com.qd.teamwork.fragment.QDSelectedDialogFragment chosen = (com.qd.teamwork.fragment.QDSelectedDialogFragment)
                picker.getSupportFragmentManager().findFragmentByTag("QDSelectedDialogFragment");
        ListView chosenList = chosen.getView().findViewById(R.id.lv_list);
        assertEquals(2, chosenList.getAdapter().getCount());
        // 王五 is found by shown text and removed through the row's remove control and a confirming
        // dialog, which leaves one chosen person.
        int wangwu = rowShowing(chosenList, "王五");
        chosenList.getAdapter().getView(wangwu, null, chosenList).findViewById(R.id.tv_remove).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(1, chosenList.getAdapter().getCount());
        // Closing the dialog and idling the main looper lets the picker update its count label to
        // had_selected_user with 1.
        chosen.getView().findViewById(R.id.tv_sure).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(picker.getString(R.string.had_selected_user, "1"), shown(picker, R.id.tv_count));
        AppTestSupport.click(picker, R.id.btn_sure);
        // The picker's result goes back to the group list, which makes the group from the owner
        // and the one friend kept.
        org.robolectric.Shadows.shadowOf(groups).receiveResult(pick.intent, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());

        // The server starts with g1 and g2, so a third group is the new one, at index 2.
        await("the new group on the server", () -> server.getData().groups.size() == 3);
        ChatData.Group made = server.getData().groups.get(2);
        // The members are the owner u1 and the kept friend u2, in that order, and the name begins
        // with both display names joined by 、.
        assertEquals(Arrays.asList("u1", "u2"), made.members);
        assertEquals("u1", made.owner);
        assertTrue(made.name.startsWith("张三、李四"));
        assertEquals(made.name, QDGroupDao.getInstance().getGroupById(made.id).getName());

        // its chat's settings: the backend knows the group from the chat server, so its owner
        // renames it and may dissolve it
        com.qd.teamwork.activity.QDGroupChatActivity chat = Robolectric.buildActivity(com.qd.teamwork.activity.QDGroupChatActivity.class,
                new Intent(app, com.qd.teamwork.activity.QDGroupChatActivity.class).putExtra("chatId", made.id).putExtra("chatName", made.name)).setup().get();
        // The test waits for both members in the local member DAO before opening the settings.
        await("the members", () -> com.eldanix.base.database.QDGroupMemberDao.getInstance().getMembersByGroupId(made.id).size() == 2);
        AppTestSupport.click(chat, R.id.iv_title_right);
        com.qd.teamwork.activity.QDGroupSettingActivity settings = Robolectric.buildActivity(com.qd.teamwork.activity.QDGroupSettingActivity.class,
                org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        // The visible tv_exit shows the settings allow dissolving. The rename is then started from
        // view_name while the settings screen stays open.
        await("the dissolve button", () -> settings.findViewById(R.id.tv_exit).getVisibility() == View.VISIBLE);
        AppTestSupport.click(settings, R.id.view_name);
        QDGroupSetNameActivity setName = Robolectric.buildActivity(QDGroupSetNameActivity.class,
                org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        AppTestSupport.type(setName, R.id.et_input, "项目组");
        AppTestSupport.click(setName, R.id.btn_complete);
        // updateName must be answered with 200 before dissolving starts, so the two backend calls
        // are checked in order.
        await("renamed on the backend", () -> answered("/a/api/readBook/group/updateName", 200));
        AppTestSupport.click(settings, R.id.tv_exit);
        // tap finds the sure label in the dialog's decor view and clicks the nearest ancestor that
        // has a click listener.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.str_sure));
        await("dissolved on the backend", () -> answered("/a/api/readBook/group/deleteAll", 200));
        // The server data is read inside synchronized(server), the same lock the test takes
        // elsewhere when it changes that data.
        synchronized (server) {
            assertTrue(server.getData().groups.stream().noneMatch(g -> g.id.equals(made.id)));
        }
    }

    /** Whether the backend has answered a call of the path with this code (its log tells). */
    private boolean answered(String path, int code) {
        try {
            // A missing log means nothing was answered. Otherwise some line must end with " path
            // -> code", e.g. " /a/api/readBook/group/deleteAll -> 200".
            return log.exists() && java.nio.file.Files.readAllLines(log.toPath()).stream().anyMatch(l -> l.endsWith(" " + path + " -> " + code));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPersonOfTheAreaIsFoundByPartOfTheNameAndOpenedWithTheAddressListsDetails() throws Exception {
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        // the identity the splash restores from the stored login
        com.solsarix.szfjzxy.tool.utils.login.AccessHelp.getInstance().setAreaPsnIdentityListBean(
                com.solsarix.szfjzxy.tool.utils.StorageHelp.getInstance().getAreaPsnIdentityListBean());
        loginAndWait("13800000001");
        boolean[] over = {false};
        AreaQdHelper.getInstance().request(() -> over[0] = true);
        await("the area's lists", () -> over[0]);
        // as the contacts page's search box opens it
        com.qd.teamwork.activity.QDSearchAllActivity search = Robolectric.buildActivity(com.qd.teamwork.activity.QDSearchAllActivity.class).setup().get();
        // The single character 王 matches part of the name. The search runs on the editor's search
        // action, not on typing.
        AppTestSupport.type(search, R.id.et_search, "王");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.lv_list);
        int row = rowShowing(found, "王五");
        found.performItemClick(found.getAdapter().getView(row, null, found), row, 0);
        Intent detail = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        // The found person opens QDUserDetailActivity with the extra userId set to u3.
        assertEquals(com.qd.teamwork.activity.QDUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u3", detail.getStringExtra("userId"));

        // his duty from the area's address list, which is asked for once
        android.app.Activity shown = Robolectric.buildActivity(com.qd.teamwork.activity.QDUserDetailActivity.class, detail).setup().get();
        // shows walks the field layout for a TextView whose whole text is 科员.
        await("his duty", () -> shows(shown.findViewById(R.id.ll_field_layout), "科员"));
        // While the detail screen loads, the address-list request is made at most once.
        assertTrue(AppTestSupport.requestsInLog(log, "/a/api/hr/hrPersonMain/allList") <= 1);
    }

    /** After a stored login, the search of the contact picker that a new group starts. */
    private com.qd.teamwork.activity.QDSearchActivity searchOfTheContactPicker() throws Exception {
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        com.solsarix.szfjzxy.tool.utils.login.AccessHelp.getInstance().setAreaPsnIdentityListBean(
                com.solsarix.szfjzxy.tool.utils.StorageHelp.getInstance().getAreaPsnIdentityListBean());
        loginAndWait("13800000001");
        QDGroupActivity groups = Robolectric.buildActivity(QDGroupActivity.class).setup().get();
        AppTestSupport.click(groups, R.id.tv_title_right);
        QDSelectContactActivity picker = Robolectric.buildActivity(QDSelectContactActivity.class,
                org.robolectric.Shadows.shadowOf(groups).getNextStartedActivityForResult().intent).setup().get();
        // the picker takes one tap in half a second
        Thread.sleep(600);
        // The click comes after the sleep. peek leaves the recorded intent in place, so the
        // following get takes that same intent.
        picker.findViewById(R.id.view_search).performClick();
        await("the search", () -> org.robolectric.Shadows.shadowOf(picker).peekNextStartedActivityForResult() != null);
        com.qd.teamwork.activity.QDSearchActivity search = Robolectric.buildActivity(com.qd.teamwork.activity.QDSearchActivity.class,
                org.robolectric.Shadows.shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
        return search;
    }

    @Test
    public void aSecondSearchOfTheContactPickerListsOnlyItsOwnMatches() throws Exception {
        com.qd.teamwork.activity.QDSearchActivity search = searchOfTheContactPicker();
        ListView found = search.findViewById(R.id.lv_list);
        AppTestSupport.type(search, R.id.et_search, "李");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // rowShowing is used for its wait: it returns only once 李四 is listed.
        rowShowing(found, "李四");

        AppTestSupport.type(search, R.id.et_search, "赵");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search for 赵 must empty the list, so the earlier match 李四 is not carried over.
        await("nobody found", () -> found.getAdapter().getCount() == 0);
    }

    @Test
    public void withSecretLevelsOnAStrangerFoundByTheContactPickerIsPicked() throws Exception {
        synchronized (server) {
            // Secret levels are switched on by OR-ing the flag into cflag and setting
            // gradeDisableAce to 1, under the server lock, before any login.
            server.getData().cflag |= com.eldanix.base.config.QDAceConfig.C_FLAG_OPEN_LEVEL;
            server.getData().gradeDisableAce = 1;
        }
        try (Peer lisi = new Peer().login("13800000002")) {
            // lisi removes u1 from his contacts, so the app user is a stranger to him, and
            // try-with-resources closes the peer afterwards.
            lisi.post("api/linkmans/delete.html", "linkman_user_id=u1");
        }
        com.qd.teamwork.activity.QDSearchActivity search = searchOfTheContactPicker();
        ListView found = search.findViewById(R.id.lv_list);
        AppTestSupport.type(search, R.id.et_search, "李");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        int row = rowShowing(found, "李四");
        found.performItemClick(found.getAdapter().getView(row, null, found), row, 0);
        search.findViewById(R.id.tv_cancel).performClick();
        // Tapping the found person and then cancelling must still return u2 as the only entry of
        // selectedIdList.
        assertEquals(Arrays.asList("u2"), org.robolectric.Shadows.shadowOf(search).getResultIntent().getStringArrayListExtra("selectedIdList"));
    }

    private static boolean shows(View view, String text) {
        // Depth-first. A TextView matches only when its whole text equals text, compared with
        // contentEquals against its CharSequence. Any other view that has no children gives false.
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of a list whose view shows this text, once it is there. */
    private static int rowShowing(ListView list, String text) throws InterruptedException {
        // A one-element array carries the found index out of the lambda. -1 stays only if await
        // returns without the condition having held.
        int[] row = {-1};
        await(text + " listed", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row view is built anew from the adapter, so every check sees current data,
                // and the first matching index wins.
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    @Test
    public void messagesOfAChatFoundByAWordAreListedAndOneOpensTheChatAtItsTime() throws Exception {
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        loginAndWait("13800000001");
        boolean[] over = {false};
        AreaQdHelper.getInstance().request(() -> over[0] = true);
        await("the area's lists", () -> over[0]);
        try (Peer lisi = new Peer().login("13800000002")) {
            // Two texts that both contain 周报 are sent to u1 as command 601, each with a msgid made
            // unique by nanoTime. Expecting 601 after each send keeps them in order.
            for (String text : new String[]{"本周周报已交", "下周周报模板"}) {
                com.google.gson.JsonObject msg = new com.google.gson.JsonObject();
                msg.addProperty("type", "text");
                msg.addProperty("subject", text);
                msg.addProperty("text", text);
                msg.addProperty("msgid", "m" + System.nanoTime());
                com.google.gson.JsonObject to = new com.google.gson.JsonObject();
                to.addProperty("id", "u1");
                to.addProperty("name", "张三");
                com.google.gson.JsonArray toList = new com.google.gson.JsonArray();
                toList.add(to);
                msg.add("to", toList);
                lisi.send(new com.solsarix.stubs.chat.Cmd(601, 0).content(msg.toString()));
                lisi.expect(601);
            }
        }
        // Both messages must be in the local message DAO before the search screen opens.
        await("the messages", () -> com.eldanix.base.database.QDMessageDao.getInstance().searchMessageWithAccount("u2", "周报").size() == 2);

        com.qd.teamwork.activity.QDSearchAllActivity search = Robolectric.buildActivity(com.qd.teamwork.activity.QDSearchAllActivity.class).setup().get();
        AppTestSupport.type(search, R.id.et_search, "周报");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.lv_list);
        // The chat with 李四 appears as a result row, and tapping it starts QDSearchActivity for
        // that chat's messages.
        int chat = rowShowing(found, "李四");
        found.performItemClick(found.getAdapter().getView(chat, null, found), chat, 0);
        Intent inChat = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(com.qd.teamwork.activity.QDSearchActivity.class.getName(), inChat.getComponent().getClassName());

        com.qd.teamwork.activity.QDSearchActivity messages = Robolectric.buildActivity(com.qd.teamwork.activity.QDSearchActivity.class, inChat).setup().get();
        ListView list = messages.findViewById(R.id.lv_list);
        int row = rowShowing(list, "下周周报模板");
        // Both messages match and are listed, and the one showing 下周周报模板 is tapped.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Intent open = org.robolectric.Shadows.shadowOf(messages).getNextStartedActivity();
        assertEquals(com.qd.teamwork.activity.QDPersonChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("u2", open.getStringExtra("chatId"));
        // messageTime must equal the stored createTime of the tapped message, so the chat opens at
        // it.
        long time = com.eldanix.base.database.QDMessageDao.getInstance().searchMessageWithAccount("u2", "下周周报").get(0).getCreateTime();
        assertEquals(time, open.getLongExtra("messageTime", 0));
    }

    @Test
    public void theOwnerDissolvesTheGroupOnTheChatServerAndTheBackend() throws Exception {
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
        loginAndWait("13800000001");
        // the group's members, as its chat loads them before its settings open
        boolean[] loaded = {false};
        // g1's info is loaded before the settings start. onError leaves loaded false, so the wait
        // that follows can never succeed.
        com.eldanix.base.QDClient.getInstance().getGroupManager().getGroupInfo("g1", new com.eldanix.base.callback.QDResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                loaded[0] = true;
            }

            @Override
            public void onError(String error) {
            }
        });
        await("the members", () -> loaded[0]);
        com.qd.teamwork.activity.QDGroupSettingActivity settings = Robolectric.buildActivity(com.qd.teamwork.activity.QDGroupSettingActivity.class,
                new Intent(app, com.qd.teamwork.activity.QDGroupSettingActivity.class).putExtra("groupId", "g1")).setup().get();
        // the backend tells whether the group may be dissolved
        await("the dissolve button", () -> {
            // The main looper is idled on each check, so UI updates posted after the backend's
            // reply run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return settings.findViewById(R.id.tv_exit).getVisibility() == View.VISIBLE;
        });
        // For the owner, the button's text is disbanded_group.
        assertEquals(settings.getString(R.string.disbanded_group), shown(settings, R.id.tv_exit));
        AppTestSupport.click(settings, R.id.tv_exit);
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(sheet, settings.getString(R.string.str_sure));

        // Four things are checked in turn: the group gone from the chat server, exactly one
        // deleteAll in the log, the screen finishing, and the local group gone.
        await("the chat server's group gone", () -> {
            synchronized (server) {
                return server.getData().groups.stream().noneMatch(g -> g.id.equals("g1"));
            }
        });
        await("the backend's group gone", () -> {
            try {
                return AppTestSupport.requestsInLog(log, "/a/api/readBook/group/deleteAll") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        await("closed", settings::isFinishing);
        org.junit.Assert.assertNull(QDGroupDao.getInstance().getGroupById("g1"));
    }

    /** Taps the view under root that shows this text, or the row around it that takes the tap. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched view to the first ancestor with a click listener, and stops when
        // the parent is no longer a View. A null from find makes this throw.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles the main looper so work posted by the click runs before the caller continues.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        // Returns the first TextView, in depth-first order, whose whole text equals text, or null
        // if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
