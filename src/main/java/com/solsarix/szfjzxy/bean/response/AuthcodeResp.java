/*
 * Models the reply of an auth-code request: a code plus user info, which carries an office and the
 * list of area and identity entries. Every class implements Parcelable, so the whole tree can be
 * written to and rebuilt from an Android Parcel, each nested object through its own writeToParcel
 * and CREATOR. A Parcel stores no field names, so in each class the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Adding, removing or moving a field means
 * changing both places together.
 */
package com.solsarix.szfjzxy.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthcodeResp implements Parcelable {

    /**
     * Written with writeParcelable, so a null userInfo comes back as null after a Parcel round
     * trip.
     */
    private UserInfoBean userInfo;
    private String code;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the contents; every nested class returns the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is userInfo then code; the Parcel constructor reads them in that order.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.code);
    }

    public AuthcodeResp() {
    }

    protected AuthcodeResp(Parcel in) {
        // The class loader is passed so readParcelable can load UserInfoBean and find its CREATOR.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.code = in.readString();
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances; newArray only allocates
     * an array of null slots.
     */
    public static final Parcelable.Creator<AuthcodeResp> CREATOR = new Parcelable.Creator<AuthcodeResp>() {
        @Override
        public AuthcodeResp createFromParcel(Parcel source) {
            return new AuthcodeResp(source);
        }

        @Override
        public AuthcodeResp[] newArray(int size) {
            return new AuthcodeResp[size];
        }
    };

    /**
     * User details from the reply; areaPsnIdentityList holds the area and identity entries.
     */
    public static class UserInfoBean implements Parcelable {

        private OfficeBean office;
        private String loginName;
        private String specialRole;
        private String name;
        private String mobile;
        /**
         * A primitive int, so it reads 0 when never set and cannot be null, unlike the String
         * fields.
         */
        private int sign;
        private String contactIdName;
        private String id;
        private String IdType;
        private String appMenu;
        /**
         * May be null: writeTypedList writes a null marker, and createTypedArrayList then returns
         * null, so null and empty lists stay distinct across a Parcel.
         */
        private List<AreaPsnIdentityListBean> areaPsnIdentityList;

        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getSpecialRole() {
            return specialRole;
        }

        public void setSpecialRole(String specialRole) {
            this.specialRole = specialRole;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public String getContactIdName() {
            return contactIdName;
        }

        public void setContactIdName(String contactIdName) {
            this.contactIdName = contactIdName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdType() {
            return IdType;
        }

        public void setIdType(String IdType) {
            this.IdType = IdType;
        }

        public String getAppMenu() {
            return appMenu;
        }

        public void setAppMenu(String appMenu) {
            this.appMenu = appMenu;
        }

        public List<AreaPsnIdentityListBean> getAreaPsnIdentityList() {
            return areaPsnIdentityList;
        }

        public void setAreaPsnIdentityList(List<AreaPsnIdentityListBean> areaPsnIdentityList) {
            this.areaPsnIdentityList = areaPsnIdentityList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eleven values go out in this order: office, loginName, specialRole, name, mobile,
            // sign, contactIdName, id, IdType, appMenu, areaPsnIdentityList; the constructor below
            // reads the same sequence.
            dest.writeParcelable(this.office, flags);
            dest.writeString(this.loginName);
            dest.writeString(this.specialRole);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeInt(this.sign);
            dest.writeString(this.contactIdName);
            dest.writeString(this.id);
            dest.writeString(this.IdType);
            dest.writeString(this.appMenu);
            // List items are written without class names, so reading needs
            // AreaPsnIdentityListBean.CREATOR, which the constructor passes.
            dest.writeTypedList(this.areaPsnIdentityList);
        }

        public UserInfoBean() {
        }

        protected UserInfoBean(Parcel in) {
            this.office = in.readParcelable(OfficeBean.class.getClassLoader());
            this.loginName = in.readString();
            this.specialRole = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.sign = in.readInt();
            this.contactIdName = in.readString();
            this.id = in.readString();
            this.IdType = in.readString();
            this.appMenu = in.readString();
            // createTypedArrayList returns an ArrayList whatever List type was set before writing.
            this.areaPsnIdentityList = in.createTypedArrayList(AreaPsnIdentityListBean.CREATOR);
        }

        public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };

        /**
         * Office details of the user, parcelled as four strings.
         */
        public static class OfficeBean implements Parcelable {

            private String contactId;
            private String name;
            private String id;
            private String type2;

            public String getContactId() {
                return contactId;
            }

            public void setContactId(String contactId) {
                this.contactId = contactId;
            }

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
             * Never returns null: a missing type2 reads as "", while the field and the Parcel
             * still carry null.
             */
            public String getType2() {
                if(type2 == null){
                    return "";
                }
                return type2;
            }

            public void setType2(String type2) {
                this.type2 = type2;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // type2 goes first, unlike the field declaration order; the constructor below also
                // reads type2 first, so both must change together.
                dest.writeString(this.type2);
                dest.writeString(this.contactId);
                dest.writeString(this.name);
                dest.writeString(this.id);
            }

            public OfficeBean() {
            }

            protected OfficeBean(Parcel in) {
                this.type2 = in.readString();
                this.contactId = in.readString();
                this.name = in.readString();
                this.id = in.readString();
            }

            public static final Parcelable.Creator<OfficeBean> CREATOR = new Parcelable.Creator<OfficeBean>() {
                @Override
                public OfficeBean createFromParcel(Parcel source) {
                    return new OfficeBean(source);
                }

                @Override
                public OfficeBean[] newArray(int size) {
                    return new OfficeBean[size];
                }
            };
        }

        /**
         * One area and identity pairing; AuthcodeHelp filters and matches on areaId, areaName and
         * psnIdentity and shows psnIdentityLabel in its picker.
         */
        public static class AreaPsnIdentityListBean implements Parcelable {

            private String areaId;
            private String areaCode;
            /**
             * Primitive booleans default to false when not set.
             */
            private boolean isReplyGroup;
            private SpecialOfficeBean specialOffice;
            private String areaName;
            private boolean isSpecial;
            private String psnId;
            private String psnIdentityLabel;
            private String psnName;
            private String psnIdentity;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public boolean isIsReplyGroup() {
                return isReplyGroup;
            }

            public void setIsReplyGroup(boolean isReplyGroup) {
                this.isReplyGroup = isReplyGroup;
            }

            public SpecialOfficeBean getSpecialOffice() {
                return specialOffice;
            }

            public void setSpecialOffice(SpecialOfficeBean specialOffice) {
                this.specialOffice = specialOffice;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public boolean isIsSpecial() {
                return isSpecial;
            }

            public void setIsSpecial(boolean isSpecial) {
                this.isSpecial = isSpecial;
            }

            public String getPsnId() {
                return psnId;
            }

            public void setPsnId(String psnId) {
                this.psnId = psnId;
            }

            public String getPsnIdentityLabel() {
                return psnIdentityLabel;
            }

            public void setPsnIdentityLabel(String psnIdentityLabel) {
                this.psnIdentityLabel = psnIdentityLabel;
            }

            public String getPsnName() {
                return psnName;
            }

            public void setPsnName(String psnName) {
                this.psnName = psnName;
            }

            public String getPsnIdentity() {
                return psnIdentity;
            }

            public void setPsnIdentity(String psnIdentity) {
                this.psnIdentity = psnIdentity;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.areaId);
                dest.writeString(this.areaCode);
                // A boolean is stored as one byte, true as 1 and false as 0; the constructor
                // treats any non-zero byte as true.
                dest.writeByte(this.isReplyGroup ? (byte) 1 : (byte) 0);
                // specialOffice may be null; writeParcelable then writes a null marker and
                // readParcelable returns null.
                dest.writeParcelable(this.specialOffice, flags);
                dest.writeString(this.areaName);
                dest.writeByte(this.isSpecial ? (byte) 1 : (byte) 0);
                dest.writeString(this.psnId);
                dest.writeString(this.psnIdentityLabel);
                dest.writeString(this.psnName);
                dest.writeString(this.psnIdentity);
            }

            public AreaPsnIdentityListBean() {
            }

            protected AreaPsnIdentityListBean(Parcel in) {
                this.areaId = in.readString();
                this.areaCode = in.readString();
                this.isReplyGroup = in.readByte() != 0;
                // Read at the same position writeToParcel wrote it, between isReplyGroup and
                // areaName.
                this.specialOffice = in.readParcelable(SpecialOfficeBean.class.getClassLoader());
                this.areaName = in.readString();
                this.isSpecial = in.readByte() != 0;
                this.psnId = in.readString();
                this.psnIdentityLabel = in.readString();
                this.psnName = in.readString();
                this.psnIdentity = in.readString();
            }

            /**
             * This CREATOR is what UserInfoBean passes to createTypedArrayList to rebuild its
             * entry list.
             */
            public static final Parcelable.Creator<AreaPsnIdentityListBean> CREATOR = new Parcelable.Creator<AreaPsnIdentityListBean>() {
                @Override
                public AreaPsnIdentityListBean createFromParcel(Parcel source) {
                    return new AreaPsnIdentityListBean(source);
                }

                @Override
                public AreaPsnIdentityListBean[] newArray(int size) {
                    return new AreaPsnIdentityListBean[size];
                }
            };

            /**
             * Holds only a name and parcels that single string, possibly null.
             */
            public static class SpecialOfficeBean implements Parcelable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                }

                public SpecialOfficeBean() {
                }

                protected SpecialOfficeBean(Parcel in) {
                    this.name = in.readString();
                }

                /**
                 * Lets writeParcelable and readParcelable in AreaPsnIdentityListBean rebuild this
                 * object.
                 */
                public static final Parcelable.Creator<SpecialOfficeBean> CREATOR = new Parcelable.Creator<SpecialOfficeBean>() {
                    @Override
                    public SpecialOfficeBean createFromParcel(Parcel source) {
                        return new SpecialOfficeBean(source);
                    }

                    @Override
                    public SpecialOfficeBean[] newArray(int size) {
                        return new SpecialOfficeBean[size];
                    }
                };
            }
        }
    }
}
