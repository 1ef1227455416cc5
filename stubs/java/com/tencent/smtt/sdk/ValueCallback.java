// Stand-in for the X5 (TBS) WebView SDK's ValueCallback: the platform's android.webkit.ValueCallback
// under the SDK's name, so the same callback is handed on to the platform WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
