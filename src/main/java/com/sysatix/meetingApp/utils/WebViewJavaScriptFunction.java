package com.sysatix.meetingApp.utils;

/**
 * The JS bridge object that X5WebView hands to its pages as "Plugin"; the page-facing methods are
 * added by the anonymous implementation with @JavascriptInterface.
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
