/*
 * Records the state of one file transfer as mutable fields with getters and setters. The class
 * computes nothing, so progress and status change only when a caller sets them. Being
 * Serializable, the whole record, including the local filePath, can be passed or stored as one
 * object, and every field is part of that serialized form.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * A cloud-drive upload or download in progress (CloudFileTrans table).
 */
public class QDCloudFileTrans implements Serializable {
    private String name;
    private String md5;
    /**
     * size and readLength are long, so values above Integer.MAX_VALUE fit, while chunk and total
     * are int.
     */
    private long size;
    /**
     * These are independent ints: nothing here keeps chunk within total or readLength within size,
     * so callers must keep them consistent.
     */
    private int chunk;
    private int total;
    private long readLength;
    private int status;
    /**
     * status and direction are raw ints. The setters accept any value, and what each number means
     * is decided by the code that writes it.
     */
    private int direction;
    private String filePath;
    private String folderId;
    private String rootId;
    private String createId;
    private String createName;
    private long createTime;
    /**
     * A free-form String that this class neither parses nor limits.
     */
    private String info;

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getChunk() {
        return chunk;
    }

    public void setChunk(int chunk) {
        this.chunk = chunk;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
