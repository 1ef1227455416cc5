// Stand-in for the X5 (TBS) WebView SDK's IX5WebViewExtension: the type that extension callbacks
// name. The platform WebView used here has no such extension.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
}
