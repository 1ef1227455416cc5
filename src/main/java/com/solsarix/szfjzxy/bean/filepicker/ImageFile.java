/*
 * An image entry built on BaseFile that adds an orientation int. It is Parcelable: writeToParcel
 * writes the BaseFile fields and then orientation. CREATOR reads them back in the same order into
 * a new ImageFile made with the no-argument constructor.
 */
package com.solsarix.szfjzxy.bean.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFile extends BaseFile implements Parcelable {
    private int orientation;

public int getOrientation() {
    return orientation;
}

public void setOrientation(int orientation) {
    this.orientation = orientation;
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
        dest.writeInt(this.orientation);
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }

        @Override
        public ImageFile createFromParcel(Parcel parcel) {
            // Reads must follow the write sequence exactly: id, name, path, size, bucket id,
            // bucket name, date, selected, orientation. Swapping two reads would shift every value
            // after them.
            ImageFile item = new ImageFile();
            item.setId(parcel.readLong());
            item.setName(parcel.readString());
            item.setPath(parcel.readString());
            item.setSize(parcel.readLong());
            item.setBucketId(parcel.readString());
            item.setBucketName(parcel.readString());
            item.setDate(parcel.readLong());
            item.setSelected(parcel.readByte() != 0);
            item.setOrientation(parcel.readInt());
            return item;
        }
    };
}
