/*
 * Contract for loading one ActFileInfoResp by id. The presenter takes the id, the model takes it
 * with an IUICallback, and the view receives the response in infoData.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileInfoResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class ActFileInfoContract {
    public interface Presenter {
        void getInfoData(String id);
    }

    public interface View extends IWaitView {
        void infoData(ActFileInfoResp actFileInfoResp);
    }

    public interface Model {
        void getInfoData(String id, IUICallback callback);
    }
}
