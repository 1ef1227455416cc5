/*
 * Declares a paged list with deletion. The Presenter takes refresh and load-more requests with
 * page index, size and four strings (src, orgId, name, sign), plus a canLoadMore check and a
 * delete by id. The View receives pages and delSuccess.
 */
package com.solsarix.szfjzxy.ui.contract.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

/**
 * 公开征集意见
 */
public class PublicOpinionUnitContract {
    public interface View extends IWaitView {
        void dataRefreshUI(OpinionListResp resp, Integer pageIndex);
        void loadOver();
        void dataLoadFinsh();
        void delSuccess();
        int getRecyclerViewSize();
        void setEmptyView();
    }
    public interface  Presenter{
        void refreshDara(int pageIndex, int pageSize,String src,String orgId,String name,String sign);
        void loadMoreDate(int pageIndex, int pageSize,String src,String orgId,String name,String sign);
        boolean canLoadMore();
        void delData(String id);
    }
}
