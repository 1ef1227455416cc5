// Stand-in for the X5 (TBS) WebView SDK's IX5WebChromeClient: only its CustomViewCallback, which the
// stand-in WebView fills from the platform's WebChromeClient.CustomViewCallback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
