/*
 * Stores one of two fixed hex color strings under a single MMKV key and reads it back, falling
 * back to the blue value when nothing is stored.
 */
package com.solsarix.szfjzxy.tool.utils;

import com.tencent.mmkv.MMKV;

public class QdCommColorUtils {
    public static void storageBlueValue() {
        MMKV.defaultMMKV().encode("QdCommColorUtils", "#015293");
    }

    public static void storageRedValue() {
        MMKV.defaultMMKV().encode("QdCommColorUtils", "#D03A29");
    }

    public static String getValue() {
        String value = MMKV.defaultMMKV().decodeString("QdCommColorUtils", "#015293");
        return value;
    }
}
