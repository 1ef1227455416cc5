/*
 * Contracts for an article detail screen with a View and Presenter but no Model. Presenter methods
 * take an article id, along with comment text, paging values or a type as needed. toCommentList
 * and View.changeCommentList both carry a position, which ties a comment action back to one row.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

public class NewsInfoContract {


    public interface View extends IWaitView {

        void dataRefreshUI(NewsInfoCommentListResp or, Integer position);
        void setInfo(NewsInfoResp or);

        void changeInfoLikeColl(String type);

        void changeCommentList(Integer position);

        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

        void showToast(String str);

        /**
         * Unlike most View methods here, this one returns a value, so the presenter can query the
         * View as well as update it.
         */
        boolean getNewUrlFlag();

    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {

        void getInfo(String id);

        void addComment(String id, String content);

        void refreshDara(int page, int pageSize, String id);

        void loadMoreDate(int page, int pageSize, String id);

        boolean canLoadMore();

        void toCommentList(String followInfoId, Integer position);

        void toInfoLikeColl(String id, String type);
    }

}
