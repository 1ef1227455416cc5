/*
 * Holds one attendance punch rule and its results for a single on/off pair, as read from JSON by
 * Gson. Most fields take their value from the key in their @SerializedName, while status and
 * punchId match keys by their field names. The two punch-info fields go through the adapter class
 * named on them instead of plain string mapping. The accessors only store and return values.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.eldanix.base.http.QDGsonDeserializer1;

public class QDPunchRule {
    /**
     * 上班打卡时间
     */
    @SerializedName("on_time")
    private String onTime;
    /**
     * 下班打卡时间
     */
    @SerializedName("off_time")
    private String offTime;
    /**
     * 迟到多少分钟
     */
    @SerializedName("on_late")
    private int onLate;
    /**
     * 上班缺卡打卡截止时间
     */
    @SerializedName("on_lack")
    private int onLack;
    /**
     * 早退多少分钟
     */
    @SerializedName("off_early")
    private int offEarly;
    /**
     * 下班缺卡打卡截止时间
     */
    @SerializedName("off_lack")
    private int offLack;
    /**
     * 上班打卡时间点
     */
    @SerializedName("on_punch")
    private long onPunch;
    /**
     * 下班打卡时间点
     */
    @SerializedName("off_punch")
    private long offPunch;
    /**
     * 上班打卡信息
     */
    @SerializedName("on_punch_info")
    @JsonAdapter(QDGsonDeserializer1.class)
    private String onPunchInfo;
    /**
     * 下班打卡信息
     */
    @SerializedName("off_punch_info")
    @JsonAdapter(QDGsonDeserializer1.class)
    private String offPunchInfo;
    /**
     * 打卡结果
     * 0,正常
     * 1,迟到
     * 2,早退
     * 3,迟到+早退
     * 4,缺卡
     * 5,迟到+早退+缺卡
     * 6,缺卡+早退
     * 7,缺卡+迟到
     * 8,旷工
     * 9休息
     */
    private int status;
    /**
     * 打卡id
     */
    private String punchId;
    /**
     * 第几次打卡
     */
    @SerializedName("rule_index")
    private int ruleIndex;

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public String getOffTime() {
        return offTime;
    }

    /**
     * onLate, onLack, offEarly and offLack are kept as whole ints taken straight from JSON;
     * nothing here compares them with the punch times.
     */
    public void setOnLate(int onLate) {
        this.onLate = onLate;
    }

    public int getOnLate() {
        return onLate;
    }

    public void setOnLack(int onLack) {
        this.onLack = onLack;
    }

    public int getOnLack() {
        return onLack;
    }

    public void setOffEarly(int offEarly) {
        this.offEarly = offEarly;
    }

    public int getOffEarly() {
        return offEarly;
    }

    public void setOffLack(int offLack) {
        this.offLack = offLack;
    }

    public int getOffLack() {
        return offLack;
    }

    public void setRuleIndex(int ruleIndex) {
        this.ruleIndex = ruleIndex;
    }

    public int getRuleIndex() {
        return ruleIndex;
    }

    /**
     * onPunch and offPunch are longs while onTime and offTime are strings; this class stores each
     * as given and converts neither into the other.
     */
    public void setOnPunch(long onPunch) {
        this.onPunch = onPunch;
    }

    public long getOnPunch() {
        return onPunch;
    }

    public void setOffPunch(long offPunch) {
        this.offPunch = offPunch;
    }

    public long getOffPunch() {
        return offPunch;
    }

    /**
     * Setting the value directly skips the field's adapter, which Gson applies only during its own
     * JSON conversion.
     */
    public void setOnPunchInfo(String onPunchInfo) {
        this.onPunchInfo = onPunchInfo;
    }

    public String getOnPunchInfo() {
        return onPunchInfo;
    }

    public String getOffPunchInfo() {
        return offPunchInfo;
    }

    public void setOffPunchInfo(String offPunchInfo) {
        this.offPunchInfo = offPunchInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted. In the listed codes, 3 is late plus early, but 5, not 7, is all three
     * problems together, so the codes form a list rather than bit flags.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getPunchId() {
        return punchId;
    }

    public void setPunchId(String punchId) {
        this.punchId = punchId;
    }

}
