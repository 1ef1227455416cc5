// Stand-in for the AMap location SDK's listener of location reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
