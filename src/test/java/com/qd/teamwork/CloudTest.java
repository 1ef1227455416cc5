/*
 * Robolectric tests that drive the cloud-disk screens as a user would and then check the records
 * the stub office server keeps. Each test starts an activity with start, takes the activity a tap
 * launched with follow, and lets pending work run with settle. It then reads a stored record with
 * find, which the assertions treat as null when nothing matches. Files are picked out by their
 * shown name through rowNamed and acted on through the list dialog that menu drives. Uploads and
 * downloads are polled for a bounded number of rounds because they complete after several settles.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.qd.teamwork.activity.QDCloudActivity;
import com.qd.teamwork.activity.QDCloudDetailActivity;
import com.qd.teamwork.activity.QDCloudSetNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cloud disk: recent files, a new folder in the personal disk; renaming and deleting a file;
 * sharing with an expiry and cancelling it; a chunked upload; the company disk's rights; a chat file saved to the
 * disk; a day's pictures; the transfer list; downloading a file; finding files by name.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest extends OfficeTestBase {

    /**
     * Creating a folder goes through the personal disk's title menu and the naming screen. The
     * name reaches the disk page only through returnResult, so the stored folder is checked after
     * that and a settle. It must land under root user_u1.
     */
    @Test
    public void makesAFolderInThePersonalDisk() throws Exception {
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        RecyclerView recent = cloud.findViewById(R.id.lv_list);
        // the title row and the file last opened
        assertEquals(2, recent.getAdapter().getItemCount());

        tap(cloud.findViewById(R.id.tv_person));
        QDCloudDetailActivity personal = follow(cloud);
        settle();
        tap(personal.findViewById(R.id.iv_title_right));
        // The create-folder entry lives in a popup window, not in the activity, so it is looked up
        // through the application's latest popup.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_folder));
        QDCloudSetNameActivity name = follow(personal);
        ((EditText) name.findViewById(R.id.et_input)).setText("会议纪要");
        tap(name.findViewById(R.id.tv_title_right));
        returnResult(personal, name);
        settle();

        // find scans the cloud_folders records with the predicate; a null here means the folder
        // never reached the server.
        JsonObject folder = find("cloud_folders", f -> f.get("name").getAsString().equals("会议纪要"));
        assertNotNull(folder);
        assertEquals("user_u1", folder.get("root_id").getAsString());
    }

    /**
     * Builds every row afresh with getView(i, null, list) instead of reading the on-screen
     * children, so it also reaches rows outside the visible area. It returns the first row whose
     * tv_name equals name and fails the test with an AssertionError when none does.
     */
    private static android.view.View rowNamed(android.widget.ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Picks an entry of the file's menu (the list dialog on top). */
    private static void menu(String entry) {
        // Only the most recently shown AlertDialog is searched, so menu must be called right after
        // the tap that opens the file's menu.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are matched by the adapter item's toString, so entry must equal the shown
            // label exactly; the click passes a null view, with position and id both i.
            if (entry.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Reached only when no entry matched, which ends the test.
        throw new AssertionError("no entry " + entry);
    }

    /**
     * After cf1 is renamed, the same list is reused for the delete, so the row must already show
     * the new name. The company part opens the first disk under tv_company and checks its first
     * file, the raw bytes served for cf2, and the refusal to create a folder.
     */
    @Test
    public void renamesAndDeletesAFileAndTheCompanyDiskIsReadOnly() throws Exception {
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        tap(cloud.findViewById(R.id.tv_person));
        QDCloudDetailActivity personal = follow(cloud);
        settle();
        android.widget.ListView files = personal.findViewById(R.id.lv_list);
        tap(rowNamed(files, "年度计划.docx").findViewById(R.id.iv_more));
        menu(personal.getString(R.string.cloud_rename));
        QDCloudSetNameActivity name = follow(personal);
        ((EditText) name.findViewById(R.id.et_input)).setText("年度计划（定稿）.docx");
        tap(name.findViewById(R.id.tv_title_right));
        returnResult(personal, name);
        settle();
        // The rename is checked on the stored record by id, so a changed row label alone cannot
        // satisfy it.
        assertEquals("年度计划（定稿）.docx", find("cloud_files", f -> f.get("id").getAsString().equals("cf1")).get("name").getAsString());

        pause();
        tap(rowNamed(files, "年度计划（定稿）.docx").findViewById(R.id.iv_more));
        menu(personal.getString(R.string.str_del));
        // sure() answers the delete confirmation; cf1 is expected to be gone from cloud_files only
        // after the following settle.
        sure();
        settle();
        assertNull(find("cloud_files", f -> f.get("id").getAsString().equals("cf1")));

        // the company disk may only be read: no new folder there
        tap(cloud.findViewById(R.id.tv_company));
        QDCloudDetailActivity disks = follow(cloud);
        settle();
        // Position 0 of the disk list opens the first company disk in a further detail screen.
        tapItem(disks.findViewById(R.id.lv_list), 0);
        QDCloudDetailActivity company = follow(disks);
        settle();
        assertEquals("通讯录.xlsx", text(((android.widget.ListView) company.findViewById(R.id.lv_list)).getAdapter().getView(0, null, company.findViewById(R.id.lv_list)), R.id.tv_name));
        // its file, on the chat server's file server
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.getHttpPort()
                + find("cloud_files", f -> f.get("id").getAsString().equals("cf2")).get("url_original").getAsString()).openConnection();
        // The URL is the server's HTTP port plus cf2's url_original path. A 200 status and
        // byte-for-byte equality with the stub file show that the stored path points at the served
        // content.
        assertEquals(200, get.getResponseCode());
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/files/contacts.xlsx")), get.getInputStream().readAllBytes());
        tap(company.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_folder));
        // The create entry is tapped, but the only effect expected is the no-permission toast.
        assertEquals(company.getString(R.string.cloud_no_permission_create), toast());
    }

    /**
     * Shares cf1 with u2 through the share screen and contact picker. It then checks the stored
     * share, the inbox note to u2, and that the share list can cancel it.
     */
    @Test
    public void sharesAFileWithAnExpiry() throws Exception {
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        tap(cloud.findViewById(R.id.tv_person));
        QDCloudDetailActivity personal = follow(cloud);
        settle();
        tap(rowNamed(personal.findViewById(R.id.lv_list), "年度计划.docx").findViewById(R.id.iv_more));
        menu(personal.getString(R.string.str_share));
        com.qd.teamwork.activity.QDCloudShareActivity share = follow(personal);
        tap(share.findViewById(R.id.view_user));
        pickContacts(share, "u2");
        tap(share.findViewById(R.id.btn_share));
        settle();

        JsonObject stored = find("cloud_shares", s -> s.get("obj_id").getAsString().equals("cf1"));
        assertNotNull(stored);
        // Only the first entry of users is checked, which matches the single contact picked.
        assertEquals("u2", stored.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        // expire_time is in seconds, hence the clock is divided by 1000; a clock of 5,000 ms
        // compares as 5, and any later expiry passes.
        assertTrue(stored.get("expire_time").getAsLong() > System.currentTimeMillis() / 1000);
        // 李四 is told; 张三's share list holds it
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("body").toString().contains("年度计划")));
        pause();
        tap(cloud.findViewById(R.id.tv_share));
        com.qd.teamwork.activity.QDCloudShareListActivity shares = follow(cloud);
        settle();
        android.widget.ListView mine = shares.findViewById(R.id.lv_list);
        assertEquals("年度计划.docx", text(mine.getAdapter().getView(0, null, mine), R.id.tv_name));

        // a long press picks it, and the share is cancelled
        mine.getOnItemLongClickListener().onItemLongClick(mine, mine.getAdapter().getView(0, null, mine), 0, 0);
        // The cancel button is not inside the list, so the walk climbs parent views from the list
        // until one contains tv_cancel_share.
        android.view.View page = mine;
        while (page.findViewById(R.id.tv_cancel_share) == null) {
            page = (android.view.View) page.getParent();
        }
        tap(page.findViewById(R.id.tv_cancel_share));
        settle();
        assertNull(find("cloud_shares", s -> s.get("obj_id").getAsString().equals("cf1")));
        // A count of 0 shows that the list reloaded without the cancelled share.
        assertEquals(0, mine.getAdapter().getCount());
    }

    /**
     * Writes a local file and picks it through the upload entry. It then polls up to 50 settle
     * rounds for the record, whose size, MD5 and root must all match what was written.
     */
    @Test
    public void uploadsALargeFileInChunks() throws Exception {
        // 1.5 MiB: two chunks of the upload
        java.io.File report = new java.io.File(app.getCacheDir(), "季度报告.pdf");
        // 1536 * 1024 gives 1,572,864 bytes.
        byte[] bytes = new byte[1536 * 1024];
        // A fixed seed gives the same content on every run, so any MD5 mismatch is reproducible.
        new java.util.Random(7).nextBytes(bytes);
        java.nio.file.Files.write(report.toPath(), bytes);
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        tap(cloud.findViewById(R.id.tv_person));
        QDCloudDetailActivity personal = follow(cloud);
        settle();
        tap(personal.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_upload_file));
        // the file picker hands the file back
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("filePath", report.getPath()));
        JsonObject[] uploaded = new JsonObject[1];
        // Each round settles once and looks again. The loop stops early on a match, and the
        // assertNotNull below fails if 50 rounds pass without one.
        for (int i = 0; i < 50 && uploaded[0] == null; i++) {
            settle();
            uploaded[0] = find("cloud_files", f -> f.get("name").getAsString().equals("季度报告.pdf"));
        }
        assertNotNull(uploaded[0]);
        assertEquals(bytes.length, uploaded[0].get("size").getAsLong());
        // The MD5 comes from the app's own utility over the local file, so the server must hold
        // the hash of exactly these bytes.
        assertEquals(com.qd.teamwork.utils.QDUtils.getFileMd5(report), uploaded[0].get("md5").getAsString());
        assertEquals("user_u1", uploaded[0].get("root_id").getAsString());
    }

    /** 李四's file in 张三's chat, its menu's "save to cloud": the screen that asks where to. */
    private com.qd.teamwork.activity.QDCloudSelectActivity saveTheChatFile(String url) throws Exception {
        // The peer logs in as the second account by phone number, and try-with-resources closes it
        // once its message is answered.
        try (Peer lisi = new Peer().login("13800000002")) {
            // Command 601 carries a file message addressed to u1 with the given url, a size of
            // 4096 and msgid m9; expect(601) waits for the reply before the peer closes.
            lisi.send(new com.solsarix.stubs.chat.Cmd(601, 0).content("{\"type\": \"file\", \"subject\": \"[文件]\", \"text\": \"\", \"msgid\": \"m9\","
                    + " \"file\": {\"name\": \"会议纪要.docx\", \"size\": 4096, \"url\": \"" + url + "\"}, \"to\": [{\"id\": \"u1\", \"name\": \"张三\"}]}"));
            lisi.expect(601);
        }
        // The session with u2 must exist before the main screen opens, or the session list could
        // still be empty.
        await("the session", () -> com.eldanix.base.database.QDSessionDao.getInstance().getSessionById("u2") != null);
        com.qd.teamwork.activity.QDMainActivity main = start(com.qd.teamwork.activity.QDMainActivity.class, new Intent());
        android.widget.ListView sessions = main.findViewById(R.id.lv_list);
        // performItemClick counts header rows in its position, so the header count is the position
        // of the first session.
        sessions.performItemClick(sessions.getAdapter().getView(0, null, sessions), sessions.getHeaderViewsCount(), 0);
        idle();
        android.app.Activity chat = follow(main);
        android.widget.ListView messages = chat.findViewById(R.id.lv_list);
        await("the file message", () -> messages.getAdapter().getCount() > 0);
        // The long press goes to the first child of the bubble's container_layout and raises a
        // popup. save_to_cloud is found there by its text, and the screen it starts is returned.
        android.view.ViewGroup bubble = messages.getAdapter().getView(0, null, messages).findViewById(R.id.container_layout);
        bubble.getChildAt(0).performLongClick();
        tap(withText(shadowOf(app).getLatestPopupWindow().getContentView(), chat.getString(R.string.save_to_cloud)));
        return follow(chat);
    }

    /**
     * After the personal disk is chosen, tv_title_right saves into the folder shown. The record
     * must keep the chat file's url and a size of 4096, and both selection screens must finish.
     */
    @Test
    public void savesAFileOfTheChatToThePersonalDisk() throws Exception {
        String url = "http://127.0.0.1:" + server.getHttpPort() + "/files/f9/会议纪要.docx";
        com.qd.teamwork.activity.QDCloudSelectActivity select = saveTheChatFile(url);
        tap(select.findViewById(R.id.view_person));
        QDCloudDetailActivity personal = follow(select);
        settle();
        tap(personal.findViewById(R.id.tv_title_right));
        settle();

        JsonObject saved = find("cloud_files", f -> f.get("name").getAsString().equals("会议纪要.docx"));
        assertNotNull(saved);
        assertEquals("user_u1", saved.get("root_id").getAsString());
        assertEquals(url, saved.get("url_original").getAsString());
        assertEquals(4096, saved.get("size").getAsLong());
        assertEquals(select.getString(R.string.save_to_cloud_success), toast());
        assertTrue(select.isFinishing() && personal.isFinishing());
    }

    /**
     * Uses the same chat file but aims it at the first company disk. The save is refused, nothing
     * is stored under the file's name, and the company screen stays open.
     */
    @Test
    public void aChatFileCannotGoToAReadOnlyCompanyDisk() throws Exception {
        com.qd.teamwork.activity.QDCloudSelectActivity select = saveTheChatFile("http://127.0.0.1:" + server.getHttpPort() + "/files/f9/会议纪要.docx");
        tap(select.findViewById(R.id.view_company));
        QDCloudDetailActivity disks = follow(select);
        settle();
        tapItem(disks.findViewById(R.id.lv_list), 0);
        QDCloudDetailActivity company = follow(disks);
        settle();
        tap(company.findViewById(R.id.tv_title_right));
        settle();
        // Compared against a literal text rather than a resource string.
        assertEquals("no right to create here", toast());
        assertNull(find("cloud_files", f -> f.get("name").getAsString().equals("会议纪要.docx")));
        assertFalse(company.isFinishing());
    }

    /**
     * Adds five pictures, p1 to p5, owned by u1, each with a recent entry, all stamped with the
     * same second. They therefore fall on one day beside the seeded recent file.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aDaysPicturesOpenAllTogether() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= 5; i++) {
            // The records go straight into the office collections before the cloud screen starts,
            // so the first load already sees them; each md5 is just the loop index.
            office("cloud_files").add(com.google.gson.JsonParser.parseString("{\"id\": \"p" + i + "\", \"user_id\": \"u1\", \"root_id\": \"user_u1\","
                    + " \"folder_id\": \"\", \"name\": \"现场" + i + ".jpg\", \"size\": 2048, \"md5\": \"" + i + "\", \"url_original\": \"/files/p" + i + ".jpg\","
                    + " \"create_uid\": \"u1\", \"create_uname\": \"张三\", \"create_time\": " + now + ", \"op_time\": " + now + "}"));
            office("cloud_recent").add(com.google.gson.JsonParser.parseString("{\"id\": \"r" + i + "\", \"user_id\": \"u1\", \"file_id\": \"p" + i + "\","
                    + " \"create_time\": " + now + ", \"op_time\": " + now + "}"));
        }
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        // the earlier file under its day, then today's first four pictures, the fourth showing one more
        RecyclerView recent = cloud.findViewById(R.id.lv_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recent.getAdapter();
        // Seven rows: the earlier day's two, today's title row, and four picture rows. With five
        // pictures, the fourth picture row shows the one left over as +1 (5 − 4).
        assertEquals(7, rows.getItemCount());
        // The holder for position 6 is created and bound by hand instead of read from the laid-out
        // children.
        RecyclerView.ViewHolder fourth = rows.createViewHolder(recent, rows.getItemViewType(6));
        rows.bindViewHolder(fourth, 6);
        assertEquals("+1", text(fourth.itemView, R.id.tv_count));

        tap(fourth.itemView);
        com.qd.teamwork.activity.QDCloudAllPicActivity all = follow(cloud);
        android.widget.GridView grid = all.findViewById(R.id.grid_view);
        assertEquals(5, grid.getAdapter().getCount());
        // Position 4 is the fifth picture, p5. The preview intent carries the whole list plus a
        // position, and the entry at that position must be p5's url.
        tapItem(grid, 4);
        Intent preview = shadowOf(all).getNextStartedActivity();
        assertEquals(com.qd.teamwork.activity.QDPreviewImgActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/files/p5.jpg", preview.getStringArrayListExtra("imgList").get(preview.getIntExtra("position", -1)));
    }

    /**
     * Uploads a small text file, waits for its record, then opens the transfer list from
     * float_button. On the second tab it expects a header row with an uploaded count of 1,
     * followed by the file.
     */
    @Test
    public void anUploadedFileShowsInTheTransferList() throws Exception {
        java.io.File minutes = new java.io.File(app.getCacheDir(), "纪要.txt");
        java.nio.file.Files.write(minutes.toPath(), "第一项".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        tap(cloud.findViewById(R.id.tv_person));
        QDCloudDetailActivity personal = follow(cloud);
        settle();
        tap(personal.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_upload_file));
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("filePath", minutes.getPath()));
        await("the upload", () -> find("cloud_files", f -> f.get("name").getAsString().equals("纪要.txt")) != null);
        settle();

        tap(personal.findViewById(R.id.float_button));
        com.qd.teamwork.activity.QDCloudTransActivity transfers = follow(personal);
        ((com.google.android.material.tabs.TabLayout) transfers.findViewById(R.id.tl_group_layout)).getTabAt(1).view.performClick();
        idle();
        // The fragment at index 1 of the manager is read as the uploads page.
        android.widget.ListView uploads = transfers.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_list);
        assertEquals(2, uploads.getAdapter().getCount());
        assertEquals(transfers.getString(R.string.cloud_uploaded_count, "1"), text(uploads.getAdapter().getView(0, null, uploads), R.id.tv_name));
        assertEquals("纪要.txt", text(uploads.getAdapter().getView(1, null, uploads), R.id.tv_name));
    }

    /**
     * Downloads cf1 from the personal disk. The saved copy must match the stub's file byte for
     * byte.
     */
    @Test
    public void downloadsAFileOfThePersonalDisk() throws Exception {
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        tap(cloud.findViewById(R.id.tv_person));
        QDCloudDetailActivity personal = follow(cloud);
        settle();
        android.widget.ListView files = personal.findViewById(R.id.lv_list);
        // Scans rows by index until one shows the file's name; that index is the position tapped.
        int row = 0;
        while (!"年度计划.docx".equals(text(files.getAdapter().getView(row, null, files), R.id.tv_name))) {
            row++;
        }
        pause();
        tapItem(files, row);
        com.qd.teamwork.activity.QDCloudFileDownloadActivity download = follow(personal);
        android.widget.Button button = download.findViewById(R.id.btn_download);
        tap(button);
        // The button's label changing to cloud_open_file marks the download as finished, and up to
        // 50 settle rounds are allowed.
        for (int i = 0; i < 50 && !button.getText().toString().equals(download.getString(R.string.cloud_open_file)); i++) {
            settle();
        }
        assertEquals(download.getString(R.string.cloud_open_file), button.getText().toString());
        JsonObject file = find("cloud_files", f -> f.get("id").getAsString().equals("cf1"));
        // The saved name comes from the stored md5 plus .docx, not from the shown name.
        java.io.File saved = new java.io.File(com.qd.teamwork.utils.QDStorePath.CLOUD_PATH + file.get("md5").getAsString() + ".docx");
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/files/office/plan.docx")),
                java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    /** The cloud's search, from its title button, after a search for part. */
    private com.qd.teamwork.activity.QDSearchCloudFileActivity searchTheDisksFor(String part) throws Exception {
        QDCloudActivity cloud = start(QDCloudActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://cloud")));
        settle();
        // The search screen opens from the cloud page's right title icon.
        tap(cloud.findViewById(R.id.iv_title_right));
        com.qd.teamwork.activity.QDSearchCloudFileActivity search = follow(cloud);
        EditText key = search.findViewById(R.id.et_search);
        key.setText(part);
        // onEditorAction with IME_ACTION_SEARCH triggers the field's editor-action handling the
        // way the keyboard's search key would.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        return search;
    }

    @Test
    public void findsFilesOfTheDisksByAPartOfTheName() throws Exception {
        // Exactly one file across the disks contains the fragment, so the result has a single row.
        com.qd.teamwork.activity.QDSearchCloudFileActivity search = searchTheDisksFor("计划");
        android.widget.ListView found = search.findViewById(R.id.lv_list);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("年度计划.docx", text(found.getAdapter().getView(0, null, found), R.id.tv_name));
    }

    /**
     * The rename reaches the search screen through returnResult. Both the stored record and the
     * result list's first row must show the new name.
     */
    @Test
    public void aFoundFileIsRenamedFromItsMenu() throws Exception {
        com.qd.teamwork.activity.QDSearchCloudFileActivity search = searchTheDisksFor("计划");
        android.widget.ListView found = search.findViewById(R.id.lv_list);
        tap(rowNamed(found, "年度计划.docx").findViewById(R.id.iv_more));
        menu(search.getString(R.string.cloud_rename));
        QDCloudSetNameActivity name = follow(search);
        ((EditText) name.findViewById(R.id.et_input)).setText("年度计划（定稿）.docx");
        tap(name.findViewById(R.id.tv_title_right));
        returnResult(search, name);
        settle();
        assertEquals("年度计划（定稿）.docx", find("cloud_files", f -> f.get("id").getAsString().equals("cf1")).get("name").getAsString());
        assertEquals("年度计划（定稿）.docx", text(found.getAdapter().getView(0, null, found), R.id.tv_name));
    }
}
