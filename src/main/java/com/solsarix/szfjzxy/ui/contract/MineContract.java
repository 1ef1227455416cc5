/*
 * Declares the "mine" screen contract. The presenter uploads a new avatar file or logs out, and
 * the view shows the returned avatar URL or the logged-out state.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.io.File;

/**
 * 我的
 */
public class MineContract {
	public interface View extends IWaitView {
		//刷新头像
		void refreshUploadHeadImg(String headImgUrl);

		//退出用户
		void logoutUI();
	}

	public static abstract class Present extends MvpBasePresenter<View> {
		//更换头像
		public abstract void upLoadFile(File file);

		//退出用户登录
		public abstract void logout();
	}
}
