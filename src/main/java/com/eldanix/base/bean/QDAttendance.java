/*
 * Holds one attendance-group record as mutable fields with plain getters and setters and no
 * validation. Because it is Serializable it can be passed whole, and its set of fields defines the
 * serialized form.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * An attendance group.
 */
public class QDAttendance implements Serializable {
    private String id;
    private String name;
    private int status;
    private int isPublic;
    /**
     * members and the gps, wifi and shift lists are each a single String. This class never parses
     * or checks them, so their format is whatever the writer stored.
     */
    private String members;
    private String gpsList;
    /**
     * gpsStatus and wifiStatus are ints kept apart from the list strings. Nothing here keeps a
     * status in step with the content of its list.
     */
    private int gpsStatus;
    private String wifiList;
    private int wifiStatus;
    private String shiftList;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getGpsList() {
        return gpsList;
    }

    public void setGpsList(String gpsList) {
        this.gpsList = gpsList;
    }

    public int getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public String getWifiList() {
        return wifiList;
    }

    public void setWifiList(String wifiList) {
        this.wifiList = wifiList;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public String getShiftList() {
        return shiftList;
    }

    public void setShiftList(String shiftList) {
        this.shiftList = shiftList;
    }
}
