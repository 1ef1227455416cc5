/*
 * Lets the user take a photo or pick one image, crops it with UCrop, shows the crop and runs
 * Tesseract text recognition on it with the simplified Chinese model. onActivityResult routes by
 * request code: camera and gallery results both go to toCropActivity, and crop results are decoded
 * into the ImageView and passed to imageToText. Recognition runs on a new thread behind a waiting
 * dialog, and the text is posted back into the title view.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class QDTestActivity extends QDBaseActivity {

    /**
     * Path of the cropped image; set from the crop result and read when displaying and
     * recognizing.
     */
    private String tempPath;
    private ImageView imageView;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        textView = findViewById(R.id.tv_title);
        imageView = findViewById(R.id.iv_img);
        findViewById(R.id.btn_book).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                QDPhotoUtils.openCamera(context);
            }
        });
        findViewById(R.id.btn_apply).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(context, QDPhotosActivity.class);
                // The picker is limited to one image and images only, so the gallery branch below
                // reads selected.get(0).
                intent.putExtra("limit", 1);
                intent.putExtra("isOnlyImg", true);
                startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // UCrop.start(this) reports back under UCrop.REQUEST_CROP, so this is the branch
                // toCropActivity leads to; the output Uri points at the cropped file.
                case UCrop.REQUEST_CROP: {
                    tempPath = UCrop.getOutput(data).getPath();
                    imageView.setImageBitmap(BitmapFactory.decodeFile(tempPath));
                    imageToText(tempPath);
                }
                break;
                case QDReqCode.REQ_CODE_CAMERA: {
                    String path;
                    // Above Android P the camera result is read through the separate Q-specific
                    // helper.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        path = QDPhotoUtils.onCameraResultForQ(context);
                    } else {
                        path = QDPhotoUtils.onCameraResult();
                    }
                    // 开启裁剪
                    toCropActivity(path);
                }
                break;
                // This branch deletes the temporary camera file, then displays and recognizes
                // whatever tempPath last held.
                case QDReqCode.REQ_CODE_CROP: {
                    // 拍照完成后 删除用于根据凭证写入照片的文件
                    QDPhotoUtils.deleteCameraFile();
                    imageView.setImageBitmap(BitmapFactory.decodeFile(tempPath));
                    imageToText(tempPath);
                }
                break;
                case QDReqCode.REQ_CODE_IMAGE: {
                    // 选择照片返回
                    String path = QDPhotoUtils.selected.get(0).getPath();
                    toCropActivity(path);
                }
                break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            QDUtil.showToast(context, "Crop error");
        }
    }

    private void toCropActivity(String path) {
        Uri sourceUri = Uri.fromFile(new File(path));
        // Each crop writes a new png under ICON_PATH named by the current millisecond, so earlier
        // crops are not overwritten.
        Uri destinationUri = Uri.fromFile(new File(QDStorePath.ICON_PATH + System.currentTimeMillis() + ".png"));
        UCrop.Options options = new UCrop.Options();
        // Free-style mode lets the user drag the crop frame to any aspect ratio.
        options.setFreeStyleCropEnabled(true);
        UCrop.of(sourceUri, destinationUri).withOptions(options).start(this);
    }


    private void imageToText(String path) {

        getWaitingDialog().show();
        new Thread(new Runnable() {
            @Override
            public void run() {

                TessBaseAPI tessBaseAPI = new TessBaseAPI();
                // Tesseract expects this path to be the parent of a tessdata folder holding the
                // language data file.
                String dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                String language = "chi_sim";
                boolean initialized;
                // init can throw IllegalArgumentException, for example when the data path is
                // unusable; that is handled the same way as a false return.
                try {
                    initialized = tessBaseAPI.init(dataPath, language);
                } catch (IllegalArgumentException e) {
                    initialized = false;
                }
                // On a failed init the engine is ended and the dialog closed, and the text view
                // keeps its old text.
                if (!initialized) {
                    tessBaseAPI.end();
                    getWaitingDialog().dismiss();
                    return;
                }
                // Mode 3 is Tesseract's fully automatic page segmentation without orientation
                // detection.
                tessBaseAPI.setPageSegMode(3);
                tessBaseAPI.setImage(new File(path));
                final String text = tessBaseAPI.getUTF8Text();
                QDLog.e("111", "the text:" + text);
                // clear then end releases the image and the native engine before the text is
                // posted.
                tessBaseAPI.clear();
                tessBaseAPI.end();
                getWaitingDialog().dismiss();

                // A TextView may only be changed on the UI thread, so the result is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(text);
                    }
                });
            }
        }).start();

    }
}
