/*
 * WebView subclass that configures JavaScript and storage settings, keeps links to the current
 * page's host inside the view, hands other hosts to an external activity, and cancels every SSL
 * error; only the attribute constructor installs this client and the settings. initPlugIn exposes
 * a JavaScript object named "Plugin" whose methods call this class and ToolsUtils. Those methods
 * lock orientation, toggle full screen, tint the status bar, keep the screen on, request
 * permissions, report version data, switch audio routing and rebroadcast page events as local
 * Intents. initPlugIn also installs a chrome extension that grants media access only to the
 * current page's host. It must be called with the hosting Activity before pages use the bridge,
 * and every window change is posted with runOnUiThread.
 */
package com.sysatix.meetingApp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsarix.szfjzxy.Constants;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class X5WebView extends WebView{

    /**
     * Argument values recognised by the bridge's lockScreen and keepAwake methods; any other value
     * is ignored or rejected.
     */
    private static final String PORTRAIT  = "portrait";
    private static final String LANDSCAPE = "landscape";
    private static final String ACTION_KEEP_AWAKE = "keepAwake";
    private static final String ACTION_ALLOW_SLEEP_AGAIN = "allowSleepAgain";



    /**
     * Requested together when storage write access is missing.
     */
    private  String[] PERMISSIONS_STORAGE = {  Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requested as one group when camera access is missing, so all of these prompts appear at
     * once.
     */
    private  String[] CAMERA_MIC = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };


    /**
     * Sets only a background colour: no WebViewClient and no settings are installed here.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);

    }
    TextView title;
    /**
     * Used when inflating from layout XML: it installs the navigation client, then the settings,
     * then marks the inner view clickable.
     */
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A URL on a host other than the shown page's host goes to an ACTION_VIEW Intent,
                // so a page on host A opens a host-B link externally while host-A links load here.
                // When either host is null, because no page is loaded yet or the URL has no host,
                // the URL loads in this view. Both branches return true, so every load is driven
                // by this method.
                String current = webView.getUrl();
                String host = Uri.parse(url).getHost();
                if (current != null && host != null && !host.equals(Uri.parse(current).getHost())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Lets startActivity work even when the view's context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webView.getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    // If no app can open the URL, the exception is swallowed and the link is still
                    // consumed.
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, so the page never proceeds.
                handler.cancel();
            }
            @Override 
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            } 
        }; 

    this.setWebViewClient(webViewClient);

        initWebViewSettings();

        this.getView().setClickable(true);
    }

     /**
      * Registers the bridge on mWebView, which can be a different view from this one. The activity
      * and context are captured in finals that every bridge method uses for as long as the page
      * lives.
      */
     public  void initPlugIn(final WebView mWebView,  Activity activity, Context context ){
        final Activity tyActivity = activity;
        final  Context tyContext = context;

        // Methods marked @JavascriptInterface are called from page script as Plugin.name(...);
        // onJsFunctionCalled is left empty.
        mWebView.addJavascriptInterface(new WebViewJavaScriptFunction(){
 
			@Override 
			public void onJsFunctionCalled(String tag) {

			}
           @JavascriptInterface
           public void lockScreen(String orientation) {

            // Matching is exact and case-sensitive, so "Portrait" changes nothing.
            if (PORTRAIT.equals(orientation)) {
                tyActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (LANDSCAPE.equals(orientation)) {
                tyActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } // if it's invalid, ignore and do nothing
 
        }
            @JavascriptInterface
            public void unlockScreen() {
                // UNSPECIFIED hands orientation back to the system, undoing lockScreen.
                tyActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
             }
	   @JavascriptInterface
            public void requestFullScreen() {
	   	 hideSystemUI(tyActivity);	
            }


        @JavascriptInterface
        public void exitFullScreen() {
        	 showSystemUI(tyActivity);
         } 

            @JavascriptInterface
            public void setStatusBarBackgroundColor(String color) {
                X5WebView.this.setStatusBarBackgroundColor(color, tyActivity);
            }
            @JavascriptInterface
            public String getVersion() {
                // Returns the version code as a decimal string for the page.
                return ""+VersionUtils.getVersion(tyContext).longValue();
            }
            @JavascriptInterface
            public String getVersionName() {
                return VersionUtils.getVersionName(tyContext);
            }
            @JavascriptInterface
            public void checkPermission(String permissionsStr) {
                X5WebView.this.checkPermission(permissionsStr, tyActivity);
            }
            @JavascriptInterface
            public void downloadApk(String url) {
                // Downloads only when the URL's host equals the host of Constants.KURLCppDomain;
                // other URLs are dropped with no result reported to the page.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Constants.KURLCppDomain).getHost())) {
                    VersionUtils.downloadApk(url, tyContext);
                }
            }
            @JavascriptInterface
            public  String downloadFile(String url) {
                return VersionUtils.downloadFile(url);
            }
            @JavascriptInterface
            public  boolean setAudioMode(String mode) {
                return ToolsUtils.setAudioMode(mode, tyContext);
            }
            @JavascriptInterface
            public  String getAudioMode() {
                return ToolsUtils.getAudioMode(tyContext);
            }
            @JavascriptInterface
            public void openSpeaker() {
                ToolsUtils.openSpeaker(tyContext);
            }
            @JavascriptInterface
            public void closeSpeaker() {
                ToolsUtils.closeSpeaker(tyContext);
            }
            @JavascriptInterface
            public boolean keepAwake(String action) {
                // The boolean tells the page whether the action was recognised, not whether the
                // flag has already been applied.
                return X5WebView.this.keepAwake(action,tyActivity);
            }
 
            @JavascriptInterface
            public boolean isHeadsetEnabled(){
                return ToolsUtils.isHeadsetEnabled(tyContext);
            }
            @JavascriptInterface
            public void fireNativeEvent(String eventName, String data){
                 try {
                    // data must be JSON object text. A parse failure, or the
                    // IllegalArgumentException for a null eventName, is printed and sends no
                    // broadcast.
                    JSONObject jsonData = new JSONObject(data);
                    // Broadcasts through this view's own context rather than the captured
                    // tyContext.
                    X5WebView.this.fireNativeEvent(eventName, jsonData,X5WebView.super.getContext());
                 } catch (Exception e){
                     e.printStackTrace();
                 }
            }
        },"Plugin");
        // Every callback here is a no-op returning null or false, except onPermissionRequest.
        mWebView.setWebChromeClientExtension (new IX5WebChromeClientExtension(){
            @Override
            public Context getApplicationContex() {
                return null;
            }

            @Override
            public void onColorModeChanged(long l) {

            }

            @Override
            public void openFileChooser(ValueCallback<Uri[]> valueCallback, String s, String s1) {

            }
            @Override
            public boolean onAddFavorite(IX5WebViewExtension iX5WebViewExtension, String s, String s1, JsResult jsResult) {
                return false;
            }
            @Override
            public boolean onSavePassword(String s, String s1, String s2, boolean b, Message message) {
                return false;
            }
            @Override
            public boolean onSavePassword(ValueCallback<String> valueCallback, String s, String s1, String s2, String s3, String s4, boolean b) {
                return false;
            }
            @Override
            public void onX5ReadModeAvailableChecked(HashMap<String, String> hashMap) {

            }
            @Override
            public void onBackforwardFinished(int i) {

            }
            @Override
            public void jsRequestFullScreen() {

            }

            @Override
            public void jsExitFullScreen() {

            }
            @Override
            public void h5videoRequestFullScreen(String s) {

            }
            @Override
            public void h5videoExitFullScreen(String s) {

            }
            @Override
            public void acquireWakeLock() {

            }

            @Override
            public void releaseWakeLock() {

            }
            @Override
            public Object getX5WebChromeClientInstance() {
                return null;
            }

            @Override
            public boolean onPageNotResponding(Runnable runnable) {
                return false;
            }
            @Override
            public Object onMiscCallBack(String s, Bundle bundle) {
                return null;
            }
            @Override
            public void onHitTestResultForPluginFinished(IX5WebViewExtension iX5WebViewExtension, IX5WebViewBase.HitTestResult hitTestResult, Bundle bundle) {

            }
            @Override
            public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {

                  // Only requests whose origin host equals the loaded page's host get resource
                  // value 6. Anything else, including a null origin or no loaded page, gets 0.
                  String current = mWebView.getUrl();
                  String host = origin == null ? null : Uri.parse(origin).getHost();
                  if (current != null && host != null && host.equals(Uri.parse(current).getHost())) {
                      callback.invoke(origin, 6L, false);
                  } else {
                      callback.invoke(origin, 0L, false);
                  }

                 return true;
            }
            @Override
            public void onPromptNotScalable(IX5WebViewExtension iX5WebViewExtension) {

            }
            @Override
            public void onPromptScaleSaved(IX5WebViewExtension iX5WebViewExtension) {

            }
            @Override
            public void onHitTestResultFinished(IX5WebViewExtension iX5WebViewExtension, IX5WebViewBase.HitTestResult hitTestResult) {

            }
            @Override
            public void onAllMetaDataFinished(IX5WebViewExtension iX5WebViewExtension, HashMap<String, String> hashMap) {

            }
            @Override
            public void onPrintPage() {

            }
            @Override
            public void exitFullScreenFlash() {

            }

            @Override
            public void requestFullScreenFlash() {

            }
            @Override
            public void addFlashView(View view, ViewGroup.LayoutParams layoutParams) {

            }

            @Override
            public View getVideoLoadingProgressView() {
                return null;
            }
            @Override
            public void onPrepareX5ReadPageDataFinished(IX5WebViewExtension iX5WebViewExtension, HashMap<String, String> hashMap) {

            }

        });
    }


    /**
     * Enables JavaScript, DOM storage and databases for bridge-driven pages, while blocking file
     * URLs from reading other files or crossing origins. LOAD_NO_CACHE sends every load to the
     * network even though the app cache is enabled, and media may start without a user tap.
     */
    private void initWebViewSettings() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
         settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache without a size cap.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

	/**
	 * Combines the fullscreen window flag with immersive-sticky visibility flags, so a swipe shows
	 * the bars briefly before they hide again.
	 */
	private  void hideSystemUI(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

		View decorView = activity.getWindow().getDecorView();
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Hide nav bar
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Hide status bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN);

            
		}});
	}

