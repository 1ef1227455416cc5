/*
 * Drives the friend-label screens through Robolectric, with the user 13800000001 logged in before
 * each test through the inherited loginAndWait. addScreen clicks from a label list through to a
 * filled-in add screen. It keeps the list's start request in the field add, so a test can hand the
 * add screen's result back to that same list. Tests then build fresh list or detail activities,
 * which share no in-memory state with the earlier ones, to check what a new load returns. rows
 * counts adapter entries and is the condition most awaits are given.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.model.QDLabel;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Friend labels of 张三 on the stand-in chat server: a label made with a friend in it is listed
 * and kept by the server; opened, it gets another friend and a new name.
 */
@RunWith(RobolectricTestRunner.class)
public class QDLabelTest extends ChatTestBase {

    /**
     * Runs before every test, so each test starts logged in as 13800000001; no test in this class
     * logs out.
     */
    @Before
    public void loggedIn() throws Exception {
        loginAndWait("13800000001");
    }

    /** The add screen's start, as the label list made it. */
    private ShadowActivity.IntentForResult add;

    /**
     * Returns 0 while the list has no adapter yet, so a row-count condition does not throw before
     * the first load sets one.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** From the label list, the add screen with the name typed and the friends picked. */
    private QDLabelAddActivity addScreen(QDLabelListActivity labels, String name, String... friends) {
        // The list's title-right icon starts the add screen for result;
        // getNextStartedActivityForResult takes that request off the shadow's queue, and it is
        // saved in add for the later receiveResult on the list.
        labels.findViewById(R.id.iv_title_right).performClick();
        add = shadowOf(labels).getNextStartedActivityForResult();
        // Robolectric does not start the requested activity by itself, so the add screen is built
        // from the captured intent and taken through setup.
        QDLabelAddActivity screen = Robolectric.buildActivity(QDLabelAddActivity.class, add.intent).setup().get();
        ((TextView) screen.findViewById(R.id.et_name)).setText(name);
        // Clicking tv_member must start the friend picker, checked by class name, before a result
        // can be faked for it.
        screen.findViewById(R.id.tv_member).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(QDSelectFriendActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> ids = new ArrayList<>();
        Collections.addAll(ids, friends);
        // Only ids are supplied and selectedUserList is empty, so the label is made from ids
        // alone; for addScreen(labels, "同事", "u2") the id list is ["u2"].
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedIdList", ids)
                .putParcelableArrayListExtra("selectedUserList", new ArrayList<>()));
        return screen;
    }

    @Test
    public void labelMadeWithAFriendIsListedAndKeptByTheServer() throws Exception {
        QDLabelListActivity labels = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        ListView list = labels.findViewById(R.id.lv_list);
        // The test expects the server to hold no labels for this user at the start.
        await("the empty list", () -> rows(list) == 0);

        QDLabelAddActivity screen = addScreen(labels, "同事", "u2");
        // The title-right button saves, and the screen finishing is taken as the sign that the
        // save went through.
        screen.findViewById(R.id.tv_title_right).performClick();
        await("saved", screen::isFinishing);
        // A finished activity's result reaches the list only when passed by hand with the same
        // intent the list started, so the list's one row comes from this call.
        shadowOf(labels).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(1, rows(list));
        assertEquals("同事", ((QDLabel) list.getAdapter().getItem(0)).getTitle());

        // A new list instance keeps nothing from the first one, so its single row can only come
        // from loading the labels again.
        QDLabelListActivity again = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        ListView stored = again.findViewById(R.id.lv_list);
        await("the stored label", () -> rows(stored) == 1);
        QDLabel label = (QDLabel) stored.getAdapter().getItem(0);
        assertEquals("同事", label.getTitle());
    }

