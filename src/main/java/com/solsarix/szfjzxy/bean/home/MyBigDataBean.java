package com.solsarix.szfjzxy.bean.home;

/**
 * One tile of the duty toolbox: its icon, its name and the page it opens (blank for none).
 */
public class MyBigDataBean {
    private final int icon;
    private final String name;
    private final String url;

    public MyBigDataBean(int icon, String name, String url) {
        this.icon = icon;
        this.name = name;
        this.url = url;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
