/*
 * Groups a time range, an author type with its label, an author name, a title and two category
 * IDs, all as strings. Only the two category getters replace null with "".
 */
package com.solsarix.szfjzxy.bean.response.opinion;

public class LastChooseData {
    /** 开始时间 */
    private String startTime;
    /** 结束时间 */
    private String endTime;
    /** 作者类型 */
    private String sifAuthorType;
    /** 作者类型名称 */
    private String sifAuthorTypelabel;
    /** 作者姓名 */
    private String sifAuthorName;
    /** 建议标题 */
    private String sifTitle;
    /** 建议类别 */
    private String fileType1Id;
    /** 建议子类别 */
    private String fileType2Id;

    /**
     * Start and end times are plain strings, with no check that start comes before end.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The type and its label are stored separately; setting one leaves the other unchanged.
     */
    public String getSifAuthorType() {
        return sifAuthorType;
    }

    public void setSifAuthorType(String sifAuthorType) {
        this.sifAuthorType = sifAuthorType;
    }

    public String getSifAuthorTypelabel() {
        return sifAuthorTypelabel;
    }

    public void setSifAuthorTypelabel(String sifAuthorTypelabel) {
        this.sifAuthorTypelabel = sifAuthorTypelabel;
    }

    public String getSifAuthorName() {
        return sifAuthorName;
    }

    public void setSifAuthorName(String sifAuthorName) {
        this.sifAuthorName = sifAuthorName;
    }

    public String getSifTitle() {
        return sifTitle;
    }

    public void setSifTitle(String sifTitle) {
        this.sifTitle = sifTitle;
    }

    /**
     * Null reads as "", so an unset category can be sent or compared without a null check.
     */
    public String getFileType1Id() {
        return fileType1Id==null?"":fileType1Id;
    }

    public void setFileType1Id(String fileType1Id) {
        this.fileType1Id = fileType1Id;
    }

    /**
     * Same null-to-"" rule as getFileType1Id; the two IDs are set independently of each other.
     */
    public String getFileType2Id() {
        return fileType2Id==null?"":fileType2Id;
    }

    public void setFileType2Id(String fileType2Id) {
        this.fileType2Id = fileType2Id;
    }
}