    @Test
    public void labelWithoutANameOrWithATakenNameIsNotMade() throws Exception {
        QDLabelListActivity labels = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        // The empty-name refusal is read right after the click with no await, so the click itself
        // must show the toast.
        QDLabelAddActivity empty = addScreen(labels, "", "u2");
        empty.findViewById(R.id.tv_title_right).performClick();
        assertEquals(empty.getString(R.string.label_name_empty), ShadowToast.getTextOfLatestToast());

        QDLabelAddActivity first = addScreen(labels, "同事", "u2");
        first.findViewById(R.id.tv_title_right).performClick();
        await("saved", first::isFinishing);
        // The duplicate is tried from a freshly loaded list whose one row has been awaited, so the
        // existing label is already loaded when the second add screen opens.
        QDLabelListActivity reopened = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        await("listed", () -> rows(reopened.findViewById(R.id.lv_list)) == 1);
        // The friend differs (u3), so the repeated name is what the label_name_exist toast
        // answers; again the toast is read without waiting.
        QDLabelAddActivity second = addScreen(reopened, "同事", "u3");
        second.findViewById(R.id.tv_title_right).performClick();
        assertEquals(second.getString(R.string.label_name_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLabelOpenedFromTheListGetsAFriendMoreAndANewName() throws Exception {
        QDLabelListActivity labels = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        QDLabelAddActivity made = addScreen(labels, "同事", "u2");
        made.findViewById(R.id.tv_title_right).performClick();
        await("saved", made::isFinishing);
        QDLabelListActivity list = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_list);
        await("listed", () -> rows(rows) == 1);
        // Clicks row 0 with a freshly inflated view from the adapter, position 0 and id 0, which
        // makes the list start the detail screen for result.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        QDLabelDetailActivity detail = Robolectric.buildActivity(QDLabelDetailActivity.class, open).setup().get();
        ListView members = detail.findViewById(R.id.lv_list);
        await("its friend", () -> rows(members) == 1);

        detail.findViewById(R.id.tv_member).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(QDSelectFriendActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is told to hide the label's current member, so hideIdList must be exactly
        // ["u2"].
        assertEquals(Collections.singletonList("u2"), pick.getStringArrayListExtra("hideIdList"));
        ArrayList<QDContact> picked = new ArrayList<>();
        QDContact wangwu = new QDContact();
        wangwu.setId("u3");
        wangwu.setName("王五");
        picked.add(wangwu);
        // Unlike addScreen, this result carries a QDContact for u3 as well as its id, and the
        // member list is then awaited to grow from one row to two.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedIdList",
                new ArrayList<>(Collections.singletonList("u3"))).putParcelableArrayListExtra("selectedUserList", picked));
        await("two friends", () -> rows(members) == 2);

        detail.findViewById(R.id.tv_title_right).performClick();
        // The title-right click opens a popup window, found through the application's shadow; its
        // tv_modify_name entry starts the rename screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_modify_name).performClick();
        Intent rename = shadowOf(detail).getNextStartedActivityForResult().intent;
        QDLabelSetNameActivity name = Robolectric.buildActivity(QDLabelSetNameActivity.class, rename).setup().get();
        ((TextView) name.findViewById(R.id.et_name)).setText("项目组");
        name.findViewById(R.id.tv_title_right).performClick();
        await("renamed", name::isFinishing);
        // The rename screen's result goes back to the detail screen by hand, in the same way as
        // the add screen's result.
        shadowOf(detail).receiveResult(rename, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        // as the server keeps it
        QDLabelListActivity again = Robolectric.buildActivity(QDLabelListActivity.class).setup().get();
        ListView stored = again.findViewById(R.id.lv_list);
        // The condition checks both the count and the title, since one row alone would also match
        // the label before its rename.
        await("the renamed label", () -> rows(stored) == 1 && "项目组".equals(((QDLabel) stored.getAdapter().getItem(0)).getTitle()));
        stored.performItemClick(stored.getAdapter().getView(0, null, stored), 0, 0);
        // The detail screen is rebuilt from the intent the new list started, so its two members
        // must come from a fresh load.
        QDLabelDetailActivity reopened = Robolectric.buildActivity(QDLabelDetailActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        await("its two friends", () -> rows(reopened.findViewById(R.id.lv_list)) == 2);
    }
}
