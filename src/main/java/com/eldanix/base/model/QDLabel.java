/*
 * Holds one contact label as Gson reads it: a gid and a title, each taken from the JSON key of the
 * same name.
 */
package com.eldanix.base.model;

import java.io.Serializable;

/**
 * A contact label.
 */
public class QDLabel implements Serializable {
    private String gid;
    private String title;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
