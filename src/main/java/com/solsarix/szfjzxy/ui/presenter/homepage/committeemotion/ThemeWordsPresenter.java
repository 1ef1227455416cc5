/*
 * Loads the top-level (parent) theme-word entries when start is called and passes the returned
 * list to the view.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ThemeWordsContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.ThemeWordsModel;

import java.util.List;

/**
 * 获取专题语一级/父节点
 */

public class ThemeWordsPresenter extends ThemeWordsContract.Presenter {
    private ThemeWordsModel mModel = new ThemeWordsModel();

    @Override
    public void start() {
        getParentDistinctionList();
    }

    @Override
    public void getParentDistinctionList() {

        mModel.getParentDistinctionList(new IUICallback() {
            @Override
            public void onResponse(Object result) {
                // Responses that arrive after the view detaches are ignored. The list is passed on
                // as a raw List, so its element type is whatever the model returns.
                if (isViewAttached()){
                    getView().dataParentRefreshUI((List) result);
                }
            }
        });
    }

}
