package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * App messages: the notices of the server's apps, listed by app, read, and opened as the app's page.
 */
@RunWith(RobolectricTestRunner.class)
public class QDAppSessionActivityTest extends ChatScreenTestBase {

    @Test
    public void anAppNoticeIsListedReadAndOpened() throws Exception {
        // the leave app's notice and the account 机关党建's articles
        await("the apps' sessions", () -> QDSessionDao.getInstance().getSessionById("leave") != null
                && QDSessionDao.getInstance().getSessionById("acc1") != null);
        QDAppSessionActivity apps = Robolectric.buildActivity(QDAppSessionActivity.class).setup().get();
        ListView sessions = apps.findViewById(R.id.lv_list);
        assertEquals(2, sessions.getAdapter().getCount());
        int leave = "请假审批".equals(rowText(sessions, 0, R.id.tv_name)) ? 0 : 1;
        assertEquals("机关党建", rowText(sessions, 1 - leave, R.id.tv_name));

        QDAppChatActivity chat = tapRow(apps, sessions, leave);
        ListView notices = chat.findViewById(R.id.lv_list);
        assertEquals(1, notices.getAdapter().getCount());
        View row = notices.getAdapter().getView(0, null, notices);
        assertEquals("李四的请假申请", ((TextView) ((LinearLayout) row.findViewById(R.id.ll_container)).getChildAt(0)).getText().toString());
        assertEquals(0, QDSessionDao.getInstance().getSessionById("leave").getPoint());

        row.performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(QDWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").endsWith("/files/leave/detail.html"));
    }
}
