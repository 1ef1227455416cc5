package com.zhy.http.okhttp;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The running application and whether it is a debuggable build.
 */
public class DebugUtils {

    /**
     * The application of this process (android.app.ActivityThread.currentApplication()); null
     * before it exists.
     */
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    public static boolean isDebug() {
        Context context = getApplicationContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
