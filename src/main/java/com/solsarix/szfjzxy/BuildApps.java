/*
 * Fixes the build variant in the constant cur, set to NORMAL, so isNoraml returns true while isNfc
 * and isWSSY return false.
 */
package com.solsarix.szfjzxy;

public class BuildApps {
    private final static int NORMAL = 1;
    private final static int NFC = 2;
    private final static int WSSY = 3;
    private final static int cur = NORMAL;

    public static boolean isNoraml(){
        return cur == NORMAL;
    }
    public static boolean isNfc() {
        return cur == NFC;
    }

    public static boolean isWSSY() {
        return cur == WSSY;
    }
}
