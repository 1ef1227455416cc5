/*
 * Declares the paged collection contract. The presenter fetches a page by index and page size,
 * with or without a dialog, and can collect an item by id. The view receives the data, ends the
 * swipe loading state on success or failure, and supplies the current filter string.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.MyCollectionResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 我的收藏
 */
public class MyCollectionContract {
    public interface View extends IWaitView {
        //数据刷新
        void dataRefreshUI(MyCollectionResp myCollectionResp);

        //取消滑动
        void swiptoLoadOver(boolean isRefresh);

        void swiptoLoadFailOver();

        String getPerformFilter();

        void dataToInfoLikeColl();
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        //获取我的收藏
        public abstract void getMyCollectionList(int index, int perPageNumber);

        //获取我的收藏1
        public abstract void getMyCollectionListDialog(int index, int perPageNumber);

        //收藏
        public abstract void toInfoLikeColl(String collId);
    }
}
