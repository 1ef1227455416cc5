/*
 * A video entry built on BaseFile that adds a duration long and a thumbnail string. It is
 * Parcelable: writeToParcel writes the BaseFile fields, then duration, then thumbnail. CREATOR
 * reads them back in the same order into a new VideoFile made with the no-argument constructor.
 */
package com.solsarix.szfjzxy.bean.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFile extends BaseFile implements Parcelable {
    private long duration;
    private String thumbnail;

public long getDuration() {
    return duration;
}

public void setDuration(long duration) {
    this.duration = duration;
}

public String getThumbnail() {
    return thumbnail;
}

public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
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
        dest.writeLong(this.getDuration());
        dest.writeString(this.getThumbnail());
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }

        @Override
        public VideoFile createFromParcel(Parcel parcel) {
            // Reads must follow the write sequence exactly: id, name, path, size, bucket id,
            // bucket name, date, selected, duration, thumbnail. The long and string reads are not
            // interchangeable, so any swap corrupts the values that follow.
            VideoFile item = new VideoFile();
            item.setId(parcel.readLong());
            item.setName(parcel.readString());
            item.setPath(parcel.readString());
            item.setSize(parcel.readLong());
            item.setBucketId(parcel.readString());
            item.setBucketName(parcel.readString());
            item.setDate(parcel.readLong());
            item.setSelected(parcel.readByte() != 0);
            item.setDuration(parcel.readLong());
            item.setThumbnail(parcel.readString());
            return item;
        }
    };

}
