// Stand-in for ZXingLibrary's camera QR-scanning screen. There is no camera to scan with here, so
// the text "seen" is given to the screen: the "codedContent" extra of its starting intent, else the
// text under key "zxing.scanned_text" of the SharedPreferences file "stubs". With such a text the
// screen returns RESULT_OK and the text in the "codedContent" extra, the way the app reads a scan;
// with none it returns RESULT_CANCELED, as when the user leaves without scanning.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class CaptureActivity extends Activity {
    private static final String CODED_CONTENT = "codedContent";
    private static final String SETTINGS = "stubs";
    private static final String SCANNED_TEXT = "zxing.scanned_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(CODED_CONTENT);
        if (TextUtils.isEmpty(text)) {
            text = getSharedPreferences(SETTINGS, MODE_PRIVATE).getString(SCANNED_TEXT, null);
        }
        if (TextUtils.isEmpty(text)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
        }
        finish();
    }
}
