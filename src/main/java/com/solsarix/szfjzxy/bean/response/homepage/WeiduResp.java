/*
 * Carries two nullable Integer counts, QFKTIndexData and HYXTDataNumber, between Android
 * components as a Parcelable. writeToParcel writes the two values in a fixed order. Both the
 * protected constructor, which CREATOR calls, and readFromParcel read them back in that same
 * order. Because writeValue and readValue tag each entry, a null field survives the round trip as
 * null rather than becoming 0.
 */
package com.solsarix.szfjzxy.bean.response.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class WeiduResp implements Parcelable {

    private Integer QFKTIndexData;
    private Integer HYXTDataNumber;

    public Integer getQFKTIndexData() {
        return QFKTIndexData;
    }

    public void setQFKTIndexData(Integer QFKTIndexData) {
        this.QFKTIndexData = QFKTIndexData;
    }

    public Integer getHYXTDataNumber() {
        return HYXTDataNumber;
    }

    public void setHYXTDataNumber(Integer HYXTDataNumber) {
        this.HYXTDataNumber = HYXTDataNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these two writes must match the reads at 55 and 63; swapping either side
        // would put each count into the other field.
        dest.writeValue(this.QFKTIndexData);
        dest.writeValue(this.HYXTDataNumber);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one; it reads in the
     * same order as the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.QFKTIndexData = (Integer) source.readValue(Integer.class.getClassLoader());
        this.HYXTDataNumber = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public WeiduResp() {
    }

    protected WeiduResp(Parcel in) {
        this.QFKTIndexData = (Integer) in.readValue(Integer.class.getClassLoader());
        this.HYXTDataNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The platform uses this factory to rebuild instances, and arrays of them, from a Parcel; it
     * routes through the protected constructor.
     */
    public static final Parcelable.Creator<WeiduResp> CREATOR = new Parcelable.Creator<WeiduResp>() {
        @Override
        public WeiduResp createFromParcel(Parcel source) {
            return new WeiduResp(source);
        }

        @Override
        public WeiduResp[] newArray(int size) {
            return new WeiduResp[size];
        }
    };
}
