/*
 * Drives a one-to-one chat's settings screen under Robolectric, reaching it from the chat's
 * title-bar right icon. The first test turns on pinning and then sets a chat background. For the
 * background it writes a PNG into external storage, serves it through a media provider registered
 * under MediaStore's authority, and hands the photo screen's result back by hand. It then checks
 * the stored conversation row. The second test feeds a contact-picker result into the settings
 * screen and checks the group chat it opens.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A one-to-one chat's settings: pinning it, a chat background picked from the pictures, and a
 * group chat started with a picked contact.
 */
@RunWith(RobolectricTestRunner.class)
public class QDPersonSettingActivityTest extends ChatScreenTestBase {

    @Test
    public void pinsTheChatAndSetsItsBackground() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        chat.findViewById(R.id.iv_title_right).performClick();
        QDPersonSettingActivity settings = (QDPersonSettingActivity) startNext(chat);
        ((Switch) settings.findViewById(R.id.view_top).findViewById(R.id.self_switch)).setChecked(true);
        // Pinning is checked through the stored session for u2 rather than the switch, and the
        // test waits for it instead of asserting at once.
        await("pinned", () -> QDSessionDao.getInstance().getSessionById("u2").getIsTop() == 1);

        // The picture is given to the provider class built below through its static field, so it
        // is set before that provider is created.
        QDPersonChatActivityTest.MediaStoreOf.picture = new File(Environment.getExternalStorageDirectory(), "背景.png");
        try (OutputStream out = new FileOutputStream(QDPersonChatActivityTest.MediaStoreOf.picture)) {
            // A 40 by 30 ARGB bitmap saved as PNG at quality 100 gives a real, decodable image
            // file for the photo grid to list.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        // Registering the provider under MediaStore.AUTHORITY makes media queries made during this
        // test resolve to it.
        Robolectric.buildContentProvider(QDPersonChatActivityTest.MediaStoreOf.class).create(media);

        settings.findViewById(R.id.view_background).performClick();
        QDSetChatBackgroundActivity background = (QDSetChatBackgroundActivity) startNext(settings);
        background.findViewById(R.id.tv_album).performClick();
        // Robolectric records started activities without launching them, so the album tap's intent
        // is taken from the shadow and used to build the photo screen directly.
        Intent pick = shadowOf(background).getNextStartedActivity();
        QDPhotosActivity photos = (QDPhotosActivity) Robolectric.buildActivity(QDPhotosActivity.class, pick).setup().get();
        RecyclerView grid = photos.findViewById(R.id.lv_list);
        // One item is expected, the single PNG written above.
        await("the pictures", () -> grid.getAdapter().getItemCount() == 1);
        // The adapter is driven by hand: creating a holder of view type 0 and binding it at
        // position 0 gives a clickable cell without any layout pass.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.iv_icon).performClick();
        // The photo screen's result code and intent are delivered to the background screen against
        // the same pick intent, as the system would do when the picker returns.
        shadowOf(background).receiveResult(pick, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        await("the background set", background::isFinishing);
        String url = QDConversationDao.getInstance().getConversationByIdAndType("u2", 0).getBackground();
        // The stored URL may end in the raw file name or in its percent-encoded form, so either is
        // accepted.
        assertTrue(url, url.endsWith("/背景.png") || url.endsWith("%E8%83%8C%E6%99%AF.png"));
        // The conversation row for u2 with type 0 also carries the pin set at the start.
        assertEquals(1, QDConversationDao.getInstance().getConversationByIdAndType("u2", 0).getIsTop());
    }

    @Test
    public void startsAGroupChatNamedAfterItsMembers() throws Exception {
        QDPersonChatActivity chat = chatWithLisi();
        chat.findViewById(R.id.iv_title_right).performClick();
        QDPersonSettingActivity settings = (QDPersonSettingActivity) startNext(chat);
        // The add icon opens a contact picker, whose intent is needed to match the result sent
        // back below.
        settings.findViewById(R.id.iv_add).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        QDContact wangwu = new QDContact();
        wangwu.setId("u3");
        wangwu.setName("王五");
        // The picker result carries both the id list and the parcelable contact list, under
        // selectedIdList and selectedUserList, each holding just 王五 as u3.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedIdList",
                new ArrayList<>(Collections.singletonList("u3"))).putParcelableArrayListExtra("selectedUserList",
                new ArrayList<>(Collections.singletonList(wangwu))));
        // The group chat is started only after the result is handled, so the test waits until some
        // activity has been started before taking its intent.
        await("the group chat", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent group = shadowOf(settings).getNextStartedActivity();
        assertEquals(QDGroupChatActivity.class.getName(), group.getComponent().getClassName());
        // The chat name joins the three members' names with 、 in the order shown.
        assertEquals("张三、李四、王五", group.getStringExtra("chatName"));
    }
}
