package com.solsarix.szfjzxy.tool.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Static string helpers. Every method accepts null input without throwing unless noted below.
 */
public class MyStringUtils
{
    // 半角转全角的常量
    static final int CONVERT_STEP = 65248;
    // 全角空格的值，它没有遵从与ASCII的相对偏移，必须单独处理
    static final char SBC_SPACE = 12288;
    // 半角非空格字符起始编码
    static final char DBC_CHAR_START = 33;
    // 半角非空格字符结束编码
    static final char DBC_CHAR_END = 126;
    // 半角空格的值，在ASCII中为32（Decimal），半角非空格字符从33-126
    static final char DBC_SPACE = 32;
    // 全角非空格字符起始编码
    static final char SBC_CHAR_START = 65281;
    // 全角非空格字符结束编码
    static final char SBC_CHAR_END = 65374;

    /**
     * 判断指定字符序列是否有效，即是否有内容，非 {@code null}，长度不为0，且不全是空白字符
     *
     * @param cs
     *            字符序列
     * @return 如果指定字符序列不为 {@code null}、长度大于0且含有非空白字符，返回 {@code true}
     */
    public static boolean isNotBlank(String cs)
    {
        // Null, "", and strings made only of whitespace all count as blank, so this returns false
        // for each of them.
        return !isBlank(cs);
    }


    /**
     * 判断指定字符序列是否无效，即是否无内容，为 {@code null} 或长度为0，或都是空白字符
     *
     * @param cs
     *            字符序列
     * @return 如果指定字符序列为 {@code null}，或者长度为0，或者都是空白字符，返回 {@code true}
     * 
     * @see java.lang.Character#isWhitespace(char)
     */
    public static boolean isBlank(String cs)
    {
        // 至少是空字符，或是0长度
        if (isEmpty(cs))
        {
            return true;
        }

        // Character.isWhitespace treats the full-width space (12288) as blank but not the no-break
        // space (160).
        for (int i = 0; i != cs.length(); ++i)
        {
            // 任何一位，是非空白字符，返回 false
            if ( !Character.isWhitespace(cs.charAt(i)))
            {
                return false;
            }
        }

        // 全是空白字符，返回 true
        return true;
    }

    /**
     * 判断指定字符序列是否无内容，即是否 {@code null} 或长度为0
     *
     * @param cs
     *            字符序列
     * @return 如果指定字符序列为 {@code null} 或长度为0，返回 {@code true}
     */
    public static boolean isEmpty(String cs)
    {
        final boolean succeeded;

        // The null test must come first so that length() is never called on null.
        if ((cs == null) || (cs.length() == 0))
        {
            succeeded = true;
        }
        else
        {
            succeeded = false;
        }

        return succeeded;
    }

    /**
     * 判断字符序列是否以指定的后缀结尾，忽略大小写
     *
     * @param str
     *            字符序列
     * @param suffix
     *            后缀的字符序列
     * @return 如果字符序列以指定的后缀结尾，忽略大小写，返回 {@code true}
     */
    public static boolean endsWithIgnoreCase(String str, String suffix)
    {
        // A null or empty suffix gives true even when str is null.
        boolean succeeded = false;

        // 若后缀为空，则以任何字符串结尾均成立
        if (isEmpty(suffix))
        {
            succeeded = true;
        }
        // 若字符串为空，或字符串长度比后缀短
        else if (isEmpty(str) || (suffix.length() > str.length()))
        {
            // 可以直接确定结果了
            succeeded = false;
        }
        else
        {
            // 截取结尾若干个字符
            String ending = str.substring(str.length() - suffix.length());
            // 转换为小写进行比较
            succeeded = ending.toLowerCase().endsWith(suffix.toLowerCase());
        }

        // ending has the same length as suffix, so the endsWith above amounts to an equality test
        // of the two lowercased strings.
        return succeeded;
    }

    /**
     * 取默认值，若指定对象为 {@code null}，则返回一个空字符串，否则返回原字符串
     *
     * @param cs
     *            字符序列
     * @return 指定的字符序列为 {@code null}，返回一个空字符串，否则返回原字符串
     */
    public static String defaultIfNull(String cs)
    {
        final String retVal;

        if (cs == null)
        {
            retVal = "";
        }
        else
        {
            retVal = cs;
        }

        // An empty string is returned as is. Only null is replaced.
        return retVal;
    }

