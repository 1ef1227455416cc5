package com.solsarix.szfjzxy.bean.test;

/**
 * An entry of the assistant tab's shortcut grid: a drawable resource and its label.
 */
public class FubaoTipBean {

    private int iconUrl;
    private String name;

    public FubaoTipBean(int iconUrl, String name) {
        this.iconUrl = iconUrl;
        this.name = name;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
