/*
 * Holds one cloud drive entry's fields with plain getters and setters, and lets Android pass it
 * between components as a Parcelable. The protected Parcel constructor and writeToParcel form one
 * contract: they read and write the same eighteen fields in the same order and with the same
 * string, int and long calls. A field added to one must therefore be added to the other at the
 * same position. CREATOR is the hook the platform calls to rebuild single entries and arrays of
 * them.
 */
package com.qd.teamwork.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cloud drive entry (folder or file) and its transfer state.
 */
public class QDCloud implements Parcelable {
    private String id;
    private String pId;
    private String rootId;
    private String name;
    private String md5;
    private String url;
    private int type;
    private int status;
    private long size;
    private long readLength;
    private String createId;
    private String createName;
    private long createTime;
    private long opTime;
    private int power;
    private String shareId;
    private long expireTime;
    private int moreCount;

    /**
     * Leaves every string null and every number zero until the setters fill them.
     */
    public QDCloud() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getMoreCount() {
        return moreCount;
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }

    /**
     * Rebuilds an entry by reading values back in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so one value read out of place shifts every later field. For
     * example, swapping the type and status reads would silently exchange those two values, and
     * swapping a readInt with a readLong would misalign everything after it.
     */
    protected QDCloud(Parcel in) {
        id = in.readString();
        pId = in.readString();
        rootId = in.readString();
        name = in.readString();
        md5 = in.readString();
        url = in.readString();
        type = in.readInt();
        status = in.readInt();
        size = in.readLong();
        readLength = in.readLong();
        createId = in.readString();
        createName = in.readString();
        createTime = in.readLong();
        opTime = in.readLong();
        power = in.readInt();
        shareId = in.readString();
        expireTime = in.readLong();
        moreCount = in.readInt();
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor mirrors, and never consults
     * flags. A null string is written as null by writeString and comes back as null, so unset ids
     * and names survive the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pId);
        dest.writeString(rootId);
        dest.writeString(name);
        dest.writeString(md5);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeLong(size);
        dest.writeLong(readLength);
        dest.writeString(createId);
        dest.writeString(createName);
        dest.writeLong(createTime);
        dest.writeLong(opTime);
        dest.writeInt(power);
        dest.writeString(shareId);
        dest.writeLong(expireTime);
        dest.writeInt(moreCount);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this creator by the name CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array whose slots start as null.
     */
    public static final Creator<QDCloud> CREATOR = new Creator<QDCloud>() {
        @Override
        public QDCloud createFromParcel(Parcel in) {
            return new QDCloud(in);
        }

        @Override
        public QDCloud[] newArray(int size) {
            return new QDCloud[size];
        }
    };
}
