/*
 * Declares the notice section contract: the presenter fetches the list of notice columns and
 * passes the response to the view.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.NoticeResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 信息板块
 */
public class NoticeContract {
	public interface View extends IBaseView {
		//获取信息栏目
		void dataRefreshUI(NoticeResp noticeResp);
	}

	public static abstract class Presenter extends MvpBasePresenter<View> {
		//获取信息栏目
		public abstract void getDictTypeList();
	}
}
