/*
 * Holds a unit's id, its name and a flag string, each mutable and null until set.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

/**
 * A unit an opinion can belong to.
 */
public class BelongtoResp {
    private String id;
    private String name;
    /**
     * Kept as a string rather than a boolean, so callers compare its text.
     */
    private String zwhSqmyFlag;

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

    public String getZwhSqmyFlag() {
        return zwhSqmyFlag;
    }

    public void setZwhSqmyFlag(String zwhSqmyFlag) {
        this.zwhSqmyFlag = zwhSqmyFlag;
    }
}
