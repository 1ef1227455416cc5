/*
 * Holds one person's arrangements for one activity as strings: car and meal notes, hotel and room,
 * and a time and remarks for each of two legs, come and to. It is Serializable, so the whole
 * record can pass through Java serialization, and every field has a getter and a setter.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage;

import java.io.Serializable;

/**
 * A participant's travel, hotel and meal arrangements of an activity.
 */
public class LogisticsEnsureCppResp implements Serializable {
    /**
     * actId and psnId together say whose arrangements these are. Nothing here checks that either
     * one is set.
     */
    private String actId;
    private String psnId;
    private String actCarMemo;
    private String actMealMemo;
    private String hotelName;
    /**
     * A string, so room labels with letters or leading zeros are kept as given.
     */
    private String roomNum;
    /**
     * The come fields and the to fields form two matching pairs of time and remarks, one pair per
     * leg, all kept as unparsed text.
     */
    private String comeTrfTime;
    private String comeRemarks;
    private String toTrfTime;
    private String toRemarks;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }

    public String getActCarMemo() {
        return actCarMemo;
    }

    public void setActCarMemo(String actCarMemo) {
        this.actCarMemo = actCarMemo;
    }

    public String getActMealMemo() {
        return actMealMemo;
    }

    public void setActMealMemo(String actMealMemo) {
        this.actMealMemo = actMealMemo;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getComeTrfTime() {
        return comeTrfTime;
    }

    public void setComeTrfTime(String comeTrfTime) {
        this.comeTrfTime = comeTrfTime;
    }

    public String getComeRemarks() {
        return comeRemarks;
    }

    public void setComeRemarks(String comeRemarks) {
        this.comeRemarks = comeRemarks;
    }

    public String getToTrfTime() {
        return toTrfTime;
    }

    public void setToTrfTime(String toTrfTime) {
        this.toTrfTime = toTrfTime;
    }

    public String getToRemarks() {
        return toRemarks;
    }

    public void setToRemarks(String toRemarks) {
        this.toRemarks = toRemarks;
    }
}
