// Stand-in for the X5 (TBS) WebView SDK's IX5WebChromeClientExtension: the engine's extra page
// callbacks. Of these the platform WebView used here has only the media permission request and the
// video loading view, which the stand-in WebView passes on; the others are never called.
package com.tencent.smtt.export.external.extension.interfaces;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

import java.util.HashMap;

public interface IX5WebChromeClientExtension {
    Context getApplicationContex();

    void onColorModeChanged(long mode);

    void openFileChooser(ValueCallback<Uri[]> callback, String acceptType, String capture);

    boolean onAddFavorite(IX5WebViewExtension view, String url, String title, JsResult result);

    boolean onSavePassword(String schemePlusHost, String username, String password, boolean isReplace, Message resumeMsg);

    boolean onSavePassword(ValueCallback<String> callback, String schemePlusHost, String username, String password,
                           String nameElement, String passwordElement, boolean isReplace);

    void onX5ReadModeAvailableChecked(HashMap<String, String> data);

    void onBackforwardFinished(int step);

    void jsRequestFullScreen();

    void jsExitFullScreen();

    void h5videoRequestFullScreen(String id);

    void h5videoExitFullScreen(String id);

    void acquireWakeLock();

    void releaseWakeLock();

    Object getX5WebChromeClientInstance();

    boolean onPageNotResponding(Runnable runnable);

    Object onMiscCallBack(String method, Bundle bundle);

    void onHitTestResultForPluginFinished(IX5WebViewExtension view, IX5WebViewBase.HitTestResult result, Bundle bundle);

    boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback);

    void onPromptNotScalable(IX5WebViewExtension view);

    void onPromptScaleSaved(IX5WebViewExtension view);

    void onHitTestResultFinished(IX5WebViewExtension view, IX5WebViewBase.HitTestResult result);

    void onAllMetaDataFinished(IX5WebViewExtension view, HashMap<String, String> data);

    void onPrintPage();

    void exitFullScreenFlash();

    void requestFullScreenFlash();

    void addFlashView(View view, ViewGroup.LayoutParams params);

    View getVideoLoadingProgressView();

    void onPrepareX5ReadPageDataFinished(IX5WebViewExtension view, HashMap<String, String> data);
}
