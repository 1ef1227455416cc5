package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qd.teamwork.activity.QDScheduleActivity;
import com.qd.teamwork.activity.QDCommentSendActivity;
import com.qd.teamwork.activity.QDScheduleCreateActivity;
import com.qd.teamwork.activity.QDScheduleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The schedule calendar: creating a schedule from the calendar, and the rules of create, detail,
 * confirm, nudge, comments (with @ and pictures) and delete against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends OfficeTestBase {

    @Test
    public void createsAScheduleFromTheCalendar() throws Exception {
        // The calendar is opened through its link, and settle waits for its schedules to load
        // before the add button is used.
        QDScheduleActivity calendar = start(QDScheduleActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule")));
        settle();
        tap(calendar.findViewById(R.id.float_button));
        QDScheduleCreateActivity create = follow(calendar);
        ((EditText) create.findViewById(R.id.et_content)).setText("周会");
        // every week, for 李四
        tap(create.findViewById(R.id.view_repeat));
        // The repeat screen is started by hand rather than through follow, so the recorded intent
        // stays the create intent that returnResult later hands the calendar; the repeat screen's
        // own result goes back to the create screen with the intent taken here.
        Intent toRepeat = shadowOf(create).getNextStartedActivity();
        Activity repeat = start(com.qd.teamwork.activity.QDScheduleRepeatActivity.class, toRepeat);
        // The third tab gives a weekly repeat, stored as repeat_type W, and the title's right item
        // confirms it.
        tap(repeat.findViewById(R.id.view_tab3));
        tap(repeat.findViewById(R.id.tv_title_right));
        shadowOf(create).receiveResult(toRepeat, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        tap(create.findViewById(R.id.view_recipient));
        // pickContacts answers the recipient picker just started, handing back u2.
        pickContacts(create, "u2");
        tap(create.findViewById(R.id.tv_title_right));
        settle();

        // The stored schedule carries creator u1, the weekly repeat and u2 as its first recipient;
        // the create screen also ends with RESULT_OK, which returnResult then hands to the
        // calendar.
        JsonObject stored = find("schedules", s -> s.get("name").getAsString().equals("周会"));
        assertNotNull(stored);
        assertEquals("u1", stored.getAsJsonObject("creator").get("id").getAsString());
        assertEquals("W", stored.get("repeat_type").getAsString());
        assertEquals("u2", stored.getAsJsonArray("recv").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        returnResult(calendar, create);
        ListView list = calendar.findViewById(R.id.lv_list);
        // Once the result is back, the calendar's list shows the new schedule as its only entry.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("周会", text(list.getAdapter().getView(0, null, list), R.id.tv_title));
        titleGoesBack(calendar, R.string.str_schedule);
    }

    /** 李四's schedule with 张三 to confirm, as the stand-in keeps it. */
    private JsonObject lisisSchedule() {
        // Seeds a schedule created by u2 with u1 as its single unconfirmed recipient. The object
        // added to the server's array is the one returned, so changes made to it by the test or by
        // the app are shared.
        JsonObject schedule = com.google.gson.JsonParser.parseString("{\"id\": \"sc1\", \"name\": \"评审会\", \"intro\": \"\","
                + " \"begin_time\": 1767225600, \"end_time\": 1767229200, \"is_confirm\": 1, \"is_fullday\": 0, \"is_public\": 0,"
                + " \"is_remind\": 0, \"is_repeat\": 0, \"remind_data\": [], \"creator\": {\"id\": \"u2\", \"name\": \"李四\", \"avatar\": \"\"},"
                + " \"recv\": [{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\", \"is_confirm\": 0}]}").getAsJsonObject();
        office("schedules").add(schedule);
        return schedule;
    }

    /** "12月16日 周三 09:30": month, day, weekday and hour of a time in seconds. */
    static String shownDay(long seconds) {
        // Calendar months count from 0, hence the +1, and DAY_OF_WEEK runs from 1 for Sunday to 7
        // for Saturday, so subtracting 1 indexes the weekday characters: 4, a Wednesday, picks 三.
        // The default time zone is used.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        return (c.get(java.util.Calendar.MONTH) + 1) + "月" + c.get(java.util.Calendar.DAY_OF_MONTH) + "日 周"
                + "日一二三四五六".charAt(c.get(java.util.Calendar.DAY_OF_WEEK) - 1)
                + String.format(" %02d:%02d", c.get(java.util.Calendar.HOUR_OF_DAY), c.get(java.util.Calendar.MINUTE));
    }

    @Test
    public void detailConfirmsCommentsAndOnlyTheCreatorDeletes() throws Exception {
        JsonObject schedule = lisisSchedule();
        // The detail loads the schedule by the id in its link, so settle must pass before its
        // fields are read.
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        assertEquals("评审会", text(detail, R.id.tv_content));
        // its day and hours, as the phone's calendar reads the event's times
        assertEquals(shownDay(1767225600) + " - " + shownDay(1767229200), text(detail.findViewById(R.id.view_time), R.id.tv_info));

        // Confirming updates u1's entry in the server's recv, which is read here from the shared
        // object.
        tap(detail.findViewById(R.id.iv_confirm));
        settle();
        assertEquals(1, schedule.getAsJsonArray("recv").get(0).getAsJsonObject().get("is_confirm").getAsInt());

        // a comment, sent from the comment screen
        tap(detail.findViewById(R.id.iv_comment));
        // The comment screen's result is handed back below, after which the detail's comment list
        // shows the one comment sent.
        QDCommentSendActivity send = follow(detail);
        ((EditText) send.findViewById(R.id.et_input)).setText("我会准时参加");
        tap(send.findViewById(R.id.tv_title_right));
        settle();
        assertNotNull(find("comments", c -> c.get("m_id").getAsString().equals("sc1") && c.get("intro").getAsString().equals("我会准时参加")));
        returnResult(detail, send);
        ListView comments = detail.findViewById(R.id.lv_list);
        assertEquals(1, comments.getAdapter().getCount());

        // 张三 is not the creator: the stand-in refuses the delete
        tap(detail.findViewById(R.id.iv_title_right));
        // The title's right icon opens a popup window; its delete item then asks for confirmation
        // in a dialog that sure accepts.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del));
        sure();
        settle();
        // The server refuses a delete by someone other than the creator, its message shows as the
        // toast, and the schedule stays in the array.
        assertEquals("no such schedule", toast());
        assertNotNull(find("schedules", s -> s.get("id").getAsString().equals("sc1")));
        titleGoesBack(detail, R.string.schedule_detail);
    }

    @Test
    public void aScheduleNeedsAName() throws Exception {
        // Started with a plain intent, the create screen has no name, so saving warns and stores
        // nothing; find with an always-true test returns null only when the array is empty.
        QDScheduleCreateActivity create = start(QDScheduleCreateActivity.class, new Intent());
        tap(create.findViewById(R.id.tv_title_right));
        settle();
        assertEquals(create.getString(R.string.warn_schedule_name_empty), toast());
        assertNull(find("schedules", s -> true));
        titleGoesBack(create, R.string.create_schedule);
    }

    @Test
    public void theCreatorNudgesTheRecipientsWhoHaveNotConfirmed() throws Exception {
        JsonObject schedule = lisisSchedule();
        // this time it is 张三's, for 李四
        schedule.add("creator", com.google.gson.JsonParser.parseString("{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\"}"));
        // The creator becomes u1 and the single recipient becomes an unconfirmed u2, before the
        // detail loads.
        schedule.add("recv", com.google.gson.JsonParser.parseString("[{\"id\": \"u2\", \"name\": \"李四\", \"avatar\": \"\", \"is_confirm\": 0}]"));
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        tap(detail.findViewById(R.id.view_recipient));
        com.qd.teamwork.activity.QDScheduleRecipientActivity recipients = follow(detail);
        // The remind button asks for confirmation; after sure and settle, the server's inbox holds
        // a message for u2 whose body, compared as JSON text, contains the reminder wording.
        tap(recipients.findViewById(R.id.btn_remind));
        sure();
        settle();
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("body").toString().contains("提醒你确认日程")));
    }

    @Test
    public void aCommentMentionsARecipientAndCarriesAPicture() throws Exception {
        JsonObject schedule = lisisSchedule();
        // There are two recipients, u1 and u3, so the @ list below has two rows and position 1 is
        // u3.
        schedule.add("recv", com.google.gson.JsonParser.parseString("[{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\", \"is_confirm\": 0},"
                + " {\"id\": \"u3\", \"name\": \"王五\", \"avatar\": \"\", \"is_confirm\": 0}]"));
        // An unfilled 200 by 100 bitmap written as PNG gives a real image file to attach.
        java.io.File picture = new java.io.File(app.getCacheDir(), "白板.png");
        android.graphics.Bitmap board = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            board.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        tap(detail.findViewById(R.id.iv_comment));
        QDCommentSendActivity send = follow(detail);

        // @: the schedule's recipients to pick from
        tap(send.findViewById(R.id.iv_at));
        com.qd.teamwork.activity.QDCommentMembersActivity members = follow(send);
        ListView list = members.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        tapItem(list, 1);
        returnResult(send, members);
        ((EditText) send.findViewById(R.id.et_input)).append("请准备材料");
        // Picking a member inserts the mention plus a space ahead of the appended words.
        assertEquals("@王五 请准备材料", text(send, R.id.et_input));

        // a picture from the album
        tap(send.findViewById(R.id.iv_pic));
        // The picture icon opens a dialog whose album entry is found by its text; the album's
        // answer is staged in the static selection, cleared first, and delivered as RESULT_OK.
        tap(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), send.getString(R.string.str_album)));
        com.qd.teamwork.utils.QDPhotoUtils.selected.clear();
        com.qd.teamwork.utils.QDPhotoUtils.selected.add(new com.qd.teamwork.entity.Photo("1", picture.getName(), "image/png", picture.length(), 0, picture.getPath(), Uri.fromFile(picture), 0, 200, 100));
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        android.widget.LinearLayout pictures = send.findViewById(R.id.ll_container);
        // The picture reaches the container later, so the test waits for one child rather than
        // settling for a fixed time.
        await("the picture", () -> pictures.getChildCount() == 1);

        tap(send.findViewById(R.id.tv_title_right));
        // Sending is likewise awaited until the server holds a comment on sc1; that comment must
        // name u3 in ats and carry the file's name in attachs, and u3's inbox must get the text.
        await("the comment", () -> find("comments", c -> c.get("m_id").getAsString().equals("sc1")) != null);
        JsonObject comment = find("comments", c -> c.get("m_id").getAsString().equals("sc1"));
        assertEquals("u3", comment.getAsJsonArray("ats").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("白板.png", comment.getAsJsonArray("attachs").get(0).getAsJsonObject().get("name").getAsString());
        // 王五 is told
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u3") && i.get("body").toString().contains("请准备材料")));
    }

    @Test
    public void anEmptyCommentIsRefusedAndADeletedMentionIsNotSent() throws Exception {
        // Replacing recv leaves u3 as the only recipient, so position 0 of the @ list is that
        // user.
        lisisSchedule().add("recv", com.google.gson.JsonParser.parseString("[{\"id\": \"u3\", \"name\": \"王五\", \"avatar\": \"\", \"is_confirm\": 0}]"));
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        tap(detail.findViewById(R.id.iv_comment));
        QDCommentSendActivity send = follow(detail);
        // An empty comment is refused before any web call, so the toast is read without settle.
        tap(send.findViewById(R.id.tv_title_right));
        assertEquals(send.getString(R.string.warn_content_empty), toast());

        tap(send.findViewById(R.id.iv_at));
        com.qd.teamwork.activity.QDCommentMembersActivity members = follow(send);
        tapItem(members.findViewById(R.id.lv_list), 0);
        returnResult(send, members);
        // one backspace after "@王五 " takes the whole mention
        EditText input = send.findViewById(R.id.et_input);
        // A single delete key after the inserted mention clears the whole mention and its space,
        // leaving the field empty.
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals("", input.getText().toString());
        input.setText("收到");
        tap(send.findViewById(R.id.tv_title_right));
        settle();
        JsonObject comment = find("comments", c -> c.get("m_id").getAsString().equals("sc1"));
        // The sent comment has the typed text and an empty ats array, so the deleted mention is
        // not sent.
        assertEquals("收到", comment.get("intro").getAsString());
        assertEquals(0, comment.getAsJsonArray("ats").size());
    }

    @Test
    public void theCreatorEditsTheScheduleFromItsDetail() throws Exception {
        JsonObject schedule = lisisSchedule();
        schedule.add("creator", com.google.gson.JsonParser.parseString("{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\"}"));
        schedule.add("recv", com.google.gson.JsonParser.parseString("[{\"id\": \"u2\", \"name\": \"李四\", \"avatar\": \"\", \"is_confirm\": 0}]"));
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        // As creator, u1 uses the popup's edit item, which opens the create screen filled with the
        // schedule's name.
        tap(detail.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit));
        QDScheduleCreateActivity edit = follow(detail);
        EditText name = edit.findViewById(R.id.et_content);
        assertEquals("评审会", name.getText().toString());
        name.setText("方案评审会");
        tap(edit.findViewById(R.id.tv_title_right));
        settle();
        // Saving changes the name in place on the server's object and keeps its recipient u2; once
        // the result is back, the detail shows the new name.
        assertEquals("方案评审会", schedule.get("name").getAsString());
        assertEquals("u2", schedule.getAsJsonArray("recv").get(0).getAsJsonObject().get("id").getAsString());
        returnResult(detail, edit);
        assertEquals("方案评审会", text(detail, R.id.tv_content));
    }

    @Test
    public void editingAFullDayScheduleKeepsItWithoutAReminder() throws Exception {
        JsonObject schedule = lisisSchedule();
        schedule.add("creator", com.google.gson.JsonParser.parseString("{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\"}"));
        // The schedule is full-day and has is_remind 0, so the edit screen shows no reminder and
        // saving keeps is_remind at 0.
        schedule.addProperty("is_fullday", 1);
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        tap(detail.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit));
        QDScheduleCreateActivity edit = follow(detail);
        assertEquals("不提醒", text(edit.findViewById(R.id.view_remind), R.id.tv_info));
        ((EditText) edit.findViewById(R.id.et_content)).setText("方案评审会");
        tap(edit.findViewById(R.id.tv_title_right));
        settle();
        assertEquals("方案评审会", schedule.get("name").getAsString());
        assertEquals(0, schedule.get("is_remind").getAsInt());
    }

    @Test
    public void editingAWeeklyScheduleKeepsItsRepeatEnd() throws Exception {
        JsonObject schedule = lisisSchedule();
        schedule.add("creator", com.google.gson.JsonParser.parseString("{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\"}"));
        // The schedule is weekly with an end value; after a name-only edit, repeat_type and
        // repeat_end_value must come back exactly as set here.
        schedule.addProperty("is_repeat", 1);
        schedule.addProperty("repeat_type", "W");
        schedule.addProperty("repeat_end_type", 1);
        schedule.addProperty("repeat_end_value", 1769904000L);
        QDScheduleDetailActivity detail = start(QDScheduleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule_detail?id=sc1")));
        settle();
        tap(detail.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit));
        QDScheduleCreateActivity edit = follow(detail);
        ((EditText) edit.findViewById(R.id.et_content)).setText("周例会");
        tap(edit.findViewById(R.id.tv_title_right));
        settle();
        assertEquals("周例会", schedule.get("name").getAsString());
        assertEquals("W", schedule.get("repeat_type").getAsString());
        assertEquals(1769904000L, schedule.get("repeat_end_value").getAsLong());
    }

    @Test
    public void theRepeatEndDateCalendarBrowsesToTheNextMonth() throws Exception {
        QDScheduleActivity calendar = start(QDScheduleActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule")));
        settle();
        tap(calendar.findViewById(R.id.float_button));
        QDScheduleCreateActivity create = follow(calendar);
        tap(create.findViewById(R.id.view_repeat));
        // follow is used here because nothing is returned to the create screen afterwards.
        Activity repeat = follow(create);
        // The end date shown before the calendar opens is kept for comparison.
        String endDate = text(repeat.findViewById(R.id.view_end_time), R.id.tv_info);
        tap(repeat.findViewById(R.id.view_end_time));
        androidx.viewpager.widget.ViewPager months = ((com.haibin.calendarview.CalendarView) repeat.findViewById(R.id.calender_view)).getMonthViewPager();
        // Moving the month pager one page on browses to the next month; the calendar must stay
        // open and the end date must not change, because browsing picks no date.
        months.setCurrentItem(months.getCurrentItem() + 1);
        idle();
        assertEquals(android.view.View.VISIBLE, repeat.findViewById(R.id.ll_calendar).getVisibility());
        assertEquals(endDate, text(repeat.findViewById(R.id.view_end_time), R.id.tv_info));
    }
}
