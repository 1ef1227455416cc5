/*
 * Drives the meeting-room screens against the office data served by OfficeTestBase.
 * roomsOnTheSeventh opens the room list and picks a day in the calendar dialog. reserve opens a
 * room, fills the theme, picks time slots by index and adds u2 as attendee, and submit sends it.
 * Tests then read the server's "bookings" and "inbox" records through find, and some change them
 * directly through office(...) to create conflicts. Dialogs are fragments found by their tags, so
 * their views are read from the fragment.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.qd.teamwork.activity.QDMeetingRoomListActivity;
import com.qd.teamwork.activity.QDMeetingRoomSelfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Meeting rooms: booking a room for a day through its time-slot dialog, attendees, reminder and
 * attachment, and the booking's detail; a taken slot and cancelling one's booking.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomTest extends OfficeTestBase {

    /**
     * Returns null when no fragment has that tag, and the callers' getView() would then fail.
     */
    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The room list of 7 January 2030, picked in the date dialog. */
    private QDMeetingRoomListActivity roomsOnTheSeventh() throws Exception {
        // The list is opened by a VIEW intent on the qdim URI, as the app's deep link would open
        // it.
        QDMeetingRoomListActivity rooms = start(QDMeetingRoomListActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://meetingroom")));
        settle();
        tap(rooms.findViewById(R.id.tv_time));
        DialogFragment date = dialog(rooms, "QDCalendarSelectFragment");
        ((CalendarView) date.getView().findViewById(R.id.calendar_view)).scrollToCalendar(2030, 1, 7);
        tap(date.getView().findViewById(R.id.tv_sure));
        settle();
        return rooms;
    }

    /**
     * room is an adapter index in the room list, and slots are indexes in the dialog's half-hour
     * list. Slot i starts at 07:00 plus 30·i minutes, so 4 is 09:00, 5 is 09:30 and 6 is 10:00.
     */
    private QDMeetingRoomReserveActivity reserve(QDMeetingRoomListActivity rooms, int room, int... slots) throws Exception {
        ListView list = rooms.findViewById(R.id.lv_list);
        tapItem(list, room);
        QDMeetingRoomReserveActivity reserve = follow(rooms);
        ((EditText) reserve.findViewById(R.id.et_theme)).setText("需求评审");
        tap(reserve.findViewById(R.id.view_time));
        DialogFragment time = dialog(reserve, "QDSelectTimeDialogFragment");
        ListView slotList = time.getView().findViewById(R.id.lv_list);
        for (int slot : slots) {
            pause();
            tapItem(slotList, slot);
        }
        // Booking closes the slot dialog with every tapped slot selected. The chosen range is
        // taken from these slots.
        tap(time.getView().findViewById(R.id.btn_book));
        // the attendees, picked in the contact picker: 李四
        tap(reserve.findViewById(R.id.view_meeting_count));
        // The picker returns u2 as the single attendee, so the detail later shows a count of 1.
        pickContacts(reserve, "u2");
        return reserve;
    }

    private void submit(QDMeetingRoomReserveActivity reserve) throws Exception {
        tap(reserve.findViewById(R.id.btn_submit));
        settle();
    }

    @Test
    public void booksARoomForADay() throws Exception {
        QDMeetingRoomListActivity rooms = roomsOnTheSeventh();
        ListView list = rooms.findViewById(R.id.lv_list);
        // Two rooms are listed for that day, and index 0 is the room with id r1.
        assertEquals(2, list.getAdapter().getCount());

        // 一号会议室, 09:00 to 10:00: the slots 0900~0930 and 0930~1000 of the day from 07:00
        QDMeetingRoomReserveActivity reserve = reserve(rooms, 0, 4, 5);
        // reminded an hour before, with the agenda attached
        tap(reserve.findViewById(R.id.view_meeting_reminder));
        android.app.Activity remind = follow(reserve);
        // Reminder tab 5 is the choice that the detail later shows as "1小时前".
        tap(remind.findViewById(R.id.view_tab5));
        tap(remind.findViewById(R.id.tv_title_right));
        // The reminder screen's result is handed back to the reserve screen.
        returnResult(reserve, remind);
        java.io.File agenda = new java.io.File(app.getCacheDir(), "议程.txt");
        java.nio.file.Files.write(agenda.toPath(), "一、需求说明".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        tap(reserve.findViewById(R.id.view_attach).findViewById(R.id.iv_info));
        // The file picker is never launched. Its result is fed to the reserve screen directly,
        // with the agenda file's path in filePath.
        org.robolectric.Shadows.shadowOf(reserve).receiveResult(org.robolectric.Shadows.shadowOf(reserve).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new Intent().putExtra("filePath", agenda.getPath()));
        submit(reserve);
        // Submission is asynchronous. This polls up to 50 settles for the stored booking.
        for (int i = 0; i < 50 && find("bookings", b -> b.get("title").getAsString().equals("需求评审")) == null; i++) {
            settle();
        }
        JsonObject booking = find("bookings", b -> b.get("title").getAsString().equals("需求评审"));
        assertNotNull(booking);
        assertEquals("r1", booking.get("room_id").getAsString());
        assertEquals("2030-01-07", booking.get("dt").getAsString());
        // Slots 4 and 5 cover 09:00 to 10:00, stored as "0900" and "1000".
        assertEquals("0900", booking.get("begin_time").getAsString());
        assertEquals("1000", booking.get("end_time").getAsString());
        assertEquals("u2", booking.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        // Booking also sends u2 an inbox item whose body mentions the theme.
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("body").toString().contains("需求评审")));

        // my bookings of the day, and the booking's detail
        tap(rooms.findViewById(R.id.tv_title_right));
        QDMeetingRoomSelfActivity mine = follow(rooms);
        settle();
        ListView own = mine.findViewById(R.id.lv_list);
        pause();
        // The row's more button opens a popup with the detail entry.
        tap(own.getAdapter().getView(0, null, own).findViewById(R.id.iv_more));
        tap(org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_detail));
        com.qd.teamwork.activity.QDMeetingRoomBookDetailActivity detail = follow(mine);
        settle();
        assertEquals("需求评审", text(detail, R.id.tv_theme));
        // The detail joins the date with the times as HH:mm, so "0900" and "1000" show as
        // 09:00~10:00.
        assertEquals("2030-01-07 09:00~10:00", text(detail, R.id.tv_time));
        assertEquals(detail.getString(R.string.people_count, "1"), text(detail, R.id.tv_count));
        assertEquals("1小时前", text(detail, R.id.tv_remind));
        assertEquals("议程.txt", text(((android.view.ViewGroup) detail.findViewById(R.id.ll_container)).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void theDateDialogOpensOnThePickedMonth() throws Exception {
        QDMeetingRoomListActivity rooms = roomsOnTheSeventh();
        pause();
        tap(rooms.findViewById(R.id.tv_time));
        // Reopening the date dialog shows the month already picked, formatted as year and month.
        assertEquals("2030年01月", text(dialog(rooms, "QDCalendarSelectFragment").getView(), R.id.tv_time));
    }

    @Test
    public void aTakenSlotIsRefusedAndABookingIsCancelled() throws Exception {
        QDMeetingRoomListActivity rooms = roomsOnTheSeventh();
        // 二号会议室 is taken from 09:00 to 10:00 that day: the slot can't be picked
        QDMeetingRoomReserveActivity reserve = reserve(rooms, 1, 4);
        submit(reserve);
        assertEquals(reserve.getString(R.string.book_time_warn), toast());
        assertNull(find("bookings", b -> b.get("title").getAsString().equals("需求评审")));

        // a free slot of the same room is booked, then cancelled from "my bookings"
        pause();
        // Slot 6, 10:00–10:30, of the same room is free, so this booking is stored.
        reserve = reserve(rooms, 1, 6);
        submit(reserve);
        assertNotNull(find("bookings", b -> b.get("title").getAsString().equals("需求评审")));
        QDMeetingRoomSelfActivity mine = start(QDMeetingRoomSelfActivity.class, new Intent().putExtra("date", "2030-01-07"));
        settle();
        ListView list = mine.findViewById(R.id.lv_list);
        assertEquals(1, list.getAdapter().getCount());
        // Takes the laid-out child if the list has one, otherwise builds the row from the adapter.
        android.view.View row = list.getChildAt(0) != null ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
        tap(row.findViewById(R.id.iv_more));
        tap(org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del));
        settle();
        // After cancelling, no booking by u1 is left on the server and the list is empty.
        assertNull(find("bookings", b -> b.get("user_id").getAsString().equals("u1")));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aRefusedBookingIsSentAgainWithItsAttachmentOnce() throws Exception {
        QDMeetingRoomListActivity rooms = roomsOnTheSeventh();
        QDMeetingRoomReserveActivity reserve = reserve(rooms, 0, 4, 5);
        java.io.File agenda = new java.io.File(app.getCacheDir(), "议程.txt");
        java.nio.file.Files.write(agenda.toPath(), "一、需求说明".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        tap(reserve.findViewById(R.id.view_attach).findViewById(R.id.iv_info));
        org.robolectric.Shadows.shadowOf(reserve).receiveResult(org.robolectric.Shadows.shadowOf(reserve).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new Intent().putExtra("filePath", agenda.getPath()));
        // meanwhile 李四 has booked 一号会议室 from 09:00 to 10:00: the booking is refused
        JsonObject other = new JsonObject();
        other.addProperty("id", "b-lisi");
        other.addProperty("user_id", "u2");
        other.addProperty("room_id", "r1");
        other.addProperty("title", "周会");
        other.addProperty("dt", "2030-01-07");
        other.addProperty("begin_time", "0900");
        other.addProperty("end_time", "1000");
        // The conflicting booking is written straight into the server data. It overlaps
        // 09:00–10:00 in r1 on the same day.
        office("bookings").add(other);
        submit(reserve);
        assertNull(find("bookings", b -> b.get("title").getAsString().equals("需求评审")));

        // 李四 cancels his, and the same booking is sent again: the agenda is attached once
        office("bookings").remove(other);
        pause();
        // The same reserve screen is submitted a second time, with no new attachment step.
        submit(reserve);
        for (int i = 0; i < 50 && find("bookings", b -> b.get("title").getAsString().equals("需求评审")) == null; i++) {
            settle();
        }
        JsonObject booking = find("bookings", b -> b.get("title").getAsString().equals("需求评审"));
        assertNotNull(booking);
        // After one refused and one accepted submission, the stored booking holds the agenda
        // exactly once.
        assertEquals(1, booking.getAsJsonArray("attachs").size());
    }
}
