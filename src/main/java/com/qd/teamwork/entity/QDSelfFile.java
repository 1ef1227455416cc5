package com.qd.teamwork.entity;

/**
 * One of the user's own files: its kind (100 file, 101 image, 102 video, 103 other file), where
 * it lies on the device and on the server, and its thumbnail; an entry without an id is a title
 * row.
 */
public class QDSelfFile {
    private String id;
    private String name;
    private int type;
    private long size;
    private String date;
    private String filePath;
    private String fileRemoteUrl;
    private String thumbPath;
    private String thumbRemoteUrl;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileRemoteUrl() {
        return fileRemoteUrl;
    }

    public void setFileRemoteUrl(String fileRemoteUrl) {
        this.fileRemoteUrl = fileRemoteUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbRemoteUrl() {
        return thumbRemoteUrl;
    }

    public void setThumbRemoteUrl(String thumbRemoteUrl) {
        this.thumbRemoteUrl = thumbRemoteUrl;
    }
}
