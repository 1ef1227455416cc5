package com.solsarix.szfjzxy.ui.view.center;

import java.io.Serializable;

/**
 * A day of the schedule's day strip: its name ("MM-dd"), its weekday and whether it is chosen.
 */
public class CenterBean implements Serializable {

    private final String name;
    private final String week;
    private boolean selected;

    public CenterBean(String name, String week) {
        this.name = name;
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public String getWeek() {
        return week;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
