/*
 * Implements Serializable so the entry can be passed whole by Java serialization; every field is a
 * String, so no field needs a serializable type of its own. No serialVersionUID is declared, so
 * one is computed from the class shape.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import java.io.Serializable;

/**
 * One entry of the meeting schedule of a day; handed whole to its detail screen.
 */
public class PlenumDateListBean2020 implements Serializable {

    private String id;
    private String actMastitle;
    private String actBegintime;
    private String actAddress;
    private String actContactPerson;
    private String actContactPhone;
    private String actPerson;

    public String getId() {
        return id;
    }

    public String getActMastitle() {
        return actMastitle;
    }

    public String getActBegintime() {
        return actBegintime;
    }

    public String getActAddress() {
        return actAddress;
    }

    public String getActContactPerson() {
        return actContactPerson;
    }

    public String getActContactPhone() {
        return actContactPhone;
    }

    public String getActPerson() {
        return actPerson;
    }
}
