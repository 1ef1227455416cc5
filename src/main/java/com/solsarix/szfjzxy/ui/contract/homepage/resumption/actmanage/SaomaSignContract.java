package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class SaomaSignContract {
    public interface Model {
        void toSignNfc(String cmtCrdid, String actId, IUICallback callback);

        /**
         * Five String parameters, so the compiler cannot catch a swap; keep the order actId,
         * prtLat, prtLng, prtAddr, psnId.
         */
        void toSign(String actId, String prtLat, String prtLng, String
                prtAddr, String psnId, IUICallback callback);
    }

    public interface View extends IWaitView{
        void toSignResult(String msg);
    }

    public interface Presenter{
        void toSignAction(String actId,String  prtLat,String  prtLng,String
                prtAddr,String psnId);
        void toNfcSignAction(String cmtCrdid,String  actId);
    }
}
