/*
 * Lets the user enter the login server and port, which both login screens check before connecting.
 * onCreate prefills the fields from the saved values. The save button requires both fields, stores
 * them and closes the screen. A text watcher keeps the port at or below 65535.
 */
package com.qd.teamwork.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.qd.teamwork.R;

/**
 * 登录功能配置：服务器地址和端口
 */

public class QDLoginSettingActivity extends QDBaseActivity {
    private Button btnSave;
    private EditText etServer,etPort;
    private TextView tvError;

    private static final int MAX_PORT = 65535;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen = true;
        isDarkStatus = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_setting);
        initView();
        initTitleView();
        viewTitle.setBackgroundColor(Color.TRANSPARENT);
        tvTitleBack.setTextColor(Color.WHITE);
        tvTitleBack.setVisibility(View.VISIBLE);

        String server = QDLoginInfo.getInstance().getLoginServer();
        int port = QDLoginInfo.getInstance().getLoginPort();
        // A blank server or a port of 0 counts as not set, so that field is left empty.
        if (!TextUtils.isEmpty(server)){
            etServer.setText(server);
            etServer.setSelection(etServer.length());
        }
        if (port != 0){
            etPort.setText(String.valueOf(port));
            etPort.setSelection(etPort.length());
        }
        setListener();
    }

    private void initView(){
        btnSave = (Button) findViewById(R.id.btn_save);
        etServer = (EditText) findViewById(R.id.et_server);
        etPort = (EditText) findViewById(R.id.et_port);
        tvError = (TextView) findViewById(R.id.tv_error);
    }

    private void setListener(){
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old error is hidden first so that only the result of this attempt is shown.
                tvError.setVisibility(View.INVISIBLE);
                String server = etServer.getText().toString();
                String port = etPort.getText().toString();
                if (TextUtils.isEmpty(server)){
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(R.string.error_server_empty);
                    return;
                }
                if (TextUtils.isEmpty(port)){
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(R.string.error_port_empty);
                    return;
                }
                QDLoginInfo.getInstance().setLoginServer(server);
                // The port text is converted with QDStringUtil.strToInt. The watcher has already
                // capped its value at MAX_PORT.
                QDLoginInfo.getInstance().setLoginPort(QDStringUtil.strToInt(port));
                QDLoginInfo.getInstance().save();
                finish();
            }
        });

        etPort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing 70000 replaces the text with 65535. The setText call triggers this
                // watcher again, but 65535 is not above the limit, so it stops there.
                if (QDStringUtil.strToInt(etPort.getText().toString()) > MAX_PORT){
                    etPort.setText(String.valueOf(MAX_PORT));
                    etPort.setSelection(etPort.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
