package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * Tabbed detail contract with no presenter type. The view reports its current item and, for a
 * given item index, the search name, sign type and ActNogroup value. It takes results per tab, a
 * top-info response or a dictionary row list, and the model fetches one detail by person id.
 */
public class CommitteeAgendaDetailContract {

    /**
     * Extends no base view interface, unlike the other View types in this package.
     */
    public interface View {
        void swiptoLoadOver();

        void dataRefreshUI(int tabIndex, ActattendanceDetailResp actattendanceDetailResp, String signType);

        void dataRefreshUI(ResumptionRecordTopInfoResp2 objBean);

        void dataRefreshActNogroupUI(List<DictResp.RowsBean> rowsBeanList);

        int getCurrentItem();

        String getSearchName(int currentItem);

        String getSignType(int currentItem);

        String getActNogroup(int currentItem);

    }

    public interface Model {
        void getDutyActivityInfoDetail(String psnId, IUICallback callback);
    }
}
