/*
 * Bridge object given to a WebView's script. When the page calls response_id, the id is logged and
 * handed to the callback set at construction.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.webkit.JavascriptInterface;

public class JsToAndroid {

    private JsToAndroidCallback mCallback;

    public JsToAndroid(JsToAndroidCallback callback) {

        mCallback = callback;
    }

    @JavascriptInterface
    public void response_id(String id) {

        LogUtil.d("JsToAndroid  id==== " + id);

     mCallback.response_id(id);
    }

}
