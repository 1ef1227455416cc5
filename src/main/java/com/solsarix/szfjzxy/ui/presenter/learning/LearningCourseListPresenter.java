/*
 * Pages the courses of one channel, identified by channelList_Id, into a view. refreshData loads a
 * page, stores the server total and ends the loading and wait-dialog state. loadMoreData reuses
 * that total through canLoadMore to choose between fetching the next page and telling the view the
 * list is over. Both methods send nothing if the view is already gone, and each callback reads the
 * weak reference once into a local and returns early if it has been cleared.
 */
package com.solsarix.szfjzxy.ui.presenter.learning;

import com.solsarix.szfjzxy.bean.learning.LearningCourseListResp;
import com.solsarix.szfjzxy.ui.contract.learning.LearningCourseListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.learning.LearningCourseListModel;

import java.lang.ref.WeakReference;

public class LearningCourseListPresenter implements LearningCourseListContract.Presenter {

    /**
     * 0 until a refresh succeeds, which keeps canLoadMore false.
     */
    private Integer total = 0;
    private WeakReference<LearningCourseListContract.View> mView;
    private LearningCourseListModel mModel;

    public LearningCourseListPresenter(LearningCourseListContract.View mView) {
        this.mView = new WeakReference<LearningCourseListContract.View>(mView);
        mModel = new LearningCourseListModel();
    }

    @Override
    public void getBannerList(String titel, String recruitmentChannelId) {

    }

    @Override
    public void refreshData(int pageNo, int pageSize, String channelList_Id) {
        if (mView.get() != null) {
            mModel.loadMoreData(pageNo, pageSize, channelList_Id, new IUICallback() {
                @Override
                public void onResponse(Object object) {
                    // Read once into a local so the reference cannot be cleared between the null
                    // check and the view calls that follow.
                    LearningCourseListContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.dataRefreshUI(
                            (LearningCourseListResp) object, pageNo);

                    // Only the first page updates the empty state.
                    if (pageNo == 1) {
                        view.setEmptyView();
                    }
                    LearningCourseListResp learningCourseListResp = (LearningCourseListResp) object;
                    // Only refreshData updates the total; extra pages leave it as it is.
                    total = learningCourseListResp.getTotal();

                    view.dataLoadFinsh();
                    view.dissmisssWatiDialog();
                }

                @Override
                public void onError() {
                    LearningCourseListContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.dataLoadFinsh();
                    view.dissmisssWatiDialog();
                }
            });
        }
    }

    @Override
    public void loadMoreData(int pageNo, int pageSize, String channelList_Id) {
        if (mView.get() != null) {
            // The channel id should match the one used for refreshData, since the total being
            // compared came from that request.
            if (canLoadMore()) {
                mModel.loadMoreData(pageNo, pageSize, channelList_Id, new IUICallback() {
                    @Override
                    public void onResponse(Object object) {
                        LearningCourseListContract.View view = mView.get();
                        if (view == null) {
                            return;
                        }
                        view.dataRefreshUI(
                                (LearningCourseListResp) object, pageNo);
                    }

                    @Override
                    public void onError() {
                        LearningCourseListContract.View view = mView.get();
                        if (view == null) {
                            return;
                        }
                        // On error both the loading state and the wait dialog are ended, even
                        // though this method never shows the dialog itself.
                        view.dataLoadFinsh();
                        view.dissmisssWatiDialog();
                    }
                });
            } else {
                if (mView.get() != null) {
                    mView.get().loadOver();
                }
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        if (total == 0) {
            return false;
        }
        if (mView.get() != null && total > mView.get().getRecyclerViewSize()) {
            return true;
        } else {
            return false;
        }
    }
}
