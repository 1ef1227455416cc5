/*
 * Pairs a view that shows a list of SubscribeServiceResp and is told when a save succeeds with an
 * abstract presenter bound via MvpBasePresenter.
 */
package com.solsarix.szfjzxy.ui.contract.notice;

import com.solsarix.szfjzxy.bean.response.notice.SubscribeServiceResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 订阅服务Contract
 */

public class SubscribeServiceContract {
    public interface View extends IBaseView {
        void dataRefreshUI(List<SubscribeServiceResp> resp);

        void saveSuccessRefreshUI();
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        public abstract void getDictTypeList();

        /**
         * Takes the whole list at once rather than single entries; saveSuccessRefreshUI is the
         * view's declared hook for success.
         */
        public abstract void save( List<SubscribeServiceResp> list);
    }
}
