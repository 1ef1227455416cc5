package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qd.teamwork.activity.QDClockActivity;
import com.qd.teamwork.fragment.QDClockFragment;
import com.qd.teamwork.fragment.QDSelfRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Attendance: clocking in inside the group's area, at the place the location stand-in reports;
 * outside it the clock stays shut; the month's statistics; another attendance group; a field
 * sign-in with a photo, and what it needs; the summary's field sign-ins, one on the map; the month's
 * records by day.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockTest extends OfficeTestBase {

    /** The device is at this place (the attendance group's centre is 39.9087, 116.3975). */
    private void deviceAt(double latitude, double longitude) {
        // Grants fine, coarse and background location, then sets the GPS provider's last known fix
        // to the given point, stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Depth-first over the attached fragments: each one is matched by exact class before its
     * children are searched. The first match's view is returned, and null means no fragment of
     * that class is attached anywhere below.
     */
    private static View page(FragmentManager manager, Class<?> fragment) {
        for (Fragment f : manager.getFragments()) {
            if (f.getClass() == fragment) {
                return f.getView();
            }
            View inner = page(f.getChildFragmentManager(), fragment);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void clocksInInsideTheArea() throws Exception {
        // 0.0003 degrees north and 0.0005 east of the group's centre, roughly 54 m away, which the
        // test treats as inside the area.
        deviceAt(39.9090, 116.3980);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        View page = page(clock.getSupportFragmentManager(), QDClockFragment.class);
        assertEquals("机关考勤组", text(page, R.id.tv_group));
        assertEquals(clock.getString(R.string.clock_in), text(page, R.id.tv_clock));

        // Tapping the sign area must store a record for u1 in group g1 and switch the label to
        // clock out.
        tap(page.findViewById(R.id.layout_sign));
        settle();
        assertNotNull(find("kq_records", r -> r.get("user_id").getAsString().equals("u1") && r.get("group_id").getAsString().equals("g1")));
        assertEquals(clock.getString(R.string.clock_out), text(page, R.id.tv_clock));

        // the month's statistics count the day
        tap(clock.findViewById(R.id.tv_statistics));
        settle();
        View month = page(clock.getSupportFragmentManager(), QDSelfRecordFragment.class);
        // record_info formatted with the counts 1 and 0 after this single clock-in.
        assertEquals(String.format(clock.getString(R.string.record_info), 1, 0), text(month, R.id.tv_info));
    }

    @Test
    public void aTurnOfTheScreenKeepsTheClockInShown() throws Exception {
        deviceAt(39.9090, 116.3980);
        // Built as a controller rather than through start, so that recreate can later rebuild the
        // activity the way a configuration change does.
        org.robolectric.android.controller.ActivityController<QDClockActivity> screen = org.robolectric.Robolectric.buildActivity(QDClockActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")).setClass(app, QDClockActivity.class)).setup();
        settle();
        tap(page(screen.get().getSupportFragmentManager(), QDClockFragment.class).findViewById(R.id.layout_sign));
        settle();
        // The time shown on the success page before the rebuild, compared with the one shown after
        // it.
        String time = text(page(screen.get().getSupportFragmentManager(), com.qd.teamwork.fragment.QDClockSuccessFragment.class), R.id.tv_time);

        // turned, the screen still shows the clock-in, and its remark goes with the record
        QDClockActivity clock = screen.recreate().get();
        settle();
        View success = page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDClockSuccessFragment.class);
        assertTrue(success.isShown());
        assertEquals(time, text(success, R.id.tv_time));
        ((android.widget.EditText) success.findViewById(R.id.et_mark)).setText("路上堵车");
        tap(success.findViewById(R.id.tv_submit));
        settle();
        // The remark is written onto the u1 record stored by the clock-in.
        assertEquals("路上堵车", find("kq_records", r -> r.get("user_id").getAsString().equals("u1")).get("note").getAsString());

        // back on the clock tab, clocking out is open
        View page = page(clock.getSupportFragmentManager(), QDClockFragment.class);
        assertTrue(page.isShown());
        assertEquals(clock.getString(R.string.clock_out), text(page, R.id.tv_clock));
        // After the rebuild and the remark, the sign area must still be enabled for clocking out.
        assertTrue(page.findViewById(R.id.layout_sign).isEnabled());
    }

    @Test
    public void outsideTheAreaTheClockStaysShut() throws Exception {
        // 0.0413 degrees north of the centre, about 4.6 km, so the distance text appears instead
        // of an open clock.
        deviceAt(39.9500, 116.3975);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        View page = page(clock.getSupportFragmentManager(), QDClockFragment.class);
        assertEquals(clock.getString(R.string.distance_too_far), text(page, R.id.tv_location));
        tap(page.findViewById(R.id.layout_sign));
        settle();
        // find with an always-true filter is null only when kq_records has no entry at all, so the
        // tap stored nothing.
        assertNull(find("kq_records", r -> true));
    }

    /** Taps a tab of the tab strip in this view (the clock's or the statistics'). */
    private static void tab(View host, int index) {
        ((com.google.android.material.tabs.TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(index).view.performClick();
        idle();
    }

    @Test
    public void switchesToAnotherAttendanceGroupAndClocksInThere() throws Exception {
        // Adds a second group g2 centred on 39.9500, 116.3975 with a 300 m limit and u1 as its
        // only member, before the screen loads its groups.
        office("kq_groups").add(com.google.gson.JsonParser.parseString("{\"id\": \"g2\", \"name\": \"驻点考勤组\", \"latitude\": 39.9500,"
                + " \"longitude\": 116.3975, \"area_limit\": 300, \"time_begin\": \"08:30\", \"time_end\": \"17:30\", \"area\": \"驻点办公室\","
                + " \"users\": [{\"id\": \"u1\", \"name\": \"张三\"}]}"));
        // About 24 m from g2's centre but over 4 km from g1's. Since the screen starts on g1, it
        // reports the distance as too far.
        deviceAt(39.9502, 116.3976);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        View page = page(clock.getSupportFragmentManager(), QDClockFragment.class);
        assertEquals(clock.getString(R.string.distance_too_far), text(page, R.id.tv_location));

        tap(page.findViewById(R.id.tv_group));
        // follow returns the activity the clock screen started. The list must hold both groups,
        // and row 1 is tapped and confirmed.
        com.qd.teamwork.activity.QDSignGroupActivity groups = follow(clock);
        android.widget.ListView list = groups.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        tapItem(list, 1);
        tap(groups.findViewById(R.id.btn_sure));
        // returnResult hands the picker's result back to the clock screen, which must then show g2
        // and store the clock-in under g2.
        returnResult(clock, groups);
        settle();
        assertEquals("驻点考勤组", text(page, R.id.tv_group));

        tap(page.findViewById(R.id.layout_sign));
        settle();
        assertNotNull(find("kq_records", r -> r.get("user_id").getAsString().equals("u1") && r.get("group_id").getAsString().equals("g2")));
    }

    /** The device's media store as the camera uses it: the new photo's row, and the file it fills. */
    public static class CameraRoll extends android.content.ContentProvider {
        /**
         * The file the camera is supposed to fill; the test sets it before the provider is
         * queried.
         */
        static java.io.File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns one row whose DATA column is the photo's path, whatever uri,
            // projection or selection is asked for.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            rows.addRow(new Object[]{photo.getPath()});
            return rows;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            // Each insert returns the given uri with id 1 appended, which gives the capture intent
            // a target.
            return android.content.ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The field sign-in page of the clock screen, at a place away from any attendance group. */
    private QDClockActivity fieldSignIn() throws Exception {
        // Roughly 11 km from g1's centre, so the field sign-in tab (index 1 of the on-and-off
        // page) is used.
        deviceAt(39.9800, 116.3100);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        tab(page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDClockOnAndOffFragment.class), 1);
        return clock;
    }

    @Test
    public void signsInInTheFieldWithAPhotoForTheChosenPerson() throws Exception {
        // Camera permission, an activity that resolves the image-capture intent, and a provider
        // under the media-store authority together let the photo tap start a capture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        org.robolectric.Robolectric.setupContentProvider(CameraRoll.class, android.provider.MediaStore.AUTHORITY);
        CameraRoll.photo = new java.io.File(app.getExternalFilesDir(null), "IMG_0001.jpg");

        QDClockActivity clock = fieldSignIn();
        View page = page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDSignFragment.class);
        tap(page.findViewById(R.id.layout_sign_user));
        pickContacts(clock, "u2");
        assertEquals("李四", text(page, R.id.tv_select));

        // the camera takes the photo into the row it was given
        tap(page.findViewById(R.id.iv_lr_photo));
        // A 320 by 240 grey JPEG at quality 90 is written to the path the provider reports, before
        // the capture result is delivered.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(android.graphics.Color.GRAY);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(CameraRoll.photo)) {
            shot.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the capture activity the screen started with RESULT_OK and an empty intent; the
        // screen then finds the photo through CameraRoll.
        shadowOf(clock).receiveResult(shadowOf(clock).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent());
        // The image frame becomes visible once the upload has finished.
        await("the photo uploaded", () -> page.findViewById(R.id.fl_img).getVisibility() == View.VISIBLE);

        ((android.widget.EditText) page.findViewById(R.id.et_mark)).setText("走访企业");
        tap(page.findViewById(R.id.layout_sign));
        settle();
        // The stored sign-in must carry the remark, u2 as its first receiver and an attachment url
        // ending in .jpg.
        com.google.gson.JsonObject sign = find("kq_signs", s -> s.get("user_id").getAsString().equals("u1"));
        assertNotNull(sign);
        assertEquals("走访企业", sign.get("note").getAsString());
        assertEquals("u2", sign.getAsJsonArray("recvs").get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(sign.getAsJsonArray("attachs").get(0).getAsJsonObject().get("url").getAsString().endsWith(".jpg"));
        // 李四 is told; the screen shows the success page
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("url").getAsString().endsWith(sign.get("id").getAsString())));
        assertTrue(page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDClockSuccessFragment.class).isShown());

        // closed the success page, the next sign-in for 李四 has no photo yet
        View success = page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDClockSuccessFragment.class);
        assertTrue(success.findViewById(R.id.iv_close).isShown());
        tap(success.findViewById(R.id.iv_close));
        // After the success page is closed, the earlier photo must be gone. Picking u2 again and
        // signing is therefore refused, and kq_signs keeps its single entry.
        pause();
        tap(page.findViewById(R.id.layout_sign_user));
        pickContacts(clock, "u2");
        tap(page.findViewById(R.id.layout_sign));
        settle();
        assertEquals("请先上传现场照片", toast());
        assertEquals(1, office("kq_signs").size());
    }

    @Test
    public void aFieldSignInNeedsAPersonToTellAndAPhoto() throws Exception {
        QDClockActivity clock = fieldSignIn();
        View page = page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDSignFragment.class);
        // With no receiver the first tap is refused; with a receiver but no photo the second is
        // refused, and neither tap stores a sign-in.
        tap(page.findViewById(R.id.layout_sign));
        assertEquals("请先选择知会人", toast());

        tap(page.findViewById(R.id.layout_sign_user));
        pickContacts(clock, "u2");
        tap(page.findViewById(R.id.layout_sign));
        assertEquals("请先上传现场照片", toast());
        assertNull(find("kq_signs", s -> true));
    }

    @Test
    public void theSummaryOpensAFieldSignInSentToMeOnTheMap() throws Exception {
        // Seconds rather than milliseconds, matching create_time in the seeded sign-in of type 3
        // that u2 sent to u1.
        long now = System.currentTimeMillis() / 1000;
        office("kq_signs").add(com.google.gson.JsonParser.parseString("{\"id\": \"s1\", \"user_id\": \"u2\", \"create_time\": " + now + ","
                + " \"creator\": {\"id\": \"u2\", \"name\": \"李四\", \"avatar\": \"\"}, \"type\": \"3\", \"note\": \"走访企业\","
                + " \"area\": \"示例路1号\", \"latitude\": 39.91, \"longitude\": 116.40, \"attachs\": [{\"url\": \"/files/p.jpg\"}],"
                + " \"recvs\": [{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\"}]}"));
        deviceAt(39.9090, 116.3980);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        tap(clock.findViewById(R.id.tv_statistics));
        settle();
        // Tab 1 of the statistics page, whose list must show u2 as the only sender.
        tab(page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDStatisticsFragment.class), 1);
        android.widget.ListView senders = page(clock.getSupportFragmentManager(), com.qd.teamwork.fragment.QDSummaryFragment.class).findViewById(R.id.lv_list);
        assertEquals(1, senders.getAdapter().getCount());
        assertEquals("李四", text(senders.getAdapter().getView(0, null, senders), R.id.tv_name));

        tapItem(senders, 0);
        // The sender row opens that sender's sign-ins, and a sign-in row opens its detail, which
        // shows the address and the remark.
        com.qd.teamwork.activity.QDSignDetailActivity signs = follow(clock);
        android.widget.ListView records = signs.findViewById(R.id.lv_list);
        assertEquals("示例路1号", text(records.getAdapter().getView(0, null, records), R.id.tv_location));
        tapItem(records, 0);
        com.qd.teamwork.activity.QDSignSingleDetailActivity detail = follow(signs);
        settle();
        assertEquals("示例路1号", text(detail, R.id.tv_address));
        assertEquals("走访企业", text(detail, R.id.tv_tip));
    }

    /** One of 张三's records of this month in the first attendance group, at hh:mm of the day. */
    private void record(int day, int type, int status, int hour, int minute) {
        // Starts from now and replaces only the day, hour and minute, so the seconds stay those of
        // the current time. kq_dt is that day as yyyyMMdd and kq_time is its epoch seconds. Each
        // id is r plus the current count, giving r0, r1 and so on.
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.set(java.util.Calendar.DAY_OF_MONTH, day);
        at.set(java.util.Calendar.HOUR_OF_DAY, hour);
        at.set(java.util.Calendar.MINUTE, minute);
        office("kq_records").add(com.google.gson.JsonParser.parseString("{\"id\": \"r" + office("kq_records").size() + "\", \"user_id\": \"u1\", \"group_id\": \"g1\","
                + " \"kq_dt\": \"" + new java.text.SimpleDateFormat("yyyyMMdd").format(at.getTime()) + "\", \"kq_type\": " + type + ", \"kq_status\": " + status + ","
                + " \"kq_time\": " + at.getTimeInMillis() / 1000 + "}"));
    }

    @Test
    public void theMonthsRecordsOpenByDayAsNormalLateAndEarly() throws Exception {
        // Day 1: type 1 at 08:50 and type 2 at 18:05, both with status 0. Day 2: type 1 at 09:20
        // with status 1, and type 2 at 17:30 with status 2.
        record(1, 1, 0, 8, 50);
        record(1, 2, 0, 18, 5);
        record(2, 1, 1, 9, 20);
        record(2, 2, 2, 17, 30);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        tap(clock.findViewById(R.id.tv_statistics));
        settle();
        View month = page(clock.getSupportFragmentManager(), QDSelfRecordFragment.class);
        android.view.ViewGroup groups = month.findViewById(R.id.layout_total_container);
        assertEquals("机关考勤组", text(groups.getChildAt(0), R.id.tv_title));
        tap(groups.getChildAt(0));
        com.qd.teamwork.activity.QDSelfRecordActivity days = follow(clock);
        String prefix = new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date());
        // Indexed by each fragment's recordType argument: 0 expects day 1 with both times, 1
        // expects day 2's clock-in, and 2 expects day 2's clock-out.
        String[] expected = {prefix + "01 上班 08:50 下班 18:05", prefix + "02 上班 09:20", prefix + "02 下班 17:30"};
        for (Fragment f : days.getSupportFragmentManager().getFragments()) {
            android.widget.ListView list = f.getView().findViewById(R.id.lv_list);
            // the title row, then the one day
            assertEquals(2, list.getAdapter().getCount());
            View row = list.getAdapter().getView(1, null, list);
            assertEquals(expected[f.getArguments().getInt("recordType")], text(row, R.id.tv_title) + " " + text(row, R.id.tv_info));
        }
        // Exactly three day-list fragments must exist, one per index of expected.
        assertEquals(3, days.getSupportFragmentManager().getFragments().size());
    }

    /** The first wheel under root: the year's, in a time picker. */
    private static com.contrarywind.view.WheelView firstWheel(View root) {
        // Returns root itself if it is a wheel, otherwise the first wheel found among its children
        // in order, searched depth-first; returns null when there is none.
        if (root instanceof com.contrarywind.view.WheelView) {
            return (com.contrarywind.view.WheelView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            com.contrarywind.view.WheelView wheel = firstWheel(((android.view.ViewGroup) root).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    @Test
    public void aMonthThatCannotBeLoadedShowsTheErrorAndNotTheLastMonthsRecords() throws Exception {
        record(1, 1, 0, 8, 50);
        record(1, 2, 0, 18, 5);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        tap(clock.findViewById(R.id.tv_statistics));
        settle();
        View month = page(clock.getSupportFragmentManager(), QDSelfRecordFragment.class);
        assertEquals(String.format(clock.getString(R.string.record_info), 1, 0), text(month, R.id.tv_info));

        // the same month of last year is picked while the server can't be reached
        server.stop();
        tap(month.findViewById(R.id.tv_time));
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        com.contrarywind.view.WheelView year = firstWheel(picker);
        // One position back on the year wheel before the confirm button is tapped.
        year.setCurrentItem(year.getCurrentItem() - 1);
        tap(withText(picker, clock.getString(R.string.str_sure)));
        settle();
        java.util.Calendar lastYear = java.util.Calendar.getInstance();
        lastYear.add(java.util.Calendar.YEAR, -1);
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(lastYear.getTime()), text(month, R.id.tv_time));
        // Once the load fails, the counts must read 0 and 0 and the group rows must be removed.
        // The current month's record must not linger, and a toast must report the failure.
        assertEquals(String.format(clock.getString(R.string.record_info), 0, 0), text(month, R.id.tv_info));
        assertEquals(0, ((android.view.ViewGroup) month.findViewById(R.id.layout_total_container)).getChildCount());
        assertNotNull(toast());
    }
}
