/*
 * Checks the app lists of the main screen: an app on the last tab opens its screen, and the work
 * tab's setting opens an arrange screen whose save writes the user's own app list to the server.
 * The row helper finds a list entry by its label, and the second test reads the stored
 * custom_showcases entry back by user id.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.qd.teamwork.activity.QDAppListActivity;
import com.qd.teamwork.activity.QDCloudActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.fragment.QDSelfAppFragment;
import com.qd.teamwork.fragment.QDWorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My apps by organisation (the main screen's last tab), and arranging the portal's own apps.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppsTest extends OfficeTestBase {

    /** The last row of the list showing this name. */
    private static View row(RecyclerView list, String name) {
        // RecyclerView binds holders only for positions on screen, so each position is scrolled to
        // and laid out before its holder is looked up; a null holder is skipped, and when several
        // rows match, the last one wins.
        View found = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView label = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                found = holder.itemView;
            }
        }
        assertNotNull("no row " + name, found);
        return found;
    }

    @Test
    public void myAppsTabOpensAnApp() throws Exception {
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab3));
        settle();
        View tab = tabView(main, QDSelfAppFragment.class);
        assertEquals("示例单位", text(tab, R.id.tv_title_back));
        RecyclerView apps = tab.findViewById(R.id.recycler_view);
        tap(row(apps, "云盘"));
        // The fragment starts the app screen through its host, so the intent is taken from the
        // main activity.
        QDCloudActivity cloud = follow(main);
        assertEquals(QDCloudActivity.class, cloud.getClass());
    }

    @Test
    public void addsAnAppToThePortalsOwnApps() throws Exception {
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab1));
        settle();
        View work = tabView(main, QDWorkFragment.class);
        // the second showcase is the user's own: its title row offers the setting
        tap(withText(work, main.getString(R.string.str_setting)));
        QDAppListActivity arrange = follow(main);
        settle();
        // The operation icon on the 云盘 row adds that app, and the title's right item then saves
        // the arrangement.
        tap(row(arrange.findViewById(R.id.recycler_view), "云盘").findViewById(R.id.iv_operation));
        tap(arrange.findViewById(R.id.tv_title_right));
        settle();

        JsonObject custom = find("custom_showcases", c -> c.get("user_id").getAsString().equals("u1"));
        assertNotNull(custom);
        // The saved list keeps the apps already there and puts cloud at the end.
        assertEquals("[\"schedule\",\"task\",\"cloud\"]", custom.getAsJsonArray("apps").toString());
    }
}
