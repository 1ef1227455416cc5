/*
 * Single-screen web viewer: it reads two intent extras once in onCreate, fills the title view and
 * loads the page in a WebView.
 */
package com.solsarix.szfjzxy.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solsarix.szfjzxy.R;

/**
 * 名称：网页（服务条款、隐私政策等）
 * Shows the page at the extra "url" under the title of the extra "title".
 */
@Route(path = "/home/CommonWebActivity")
public class CommonWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        TextView titleTv = findViewById(R.id.common_web_title_tv);
        titleTv.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.common_web_webview);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
