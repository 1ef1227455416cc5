/*
 * Re-authenticates a previously logged-in user by fingerprint, then signs in with the stored
 * account. A successful fingerprint result, from either the system biometric prompt or the older
 * dialog fragment, runs doLogin. That applies connection options, shows a waiting dialog and
 * starts the client login with this screen as callback. The client reports progress through
 * onProcess and ends in onLoginFailed or onComplete, which opens the main screen with any push
 * call data. The menu's account-login entry, Back and a failed login all clear the login flag and
 * return to the login screen.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDFingerprintDialogFragment;
import com.qd.teamwork.utils.FingerprintUtils;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDBottomDialog;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 指纹信息登录页面
 */
public class QDFingerprintLoginActivity extends QDBaseActivity implements QDLoginCallBack {
    private ImageView ivIcon;
    private TextView tvName;
    private ImageView ivFingerprint;
    private Button btnMore;

    private QDBottomDialog bottomDialog;

    /**
     * Shared by both fingerprint paths; false or null results are ignored, so the user stays here
     * and can retry from the fingerprint icon.
     */
    private FingerprintUtils.OnFingerResultListener listener = new FingerprintUtils.OnFingerResultListener() {
        @Override
        public void fingerResult(Boolean isSuccess) {
            if (Boolean.TRUE.equals(isSuccess)) {
                doLogin();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_login);
        initTitleView();
        tvTitleBack.setText(R.string.welcome_back);
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        ivFingerprint = findViewById(R.id.iv_fingerprint);
        btnMore = findViewById(R.id.btn_more);
        GlideEngine.getInstance().loadUserIcon(context, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), ivIcon);
        tvName.setText(QDLoginInfo.getInstance().getUserName());
        // The prompt appears as soon as the screen is created; tapping the fingerprint icon shows
        // it again.
        showFingerprintDialog();
        initBottomDialog();
        ivFingerprint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showFingerprintDialog();
            }
        });
        btnMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                bottomDialog.show();
            }
        });
    }

    private void initBottomDialog() {
        // The menu has a single entry, so any item tap means account login and simply runs the
        // Back logic.
        bottomDialog = new QDBottomDialog.Builder().setContext(context).setSelectList(getString(R.string.login_with_account)).setDismissOutside(true)
                .setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        onBackPressed();
                    }
                }).build();
    }

    @Override
    public void onBackPressed() {
        // Clears and persists the login flag, then starts the login screen as the only task,
        // removing this screen and anything beneath it.
        QDLoginInfo.getInstance().setLogin(false);
        QDLoginInfo.getInstance().save();
        Intent intent = new Intent(context, QDLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showFingerprintDialog() {
        // Above Android 9 (API 28), the system biometric prompt is used with the listener set
        // statically. On Android 9 and below, a key and cipher are prepared first and given to the
        // dialog fragment, which reports through the same listener.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            FingerprintUtils.setListener(listener);
            FingerprintUtils.showBiometricPrompt(context);
        } else {
            FingerprintUtils.initKey();
            QDFingerprintDialogFragment fingerprintDialogFragment = new QDFingerprintDialogFragment();
            fingerprintDialogFragment.setCipher(FingerprintUtils.initCipher());
            fingerprintDialogFragment.setListener(listener);
            // showNow commits at once, so the dialog is attached before this method returns.
            fingerprintDialogFragment.showNow(getSupportFragmentManager(), "QDFingerprintDialogFragment");
        }
    }

    private void doLogin() {
        // Options are applied before login so the attempt uses the saved domain, server and port.
        setLoginOption();
        getWaitingDialog().show();
        QDClient.getInstance().login(QDLoginInfo.getInstance().getAccount(), QDLoginInfo.getInstance().getAccount(), this);
    }

    private void setLoginOption() {
        QDSystemOption option = new QDSystemOption();
        option.setDomain(QDLoginInfo.getInstance().getDomain());
        option.setServer(QDLoginInfo.getInstance().getLoginServer());
        option.setPort(QDLoginInfo.getInstance().getLoginPort());
        option.setEntry(true);
        option.setLoginFlag(4);
        QDClient.getInstance().setOption(option);
    }

    @Override
    public void onLoginSuccess() {
        // Success here only prefetches the splash image named by "ui_splash_screen_mobile" inside
        // the nested "client_ext" JSON string. submit() downloads it with no view target, and the
        // waiting dialog stays up until onComplete.
        String info = QDLoginInfo.getInstance().getConfig();
        JsonObject rootObject = QDGson.getGson().fromJson(info, JsonObject.class);
        if (rootObject.has("client_ext")) {
            String extInfo = rootObject.get("client_ext").getAsString();
            JsonObject extObject = QDGson.getGson().fromJson(extInfo, JsonObject.class);
            if (extObject.has("ui_splash_screen_mobile")) {
                String welcome = extObject.get("ui_splash_screen_mobile").getAsString();
                Glide.with(context).load(QDUtils.getImageUrl(welcome)).submit();
            }
        }
    }

    @Override
    public void onLoginFailed(int type, String reason) {
        // Shows a message mapped from the error type, ignoring reason, then falls back to account
        // login through the Back logic.
        getWaitingDialog().dismiss();
        QDUtil.showToast(context, QDUtils.getErrorMsg(context, type));
        onBackPressed();
    }

    @Override
    public void onComplete() {
        getWaitingDialog().dismiss();
        QDUtils.setSpeakMode(context, QDSDKConfig.getInstance().isHaveHook());
        Intent intent = new Intent(context, QDMainActivity.class);
        // Forwards call data ("avdata") from the launching intent to the main screen; where it is
        // stored depends on the push type. Types 5 and 6 hold it as a direct extra, type 2 inside
        // the extra map of the MiPushMessage under "key_message", and type 1 in the extras bundle.
        // Other types forward nothing.
        int pushType = QDUtil.getPushType();
        if (pushType == 5 || pushType == 6) {
            String avData = getIntent().getStringExtra("avdata");
            intent.putExtra("avdata", avData);
        } else if (pushType == 2) {
            MiPushMessage miPushMessage = (MiPushMessage) getIntent().getSerializableExtra("key_message");
            if (miPushMessage != null) {
                String avData = miPushMessage.getExtra().get("avdata");
                intent.putExtra("avdata", avData);
            }
        } else if (pushType == 1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("avdata")) {
                intent.putExtra("avdata", bundle.getString("avdata"));
            }
        }
        // Clearing the task also removes this screen, so no finish() call is made here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isFromLogin", true);
        startActivity(intent);
    }

    @Override
    public void onLostConnect() {

    }

    @Override
    public void onProcess(String proc) {
        // Each loading phase replaces the waiting dialog's tip; unknown phases leave it as is, and
        // matching ignores case.
        if (proc.equalsIgnoreCase("onLoadingFriend")) {//数据加载中
            this.getWaitingDialog().setTip(getResources().getString(R.string.loading_friend));
        } else if (proc.equalsIgnoreCase("onLoadingGroup")) {
            this.getWaitingDialog().setTip(getResources().getString(R.string.loading_group));
        } else if (proc.equalsIgnoreCase("onLoadingConversation")) {
            this.getWaitingDialog().setTip(getResources().getString(R.string.loading_conversation));
        }
    }
}
