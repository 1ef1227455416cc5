/*
 * Drives sign-in with an account and password. It prefills the last saved account, checks the
 * input, and starts the client login. If no server or port is stored, it sends the user to the
 * server settings screen instead. The activity passes itself as the login callback, so progress
 * arrives through onProcess, failures through onLoginFailed and the finished login through
 * onComplete, which opens the main screen. The waiting dialog is shown before login starts and
 * dismissed on failure or completion. The saved account is shared state: doLogin writes it and
 * onCreate reads it back on the next visit.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDXEditText;

public class QDLoginActivity extends QDBaseActivity implements View.OnClickListener,QDLoginCallBack,
                                                View.OnFocusChangeListener{
    private QDXEditText etAccount,etPwd;
    private Button btnLogin;
    private TextView tvSetting,tvForgetPwd,tvError,tvMobileLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen = true;
        isDarkStatus = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        // Restores the account saved by an earlier doLogin and puts the cursor after its last
        // character.
        String account = QDLoginInfo.getInstance().getAccount();
        if (!TextUtils.isEmpty(account)){
            etAccount.setText(account);
            etAccount.setSelection(etAccount.length());
        }
    }

    private void initView(){
        etAccount = (QDXEditText) findViewById(R.id.et_account);
        etPwd = (QDXEditText) findViewById(R.id.et_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvSetting = (TextView) findViewById(R.id.tv_setting);
        tvForgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
        tvError = (TextView) findViewById(R.id.tv_error);
        tvMobileLogin = (TextView) findViewById(R.id.tv_mobile_login);

        btnLogin.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvMobileLogin.setOnClickListener(this);
        etAccount.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login){////登录
            tvError.setVisibility(View.INVISIBLE);
            doLogin();
        }else if (id == R.id.tv_setting){////登录配置
            startActivity(new Intent(context, QDLoginSettingActivity.class));
        }else if (id == R.id.tv_forget_pwd){////忘记密码
        }else if (id == R.id.tv_mobile_login){////手机号登录
            startActivity(new Intent(context, QDLoginByMobileActivity.class));
        }
    }

    private void doLogin(){
        // Without a stored server or with a port of 0 there is nowhere to connect, so the user
        // goes to the settings screen rather than seeing an error.
        if (TextUtils.isEmpty(QDLoginInfo.getInstance().getLoginServer()) || QDLoginInfo.getInstance().getLoginPort() == 0){
            startActivity(new Intent(context, QDLoginSettingActivity.class));
            return;
        }

        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        // The account is checked before the password, so only one error message shows at a time.
        if (TextUtils.isEmpty(account)){
            tvError.setText(R.string.error_account_empty);
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            tvError.setText(R.string.error_pwd_empty);
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        // The account is saved before the login result is known, so even a failed attempt is
        // prefilled next time.
        QDLoginInfo.getInstance().setAccount(account);
        QDLoginInfo.getInstance().save();////保存最后输入的用户账号

        hideSoftInput();
        setLoginOption();
        // The dialog stays up until onLoginFailed or onComplete dismisses it, and onProcess
        // changes its tip in the meantime.
        getWaitingDialog().show();
        QDClient.getInstance().login(account,pwd,this);
    }

    /**
     * Builds new options from the stored domain, server and port with login flag 0. doLogin calls
     * it right before login, so the client receives the settings as they are at that moment.
     */
    private void setLoginOption(){
        QDSystemOption option = new QDSystemOption();
        option.setDomain(QDLoginInfo.getInstance().getDomain());
        option.setServer(QDLoginInfo.getInstance().getLoginServer());
        option.setPort(QDLoginInfo.getInstance().getLoginPort());
        option.setEntry(true);
        option.setLoginFlag(0);
        QDClient.getInstance().setOption(option);
    }

    @Override
    public void onLostConnect() {

    }

    @Override
    public void onLoginSuccess() {////登录成功的回调
        // The stored config is a JSON string whose client_ext entry is itself a JSON string, hence
        // the second parse. The dialog is not closed here; onComplete does that.
        JsonObject config = QDGson.getGson().fromJson(QDLoginInfo.getInstance().getConfig(), JsonObject.class);
        if (config.has("client_ext")){
            JsonObject clientExt = QDGson.getGson().fromJson(config.get("client_ext").getAsString(), JsonObject.class);
            if (clientExt.has("ui_splash_screen_mobile")){////预加载启动页图片
                String splash = clientExt.get("ui_splash_screen_mobile").getAsString();
                // submit() loads the image into Glide's cache without a target view, so the splash
                // picture is fetched ahead of time.
                Glide.with(context).load(QDUtils.getImageUrl(splash)).submit();
            }
        }
    }

    @Override
    public void onLoginFailed(int code, String errorMsg) {
        // The shown text comes from the failure code through QDUtils; errorMsg is not displayed.
        getWaitingDialog().dismiss();
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(QDUtils.getErrorMsg(context,code));
    }

    @Override
    public void onComplete() {
        getWaitingDialog().dismiss();
        QDUtils.setSpeakMode(context,QDSDKConfig.getInstance().isHaveHook());
        Intent intent = new Intent(context,QDMainActivity.class);
        // Clearing the task removes this screen from the back stack, so Back from the main screen
        // does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFromLogin",true);
        startActivity(intent);
    }

    @Override
    public void onProcess(String process) {
        // Only these three names, compared ignoring case, change the tip; any other name leaves
        // the current tip unchanged.
        if (process.equalsIgnoreCase("onLoadingFriend")){
            getWaitingDialog().setTip(getResources().getString(R.string.loading_friend));
        }else if (process.equalsIgnoreCase("onLoadingGroup")){
            getWaitingDialog().setTip(getResources().getString(R.string.loading_group));
        }else if (process.equalsIgnoreCase("onLoadingConversation")){
            getWaitingDialog().setTip(getResources().getString(R.string.loading_conversation));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        // The hint is cleared while the field has focus and restored when it loses focus. The edit
        // text is given its focus state before markerFocusChangeLogic runs.
        if (id == R.id.et_account){
            if (hasFocus) etAccount.setHint("");
            else etAccount.setHint(R.string.hint_login_account);
            etAccount.setHasFocused(hasFocus);
            etAccount.markerFocusChangeLogic();
        }else if (id == R.id.et_pwd){
            if (hasFocus) etPwd.setHint("");
            else etPwd.setHint(R.string.hint_login_pwd);
            etPwd.setHasFocused(hasFocus);
            etPwd.markerFocusChangeLogic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the login callback manager so no callback reaches it
        // after it is destroyed.
        QDLoginCallBackManager.getInstance().removeCallBack(this);
    }

}
