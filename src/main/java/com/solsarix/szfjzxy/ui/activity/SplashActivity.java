package com.solsarix.szfjzxy.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.RxPermissionsUtils;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * 名称：启动页（launcher）
 * Asks for the permissions the app uses, brings back the server chosen on IpSwitchActivity and
 * the stored login, then opens the main screen when a login is stored, else the login screen.
 * A permission refused for good gets the settings prompt (request code 1000), and the start
 * goes on when the user comes back from the settings.
 */
public class SplashActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_SETTINGS = 1000;

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private boolean mGone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched again over a running task (launcher icon): the task is shown as it was.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_app_splash);
        restoreServer();
        restoreLogin();
        requestPermissions();
    }

    /**
     * The server chosen on IpSwitchActivity wins over the one of the settings.
     */
    private void restoreServer() {
        String ipSwitch = StorageHelp.getInstance().getIpSwitch();
        if (!TextUtils.isEmpty(ipSwitch)) {
            Constants.setKURLCppDomain(ipSwitch);
        }
    }

    private void restoreLogin() {
        AuthcodeResp authcodeResp = StorageHelp.getInstance().getAuthcodeRespLocal();
        AccessHelp.getInstance().setAuthcodeResp(authcodeResp);
        AccessHelp.getInstance().setUpdateTokenResp(StorageHelp.getInstance().getUpdateTokenRespLocal());
        AccessHelp.getInstance().setAreaPsnIdentityListBean(StorageHelp.getInstance().getAreaPsnIdentityListBean());
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(PERMISSIONS).subscribe(permission -> {
            if (permission.granted || permission.shouldShowRequestPermissionRationale) {
                toNextActivity();
            } else {
                RxPermissionsUtils.onDenie_later(this, rxPermissions, TextUtils.join(",", PERMISSIONS));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTINGS) {
            toNextActivity();
        }
    }

    /**
     * A stored login (token, login reply and identity) leads to the main screen; its calls send
     * an expired token back to the login screen.
     */
    private void toNextActivity() {
        if (mGone) {
            return;
        }
        mGone = true;
        boolean loggedIn = !TextUtils.isEmpty(GlobalVariable.getLoginAccessToken())
                && !TextUtils.isEmpty(GlobalVariable.getAuthcodeCode())
                && AccessHelp.getInstance().getAreaPsnIdentityListBean() != null;
        Intent intent = new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
