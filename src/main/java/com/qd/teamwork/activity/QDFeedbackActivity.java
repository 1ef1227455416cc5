/*
 * Shows a feedback hotline number read from the saved login configuration, and opens the phone
 * dialer with that number when it is tapped.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;

/**
 * 意见反馈hotline
 */
public class QDFeedbackActivity extends QDBaseActivity {
    private TextView tvHotLine;
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitleView();
        tvTitleBack.setText(R.string.about_feedback);
        tvHotLine = findViewById(R.id.tv_hotline);
        String info = QDLoginInfo.getInstance().getConfig();
        // The config is JSON whose "client_ext" member is itself a JSON string, so it is parsed a
        // second time to reach "feedback_phone".
        JsonObject rootObject = QDGson.getGson().fromJson(info, JsonObject.class);
        if (rootObject.has("client_ext")) {
            String extInfo = rootObject.get("client_ext").getAsString();
            JsonObject extObject = QDGson.getGson().fromJson(extInfo, JsonObject.class);
            // If either key is absent, the hotline text keeps its layout value and phoneNum is
            // left unset.
            if (extObject.has("feedback_phone")) {
                phoneNum = extObject.get("feedback_phone").getAsString();
                tvHotLine.setText(phoneNum);
            }
        }
        findViewById(R.id.tv_hotline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
                // permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
