/*
 * Runs the login screen, which signs in either with a phone verification code or with an account
 * password, and shows a privacy-policy consent panel until the user accepts it. onCreate restores
 * the saved account, chooses the mode with initPwdValue and draws it with fillLoginType. Button
 * clicks go to the presenter, which reports back through the view-contract callbacks:
 * getVerificationcodeRefreshUI, loginSuccess, identityToLoginAct, forceExitDialog and
 * dissmisssWatiDialog. A login that returns several identities opens a single-choice dialog, and
 * the chosen identity is passed to the presenter's updateToken. Consent is kept as a
 * PrivacyPolicyRealm record in the default Realm, which stays open from onCreate until onDestroy.
 */
package com.solsarix.szfjzxy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.realm.base.PrivacyPolicyRealm;
import com.solsarix.szfjzxy.realm.version.UpdateHelp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.CountDownUtil;
import com.solsarix.szfjzxy.tool.utils.DelayedUtil;
import com.solsarix.szfjzxy.tool.utils.DisplayUtil;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.keyboard.ETFullShowUtil;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;
import com.solsarix.szfjzxy.ui.activity.mine.IpSwitchActivity;
import com.solsarix.szfjzxy.ui.contract.LoginContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.hbuilder.WssyActivity;
import com.solsarix.szfjzxy.ui.presenter.LoginPresenter;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.qd.eldanix.util.QDUtil;

import io.dcloud.common.adapter.util.Logger;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：登录页
 */
public class LoginActivity extends MvpActivity<IBaseView, LoginPresenter> implements LoginContract.View {

	private LoadingDialogManager mLoadingDialogManager;

	@BindView(R.id.ipSwitchTv)
	TextView ipSwitchTv;

	@BindView(R.id.userEt)
    EditText mUserEt;

	@BindView(R.id.verCodeEt)
    EditText mVerCodeEt;
	@BindView(R.id.forgetPwdTv)
	TextView mForgetPwdTv;
	@BindView(R.id.getVerCodeTv)
    TextView mGetVerCodeTv;

	@BindView(R.id.loginBtn)
	TextView mLoginBtn;

	@BindView(R.id.parentContainer)
	RelativeLayout mParentContainer;

	@BindView(R.id.phoneVerLoginTv)
	TextView mPhoneVerLoginTv;
	@BindView(R.id.pwdLoginTv)
	TextView mPwdLoginTv;
	@BindView(R.id.codePromptTv)
	TextView mCodePromptTv;
	@BindView(R.id.userSwitchTv)
	TextView userSwitchTv;
	@BindView(R.id.savePwdCb)
	CheckBox savePwdCb;

	@BindView(R.id.pwdLoginTipsTv)
	TextView pwdLoginTipsTv;

	private CountDownUtil mCountDownUtil;

	/**
	 * 登录类型1验证码登录  2密码登录
	 */
	private final int LOGIN_TYPE_PWD = 2;
	/**
	 * Public login-type value; LOGIN_TYPE_PWD (2) is the other value mLoginType can hold.
	 */
	public static final int LOGIN_TYPE_VERCODE = 1;
	/**
	 * Current mode, read by fillLoginType and exposed through getLoginType; a click on either
	 * mode-switch link flips it between the two values.
	 */
	private int mLoginType = LOGIN_TYPE_VERCODE;
	/**
	 * Code typed in verification mode, saved when switching to password mode so it comes back when
	 * the user switches again.
	 */
	private String mVercodeText = "";
	/**
	 * Password shown in password mode; filled from storage when a saved password exists, and
	 * cleared when the user leaves password mode.
	 */
	private String mPwdText = "";

	private DelayedUtil mDelayedUtil;

