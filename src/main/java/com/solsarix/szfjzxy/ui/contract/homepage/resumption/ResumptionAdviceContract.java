package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * Splits a content request into Model, View and Presenter. The presenter's ContentData and the
 * model's getContent take the same person id and info type, the model adds an IUICallback, and the
 * view receives a ResumptionMyInfoContentResp.
 */
public class ResumptionAdviceContract {
    public interface Model {
        void getContent(String psnId, String infoType,IUICallback callback);
    }

    public interface View extends IWaitView {
        void ContentInfoData(ResumptionMyInfoContentResp resumptionMyInfoContentResp);
    }

    public interface Presenter {
        void ContentData(String psnId, String infoType);
    }

}
