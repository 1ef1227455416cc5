/*
 * Describes one subscription account as Gson reads it; unannotated fields take their JSON key from
 * their own name, and accessors only return or replace a field.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A subscription account.
 */
public class QDAccModel implements Serializable {
    private String id;
    private String name;
    /**
     * The JSON key is avatar, yet the getter and setter expose it as icon.
     */
    @SerializedName("avatar")
    private String icon;
    private String intro;
    /**
     * Kept as an int rather than a boolean; the shown code gives no meaning to its values, and it
     * reads 0 when the key is absent.
     */
    @SerializedName("is_follow")
    private int isFollow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
