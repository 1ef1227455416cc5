/*
 * Drives the main screen's fourth tab for u1 along two paths. The first edits the profile's intro
 * and avatar and checks the server's user record and the login info. The second lists the file
 * messages u2 sent, downloads and opens a document, and previews a picture. lisiSendsFile builds
 * the message JSON the base class sends, meTab shows the tab, and me finds u1's server record.
 * Screens started along the way are built by hand from their intents, and their results are passed
 * back with receiveResult.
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
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.model.QDLoginInfo;
import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDStorePath;
import com.solsarix.stubs.chat.ChatData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The me tab of 张三 (u1): the profile (intro, avatar) and my files, the documents and pictures 李四 sent. */
@RunWith(RobolectricTestRunner.class)
public class QDSelfTest extends ChatScreenTestBase {

    /**
     * Builds a file message of the given type with a nested file entry (name, size 2048 and server
     * URL); the subject repeats the name. u2 then sends it to u1.
     */
    private void lisiSendsFile(String type, String msgId, String name, String url) throws Exception {
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("size", 2048);
        file.addProperty("url", url);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.addProperty("subject", name);
        msg.addProperty("msgid", msgId);
        msg.add("file", file);
        lisiSends("u1", "张三", msg);
    }

    /**
     * Idling after the tab tap lets its fragment come up before callers look up its views.
     */
    private QDMainActivity meTab() {
        QDMainActivity main = mainScreen();
        main.findViewById(R.id.tab4).performClick();
        idle();
        return main;
    }

    /**
     * Returns null when the server has no u1, so a caller reading its fields would throw.
     */
    private ChatData.User me() {
        for (ChatData.User u : server.getData().users) {
            if (u.id.equals("u1")) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void anIntroAndAnAvatarFromTheAlbumAreKeptByTheServer() throws Exception {
        // Sets up the chat's folders for the logged-in user before the profile flow runs.
        QDStorePath.getInstance().init(app, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getSsid());
        QDMainActivity main = meTab();
        main.findViewById(R.id.head_layout).performClick();
        QDSelfDetailActivity profile = (QDSelfDetailActivity) startNext(main);

        profile.findViewById(R.id.view_note).performClick();
        // The intro editor is started for a result. It is built from that intent, and its result
        // code and data are handed back to the profile by hand.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        QDUpdateSelfInfoActivity note = Robolectric.buildActivity(QDUpdateSelfInfoActivity.class, edit).setup().get();
        ((EditText) note.findViewById(R.id.et_input)).setText("负责项目管理");
        note.findViewById(R.id.tv_title_right).performClick();
        shadowOf(profile).receiveResult(edit, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        // The server record is read while holding the server's lock.
        await("the intro on the server", () -> {
            synchronized (server) {
                return "负责项目管理".equals(me().intro);
            }
        });
        // Each poll idles first, so any update the profile posted is applied before the row is
        // read.
        await("the intro on the profile", () -> {
            idle();
            return "负责项目管理".equals(((TextView) profile.findViewById(R.id.view_note).findViewById(R.id.tv_info)).getText().toString());
        });

        // The picture the shared media-store provider lists is a 40x40 PNG written to external
        // storage. The provider is registered under MediaStore's authority so the album screen can
        // query it.
        QDPersonChatActivityTest.MediaStoreOf.picture = new File(Environment.getExternalStorageDirectory(), "me.png");
        try (OutputStream out = new FileOutputStream(QDPersonChatActivityTest.MediaStoreOf.picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(QDPersonChatActivityTest.MediaStoreOf.class).create(media);
        profile.findViewById(R.id.layout_icon).performClick();
        idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.str_album));
        Intent pick = shadowOf(profile).getNextStartedActivity();
        QDPhotosActivity photos = Robolectric.buildActivity(QDPhotosActivity.class, pick).setup().get();
        RecyclerView grid = photos.findViewById(R.id.lv_list);
        // The grid must hold the one picture. Its cell is created and bound by hand because the
        // RecyclerView is never laid out, and tapping its icon sets the picker's result.
        await("the pictures", () -> grid.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.iv_icon).performClick();
        // Feeding the picker's result back makes the profile start the crop intent that is read
        // next.
        shadowOf(profile).receiveResult(pick, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        // the device's crop screen writes the cut picture where it is asked to
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file in the output extra. No crop app runs, so the test
        // writes a 16x16 PNG there and reports RESULT_OK with no data.
        File cut = new File(((android.net.Uri) crop.getParcelableExtra("output")).getPath());
        try (OutputStream out = new FileOutputStream(cut)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        // The server's avatar and the login info's icon must both end with the cut file's name.
        await("the avatar on the server", () -> {
            synchronized (server) {
                return me().avatar.endsWith(cut.getName());
            }
        });
        await("the avatar in the app", () -> QDLoginInfo.getInstance().getUserIcon().endsWith(cut.getName()));
    }

    @Test
    public void aDocumentIsDownloadedAndOpenedAndAPictureShown() throws Exception {
        // u2 sends two messages, a document and an image, whose URLs point at files the server
        // serves.
        lisiSendsFile("file", "f1", "plan.docx", "/files/office/plan.docx");
        lisiSendsFile("image", "p1", "photo.png", "/files/none/photo.png");
        await("the messages", () -> QDSessionDao.getInstance().getSessionById("u2") != null
                && QDMessageDao.getInstance().getFileMessageList().size() == 2);
        // the chat's folders, as the app sets them up after the login
        QDStorePath.getInstance().init(app, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getSsid());
        QDMainActivity main = meTab();
        main.findViewById(R.id.view_file).performClick();
        QDSelfFileActivity files = (QDSelfFileActivity) startNext(main);

        // The list shows one row per file message, and row 1 holds the document.
        ListView list = files.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("plan.docx", rowText(list, 1, R.id.tv_name));
        // Clicks row 1 using a freshly made row view. The download happens after the tap, so each
        // poll idles and then checks for a started activity, which it keeps in a one-element array
        // the lambda can assign.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent[] open = new Intent[1];
        await("the document downloaded and opened", () -> {
            idle();
            open[0] = shadowOf(files).getNextStartedActivity();
            return open[0] != null;
        });
        assertEquals(QDFileDisplayThirdActivity.class.getName(), open[0].getComponent().getClassName());
        File saved = new File(open[0].getStringExtra("filePath"));
        // The document lands in the message file folder with the same length as the server's copy.
        assertEquals(new File(QDStorePath.MSG_FILE_PATH), saved.getParentFile());
        assertEquals(new File("stubs/data/files/office/plan.docx").length(), saved.length());

        files.findViewById(R.id.tv_pic).performClick();
        idle();
        // Fragment 1 of the file screen holds the pictures' grid.
        RecyclerView grid = files.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // the documents' list hidden, the grid of pictures shown
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) grid.getParent()).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Measuring and laying out the grid at 1080 by 1920 creates its view holders; without
        // that, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Tapping the cell at position 1 starts the image preview, whose first listed image ends
        // with the sent picture's path.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).performClick();
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(QDPreviewImgActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("imgList").get(0).endsWith("/files/none/photo.png"));
    }
}
