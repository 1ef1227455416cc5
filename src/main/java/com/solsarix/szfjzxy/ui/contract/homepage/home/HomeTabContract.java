/*
 * Contracts for the home tab with a View and Presenter but no Model. Most Presenter methods take
 * no arguments and return void, so nothing comes back from the call itself; the View declares
 * matching receivers such as refreshConfigure, setBannerList, setChannelList, setMvList and
 * setFileReplace. saomaAction and saomaSignAction are the exceptions, taking an actId, and
 * View.setResult likewise carries an actId alongside its result.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.ConfigureResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp2;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsChannelListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

//首页
public class HomeTabContract {

    /**
     * 1.定义view数据交互层--->与用户交互
     */
    public interface View extends IWaitView {
        void showToast(String str);

        void refreshReadBookTitle(String bookNum);

        void refreshConfigure(ConfigureResp resp);

        void updateWeiduQFKTUI();

        void updateTokenRefreshUI();

        void setResult(String result, String actId);

        void initDragFloatShow(String MEETINGDATA, String MEETINGMESSAGE);

        void setBannerList(BannerListResp or);

        void setBannerList2(BannerListResp2 or);

        void setChannelList(NewsChannelListResp or);

        void setMvList(NewsListResp or);

        void setFileReplace(String content);
    }


    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public  interface Presenter {

        void getConfigureData();

        void saomaAction(String actId);

        /**
         * Every value is passed as a String, including prtLat and prtLng.
         */
        void saomaSignAction(String actId, String prtLat, String prtLng, String prtAddr);

        /**
         * setBannerList and setBannerList2 are separate calls whose View counterparts take
         * different response types, BannerListResp and BannerListResp2.
         */
        void setBannerList();

        void setBannerList2();

        void setChannelList();

        void setMvList();

        void getfileReplaceList();
    }


}
