/*
 * Carries a user name, a status flag, a list of login offices and three role codes, and can be
 * passed between Android components as a Parcel. A Parcel is read back by position, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order: psnName,
 * status, loginOffices, cmtLevel, specialRole, specialOfficeId. The nested LoginOfficesBean
 * follows the same rule with name then id, and the office list is rebuilt through that class's
 * CREATOR.
 */
package com.solsarix.szfjzxy.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UpdateTokenResp implements Parcelable {
    /**
     * psnName : string
     * status : true
     * loginOffices : [{"name":"string","id":"string"}]
     */

    private String psnName;
    private boolean status;
    /**
     * Written and read as a typed list, so each element must be a LoginOfficesBean; a null list is
     * written as an absent list and comes back as null rather than as an empty list.
     */
    private List<LoginOfficesBean> loginOffices;
    // 1 普通管理员 2 超级管理员
    private String cmtLevel;
    // 1 普通管理员 2 网信办 3 内宣
    private String specialRole;
    // 网络管理中心 1 网信办 3 内宣
    private String specialOfficeId;

    public String getCmtLevel() {
        return cmtLevel;
    }

    public void setCmtLevel(String cmtLevel) {
        this.cmtLevel = cmtLevel;
    }

    public String getSpecialRole() {
        return specialRole;
    }

    public void setSpecialRole(String specialRole) {
        this.specialRole = specialRole;
    }

    public String getSpecialOfficeId() {
        return specialOfficeId;
    }

    public void setSpecialOfficeId(String specialOfficeId) {
        this.specialOfficeId = specialOfficeId;
    }

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<LoginOfficesBean> getLoginOffices() {
        return loginOffices;
    }

    public void setLoginOffices(List<LoginOfficesBean> loginOffices) {
        this.loginOffices = loginOffices;
    }

    /**
     * One office entry, parcelled as two strings with name first and id second, and rebuilt in
     * that same order by the protected constructor.
     */
    public static class LoginOfficesBean implements Parcelable {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns 0 because neither class puts file descriptors into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        public LoginOfficesBean() {

        }

        protected LoginOfficesBean(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild objects; UpdateTokenResp passes it
         * to createTypedArrayList to restore each office in the list.
         */
        public static final Creator<LoginOfficesBean> CREATOR = new Creator<LoginOfficesBean>() {
            @Override
            public LoginOfficesBean createFromParcel(Parcel source) {
                return new LoginOfficesBean(source);
            }

            @Override
            public LoginOfficesBean[] newArray(int size) {
                return new LoginOfficesBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.psnName);
        // status goes out as one byte, 1 for true and 0 for false; the constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.loginOffices);
        // Any new field must be written here and read in the constructor at the same position;
        // otherwise every later read shifts, so specialRole would receive cmtLevel's string.
        dest.writeString(this.cmtLevel);
        dest.writeString(this.specialRole);
        dest.writeString(this.specialOfficeId);
    }

    public UpdateTokenResp() {
    }

    /**
     * The order of these reads is the wire format and must match writeToParcel statement for
     * statement.
     */
    protected UpdateTokenResp(Parcel in) {
        this.psnName = in.readString();
        this.status = in.readByte() != 0;
        this.loginOffices = in.createTypedArrayList(LoginOfficesBean.CREATOR);
        this.cmtLevel = in.readString();
        this.specialRole = in.readString();
        this.specialOfficeId =  in.readString();
    }

    public static final Creator<UpdateTokenResp> CREATOR = new Creator<UpdateTokenResp>() {
        @Override
        public UpdateTokenResp createFromParcel(Parcel source) {
            return new UpdateTokenResp(source);
        }

        @Override
        public UpdateTokenResp[] newArray(int size) {
            return new UpdateTokenResp[size];
        }
    };
}
