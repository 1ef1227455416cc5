/*
 * Holds one process-wide Application reference that setApp stores and getApp returns; it stays
 * null until setApp is called.
 */
package com.solsarix.szfjzxy.tool;

import android.app.Application;

public class AppUtils {
    private static Application mApp;

    /**
     * 返回全局的 Application
     */
    public static Application getApp() {
        return mApp;
    }

    /**
     * 设置全局的 Application
     */
    public static void setApp(Application app) {
        mApp = app;
    }
}
