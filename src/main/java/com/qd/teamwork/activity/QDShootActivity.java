/*
 * Opens the system camera, and when it returns a picture, saves it to a new .jpg-named file under
 * QDStorePath.MSG_IMG_PATH and returns that path with "duration" 0. The screen has no layout of
 * its own. It closes itself once the camera returns, or at once when no app handles image capture.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

/**
 * Takes a picture with the camera and returns its file ("filePath", "duration" 0); leaving the
 * camera returns nothing.
 */
public class QDShootActivity extends QDBaseActivity {
    private static final int REQUEST_SHOOT = 141;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to take the picture, the screen closes at once and the caller gets no
        // result.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_SHOOT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SHOOT) {
            return;
        }
        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small bitmap in the "data"
        // extra, and that bitmap is what gets saved. A cancel or a missing extra gives null, and
        // no result is set.
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (bitmap != null) {
            String filePath = QDStorePath.MSG_IMG_PATH + System.currentTimeMillis() + ".jpg";
            QDUtils.savePhotoToSD(bitmap, filePath);
            setResult(RESULT_OK, new Intent().putExtra("filePath", filePath).putExtra("duration", 0));
        }
        // Finishes whether or not a picture came back, because the camera was the screen's only
        // purpose.
        finish();
    }
}
