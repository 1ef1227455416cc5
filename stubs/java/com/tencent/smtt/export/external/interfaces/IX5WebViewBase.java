// Stand-in for the X5 (TBS) WebView SDK's IX5WebViewBase: only the HitTestResult type that the
// extension callbacks name. The platform WebView used here never reports one.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebViewBase {
    class HitTestResult {
    }
}
