/*
 * Holds the detail of one motion as received in a response: a flat set of String fields plus a
 * list of AssignAppListBean entries, each of which is another flat set of Strings. Nothing is
 * computed here. Every getter returns the field as stored and every setter overwrites it, so
 * values keep whatever format the sender used. Both the outer object and the nested bean implement
 * Serializable, so a filled instance and its entries can go through Java serialization when the
 * list object itself supports it. No field is initialized, so each one reads null until its setter
 * is called.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled field
 * by field through the setters.
 */
public class MotionDetailResp implements Serializable {

    /**
     * id and propId are separate fields with no link between them in this class, and setting one
     * never changes the other.
     */
    private String id;
    private String propId;
    private String propNum;
    private String propCaseno;
    private String untOrgId;
    private String untOrgName;
    /**
     * Stored as the raw String received. Nothing here parses or checks its format, so any caller
     * that needs a typed value must convert it and cope with null.
     */
    private String propRaisedate;
    private String propTitle;
    private String propSchedule;
    private String propDescription;
    private String prerPsnorgId;
    private String prerPsnorgName;
    private String orgId;
    private String orgName;
    private String psnParty;
    private String psnAddress;
    private String psnEmial;
    private String psnMobile;
    private String propContent;
    private String propAdvice;

    /**
     * Null until setAssignAppList is called, so null and an empty list are different states that
     * callers must tell apart before iterating.
     */
    private List<AssignAppListBean> assignAppList;


    public String getPropDescription() {
        return propDescription;
    }

    public void setPropDescription(String propDescription) {
        this.propDescription = propDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropNum() {
        return propNum;
    }

    public void setPropNum(String propNum) {
        this.propNum = propNum;
    }

    public String getPropCaseno() {
        return propCaseno;
    }

    public void setPropCaseno(String propCaseno) {
        this.propCaseno = propCaseno;
    }

    public String getUntOrgId() {
        return untOrgId;
    }

    public void setUntOrgId(String untOrgId) {
        this.untOrgId = untOrgId;
    }

    public String getUntOrgName() {
        return untOrgName;
    }

    public void setUntOrgName(String untOrgName) {
        this.untOrgName = untOrgName;
    }

    public String getPropRaisedate() {
        return propRaisedate;
    }

    public void setPropRaisedate(String propRaisedate) {
        this.propRaisedate = propRaisedate;
    }

    public String getPropTitle() {
        return propTitle;
    }

    public void setPropTitle(String propTitle) {
        this.propTitle = propTitle;
    }

    public String getPropSchedule() {
        return propSchedule;
    }

    public void setPropSchedule(String propSchedule) {
        this.propSchedule = propSchedule;
    }

    public String getPrerPsnorgId() {
        return prerPsnorgId;
    }

    public void setPrerPsnorgId(String prerPsnorgId) {
        this.prerPsnorgId = prerPsnorgId;
    }

    public String getPrerPsnorgName() {
        return prerPsnorgName;
    }

    public void setPrerPsnorgName(String prerPsnorgName) {
        this.prerPsnorgName = prerPsnorgName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPsnParty() {
        return psnParty;
    }

    public void setPsnParty(String psnParty) {
        this.psnParty = psnParty;
    }

    public String getPsnAddress() {
        return psnAddress;
    }

    public void setPsnAddress(String psnAddress) {
        this.psnAddress = psnAddress;
    }

    public String getPsnEmial() {
        return psnEmial;
    }

    public void setPsnEmial(String psnEmial) {
        this.psnEmial = psnEmial;
    }

    public String getPsnMobile() {
        return psnMobile;
    }

    public void setPsnMobile(String psnMobile) {
        this.psnMobile = psnMobile;
    }

    public String getPropContent() {
        return propContent;
    }

    public void setPropContent(String propContent) {
        this.propContent = propContent;
    }

    public String getPropAdvice() {
        return propAdvice;
    }

    public void setPropAdvice(String propAdvice) {
        this.propAdvice = propAdvice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents.
     */
    public List<AssignAppListBean> getAssignAppList() {
        return assignAppList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setAssignAppList(List<AssignAppListBean> assignAppList) {
        this.assignAppList = assignAppList;
    }

    /**
     * Because this is a static nested class, an entry holds no reference to an enclosing
     * MotionDetailResp, so it can be created, stored and serialized on its own.
     */
    public static class AssignAppListBean implements Serializable {
        /**
         * propId and propNum repeat the outer object's field names, but nothing here keeps them in
         * step with the enclosing MotionDetailResp. Each entry carries its own values exactly as
         * set.
         */
        private String propId;
        private String propNum;
        private String sgnOrgName;
        private String rbDocnum;
        private String rbContent;
        private String rbDegree;
        private String rbRemark;
        private String rbType;
        private String sgnOrgid;
        private String sgnHandleunit;
        /**
         * sgnSignstate and tdState are plain Strings with no set of allowed values enforced, so
         * any string, including null, can be stored.
         */
        private String sgnSignstate;
        private String tdState;
        /**
         * replybackId is independent of the rb fields around it, and this class never checks that
         * they are filled together.
         */
        private String replybackId;

        public String getPropId() {
            return propId;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public String getPropNum() {
            return propNum;
        }

        public void setPropNum(String propNum) {
            this.propNum = propNum;
        }

        public String getSgnOrgid() {
            return sgnOrgid;
        }

        public void setSgnOrgid(String sgnOrgid) {
            this.sgnOrgid = sgnOrgid;
        }

        public String getSgnOrgName() {
            return sgnOrgName;
        }

        public void setSgnOrgName(String sgnOrgName) {
            this.sgnOrgName = sgnOrgName;
        }

        public String getRbDocnum() {
            return rbDocnum;
        }

        public void setRbDocnum(String rbDocnum) {
            this.rbDocnum = rbDocnum;
        }

        public String getRbType() {
            return rbType;
        }

        public void setRbType(String rbType) {
            this.rbType = rbType;
        }

        public String getSgnHandleunit() {
            return sgnHandleunit;
        }

        public void setSgnHandleunit(String sgnHandleunit) {
            this.sgnHandleunit = sgnHandleunit;
        }

        public String getSgnSignstate() {
            return sgnSignstate;
        }

        public void setSgnSignstate(String sgnSignstate) {
            this.sgnSignstate = sgnSignstate;
        }

        public String getTdState() {
            return tdState;
        }

        public void setTdState(String tdState) {
            this.tdState = tdState;
        }

        public String getReplybackId() {
            return replybackId;
        }

        public void setReplybackId(String replybackId) {
            this.replybackId = replybackId;
        }

        public String getRbContent() {
            return rbContent;
        }

        public void setRbContent(String rbContent) {
            this.rbContent = rbContent;
        }

        public String getRbDegree() {
            return rbDegree;
        }

        public void setRbDegree(String rbDegree) {
            this.rbDegree = rbDegree;
        }

        public String getRbRemark() {
            return rbRemark;
        }

        public void setRbRemark(String rbRemark) {
            this.rbRemark = rbRemark;
        }
    }
}
