/*
 * Holds one portal page read by Gson: an id, a title and the owning organisation's id, the last
 * arriving under the JSON key org_id through the annotation on orgId.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A portal page of an organisation.
 */
public class QDPortal implements Serializable {
    private String id;
    @SerializedName("org_id")
    private String orgId;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
