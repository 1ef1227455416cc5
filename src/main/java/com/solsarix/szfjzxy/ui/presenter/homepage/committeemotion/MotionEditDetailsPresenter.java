/*
 * Feeds the motion edit page the list of sessions it offers. start requests the dictionary type
 * bill_prop_ismeeting through DictModel, and the callback forwards the returned rows to the view's
 * motionPeriodRefreshUI.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionEditDetailsContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.dict.DictModel;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.MotionEditDetailsModel;

/**
 * 提案修改页面
 */

public class MotionEditDetailsPresenter extends MotionEditDetailsContract.Presenter {
    private DictModel mModel = new DictModel();
    private MotionEditDetailsModel mMotionEditDetailsModel = new MotionEditDetailsModel();

    @Override
    public void start() {
        getMotionPeriodList();
    }


    @Override
    public void getMotionPeriodList() {
        //获取提案届期的信息
        getDictTypeList("bill_prop_ismeeting");
    }

    /**
     * The type string both selects the request and, in the callback, decides which view method
     * receives the rows. A new type therefore needs its own branch there, or its result is
     * discarded.
     */
    private void getDictTypeList(final String dictType) {
        //提交接口类型
        TypeToken<CppResultBase<DictResp>> typeTokenTmp = new TypeToken<CppResultBase<DictResp>>() {
        };

        mModel.getDictTypeList(dictType, typeTokenTmp, new IUICallback() {
                    @Override
                    public void onResponse(Object o) {
                        DictResp result = (DictResp) o;
                        if ("bill_prop_ismeeting".equals(dictType) && isViewAttached()) {
                            //如果type是会议届别，那么更新ui
                            getView().motionPeriodRefreshUI(result.getRows());
                        }

                    }
                }
        );
    }

}
