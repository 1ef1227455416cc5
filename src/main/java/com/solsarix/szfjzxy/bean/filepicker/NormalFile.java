/*
 * A file entry built on BaseFile that adds a MIME type string. It is Parcelable: writeToParcel
 * writes the BaseFile fields and then the MIME type. CREATOR reads them back in the same order
 * into a new NormalFile made with the no-argument constructor.
 */
package com.solsarix.szfjzxy.bean.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalFile extends BaseFile implements Parcelable {
    private String mimeType;

public String getMimeType() {
    return mimeType;
}

public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
}


        @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getPath());
        dest.writeLong(this.getSize());
        dest.writeString(this.getBucketId());
        dest.writeString(this.getBucketName());
        dest.writeLong(this.getDate());
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // selected.
        dest.writeByte((byte) (this.isSelected() ? 1 : 0));
        dest.writeString(this.getMimeType());
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }

        @Override
        public NormalFile createFromParcel(Parcel parcel) {
            // Reads must follow the write sequence exactly: id, name, path, size, bucket id,
            // bucket name, date, selected, MIME type. Swapping two reads would shift every value
            // after them.
            NormalFile item = new NormalFile();
            item.setId(parcel.readLong());
            item.setName(parcel.readString());
            item.setPath(parcel.readString());
            item.setSize(parcel.readLong());
            item.setBucketId(parcel.readString());
            item.setBucketName(parcel.readString());
            item.setDate(parcel.readLong());
            item.setSelected(parcel.readByte() != 0);
            item.setMimeType(parcel.readString());
            return item;
        }
    };
}
