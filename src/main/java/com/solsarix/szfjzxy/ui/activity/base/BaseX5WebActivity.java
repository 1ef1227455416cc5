/*
 * Hosts one X5 web view for its subclasses. onCreate builds and configures the view in init before
 * any subclass code runs, so a subclass must call addX5WebView on its own layout container after
 * setContentView, and only then call loadUrl or localHtmlImage. The view client reports each
 * finished page through the loadPageFinished hook. The chrome client swaps fullscreen player views
 * into a black overlay on the window decor view and back. A bridge object exposed to page scripts
 * opens the news detail screen, the back key walks page history before leaving, and onDestroy
 * tears the view down.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.activity.homepage.home.WukaiweiNewInformationInfoActivity2;
import com.sysatix.meetingApp.utils.X5WebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * x5webview基类
 */
public class BaseX5WebActivity extends BaseActivity {

    /**
     * Created in init during onCreate, so it is non-null from the time super.onCreate returns in a
     * subclass until onDestroy destroys it.
     */
    protected X5WebView mWebView;

    /**
     * Saved by onShowCustomView before it replaces the window's system UI flags, and written back
     * by onHideCustomView.
     */
    private int mOriginalSystemUiVisibility;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view exists after this call but has no parent until a subclass passes a container to
        // addX5WebView.
        init();
    }

    //添加webView到指定布局
    public void addX5WebView(ViewGroup mWebParentView) {
        // Call this once, because addView throws IllegalStateException for a child that already
        // has a parent; the view fills the container in both directions.
        mWebParentView.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载页面
     *
     * @param url 页面地址
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }


    /**
     * 加载本地数据（包含图片）
     *
     * @param htmlData 本地html数据内容字符串
     */
    public void localHtmlImage(String htmlData) {
        // The base URL is null, so image sources in htmlData should be absolute URLs or data URIs;
        // any exception is printed and swallowed, which leaves the previous content showing.
        try {
            // 加载并展示html数据
            mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history allows, back consumes the key and steps one page back; only on the first
        // page does the key reach BaseActivity's handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化mWebView
     */
    private void init() {
        //webview
        mWebView = new X5WebView(this, null);
        // Returning false from shouldOverrideUrlLoading below makes every link load inside this
        // same view.
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完毕
                loadPageFinished();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //在覆盖加载URL中，返回True 的Webview 应该采取的行动 false继续加载URL
                return false;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            private View mCustomView;
            private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Hiding an existing overlay first keeps a single overlay on the decor view and
                // lets the previous callback be told its view is gone.
                if (mCustomView != null) {
                    onHideCustomView();
                }
                // Must be read before the flags are replaced below, or onHideCustomView would
                // restore the fullscreen flags instead.
                mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                this.mCustomViewCallback = customViewCallback;

                // The cast relies on the window decor view being a FrameLayout, as it is for the
                // standard phone window.
                FrameLayout tDecorView = (FrameLayout) getWindow().getDecorView();
                // The player view is wrapped in a centred, black, window-filling RelativeLayout,
                // so a video shorter than the screen (WRAP_CONTENT height) is letterboxed on
                // black.
                mCustomView = new RelativeLayout(BaseX5WebActivity.this);
                ((RelativeLayout) mCustomView).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((RelativeLayout) mCustomView).setGravity(Gravity.CENTER);
                mCustomView.setBackgroundColor(Color.BLACK);
                tDecorView.addView(mCustomView, layoutParam);

                // The listener makes the overlay consume taps so buttons of the page below it
                // receive none.
                mCustomView.setOnClickListener(v -> {
                    LogUtil.d("点击了黑色，免得底部按钮穿透点击");
                });

                // These flags lay the content under the status and navigation bars and hide both;
                // IMMERSIVE keeps them hidden until the user swipes in from an edge.
                getWindow().getDecorView().setSystemUiVisibility(
                        //隐藏状态栏
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // Orientation is set to portrait both here and in onHideCustomView.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onHideCustomView() {
                // Expects a preceding onShowCustomView to have stored a callback; the window state
                // is restored before the callback hears the view is gone, then both references are
                // cleared so the next show starts fresh.
                FrameLayout tDecorView = (FrameLayout) getWindow().getDecorView();
                tDecorView.removeView(mCustomView);
                mCustomView = null;
                getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }
        });

        //文件下载回掉
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.d("url: " + url);
            }
        });

        //添加js脚本点击功能
        mWebView.addJavascriptInterface(new JavascriptInterface(), "JsBridge");

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setAllowFileAccess(true);
        // NARROW_COLUMNS asks the engine to fit text columns to the screen width where it can.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        // The wide viewport plus overview mode make pages wider than the screen open zoomed out to
        // their full width; pinch zoom is allowed but no on-screen zoom buttons are shown.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir with mode 0 (MODE_PRIVATE) creates app-private directories, named with an "app_"
        // prefix, for the cache, web databases and geolocation data.
        mWebSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        mWebSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        mWebSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets an HTTPS page load some HTTP subresources such
            // as images instead of blocking them.
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        LogUtil.d("time-cost", "cost time: " + (t2 - t1));
        // createInstance must run before getInstance, which relies on the instance it sets up.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }


    /**
     * 加载网页完毕后
     */
    protected void loadPageFinished() {

    }

    public class JavascriptInterface {
        /**
         * Only methods carrying this annotation are callable from page scripts.
         */
        @android.webkit.JavascriptInterface
        public void toNewsInfo(String json) {
            // The page's argument is passed through unparsed as the "nwsId" extra of the detail
            // screen.
            Intent intent = new Intent(BaseX5WebActivity.this, WukaiweiNewInformationInfoActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putString("nwsId", json);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 页面销毁时执行
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is destroyed before the activity's own teardown runs.
            mWebView.destroy();
        }
        super.onDestroy();
    }

}
