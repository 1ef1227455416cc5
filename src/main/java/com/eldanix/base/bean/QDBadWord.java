/*
 * Pairs a word with an int level as a Serializable value. Neither field is checked, so the word
 * may be null and the level any int.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * A word the server forbids, with its level.
 */
public class QDBadWord implements Serializable {
    private String word;
    private int level;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
