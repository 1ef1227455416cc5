package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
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
 * sharing with an expiry; a chunked upload; the company disk's rights.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest extends OfficeTestBase {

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
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_folder));
        QDCloudSetNameActivity name = follow(personal);
        ((EditText) name.findViewById(R.id.et_input)).setText("会议纪要");
        tap(name.findViewById(R.id.tv_title_right));
        returnResult(personal, name);
        settle();

        JsonObject folder = find("cloud_folders", f -> f.get("name").getAsString().equals("会议纪要"));
        assertNotNull(folder);
        assertEquals("user_u1", folder.get("root_id").getAsString());
    }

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
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (entry.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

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
        assertEquals("年度计划（定稿）.docx", find("cloud_files", f -> f.get("id").getAsString().equals("cf1")).get("name").getAsString());

        pause();
        tap(rowNamed(files, "年度计划（定稿）.docx").findViewById(R.id.iv_more));
        menu(personal.getString(R.string.str_del));
        sure();
        settle();
        assertNull(find("cloud_files", f -> f.get("id").getAsString().equals("cf1")));

        // the company disk may only be read: no new folder there
        tap(cloud.findViewById(R.id.tv_company));
        QDCloudDetailActivity disks = follow(cloud);
        settle();
        tapItem(disks.findViewById(R.id.lv_list), 0);
        QDCloudDetailActivity company = follow(disks);
        settle();
        assertEquals("通讯录.xlsx", text(((android.widget.ListView) company.findViewById(R.id.lv_list)).getAdapter().getView(0, null, company.findViewById(R.id.lv_list)), R.id.tv_name));
        tap(company.findViewById(R.id.iv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_folder));
        assertEquals(company.getString(R.string.cloud_no_permission_create), toast());
    }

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
        assertEquals("u2", stored.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(stored.get("expire_time").getAsLong() > System.currentTimeMillis() / 1000);
        // 李四 is told; 张三's share list holds it
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("body").toString().contains("年度计划")));
        com.qd.teamwork.activity.QDCloudShareListActivity shares = start(com.qd.teamwork.activity.QDCloudShareListActivity.class, new Intent());
        settle();
        android.widget.ListView mine = shares.findViewById(R.id.lv_list);
        assertEquals("年度计划.docx", text(mine.getAdapter().getView(0, null, mine), R.id.tv_name));
    }

    @Test
    public void uploadsALargeFileInChunks() throws Exception {
        // 1.5 MiB: two chunks of the upload
        java.io.File report = new java.io.File(app.getCacheDir(), "季度报告.pdf");
        byte[] bytes = new byte[1536 * 1024];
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
        for (int i = 0; i < 50 && uploaded[0] == null; i++) {
            settle();
            uploaded[0] = find("cloud_files", f -> f.get("name").getAsString().equals("季度报告.pdf"));
        }
        assertNotNull(uploaded[0]);
        assertEquals(bytes.length, uploaded[0].get("size").getAsLong());
        assertEquals(com.qd.teamwork.utils.QDUtils.getFileMd5(report), uploaded[0].get("md5").getAsString());
        assertEquals("user_u1", uploaded[0].get("root_id").getAsString());
    }
}
