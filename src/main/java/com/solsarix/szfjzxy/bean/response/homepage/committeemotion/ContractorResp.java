/*
 * Holds an id, a name and a person name as plain strings, each null until set. It is Serializable,
 * so an instance can go through Java serialization as a whole.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.io.Serializable;

/**
 * A unit or person that can handle a motion.
 */
public class ContractorResp implements Serializable {
    private String id;
    private String name;
    private String psnName;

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

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }
}
