package com.eldanix.base.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "@name" of a group member in a message being written: coloured, and remembering whom it
 * names and where it stands in the text.
 */
public class QDAtClickSpan extends ClickableSpan {

    private final int color;
    private final String userId;
    private final String userName;
    private int startIndex;
    private int length;

    public QDAtClickSpan(int color, String userId, String userName) {
        this.color = color;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
