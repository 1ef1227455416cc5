/*
 * Tests group settings for u1, the owner of g1 (members u1, u2, u3), with the server's data read
 * directly and through lisi's HTTP posts. settingsOf is the shared way in: my groups, the right
 * tab, the named row, the chat, and then its settings, after waiting until the client stores as
 * many members as the server has. Member lists started for a result are driven the same way
 * throughout: rows from 1 are clicked by name, confirmed, and handed back with receiveResult on
 * the same intent. Client state is checked through the group and member DAOs, and server state
 * through group() and members().
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.solsarix.stubs.chat.ChatData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Group settings of 张三 (u1), owner of 全体工作群 (g1: u1, u2 李四, u3 王五), on the stand-in
 * chat server: members, leaving and dissolving.
 */
@RunWith(RobolectricTestRunner.class)
public class QDGroupSettingsTest extends ChatScreenTestBase {

    /**
     * Linear search of the server's groups by id; it returns null when no group has that id.
     */
    private ChatData.Group group(String id) {
        for (ChatData.Group g : server.getData().groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The server's members of a group, read under the lock its HTTP answers hold. */
    private List<String> members(String id) {
        // The list is copied under the server's lock, so comparisons in await never see it
        // changing mid-read.
        synchronized (server) {
            return new ArrayList<>(group(id).members);
        }
    }

    /** My groups, as the contacts page opens it, then the group's chat and its settings. */
    private QDGroupSettingActivity settingsOf(String name) throws Exception {
        QDGroupActivity groups = Robolectric.buildActivity(QDGroupActivity.class, new Intent(app, QDGroupActivity.class)).setup().get();
        ViewPager tabs = groups.findViewById(R.id.vp_group_pager);
        // 张三 owns 全体工作群 (the first tab) and has joined the others (the second)
        tabs.setCurrentItem(name.equals("全体工作群") ? 0 : 1);
        idle();
        ListView list = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView().findViewById(R.id.lv_list);
        // Every row is checked and the last one whose name matches wins; row stays -1 when none
        // does.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(rowText(list, i, R.id.tv_name))) {
                row = i;
            }
        }
        QDGroupChatActivity chat = tapRow(groups, list, row);
        // The group id is read from the chat's chatId extra, so the wait below compares the right
        // group.
        String id = chat.getIntent().getStringExtra("chatId");
        // Waiting until the stored member count equals the server's means the settings grid opens
        // with every member.
        await("the chat's members", () -> QDGroupMemberDao.getInstance().getMembersByGroupId(id).size() == members(id).size());
        chat.findViewById(R.id.iv_title_right).performClick();
        return (QDGroupSettingActivity) startNext(chat);
    }

    /** Taps a tile of the settings' member grid. */
    private static void tapTile(QDGroupSettingActivity settings, int position) {
        GridView grid = settings.findViewById(R.id.grid_view);
        View tile = grid.getAdapter().getView(position, null, grid);
        // A tile built by the adapter is passed as the clicked view so the grid's listener gets a
        // real view.
        grid.performItemClick(tile, position, 0);
        idle();
    }

