/*
 * Declares the view, presenter and model interfaces for a paged attendance list filtered by time
 * range, with saoma and sign actions. The view supplies the start and end times that the model's
 * page loader takes along with the page values. Every model call reports through an IUICallback.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumAttendanceListBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class PlenumAttendanceListContract {
    public interface View extends IWaitView {

        String getStartTime();

        String getEndTime();

        void dataLoadFinsh();

        void dataRefreshUI(PlenumAttendanceListBean data, Integer cnt);

        void loadOver();

        int getRecyclerViewSize();

        void setEmptyView();

        void setResult(String result, String qrCode);

        void showToast(String message);
    }

    public interface Presenter {

        //加载更多
        void loadMoreDate(int pageSize, int pageNumber);

        //加载数据
        void refreshDara(int pageSize, int pageNumber);

        boolean canLoadMore();

        void saomaAction(String qrCode);

        void saomaSignAction(String actId, String prtLat, String prtLng, String prtAddr);
    }

    public interface Model {
        /**
         * Takes pageNumber before pageSize, the reverse of the presenter's order, so pass-through
         * calls must swap them.
         */
        void loadMoreData(int pageNumber, int pageSize, String startTime, String endTime, IUICallback callback);

        void saoma(String qrCode, IUICallback callback);

        void toSign(String actId, String prtLat, String prtLng, String prtAddr, IUICallback callback);
    }
}