    /**
     * 比较指定的两个字符序列是否相等
     *
     * @param object
     *            字符序列对象
     * @param target
     *            目标字符序列对象
     * @return 若两个对象都是 {@code null}，返回 {@code true}；若两个对象都不是 {@code null}，且相等，返回 {@code true}。 <br />
     *         <b>注意</b>：若只有一个对象为 {@code null}，返回 {@code false}
     */
    public static boolean equals(String object, String target)
    {
        // This is a null-safe equality test. Two nulls are equal; null and "" are not.
        return (object == null) ? (target == null) : object.equals(target);
    }

    /**
     * 将指定的键值转换成一个易读的字符串
     * 
     * e.g. toString("key", "value") = "[key: 'value']"
     * 
     * e.g. toString("key", "value", null, null, "age", 18) = "[key: 'value', null: <null>, age:
     * '18']"
     * 
     * @param keyValues
     *            键值序列
     * @return 返回一个易读的键值字符串
     */
    public static String toString(Object... keyValues)
    {
        // Keys and values alternate. With an odd count, the last key is printed with <null>. No
        // arguments give "[]".
        StringBuilder builder = new StringBuilder();
        builder.append('[');

        for (int i = 0; i < keyValues.length; i += 2)
        {
            // 不是第一个，先分隔字符串
            if (i > 0)
            {
                builder.append(", ");
            }

            // A null key is printed as the text "null".
            builder.append(keyValues[i]).append(": ");

            Object value = null;

            // 获取值
            if ((i + 1) < keyValues.length)
            {
                value = keyValues[i + 1];
            }

            // 值为null
            if (value == null)
            {
                builder.append("<null>");
            }
            // 指定值的内容
            else
            {
                builder.append('\'').append(value).append('\'');
            }
        }
        builder.append(']');

        return builder.toString();
    }

    /**
     * 取哈希值
     * 
     * @param args
     *            参数序列
     */
    public static int hashCode(String... args)
    {
        // XOR ignores argument order, and two equal arguments cancel out. For example,
        // hashCode("a", "a") gives 31, the same as an empty call. Null elements hash like the
        // string "null".
        int hash = 31;

        for (int i = 0; i < args.length; ++i)
        {
            hash ^= String.valueOf(args[i]).hashCode();

        }

        return hash;
    }

    /**
     * 以指定的字符分隔原字符串，取第一个分隔符之前的字符串，若原字符串为空或找不到分隔符，取原字符串
     *
     * @param str
     *            原字符串
     * @param separator
     *            分割符
     * @return 子字符串
     */
    public static String substringBefore(String str, char separator)
    {
        // 为空直接返回
        if (isEmpty(str))
        {
            // Both null and "" are returned unchanged, not replaced with "".
            return str;
        }

        // 分离
        int position = str.indexOf(separator);

        // 找到分割符
        if (position >= 0)
        {
            // 取之前的
            str = str.substring(0, position);
        }

        // Example: substringBefore("a.b.c", '.') gives "a". If there is no separator, the whole
        // string comes back.
        return str;
    }

    /**
     * 以指定的字符分隔原字符串，取最后一个分隔符之前的字符串，若原字符串为空或找不到分隔符，取原字符串
     *
     * @param str
     *            原字符串
     * @param separator
     *            分割符
     * @return 子字符串
     * 
     */
    public static String substringBeforeLast(String str, char separator)
    {
        // 为空直接返回
        if (isEmpty(str))
        {
            return str;
        }

        // 分离
        int position = str.lastIndexOf(separator);

        // 找到分割符
        if (position >= 0)
        {
            // 取之前的
            str = str.substring(0, position);
        }

        // Example: substringBeforeLast("a.b.c", '.') gives "a.b".
        return str;
    }

