/*
 * Parses the "info" extra as JSON and shows its title, address, and "latitude, longitude" in three
 * text views. Missing keys, or a null extra that parses to null, show as empty text.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;

/**
 * A location of a chat message ("info": the JSON of title, addr, latitude, longitude): its name,
 * address and coordinates.
 */
public class QDGaodeInfoActivity extends QDBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_info);
        initTitleView();
        tvTitleName.setText(R.string.location_info);
        JsonObject info = QDGson.getGson().fromJson(getIntent().getStringExtra("info"), JsonObject.class);
        ((TextView) findViewById(R.id.tv_name)).setText(value(info, "title"));
        ((TextView) findViewById(R.id.tv_address)).setText(value(info, "addr"));
        ((TextView) findViewById(R.id.tv_location)).setText(value(info, "latitude") + ", " + value(info, "longitude"));
    }

    /**
     * Returns "" when the object is null or lacks the key; with both coordinates missing, the
     * location line reads ", ".
     */
    private static String value(JsonObject info, String key) {
        return info != null && info.has(key) ? info.get(key).getAsString() : "";
    }
}
