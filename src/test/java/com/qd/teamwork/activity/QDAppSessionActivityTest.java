/*
 * Checks the app-message screens once the sessions for the leave app and one subscription account
 * exist in the session database. Each session is then opened and the web pages it asks for are
 * fetched over HTTP. Opening the leave app's chat clears its session point. The account's second
 * article and first menu item are opened the same way, and assertPage checks each resulting intent
 * and the served HTML.
 */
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        // The order of the two rows is not fixed, so the leave row's index is found by name and
        // the account takes the other index.
        int leave = "请假审批".equals(rowText(sessions, 0, R.id.tv_name)) ? 0 : 1;
        assertEquals("机关党建", rowText(sessions, 1 - leave, R.id.tv_name));

        QDAppChatActivity chat = tapRow(apps, sessions, leave);
        ListView notices = chat.findViewById(R.id.lv_list);
        assertEquals(1, notices.getAdapter().getCount());
        View row = notices.getAdapter().getView(0, null, notices);
        assertEquals("李四的请假申请", ((TextView) ((LinearLayout) row.findViewById(R.id.ll_container)).getChildAt(0)).getText().toString());
        // Opening the app chat sets the leave session's point to 0.
        assertEquals(0, QDSessionDao.getInstance().getSessionById("leave").getPoint());

        row.performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(QDWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").endsWith("/files/leave/detail.html"));
        assertPage(page, "李四的请假申请");

        // the account's article and its menu's page, as the chat stand-in serves them; the list
        // lets one tap through per half second
        Thread.sleep(600);
        QDAccChatActivity account = tapRow(apps, sessions, 1 - leave);
        ListView articles = account.findViewById(R.id.lv_list);
        // The account has two articles; the second one is checked.
        await("the account's articles", () -> articles.getAdapter().getCount() == 2);
        View article = articles.getAdapter().getView(1, null, articles);
        assertEquals("支部活动通知", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        ((LinearLayout) article.findViewById(R.id.ll_acc_container)).getChildAt(0).performClick();
        assertPage(shadowOf(account).getNextStartedActivity(), "支部活动通知");
        LinearLayout menu = account.findViewById(R.id.ll_menu);
        // The menu loads separately; it has two items, and the first leads to its page.
        await("the account's menu", () -> menu.getChildCount() == 2);
        menu.getChildAt(0).performClick();
        assertPage(shadowOf(account).getNextStartedActivity(), "学习园地");
    }

    /** The web screen asked for loads a page of this title from the chat stand-in. */
    private static void assertPage(Intent web, String title) throws Exception {
        assertEquals(QDWebActivity.class.getName(), web.getComponent().getClassName());
        // A real HTTP GET to the URL in the intent, so the page server must be reachable from the
        // test.
        HttpURLConnection http = (HttpURLConnection) new URL(web.getStringExtra("webUrl")).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue(http.getContentType().startsWith("text/html"));
        String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The HTML is passed as the failure message so a miss shows the page received.
        assertTrue(html, html.contains("<h1>" + title + "</h1>"));
    }
}
