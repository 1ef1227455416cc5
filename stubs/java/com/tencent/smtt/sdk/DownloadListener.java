// Stand-in for the X5 (TBS) WebView SDK's DownloadListener: the platform's
// android.webkit.DownloadListener under the SDK's name, handed on to the platform WebView as it is.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
