package com.eldanix.base.util;

import com.eldanix.base.bean.QDBadWord;
import com.eldanix.base.database.QDBadWordDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The words the server forbids (synced by GBW into the BadWords table), with their levels.
 */
public class QDBadWordUtil {

    private static Map<String, Integer> words = new HashMap<>();

    /**
     * Reloads the words from the database.
     */
    public static synchronized void init() {
        Map<String, Integer> map = new HashMap<>();
        for (QDBadWord word : QDBadWordDao.getInstance().getAllWords()) {
            if (word.getWord() != null && !word.getWord().isEmpty()) {
                map.put(word.getWord(), word.getLevel());
            }
        }
        words = map;
    }

    public static synchronized boolean isContainBadWord(String text) {
        return !getBadWord(text).isEmpty();
    }

    /**
     * The forbidden words that occur in text.
     */
    public static synchronized List<String> getBadWord(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String word : words.keySet()) {
            if (text.contains(word)) {
                list.add(word);
            }
        }
        return list;
    }

    /**
     * The level of a forbidden word, 0 when it is not one.
     */
    public static synchronized int getLevel(String word) {
        Integer level = words.get(word);
        return level == null ? 0 : level;
    }

    public static String getReplaceChars(String c, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(c);
        }
        return builder.toString();
    }
}
