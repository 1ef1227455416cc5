// Stand-in for the X5 (TBS) WebView SDK's JsResult: wraps the platform's android.webkit.JsResult of
// a page's alert or confirm dialog.
package com.tencent.smtt.export.external.interfaces;

public class JsResult {
    final android.webkit.JsResult result;

    public JsResult(android.webkit.JsResult result) {
        this.result = result;
    }
}
