package com.solsarix.szfjzxy.bean.response.update;

/**
 * Reply of /a/api/uploadFile: where the server stored the file.
 */
public class FileUploadResp {

    private String name;
    private String path;

    public FileUploadResp() {
    }

    public FileUploadResp(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
