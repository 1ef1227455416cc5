package com.solsarix.szfjzxy.event.opinion;

/**
 * Asks the unit opinion lists to reload for a time range, state type and author type
 * (sifAuthorType "1" or "2"); saveBack is true when it follows a save.
 */
public class UnitRefresh {

    private String startTime;
    private String endTime;
    private String type;
    private String sifAuthorType;
    private boolean saveBack;

    public UnitRefresh(String startTime, String endTime, String type, String sifAuthorType, boolean saveBack) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.sifAuthorType = sifAuthorType;
        this.saveBack = saveBack;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }

    public String getSifAuthorType() {
        return sifAuthorType;
    }

    public boolean isSaveBack() {
        return saveBack;
    }
}
