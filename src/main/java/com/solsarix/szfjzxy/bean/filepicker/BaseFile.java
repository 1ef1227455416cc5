package com.solsarix.szfjzxy.bean.filepicker;

import android.os.Parcelable;

/**
 * A file of the device's media store the picker lists: its id, name, path, size, folder (bucket)
 * and date, and whether it is picked. Each kind (image, video, other file) is its own Parcelable.
 */
public abstract class BaseFile implements Parcelable {

    private long id;
    private String name;
    private String path;
    private long size;
    private String bucketId;
    private String bucketName;
    private long date;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The same file (by path): a file gathered again matches the one picked before.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BaseFile && path != null && path.equals(((BaseFile) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
