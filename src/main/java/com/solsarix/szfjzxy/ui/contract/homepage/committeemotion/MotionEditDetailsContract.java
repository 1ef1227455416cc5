/*
 * Contract whose presenter has a single parameterless getMotionPeriodList and whose view receives
 * a list of DictResp.RowsBean entries.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

public class MotionEditDetailsContract {
    abstract public static class Presenter extends MvpBasePresenter<MotionEditDetailsContract.View> {
        abstract public void getMotionPeriodList();

    }

    public interface View extends IBaseView {
        public void motionPeriodRefreshUI(List<DictResp.RowsBean> motionPeriodList);
    }
}
