// Stand-in for com.tbruyelle.rxpermissions3.Permission of RxPermissions for RxJava 3 (not served):
// the outcome of a permission request.
package com.tbruyelle.rxpermissions3;

public class Permission {
    /** The permission, or for a combined result the names joined by "," (no spaces). */
    public final String name;
    public final boolean granted;
    /** Denied, and the platform would still show why it is needed ("don't ask again" not chosen). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
