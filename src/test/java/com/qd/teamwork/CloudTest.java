package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * the company disk's rights.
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
}
