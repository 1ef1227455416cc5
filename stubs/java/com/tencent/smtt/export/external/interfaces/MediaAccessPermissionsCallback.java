// Stand-in for the X5 (TBS) WebView SDK's MediaAccessPermissionsCallback: the answer to a page's
// request for the camera or microphone. The stand-in WebView hands it on to the platform's
// android.webkit.PermissionRequest (resource bits: see com.tencent.smtt.sdk.WebView).
package com.tencent.smtt.export.external.interfaces;

public interface MediaAccessPermissionsCallback {
    void invoke(String origin, long resources, boolean allow);
}
