/*
 * Shows the account security menu with a device row, a change-password row and a fingerprint-login
 * row, each filled through a shared row holder. The device row is built but then hidden. Password
 * change first checks a server flag and shows a toast instead of opening the screen when the flag
 * is set. The fingerprint row's status text is refreshed in onResume, so it reflects any change
 * made on the fingerprint settings screen after returning.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

/**
 * 账户安全
 */
public class QDAccountSecurityActivity extends QDBaseActivity {

    private View viewDevice;
    private View viewModifyPwd;
    private View viewFingerprint;
    /**
     * Status text of the fingerprint row, captured in initFingerprint and written by setInfo;
     * initView must run before setInfo, which onCreate preceding onResume ensures.
     */
    private TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security2);
        initTitleView();
        initView();

        tvTitleBack.setText(R.string.account_safe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setInfo();
    }

    private void initView() {
        viewDevice = findViewById(R.id.view_device);
        viewModifyPwd = findViewById(R.id.view_modify_pwd);
        viewFingerprint = findViewById(R.id.view_fingerprint);

        initDevice();
        initModifyPwd();
        initFingerprint();

        // Set after initDevice, so the row is filled but never shown.
        viewDevice.setVisibility(View.GONE);
        viewModifyPwd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //是否被禁用了密码修改
                if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_BAN_MODIFY_PWD)) {
                    QDUtil.showToast(context, R.string.server_ban_modify_pwd);
                } else {
                    startActivity(new Intent(context, QDModifyPwdActivity.class));
                }
            }
        });
        viewFingerprint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context, QDSettingFingerprintActivity.class));
            }
        });
    }

    private void initDevice() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewDevice);
        holder.tvName.setText(R.string.account_bind_device);
        holder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initFingerprint() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewFingerprint);
        holder.tvName.setText(R.string.fingerprint_login);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvInfo = holder.tvInfo;
    }

    private void initModifyPwd() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewModifyPwd);
        holder.tvName.setText(R.string.modify_pwd);
        holder.ivArrow.setVisibility(View.VISIBLE);
        // The change-password row hides its divider line.
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the fingerprint setting on every resume and shows enabled or not enabled.
     */
    private void setInfo() {
        if (QDSDKConfig.getInstance().getConfigFingerprint())
            tvInfo.setText(R.string.had_enabled);
        else tvInfo.setText(R.string.not_enable);
    }
}
