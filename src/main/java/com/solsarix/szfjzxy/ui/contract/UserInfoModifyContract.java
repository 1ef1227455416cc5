/*
 * Declares the profile edit contract. The view exposes duty, address and mobile values for
 * modifyLoginInfo and can be told to leave the page.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 个人信息修改
 */
public class UserInfoModifyContract {
	public interface View extends IWaitView {
		String getPextDuty();

		String getPsnAddress();

		String getPsnMobile();

		void leavePage();
	}

	public static abstract class Presenter extends MvpBasePresenter<View>{
		//修改个人信息
		public abstract void modifyLoginInfo();
	}
}
