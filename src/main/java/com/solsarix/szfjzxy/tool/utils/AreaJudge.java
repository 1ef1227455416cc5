package com.solsarix.szfjzxy.tool.utils;

import android.text.TextUtils;

/**
 * Names in the chat directory (companies, departments) may carry the code of the area they belong
 * to after a '#', e.g. "思明区政协#350203". A name is listed in the current area when it has no
 * such code or the current area's; it is shown without the code.
 */
public class AreaJudge {

    private static final char SEPARATOR = '#';

    public static String getDisplay(String name) {
        if (name == null) {
            return "";
        }
        int i = name.lastIndexOf(SEPARATOR);
        return i < 0 ? name : name.substring(0, i);
    }

    public static boolean isAdd(String name, String areaCode) {
        if (name == null) {
            return false;
        }
        int i = name.lastIndexOf(SEPARATOR);
        if (i < 0) {
            return true;
        }
        return !TextUtils.isEmpty(areaCode) && areaCode.equals(name.substring(i + 1));
    }
}
