package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * Groups a model that fetches a time list through an IUICallback, a view that receives a score
 * result as a plain String, and a presenter with two argument-free triggers.
 */
public class ResumptionContract {
    public interface Model {
        void getTimeList(IUICallback callback);
    }

    public interface View extends IWaitView{
        void ScoreLookRefreshUI(String data);
    }

    public interface Presenter{
        void getScoreLook();
        void timePickData();
    }
}
