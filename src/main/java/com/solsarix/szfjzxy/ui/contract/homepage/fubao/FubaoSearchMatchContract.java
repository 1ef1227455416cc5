/*
 * Contracts for a search screen with two independent flows, hot searches and matches, each having
 * a Presenter entry, a void Model call answered through IUICallback, and a View setter.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.fubao;

import com.solsarix.szfjzxy.bean.response.fubao.FubaoHotSearchBean;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchMatchResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class FubaoSearchMatchContract {


    /**
     * view
     */
    public interface View extends IWaitView {

        void setHotSearchList(FubaoHotSearchBean or);

        void setMatchList(FubaoSearchMatchResp or);
    }

    /**
     * model
     */
    public interface Model {
        void getHotSearchList(IUICallback callback);

        /**
         * Takes the same single type argument as Presenter.getMatchList, plus the callback that
         * carries the result.
         */
        void getMatchList(String type, IUICallback callback);

    }

    /**
     * presenter
     */
    public interface Presenter {
        void getHotSearchList();

        void getMatchList(String type);

    }


}
