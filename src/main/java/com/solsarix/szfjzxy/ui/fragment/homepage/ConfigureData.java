/*
 * Holds one home module entry. The pid is fixed once constructed, while the icon and label can be
 * set later. The shorter constructors give an icon of 0 and an empty label.
 */
package com.solsarix.szfjzxy.ui.fragment.homepage;

/**
 * One entry of a configurable home page module: its id (pid), icon and label.
 */
public class ConfigureData {

    private String pid;
    private int iconRes;
    private String name;

    public ConfigureData(String pid) {
        this(pid, 0, "");
    }

    public ConfigureData(String pid, int iconRes) {
        this(pid, iconRes, "");
    }

    public ConfigureData(String pid, int iconRes, String name) {
        this.pid = pid;
        this.iconRes = iconRes;
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
