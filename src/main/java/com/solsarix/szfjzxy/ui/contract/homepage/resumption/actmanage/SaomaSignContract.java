package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class SaomaSignContract {
    public interface Model {
        void toSignNfc(String psnId, String nfcId, IUICallback callback);

        /**
         * Five String parameters, so the compiler cannot catch a swap; keep the order actId,
         * psnId, signType, actNogroup, searchName.
         */
        void toSign(String actId, String psnId, String signType, String
                actNogroup, String searchName, IUICallback callback);
    }

    public interface View extends IWaitView{
        void toSignResult(String msg);
    }

    public interface Presenter{
        void toSignAction(String actId,String  psnId,String  signType,String
                actNogroup,String searchName);
        void toNfcSignAction(String psnId,String  nfcId);
    }
}
