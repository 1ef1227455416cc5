// Stand-in for the X5 (TBS) WebView SDK's WebView: the X5 engine is a host program that is not
// here, so this view holds a platform android.webkit.WebView and hands every call on to it. The
// SDK's clients, settings, download listener and JS interfaces map to the platform's; of the X5
// chrome-client extension only the page's camera/microphone request is passed on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.PermissionRequest;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.ArrayList;
import java.util.List;

public class WebView extends FrameLayout {
    /** Resource bits of a media request as the extension sees it: camera, microphone, other. */
    private static final long VIDEO_CAPTURE = 2, AUDIO_CAPTURE = 4, OTHER_MEDIA = 1;

    private final android.webkit.WebView webView;
    private final WebSettings settings;
    private WebChromeClient chromeClient;
    private IX5WebChromeClientExtension chromeExtension;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    /** The platform WebView that shows the pages. */
    public View getView() {
        return webView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void destroy() {
        webView.destroy();
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // In this stub only these six callbacks reach the client; others of the SDK's
        // WebViewClient, such as shouldInterceptRequest, are never called.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, new WebResourceRequest(request));
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this, new SslErrorHandler(handler), new SslError(error));
            }
        });
    }

    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        installChromeClient();
    }

    public void setWebChromeClientExtension(IX5WebChromeClientExtension extension) {
        chromeExtension = extension;
        installChromeClient();
    }

    private void installChromeClient() {
        if (chromeClient == null && chromeExtension == null) {
            webView.setWebChromeClient(null);
            return;
        }
        // Of the SDK's WebChromeClient, only the callbacks below are called in this stub; ones
        // such as onJsPrompt or onConsoleMessage never reach the client.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (chromeClient != null) chromeClient.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (chromeClient != null) chromeClient.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (chromeClient != null) chromeClient.onShowCustomView(view, callback::onCustomViewHidden);
                else callback.onCustomViewHidden();
            }

            @Override
            public void onHideCustomView() {
                if (chromeClient != null) chromeClient.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return chromeClient != null && chromeClient.onJsAlert(WebView.this, url, message, new JsResult(result));
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return chromeClient != null && chromeClient.onJsConfirm(WebView.this, url, message, new JsResult(result));
            }

            @Override
            public View getVideoLoadingProgressView() {
                View progress = chromeClient != null ? chromeClient.getVideoLoadingProgressView() : null;
                if (progress == null && chromeExtension != null) progress = chromeExtension.getVideoLoadingProgressView();
                return progress;
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                return chromeClient != null && chromeClient.onShowFileChooser(WebView.this, callback::onReceiveValue,
                        new WebChromeClient.FileChooserParams(params));
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                final String[] resources = request.getResources();
                long bits = 0;
                for (String resource : resources) bits |= bitOf(resource);
                boolean handled = chromeExtension != null && chromeExtension.onPermissionRequest(
                        String.valueOf(request.getOrigin()), bits, (origin, granted, allow) -> {
                            List<String> grant = new ArrayList<>();
                            for (String resource : resources) {
                                if ((granted & bitOf(resource)) != 0) grant.add(resource);
                            }
                            if (allow && !grant.isEmpty()) request.grant(grant.toArray(new String[0]));
                            else request.deny();
                        });
                if (!handled) request.deny();
            }
        });
    }

    private static long bitOf(String resource) {
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) return VIDEO_CAPTURE;
        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) return AUDIO_CAPTURE;
        return OTHER_MEDIA;
    }
}
