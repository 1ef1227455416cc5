package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordFeedBackListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * Record-detail contract with three parallel fetches keyed by the same id: two top-info variants
 * and a feedback list. Each model call takes an IUICallback, and each presenter method has a
 * matching view receiver. The feedback list arrives as a List rather than a single response.
 */
public class ResumptionRecordInfoContract {
    public interface  Model{
        void getTopInfo(String id,IUICallback callback);

        /**
         * Second top-info request, which matches topInfoUI2 and its ResumptionRecordTopInfoResp2.
         */
        void getTopInfo2(String id,IUICallback callback);

        void getFeedBackList(String id,IUICallback callback);
    }

    public interface  View extends IWaitView{
        void topInfoUI(ResumptionRecordTopInfoResp resumptionRecordTopInfoResp);

        void topInfoUI2(ResumptionRecordTopInfoResp2 resumptionRecordTopInfoResp2);

        void showBackList(List<ResumptionRecordFeedBackListResp> listResps);
    }

    public interface  Presenter{
        void topUiData(String id);

        void topUiData2(String id);

        void feedBackData(String id);
    }
}
