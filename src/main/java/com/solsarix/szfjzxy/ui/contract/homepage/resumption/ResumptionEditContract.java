package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * Submit contract for an info text. The presenter's toChange and the model's toCommit take the
 * same person id and detail string, and the view adds only closeActivity to IWaitView.
 */
public class ResumptionEditContract {
    public interface Model {
        void toCommit(String psnId, String InfoDetail,IUICallback callback);
    }

    public interface View extends IWaitView {
        void closeActivity();
    }

    public interface Presenter {
        void toChange(String psnId, String InfoDetail);
    }
}
