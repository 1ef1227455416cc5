package com.solsarix.szfjzxy.bean.response.update;

/**
 * Reply of /a/api/uploadFile: where the server stored the file.
 */
public class FileUploadResp {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
