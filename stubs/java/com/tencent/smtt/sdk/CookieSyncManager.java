// Stand-in for the X5 (TBS) WebView SDK's CookieSyncManager: sync() hands on to the platform's
// android.webkit.CookieManager, which keeps the cookies of the platform WebView used here.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called first");
        }
        return instance;
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }
}
