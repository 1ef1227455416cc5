/*
 * Gets one position for a sign-in from the platform LocationManager: the newest last-known fix
 * among enabled providers is reported at once; otherwise a single live update is requested and
 * reported on the main thread when it arrives.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One position fix for a sign-in: the platform's last known fix, else the next one it reports.
 */
public class BaiduMapLocateUtil {

    public interface LocateListener {
        void onLocated(double latitude, double longitude, Location location);
    }

    @SuppressLint("MissingPermission")
    public static void locate(Context context, LocateListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service the method returns without ever calling the listener.
        if (manager == null) {
            return;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // Keeps the fix with the latest timestamp, so a stale fix from one provider loses to a
            // fresher one from another.
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            listener.onLocated(best.getLatitude(), best.getLongitude(), best);
            return;
        }
        for (String provider : manager.getProviders(true)) {
            // The passive provider only relays fixes that others request, so it is skipped for the
            // live request.
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocated(location.getLatitude(), location.getLongitude(), location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
            // Only the first non-passive enabled provider is asked; if none is enabled, the
            // listener is never called.
            return;
        }
    }
}
