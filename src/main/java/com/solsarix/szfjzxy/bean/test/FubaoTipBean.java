package com.solsarix.szfjzxy.bean.test;

/**
 * An entry of the assistant tab's shortcut grid: a drawable resource and its label.
 */
public class FubaoTipBean {

    private int iconRes;
    private String name;

    public FubaoTipBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
