/*
 * Drives forwarding through the chat screens end to end. The inherited lisi peer sends a text, and
 * the test opens that session from the main screen. It then forwards one message, or a merge of
 * two, through the contact picker into the group 全体工作群, and reads back as lisi what g1 received. A
 * third test starts QDSelectContactActivity from a video share intent and checks that lisi gets a
 * video message whose file URL serves the shared bytes. Setup and teardown match the other screen
 * tests: backend in a temporary folder, app pointed at it, settings, then a stored login.
 */
package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDMergeMessageActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.entity.QDContact;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.stubs.chat.Cmd;
import com.solsarix.szfjzxy.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forwarding chat messages to contacts and sending what another app shares (QDBaseActivity's shared
 * jobs), through the contact picker that the app's backend filters by area.
 */
@RunWith(RobolectricTestRunner.class)
public class QDForwardTest extends ChatScreenTestBase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer backend;

    @Before
    public void appLoggedIn() throws Exception {
        backend = AppTestSupport.startBackend(dir.getRoot(), json -> json);
        AppTestSupport.pointAppAt(backend);
        Constants.initSettings(app);
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("cpp.domain");
    }

    /** The messages the group g1 holds that 李四 has not fetched yet. */
    private JsonObject lisiGetsInTheGroup() throws Exception {
        // Command 804 is expected before the request is sent. The reply to 420 carries a list, and
        // only its element 0 is returned, so callers see the first message the group holds for
        // lisi.
        lisi.expect(804);
        JsonObject body = new JsonObject();
        body.addProperty("groupid", "g1");
        lisi.send(new Cmd(420, 0).content(body.toString()));
        return lisi.expect(420).json().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /**
     * Scans from row 0 for the first QDContact whose type equals type. A matching row must exist,
     * because the loop has no upper bound. Example: with row types 9, 11, 5 and type 11, it
     * returns 1.
     */
    private static int rowOfType(ListView contacts, int type) {
        int row = 0;
        while (((QDContact) contacts.getAdapter().getItem(row)).getType() != type) {
            row++;
        }
        return row;
    }

    /** Picks the group 全体工作群 on the group screen and confirms the forward. */
    private static void pickGroup(QDGroupActivity pick) {
        // The group is matched by name rather than by position, so its place in the list may
        // change. performItemClick passes the row as both position and id, then confirm() accepts
        // the forward.
        ListView ownGroups = pick.findViewById(R.id.lv_list);
        int row = 0;
        while (!"全体工作群".equals(((QDGroup) ownGroups.getAdapter().getItem(row)).getName())) {
            row++;
        }
        ownGroups.performItemClick(null, row, row);
        confirm();
    }

    @Test
    public void forwardsAMessageToAGroup() throws Exception {
        lisiSendsText("明天开会");
        await("the session", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        QDMainActivity main = mainScreen();
        QDPersonChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);
        ListView messages = chat.findViewById(R.id.lv_list);
        // The forward entry is chosen through tapMenu on the content view of the first message,
        // built fresh from the adapter, using the forward string as the label.
        tapMenu(messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_content), chat.getString(R.string.str_forward));

        // The forward starts the picker as the chat's next activity. The row of type 11 opens the
        // group screen, and pickGroup finishes the forward there.
        QDSelectContactActivity select = (QDSelectContactActivity) startNext(chat);
        ListView contacts = select.findViewById(R.id.lv_list);
        await("the contacts", () -> contacts.getAdapter().getCount() > 0);
        pickGroup(tapRow(select, contacts, rowOfType(contacts, 11)));

        JsonObject got = lisiGetsInTheGroup();
        // The group gets the original text with sender u1, the app's own logged-in user, rather
        // than u2, the peer who wrote it.
        assertEquals("明天开会", got.get("text").getAsString());
        assertEquals("u1", got.getAsJsonObject("from").get("id").getAsString());
    }

    @Test
    public void forwardsTwoMessagesMergedAndTheMergeOpens() throws Exception {
        lisiSendsText("明天开会");
        await("the session", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        QDMainActivity main = mainScreen();
        QDPersonChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);
        ListView messages = chat.findViewById(R.id.lv_list);
        // A second message, typed and sent by the app user, gives the merge its two entries.
        // idle() runs before the multi-select menu opens, so that message is in the list.
        AppTestSupport.type(chat, R.id.et_input, "好的");
        AppTestSupport.click(chat, R.id.btn_send);
        idle();
        tapMenu(messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_content), chat.getString(R.string.str_multi));
        // Multi-select is entered from row 0, and ticking row 1's check box adds the second
        // message, so two are forwarded.
        messages.getAdapter().getView(1, null, messages).findViewById(R.id.iv_check).performClick();
        AppTestSupport.click(chat, R.id.tv_forward);
        // The forward button opens a dialog, and its merge option is picked by its label text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.forward_merge));

        QDSelectContactActivity select = (QDSelectContactActivity) startNext(chat);
        ListView contacts = select.findViewById(R.id.lv_list);
        await("the contacts", () -> contacts.getAdapter().getCount() > 0);
        pickGroup(tapRow(select, contacts, rowOfType(contacts, 11)));

        JsonObject got = lisiGetsInTheGroup();
        assertEquals("mergeforward", got.get("type").getAsString());
        // extdata is URL-encoded JSON. Decoding it as UTF-8 and then parsing it must give an array
        // of two, one per selected message.
        assertEquals(2, JsonParser.parseString(java.net.URLDecoder.decode(got.get("extdata").getAsString(), "UTF-8")).getAsJsonArray().size());

        // The main screen is fetched again, and its row 0 now opens a group chat, the one that
        // received the merge.
        main = mainScreen();
        QDGroupChatActivity group = tapRow(main, main.findViewById(R.id.lv_list), 0);
        ListView groupMessages = group.findViewById(R.id.lv_list);
        // Clicking the first child of the merged message's container starts
        // QDMergeMessageActivity. Its rows keep the originals' order: lisi's text first, then the
        // app user's reply.
        groupMessages.getAdapter().getView(0, null, groupMessages).<ViewGroup>findViewById(R.id.container_layout).getChildAt(0).performClick();
        QDMergeMessageActivity merged = (QDMergeMessageActivity) startNext(group);
        ListView rows = merged.findViewById(R.id.lv_list);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("李四", rowText(rows, 0, R.id.tv_name));
        assertEquals("张三", rowText(rows, 1, R.id.tv_name));
    }

    @Test
    public void aVideoSharedByAnotherAppIsUploadedAndSentToAContact() throws Exception {
        // what another app's provider hands out for its shared file
        android.net.Uri shared = android.net.Uri.parse("content://com.example.camera.files/clips/发言.mp4");
        // The shadow content resolver serves these bytes at the shared URI, so whatever the app
        // reads from the stream is this text.
        org.robolectric.Shadows.shadowOf(app.getContentResolver()).registerInputStream(shared,
                new java.io.ByteArrayInputStream("会议录像".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        lisiSendsText("明天开会");
        await("the session", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        // the player tells the copy's length: 3 s
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                com.qd.teamwork.utils.QDStorePath.TEMP_PATH + "发言.mp4"), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));

        android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(android.content.Intent.EXTRA_STREAM, shared);
        // The share intent is resolved through the package manager. Only the entry whose
        // targetActivity is QDSelectContactActivity is kept, that is, an activity-alias pointing
        // at the picker. get() throws if no such entry is declared.
        android.content.pm.ResolveInfo target = app.getPackageManager().queryIntentActivities(share, 0).stream()
                .filter(r -> QDSelectContactActivity.class.getName().equals(r.activityInfo.targetActivity)).findFirst().get();
        // The intent is aimed at the alias's own name, so the picker starts the way another app's
        // share would start it.
        share.setClassName(app, target.activityInfo.name);
        QDSelectContactActivity select = org.robolectric.Robolectric.buildActivity(QDSelectContactActivity.class, share).setup().get();
        ListView contacts = select.findViewById(R.id.lv_list);
        await("the contacts", () -> contacts.getAdapter().getCount() > 0);
        // The row of type 5 is taken, and the name check pins it to 李四 before the tap.
        int row = rowOfType(contacts, 5);
        assertEquals("李四", ((QDContact) contacts.getAdapter().getItem(row)).getName());
        // ListView item positions count header views, so the header count is added to the adapter
        // index.
        contacts.performItemClick(contacts.getAdapter().getView(row, null, contacts), row + contacts.getHeaderViewsCount(), 0);

        // The first message lisi receives must be the video, and its duration must be the 3000 ms
        // given to the media player shadow for the copy under TEMP_PATH.
        JsonObject got = lisiGets().get(0).getAsJsonObject();
        assertEquals("video", got.get("type").getAsString());
        JsonObject body = got.getAsJsonObject("file");
        assertEquals(3000, body.get("duration").getAsLong());
        // The file's url is a path on the chat server's HTTP port. Fetching it must return the
        // shared bytes, which shows the upload carried the content.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + server.getHttpPort() + body.get("url").getAsString()).openStream()) {
            assertEquals("会议录像", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        // The picker finishing after the send ends the share flow.
        await("the picker closed", select::isFinishing);
    }
}
