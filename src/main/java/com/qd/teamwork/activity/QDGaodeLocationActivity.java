/*
 * Starts an AMap location client when the screen opens, shows the address of each successful fix,
 * and returns that place as a PoiItem under "locationInfo" when the user taps send. The location
 * listener and the send button share poiItem: the listener replaces it on every good fix, and the
 * button reads it. A failed fix only changes the text, so poiItem keeps any earlier place.
 * onDestroy releases the client.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.qd.teamwork.R;

/**
 * Finds where the device is and sends that place back ("locationInfo") when the user confirms.
 */
public class QDGaodeLocationActivity extends QDBaseActivity {
    private AMapLocationClient locationClient;
    private PoiItem poiItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_location);
        initTitleView();
        tvTitleName.setText(R.string.location_info);
        final TextView tvAddress = findViewById(R.id.tv_address);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_send);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first successful fix poiItem is null, so a tap on send is ignored and
                // the screen stays open.
                if (poiItem != null) {
                    setResult(RESULT_OK, new Intent().putExtra("locationInfo", poiItem));
                    finish();
                }
            }
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location and any nonzero error code both count as failure: the failure
                // text replaces the address, and poiItem is left as it was.
                if (location == null || location.getErrorCode() != 0) {
                    tvAddress.setText(R.string.location_failed);
                    return;
                }
                // The PoiItem gets an empty id, the fix's coordinates, the place name as its title
                // and the street address as its snippet; each later fix replaces it, so send
                // returns the newest one.
                poiItem = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                        location.getPoiName(), location.getAddress());
                tvAddress.setText(location.getAddress());
            }
        });
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the activity goes, so no fix arrives after
        // the screen is closed.
        locationClient.onDestroy();
        super.onDestroy();
    }
}