    /**
     * 以指定的字符分隔原字符串，取最后一个分隔符之后的字符串，若找不到分隔符，取空字符串；原字符串为空时返回原字符串
     *
     * @param str
     *            原字符串
     * @param separator
     *            分割符
     * @return 子字符串
     */
    public static String substringAfterLast(String str, char separator)
    {
        // 为空直接返回
        if (isEmpty(str))
        {
            return str;
        }

        // 分离
        int position = str.lastIndexOf(separator);

        // 若分隔符在结尾，或找不到分隔符
        if ((position == (str.length() - 1)) || (position < 0))
        {
            str = "";
        }
        else
        {
            // 取之后的
            str = str.substring(position + 1);
        }

        // Example: "a.b.c" with '.' gives "c", and "abc." gives "".
        return str;
    }

    /**
     * 以指定的字符分隔原字符串，取第一个分隔符之后的字符串，若找不到分隔符，取空字符串；原字符串为空时返回原字符串
     *
     * @param str
     *            原字符串
     * @param separator
     *            分割符
     * @return 子字符串
     */
    public static String substringAfter(String str, char separator)
    {
        // 为空直接返回
        if (isEmpty(str))
        {
            return str;
        }

        // 分离
        int position = str.indexOf(separator);

        // 若分隔符在结尾，或找不到分隔符
        if ((position == (str.length() - 1)) || (position < 0))
        {
            str = "";
        }
        else
        {
            // 取之后的
            str = str.substring(position + 1);
        }

        // Example: "a.b.c" with '.' gives "b.c". If there is no separator, the result is "", not
        // the input.
        return str;
    }

    /**
     * 半角字符->全角字符转换
     * 
     * @param input
     *            输入字符串
     * @return 全角字符串
     */
    private static String bjToqj(String input)
    {
        // 为空直接返回
        if (input == null)
        {
            return input;
        }

        // 创建长度等同查询结果的字符串
        StringBuilder result = new StringBuilder(input.length());

        // 逐字符检查、转换
        char[] characters = input.toCharArray();
        // Each of the codes 33 to 126 maps to itself plus 65248. For example, 'A' (65) becomes
        // 65313, and '!' (33) becomes 65281, which is SBC_CHAR_START. Only the space needs its own
        // mapping.
        for (int i = 0; i < characters.length; ++i)
        {
            // 空格
            if (characters[i] == DBC_SPACE)
            {
                result.append(SBC_SPACE);
            }
            // 非空格字符
            else if ((characters[i] >= DBC_CHAR_START) && (characters[i] <= DBC_CHAR_END))
            {
                // 在原来的基础上增加 CONVERT_STEP
                result.append((char)(characters[i] + CONVERT_STEP));
            }
            // 不是半角字符，无需转换
            else
            {
                result.append(characters[i]);
            }
        }

        return result.toString();
    }


    /**
     * 全角字符->半角字符转换
     * 
     * @param input
     *            输入字符串
     * @return 半角字符串
     */
    public static String qjTobj(String input)
    {
        // 为空直接返回
        if (input == null)
        {
            return input;
        }

        // 创建长度等同查询结果的字符串
        StringBuilder result = new StringBuilder(input.length());

        // 逐字符检查、转换
        char[] characters = input.toCharArray();
        // input.length() equals characters.length, so indexing stays in bounds.
        for (int i = 0; i < input.length(); ++i)
        {
            // 全角字符
            if (characters[i] >= SBC_CHAR_START && characters[i] <= SBC_CHAR_END)
            {
                result.append((char)(characters[i] - CONVERT_STEP));
            }
            // 空格
            else if (characters[i] == SBC_SPACE)
            {
                result.append(DBC_SPACE);
            }
            // 非全角空格
            else
            {
                result.append(characters[i]);
            }
        }

        return result.toString();
    }
    /**
     * 标红
     * @param reality 原文本
     * @param front 标红起始位置
     * @param back 标红结束位置
     * @return 指定区间为红色的文本
     */
    public static SpannableString required(String reality, int front, int back) {
        // front and back must satisfy 0 <= front <= back <= reality.length(), otherwise setSpan
        // throws. back is exclusive.
        SpannableString sp = new SpannableString(reality);
        // INCLUSIVE_EXCLUSIVE means text inserted at front is coloured red, while text inserted at
        // back is not.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), front, back, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Only null is replaced. An empty string is returned unchanged.
     */
    public static String defaultIfNull(String string, String defaultString){
        if (string == null){
            return defaultString;
        }
        return string;
    }
}
