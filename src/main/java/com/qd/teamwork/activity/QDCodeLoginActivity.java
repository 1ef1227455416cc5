/*
 * Confirms a QR-code login for the guid passed in the intent. The scan is reported to the client
 * as soon as the screen opens, and the login button then asks the client to log in with that same
 * guid. Every other click closes the screen through back navigation.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;

/**
 * description：确认登录
 */

public class QDCodeLoginActivity extends QDBaseActivity implements View.OnClickListener {
    private String guid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);

        initTitleView();
        tvTitleBack.setText(R.string.code_login);

        guid = getIntent().getStringExtra("guid");

        // Reports the scan before the user confirms, so the scanning side can react while this
        // screen waits.
        QDClient.getInstance().scanCodeSuccess(guid);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            QDClient.getInstance().autoLogin(guid, new QDResultCallBack() {
                @Override
                public void onError(final String errorMsg) {
                    // The toast and finish are posted to the UI thread because the callback is not
                    // assumed to arrive on it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Error code "34" shows the timeout message, and any other code shows
                            // the generic failure; both paths then close the screen.
                            if (errorMsg.equalsIgnoreCase("34")) {
                                QDUtil.showToast(context, R.string.qr_code_timeout);
                            } else {
                                QDUtil.showToast(context, R.string.sweep_login_error);
                            }

                            finish();
                        }
                    });
                }

                @Override
                public void onSuccess(Object o) {
                    finish();
                }
            });
        } else {
            // Only btn_login and tv_cancel get this listener, so reaching this branch means
            // cancel.
            onBackPressed();
        }
    }
}
