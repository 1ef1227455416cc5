/*
 * Stand-in for WaveSideBar (com.xp.wavesidebar.wavesidebarrecyclerview.PinyinUtils): the pinyin
 * of Chinese names, by the platform's ICU transliterator ("Han-Latin"); other characters are kept.
 */
package com.xp.wavesidebar.wavesidebarrecyclerview;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class PinyinUtils {

    private static Transliterator sHanToLatin;

    private PinyinUtils() {
    }

    private static synchronized Transliterator transliterator() {
        if (sHanToLatin == null) {
            sHanToLatin = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
        }
        return sHanToLatin;
    }

    /** The pinyin of one Chinese character, lower case without tones; null if c is not one. */
    private static String pinyinOf(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return null;
        }
        String latin = transliterator().transliterate(String.valueOf(c)).trim();
        return latin.isEmpty() ? null : latin.toLowerCase(Locale.ROOT);
    }

    /** The whole pinyin, syllables run together: "张三" gives "zhangsan". */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String pinyin = pinyinOf(c);
            sb.append(pinyin != null ? pinyin : String.valueOf(c));
        }
        return sb.toString();
    }

    /** The first letter of each syllable: "张三" gives "zs". */
    public static String getFirstSpell(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String pinyin = pinyinOf(c);
            sb.append(pinyin != null ? pinyin.charAt(0) : c);
        }
        return sb.toString();
    }
}
