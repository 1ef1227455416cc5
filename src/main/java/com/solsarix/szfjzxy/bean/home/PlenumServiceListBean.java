package com.solsarix.szfjzxy.bean.home;

/**
 * One tile of the plenary service grid: its icon and its text, which is also the tile's key.
 */
public class PlenumServiceListBean {

    private final int resIcon;
    private final String text;

    public PlenumServiceListBean(int resIcon, String text) {
        this.resIcon = resIcon;
        this.text = text;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getText() {
        return text;
    }
}
