/*
 * Carries one menu item of a subscription account: a name, a type string and a url, each read by
 * Gson under its own field name and left null when the JSON omits it.
 */
package com.eldanix.base.model;

import java.io.Serializable;

/**
 * A menu item of a subscription account.
 */
public class QDAccMenuModel implements Serializable {
    private String name;
    private String type;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
