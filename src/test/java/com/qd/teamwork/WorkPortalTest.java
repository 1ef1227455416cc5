/*
 * Opens the main screen, switches to its work tab and searches the work fragment's view tree for
 * the views the portal builds. One test checks the first showcase's app grid, then taps its first
 * app to open the schedule screen and records the visit in app_visits. The other test seeds an
 * open task and polls until the notice and both counts have loaded. The two private helpers differ
 * in reach: statistics() searches the whole tree, while firstGrid() looks only two levels down.
 */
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

        // tabView gives the root view of the fragment shown for this tab.
        View work = tabView(main, QDWorkFragment.class);
        assertEquals("示例单位工作台", text(work, R.id.tv_title_back));
        // The first grid under ll_container belongs to the first showcase.
        GridView apps = firstGrid(work.findViewById(R.id.ll_container));
        assertNotNull(apps);
        // the first showcase shows one row of its six apps until it is opened
        assertEquals(4, apps.getAdapter().getCount());
        // The schedule app is first, which is why tapping item 0 opens the schedule screen.
        assertEquals("日程", text(apps.getAdapter().getView(0, null, apps), R.id.tv_name));

        tapItem(apps, 0);
        QDScheduleActivity schedule = follow(main);
        assertTrue(schedule.findViewById(R.id.calender_view) != null);
        // the visit is logged
        assertNotNull(find("app_visits", v -> v.get("app_name").getAsString().equals("日程")));
    }

    @Test
    public void workTabShowsTheNoticesAndMyCounts() throws Exception {
        // a task of 李四's for 张三, still to do
        office("tasks").add(com.google.gson.JsonParser.parseString("{\"id\": \"t1\", \"name\": \"报送材料\", \"status\": 0,"
                + " \"creator\": {\"id\": \"u2\"}, \"assign\": [{\"id\": \"u1\", \"status\": 0}], \"cc\": []}"));
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab1));
        View work = tabView(main, QDWorkFragment.class);
        GridView counts = null;
        // The notice and counts load separately, so the loop settles up to 50 times until all
        // three conditions hold. The statistics grid is searched again each round because it may
        // not exist yet, and the loop waits for the task count in row 1 to read 1.
        for (int i = 0; i < 50 && (counts == null || withText(work, "关于开展年度考核工作的通知") == null
                || !"1".equals(text(counts.getAdapter().getView(1, null, counts), R.id.tv_count))); i++) {
            settle();
            counts = statistics(work);
        }
        assertNotNull("the notice marquee", withText(work, "关于开展年度考核工作的通知"));
        // my open to-do items and my tasks, counted by the stand-in
        assertEquals("待办", text(counts.getAdapter().getView(0, null, counts), R.id.tv_name));
        // Row 0 is 待办 and row 1 the task count; both are expected to be 1.
        assertEquals("1", text(counts.getAdapter().getView(0, null, counts), R.id.tv_count));
        assertEquals("1", text(counts.getAdapter().getView(1, null, counts), R.id.tv_count));
    }

    /**
     * Depth-first search, in child order, for the grid whose adapter is a QDAppStatisticsAdapter;
     * returns null when none is attached yet.
     */
    private static GridView statistics(View root) {
        if (root instanceof GridView && ((GridView) root).getAdapter() instanceof com.qd.teamwork.adapter.QDAppStatisticsAdapter) {
            return (GridView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                GridView found = statistics(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks only LinearLayout children of the container and their direct children, returning the
     * first GridView found or null.
     */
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
