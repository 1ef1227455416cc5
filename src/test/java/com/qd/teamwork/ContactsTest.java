/*
 * Drives the chat module's contact screens through Robolectric, with u1 signed in and the base
 * class's `lisi` peer acting for u2 against the chat server that ChatScreenTestBase runs. Most
 * tests start from contacts(), which builds the hosting activity and returns the list on its
 * second pager page, then use await to wait for server data before tapping rows. The helpers build
 * on each other: lisiDetail opens u2's detail, and lisiAsksAgain deletes u2 and then posts a fresh
 * request from the peer. scan sets the scanned text and walks from the add screen through the
 * scanner to the screen the result opens. Assertions check the screens, the local DAOs and what
 * the server returns.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.http.QDFriendManager;
import com.qd.teamwork.activity.QDAddContactActivity;
import com.qd.teamwork.activity.QDAddFriendOrGroupActivity;
import com.qd.teamwork.activity.QDApplicationActivity;
import com.qd.teamwork.activity.QDQrcodeActivity;
import com.qd.teamwork.activity.QDScanResultActivity;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.activity.QDSetNicknameActivity;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.activity.homepage.home.JianyanzhicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat module's contacts page of 张三 (u1) on the stand-in chat server, as the app's 建言之窗
 * hosts it: the company's departments and contacts, a contact's detail, and the friend jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends ChatScreenTestBase {

    /** The contacts tab of 建言之窗 (shown when the app's book control is on). */
    private ListView contacts() {
        // Stored before the activity is built so that the setting is already in place when the
        // screen is set up; per the doc comment, it governs whether the contacts tab exists.
        AppStorageHelp.getInstance().setBookAppControl("1");
        JianyanzhicActivity window = Robolectric.buildActivity(JianyanzhicActivity.class, new Intent(app, JianyanzhicActivity.class)).setup().get();
        ViewPager pager = window.findViewById(com.solsarix.szfjzxy.R.id.subject_term_vp);
        // Page 1 is the contacts page. idle() lets the pager show it, because getView() below is
        // read at once and is only non-null once the fragment's view exists.
        pager.setCurrentItem(1);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.lv_list);
    }

    @Test
    public void aContactOfTheCompanyIsOpenedAndWrittenTo() throws Exception {
        ListView list = contacts();
        // contactRow gives -1 for a missing label, as a later assertion shows. Testing > 0
        // therefore requires the row to be present and also rules out index 0. Departments load
        // asynchronously, so the test polls instead of asserting at once.
        await("the departments", () -> contactRow(list, "办公室") > 0 && contactRow(list, "信息科") > 0);
        // The list's context is the hosting activity. tapRow clicks the row and returns the
        // started activity, typed here as the detail screen.
        QDUserDetailActivity detail = tapRow((android.app.Activity) list.getContext(), list, contactRow(list, "李四"));
        await("the contact's detail", () -> "李四".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_send_msg).getVisibility());

        detail.findViewById(R.id.tv_send_msg).performClick();
        QDPersonChatActivity chat = (QDPersonChatActivity) startNext(detail);
        // The chat is keyed by the contact's account id, so opening it from u2's detail must carry
        // "u2".
        assertEquals("u2", chat.getIntent().getStringExtra("chatId"));
    }

    /** 李四's detail, opened from the contacts page. */
    private QDUserDetailActivity lisiDetail() throws Exception {
        ListView list = contacts();
        await("李四", () -> contactRow(list, "李四") > 0);
        QDUserDetailActivity detail = tapRow((android.app.Activity) list.getContext(), list, contactRow(list, "李四"));
        await("the contact's detail", () -> "李四".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        return detail;
    }

    @Test
    public void aRemarkIsKeptAndADeletedContactLeavesTheList() throws Exception {
        QDUserDetailActivity detail = lisiDetail();
        detail.findViewById(R.id.view_note).performClick();
        // Robolectric records the for-result start but does not launch it. The remark screen is
        // therefore built by hand from the same intent.
        android.content.Intent note = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        QDSetNicknameActivity set = Robolectric.buildActivity(QDSetNicknameActivity.class, note).setup().get();
        ((TextView) set.findViewById(R.id.et_input)).setText("小李");
        set.findViewById(R.id.tv_title_right).performClick();
        // The remark screen finishes only after its save completes, so this is the signal to go on
        // and check the stored values.
        await("saved", set::isFinishing);
        assertEquals("小李", QDFriendDao.getInstance().getFriendByAccount("u2").getNickName());
        // Both the local DAO and a fresh server read must show the remark. The server string has
        // the form "name/nickname ".
        assertTrue(contactsOfZhangsanOnTheServer().contains("李四/小李"));

        detail.findViewById(R.id.iv_title_right).performClick();
        // The title-bar button opens a popup. The entry is found by the same string resource the
        // app uses, not by a hard-coded label.
        tapText(shadowOf(app).getLatestPopupWindow().getContentView(), detail.getString(R.string.del_friend));
        await("deleted", () -> QDFriendDao.getInstance().getFriendByAccount("u2") == null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_add_friend).getVisibility());
        // The server string contains every friend's name, so the absence of the name proves u2 is
        // gone server-side, not only locally.
        assertFalse(contactsOfZhangsanOnTheServer().contains("李四"));
    }

    /** 张三's contacts and their remarks as the server lists them (read again by the SDK). */
    private String contactsOfZhangsanOnTheServer() throws Exception {
        // Clearing the table first means the await below can only pass once loadAllFriend has
        // refilled it from the server. Otherwise stale local rows would satisfy it. If the server
        // list is empty, the await never passes.
        QDFriendDao.getInstance().deleteTable();
        QDFriendManager.getInstance().loadAllFriend();
        await("the server's list", () -> !QDFriendDao.getInstance().getAllFriends().isEmpty());
        StringBuilder names = new StringBuilder();
        for (com.eldanix.base.bean.QDFriend f : QDFriendDao.getInstance().getAllFriends()) {
            // Each friend becomes "name/nickname " with a trailing space. For example, name 李四
            // with remark 小李 gives "李四/小李 ", which is what the remark test looks for.
            names.append(f.getName()).append('/').append(f.getNickName()).append(' ');
        }
        return names.toString();
    }

    /** 李四, deleted from 张三's contacts, asks again; the contacts page then shows 张三 the request. */
    private ListView lisiAsksAgain() throws Exception {
        QDUserDetailActivity detail = lisiDetail();
        detail.findViewById(R.id.iv_title_right).performClick();
        tapText(shadowOf(app).getLatestPopupWindow().getContentView(), detail.getString(R.string.del_friend));
        await("deleted", () -> QDFriendDao.getInstance().getFriendByAccount("u2") == null);

        // The peer sends the request as u2 to u1. Only a response with "status":1 counts as sent.
        assertTrue(lisi.post("api/linkmans/request.html", "user_id=u2&linkman_user_id=u1&request_reason=%E6%88%91%E6%98%AF%E6%9D%8E%E5%9B%9B").contains("\"status\":1"));
        ListView list = contacts();
        // contacts() is built after the post, and the unread count comes from the local apply DAO.
        // Exactly 1 is expected because u1 has no other pending request.
        await("the request", () -> QDApplyDao.getInstance().getUnreadApplyCount() == 1);
        return list;
    }

    @Test
    public void aFriendRequestIsListedAndAccepted() throws Exception {
        ListView list = lisiAsksAgain();
        // The requests entry is a row of the contacts list, found by its string-resource label.
        QDApplicationActivity requests = tapRow((android.app.Activity) list.getContext(), list, contactRow(list, list.getContext().getString(R.string.application_notice)));
        ListView rows = requests.findViewById(R.id.lv_list);
        // The newest request is taken to be the last row. The subject assertion confirms it is the
        // one the peer just sent.
        int last = rows.getAdapter().getCount() - 1;
        assertEquals("我是李四", rowText(rows, last, R.id.tv_subject));
        android.app.Activity apply = tapRow(requests, rows, last);
        assertEquals("李四申请添加你为好友", ((TextView) apply.findViewById(R.id.tv_title)).getText().toString());
        // A row built with a null convertView is still bound by the adapter. Clicking its tv_func
        // accepts the request without needing the on-screen row.
        rows.getAdapter().getView(last, null, rows).findViewById(R.id.tv_func).performClick();
        await("a contact again", () -> QDFriendDao.getInstance().getFriendByAccount("u2") != null);
        // Acceptance must also show on the peer's side: u2's list from the server now includes u1.
        assertTrue(lisi.post("api/linkmans/list.html", "").contains("张三"));
        OfficeTestBase.titleGoesBack(apply, R.string.apply_detail);
        OfficeTestBase.titleGoesBack(requests, R.string.application_notice);
    }

    @Test
    public void aRequestAcceptedOnItsDetailShowsAcceptedWhenOpenedAgain() throws Exception {
        ListView list = lisiAsksAgain();
        int notice = contactRow(list, list.getContext().getString(R.string.application_notice));
        // ListView item positions count header views while contactRow gives an adapter index, so
        // the header count is added. The click is done by hand here so that the requests screen
        // can be built with a controller that is kept.
        list.performItemClick(list.getAdapter().getView(notice, null, list), notice + list.getHeaderViewsCount(), 0);
        idle();
        org.robolectric.android.controller.ActivityController<QDApplicationActivity> requests = Robolectric.buildActivity(QDApplicationActivity.class,
                shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity()).setup();
        ListView rows = requests.get().findViewById(R.id.lv_list);
        android.app.Activity apply = tapRow(requests.get(), rows, rows.getAdapter().getCount() - 1);
        apply.findViewById(R.id.btn_passed).performClick();
        await("accepted", () -> !apply.findViewById(R.id.btn_passed).isEnabled());
        assertTrue(lisi.post("api/linkmans/list.html", "").contains("张三"));

        // back on the list, the same request opens as accepted
        OfficeTestBase.titleGoesBack(apply, R.string.apply_detail);
        // Cycling the kept controller through pause, stop, restart and resume acts like coming
        // back to the list. The row's tv_func then reads str_added without rebuilding the
        // activity.
        requests.pause().stop().restart().resume();
        assertEquals(list.getContext().getString(R.string.str_added), rowText(rows, rows.getAdapter().getCount() - 1, R.id.tv_func));
        OfficeTestBase.pause();
        android.app.Activity again = tapRow(requests.get(), rows, rows.getAdapter().getCount() - 1);
        // Opened again, the already-accepted request shows a disabled button labelled str_added.
        assertFalse(again.findViewById(R.id.btn_passed).isEnabled());
        assertEquals(again.getString(R.string.str_added), ((TextView) again.findViewById(R.id.btn_passed)).getText().toString());
    }

    /** What the camera "sees" (the scanner stand-in's setting), then the scan from the add screen. */
    private android.app.Activity scan(String text) {
        // The capture activity built below reads its result from this preference key. commit()
        // writes synchronously, so the value is stored before the scan starts.
        app.getSharedPreferences("stubs", 0).edit().putString("zxing.scanned_text", text).commit();
        QDAddFriendOrGroupActivity add = Robolectric.buildActivity(QDAddFriendOrGroupActivity.class).setup().get();
        add.findViewById(R.id.view_scan).performClick();
        android.app.Activity scanner = startNext(add);
        // The scanner starts capture for a result. The test builds capture from that intent and
        // hands capture's result code and intent back with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        android.app.Activity capture = Robolectric.buildActivity(com.yzq.zxinglibrary.android.CaptureActivity.class, camera.intent).setup().get();
        shadowOf(scanner).receiveResult(camera.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // What the scanner opens next depends on the text: a JSON card opens QDAddContactActivity,
        // and plain text opens QDScanResultActivity, as the casts in the tests show.
        return startNext(scanner);
    }

    @Test
    public void myCardShowsMeAndAScannedCardAsksItsOwnerWhoseYesListsHimAgain() throws Exception {
        QDAddFriendOrGroupActivity add = Robolectric.buildActivity(QDAddFriendOrGroupActivity.class).setup().get();
        add.findViewById(R.id.tv_self_code).performClick();
        QDQrcodeActivity card = (QDQrcodeActivity) startNext(add);
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((android.widget.ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable() != null);

        QDUserDetailActivity detail = lisiDetail();
        detail.findViewById(R.id.iv_title_right).performClick();
        tapText(shadowOf(app).getLatestPopupWindow().getContentView(), detail.getString(R.string.del_friend));
        await("deleted", () -> QDFriendDao.getInstance().getFriendByAccount("u2") == null);
        // u2 is deleted first so that scanning u2's card asks for a new friendship rather than
        // finding an existing one. The card carries app, id, name and an empty avatar.
        QDAddContactActivity ask = (QDAddContactActivity) scan("{\"app\":1,\"id\":\"u2\",\"name\":\"李四\",\"avatar\":\"\"}");
        assertEquals("李四", ((TextView) ask.findViewById(R.id.tv_name)).getText().toString());
        ask.findViewById(R.id.btn_apply).performClick();
        await("sent", ask::isFinishing);
        com.google.gson.JsonArray got = lisiGets();
        // The last message u2 received must be the friend invite, read from content.optype.
        assertEquals("friend_invite", got.get(got.size() - 1).getAsJsonObject().getAsJsonObject("content").get("optype").getAsString());

        // 李四 agrees on his client: 张三's running client is told and lists him again, under his letter
        ListView list = contacts();
        // Waiting for another contact first shows that the list has loaded. The -1 for u2 below
        // then means u2 is absent, not that the list has not loaded yet.
        await("the contacts", () -> contactRow(list, "王五") > 0);
        assertEquals(-1, contactRow(list, "李四"));
        // The roles are reversed from the request: user_id is u1 and linkman_user_id is u2, and
        // deal_status=1 accepts. u1's running client has to update the list without a reload.
        assertTrue(lisi.post("api/linkmans/deal_request.html", "user_id=u1&linkman_user_id=u2&deal_status=1").contains("\"status\":1"));
        await("李四 listed", () -> contactRow(list, "李四") > 0);
        // The letter header "L" must be the row directly above u2's row.
        assertEquals(contactRow(list, "李四") - 1, contactRow(list, "L"));
    }

    @Test
    public void aScannedTextIsShownAndCopied() throws Exception {
        QDScanResultActivity result = (QDScanResultActivity) scan("会议室：三楼东");
        assertEquals("会议室：三楼东", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        // Plain text leaves the visit button hidden; only the content and the copy button are
        // shown.
        assertEquals(View.GONE, result.findViewById(R.id.btn_visit).getVisibility());
        result.findViewById(R.id.btn_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("会议室：三楼东", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aDepartmentOpensWithItsPeopleAndAPersonsDepartmentPathIsShown() throws Exception {
        ListView list = contacts();
        await("the departments", () -> contactRow(list, "信息科") > 0);
        // Tapping a department opens its tree screen, whose list holds both people and sub-groups.
        android.app.Activity tree = tapRow((android.app.Activity) list.getContext(), list, contactRow(list, "信息科"));
        ListView members = tree.findViewById(R.id.lv_list);
        // >= 0 is used here because the tree's first row may itself be a match.
        await("the department's people", () -> contactRow(members, "李四") >= 0 && contactRow(members, "运维组") >= 0);

        QDUserDetailActivity detail = lisiDetail();
        android.view.ViewGroup depts = detail.findViewById(R.id.layout_container);
        // The first child of layout_container is the first department the person belongs to.
        // Tapping it opens the path screen, whose path segments are joined with '/'.
        depts.getChildAt(0).performClick();
        android.app.Activity path = startNext(detail);
        android.view.ViewGroup paths = path.findViewById(R.id.container_layout);
        assertEquals("示例单位/信息科", ((TextView) paths.getChildAt(0).findViewById(R.id.tv_path)).getText().toString());
    }

    @Test
    public void aDepartmentOpensUnderItsOwnCompanyWhenIBelongToTwo() throws Exception {
        // The server data is changed under the server's lock, because server threads may read it
        // at the same time. u1 gains a second company, c2.
        synchronized (server) {
            com.solsarix.stubs.chat.ChatData.Dept unit = new com.solsarix.stubs.chat.ChatData.Dept();
            unit.id = "c2";
            unit.name = "协作单位";
            server.getData().departments.add(unit);
            server.getData().users.stream().filter(u -> u.id.equals("u1")).findFirst().get().otherDepts.add("c2");
        }
        // the login after a lost connection hands out both companies
        server.dropConnection("u1");
        // Waiting for offline first means the next wait cannot pass on the login info from before
        // the drop.
        await("lost connection", () -> !com.eldanix.base.QDClient.getInstance().isOnline());
        // Advances the main looper's clock by five seconds so that delayed work, such as a
        // reconnect, can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // The new login's department info lists companies separated by '|', each id followed by
        // ','. Seeing "|c2," proves the second company arrived.
        await("both companies", () -> com.eldanix.base.model.QDLoginInfo.getInstance().getOwnDeptInfo().contains("|c2,"));
        ListView list = contacts();
        await("the departments", () -> contactRow(list, "办公室") > 0);
        android.app.Activity tree = tapRow((android.app.Activity) list.getContext(), list, contactRow(list, "办公室"));
        ListView members = tree.findViewById(R.id.lv_list);
        // The department tapped here must open with u1 among its people even though u1 now belongs
        // to two companies.
        await("the department's people", () -> contactRow(members, "张三") >= 0);
    }

    @Test
    public void aContactGetsANewLabelThatTheServerKeeps() throws Exception {
        QDUserDetailActivity detail = lisiDetail();
        detail.findViewById(R.id.view_note).performClick();
        android.content.Intent note = shadowOf(detail).getNextStartedActivityForResult().intent;
        QDSetNicknameActivity remark = Robolectric.buildActivity(QDSetNicknameActivity.class, note).setup().get();
        // The label area starts the label picker for a result. As before, it is built by hand from
        // the recorded intent.
        remark.findViewById(R.id.fl_label).performClick();
        android.content.Intent pick = shadowOf(remark).getNextStartedActivityForResult().intent;
        android.app.Activity labels = Robolectric.buildActivity(com.qd.teamwork.activity.QDLabelAddFriendActivity.class, pick).setup().get();
        android.view.ViewGroup chosen = labels.findViewById(R.id.fl_container);
        await("the label input", () -> chosen.getChildCount() > 0);
        ((TextView) chosen.getChildAt(chosen.getChildCount() - 1)).setText("同学");
        labels.findViewById(R.id.tv_title_right).performClick();
        await("saved", labels::isFinishing);
        // The picker's result is handed back to the remark screen, which must then show the new
        // label.
        shadowOf(remark).receiveResult(pick, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertTrue(findText(remark.findViewById(R.id.fl_container), "同学") != null);

        // A fresh remark screen built from the same intent must load the label from the server,
        // which proves the server kept it.
        QDSetNicknameActivity again = Robolectric.buildActivity(QDSetNicknameActivity.class, note).setup().get();
        await("the contact's label, as the server keeps it", () -> findText(again.findViewById(R.id.fl_container), "同学") != null);
    }
}
