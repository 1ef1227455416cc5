/*
 * Runs the photo screen from album pick through the uCrop crop to text recognition. A blank 200 by
 * 100 PNG is written to the cache, the album's answer is staged in QDPhotoUtils.selected, and the
 * crop screen's result is passed back. The screen must then show the cropped image and replace its
 * title with the recognized text, which is empty here.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.activity.QDTestActivity;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The photo, crop and text recognition screen on the uCrop and tess-two stand-ins: a picked photo
 * is cropped, shown, and its text (none, from the stand-in) is put on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrTest extends OfficeTestBase {

    @Test
    public void cropsAPickedPhotoAndReadsItsText() throws Exception {
        File picture = new File(app.getCacheDir(), "page.png");
        Bitmap page = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the recognizer's Chinese data, where the screen has it looked for
        File data = new File(android.os.Environment.getExternalStorageDirectory(), "tessdata/chi_sim.traineddata");
        data.getParentFile().mkdirs();
        data.createNewFile();
        QDTestActivity screen = start(QDTestActivity.class, new Intent());
        ((TextView) screen.findViewById(R.id.tv_title)).setText("…");

        // the album: one photo picked
        tap(screen.findViewById(R.id.btn_apply));
        // The selection is a static list, so earlier tests' picks are cleared; the screen reads it
        // when handed the RESULT_OK below, whose intent carries nothing.
        QDPhotoUtils.selected.clear();
        QDPhotoUtils.selected.add(new Photo("1", picture.getName(), "image/png", picture.length(), 0, picture.getPath(), Uri.fromFile(picture), 0, 200, 100));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idle();

        UCropActivity crop = follow(screen);
        // Tapping the text 完成 finishes the crop, which must end with RESULT_OK and a non-empty
        // output file.
        tap(withText(crop.getWindow().getDecorView(), "完成"));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File cropped = new File(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath());
        assertTrue(cropped.length() > 0);
        // returnResult answers with the crop intent recorded by the follow above.
        returnResult(screen, crop);
        settle();

        assertNotNull(((ImageView) screen.findViewById(R.id.iv_img)).getDrawable());
        // The title was set to … before the pick, so an empty title shows that the recognizer's
        // result was written over it.
        assertEquals("", text(screen, R.id.tv_title));
    }
}
