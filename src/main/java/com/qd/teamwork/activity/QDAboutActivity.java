/*
 * Builds the About screen: it shows the app version and the authorized unit named in the login
 * config JSON. It reveals a feedback entry only when the config's nested client_ext JSON holds a
 * non-empty feedback_phone. Taps on the three entries open the bundled agreement or policy page in
 * a web activity, or open the feedback screen.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

/**
 * 关于页
 */
public class QDAboutActivity extends QDBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initTitleView();
        tvTitleBack.setText(R.string.str_about);

        TextView textView = (TextView) findViewById(R.id.tv_version);
        textView.setText("v" + QDUtils.getVersionName(context));

        TextView tv_authorized = (TextView) findViewById(R.id.tv_authorized);
        String config = QDLoginInfo.getInstance().getConfig();
        // The stored config string is parsed as one JSON object; its client_ext member is itself a
        // JSON string, so it is parsed a second time further down.
        JsonObject configJsonObj = QDGson.getGson().fromJson(config, JsonObject.class);
        if (configJsonObj.has("scname")) {
            // Only "%20" is turned back into a space before the name fills the authorized_unit
            // template, so "A%20B" shows as "A B"; other escapes stay as they are.
            tv_authorized.setText(String.format(getResources().getString(R.string.authorized_unit), configJsonObj.get("scname").getAsString().replace("%20", " ")));
        } else {
            tv_authorized.setText(String.format(getResources().getString(R.string.authorized_unit), getResources().getString(R.string.str_unauthorized)));
        }
        if (configJsonObj.has("client_ext")) {
            String client_ext = configJsonObj.get("client_ext").getAsString();
            JsonObject clientExtJsonObj = QDGson.getGson().fromJson(client_ext, JsonObject.class);
            // Both the key and a non-empty value are required; otherwise the divider and the third
            // entry keep the visibility the layout gives them.
            if (clientExtJsonObj.has("feedback_phone") && !TextUtils.isEmpty(clientExtJsonObj.get("feedback_phone").getAsString())) {
                findViewById(R.id.iv_line1).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_title3).setVisibility(View.VISIBLE);
            }
        }
        findViewById(R.id.tv_title1).setOnClickListener(this);
        findViewById(R.id.tv_title2).setOnClickListener(this);
        // The listener is attached even when the feedback entry has not been made visible here.
        findViewById(R.id.tv_title3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_title1) {
            Intent intent = new Intent(context, QDWebActivity.class);
            // Local asset pages are passed under the webUrl extra rather than loaded from the
            // network.
            intent.putExtra("webUrl", "file:///android_asset/agreement.html");
            startActivity(intent);
        } else if (id == R.id.tv_title2) {
            Intent intent = new Intent(context, QDWebActivity.class);
            intent.putExtra("webUrl", "file:///android_asset/policy.html");
            startActivity(intent);
        } else if (id == R.id.tv_title3) {
            Intent intent = new Intent(context, QDFeedbackActivity.class);
            startActivity(intent);
        }
    }
}
