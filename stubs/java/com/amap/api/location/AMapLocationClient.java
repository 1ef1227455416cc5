// Stand-in for the AMap location SDK's client. The vendor's positioning service is not here: each
// startLocation reports, once and on the main thread, the newest fix the platform's LocationManager
// holds (GPS, network or passive provider: on a device the last real fix, under Robolectric the one
// a test sets on the shadow LocationManager), with its address from the platform Geocoder when the
// option asks for one. With no permission or no fix the report carries a non-zero error code. As
// on a device, the report comes a moment (FIX_MILLIS) after the start, once the screen that asked
// is laid out.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    static final int ERROR_NO_PERMISSION = 1;
    static final int ERROR_NO_FIX = 2;
    static final long FIX_MILLIS = 200;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.postDelayed(report, FIX_MILLIS);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private void report() {
        if (listener != null) listener.onLocationChanged(locate());
    }

    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(ERROR_NO_PERMISSION, "no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location last;
                try {
                    last = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    continue;
                }
                if (last != null && (fix == null || last.getTime() > fix.getTime())) fix = last;
            }
        }
        if (fix == null) return new AMapLocation(ERROR_NO_FIX, "no location fix");
        String address = "";
        String poiName = "";
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) text.append(a.getAddressLine(i));
                    address = text.toString();
                    if (a.getFeatureName() != null) poiName = a.getFeatureName();
                }
            } catch (Exception e) {
                // no address service: the fix is reported without an address
            }
        }
        return new AMapLocation(fix, address, poiName);
    }
}
