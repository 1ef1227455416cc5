/*
 * Looks a resource id up by name in the app's own package, under the mipmap or the string resource
 * type.
 */
package com.qd.teamwork.utils;

import android.content.Context;

/**
 * Resource ids by name (0 when there is none).
 */
public class QDResourceUtils {

    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
