/*
 * Lets the user turn fingerprint login on or off with one switch, whose starting state comes from
 * QDSDKConfig. Turning it on resets the switch and starts an authentication, and the result
 * listener then sets the switch to the outcome. Turning it off asks for confirmation through the
 * warn dialog: confirming stores false, while cancelling restores the switch from the stored
 * value.
 */
package com.qd.teamwork.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.eldanix.base.config.QDSDKConfig;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDFingerprintDialogFragment;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.FingerprintUtils;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.view.QDWarnDialog;

/**
 * 指纹设置
 */
public class QDSettingFingerprintActivity extends QDBaseActivity implements QDWarnDialog.OnSureClickListener, QDWarnDialog.OnCancelClickListener {
    private Switch mSwitch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_fingerprint);
        initTitleView();
        tvTitleBack.setText(R.string.setting_fingerprint);

        //初始化指纹登录按钮
        QDChatSettingHolder holder = new QDChatSettingHolder(findViewById(R.id.view_fingerprint_login));
        holder.tvName.setText(R.string.fingerprint_login);
        holder.ivArrow.setVisibility(View.GONE);
        holder.mSwitch.setVisibility(View.VISIBLE);
        mSwitch = holder.mSwitch;
        mSwitch.setChecked(QDSDKConfig.getInstance().getConfigFingerprint());
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(this);
        // The warn dialog is only used to confirm turning fingerprint login off, so its text and
        // both listeners are set once here.
        getWarnDialog().setContent(getString(R.string.is_cancel_fingerprint));
        getWarnDialog().setCancelClickListener(this);

        holder.mSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The switch has already toggled when this click runs, so checked means the user
                // is turning it on. It is reset to off until an authentication result arrives, and
                // it stays off on devices without fingerprint support.
                if (mSwitch.isChecked()) {
                    holder.mSwitch.setChecked(false);
                    if (FingerprintUtils.isSupportFingerprint(context)) {
                        // Android 9 and later use the biometric prompt; older versions show a
                        // dialog fragment, for which initKey must run before initCipher builds its
                        // cipher.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//android 9.0以上
                            FingerprintUtils.setListener(listener);
                            FingerprintUtils.showBiometricPrompt(context);
                        } else {
                            FingerprintUtils.initKey();
                            QDFingerprintDialogFragment fragment = new QDFingerprintDialogFragment();
                            fragment.setCipher(FingerprintUtils.initCipher());
                            fragment.setListener(listener);
                            fragment.showNow(getSupportFragmentManager(), "QDFingerprintDialogFragment");
                        }
                    }
                } else {
                    getWarnDialog().show();
                }
            }
        });
    }

    private FingerprintUtils.OnFingerResultListener listener = new FingerprintUtils.OnFingerResultListener() {
        @Override
        public void fingerResult(Boolean isSuccess) {
            // Only the switch is updated here; a failed attempt leaves it off.
            mSwitch.setChecked(isSuccess);
        }
    };

    @Override
    public void onSure() {
        QDSDKConfig.getInstance().setConfigFingerprint(false);
    }

    @Override
    public void onCancel() {
        // Cancelling reverts the switch to the stored setting, undoing the toggle the click
        // already made.
        mSwitch.setChecked(QDSDKConfig.getInstance().getConfigFingerprint());
    }
}
