/*
 * Static helpers for string escaping and lenient number parsing. EnCodeString and DeCodeString
 * convert between plain text and a percent form where % is doubled, spaces become %20 and newlines
 * %0A. EncodeXmlString and DecodeXmlString swap the five XML special characters for entity names
 * and back. The integer parsers return a fixed fallback instead of throwing, and each uses
 * TextUtils.isDigitsOnly as a pre-check, so signs, spaces and decimal points go to the fallback.
 * No state is shared; every method works on its arguments alone.
 */
package com.eldanix.base.util;

import android.text.TextUtils;

public class QDStringUtil {

    public static final String TAG = "QDStringUtil";

    /**
     * Splits at the first occurrence of sign into the text before it and the text after it.
     * Returns null when sign is absent (index -1) or at index 0, so the head is never empty. Only
     * one character past the index is skipped, so sign is treated as a single character: for
     * "a=b=c" and "=", the result is "a" and "b=c".
     */
    public static String[] splitByFirstChar(String string, String sign) {
        String[] strings = new String[2];
        int firstIndex = string.indexOf(sign);
        if (firstIndex <= 0) {
            return null;
        }
        strings[0] = string.substring(0, firstIndex);
        strings[1] = string.substring(firstIndex + 1);
        return strings;
    }


    /**
     * 对URL编码进行格式化
     * 空格转成%20，新行转成%0A，原有的%转成%%
     *
     * @param content 内容
     * @return 结果
     */
    public static String EnCodeString(String content) {
        if (content == null)
            return "";
        // % is doubled first so that the % signs added by the later replacements are not doubled
        // again; for example, "50% off" becomes "50%%%20off".
        return content.replace("%", "%%").replace(" ", "%20").replace("\n", "%0A");
    }

    /**
     * 对URL解码进行格式化还原URL
     *
     * @param content 内容
     * @return 结果
     */
    public static String DeCodeString(String content) {
        if (content == null)
            return "";
        // Walks left to right, rewriting content as it goes. A "%%" pair collapses to one %, and
        // the loop index then moves past the kept %, so it is not read again as the start of an
        // escape.
        if (content.indexOf("%") != -1) {
            for (int i = 0; i < content.length(); i++) {
                if (content.charAt(i) == '%') {
                    if (content.charAt(i + 1) == '%') {
                        content = content.substring(0, i) + content.substring(i + 1);
                    } else {
                        char a, b;
                        a = content.charAt(i + 1);
                        b = content.charAt(i + 2);
                        // Hex digit to value: letters are upper-cased by clearing bit 0x20 and
                        // mapped from A..F to 10..15, and anything below 'A' is taken as a decimal
                        // digit.
                        if (a >= 'A')
                            a = (char) ((a & 0xdf) - 'A' + 10);
                        else
                            a -= '0';
                        if (b >= 'A')
                            b = (char) ((b & 0xdf) - 'A' + 10);
                        else
                            b -= '0';

                        // The two digits combine into one char, so "%20" gives 2*16+0 = 32 (a
                        // space) and "%0A" gives 10 (a newline); the three escape characters are
                        // then replaced by it.
                        a = (char) (((int) a) * 16 + ((int) b));
                        content = content.substring(0, i) + a + content.substring(i + 3);
                    }
                }
            }
        }
        return content;
    }

    /**
     * 对XML标签内容里的特殊字符进行格式化
     * & 变成 &amp;
     * < 变成 &lt;
     * > 变成 &gt;
     * ' 变成 &apos;
     * " 变成 &quot;
     *
     * @param source 内容
     * @return 结果
     */
    public static String EncodeXmlString(String source) {
        if (source == null)
            return "";
        String result = source;
        // & is replaced first, so the & in entities added by the later lines is not escaped a
        // second time.
        result = result.replace("&", "&amp;");
        result = result.replace("<", "&lt;");
        result = result.replace(">", "&gt;");
        result = result.replace("'", "&apos;");
        result = result.replace("\"", "&quot;");
        return result;
    }

    /**
     * 对XML标签内容里的特殊字符进行格式化还原
     * 还原的内容包括：
     * &lt; 变成 <
     * &gt; 变成 >
     * &apos; 变成 '
     * &quot; 变成 "
     * &amp; 变成 &
     *
     * @param source 内容
     * @return 结果
     */
    public static String DecodeXmlString(String source) {
        if (source == null)
            return "";
        String result = source;
        result = result.replace("&lt;", "<");
        result = result.replace("&gt;", ">");
        result = result.replace("&apos;", "'");
        result = result.replace("&quot;", "\"");
        // &amp; is restored last, so "&amp;lt;" becomes "&lt;" rather than "<".
        result = result.replace("&amp;", "&");
        return result;
    }


    /**
     * 将字符串转为数字 ，转换失败则返回0
     */
    public static int strToInt(String str) {
        // isDigitsOnly rejects a leading minus, so negative numbers return 0. The catch still
        // covers digit strings beyond the int range, such as "3000000000".
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            return 0;
        }
        try {
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 将字符串转为数字
     *
     * @param errorResult 当转换失败时 指定的默认值
     */
    public static int strToInt(String str, int errorResult) {
        // Same checks as strToInt(String), but returns errorResult for empty, non-digit or
        // out-of-range input.
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            return errorResult;
        }
        try {
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return errorResult;
        }
    }



    /**
     * 将字符串转为数字
     *
     * @return 转换失败则返回99
     */
    public static int strToLevel(String str) {
        // Same checks, with 99 as the fallback.
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            return 99;
        }
        try {
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return 99;
        }
    }

    /**
     * 将字符串转为数字 ，转换失败则返回Integer.MAX_VALUE
     */
    public static int strToIntMax(String str) {
        // Same checks, with Integer.MAX_VALUE as the fallback.
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            return Integer.MAX_VALUE;
        }
        try {
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 将字符串转为long型 ，转换失败则返回0
     */
    public static long strToLong(String str) {
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            return 0;
        }
        try {
            // Long range, so "3000000000" parses, while a value over Long.MAX_VALUE returns 0.
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * There is no digit pre-check here, so Double.valueOf decides: "-1.5" and "1e3" parse, and
     * text it cannot parse returns 0.0 as a boxed Double.
     */
    public static Double strToDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0.0d;
        }
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

}
