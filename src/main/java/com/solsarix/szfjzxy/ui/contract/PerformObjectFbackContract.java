/*
 * Declares the paged feedback list contract with wait-dialog control. The presenter fetches pages
 * by index and size and maps a list position to an id string. The view supplies its current filter
 * and the rows it already holds.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.PerformObjectFbackResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 公示反馈
 */
public class PerformObjectFbackContract {

	public interface View extends IWaitView {
		//数据刷新
		void dataRefreshUI(PerformObjectFbackResp performObjectFbackResp);

		//取消滑动
		void swiptoLoadOver(boolean isRefresh);

		void swiptoLoadFailOver();

		String getPerformFilter();

		List<PerformObjectFbackResp.RowsBean> getRecyclerViewData();

		/**
		 * Re-declared from IWaitView with the same signature, so implementers see no change.
		 */
		@Override
		void showWaitDialog(String message);

		@Override
		void dissmisssWatiDialog();
	}

	public static abstract class Presenter extends MvpBasePresenter<View> {
		//获取公示反馈列表
		public abstract void getPerformObjectFbackList(int index, int perPageNumber);

		public abstract String getPerformId(int position);
	}
}
