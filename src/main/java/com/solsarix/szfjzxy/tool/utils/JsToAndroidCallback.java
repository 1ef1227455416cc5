/*
 * Receives ids that page script reports through JsToAndroid.
 */
package com.solsarix.szfjzxy.tool.utils;

public interface JsToAndroidCallback {

    void response_id(String id);

}
