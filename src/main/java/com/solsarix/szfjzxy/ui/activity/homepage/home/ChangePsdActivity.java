/*
 * Drives the password reset form. intoType, injected from the launch intent, picks a layout in
 * initView: "1" hides the phone and code inputs, "2" fills the phone from GlobalVariable and locks
 * it, "3" leaves both editable, and any other value keeps the layout as inflated. The send-code
 * button asks the presenter for a code and starts a one-second countdown on handler. The commit
 * button validates fields in a fixed order, then asks the presenter for the system time. The
 * presenter is built with this view and reads mode, phone, code and new password through the
 * getters at the end.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ChangePsdContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.home.ChangePsdPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @function: 重设密码 页
 */
@Route(path = "/my/ChangePsdActivity")
public class ChangePsdActivity extends BaseActivity implements ChangePsdContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_back_iv)
    ImageView backIv;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.black_common_skip_tv)
    TextView skipTv;

    @BindView(R.id.change_psd_tel_et)
    EditText telEt;
    @BindView(R.id.change_psd_code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.change_psd_code_et)
    EditText codeEt;
    @BindView(R.id.change_psd_send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.change_psd_new_et1)
    EditText psdEt1;
    @BindView(R.id.change_psd_new_hide_iv1)
    ImageView hideIv1;
    @BindView(R.id.change_psd_new_et2)
    EditText psdEt2;
    @BindView(R.id.change_psd_new_hide_iv2)
    ImageView hideIv2;
    @BindView(R.id.change_psd_rule_tv)
    TextView ruleTv;

    private Unbinder unbinder;

    private ChangePsdPresenter presenter;

    /**
     * Defaults to "1", but the injector assigns the extra directly. A launch without it therefore
     * leaves null, and initView closes the screen.
     */
    @Autowired
    String intoType = "1";



    /**
     * true means the matching password field is masked; each tap on its eye icon flips the flag.
     */
    private boolean hide1 = true;
    private boolean hide2 = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psd);
        setImmersionStatus(true, 0);
        unbinder = ButterKnife.bind(this);

        initView();

        // The presenter is still created even when initView has just called finish for a null
        // intoType.
        presenter = new ChangePsdPresenter(this);

    }

    private void initView() {
        // A switch on a null String throws, so the screen closes before the switch below is
        // reached.
        if (intoType == null) {
            finish();
            return;
        }

        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));

        // Registered both ways, so typing in either password field re-checks the pair.
        checkEditListener(psdEt1, psdEt2);
        checkEditListener(psdEt2, psdEt1);

        switch (intoType) {
            case "1":
                //intoType==1,隐藏身份验证模块
                titleTv.setText("重设密码");
                skipTv.setVisibility(View.VISIBLE);
                telEt.setVisibility(View.GONE);
                codeLayout.setVisibility(View.GONE);
                // With the back arrow hidden, skip is the way out without submitting in this mode.
                backIv.setVisibility(View.INVISIBLE);
                backIv.setClickable(false);
                break;
            case "2":
                //intoType==2,自动获取手机号码，不可修改
                titleTv.setText("重设密码");
                skipTv.setVisibility(View.INVISIBLE);
                telEt.setEnabled(false);
                telEt.setText(GlobalVariable.getAuthcodeUserinfoMobile());
                break;
            case "3":
                titleTv.setText("重设密码");
                skipTv.setVisibility(View.INVISIBLE);
                break;
        }



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown still in progress so it does not keep reposting after the activity is
        // gone.
        handler.removeCallbacks(numPhoneRunnable);
        unbinder.unbind();
    }


    Handler handler = new Handler();

    /**
     * Seconds left on the resend countdown; reset to 60 when it ends.
     */
    private int totalPhoneTime = 60;

    /**
     * Each run takes one second off and reposts itself. Starting at 60, the label shows 59s down
     * to 0s over 60 runs. The 61st run resets the counter and re-enables the button, about 61
     * seconds after the tap.
     */
    private Runnable numPhoneRunnable = new Runnable() {
        @Override
        public void run() {
            if (totalPhoneTime > 0) {
                totalPhoneTime--;
                // Guards against the bound view having been cleared.
                if (sendCodeTv != null) {
                    sendCodeTv.setText(totalPhoneTime + "s");
                }
                handler.postDelayed(numPhoneRunnable, 1000);
            } else {
                //复位时间
                totalPhoneTime = 60;
                if (sendCodeTv != null) {
                    sendCodeTv.setText("获取验证码");
                    sendCodeTv.setClickable(true);
                }
            }
        }
    };


    @OnClick({R.id.black_common_back_iv, R.id.black_common_skip_tv, R.id.change_psd_send_code_tv,
            R.id.change_psd_commit_tv,
            R.id.change_psd_new_hide_iv1, R.id.change_psd_new_hide_iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                finish();
                break;
            case R.id.black_common_skip_tv:
                finish();
                break;
            case R.id.change_psd_send_code_tv:
                //获取验证码
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                if (TextUtils.isEmpty(telEt.getText().toString())) {
                    showMyToast("请输入手机号");
                    return;
                }
                if (!judgePhoneNums(telEt.getText().toString())) {
                    return;
                }
                // Disabled before the request so repeated taps cannot start a second countdown.
                // Only the countdown's final run enables it again.
                sendCodeTv.setClickable(false);
                presenter.getCode(telEt.getText().toString());
                // The countdown starts as soon as the request is made, whatever its outcome.
                handler.postDelayed(numPhoneRunnable, 1000);
                break;
            case R.id.change_psd_commit_tv:
                //确定
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // Identity checks depend on the mode. "3" needs a valid phone number and a code,
                // "2" needs only a code because the phone is prefilled, and "1" goes straight to
                // the password checks.
                switch (intoType) {
                    case "3":
                        if (TextUtils.isEmpty(telEt.getText().toString())) {
                            showMyToast("请输入手机号");
                            return;
                        }
                        if (!judgePhoneNums(telEt.getText().toString())) {
                            return;
                        }
                        if (TextUtils.isEmpty(codeEt.getText().toString())) {
                            showMyToast("请输入验证码");
                            return;
                        }

                        break;
                    case "2":
                        if (TextUtils.isEmpty(codeEt.getText().toString())) {
                            showMyToast("请输入验证码");
                            return;
                        }
                        break;
                }
                if (TextUtils.isEmpty(psdEt1.getText().toString())) {
                    showMyToast("请输入新密码");
                    return;
                }
                // Password checks run in order (filled, matching, rule), and the first failure
                // shows its toast and stops.
                if (!psdEt1.getText().toString().equals(psdEt2.getText().toString())) {
                    showMyToast("两次密码输入不一致");
                    return;
                }
                if (!compileRule(psdEt1.getText().toString())) {
                    showMyToast("密码必须为字母和数字的组合，且长度为8至20位！");
                    return;
                }
                if (TextUtils.isEmpty(psdEt2.getText().toString())) {
                    showMyToast("请输入确认新密码");
                    return;
                }

                // Every mode from "1" to "3" asks the presenter for the system time. No request is
                // made for any other intoType.
                switch (intoType) {
                    //intoType==1,获取系统时间
                    case "1":
                        presenter.getSystemTime();
                        break;
                    //intoType==2,获取系统时间
                    case "2":
                        presenter.getSystemTime();
                        break;
                    case "3":
                        //intoType==3,获取系统时间

                        presenter.getSystemTime();
                        break;
                }


                break;
            case R.id.change_psd_new_hide_iv1:
                if (hide1) {
                    hide1 = false;
                    hideIv1.setImageResource(R.drawable.show_psd_icon);
                    psdEt1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    hide1 = true;
                    hideIv1.setImageResource(R.drawable.hide_psd_icon);
                    psdEt1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(psdEt1.getText().toString())) {
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    psdEt1.setSelection(psdEt1.length());
                }
                break;

            case R.id.change_psd_new_hide_iv2:
                if (hide2) {
                    hide2 = false;
                    hideIv2.setImageResource(R.drawable.show_psd_icon);
                    psdEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    hide2 = true;
                    hideIv2.setImageResource(R.drawable.hide_psd_icon);
                    psdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(psdEt2.getText().toString())) {
                    psdEt2.setSelection(psdEt2.length());
                }
                break;
        }
    }


    /**
     * Recolours the rule hint whenever editText1 changes, comparing it with editText2. The
     * highlight colour appears only when both fields are non-empty, equal and pass compileRule;
     * otherwise the neutral colour is used. For example, "abc12345" in both fields highlights,
     * while "abc12345" and "abc1234" do not.
     */
    private void checkEditListener(EditText editText1, EditText editText2) {
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() > 0) {
                        if (TextUtils.isEmpty(editText2.getText().toString())) {
                            ruleTv.setTextColor(Color.parseColor("#A7A7A7"));
                        } else {
                            if (s.toString().equals(editText2.getText().toString()) && compileRule(s.toString()) && compileRule(editText2.getText().toString())) {
                                ruleTv.setTextColor(Color.parseColor("#2aa515"));
                            } else {
                                ruleTv.setTextColor(Color.parseColor("#A7A7A7"));
                            }
                        }
                    } else {
                        ruleTv.setTextColor(Color.parseColor("#A7A7A7"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * 密码复合验证
     */
    public boolean compileRule(String psd) {
        // Accepts 8 to 20 ASCII letters and digits that are neither all digits nor all letters.
        // "abc12345" passes, "12345678" and "abcdefgh" fail the lookaheads, "abc_1234" fails the
        // character class, and "ab12" fails the length.
        String rule = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(psd);
        return matcher.matches();
    }


    @Override
    public void showToast(String msg) {
        showMyToast(msg);
    }

    @Override
    public void closeActivity() {
        finish();

    }

    /**
     * These getters let the presenter read the mode and the raw text of the phone, code and first
     * password fields.
     */
    @Override
    public String getIntoTypeStr() {
        return intoType;
    }

    @Override
    public String getMobileStr() {
        return telEt.getText().toString();
    }

    @Override
    public String getAuthCodeStr() {
        return codeEt.getText().toString();
    }

    @Override
    public String getPwdStr() {
        return psdEt1.getText().toString();
    }
}
