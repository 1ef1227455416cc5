/*
 * Holds the header details of one record as eight strings: title, assess type name, place, date,
 * synopsis, organizer, contact person and contact method. Each field has a getter that returns the
 * value unchanged, nulls included, and a setter that stores it as given.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

public class ResumptionRecordTopInfoResp {
    private String recSrcTitle;
    private String assessTypeName;
    private String place;
    /**
     * The date is a String, so no parsing, format check or time zone handling takes place.
     */
    private String recSrcDate;
    private String synopsis;
    private String organizational;
    private String contact;
    /**
     * Free text stored as given; no phone or address format is checked.
     */
    private String contactWay;

    public String getRecSrcTitle() {
        return recSrcTitle;
    }

    public void setRecSrcTitle(String recSrcTitle) {
        this.recSrcTitle = recSrcTitle;
    }

    public String getAssessTypeName() {
        return assessTypeName;
    }

    public void setAssessTypeName(String assessTypeName) {
        this.assessTypeName = assessTypeName;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRecSrcDate() {
        return recSrcDate;
    }

    public void setRecSrcDate(String recSrcDate) {
        this.recSrcDate = recSrcDate;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getOrganizational() {
        return organizational;
    }

    public void setOrganizational(String organizational) {
        this.organizational = organizational;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }
}
