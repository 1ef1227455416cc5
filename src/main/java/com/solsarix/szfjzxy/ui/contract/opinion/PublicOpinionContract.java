/*
 * Declares a paged list with tips and deletion. The Presenter takes page requests filtered by
 * type, a canLoadMore check, a delete by id and a tips request by page size. The View receives
 * pages, tips, end-of-data and empty states, and supplies a start and end time.
 */
package com.solsarix.szfjzxy.ui.contract.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.util.List;

/**
 * 公开征集意见
 */
public class PublicOpinionContract {
    public interface View extends IWaitView {
        void dataRefreshUI(OpinionListResp resp, Integer pageIndex);
        void dataTipsUI(List<PublicTipsResp> tips);
        void loadOver();
        void dataLoadFinsh();
        void delSuccess();
        int getRecyclerViewSize();
        String getStartTime();
        String getEndTime();
        void setEmptyView();
    }
    public interface  Presenter{
        void refreshDara(int pageIndex, int pageSize, String type);
        void loadMoreDate(int pageIndex, int pageSize, String type);
        boolean canLoadMore();
        /**
         * The View's delSuccess is the declared signal for a completed delete.
         */
        void delData(String id);
        void getBaseTipData(int pageSize);
    }
}
