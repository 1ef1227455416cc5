package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourites: a message kept from a chat, listed from the Me tab, opened and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class QDCollectionActivityTest extends ChatScreenTestBase {

    @Test
    public void aKeptMessageIsListedOpenedAndDeleted() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        ListView messages = chat.findViewById(R.id.lv_list);
        tapMenu(messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_content), chat.getString(R.string.str_collection));
        await("kept", () -> chat.getString(R.string.collect_success).equals(ShadowToast.getTextOfLatestToast()));

        QDMainActivity main = mainScreen();
        main.findViewById(R.id.tab4).performClick();
        idle();
        main.findViewById(R.id.view_collect).performClick();
        QDCollectionActivity kept = (QDCollectionActivity) startNext(main);
        ListView list = kept.findViewById(R.id.lv_list);
        await("the favourites", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("明天开会", ((TextView) ((android.view.ViewGroup) row.findViewById(R.id.fl_container_layout)).getChildAt(0)).getText().toString());
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        QDCollectionDetailActivity detail = tapRow(kept, list, 0);
        assertEquals("明天开会", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        tapText(org.robolectric.Shadows.shadowOf(kept.getApplication()).getLatestPopupWindow().getContentView(), kept.getString(R.string.str_del));
        await("deleted", () -> list.getAdapter().getCount() == 0);
        QDCollectionActivity again = (QDCollectionActivity) org.robolectric.Robolectric.buildActivity(QDCollectionActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_stub).getVisibility());
    }
}