	@BindView(R.id.login_pp_layout)
	CatchRelativeLayout ppLayout;
	@BindView(R.id.login_pp_content_tv)
	TextView ppContentTv;
	private Realm realm;
	/**
	 * Query result for the consent record; an empty result means the user has not accepted yet.
	 */
	private RealmResults<PrivacyPolicyRealm> realmResults;
	@BindView(R.id.pwdLayout)
	RelativeLayout pwdLayout;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);
        ButterKnife.bind(this);
		ipSwitchTv.setOnClickListener(v -> startActivity(new Intent(this, IpSwitchActivity.class)));

		//初始化
        realm = Realm.getDefaultInstance();
		// 第二步: RealmResults, 它是Realm中的查询结果
		realmResults = realm.where(PrivacyPolicyRealm.class).findAll();
		// Empty means no consent record exists, so the panel is shown. Pressing OK writes one
		// record, so on the next launch the size is 1 and the panel stays hidden.
		if(realmResults != null && realmResults.size() == 0){
			//显示隐私政策
			ppLayout.setVisibility(View.VISIBLE);
			setPText();
		}
		/**
		 * 设置选择框的drawable
		 */
		setRadioBtnDrawable();
		mLoadingDialogManager = new LoadingDialogManager();
        initCountDown();

		/**
         *获取上次存储的账号
         */
        initSaveData();

		// Ordering matters: initSaveData must run before fillLoginType, because fillLoginType
		// copies mPwdText into the input field.
		ETFullShowUtil.getInstance().init(mParentContainer, mUserEt, mVerCodeEt);

		/**
         *处理登录方式
         */
        initPwdValue();
        fillLoginType();
        // Re-enables the login button after the delay, in case no dismiss callback does so first.
        mDelayedUtil = new DelayedUtil(() -> mLoginBtn.setClickable(true));
    }




	/**
	 * 设置选择框的drawable
	 */
	private void setRadioBtnDrawable() {
		Drawable checkboxDrawable = getResources().getDrawable(R.drawable.checkbox_pwd_store);
		// Sets the checkbox icon to a fixed 20 x 20 dp, converted to pixels, so it does not depend
		// on the drawable's own size.
		checkboxDrawable.setBounds(0, 0, DisplayUtil.dip2px(this, 20), DisplayUtil.dip2px(this, 20));
		savePwdCb.setCompoundDrawables(checkboxDrawable, null, null, null);
	}

    /**
     *获取上次存储的账号
     */
    private void initSaveData() {
		// The account is put into the field before getUser_2 is read, so the saved password is
		// looked up for the restored account.
		String phone = StorageHelp.getInstance().getLoginActivityUser();
		mUserEt.setText(phone);

		String pwd = StorageHelp.getInstance().getLoginActivityPwd(getUser_2());
		// With a stored password, the checkbox starts checked. The password appears in the field
		// only when fillLoginType shows password mode.
		if (!TextUtils.isEmpty(pwd)) {
			mPwdText = pwd;
			savePwdCb.setChecked(true);
		}
    }


    private void initPwdValue() {
		// Password mode is chosen when the global flag reports an initialized password; otherwise
		// the code mode is used.
		if (GlobalVariable.isInitializedPwd()) {
			mLoginType = LOGIN_TYPE_PWD;
        }else {
			mLoginType = LOGIN_TYPE_VERCODE;
        }
    }









    @Override
    protected void onResume() {
        super.onResume();
		debug();
    }

	private void debug() {
	}


	private void setLoginClick() {
        mPresenter.loginNew();
    }

    private void initCountDown() {
		mCountDownUtil = new CountDownUtil(mGetVerCodeTv);
        // 60000 ms gives a 60-second wait before a new code can be requested, with the same color
        // for both countdown states.
        mCountDownUtil.setCountDownMillis(60000)
				.setCountDownColor(R.color.color015293, R.color.color015293);
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		UpdateHelp.getInstance().setLoginActive(false);
        // Stops the countdown and the delayed re-enable so neither touches views after destroy;
        // the Realm is closed last.
        mCountDownUtil.stopCountDown();
        mDelayedUtil.stop();
        realm.close();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


	private void setVerCodeClick() {
		mPresenter.getVerificationcode();
    }

    @Override
	public int getLoginType() {
        return mLoginType;
    }

	/**
	 * 处理登录和类型UI
	 */
	private void fillLoginType() {
        // Both modes share mVerCodeEt: code mode shows plain text and the saved code, while
        // password mode masks input and shows mPwdText.
        if (mLoginType == LOGIN_TYPE_VERCODE) {
			mCodePromptTv.setText("验证码");
			userSwitchTv.setText("手机号码");
			mGetVerCodeTv.setVisibility(View.VISIBLE);
			mPwdLoginTv.setVisibility(View.VISIBLE);
			pwdLoginTipsTv.setVisibility(View.GONE);
			mPhoneVerLoginTv.setVisibility(View.GONE);
			pwdLayout.setVisibility(View.GONE);

			mVerCodeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			mVerCodeEt.setText(mVercodeText);
        } else {
			mCodePromptTv.setText("密码");
			userSwitchTv.setText("账号(手机号/账户名)");
			mGetVerCodeTv.setVisibility(View.GONE);
			mPwdLoginTv.setVisibility(View.GONE);
			pwdLoginTipsTv.setVisibility(View.VISIBLE);
			mPhoneVerLoginTv.setVisibility(View.VISIBLE);
			pwdLayout.setVisibility(View.VISIBLE);

			mVerCodeEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
			mVerCodeEt.setText(mPwdText);
			startTvAnimation();
        }
		// Places the cursor after any restored text.
		mVerCodeEt.setSelection(mVerCodeEt.getText().length());
    }

	private void startTvAnimation() {
		// Slides the tips text up from 200 px below its place to its final place over 380 ms.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 200, 0);
		animation.setDuration(380);
        pwdLoginTipsTv.startAnimation(animation);
	}

	@OnClick({R.id.forgetPwdTv, R.id.getVerCodeTv, R.id.loginBtn, R.id.phoneVerLoginTv, R.id.pwdLoginTv,
			R.id.login_pp_ok_tv, R.id.login_pp_close_tv})
	public void onViewClicked(View view) {
		// Hides the keyboard for both fields before handling any click.
		QDUtil.closeKeybord(mUserEt, this);
		QDUtil.closeKeybord(mVerCodeEt, this);
		switch (view.getId()) {
			case R.id.loginBtn:
				// Disabled at once so a double tap cannot start two logins; dissmisssWatiDialog or
				// the delayed task turns it back on.
				mLoginBtn.setClickable(false);
				mDelayedUtil.start();
				setLoginClick();
				break;
			case R.id.getVerCodeTv:
				setVerCodeClick();
				break;
			case R.id.pwdLoginTv:
			case R.id.phoneVerLoginTv:
				// Leaving code mode keeps the typed code in mVercodeText. Leaving password mode
				// throws away the password and unchecks saving, so switching back shows an empty
				// password field.
				if (mLoginType == LOGIN_TYPE_VERCODE) {
					mLoginType = LOGIN_TYPE_PWD;
					mVercodeText = getVerCode();
				} else {
					mLoginType = LOGIN_TYPE_VERCODE;
					mPwdText = "";
					savePwdCb.setChecked(false);
				}
				fillLoginType();
				break;
			case R.id.forgetPwdTv:
				//忘记密码
				ARouter.getInstance().build("/my/ChangePsdActivity")
						.withString("intoType", "3")
						.navigation();
				break;
			case R.id.login_pp_ok_tv:
				// Stores consent with allow set to true inside one transaction, then hides the
				// panel.
				PrivacyPolicyRealm realmData = new PrivacyPolicyRealm();
				realmData.setAllow(true);
				//realm中进行数据的写入和保存
				realm.beginTransaction();
				realm.insertOrUpdate(realmData);
				realm.commitTransaction();

				ppLayout.setVisibility(View.GONE);
				break;
			case R.id.login_pp_close_tv:
				// Declining sends the app to the background instead of closing the activity, so
				// the panel is still shown on return.
				moveTaskToBack(true);
				break;
		}
    }


	@Override
	public void getVerificationcodeRefreshUI() {
        // Starts the 60-second countdown on the code button once a code has been requested.
        mCountDownUtil.beginCountDown();
    }


	@Override
    public void loginSuccess( List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> areaPsnIdentityList) {
		// Builds one label per identity in the form "area-label name"; for example area "A", label
		// "B" and name "C" give "A-B C". The list index matches the dialog row index.
		ArrayList<String> arrayList = new ArrayList<>();
		int size = areaPsnIdentityList.size();
		for (int i = 0; i < size; i++) {
			AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentity = areaPsnIdentityList.get(i);
			arrayList.add(areaPsnIdentity.getAreaName()+ "-" + areaPsnIdentity.getPsnIdentityLabel() + " " + areaPsnIdentity.getPsnName());
		}
		showSingleAlertDialog(arrayList.toArray(new String[arrayList.size()]),areaPsnIdentityList);
    }

	@Override
	public boolean isSelectSavePwd() {
        return savePwdCb.isChecked();
    }

    @Override
	public void forceExitDialog() {
        //强制退出
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage("当前登录人员没有身份信息，程序即将退出！")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
						finish();
					}

				})
				.show();

		// The window width is changed after show() so it applies to the created dialog window.
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
		// MATCH_PARENT gives a full-width dialog. It is set after show() so it applies to
		// the created window.
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(p);     //设置生效

    }

    @Override
	public void identityToLoginAct() {
		// Picks the next screen from the build flavor. The web-app screen is started without
		// clearing the task, while the other two clear it; this activity finishes in all three
		// cases.
		if (BuildApps.isWSSY()) {
            //跳转到uniapp的页面
			Intent intent = new Intent(LoginActivity.this, WssyActivity.class);
			intent.putExtra("INTENT_KEY_WEBAPP_ACTION", "16");
			startActivity(intent);
        } else if (BuildApps.isNfc()) {
			Intent intent = new Intent(LoginActivity.this, MyPerformActActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
        } else {
			Intent intent = new Intent(LoginActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
        }
		finish();
    }

	@Override
	public String getUser_2() {
        // Trimmed, so leading and trailing spaces typed around the account are ignored.
        return mUserEt.getText().toString().trim();
    }

    @Override
	public String getVerCode() {
        // Returns the trimmed text of the shared field, which is the code in one mode and the
        // password in the other.
        return mVerCodeEt.getText().toString().trim();
    }

	/**
	 * 用于跳登录时候, 把登录界面之上的所有界面关闭
	 */
    public static void toLoginActivity() {
        // Only the current foreground activity is finished; nothing happens if it is null, already
        // a LoginActivity, or an UpdateVerActivity.
        Activity  act = MyActivityManager.getInstance().getCurrentActivity();
		if (act != null && !LoginActivity.class.getName().equals(act.getClass().getName()) && !UpdateVerActivity.class.getName().equals(act.getClass().getName())) {
            Intent intent = new Intent(act, LoginActivity.class);
			act.startActivity(intent);
			act.finish();

        }
    }
    @Override
    public void showWaitDialog(String message) {
    	mLoadingDialogManager.showWaitDialog(message);
    }

	@Override
	public void dissmisssWatiDialog() {
    	mLoadingDialogManager. dissmisssWatiDialog();
		// Stops the pending delayed task and re-enables the login button right away once the
		// request finishes.
		mDelayedUtil.stop();
        mLoginBtn.setClickable(true);
    }


	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background rather than finishing, so the login screen cannot
        // be popped off.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a view has focus, the touch only hides the keyboard, and the result of that call is
		// returned as consumed.
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	private AlertDialog alertDialog2; //单选框
	/**
	 * Reset to 0 each time the dialog opens, matching the row checked by default, so pressing OK
	 * without tapping a row picks the first identity.
	 */
	private int mSelectIndex = 0;

	public void showSingleAlertDialog(String[] labels ,List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> areaPsnIdentityList) {
		mSelectIndex = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("身份选择");
		builder.setSingleChoiceItems(labels, 0,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mSelectIndex = which;
					}
				});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertDialog2.dismiss();
				alertDialog2 = null;
				// Guards the index against the list size before reading the chosen identity.
				if (mSelectIndex < areaPsnIdentityList.size()) {
					AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentity = areaPsnIdentityList.get(mSelectIndex);
					mPresenter.updateToken(areaPsnIdentity);
				}
			}
		});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						alertDialog2.dismiss();

					}
				});
		alertDialog2 = builder.create();
		alertDialog2.show();

        //让单选AlertDialog也是全屏
		WindowManager.LayoutParams params = alertDialog2.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		alertDialog2.getWindow().setAttributes(params);
    }
	/**
	 * Builds the consent sentence from four spans appended in order: gray lead-in, blue terms
	 * link, gray connector and blue policy link.
	 */
	private void setPText(){
		ppContentTv.setText("");
		SpannableString span1 = new SpannableString("在您使用示例平台前，请您认真阅了解");
		// The gray spans have empty click handlers and only set the color and remove the
		// underline.
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#716B6B"));//color为自定义的颜色值
				ds.setUnderlineText(false);//去除下划线
			}

			@Override
			public void onClick(View widget) {
			}
		};
		span1.setSpan(clickableSpan1, 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置点击

		SpannableString span2 = new SpannableString("《服务条款》");
		ClickableSpan clickableSpan2 = new ClickableSpan() {

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#459BFC"));//color为自定义的颜色值
				ds.setUnderlineText(false);//去除下划线
			}

			@Override
			public void onClick(View widget) {
				Logger.e("点击了服务条款");
				// Opens the common web page with a URL built from the configured domain plus a
				// fixed path.
				ARouter.getInstance().build("/home/CommonWebActivity").withString("title","服务条款").withString("url", Constants.KURLCppDomain+"/static/yszc/fwxy.html").navigation();
			}
		};
		span2.setSpan(clickableSpan2, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置点击

		SpannableString span3 = new SpannableString("和");
		ClickableSpan clickableSpan3 = new ClickableSpan() {

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#716B6B"));//color为自定义的颜色值
				ds.setUnderlineText(false);//去除下划线
			}

			@Override
			public void onClick(View widget) {
			}
		};
		span3.setSpan(clickableSpan3, 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置点击
		SpannableString span4 = new SpannableString("《隐私政策》");
		ClickableSpan clickableSpan4 = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#459BFC"));//color为自定义的颜色值
				ds.setUnderlineText(false);//去除下划线
			}

			@Override
			public void onClick(View widget) {
				Logger.e("点击了隐私政策");
				ARouter.getInstance().build("/home/CommonWebActivity").withString("title","隐私政策").withString("url", Constants.KURLCppDomain+"/static/yszc/yszc.html").navigation();
			}
		};
		span4.setSpan(clickableSpan4, 0, span4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置点击
		ppContentTv.append(span1);
		ppContentTv.append(span2);
		ppContentTv.append(span3);
		ppContentTv.append(span4);
		// LinkMovementMethod is what makes the ClickableSpans respond to taps; a transparent
		// highlight hides the pressed background.
		ppContentTv.setMovementMethod(LinkMovementMethod.getInstance());
		ppContentTv.setHighlightColor(getResources().getColor(android.R.color.transparent));

	}
}
