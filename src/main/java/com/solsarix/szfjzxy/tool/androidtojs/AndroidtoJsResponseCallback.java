package com.solsarix.szfjzxy.tool.androidtojs;

/**
 * What a news page's script asks of the app.
 */
public interface AndroidtoJsResponseCallback {
    void previewPicture(String picArray);

    void lookAttachment(String fileUrl);
}
