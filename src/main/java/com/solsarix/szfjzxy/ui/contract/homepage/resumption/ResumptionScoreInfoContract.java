package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoTopInfo;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * Score-detail contract. The model fetches top info by person id, name and score, and a row list
 * by person id and score. The view receives each of these, plus a time response, through
 * overloaded receivers.
 */
public class ResumptionScoreInfoContract {
    public interface Model {
        void getTopInfo(String personId, String personName, String score, IUICallback callback);

        void getRvList(String personId, String score, IUICallback callback);
    }

    public interface View extends IWaitView {
        void topInfoUI(ResumptionScoreInfoTopInfo resumptionScoreInfoTopInfo, String time);

        /**
         * Overloaded with the ResumptionTimeResp variant, so the argument type decides which one
         * runs.
         */
        void dataRefreshUI(List<ResumptionScoreInfoListResp> resumptionMyInfoTopResp);

        void dataRefreshUI(ResumptionTimeResp resumptionTimeResp);

        String getDistinction();
    }

    public interface Presenter {
        void timePickData();

        void getTopInfo(String personId, String personName, String score);

        void getRvList(String personId, String score);
    }

}
