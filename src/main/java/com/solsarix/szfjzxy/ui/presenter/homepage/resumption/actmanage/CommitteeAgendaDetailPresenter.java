/*
 * Presenter for the committee agenda detail screen. It holds its view through a WeakReference
 * instead of the contract base class. It drives three independent requests: the activity's top
 * information, the attendance detail for a chosen tab, and the dictionary rows of type
 * "act_nogroup". Each callback checks that the view still exists before updating it. The
 * attendance request reads the current tab and sign type from the view, so the view must be alive
 * when it is started.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.CommitteeAgendaDetailContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.dict.DictModel;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.CommitteeAgendaDetailModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommitteeAgendaDetailPresenter {
    /**
     * Weak so that a pending network callback does not keep a closed screen in memory; every
     * callback re-reads it and checks for null.
     */
    private WeakReference<CommitteeAgendaDetailContract.View> mWeakView;
    private CommitteeAgendaDetailModel mModel;
    private DictModel mDictModel;

    public CommitteeAgendaDetailPresenter(CommitteeAgendaDetailContract.View view) {
        mWeakView = new WeakReference<>(view);
        mModel = new CommitteeAgendaDetailModel();
        mDictModel = new DictModel();
    }

    public void getDutyActivityInfoDetail(String actId) {
        mModel.getDutyActivityInfoDetail(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                ResumptionRecordTopInfoResp2 resp = (ResumptionRecordTopInfoResp2) response;
                if (mWeakView.get() != null) {
                    mWeakView.get().dataRefreshUI(resp);
                }
            }
        });
    }

    public void getActAttendanceDetail(String actId) {
        // Overload that uses the view's currently selected tab; like the overload below, it
        // dereferences the view without a null check.
        int tabItem = mWeakView.get().getCurrentItem();
        getActAttendanceDetail(tabItem, actId);
    }

    public void getActAttendanceDetail(final int tabItem, String actId) {
        // The sign type is derived from the tab index by the view. Both the tab index and the type
        // are final so the callback can report which tab the data belongs to.
        final String type = mWeakView.get().getSignType(tabItem);
        // The model also receives the view itself along with the callback.
        mModel.getActAttendanceDetail(tabItem, actId, type, mWeakView.get(), new IUICallback() {
            @Override
            public void onResponse(Object response) {
                ActattendanceDetailResp resp = (ActattendanceDetailResp) response;
                if (mWeakView.get() != null) {
                    mWeakView.get().dataRefreshUI(tabItem, resp, type);
                    // Swipe loading is ended on success as well as in onError, so the refresh
                    // indicator always stops.
                    mWeakView.get().swiptoLoadOver();
                }
            }

            @Override
            public void onError() {
                if (mWeakView.get() != null) {
                    mWeakView.get().swiptoLoadOver();
                }
            }
        });
    }

    public void getActNogroup(){
        // The TypeToken tells the shared dictionary model to parse a CppResultBase wrapping
        // DictResp; the callback receives the unwrapped DictResp.
        TypeToken<CppResultBase<DictResp>> typeToken = new TypeToken<CppResultBase<DictResp>>(){};
        mDictModel.getDictTypeList("act_nogroup", typeToken, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                DictResp resp = (DictResp)response;
                if(mWeakView.get() != null){
                    // Only the rows of the dictionary response are passed on to the view.
                    List<DictResp.RowsBean> list = resp.getRows();
                    mWeakView.get().dataRefreshActNogroupUI(list);
                }
            }
        });
    }
}
