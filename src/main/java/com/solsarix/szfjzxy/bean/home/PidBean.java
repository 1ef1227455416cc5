package com.solsarix.szfjzxy.bean.home;

/**
 * A media channel tile: its bundled icon (a drawable resource) and its title.
 */
public class PidBean {
    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
