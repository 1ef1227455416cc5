// Stand-in for the X5 (TBS) WebView SDK's WebSettings: hands each setting on to the settings of the
// platform android.webkit.WebView that the stand-in WebView wraps. The app cache, plugin and
// database-path settings are gone from the platform; they are kept here and have no effect.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    /**
     * This stub defines only NARROW_COLUMNS, where the SDK's LayoutAlgorithm also has NORMAL and
     * SINGLE_COLUMN.
     */
    public enum LayoutAlgorithm {
        NARROW_COLUMNS(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        final android.webkit.WebSettings.LayoutAlgorithm platform;

        LayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm platform) {
            this.platform = platform;
        }
    }

    /**
     * Only ON_DEMAND is defined here, where the SDK's PluginState also has ON and OFF.
     */
    public enum PluginState {
        ON_DEMAND
    }

    private final android.webkit.WebSettings settings;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private String appCachePath;
    private PluginState pluginState;
    private String databasePath;
    private String geolocationDatabasePath;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setAllowFileAccessFromFileURLs(boolean flag) {
        settings.setAllowFileAccessFromFileURLs(flag);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        settings.setAllowUniversalAccessFromFileURLs(flag);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        settings.setLayoutAlgorithm(l.platform);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        settings.setGeolocationEnabled(flag);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        settings.setMediaPlaybackRequiresUserGesture(require);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setAppCacheEnabled(boolean flag) {
        appCacheEnabled = flag;
    }

    public void setAppCacheMaxSize(long appCacheMaxSize) {
        this.appCacheMaxSize = appCacheMaxSize;
    }

    public void setAppCachePath(String appCachePath) {
        this.appCachePath = appCachePath;
    }

    public void setPluginState(PluginState state) {
        pluginState = state;
    }

    public void setDatabasePath(String databasePath) {
        this.databasePath = databasePath;
    }

    public void setGeolocationDatabasePath(String databasePath) {
        geolocationDatabasePath = databasePath;
    }
}