    @Test
    public void ownerRemovesAMemberThroughTheSettingsGrid() throws Exception {
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        tapTile(settings, 4);
        // The tile starts the member list for a result; its request intent is kept to hand the
        // result back.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        QDGroupMemberListActivity members = Robolectric.buildActivity(QDGroupMemberListActivity.class, pick).setup().get();
        ListView list = members.findViewById(R.id.lv_list);
        // Rows start at 1, matching pickMembers; clicking selects the row, and btn_sure confirms
        // all selections.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if ("王五".equals(rowText(list, i, R.id.tv_name))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
            }
        }
        members.findViewById(R.id.btn_sure).performClick();
        idle();
        shadowOf(settings).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());

        // The server's list must equal exactly [u1, u2], in that order, after u3 is removed; the
        // stored count then drops to 2.
        await("the server's group", () -> members("g1").equals(Arrays.asList("u1", "u2")));
        await("the stored members", () -> QDGroupMemberDao.getInstance().getMembersByGroupId("g1").size() == 2);
    }

    /** Picks members by name on a member list started for a result, confirms, and hands the result back. */
    private void pickMembers(Activity from, String... names) {
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        QDGroupMemberListActivity members = Robolectric.buildActivity(QDGroupMemberListActivity.class, pick).setup().get();
        ListView list = members.findViewById(R.id.lv_list);
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (Arrays.asList(names).contains(rowText(list, i, R.id.tv_name))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
            }
        }
        members.findViewById(R.id.btn_sure).performClick();
        idle();
        shadowOf(from).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        idle();
    }

    @Test
    public void aMemberLeavesTheGroupAndTheOwnerCannot() throws Exception {
        // u1 is added straight into the server's g2, and loadAllGroup makes the client store it,
        // so g2 shows on the joined tab.
        group("g2").members.add("u1");
        com.eldanix.base.http.QDGroupManager.getInstance().loadAllGroup();
        await("the joined group", () -> QDGroupDao.getInstance().getGroupById("g2") != null);
        QDGroupSettingActivity settings = settingsOf("信息科群");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_exit).getVisibility());
        settings.findViewById(R.id.tv_exit).performClick();
        // Leaving asks for confirmation in a dialog; the sure button is tapped in the latest
        // dialog's view.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.str_sure));

        await("the server's group", () -> !members("g2").contains("u1"));
        await("closed", settings::isFinishing);
        // After leaving, g2 is gone from the local store as well as from the server's member list.
        assertNull(QDGroupDao.getInstance().getGroupById("g2"));

        QDGroupSettingActivity own = settingsOf("全体工作群");
        // The exit entry is hidden for a group the user owns.
        assertEquals(View.GONE, own.findViewById(R.id.tv_exit).getVisibility());
    }

    @Test
    public void ownerMakesAManagerThenHandsTheGroupOver() throws Exception {
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_manager).performClick();
        QDGroupManagerActivity manage = (QDGroupManagerActivity) startNext(settings);
        manage.findViewById(R.id.view_manager).performClick();
        QDGroupManagerListActivity managers = (QDGroupManagerListActivity) startNext(manage);
        managers.findViewById(R.id.iv_title_right).performClick();
        // The managers screen's title button starts a member list for a result; picking u2 there
        // makes one stored manager once the server answers.
        pickMembers(managers, "李四");
        await("李四 a manager, as the server answered", () -> QDGroupMemberDao.getInstance().getManagerMembersByGroupId("g1").size() == 1);

        manage.findViewById(R.id.view_trans).performClick();
        QDGroupMemberListActivity members = (QDGroupMemberListActivity) startNext(manage);
        ListView list = members.findViewById(R.id.lv_list);
        // On the hand-over list a click picks at once, with no confirm button. The server's owner
        // becomes u3, the list closes, and the stored group follows.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if ("王五".equals(rowText(list, i, R.id.tv_name))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
            }
        }
        await("the new owner", () -> "u3".equals(group("g1").owner));
        await("closed", members::isFinishing);
        assertEquals("u3", QDGroupDao.getInstance().getGroupById("g1").getOwner());
    }

    @Test
    public void noticeWrittenByTheOwnerIsListedReadAndDeletedAndAnEmptyOneIsRefused() throws Exception {
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_notice).performClick();
        QDGroupNoticeActivity notices = (QDGroupNoticeActivity) startNext(settings);
        ListView list = notices.findViewById(R.id.lv_list);

        notices.findViewById(R.id.tv_title_right).performClick();
        Intent write = shadowOf(notices).getNextStartedActivityForResult().intent;
        QDGroupNoticeEditActivity edit = Robolectric.buildActivity(QDGroupNoticeEditActivity.class, write).setup().get();
        // Saving with an empty input is refused with a toast, and the edit screen stays open.
        edit.findViewById(R.id.tv_title_right).performClick();
        await("refused", () -> "公告内容不能为空".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        ((android.widget.EditText) edit.findViewById(R.id.et_input)).setText("周五下午开会");
        edit.findViewById(R.id.tv_title_right).performClick();
        await("released", edit::isFinishing);
        // Handing the edit result back puts the new notice at row 0 of the open list.
        shadowOf(notices).receiveResult(write, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("周五下午开会", rowText(list, 0, R.id.tv_name));

        // A new notice screen for g1 loads from the server, which shows the notice was stored
        // there.
        QDGroupNoticeActivity again = (QDGroupNoticeActivity) Robolectric.buildActivity(QDGroupNoticeActivity.class,
                new Intent(app, QDGroupNoticeActivity.class).putExtra("groupId", "g1")).setup().get();
        ListView stored = again.findViewById(R.id.lv_list);
        await("the stored notice", () -> stored.getAdapter().getCount() == 1);

        // read, then deleted from its row's swipe menu
        Activity read = tapRow(again, stored, 0);
        assertEquals("周五下午开会", ((android.widget.TextView) read.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("张三", ((android.widget.TextView) read.findViewById(R.id.tv_name)).getText().toString());
        // the row slid open: its menu's first button
        android.view.ViewGroup row = (android.view.ViewGroup) stored.getAdapter().getView(0, null, stored);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        // idle runs on each check so the delete's posted work can empty the adapter.
        await("deleted", () -> {
            idle();
            return stored.getAdapter().getCount() == 0;
        });
        // The server's notice list for g1 must be empty after the delete.
        assertEquals("[]", com.google.gson.JsonParser.parseString(lisi.post("api/groups/notice_list.html", "group_id=g1"))
                .getAsJsonObject().get("data").toString());
    }

    /** Whether 李四's adding 王五 to 全体工作群 (already in it) is let through by the server. */
    private boolean lisiMayAddAMember() {
        try {
            // u3 is already a member, so a status of 1 is read only as the server letting u2 add a
            // member at all.
            return com.google.gson.JsonParser.parseString(lisi.post("api/groups/add_member.html", "group_id=g1&members=u3"))
                    .getAsJsonObject().get("status").getAsInt() == 1;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void onceTheOwnerLetsEveryMemberInviteAMemberMayAddOne() throws Exception {
        // Before the setting changes, u2 is refused.
        assertFalse(lisiMayAddAMember());
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_manager).performClick();
        QDGroupManagerActivity manage = (QDGroupManagerActivity) startNext(settings);
        manage.findViewById(R.id.view_group_invite_type03).performClick();
        await("every member may invite", this::lisiMayAddAMember);
    }

    /** A setting of 全体工作群 as the server answers it to 李四. */
    private String settingOnServer(String key) {
        try {
            com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(lisi.post("api/groups/get.html", "group_id=g1"))
                    .getAsJsonObject().getAsJsonObject("data");
            // A missing key gives an empty string, so the awaits below keep waiting instead of
            // throwing.
            return data.has(key) ? data.get(key).getAsString() : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theOwnerSetsTheGroupsPublicRequestAndNewMemberFlags() throws Exception {
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_manager).performClick();
        QDGroupManagerActivity manage = (QDGroupManagerActivity) startNext(settings);
        ((android.widget.Switch) manage.findViewById(R.id.public_switch)).setChecked(true);
        // Each switch is checked on the server before the next one is set: is_public to "1",
        // is_request to "1", and then flag to "2".
        await("public, on the server", () -> "1".equals(settingOnServer("is_public")));
        ((android.widget.Switch) manage.findViewById(R.id.confirm_switch)).setChecked(true);
        await("joining by request, on the server", () -> "1".equals(settingOnServer("is_request")));
        ((android.widget.Switch) manage.findViewById(R.id.view_new).findViewById(R.id.self_switch)).setChecked(true);
        await("the new-member flag, on the server", () -> "2".equals(settingOnServer("flag")));
    }

    /** 李四 writes in 全体工作群 (a text, or a file he uploaded). */
    private void lisiWritesInTheGroup(String type, String text, com.google.gson.JsonObject file) throws Exception {
        com.google.gson.JsonObject msg = new com.google.gson.JsonObject();
        msg.addProperty("type", type);
        msg.addProperty("subject", text);
        msg.addProperty("text", text);
        // nanoTime gives each message its own msgid across the calls in one test.
        msg.addProperty("msgid", "g-" + System.nanoTime());
        msg.addProperty("groupid", "g1");
        if (file != null) {
            msg.add("file", file);
        }
        lisi.send(new com.solsarix.stubs.chat.Cmd(419, 0).content(msg.toString()));
        lisi.expect(419);
    }

    @Test
    public void theGroupsFilesAndAMessageFoundInItsHistory() throws Exception {
        lisiWritesInTheGroup("text", "下周项目进度汇报", null);
        com.google.gson.JsonObject file = new com.google.gson.JsonObject();
        file.addProperty("name", "进度表.xlsx");
        file.addProperty("size", 2048);
        // The file gets an absolute URL on the local server's HTTP port, while the picture's URL
        // is relative.
        file.addProperty("url", "http://127.0.0.1:" + server.getHttpPort() + "/files/none/plan.xlsx");
        lisiWritesInTheGroup("file", "进度表.xlsx", file);
        com.google.gson.JsonObject picture = new com.google.gson.JsonObject();
        picture.addProperty("name", "现场.png");
        picture.addProperty("size", 1024);
        picture.addProperty("url", "/files/none/site.png");
        lisiWritesInTheGroup("image", "[图片]", picture);
        await("the group's messages", () -> com.eldanix.base.database.QDSessionDao.getInstance().getSessionById("g1") != null);
        QDGroupSettingActivity settings = settingsOf("全体工作群");

        settings.findViewById(R.id.view_file).performClick();
        Activity files = startNext(settings);
        ListView fileList = files.findViewById(R.id.lv_list);
        // Only the file message is counted, not the text or the image.
        await("the group's file", () -> fileList.getAdapter().getCount() == 1);
        assertEquals("进度表.xlsx", rowText(fileList, 0, R.id.tv_name));

        settings.findViewById(R.id.view_history).performClick();
        Activity history = startNext(settings);
        ((android.widget.EditText) history.findViewById(R.id.et_search)).setText("进度汇报");
        ListView found = history.findViewById(R.id.lv_list);
        await("the message found", () -> {
            for (int i = 0; i < found.getAdapter().getCount(); i++) {
                if (findText(found.getAdapter().getView(i, null, found), "下周项目进度汇报") != null) {
                    return true;
                }
            }
            return false;
        });

        // the history's pictures: this week's header and the picture, which opens in the viewer
        history.findViewById(R.id.tv_search_pic).performClick();
        Activity pictures = startNext(history);
        androidx.recyclerview.widget.RecyclerView grid = pictures.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Item 1 is bound by hand through the adapter; item 0 is the week header.
        androidx.recyclerview.widget.RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(1));
        grid.getAdapter().bindViewHolder(cell, 1);
        cell.itemView.findViewById(R.id.iv_icon).performClick();
        Intent viewer = shadowOf(pictures).getNextStartedActivity();
        assertEquals(QDPreviewImgActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's first image ends with the picture's relative path.
        assertTrue(viewer.getStringArrayListExtra("imgList").get(0).endsWith("/files/none/site.png"));
    }

    @Test
    public void aLongMessageMentioningMeIsListedUnderTheHistorysMentionsOfMe() throws Exception {
        // 40 characters, "@张三" at 21
        String text = "明天上午九点在三楼会议室开项目进度汇报会请@张三 把本周材料准备好并提前发到群里";
        com.google.gson.JsonObject at = new com.google.gson.JsonObject();
        at.addProperty("userid", "u1");
        at.addProperty("username", "张三");
        at.addProperty("start_position", 21);
        at.addProperty("length", 3);
        com.google.gson.JsonObject content = new com.google.gson.JsonObject();
        content.add("at", new com.google.gson.JsonArray());
        content.getAsJsonArray("at").add(at);
        com.google.gson.JsonObject msg = new com.google.gson.JsonObject();
        msg.addProperty("type", "text");
        msg.addProperty("subject", text);
        msg.addProperty("text", text);
        msg.addProperty("groupid", "g1");
        msg.add("content", content);
        lisi.send(new com.solsarix.stubs.chat.Cmd(419, 0).content(msg.toString()));
        lisi.expect(419);
        await("the group's message", () -> com.eldanix.base.database.QDSessionDao.getInstance().getSessionById("g1") != null);
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_history).performClick();
        Activity history = startNext(settings);
        history.findViewById(R.id.tv_search_self).performClick();
        Activity mentions = startNext(history);
        androidx.recyclerview.widget.RecyclerView list = mentions.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        // The mentions list cuts the text to start at the mention and prefixes "...". From index
        // 21 to the end are 19 of the 40 characters.
        assertEquals("...@张三 把本周材料准备好并提前发到群里", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_subject)).getText().toString());
    }

    @Test
    public void ownGroupNicknameAndTheGroupsIntroAreKeptAndShown() throws Exception {
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_nickname).performClick();
        Activity nickname = startNext(settings);
        ((android.widget.EditText) nickname.findViewById(R.id.et_input)).setText("老张");
        nickname.findViewById(R.id.btn_complete).performClick();
        await("saved", nickname::isFinishing);
        await("the nickname row", () -> "老张".equals(((android.widget.TextView) settings.findViewById(R.id.view_nickname)
                .findViewById(R.id.tv_info)).getText().toString()));

        settings.findViewById(R.id.view_desc).performClick();
        Activity intro = startNext(settings);
        ((android.widget.EditText) intro.findViewById(R.id.et_input)).setText("全体同事的工作群");
        intro.findViewById(R.id.tv_title_right).performClick();
        await("saved", intro::isFinishing);
        await("the intro row", () -> "全体同事的工作群".equals(((android.widget.TextView) settings.findViewById(R.id.view_desc)
                .findViewById(R.id.tv_info)).getText().toString()));

        // what the server now answers for the group, read by the SDK into its store
        com.eldanix.base.database.QDGroupMemberDao.getInstance().deleteMembersByGroupId("g1");
        settingsOf("全体工作群");
        for (com.eldanix.base.bean.QDGroupMember m : QDGroupMemberDao.getInstance().getMembersByGroupId("g1")) {
            assertEquals(m.getAccount().equals("u1") ? "老张" : "", m.getNickName());
        }
        assertEquals("全体同事的工作群", QDGroupDao.getInstance().getGroupById("g1").getDescription());
    }

    @Test
    public void ownerMutesAMemberThenTheWholeGroup() throws Exception {
        QDGroupSettingActivity settings = settingsOf("全体工作群");
        settings.findViewById(R.id.view_manager).performClick();
        QDGroupManagerActivity manage = (QDGroupManagerActivity) startNext(settings);
        manage.findViewById(R.id.view_mute).performClick();
        QDGroupMuteActivity mute = (QDGroupMuteActivity) startNext(manage);
        // The mute screen's title button starts a member list for a result; picking u3 and handing
        // it back mutes that member.
        mute.findViewById(R.id.iv_title_right).performClick();
        Intent pick = shadowOf(mute).getNextStartedActivityForResult().intent;
        QDGroupMemberListActivity members = Robolectric.buildActivity(QDGroupMemberListActivity.class, pick).setup().get();
        ListView list = members.findViewById(R.id.lv_list);
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if ("王五".equals(rowText(list, i, R.id.tv_name))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
            }
        }
        shadowOf(mute).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // Any non-zero isMute on u3's stored member counts as muted.
        await("王五 muted, as the server answered", () -> QDGroupMemberDao.getInstance().getMembersByGroupId("g1").stream()
                .anyMatch(m -> m.getAccount().equals("u3") && m.getIsMute() != 0));

        ((android.widget.Switch) mute.findViewById(R.id.view_all_mute).findViewById(R.id.self_switch)).setChecked(true);
        await("the group muted", () -> QDGroupDao.getInstance().getGroupById("g1").getIsMute() == 1);
    }
}
