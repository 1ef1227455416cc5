package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDScheduleActivity;
import com.qd.teamwork.fragment.QDWorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The work tab of the chat module's main screen: the portal's showcases from the stand-in, and an
 * app entry opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkPortalTest extends OfficeTestBase {

    @Test
    public void workTabShowsThePortalAndOpensAnApp() throws Exception {
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab1));
        settle();

        View work = tabView(main, QDWorkFragment.class);
        assertEquals("示例单位工作台", text(work, R.id.tv_title_back));
        GridView apps = firstGrid(work.findViewById(R.id.ll_container));
        assertNotNull(apps);
        // the first showcase shows one row of its six apps until it is opened
        assertEquals(4, apps.getAdapter().getCount());
        assertEquals("日程", text(apps.getAdapter().getView(0, null, apps), R.id.tv_name));

        tapItem(apps, 0);
        QDScheduleActivity schedule = follow(main);
        assertTrue(schedule.findViewById(R.id.calender_view) != null);
        // the visit is logged
        assertNotNull(find("app_visits", v -> v.get("app_name").getAsString().equals("日程")));
    }

    private static GridView firstGrid(LinearLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout box = (LinearLayout) child;
                for (int j = 0; j < box.getChildCount(); j++) {
                    if (box.getChildAt(j) instanceof GridView) {
                        return (GridView) box.getChildAt(j);
                    }
                }
            }
        }
        return null;
    }
}
