/*
 * Contracts for a screen combining banners and a paged list: banners are requested by type and
 * delivered to the View as a List of BannerBean, while the list is paged by page, pageSize and id
 * through Model.loadMoreData, the only Model paging call.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.BannerBean;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

//新闻资讯
public class NewInformationContract {



    public interface Model {

        void loadMoreData(int page, int pageSize, String id, IUICallback callback);

        void getBannerList(String type, IUICallback callback);

    }

    public interface View extends IWaitView {
        void setBannerList(List<BannerBean> bannerBeans);

        /**
         * The list rows use the same response type as the media list contract,
         * ConvergenceMediaInfoListOnResp, with a boxed position that may be null.
         */
        void dataRefreshUI(ConvergenceMediaInfoListOnResp or, Integer position);

        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {

        void refreshDara(int page, int pageSize, String id);

        void loadMoreData(int page, int pageSize, String id);

        void setBannerList(String type);
    }


}
