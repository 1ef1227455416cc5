/*
 * Exercises the file picker's three tabs against a ContentProvider registered under
 * MediaStore.AUTHORITY that answers every query with one row, chosen by whether the URI path names
 * images, video or neither. Each test writes three 4-byte files into a temporary folder and stores
 * that folder in the provider's static field, because the provider builds its DATA paths from it.
 * The first test opens the picker for a result from a plain Activity, selects the document, visits
 * the other tabs and reads the result intent back. The second recreates the picker while it is on
 * the pictures tab and checks that the videos tab still loads.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.NormalFile;
import com.solsarix.szfjzxy.ui.activity.filepicker.FilePickerActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The file picker as a form opens it for a result: its three tabs over the device's media store
 * (documents, pictures, videos), and the picked document handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {

    /**
     * A new temporary folder for each test; the files written here back the DATA paths the
     * provider returns.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The device's media store: one document, one picture and one video in a folder. */
    public static class MediaStoreOnDevice extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself through its no-argument
         * constructor. It must be set before the picker queries: with a null folder, new
         * File(null, name) yields a bare file name instead of a full path.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            // Nothing to set up; returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The six MediaStore.MediaColumns the single row fills, in the same order as the
            // values passed to addRow below.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.TITLE,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.MIME_TYPE});
            String path = uri.getPath();
            // Images is tested first, so a path containing both "images" and "video" gets the PNG;
            // any path containing neither gets the PDF. Projection, selection and sort order are
            // ignored.
            String[] file = path.contains("images") ? new String[]{"现场照片", "现场照片.png", "image/png"}
                    : path.contains("video") ? new String[]{"会议录像", "会议录像.mp4", "video/mp4"}
                    : new String[]{"调研报告", "调研报告.pdf", "application/pdf"};
            // Every row has id 1, size 4 (matching the 4 bytes each test writes) and date added 1.
            // The path joins the folder and the file name, for example <folder>/调研报告.pdf.
            rows.addRow(new Object[]{1, file[0], new File(folder, file[1]).getPath(), 4, 1, file[2]});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given per URI; the tests only run queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing: an insert returns no URI, and delete and update report zero rows.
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

    @Test
    public void aDocumentPickedOnTheFirstTabIsHandedBackToTheForm() throws Exception {
        // Set before the provider is registered, so its very first query already sees the folder.
        MediaStoreOnDevice.folder = dir.newFolder("履职资料");
        // Each name matches one of the provider's rows, and the 4 bytes match the size that row
        // reports.
        for (String name : new String[]{"调研报告.pdf", "现场照片.png", "会议录像.mp4"}) {
            Files.write(new File(MediaStoreOnDevice.folder, name).toPath(), new byte[]{1, 2, 3, 4});
        }
        // Binds the provider to the media store's authority, so the picker's queries on MediaStore
        // URIs reach it.
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, MediaStore.AUTHORITY);

        // A bare Activity plays the form. Starting the picker for a result records the intent, and
        // the picker built from that intent reports back on request code 100.
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        form.startActivityForResult(new Intent(form, FilePickerActivity.class), 100);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, open).setup().get();
        // The ClipPagerTitleView tabs inside the sliding tab strip; exactly three are expected.
        List<ClipPagerTitleView> tabs = RestSupport.views(picker.findViewById(R.id.sliding_tabs), ClipPagerTitleView.class);
        assertEquals(3, tabs.size());

        waitFor("the documents", () -> texts(picker).contains("调研报告"));
        clickText(picker, "调研报告");
        // Switching tabs after the selection is made lets the later check of one picked file, the
        // PDF, show that the selection survived the switches.
        tabs.get(1).performClick();
        waitFor("the pictures", () -> texts(picker).contains("现场照片"));
        tabs.get(2).performClick();
        waitFor("the videos", () -> texts(picker).contains("会议录像"));

        // Done ends the picker with RESULT_OK and the picked files as a parcelable list under the
        // "IntentKeyUtil_field_data" extra.
        RestSupport.click(picker, R.id.rl_done);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<NormalFile> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("IntentKeyUtil_field_data");
        assertEquals(1, picked.size());
        // The path handed back is the DATA column the provider returned for the PDF row.
        assertEquals(new File(MediaStoreOnDevice.folder, "调研报告.pdf").getPath(), picked.get(0).getPath());
    }

    @Test
    public void thePickerTurnedOnThePicturesTabStillShowsTheVideos() throws Exception {
        MediaStoreOnDevice.folder = dir.newFolder("履职资料");
        for (String name : new String[]{"调研报告.pdf", "现场照片.png", "会议录像.mp4"}) {
            Files.write(new File(MediaStoreOnDevice.folder, name).toPath(), new byte[]{1, 2, 3, 4});
        }
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, MediaStore.AUTHORITY);
        // Built without a caller intent, since this test looks only at the tabs and not at a
        // result.
        ActivityController<FilePickerActivity> controller = Robolectric.buildActivity(FilePickerActivity.class).setup();
        // Index 1 is the pictures tab and index 2 the videos tab, the same order the first test
        // visits them in.
        RestSupport.views(controller.get().findViewById(R.id.sliding_tabs), ClipPagerTitleView.class).get(1).performClick();
        waitFor("the pictures", () -> texts(controller.get()).contains("现场照片"));

        // the device turned: the picker is made again, its pages restored
        controller.recreate();
        // recreate replaces the activity, so the new instance has to be fetched again; the earlier
        // reference points at the destroyed one.
        FilePickerActivity turned = controller.get();
        waitFor("the pictures again", () -> texts(turned).contains("现场照片"));
        RestSupport.views(turned.findViewById(R.id.sliding_tabs), ClipPagerTitleView.class).get(2).performClick();
        waitFor("the videos", () -> texts(turned).contains("会议录像"));
    }
}
