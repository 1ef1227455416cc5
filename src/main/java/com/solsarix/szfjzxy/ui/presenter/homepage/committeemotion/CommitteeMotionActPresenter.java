/*
 * Gathers data for the committee-motion screen. start fires three independent requests: one for
 * the counts shown in the view, and two whose replies are kept in static fields instead of being
 * passed to the view. The statics hold the latest seconder and contractor replies for any code
 * that reads them, and onDestroy clears both. The view is reached only through isViewAttached and
 * getView.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionCountResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.CommitteeMotionActivity2;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.CommitteeMotionActContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.CommitteeMotionActModel;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.ContractorModel;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.SeconderModel;

import java.util.List;

public class CommitteeMotionActPresenter extends CommitteeMotionActContract.Presenter {

    /**
     * Static, so the value outlives this presenter and is shared by every instance until onDestroy
     * sets it to null.
     */
    public static List<ContractorResp> mContractorRespList;
    public static SeconderResp mSeconderResp;

    private CommitteeMotionActModel mModel;
    private SeconderModel mSeconderModel;
    private ContractorModel mContractorModel;

    public CommitteeMotionActPresenter() {
        mModel = new CommitteeMotionActModel();
        mSeconderModel = new SeconderModel();
        mContractorModel = new ContractorModel();
    }

    @Override
    public void start() {
        getDistinctionList();
        getSeconderRespList();
        getContractorRespList();
    }

    @Override
    public void getDistinctionList() {

        final ExtraParams extraParams  = new ExtraParams();
        // Tags the request with CommitteeMotionActivity2's class name through the ExtraParams
        // handed to the model.
        extraParams.setOkhttpTag(CommitteeMotionActivity2.class.getName());

        mModel.getDistinctionList(new IUICallback(){
            @Override
            public void onResponse(Object response) {

                //刷新小红点递交审批来源数据被执行的(起点)
                LogUtil.d("重新获取红点数据 onResponse");
                if (isViewAttached()) {
                    LogUtil.d("重新获取红点数据 onResponse isViewAttached");
                    getView().dataRefreshUI((CommitteeMotionCountResp) response);

                }

            }
        }, extraParams);
    }

    public void getSeconderRespList() {

        // No request is sent without an attached view, and the callback checks again, so a reply
        // arriving after detach leaves mSeconderResp unchanged.
        if (!isViewAttached()) return;


        final ExtraParams extraParams  = new ExtraParams();
        // Asks the request layer not to show a toast for this request.
        extraParams.setShowToast(false);
        mSeconderModel.getDistinctionList(null, "", new IUICallback(){
            @Override
            public void onResponse(Object response) {


                if (isViewAttached()) {


                    mSeconderResp = (SeconderResp) response;


                }

            }
        }, extraParams);
    }

    public void getContractorRespList() {

        if (!isViewAttached()) return;

        mContractorModel.getDistinctionList("", new IUICallback(){
            @Override
            public void onResponse(Object response) {


                if (isViewAttached()) {


                    // Unchecked cast; the model must deliver a List of ContractorResp here.
                    mContractorRespList = (List<ContractorResp>) response;


                }

            }
        });
    }

    public void onDestroy(){
        mSeconderResp = null;
        mContractorRespList = null;
    }
}
