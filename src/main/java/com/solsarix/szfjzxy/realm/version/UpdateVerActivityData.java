package com.solsarix.szfjzxy.realm.version;

/**
 * What the update prompt shows and downloads: the APK's address, the version's id, the notes
 * (HTML), the file size, the version name, and whether the update is forced.
 */
public class UpdateVerActivityData {

    private final String url;
    private final String id;
    private final String alert;
    private final String fileTotalSize;
    private final String vsnVersion;
    private final boolean constraint;

    public UpdateVerActivityData(String url, String id, String alert, String fileTotalSize, String vsnVersion, boolean constraint) {
        this.url = url;
        this.id = id;
        this.alert = alert;
        this.fileTotalSize = fileTotalSize;
        this.vsnVersion = vsnVersion;
        this.constraint = constraint;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getAlert() {
        return alert;
    }

    public String getFileTotalSize() {
        return fileTotalSize;
    }

    public String getVsnVersion() {
        return vsnVersion;
    }

    public boolean isConstraint() {
        return constraint;
    }
}