private  void showSystemUI(final Activity activity) {
	 
        activity.runOnUiThread(new Runnable() { 
            @Override
            public void run() {

		View decorView = activity.getWindow().getDecorView();
		// Clears the fullscreen and translucent bar flags and keeps only LAYOUT_STABLE, which
		// brings both bars back and drops the immersive flags set by hideSystemUI.
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }});
 

                 }

    /**
     * Does nothing below Lollipop or for a null or empty colour; otherwise it prepares the window
     * to draw its own status bar background.
     */
    private void setStatusBarBackgroundColor(String color, Activity activity) {
        activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && color != null && !color.isEmpty()) {
            Window window = activity.getWindow();
            //清除之前设置
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加一个设置
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //反射调用以下方法，如果报错，就不做处理，不影响web端
            try {
                // The method is found by reflection, and getDeclaredMethod only sees it if the
                // runtime window class declares it itself. A failed lookup, or a colour string
                // that Color.parseColor rejects (it takes forms like "#FF0000"), is swallowed, so
                // the page is unaffected.
                Method m = window.getClass().getDeclaredMethod("setStatusBarColor", int.class);
                m.invoke(window, Color.parseColor(color));
            } catch (Exception e) {

            }
        }
        }});
    }
   /**
    * Adds or clears FLAG_KEEP_SCREEN_ON on the UI thread and returns true as soon as the change is
    * posted, before it runs. Any other action prints a hint and returns false.
    */
   private boolean keepAwake(String action, Activity activity)
    {
        if (ACTION_KEEP_AWAKE.equals(action)) {
          activity.runOnUiThread(new Runnable() { 
            @Override
            public void run() {

            Window window = activity.getWindow();  
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }});
           
            return true;
        }
        else if (ACTION_ALLOW_SLEEP_AGAIN.equals(action)) {
             activity.runOnUiThread(new Runnable() { 
                    @Override
                    public void run() {

                    Window window = activity.getWindow();  
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }});
           
            return true;
        }
        else {
            System.out.println("insomnia." + action + " is not a supported function. Did you mean '"+ACTION_KEEP_AWAKE+"'?");
        }
        return false;
    }
    /**
     * Requests only when the named permission is not yet granted. A missing storage write pulls in
     * the storage pair, a missing camera pulls in the whole camera group, and anything else is
     * requested alone. Every request uses code 1, and the answer arrives in the Activity's
     * onRequestPermissionsResult.
     */
    protected  void checkPermission(String permission, Activity activity) { 
        int permission_int = ActivityCompat.checkSelfPermission(activity.getApplication(), permission);
        if (permission_int != PackageManager.PERMISSION_GRANTED) {
            if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))
                ActivityCompat.requestPermissions(activity,PERMISSIONS_STORAGE,1);
            else if(Manifest.permission.CAMERA.equals(permission)) {
                ActivityCompat.requestPermissions(activity,CAMERA_MIC,1);
            }else
                ActivityCompat.requestPermissions(activity, new String[] { permission },1);

        }
    }


/**
 * Turns a page event into a local broadcast with eventName as the action and data flattened by
 * ToolsUtils.toBundle as extras. For example, "joined" with {"id":3} sends an Intent with action
 * "joined" and the int extra id=3. Null data only logs, and a null eventName throws
 * IllegalArgumentException.
 */
public void fireNativeEvent(String eventName, JSONObject data, Context context){

    if (eventName == null) {
      throw new IllegalArgumentException("eventName parameter is null!");
    } 
    Log.i("zhangsan", String.format("Native event [%s] received with data [%s]", eventName, String.valueOf(data)));
    if (data != null) {

        Log.i("zhangsan", eventName+data.toString());

        Intent intent = new Intent(eventName);
        intent.putExtras(ToolsUtils.toBundle(new Bundle(), data));
        // LocalBroadcastManager delivers only to receivers registered inside this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
}
