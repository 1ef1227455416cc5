/*
 * Signs in with a mobile number and an SMS code. sendCode asks the client for a code and, when
 * that succeeds, starts a countdown that disables the send link for about a minute. The index
 * field and the handler's runnable keep that count. doLogin then checks the stored server,
 * validates both fields and logs in with login flag 3, sending a password built from the number
 * and the code. Results arrive through the same callback interface as account login, and
 * completion opens the main screen with the task cleared.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDXEditText;

/**
 * 手机登录
 */

public class QDLoginByMobileActivity extends QDBaseActivity implements View.OnClickListener,
        QDLoginCallBack,View.OnFocusChangeListener {
    private QDXEditText etMobile,etCode;
    private TextView tvSendCode,tvError;
    private Handler handler;
    private String strResend;
    /**
     * Countdown step: 0 when idle, raised by waitCode and each tick, and set back to 0 when the
     * countdown ends.
     */
    private int index;
    /**
     * Length of the countdown in one-second ticks.
     */
    private static final int MAX_TIME = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen = true;
        isDarkStatus = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_mobile);
        initTitleView();
        viewTitle.setBackgroundColor(Color.TRANSPARENT);

        etMobile = (QDXEditText) findViewById(R.id.et_mobile);
        etCode = (QDXEditText) findViewById(R.id.et_code);
        tvSendCode = (TextView) findViewById(R.id.tv_send_code);
        tvError = (TextView) findViewById(R.id.tv_error);

        handler = new Handler();
        // Format string for the resend label, filled in with the seconds left.
        strResend = getResources().getString(R.string.get_code_again);

        tvSendCode.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        etMobile.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send_code){//发送验证码
            sendCode();
        }else if (id == R.id.btn_login){
            tvError.setVisibility(View.INVISIBLE);
            doLogin();
        }
    }

    private void sendCode(){
        String tel = etMobile.getText().toString();
        if (TextUtils.isEmpty(tel)){
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(R.string.hint_enter_mobile);
            return;
        }
        // Both the error and the success result are posted to the UI thread before a toast is
        // shown or views are changed.
        QDClient.getInstance().getMessageCode(tel, new QDResultCallBack<String>() {
            @Override
            public void onError(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QDUtil.showToast(context,errorMsg);
                    }
                });
            }

            @Override
            public void onSuccess(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {////验证码已发送，开始倒计时
                        QDLog.e("111","the mobile code is sent");
                        waitCode();
                    }
                });
            }
        });
    }

    /*计时器开始*/
    private void waitCode(){
        tvError.setVisibility(View.GONE);
        // Trace from index 0: ++index makes it 1, so the label shows 59. The tick is then posted
        // for one second later and the trailing index++ makes index 2.
        tvSendCode.setText(String.format(strResend,(MAX_TIME - (++index))));
        tvSendCode.setTextColor(Color.parseColor("#909090"));
        tvSendCode.setEnabled(false);
        handler.postDelayed(runnable,1000);
        index++;
    }
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows MAX_TIME - index and then advances. Index 2 shows 58, and so on
            // until index 59 shows 1. At index 60 the count resets to 0 and the link is enabled
            // again in its normal color.
            if (index < MAX_TIME){
                tvSendCode.setText(String.format(strResend,(MAX_TIME - index)));
                handler.postDelayed(this,1000);
                index++;
            }else {
                index = 0;
                tvSendCode.setText(R.string.send_code);
                tvSendCode.setEnabled(true);
                tvSendCode.setTextColor(Color.parseColor("#5487EE"));
            }
        }
    };

    /*登录*/
    private void doLogin(){
        // Without a stored server, or with port 0, the settings screen opens instead of a login
        // attempt.
        if (TextUtils.isEmpty(QDLoginInfo.getInstance().getLoginServer()) || QDLoginInfo.getInstance().getLoginPort() == 0){
            startActivity(new Intent(context,QDLoginSettingActivity.class));
            return;
        }

        String account = etMobile.getText().toString();
        String pwd = etCode.getText().toString();
        // The number is checked before the code, so only one error message appears at a time.
        if (TextUtils.isEmpty(account)){
            tvError.setText(R.string.hint_enter_mobile);
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            tvError.setText(R.string.hint_enter_code);
            tvError.setVisibility(View.VISIBLE);
            return;
        }

        hideSoftInput();
        setLoginOption();
        getWaitingDialog().show();
        // The password is the number, an underscore and the code. For example, number 5550100 with
        // code 4821 gives 5550100_4821.
        QDClient.getInstance().login(account,account + "_" + pwd,this);
    }

    /**
     * Same options as account login except for login flag 3.
     */
    private void setLoginOption(){
        QDSystemOption option = new QDSystemOption();
        option.setDomain(QDLoginInfo.getInstance().getDomain());
        option.setServer(QDLoginInfo.getInstance().getLoginServer());
        option.setPort(QDLoginInfo.getInstance().getLoginPort());
        option.setEntry(true);
        option.setLoginFlag(3);
        QDClient.getInstance().setOption(option);
    }

    @Override
    public void onLostConnect() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailed(int code, String errorMsg) {
        getWaitingDialog().dismiss();
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(QDUtils.getErrorMsg(context,code));
    }

    @Override
    public void onComplete() {
        getWaitingDialog().dismiss();
        QDUtils.setSpeakMode(context,QDSDKConfig.getInstance().isHaveHook());
        Intent intent = new Intent(context,QDMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFromLogin",true);
        startActivity(intent);
    }

    @Override
    public void onProcess(String process) {
        // Unlike account login, the process name itself is shown as the dialog tip.
        getWaitingDialog().setTip(process);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from changing views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        // The hint is hidden while a field has focus and restored when it loses focus. The custom
        // edit text is told its focus state before markerFocusChangeLogic runs.
        if (id == R.id.et_mobile){
            if (hasFocus) etMobile.setHint("");
            else etMobile.setHint(R.string.hint_enter_mobile);
            etMobile.setHasFocused(hasFocus);
            etMobile.markerFocusChangeLogic();
        }else if (id == R.id.et_code){
            if (hasFocus) etCode.setHint("");
            else etCode.setHint(R.string.hint_enter_code);
            etCode.setHasFocused(hasFocus);
            etCode.markerFocusChangeLogic();
        }
    }

}
