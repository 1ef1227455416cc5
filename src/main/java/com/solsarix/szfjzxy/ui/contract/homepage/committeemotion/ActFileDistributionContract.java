/*
 * Contract for fetching and submitting one distribution record keyed by id, tranAuditLevels and
 * reportStyle. The presenter has two fetch methods and a submit, toDistribution. The view has
 * matching receivers infoData and infoDataSearch, plus closeActivity.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileDistributionResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class ActFileDistributionContract {
    public interface Presenter {
        void getInfoData(String id, String tranAuditLevels, String reportStyle);

        void getInfoDataSearch(String id, String tranAuditLevels, String reportStyle);

        void toDistribution(String id, String tranAuditLevels, String reportStyle);
    }

    public interface View extends IWaitView {
        void infoData(ActFileDistributionResp actFileInfoResp);

        void infoDataSearch(ActFileDistributionResp actFileInfoResp);

        void closeActivity();
    }

    /**
     * The model declares a single getInfo against the presenter's two fetch methods. Each model
     * call adds an IUICallback to the same three strings.
     */
    public interface Model {
        void getInfo(String id, String tranAuditLevels, String reportStyle, IUICallback callback);

        void toDistribution(String id, String tranAuditLevels, String reportStyle, IUICallback callback);
    }
}
