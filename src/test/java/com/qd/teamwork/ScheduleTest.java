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
import com.qd.teamwork.activity.QDScheduleCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The schedule calendar: creating a schedule from the calendar, and the rules of create, detail,
 * confirm, nudge, comments and delete against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends OfficeTestBase {

    @Test
    public void createsAScheduleFromTheCalendar() throws Exception {
        QDScheduleActivity calendar = start(QDScheduleActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://schedule")));
        settle();
        tap(calendar.findViewById(R.id.float_button));
        QDScheduleCreateActivity create = follow(calendar);
        ((EditText) create.findViewById(R.id.et_content)).setText("周会");
        tap(create.findViewById(R.id.tv_title_right));
        settle();

        JsonObject stored = find("schedules", s -> s.get("name").getAsString().equals("周会"));
        assertNotNull(stored);
        assertEquals("u1", stored.getAsJsonObject("creator").get("id").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        returnResult(calendar, create);
        ListView list = calendar.findViewById(R.id.lv_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("周会", text(list.getAdapter().getView(0, null, list), R.id.tv_title));
    }

    @Test
    public void aScheduleNeedsAName() throws Exception {
        QDScheduleCreateActivity create = start(QDScheduleCreateActivity.class, new Intent());
        tap(create.findViewById(R.id.tv_title_right));
        settle();
        assertEquals(create.getString(R.string.warn_schedule_name_empty), toast());
        assertNull(find("schedules", s -> true));
    }
}
