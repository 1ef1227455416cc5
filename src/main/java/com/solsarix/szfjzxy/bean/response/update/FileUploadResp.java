package com.solsarix.szfjzxy.bean.response.update;

/**
 * Reply of /a/api/uploadFile: where the server stored the file.
 */
public class FileUploadResp {

    private String fileName;
    private String path;

    public FileUploadResp() {
    }

    public FileUploadResp(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }
}
