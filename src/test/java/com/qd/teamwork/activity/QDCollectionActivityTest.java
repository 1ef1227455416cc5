/*
 * Tests favourites from start to finish. A message reaches the chat with u2, is kept through its
 * bubble's menu, and is then listed from the main screen's fourth tab. From there the tests open
 * it (text detail, location info, or a music player after a fetch), delete it, or send it back
 * into the chat from the chat's functions panel. keepAndOpenFavourites is the shared path. It
 * waits for the collect_success toast and then for exactly one favourite row, so each test keeps
 * exactly one message. Results of screens started for a result are handed back by passing the same
 * request intent to receiveResult.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.qd.teamwork.activity.QDFilesActivity;

/**
 * Favourites: a message kept from a chat, listed from the Me tab, opened and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class QDCollectionActivityTest extends ChatScreenTestBase {

    @Test
    public void aKeptMessageIsListedOpenedAndDeleted() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        ListView messages = chat.findViewById(R.id.lv_list);
        // Row 0 is the message already in the chat; the assertions below expect its text and the
        // sender's name.
        QDCollectionActivity kept = keepAndOpenFavourites(chat, messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_content));
        ListView list = kept.findViewById(R.id.lv_list);
        View row = list.getAdapter().getView(0, null, list);
        // In a favourite row, the kept text view is the first child of fl_container_layout.
        assertEquals("明天开会", ((TextView) ((android.view.ViewGroup) row.findViewById(R.id.fl_container_layout)).getChildAt(0)).getText().toString());
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        QDCollectionDetailActivity detail = tapRow(kept, list, 0);
        assertEquals("明天开会", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        // The long-click listener is called directly with the row built above. The delete entry is
        // then tapped in the latest popup window's content.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        tapText(org.robolectric.Shadows.shadowOf(kept.getApplication()).getLatestPopupWindow().getContentView(), kept.getString(R.string.str_del));
        await("deleted", () -> list.getAdapter().getCount() == 0);
        // A newly built favourites screen reloads from storage, so its visible empty view shows
        // that the delete was saved and not only dropped from the adapter.
        QDCollectionActivity again = (QDCollectionActivity) org.robolectric.Robolectric.buildActivity(QDCollectionActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_stub).getVisibility());
    }

    @Test
    public void aKeptLocationOpensItsPlaceAndIsSentFromAChatsFunctions() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        // A location payload from u2; it lands as row 1 after the existing row 0, which is why the
        // count awaited is 2.
        JsonObject place = new JsonObject();
        place.addProperty("title", "市政协");
        place.addProperty("addr", "人民路1号");
        place.addProperty("latitude", "31.3");
        place.addProperty("longitude", "120.6");
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "location");
        msg.addProperty("subject", "[位置]");
        msg.add("content", place);
        lisiSends("u1", "张三", msg);
        ListView messages = chat.findViewById(R.id.lv_list);
        await("the location", () -> messages.getAdapter().getCount() == 2);
        // kept, then opened from the Me tab's favourites: the place
        QDCollectionActivity kept = keepAndOpenFavourites(chat, ((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0));
        ListView list = kept.findViewById(R.id.lv_list);
        QDGaodeInfoActivity info = tapRow(kept, list, 0);
        assertEquals("人民路1号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());

        // picked in the chat's functions: sent to 李四
        Intent pick = tapFunction(chat, "收藏");
        QDCollectionActivity fromChat = (QDCollectionActivity) Robolectric.buildActivity(QDCollectionActivity.class, pick).setup().get();
        ListView choices = fromChat.findViewById(R.id.lv_list);
        await("the favourites", () -> choices.getAdapter().getCount() == 1);
        choices.performItemClick(null, 0, 0);
        // Picking a favourite sets the screen's result. Handing it to the chat makes it send the
        // location, which lisi receives, and row 2 shows the place's title.
        shadowOf(chat).receiveResult(pick, shadowOf(fromChat).getResultCode(), shadowOf(fromChat).getResultIntent());
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("location", got.get("type").getAsString());
        assertEquals("市政协", bubbleText(messages, 2, R.id.tv_title));
    }

    @Test
    public void aKeptFileIsFetchedAndOpensInItsPlayer() throws Exception {
        // The file is written into external storage first so the phone-storage tab can list it.
        java.io.File song = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "会歌.mp3");
        java.nio.file.Files.write(song.toPath(), "旋律".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        QDPersonChatActivity chat = chatWithLisi();
        Intent pick = tapFunction(chat, "文件");
        QDFilesActivity files = (QDFilesActivity) Robolectric.buildActivity(QDFilesActivity.class, pick).setup().get();
        files.findViewById(R.id.tv_select).performClick();
        files.findViewById(R.id.tv_phone_storage).performClick();
        idle();
        // The phone-storage list sits inside a fragment looked up by its class-name tag.
        ListView phone = files.getSupportFragmentManager().findFragmentByTag(com.qd.teamwork.fragment.QDFilePhoneFragment.class.getName())
                .getView().findViewById(R.id.lv_list);
        int row = 0;
        // Rows hold File objects and are compared to the written file with equals; the scan has no
        // bound.
        while (!song.equals(phone.getAdapter().getItem(row))) {
            row++;
        }
        phone.performItemClick(null, row, row);
        confirm();
        // The picked file goes back to the chat, which sends it; the sent file becomes row 1.
        shadowOf(chat).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        lisiGets();
        ListView messages = chat.findViewById(R.id.lv_list);
        QDCollectionActivity kept = keepAndOpenFavourites(chat, ((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0));
        ListView list = kept.findViewById(R.id.lv_list);
        // Tapping the kept file fetches it before the player starts. The wait therefore only peeks
        // at the next intent, and the following line takes it.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await("fetched and opened", () -> {
            Intent next = shadowOf(kept).peekNextStartedActivity();
            return next != null && QDPlayMusicActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent play = shadowOf(kept).getNextStartedActivity();
        String fetched = play.getStringExtra("filePath");
        // The player gets a fetched copy whose bytes and name must match the file written at the
        // start.
        assertEquals("旋律", new String(java.nio.file.Files.readAllBytes(new java.io.File(fetched).toPath()), java.nio.charset.StandardCharsets.UTF_8));
        assertEquals("会歌.mp3", new java.io.File(fetched).getName());
    }

    /**
     * The only checks here are keepAndOpenFavourites' own waits (the success toast and one listed
     * row) for a file message that carries a fileid.
     */
    @Test
    public void aFileWithItsFileIdIsKept() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        JsonObject file = new JsonObject();
        file.addProperty("name", "plan.docx");
        file.addProperty("size", 2048);
        file.addProperty("url", "/files/office/plan.docx");
        file.addProperty("fileid", "f1");
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "file");
        msg.addProperty("subject", "plan.docx");
        msg.add("file", file);
        lisiSends("u1", "张三", msg);
        ListView messages = chat.findViewById(R.id.lv_list);
        await("the file", () -> messages.getAdapter().getCount() == 2);
        keepAndOpenFavourites(chat, ((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0));
    }

    /** Keeps a message by its bubble's menu (收藏), then opens the Me tab's favourites, listing it. */
    private QDCollectionActivity keepAndOpenFavourites(QDPersonChatActivity chat, View bubble) throws Exception {
        // The keep entry is found by the str_collection label. Success is shown only by the
        // collect_success toast, which is what the next line waits for.
        tapMenu(bubble, chat.getString(R.string.str_collection));
        await("kept", () -> chat.getString(R.string.collect_success).equals(ShadowToast.getTextOfLatestToast()));
        QDMainActivity main = mainScreen();
        // idle after switching to tab4 lets the tab's page be built before view_collect is tapped.
        main.findViewById(R.id.tab4).performClick();
        idle();
        main.findViewById(R.id.view_collect).performClick();
        QDCollectionActivity kept = (QDCollectionActivity) startNext(main);
        ListView list = kept.findViewById(R.id.lv_list);
        // Exactly one favourite is expected; a leftover from earlier in the same test would break
        // this count.
        await("the favourites", () -> list.getAdapter().getCount() == 1);
        return kept;
    }
}
