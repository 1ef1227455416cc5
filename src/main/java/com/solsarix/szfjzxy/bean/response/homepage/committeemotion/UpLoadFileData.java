/*
 * Tracks one file in an upload list. The constructor fixes its name and starting state; type,
 * progress and data are then set as the upload goes on.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;

/**
 * A file of an upload list: type 0 uploading (with its progress), 1 uploaded (data holds where),
 * 2 failed.
 */
public class UpLoadFileData {

    /**
     * Has no setter, so the name given to the constructor stays for the object's life.
     */
    private String fileName;
    private int type;
    /**
     * A primitive int, 0 until set. This class neither bounds it nor ties it to type.
     */
    private int progress;
    /**
     * Null until set, and this class never sets it itself, so it stays null until a caller stores
     * a result.
     */
    private FileUploadResp data;

    public UpLoadFileData(String fileName, int type) {
        this.fileName = fileName;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public FileUploadResp getData() {
        return data;
    }

    public void setData(FileUploadResp data) {
        this.data = data;
    }
}
