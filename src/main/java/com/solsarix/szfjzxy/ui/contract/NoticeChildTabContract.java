/*
 * Declares the contract for one notice sub-tab. The presenter loads a page of messages for a type,
 * page index and page size, optionally showing a dialog. The view then receives the list or is
 * told that loading ended or failed.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.NoticeMsgListResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 信息板块的子页
 */
public class NoticeChildTabContract {
	public interface View extends IBaseView {
		void dataRefreshUI(NoticeMsgListResp noticeResp);


		/**
		 * The flag distinguishes ending a refresh from ending a load-more.
		 */
		void swiptoLoadOver(boolean isRefresh);

		void swiptoLoadFailOver();
	}

	public static abstract class Present extends MvpBasePresenter<View> {
		//消息列表
		public abstract void getDictTypeAllDatalist(String type, int index, int perPageNumber, boolean showDialog);
	}
}
