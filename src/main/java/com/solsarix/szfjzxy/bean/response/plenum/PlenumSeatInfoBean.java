/*
 * Read-only record of one person's seat. stRow and stSeat are kept as text, so compared as strings
 * "10" sorts before "9".
 */
package com.solsarix.szfjzxy.bean.response.plenum;

/**
 * A person's seat at the plenary meeting.
 */
public class PlenumSeatInfoBean {

    private String psnName;
    private String psnDuty;
    private String orgName;
    private String stRow;
    private String stSeat;

    public String getPsnName() {
        return psnName;
    }

    public String getPsnDuty() {
        return psnDuty;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getStRow() {
        return stRow;
    }

    public String getStSeat() {
        return stSeat;
    }
}
