/*
 * Holds one page of session-date rows together with paging totals and an admin flag. Both the page
 * and each RowsBean implement Parcelable, so they can be written to a Parcel and rebuilt from it.
 * In each class, writeToParcel and the protected Parcel constructor must handle the fields in the
 * same order, because a Parcel stores values by position, not by name.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 复工疫情会话日期接口响应
 *
 */
public class ResumptionTimeResp implements Parcelable {

    private int total;
    private String pageNo;
    private String totalPages;
    private boolean isAdmin;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * The getter is named isIsAdmin and the setter setIsAdmin, even though the field is isAdmin.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean admin) {
        isAdmin = admin;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Parcelable {

        private String snOrder;
        private String snCode;
        private String snName;
        private String snIscur;
        private String snExpire;
        private String orgSessId;
        private String snYear;

        public String getSnOrder() {
            return snOrder;
        }

        public void setSnOrder(String snOrder) {
            this.snOrder = snOrder;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getSnName() {
            return snName;
        }

        public void setSnName(String snName) {
            this.snName = snName;
        }

        public String getSnIscur() {
            return snIscur;
        }

        public void setSnIscur(String snIscur) {
            this.snIscur = snIscur;
        }

        public String getSnExpire() {
            return snExpire;
        }

        public void setSnExpire(String snExpire) {
            this.snExpire = snExpire;
        }

        public String getOrgSessId() {
            return orgSessId;
        }

        public void setOrgSessId(String orgSessId) {
            this.orgSessId = orgSessId;
        }

        public String getSnYear() {
            return snYear;
        }

        public void setSnYear(String snYear) {
            this.snYear = snYear;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the reads in RowsBean(Parcel): snOrder first, snYear last. A
            // new field has to be added at the same position in both places, or every later string
            // is read into the wrong field.
            dest.writeString(this.snOrder);
            dest.writeString(this.snCode);
            dest.writeString(this.snName);
            dest.writeString(this.snIscur);
            dest.writeString(this.snExpire);
            dest.writeString(this.orgSessId);
            dest.writeString(this.snYear);
        }

        public RowsBean() {
        }

        protected RowsBean(Parcel in) {
            this.snOrder = in.readString();
            this.snCode = in.readString();
            this.snName = in.readString();
            this.snIscur = in.readString();
            this.snExpire = in.readString();
            this.orgSessId = in.readString();
            this.snYear = in.readString();
        }

        /**
         * The Parcel framework finds this static CREATOR field to rebuild RowsBean objects,
         * including the elements of the outer rows list.
         */
        public static final Parcelable.Creator<RowsBean> CREATOR = new Parcelable.Creator<RowsBean>() {
            @Override
            public ResumptionTimeResp.RowsBean createFromParcel(Parcel source) {
                return new ResumptionTimeResp.RowsBean(source);
            }

            @Override
            public ResumptionTimeResp.RowsBean[] newArray(int size) {
                return new ResumptionTimeResp.RowsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the reads in ResumptionTimeResp(Parcel): total, pageNo, totalPages,
        // isAdmin, rows.
        dest.writeInt(this.total);
        dest.writeString(this.pageNo);
        dest.writeString(this.totalPages);
        // Parcel has no plain boolean write here, so the flag is stored as byte 1 or 0 and read
        // back as true for any nonzero byte.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        // A null rows list is written as a negative length; reading it adds nothing, so after a
        // round trip rows is an empty list, not null.
        dest.writeList(this.rows);
    }

    public ResumptionTimeResp() {
    }

    protected ResumptionTimeResp(Parcel in) {
        this.total = in.readInt();
        this.pageNo = in.readString();
        this.totalPages = in.readString();
        this.isAdmin = in.readByte() != 0;
        // readList fills a list it is given instead of creating one, so an empty list has to exist
        // first.
        this.rows = new ArrayList<>();
        // The RowsBean class loader lets the Parcel find RowsBean.CREATOR when it rebuilds each
        // element.
        in.readList(this.rows, RowsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResumptionTimeResp> CREATOR = new Parcelable.Creator<ResumptionTimeResp>() {
        @Override
        public ResumptionTimeResp createFromParcel(Parcel source) {
            return new ResumptionTimeResp(source);
        }

        @Override
        public ResumptionTimeResp[] newArray(int size) {
            return new ResumptionTimeResp[size];
        }
    };
}
