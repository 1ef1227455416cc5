package com.solsarix.szfjzxy.bean.response.homepage;

/**
 * The backend's state of a chat group (/a/api/readBook/group/...): status "1" while the group is
 * active (any other value: over), isGroup "1" for a group of the app's own.
 */
public class CommunicationGroupOverResp {

    private String status;
    private String isGroup;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }
}
