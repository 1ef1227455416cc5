package com.solsarix.szfjzxy.event.resumption;

/**
 * Holds one orgSessionId string, set by the constructor and replaceable through its setter. The
 * field is declared after the methods but is an ordinary instance field.
 */
public class EventOrgSessionId {
    public EventOrgSessionId(String orgSessionId) {
        this.orgSessionId = orgSessionId;
    }

    public String getOrgSessionId() {
        return orgSessionId;
    }

    public void setOrgSessionId(String orgSessionId) {
        this.orgSessionId = orgSessionId;
    }

    private String orgSessionId;
}
