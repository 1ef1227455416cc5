// Stand-in for the AMap map SDK's geometry helpers: the distance is the platform's
// (android.location.Location.distanceBetween on the WGS84 ellipsoid).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Distance in metres between the two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
