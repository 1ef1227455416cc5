/*
 * Fetches one motion's detail by its trace number through MotionDetailModel and passes the
 * MotionDetailResp to the view.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionDetailChildContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.MotionDetailModel;

public class MotionDetailChildPresenter extends MotionDetailChildContract.Presenter {
    private MotionDetailModel mModel = new MotionDetailModel();

    @Override
    public void getDistinctionList(String traceNo) {
        mModel.getDistinctionList(traceNo,new IUICallback() {
            @Override
            public void onResponse(Object result) {
                // The result may arrive after the view has gone, so the response is dropped unless
                // a view is still attached.
                if (isViewAttached()){
                    getView().dataRefreshUI((MotionDetailResp) result);
                }
            }
        });
    }
}
