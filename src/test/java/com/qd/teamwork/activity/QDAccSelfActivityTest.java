/*
 * Walks through the subscription-account screens built with Robolectric, using await() conditions
 * to wait for lists that fill asynchronously before each assertion. The path runs from the
 * followed accounts to the full list, then follows a second account in its detail screen. From
 * there it opens that account's articles and the web page of one article. The followed list is
 * then rebuilt to confirm the follow now counts two accounts.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eldanix.base.model.QDAccModel;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Subscription accounts: mine, all of them, one account's detail and its articles, against the
 * chat stand-in's accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class QDAccSelfActivityTest extends ChatScreenTestBase {

    /**
     * Reads the name from the adapter's item, cast to QDAccModel, rather than from a row view.
     */
    private static String accountName(ListView list, int row) {
        return ((QDAccModel) list.getAdapter().getItem(row)).getName();
    }

    @Test
    public void followsAnAccountAndReadsItsArticle() throws Exception {
        QDAccSelfActivity mine = Robolectric.buildActivity(QDAccSelfActivity.class).setup().get();
        ListView followed = mine.findViewById(R.id.lv_as_list);
        // At the start exactly one account is followed.
        await("my accounts", () -> followed.getAdapter().getCount() == 1);
        assertEquals("机关党建", accountName(followed, 0));

        mine.findViewById(R.id.iv_title_right).performClick();
        QDAccListActivity all = (QDAccListActivity) startNext(mine);
        ListView accounts = all.findViewById(R.id.lv_as_list);
        await("all accounts", () -> accounts.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, accounts.getAdapter().getView(0, null, accounts).findViewById(R.id.tv_tag).getVisibility());
        // Row 1 is the account not yet followed, so its detail starts with the follow text.
        QDAccDetailActivity detail = tapRow(all, accounts, 1);
        Button follow = detail.findViewById(R.id.btn_follow);
        await("the account", () -> follow.getVisibility() == View.VISIBLE);
        assertEquals("后勤服务", rowText(detail, R.id.tv_name));
        assertEquals(detail.getString(R.string.acc_follow), follow.getText().toString());
        follow.performClick();
        // The button switches to the cancel-follow text once the follow succeeds.
        await("followed", () -> detail.getString(R.string.acc_cancel_follow).contentEquals(follow.getText()));

        detail.findViewById(R.id.btn_enter).performClick();
        QDAccChatActivity articles = (QDAccChatActivity) startNext(detail);
        ListView list = articles.findViewById(R.id.lv_list);
        await("the articles", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("食堂菜单", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        ((LinearLayout) row.findViewById(R.id.ll_acc_container)).getChildAt(0).performClick();
        Intent page = shadowOf(articles).getNextStartedActivity();
        assertEquals(QDWebActivity.class.getName(), page.getComponent().getClassName());
        // The article's URL ends with its page path under /files/.
        assertTrue(page.getStringExtra("webUrl").endsWith("/files/art3/index.html"));

        // A fresh screen reloads the followed accounts and now counts two.
        QDAccSelfActivity again = Robolectric.buildActivity(QDAccSelfActivity.class).setup().get();
        ListView now = again.findViewById(R.id.lv_as_list);
        await("my accounts again", () -> now.getAdapter().getCount() == 2);
    }

    /**
     * Returns the text of the TextView with this id in the activity.
     */
    private static String rowText(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
