/*
 * Declares the personal detail page contract. The presenter fetches one person's details by id,
 * and the view receives the resulting UserInfoResp to display.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 个人详情页
 */
public class UserInfoContract {
	public interface View extends IBaseView {
		void dataRefreshUI(UserInfoResp userInfo);
	}

	public static abstract class Presenter extends MvpBasePresenter<View> {
		//获取个人详情页
		public abstract void getPersonInfo(String psnId);
	}
}
