package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** My files (the me tab): the documents and pictures 李四 sent 张三, opened from their lists. */
@RunWith(RobolectricTestRunner.class)
public class QDSelfFileTest extends ChatScreenTestBase {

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

    @Test
    public void aDocumentIsDownloadedAndOpenedAndAPictureShown() throws Exception {
        lisiSendsFile("file", "f1", "plan.docx", "/files/office/plan.docx");
        lisiSendsFile("image", "p1", "photo.png", "/files/none/photo.png");
        await("the messages", () -> QDSessionDao.getInstance().getSessionById("u2") != null
                && QDMessageDao.getInstance().getFileMessageList().size() == 2);
        // the chat's folders, as the app sets them up after the login
        QDStorePath.getInstance().init(app, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getSsid());
        QDMainActivity main = mainScreen();
        main.findViewById(R.id.tab4).performClick();
        idle();
        main.findViewById(R.id.view_file).performClick();
        QDSelfFileActivity files = (QDSelfFileActivity) startNext(main);

        ListView list = files.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("plan.docx", rowText(list, 1, R.id.tv_name));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent[] open = new Intent[1];
        await("the document downloaded and opened", () -> {
            idle();
            open[0] = shadowOf(files).getNextStartedActivity();
            return open[0] != null;
        });
        assertEquals(QDFileDisplayThirdActivity.class.getName(), open[0].getComponent().getClassName());
        File saved = new File(open[0].getStringExtra("filePath"));
        assertEquals(new File(QDStorePath.MSG_FILE_PATH), saved.getParentFile());
        assertEquals(new File("stubs/data/files/office/plan.docx").length(), saved.length());

        files.findViewById(R.id.tv_pic).performClick();
        idle();
        RecyclerView grid = files.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // the documents' list hidden, the grid of pictures shown
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) grid.getParent()).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).performClick();
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(QDPreviewImgActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("imgList").get(0).endsWith("/files/none/photo.png"));
    }
}
