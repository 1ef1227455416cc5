/*
 * Drives the one-to-one chat through text, cite, file, revoke, smiley, sign, card, picture, video,
 * voice, location and own-emoji messages. Each test first opens the chat with openChatWithLisi,
 * which stores the activity and its message list in fields. Row 0 already holds the peer's text,
 * so sent messages start at row 1. What the peer receives is read through the inherited lisiGets,
 * and the peer's replies are injected with lisiSends. MediaStoreOf is registered as the media
 * store's provider so the picture picker lists files the test writes; its static fields are shared
 * by all tests, and oneFolderAgain clears the second folder after each one.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.provider.MediaStore;
import android.net.Uri;
import android.graphics.Bitmap;
import android.database.MatrixCursor;
import android.database.Cursor;
import android.content.pm.ProviderInfo;
import android.content.ContentValues;
import android.content.ContentProvider;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDFilePhoneFragment;
import com.qd.teamwork.widget.QDChatSmiley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One-to-one chat, opened from a session row of the chat module's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QDPersonChatActivityTest extends ChatScreenTestBase {

    /**
     * Set by openChatWithLisi, which every test calls first, so helpers such as send read it
     * without a null check.
     */
    private QDPersonChatActivity chat;
    private ListView messages;

    private void openChatWithLisi() throws Exception {
        chat = chatWithLisi();
        messages = chat.findViewById(R.id.lv_list);
    }

    /**
     * Types the text, clicks send, then calls the inherited idle before the caller checks rows or
     * received messages.
     */
    private void send(String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
    }

    @Test
    public void readsAndAnswersAText() throws Exception {
        openChatWithLisi();
        assertEquals("李四", ((TextView) chat.findViewById(R.id.tv_title_name)).getText().toString());
        // Row 0 is the text already in the chat before anything is sent, so the reply lands at row
        // 1.
        assertEquals("明天开会", rowText(messages, 0, R.id.tv_content));

        send("好的");
        assertEquals("好的", rowText(messages, 1, R.id.tv_content));
        // The sent message must reach the peer with the sender id u1 in its from object.
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("好的", got.get("text").getAsString());
        assertEquals("u1", got.getAsJsonObject("from").get("id").getAsString());
    }

    @Test
    public void citesAReceivedTextAndTheCiteOpensItsText() throws Exception {
        openChatWithLisi();
        // Picks the str_cite entry from row 0's menu through the inherited tapMenu, so the next
        // send quotes that text.
        tapMenu(messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_content), chat.getString(R.string.str_cite));
        send("几点？");
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("几点？", got.get("text").getAsString());
        // The quote travels URL-encoded in extdata, so it is decoded as UTF-8 before searching for
        // the quoted subject.
        assertTrue(java.net.URLDecoder.decode(got.get("extdata").getAsString(), "UTF-8").contains("\"subject\":\"明天开会\""));
        TextView cite = messages.getAdapter().getView(1, null, messages).findViewById(R.id.tv_cite_content);
        // The quote line shows the sender's name, a colon and a space, then the quoted text.
        assertEquals("李四: 明天开会", cite.getText().toString());
        cite.performClick();
        QDTextActivity text = (QDTextActivity) startNext(chat);
        assertEquals("明天开会", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void picksAFileOfThePhoneSendsItThenOpensAndSharesIt() throws Exception {
        // The file is written at the top of external storage, where the phone-storage tab has to
        // list it.
        File file = new File(Environment.getExternalStorageDirectory(), "议程.txt");
        Files.write(file.toPath(), "第一项".getBytes(StandardCharsets.UTF_8));
        openChatWithLisi();
        Intent pick = tapFunction(chat, "文件");
        QDFilesActivity files = (QDFilesActivity) Robolectric.buildActivity(QDFilesActivity.class, pick).setup().get();
        files.findViewById(R.id.tv_select).performClick();
        files.findViewById(R.id.tv_phone_storage).performClick();
        idle();
        ListView phone = files.getSupportFragmentManager().findFragmentByTag(QDFilePhoneFragment.class.getName()).getView().findViewById(R.id.lv_list);
        int row = 0;
        // Walks the adapter rows until the item equals the written file, giving the row to click.
        while (!file.equals(phone.getAdapter().getItem(row))) {
            row++;
        }
        // Passes a null view, with position and id both set to the found row.
        phone.performItemClick(null, row, row);
        confirm();
        // The files screen's result is handed back to the chat with the original pick intent,
        // which makes the chat send the file.
        shadowOf(chat).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("file", got.get("type").getAsString());
        JsonObject body = got.getAsJsonObject("file");
        assertEquals("议程.txt", body.get("name").getAsString());
        // The message's url is a path on the server's HTTP port, and downloading it must return
        // the file's bytes unchanged.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getHttpPort() + body.get("url").getAsString()).openStream()) {
            assertEquals("第一项", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("议程.txt", bubbleText(messages, 1, R.id.tv_name));

        // opening the sent file: its screen, then another app
        ((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0).performClick();
        // Clicking child 0 of row 1's container_layout, the file bubble, starts the display
        // screen, which startNext builds.
        QDFileDisplayThirdActivity shown = (QDFileDisplayThirdActivity) startNext(chat);
        assertEquals("议程.txt", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        // The open button must start an ACTION_VIEW intent typed text/plain.
        shown.findViewById(R.id.btn_open).performClick();
        Intent other = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("text/plain", other.getType());

        // shared from its bubble's menu: WeChat is not here, the other apps are offered it
        tapMenu(((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0),
                chat.getString(R.string.str_share));
        // The share entry first shows a toast, then the next started activity must be a chooser
        // wrapping an ACTION_SEND intent.
        assertEquals(chat.getString(R.string.install_wechat), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        Uri handed = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri whose authority is the package name plus ".file.path.share"
        // and whose last segment is the file name.
        assertEquals(app.getPackageName() + ".file.path.share", handed.getAuthority());
        assertEquals("议程.txt", handed.getLastPathSegment());
    }

    @Test
    public void revokesASentText() throws Exception {
        openChatWithLisi();
        send("发错了");
        // Keeps the sent text's msgid to match it against the revoke notice.
        String msgId = lisiGets().get(0).getAsJsonObject().get("msgid").getAsString();
        tapMenu(messages.getAdapter().getView(1, null, messages).findViewById(R.id.tv_content),
                chat.getString(R.string.str_revoke));
        // The second lisiGets call returns the revoke notice first, and the notice names the
        // revoked message by content.msgid.
        JsonObject notice = lisiGets().get(0).getAsJsonObject();
        assertEquals(msgId, notice.getAsJsonObject("content").get("msgid").getAsString());
        // Row 1 now shows self_revoke_msg in its tv_title.
        assertEquals(chat.getString(R.string.self_revoke_msg), rowText(messages, 1, R.id.tv_title));
    }

    @Test
    public void aSmileyReplacesTextSelectedBackwards() throws Exception {
        openChatWithLisi();
        EditText input = chat.findViewById(R.id.et_input);
        input.setText("明天开会");
        // the keyboard selects from the end back to "开"
        input.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).setSelection(4, 2);
        // The selection above runs backwards, from start 4 to end 2; for "明天开会" it covers "开会", so
        // smiley 0 must replace those two characters and leave "明天".
        chat.findViewById(R.id.iv_face).performClick();
        idle();
        ((GridView) chat.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals("明天" + QDChatSmiley.getInstance().getSmileyByIndex(0), lisiGets().get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void sendsASmileyASignAndACard() throws Exception {
        openChatWithLisi();
        chat.findViewById(R.id.iv_face).performClick();
        idle();
        ((GridView) chat.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        // Smiley 0 sent alone arrives as its string form.
        assertEquals(QDChatSmiley.getInstance().getSmileyByIndex(0).toString(), lisiGets().get(0).getAsJsonObject().get("text").getAsString());

        Intent sign = tapFunction(chat, "签到");
        // The sign screen is built from the tapped function's intent; its title-right button
        // finishes it, and its result is passed back to the chat.
        QDCreateSignActivity create = (QDCreateSignActivity) Robolectric.buildActivity(QDCreateSignActivity.class, sign).setup().get();
        ((EditText) create.findViewById(R.id.et_input)).setText("今天九点前签到");
        create.findViewById(R.id.tv_title_right).performClick();
        shadowOf(chat).receiveResult(sign, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        JsonObject signed = lisiGets().get(0).getAsJsonObject();
        assertEquals("今天九点前签到", signed.get("text").getAsString());
        assertEquals(4, signed.get("flag").getAsInt());

        Thread.sleep(1000); // the function grid takes one tap a second
        Intent card = tapFunction(chat, "名片");
        QDContact wangwu = new QDContact();
        wangwu.setId("u3");
        wangwu.setName("王五");
        // The card picker's answer is a single QDContact under the contact extra.
        shadowOf(chat).receiveResult(card, Activity.RESULT_OK, new Intent().putExtra("contact", wangwu));
        JsonObject sent = lisiGets().get(0).getAsJsonObject();
        assertEquals("custom", sent.get("type").getAsString());
        // The card is the newest row, so it is read at the count minus one.
        assertEquals("王五", bubbleText(messages, messages.getAdapter().getCount() - 1, R.id.iv_chat_card_title));
    }

    /** The device's media store as the picture picker reads it: the pictures of one folder, and one of another when set. */
    public static class MediaStoreOf extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the tests see the same
         * values; each test that queries sets picture and mime itself, because the previous test's
         * values remain.
         */
        static File picture;
        static String mime = "image/png";
        /**
         * Null by default, which gives a one-row result; oneFolderAgain resets it after each test.
         */
        static File other;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns; the uri, selection, arguments and sort
            // order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            // picture must be set before any query, since its path, name and length fill the row.
            cursor.addRow(row(projection, "1", picture, "Camera"));
            if (other != null) {
                cursor.addRow(row(projection, "2", other, "Download"));
            }
            return cursor;
        }

        /**
         * Fills one row in projection order; BUCKET_ID equals the row id, so "1" in Camera and "2"
         * in Download land in separate folders.
         */
        private static Object[] row(String[] projection, String id, File file, String folder) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Files.FileColumns._ID: row[i] = id; break;
                    case MediaStore.Files.FileColumns.DATA: row[i] = file.getPath(); break;
                    case MediaStore.Files.FileColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                    case MediaStore.Files.FileColumns.MIME_TYPE: row[i] = mime; break;
                    // Every item reports 5000 ms, which the video test later finds as the sent
                    // message's duration.
                    case MediaStore.Files.FileColumns.DURATION: row[i] = 5000; break;
                    case MediaStore.Files.FileColumns.SIZE: row[i] = file.length(); break;
                    case MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME: row[i] = folder; break;
                    case MediaStore.Files.FileColumns.BUCKET_ID: row[i] = id; break;
                    // The media type follows the mime prefix: "video/mp4" gives MEDIA_TYPE_VIDEO,
                    // and "image/png" gives MEDIA_TYPE_IMAGE.
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = mime.startsWith("video")
                            ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    // Any other requested column reads as 0.
                    default: row[i] = 0;
                }
            }
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The chat's request for pictures, which the picker answers. */
    private Intent picturePick;

    /** Opens the chat and its picture picker, once the picker lists the media store's items. */
    private QDPhotosActivity openThePicturePicker(int items) throws Exception {
        // Registering under MediaStore.AUTHORITY makes content-resolver queries for the media
        // store reach MediaStoreOf.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreOf.class).create(media);
        openChatWithLisi();

        // The function grid's picture entry starts the picker, and its intent is kept in
        // picturePick so the result can be handed back.
        picturePick = tapFunction(chat, "图片");
        QDPhotosActivity photos = (QDPhotosActivity) Robolectric.buildActivity(QDPhotosActivity.class, picturePick).setup().get();
        RecyclerView grid = photos.findViewById(R.id.lv_list);
        // items is how many media-store rows the grid must show before the picker is used: 1, or 2
        // when MediaStoreOf.other is set.
        await("the pictures", () -> grid.getAdapter().getItemCount() == items);
        return photos;
    }

    /** Opens the chat and picks the media store's one item in the picture picker, as it is. */
    private void pickFromTheMediaStore() throws Exception {
        QDPhotosActivity photos = openThePicturePicker(1);
        RecyclerView grid = photos.findViewById(R.id.lv_list);
        // The first cell is created and bound through the adapter directly, which gives a view
        // whose select control can be clicked without a layout pass.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.view_select).performClick();
        photos.findViewById(R.id.tv_artwork).performClick();
        // Done finishes the picker with its result, which the chat then receives as the reply to
        // picturePick.
        photos.findViewById(R.id.tv_title_done).performClick();
        shadowOf(chat).receiveResult(picturePick, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
    }

    @Test
    public void picksAPictureSendsItAndPreviewsIt() throws Exception {
        MediaStoreOf.picture = new File(Environment.getExternalStorageDirectory(), "会场.png");
        MediaStoreOf.mime = "image/png";
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A real 40 by 30 PNG is written, so the file has image content and a length.
        try (java.io.OutputStream out = new java.io.FileOutputStream(MediaStoreOf.picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromTheMediaStore();

        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("image", got.get("type").getAsString());
        assertEquals("会场.png", got.getAsJsonObject("file").get("name").getAsString());
        ((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(QDPreviewImgActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the full HTTP url, built from the server's port and the message's url
        // path.
        assertEquals("http://127.0.0.1:" + server.getHttpPort() + got.getAsJsonObject("file").get("url").getAsString(), preview.getStringArrayListExtra("imgList").get(0));
    }

    @Test
    public void aPickedPictureOfAnotherFolderTappedUnderThePreviewLeavesThePreviewAsItIs() throws Exception {
        MediaStoreOf.picture = new File(Environment.getExternalStorageDirectory(), "会场.png");
        MediaStoreOf.other = new File(Environment.getExternalStorageDirectory(), "Download/议程.png");
        MediaStoreOf.mime = "image/png";
        // Creates the Download folder so that the file stream below can write into it.
        MediaStoreOf.other.getParentFile().mkdirs();
        for (File file : new File[]{MediaStoreOf.picture, MediaStoreOf.other}) {
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        QDPhotosActivity photos = openThePicturePicker(2);
        RecyclerView grid = photos.findViewById(R.id.lv_list);
        // 会场.png picked among all pictures, then the folder Download opened and its picture previewed
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.view_select).performClick();
        ListView albums = photos.findViewById(R.id.lv_album);
        // The search starts at album 1, skipping entry 0.
        int download = 1;
        while (!"Download".equals(((com.qd.teamwork.entity.AlbumItem) albums.getAdapter().getItem(download)).getName())) {
            download++;
        }
        albums.performItemClick(null, download, download);
        // Rebinding cell 0 after the album switch makes it show the Download folder's picture,
        // whose icon then opens the preview.
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.iv_icon).performClick();
        QDPreviewPhotoActivity preview = (QDPreviewPhotoActivity) Robolectric.buildActivity(QDPreviewPhotoActivity.class,
                shadowOf(photos).getNextStartedActivityForResult().intent).setup().get();
        // Keeps the title from before the tap, to compare it afterwards.
        String title = ((TextView) preview.findViewById(R.id.tv_title_back)).getText().toString();
        RecyclerView picked = preview.findViewById(R.id.lv_preview);
        RecyclerView.ViewHolder chosen = picked.getAdapter().createViewHolder(picked, 0);
        picked.getAdapter().bindViewHolder(chosen, 0);
        // Taps the one picked picture in the preview's strip; after idle, the title must be
        // unchanged.
        chosen.itemView.findViewById(R.id.iv_img).performClick();
        idle();
        assertEquals(title, ((TextView) preview.findViewById(R.id.tv_title_back)).getText().toString());
    }

    @org.junit.After
    public void oneFolderAgain() {
        MediaStoreOf.other = null;
    }

    @Test
    public void picksAVideoSendsItWithItsCoverAndAReceivedVideoPlays() throws Exception {
        MediaStoreOf.picture = new File(Environment.getExternalStorageDirectory(), "发言.mp4");
        MediaStoreOf.mime = "video/mp4";
        Files.write(MediaStoreOf.picture.toPath(), "发言的录像".getBytes(StandardCharsets.UTF_8));
        // Registers a 32 by 18 frame for the video's path so a cover can be taken; the 18 checked
        // below is that frame's height.
        ShadowMediaMetadataRetriever.addFrame(MediaStoreOf.picture.getPath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        pickFromTheMediaStore();

        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("video", got.get("type").getAsString());
        JsonObject body = got.getAsJsonObject("file");
        // The 5000 comes from MediaStoreOf's DURATION column, not from the file.
        assertEquals(5000, body.get("duration").getAsLong());
        String files = "http://127.0.0.1:" + server.getHttpPort();
        try (InputStream in = new URL(files + body.get("url").getAsString()).openStream()) {
            assertEquals("发言的录像", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (InputStream in = new URL(files + body.get("thumburl").getAsString()).openStream()) {
            assertEquals(18, android.graphics.BitmapFactory.decodeStream(in).getHeight());
        }

        // 李四 sends it back: 张三's chat plays it from the file server
        got.remove("msgid");
        // The msgid is removed before the same body goes back to u1 from the peer.
        lisiSends("u1", "张三", got);
        // Three rows: the initial text, the sent video and the one sent back.
        await("the video", () -> messages.getAdapter().getCount() == 3);
        ((ViewGroup) messages.getAdapter().getView(2, null, messages).findViewById(R.id.container_layout)).getChildAt(0).performClick();
        QDPlayVideoActivity player = (QDPlayVideoActivity) startNext(chat);
        ShadowVideoView video = shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view));
        // The shadow VideoView reports START once playback has begun, and its path must hold the
        // same bytes as the upload.
        await("playing", () -> video.getCurrentVideoState() == ShadowVideoView.START);
        assertEquals("发言的录像", new String(Files.readAllBytes(new File(video.getVideoPath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void holdsToTalkSendsTheVoiceAndAReceivedVoicePlays() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        openChatWithLisi();
        chat.findViewById(R.id.iv_switch).performClick();
        android.view.View talk = chat.findViewById(R.id.btn_voice);
        // A press at (10, 10) with event time 0 starts the recording into the recorder manager's
        // file.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // what the microphone records into the recorder's file
        Files.write(new File(com.qd.teamwork.utils.QDRecordManager.getInstance().getRecorderFile()).toPath(), "一段语音".getBytes(StandardCharsets.UTF_8));
        Thread.sleep(1200); // a voice shorter than a second is not sent
        // Released at the same point after 1200 ms of real time.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1200, android.view.MotionEvent.ACTION_UP, 10, 10, 0));

        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("audio", got.get("type").getAsString());
        JsonObject body = got.getAsJsonObject("file");
        // The duration is measured, so only the lower bound of 1000 is checked.
        assertTrue(body.get("duration").getAsLong() >= 1000);
        try (InputStream in = new URL("http://127.0.0.1:" + server.getHttpPort() + body.get("url").getAsString()).openStream()) {
            assertEquals("一段语音", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // 李四 sends it back: fetched from the file server, unheard until it is played
        got.remove("msgid");
        lisiSends("u1", "张三", got);
        await("the voice", () -> messages.getAdapter().getCount() == 3);
        android.view.View voice = ((ViewGroup) messages.getAdapter().getView(2, null, messages).findViewById(R.id.container_layout)).getChildAt(0);
        // A newly received voice shows its unread dot.
        assertEquals(android.view.View.VISIBLE, voice.findViewById(R.id.iv_read_point).getVisibility());
        QDMessage heard = (QDMessage) messages.getAdapter().getItem(2);
        // The file must exist at a local path before it can be registered with the player.
        await("the voice fetched", () -> heard.getFilePath() != null && new File(heard.getFilePath()).exists());
        // Gives ShadowMediaPlayer a 1200 ms length for this path, which the 2-second idle below
        // runs past.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(heard.getFilePath()), new ShadowMediaPlayer.MediaInfo(1200, 0));
        voice.performClick();
        assertEquals(android.view.View.GONE, voice.findViewById(R.id.iv_read_point).getVisibility());
        // The bubble is disabled while it plays; idling the main looper for 2 seconds passes the
        // 1200 ms length, so playback ends and it is enabled again.
        assertTrue("playing", !voice.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("played", voice.isEnabled());
    }

    @Test
    public void aVoiceUnderASecondOrReleasedAwayIsNotSent() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        openChatWithLisi();
        chat.findViewById(R.id.iv_switch).performClick();
        android.view.View talk = chat.findViewById(R.id.btn_voice);
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        File recorded = new File(com.qd.teamwork.utils.QDRecordManager.getInstance().getRecorderFile());
        Files.write(recorded.toPath(), "嗯".getBytes(StandardCharsets.UTF_8));
        // Released after 100 ms of event time with no sleep, which is under a second, so
        // less_1_sec is toasted and the recording is deleted.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertEquals(chat.getString(R.string.less_1_sec), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("dropped", !recorded.exists());

        // held long enough, but released away from where it was pressed: cancelled
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        File cancelled = new File(com.qd.teamwork.utils.QDRecordManager.getInstance().getRecorderFile());
        Files.write(cancelled.toPath(), "算了".getBytes(StandardCharsets.UTF_8));
        Thread.sleep(1200);
        // Held for 1200 ms but released at y 200, away from the press at y 10, so the recording is
        // cancelled and its file removed.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1200, android.view.MotionEvent.ACTION_UP, 10, 200, 0));
        idle();
        assertTrue("cancelled", !cancelled.exists());
        // Only the initial row remains, so neither attempt was sent.
        assertEquals(1, messages.getAdapter().getCount());
    }

    @Test
    public void aReceivedLocationOpensWithItsPlace() throws Exception {
        openChatWithLisi();
        JsonObject place = new JsonObject();
        place.addProperty("title", "市政协");
        place.addProperty("addr", "人民路1号");
        place.addProperty("latitude", "31.3");
        place.addProperty("longitude", "120.6");
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "location");
        msg.addProperty("subject", "[位置]");
        msg.add("content", place);
        // The location message is built by hand, with title, addr and string coordinates in its
        // content, and sent to u1.
        lisiSends("u1", "张三", msg);
        await("the location", () -> messages.getAdapter().getCount() == 2);
        assertEquals("市政协", bubbleText(messages, 1, R.id.tv_title));
        ((ViewGroup) messages.getAdapter().getView(1, null, messages).findViewById(R.id.container_layout)).getChildAt(0).performClick();
        QDGaodeInfoActivity info = (QDGaodeInfoActivity) startNext(chat);
        assertEquals("人民路1号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        // The info screen shows the latitude, then the longitude, separated by a comma and a
        // space.
        assertEquals("31.3, 120.6", ((TextView) info.findViewById(R.id.tv_location)).getText().toString());
    }

    /** The grid of the smiley keyboard's page: 0 the smileys, 1 the own emoji. */
    private GridView smileys(int mode) {
        // Scans the chat's fragments for the smile page whose mode argument matches; if none
        // matches, the test fails with an AssertionError naming the mode.
        for (androidx.fragment.app.Fragment page : chat.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.qd.teamwork.fragment.QDSmileFragment && page.getArguments().getInt("mode") == mode) {
                return page.getView().findViewById(R.id.grid_view);
            }
        }
        throw new AssertionError("no smiley page " + mode);
    }

    @Test
    public void addsAnOwnEmojiFromThePhonesPicturesAndSendsIt() throws Exception {
        MediaStoreOf.picture = new File(Environment.getExternalStorageDirectory(), "点赞.png");
        MediaStoreOf.mime = "image/png";
        try (java.io.OutputStream out = new java.io.FileOutputStream(MediaStoreOf.picture)) {
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Same provider registration as in openThePicturePicker, needed here because the picker is
        // reached through the emoji screens instead.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreOf.class).create(media);
        openChatWithLisi();
        // Opens the smiley keyboard; the next line selects tab 1, the own-emoji page that
        // smileys(1) looks up.
        chat.findViewById(R.id.iv_face).performClick();
        ((com.google.android.material.tabs.TabLayout) chat.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        // Item 0 of the own-emoji page opens the add-emoji screen.
        smileys(1).performItemClick(null, 0, 0);
        idle();
        Intent add = shadowOf(chat).getNextStartedActivity();
        QDAddCustomEmojiActivity emojis = (QDAddCustomEmojiActivity) Robolectric.buildActivity(QDAddCustomEmojiActivity.class, add).setup().get();
        GridView own = emojis.findViewById(R.id.grid_view);
        // Item 0 of that screen's grid opens the picture picker.
        own.performItemClick(null, 0, 0);
        idle();
        Intent pick = shadowOf(emojis).getNextStartedActivity();
        QDPhotosActivity photos = (QDPhotosActivity) Robolectric.buildActivity(QDPhotosActivity.class, pick).setup().get();
        RecyclerView grid = photos.findViewById(R.id.lv_list);
        await("the pictures", () -> grid.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.view_select).performClick();
        photos.findViewById(R.id.tv_title_done).performClick();
        shadowOf(emojis).receiveResult(pick, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        // After the pick, the add screen's grid has two cells.
        assertEquals(2, own.getAdapter().getCount());
        // Going back finishes the add screen with a result; once it is passed to the chat, the
        // chat's own-emoji page also has two cells.
        emojis.onBackPressed();
        shadowOf(chat).receiveResult(add, shadowOf(emojis).getResultCode(), shadowOf(emojis).getResultIntent());

        GridView mine = smileys(1);
        assertEquals(2, mine.getAdapter().getCount());
        Thread.sleep(600); // the grid takes one tap in half a second
        // Cell 1 is the added picture; tapping it sends it as an image that keeps the original
        // file name.
        mine.performItemClick(null, 1, 1);
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("image", got.get("type").getAsString());
        assertEquals("点赞.png", got.getAsJsonObject("file").get("name").getAsString());
    }
}
