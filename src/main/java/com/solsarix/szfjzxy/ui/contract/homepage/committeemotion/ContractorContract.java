/*
 * The presenter's getDistinctionList takes no arguments, so getSearchName on the view is this
 * contract's only carrier of search text. Results arrive as a list of ContractorResp.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

public class ContractorContract {
    abstract public static class Presenter extends MvpBasePresenter<ContractorContract.View> {
        abstract public void getDistinctionList();

    }

    public interface View extends IWaitView {
        public void dataRefreshUI(List<ContractorResp> contractorResp);

        public String getSearchName();
    }

}
