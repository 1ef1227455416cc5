/*
 * Contracts for a comment's reply thread. The Presenter pages replies with page, pageSize, id and
 * type, loads the comment's own info, makes the like calls for a comment or a reply, and posts a
 * reply. The Model has calls for comment info, the comment like, paged loading and adding a reply,
 * each ending in an IUICallback. The View gets replies with a position plus the comment's reply
 * count.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsCommentInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class NewsReplyListContract {


    public interface Model {

        void toCommentLike(String commentId, IUICallback callback);

        /**
         * final on interface parameters is not part of the signature, so implementers need not
         * repeat it.
         */
        void getCommentInfo(final String commentId, final IUICallback callback);

        void loadMoreData(int currentPage, int pageSize, String commentId, String context, IUICallback callback);

        void addReply(String commentId, String type, String content, IUICallback callback);


    }

    public interface View extends IWaitView {
        void dataRefreshUI(NewsInfoCommentListResp or, Integer position);

        void setCommentReplyCount(NewsCommentInfoResp or);

        void changeCommentLike();

        void changeReplyList(Integer position);

        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

        void showToast(String str);

    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {

        void refreshDara(int page, int pageSize, String id, String type);

        void loadMoreDate(int page, int pageSize, String id, String type);

        boolean canLoadMore();

        void toReplyLike(String infoReplyId, Integer position);

        void getCommonInfo(String infoId);

        void toCommentLike(String infoId);

        /**
         * Takes infoId, commentId and content, while Model.addReply takes commentId, type and
         * content, so an implementation has to map its arguments rather than forward them
         * unchanged.
         */
        void addReply(String infoId, String commentId, String content);

    }

}
