/*
 * Contracts for a notice screen with three request flows: content by type, a status lookup by
 * infoId, and a click action by infoId and type. Each Presenter method has a Model twin that adds
 * an IUICallback, and the View declares one receiver for each flow.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.CommonInfoOnResp;
import com.solsarix.szfjzxy.bean.home.CommonInfoStatusResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

//通知公告
public class CommonInfoContract {


    public interface Model {

        void getTopInfo(String type, IUICallback callback);

        void getBottomStatus(String infoId, IUICallback callback);


        void toClickStatus(String infoId, String type, IUICallback callback);

    }


    public interface View extends IWaitView {

        void setTopInfo(CommonInfoOnResp or);

        void setBottomStatus(CommonInfoStatusResp or);

        void ClickStatusStatus(String status);

    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {
        void topInfoData(String type);

        void bottomInfoStatusData(String infoId);

        void ClickStatus(String infoId, String type);

    }


}
