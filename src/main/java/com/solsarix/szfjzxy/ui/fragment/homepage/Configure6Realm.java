/*
 * Realm row holding one saved group-6 module id (pid) and the psnId of the user it was saved for;
 * PageConfigurable writes and queries these rows by psnId.
 */
package com.solsarix.szfjzxy.ui.fragment.homepage;

import io.realm.RealmObject;

public class Configure6Realm extends RealmObject {
    private String pid;

    private String psnId;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }
}
