package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * outside it the clock stays shut; the month's statistics; a field sign-in on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockTest extends OfficeTestBase {

    /** The device is at this place (the attendance group's centre is 39.9087, 116.3975). */
    private void deviceAt(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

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
        deviceAt(39.9090, 116.3980);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        View page = page(clock.getSupportFragmentManager(), QDClockFragment.class);
        assertEquals("机关考勤组", text(page, R.id.tv_group));
        assertEquals(clock.getString(R.string.clock_in), text(page, R.id.tv_clock));

        tap(page.findViewById(R.id.layout_sign));
        settle();
        assertNotNull(find("kq_records", r -> r.get("user_id").getAsString().equals("u1") && r.get("group_id").getAsString().equals("g1")));
        assertEquals(clock.getString(R.string.clock_out), text(page, R.id.tv_clock));

        // the month's statistics count the day
        tap(clock.findViewById(R.id.tv_statistics));
        settle();
        View month = page(clock.getSupportFragmentManager(), QDSelfRecordFragment.class);
        assertEquals(String.format(clock.getString(R.string.record_info), 1, 0), text(month, R.id.tv_info));
    }

    @Test
    public void outsideTheAreaTheClockStaysShut() throws Exception {
        deviceAt(39.9500, 116.3975);
        QDClockActivity clock = start(QDClockActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://clock")));
        settle();
        View page = page(clock.getSupportFragmentManager(), QDClockFragment.class);
        assertEquals(clock.getString(R.string.distance_too_far), text(page, R.id.tv_location));
        tap(page.findViewById(R.id.layout_sign));
        settle();
        assertNull(find("kq_records", r -> true));
    }

    @Test
    public void aFieldSignInSentToMeOpensOnTheMap() throws Exception {
        office("kq_signs").add(com.google.gson.JsonParser.parseString("{\"id\": \"s1\", \"user_id\": \"u2\", \"create_time\": 1767232800,"
                + " \"creator\": {\"id\": \"u2\", \"name\": \"李四\", \"avatar\": \"\"}, \"type\": \"3\", \"note\": \"走访企业\","
                + " \"area\": \"示例路1号\", \"latitude\": 39.91, \"longitude\": 116.40, \"attachs\": [{\"url\": \"/files/p.jpg\"}],"
                + " \"recvs\": [{\"id\": \"u1\", \"name\": \"张三\", \"avatar\": \"\"}]}"));
        com.qd.teamwork.activity.QDSignSingleDetailActivity detail = start(com.qd.teamwork.activity.QDSignSingleDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://sign_detail?id=s1")));
        settle();
        assertEquals("示例路1号", text(detail, R.id.tv_address));
        assertEquals("走访企业", text(detail, R.id.tv_tip));
    }
}
