package com.solsarix.szfjzxy.tool.utils.parse;

import android.text.Html;

/**
 * Values of the server's records for showing: a missing value shows as "", and an HTML value as
 * its text.
 */
public class DataHelp {

    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    public static String getHtmlValue(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }
}
