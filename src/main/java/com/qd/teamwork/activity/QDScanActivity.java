package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * Scans a QR code with the camera screen and handles what it holds (QDBaseActivity.handleQrCode);
 * leaving the camera without a code closes it.
 */
public class QDScanActivity extends QDBaseActivity {
    private static final int REQUEST_SCAN = 140;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            if (resultCode == RESULT_OK && data != null) {
                handleQrCode(data.getStringExtra("codedContent"));
            }
            finish();
        }
    }
}
