/*
 * Pairs a view that receives a list of CommunicationGroupResp.RowsBean with a presenter whose
 * single abstract method is haha.
 */
package com.solsarix.szfjzxy.ui.contract.homepage;

import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.util.List;

public class CommunicationGroupContract {
    /**
     * Presenter is an abstract class, so implementations must extend it rather than implement it.
     */
    public static abstract class Presenter {
        public abstract void haha();
    }

    public interface View extends IWaitView {
        void dataRefreshDictTypeUI(List<CommunicationGroupResp.RowsBean>rowsBeanList);
    }
}
