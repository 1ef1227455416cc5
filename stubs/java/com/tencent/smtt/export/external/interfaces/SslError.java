// Stand-in for the X5 (TBS) WebView SDK's SslError: wraps the platform's android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public class SslError {
    final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }
}
