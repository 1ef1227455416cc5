/*
 * The presenter has one parameterless getParentDistinctionList. The view receives a list of
 * ThemeWordsResp through dataParentRefreshUI.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

public class ThemeWordsContract {
    abstract public static class Presenter extends MvpBasePresenter<ThemeWordsContract.View> {
        abstract public void getParentDistinctionList();

    }

    public interface View extends IBaseView {
        public void dataParentRefreshUI(List<ThemeWordsResp> childThemeWordsRespList);
    }

}
