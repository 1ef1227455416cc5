package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.util.List;

/**
 * Item list contract: the presenter's listData takes person id, score and name, and the view
 * receives a List of ResumptionScoreItemResp. No model interface is declared here.
 */
public class ResumptionScoreItemContract {
    public interface View extends IWaitView {
        void showData(List<ResumptionScoreItemResp> list);
    }

    public interface Presenter {
        void listData(String personId, String score, String
                personName);
    }

}
