/*
 * Saves and reads one boolean under "select_main_sec" in the default MMKV store; it reads false if
 * nothing was ever saved.
 */
package com.solsarix.szfjzxy.tool.utils;

import com.tencent.mmkv.MMKV;

public class Hudong {
    public static void storageValue(boolean value) {
        MMKV.defaultMMKV().encode("select_main_sec", value);
    }

    public static boolean getValue()
    {
      return   MMKV.defaultMMKV().decodeBool("select_main_sec",false);

    }
}
