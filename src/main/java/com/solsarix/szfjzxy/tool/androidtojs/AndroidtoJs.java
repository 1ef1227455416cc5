package com.solsarix.szfjzxy.tool.androidtojs;

import android.webkit.JavascriptInterface;

/**
 * The object a news page's script calls (as "JsBridge"): picture preview and attachment opening,
 * handed to the screen's callback.
 */
public class AndroidtoJs {

    private final AndroidtoJsResponseCallback callback;

    public AndroidtoJs(AndroidtoJsResponseCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void previewPicture(String picArray) {
        callback.previewPicture(picArray);
    }

    @JavascriptInterface
    public void lookAttachment(String fileUrl) {
        callback.lookAttachment(fileUrl);
    }
}
