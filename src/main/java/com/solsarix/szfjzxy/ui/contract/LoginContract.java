/*
 * Declares the login screen contract. The presenter reads the login type, verification code, user
 * field and save-password choice from the view. It reports back through success, code-refresh,
 * identity-navigation and forced-exit callbacks. On success the view receives the area identity
 * list, and updateToken takes one entry from that list.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 登录
 */
public class LoginContract {
	public interface View extends IWaitView {
		boolean isSelectSavePwd();

		String getVerCode();

		String getUser_2();
		int getLoginType();

		void loginSuccess(List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> areaPsnIdentityList);

		void getVerificationcodeRefreshUI();

		void identityToLoginAct();
		//退出对话框
		void forceExitDialog();
	}

	public static abstract class Present extends MvpBasePresenter<View> {
		//按当前登录方式登录（验证码或密码）
		public abstract void loginNew();

		//手机号密码登录
		public abstract void authcode();

		//第三方登录
		public abstract void accessTken();

		//获取验证码
		public abstract void getVerificationcode();

		public abstract void updateToken(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBeans);
	}
}
