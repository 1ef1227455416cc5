/*
 * Holds a list of people, each with an id, a name and a check flag, plus one record that pairs an
 * id and title with a person id. Both parts are plain mutable holders with getters and setters and
 * no logic of their own.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.util.List;

/**
 * The people an activity file can be given to, and whom it was given to.
 */
public class ActFileDistributionResp {
    /**
     * Null until set. getRows returns this same list object, so changes made through it are seen
     * by every holder of this instance.
     */
    private List<RowsBean> rows;
    private DutyActAttachcheckBean dutyActAttachcheck;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public DutyActAttachcheckBean getDutyActAttachcheck() {
        return dutyActAttachcheck;
    }

    public void setDutyActAttachcheck(DutyActAttachcheckBean dutyActAttachcheck) {
        this.dutyActAttachcheck = dutyActAttachcheck;
    }

    public static class RowsBean {
        private String psnId;
        private String psnName;
        /**
         * A primitive flag, so it starts false when never set and cannot mark a missing value. The
         * setter overwrites it in place, so a caller can toggle a row without rebuilding the list.
         */
        private boolean check;

        public String getPsnId() {
            return psnId;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class DutyActAttachcheckBean {
        private String id;
        private String atchMastitle;
        /**
         * A single person id kept beside the rows. Nothing here links it to any row's psnId, so
         * any match is up to the caller.
         */
        private String psnId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAtchMastitle() {
            return atchMastitle;
        }

        public void setAtchMastitle(String atchMastitle) {
            this.atchMastitle = atchMastitle;
        }

        public String getPsnId() {
            return psnId;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }
    }
}
