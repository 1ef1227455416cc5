/*
 * Loads one page of committee motions for its view through CommitteeMotionFragModel, passing the
 * page index and size, the view itself and an ExtraParams tag. The reply goes to dataRefreshUI.
 * The view is then told whether paging is over by comparing the reply's page number with its total
 * pages. A failure calls swiptoLoadFailOver.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionFragListResp;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.CommitteeMotionActivity2;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.CommitteeMotionFragContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.CommitteeMotionFragModel;

public class CommitteeMotionFragPresenter extends CommitteeMotionFragContract.Presenter {

    private CommitteeMotionFragModel mModel;

    public CommitteeMotionFragPresenter() {
        mModel = new CommitteeMotionFragModel();
    }


    @Override
    public void getDistinctionList(final int pageIndex, final int pageSize) {

        // No request is sent without an attached view.
        if (!isViewAttached()) return;

        final ExtraParams extraParams  = new ExtraParams();
        extraParams.setOkhttpTag(CommitteeMotionActivity2.class.getName());


        mModel.getDistinctionList(pageIndex, pageSize, getView(), new IUICallback(){
            @Override
            public void onResponse(Object response) {

                //刷新数据
                CommitteeMotionFragListResp mCommitteeMotionFragListResp = (CommitteeMotionFragListResp) response;
                if (isViewAttached()) {
                    getView().dataRefreshUI(mCommitteeMotionFragListResp);

                    // Example: page 3 of 3 gives swiptoLoadOver(true) and page 2 of 3 gives false.
                    // Only equality counts, so a page number past the total also gives false.
                    if(mCommitteeMotionFragListResp.getPageNo() == mCommitteeMotionFragListResp.getTotalPages()){
                        getView().swiptoLoadOver(true);
                    }else{
                        getView().swiptoLoadOver(false);
                    }
                }

            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().swiptoLoadFailOver();
                }
            }
        }, extraParams);
    }
}
