package com.qd.teamwork.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.qd.teamwork.utils.QDIntentKey;

/**
 * The video meeting screen, joined by the meeting's URL (extra "avUrl"). The meeting engine can't
 * run here: this plain stand-in opens the meeting's page in a web view; back leaves the meeting.
 */
public class QDAudioActivity extends QDBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(QDIntentKey.INT_KEY_AV_URL));
    }
}
