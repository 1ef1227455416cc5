/*
 * Contract for a paged list of ActFileListResp items filtered by keyword and draftStatus. The
 * presenter takes the same paging parameters for refresh and load-more. The model has only
 * loadMoreData.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class ActFileContract {
    public interface Presenter {
        void refreshData(String keyword, String draftStatus, int pageNum, int pageSize);

        void loadMoreData(String keyword, String draftStatus, int pageNum, int pageSize);
    }

    public interface View extends IWaitView {
        void loadOver();

        void setEmptyView();

        void dataRefreshUI(ActFileListResp actFileListResp, Integer position);

        int getRecyclerViewSize();

        void dataLoadFinsh();
    }

    public interface Model {
        /**
         * The argument order is pageNum, pageSize, draftStatus, keyword, the reverse of the
         * presenter's. Swapping the two strings or the two ints still compiles, with no error.
         */
        void loadMoreData(int pageNum, int pageSize, String draftStatus, String keyword, IUICallback callback);
    }
}
