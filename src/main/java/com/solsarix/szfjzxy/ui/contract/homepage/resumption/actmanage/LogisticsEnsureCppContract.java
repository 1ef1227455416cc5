/*
 * Pairs a model that fetches by person id through an IUICallback with an IWaitView view that
 * receives one LogisticsEnsureCppResp via setData. No presenter is declared here.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsEnsureCppResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class LogisticsEnsureCppContract {
    public interface Model {
        void getData(String psnId, IUICallback callback);
    }

    public interface View extends IWaitView{
        void setData(LogisticsEnsureCppResp resp);
    }
}
