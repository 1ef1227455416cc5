// Stand-in for the AMap location SDK's location report: a platform Location with the error code
// (0 = a fix), its error text and the address found for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String address;
    private final String poiName;

    AMapLocation(Location fix, String address, String poiName) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
        this.address = address;
        this.poiName = poiName;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        address = "";
        poiName = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getDescription() {
        return poiName.isEmpty() ? address : poiName;
    }
}
