/*
 * Holds seven text values about a person and an organization, each read and written only through
 * its own getter and setter pair, with no checks, conversion or links between fields. Getters
 * return exactly what the setter last stored, so any field never set reads as null, unlike the
 * getters in the list beans here that turn null into an empty string.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

public class ResumptionMyInfoTopResp {
    private String psnName;
    private String psnGender2;
    private String orgName;
    private String psnPextDuty;
    private String psnAddress;
    private String psnZipcode;
    private String psnDuty2;

    /**
     * Nothing initializes the field, so this returns null until setPsnName is called.
     */
    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public String getPsnGender2() {
        return psnGender2;
    }

    public void setPsnGender2(String psnGender2) {
        this.psnGender2 = psnGender2;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPsnPextDuty() {
        return psnPextDuty;
    }

    public void setPsnPextDuty(String psnPextDuty) {
        this.psnPextDuty = psnPextDuty;
    }

    public String getPsnAddress() {
        return psnAddress;
    }

    public void setPsnAddress(String psnAddress) {
        this.psnAddress = psnAddress;
    }

    public String getPsnZipcode() {
        return psnZipcode;
    }

    public void setPsnZipcode(String psnZipcode) {
        this.psnZipcode = psnZipcode;
    }

    public String getPsnDuty2() {
        return psnDuty2;
    }

    public void setPsnDuty2(String psnDuty2) {
        this.psnDuty2 = psnDuty2;
    }
}
