package com.solsarix.szfjzxy.bean.response.homepage;

/**
 * State of a chat group at the backend: status "1" while it is active, isGroup whether the id is
 * a group's.
 */
public class CommunicationGroupOverResp {

    private String isGroup;
    private String status;

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
