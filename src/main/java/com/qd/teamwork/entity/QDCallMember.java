/*
 * A Parcelable holder for a call member's id, name, avatar and status, so it can travel in Intents
 * and Bundles. The parcel constructor reads the fields in the order writeToParcel writes them (id,
 * name, avatar, status), so a field added to one must go in the same place in the other.
 */
package com.qd.teamwork.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a multi-person call.
 */
public class QDCallMember implements Parcelable {
    private String id;
    private String name;
    private String avatar;
    private int status;

    public QDCallMember() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    protected QDCallMember(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel finds this through reflection, so it must stay public static final and keep the name
     * CREATOR.
     */
    public static final Creator<QDCallMember> CREATOR = new Creator<QDCallMember>() {
        @Override
        public QDCallMember createFromParcel(Parcel in) {
            return new QDCallMember(in);
        }

        @Override
        public QDCallMember[] newArray(int size) {
            return new QDCallMember[size];
        }
    };
}
