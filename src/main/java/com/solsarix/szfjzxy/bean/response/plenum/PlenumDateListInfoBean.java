/*
 * Read-only record of one agenda line: only getters exist, so each field is null unless set from
 * outside the class.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

/**
 * One agenda line of a meeting.
 */
public class PlenumDateListInfoBean {

    private String masterTitle;
    private String meetAddr;
    private String meetAgenda;
    /**
     * The time is kept as text and never parsed here.
     */
    private String meetingTime;
    /** The host. */
    private String joinYN;

    public String getMasterTitle() {
        return masterTitle;
    }

    public String getMeetAddr() {
        return meetAddr;
    }

    public String getMeetAgenda() {
        return meetAgenda;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public String getJoinYN() {
        return joinYN;
    }
}
