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
 * The cloud disk: recent files, a new folder in the personal disk; the company disk's rights.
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
}
