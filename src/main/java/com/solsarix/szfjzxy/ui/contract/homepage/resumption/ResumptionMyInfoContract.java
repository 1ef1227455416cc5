package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoTopResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * Two-section info contract. The model fetches a top section by person id and a content section by
 * person id and info type, each through an IUICallback. The view has one receiver per section,
 * matching the presenter's TopData and ContentData.
 */
public class ResumptionMyInfoContract {
    public interface Model {
        void getTop(String psnId, IUICallback callback);

        /**
         * Same signature as ResumptionAdviceContract.Model.getContent, and both feed a
         * ResumptionMyInfoContentResp to a view.
         */
        void getContent(String psnId, String infoType,IUICallback callback);
    }

    public interface View extends IWaitView {
        void TopInfoData(ResumptionMyInfoTopResp resumptionMyInfoTopResp);

        void ContentInfoData(ResumptionMyInfoContentResp resumptionMyInfoContentResp);
    }

    public interface Presenter {
        void TopData(String psnId);

        void ContentData(String psnId, String infoType);
    }

}
