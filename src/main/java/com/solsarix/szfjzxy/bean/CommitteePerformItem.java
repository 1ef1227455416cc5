package com.solsarix.szfjzxy.bean;

/**
 * An entry of the duty activity's menu: its icon and its label (resource ids).
 */
public class CommitteePerformItem {

    private int drawableId;
    private int stringId;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getStringId() {
        return stringId;
    }

    public void setStringId(int stringId) {
        this.stringId = stringId;
    }
}
