/*
 * Exercises the to-do tab of QDMainActivity against the office data that OfficeTestBase serves,
 * using its helpers such as start, settle, tap, find and toast. openInbox switches to the tab and
 * returns the list inside QDAppFragment. Each test checks the list adapter and also the server
 * records through find("inbox", ...). For example, completing an item sets its status to 1, and
 * deleting it removes the record.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.qd.teamwork.activity.QDAppDealActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDScheduleActivity;
import com.qd.teamwork.activity.QDSearchInboxActivity;
import com.qd.teamwork.fragment.QDAppFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The to-do tab: 张三's open items from the stand-in, opening one, completing it; deleting,
 * searching and the dealt list; a new item announced on the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends OfficeTestBase {

    private ListView openInbox(QDMainActivity main) throws Exception {
        tap(main.findViewById(R.id.tab2));
        settle();
        // tabView gives the root view of the tab's QDAppFragment, which holds the inbox list.
        return tabView(main, QDAppFragment.class).findViewById(R.id.lv_list);
    }

    @Test
    public void toDoTabOpensAndCompletesAnItem() throws Exception {
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        ListView list = openInbox(main);
        // u1 starts with exactly one open item.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("公文", text(row, R.id.tv_name));

        tapItem(list, 0);
        QDScheduleActivity opened = follow(main);
        assertEquals(QDScheduleActivity.class, opened.getClass());

        // The detached row from getView is still wired to the adapter, so tapping its complete
        // button completes item 0.
        tap(row.findViewById(R.id.tv_complete));
        settle();
        assertEquals(0, list.getAdapter().getCount());
        // Completing item i1 leaves it on the server with status 1 instead of deleting it; the
        // list drops it because it is no longer open.
        assertEquals(1, find("inbox", i -> i.get("id").getAsString().equals("i1")).get("status").getAsInt());
        assertEquals(main.getString(R.string.deal_had_completed), toast());
    }

    @Test
    public void deletingSearchingAndTheDealtList() throws Exception {
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        ListView list = openInbox(main);
        // The long click is sent straight to the listener with a null view and position 0. sure()
        // then confirms the dialog it opens.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        sure();
        settle();
        assertEquals(0, list.getAdapter().getCount());
        assertNull(find("inbox", i -> i.get("id").getAsString().equals("i1")));

        // the dealt items
        QDAppDealActivity dealt = start(QDAppDealActivity.class, new Intent());
        settle();
        ListView dealtList = dealt.findViewById(R.id.lv_list);
        assertEquals(1, dealtList.getAdapter().getCount());
        assertEquals("请假", text(dealtList.getAdapter().getView(0, null, dealtList), R.id.tv_name));

        // searching the dealt items by a word of their text
        QDSearchInboxActivity search = start(QDSearchInboxActivity.class, new Intent().putExtra("index", 1));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("事假");
        // Sending IME_ACTION_SEARCH starts the search as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView found = search.findViewById(R.id.lv_list);
        assertEquals(1, found.getAdapter().getCount());
        input.setText("出差");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The count drops to 0 because no dealt item's text contains the second word.
        assertEquals(0, found.getAdapter().getCount());
    }

    @Test
    public void aNewItemIsAnnouncedOnTheToDoTab() throws Exception {
        QDMainActivity main = start(QDMainActivity.class, new Intent());
        ListView list = openInbox(main);
        View prompt = tabView(main, com.qd.teamwork.fragment.QDAppFragment.class).findViewById(R.id.tv_new_deal);
        // The peer logs in as another user and is closed by try-with-resources once the task is
        // posted.
        try (Peer lisi = new Peer().login("13800000002")) {
            // 李四 gives 张三 a task
            lisi.post("api/task/create.html", "name=" + java.net.URLEncoder.encode("报送材料", "UTF-8") + "&end_time=1893456000&assign="
                    + java.net.URLEncoder.encode("[{\"id\": \"u1\", \"name\": \"张三\"}]", "UTF-8"));
        }
        // The new item arrives asynchronously. This loops up to 50 settles and stops as soon as
        // the prompt shows, and the assertion below reports a timeout.
        for (int i = 0; i < 50 && prompt.getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.VISIBLE, prompt.getVisibility());
        pause();
        tap(prompt);
        settle();
        // Tapping the prompt reloads the list: the original item plus the new task makes 2.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("任务", text(list.getAdapter().getView(1, null, list), R.id.tv_name));
    }
}
