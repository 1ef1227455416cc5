package com.solsarix.szfjzxy.bean.response.homepage;

/**
 * A picture of the home page configuration (/a/api/bas/config4app/getShowAndBanner): isShow "1"
 * shows it as the floating entry.
 */
public class ShowBanner {

    private String isShow;
    private String picUrl;

    public String getIsShow() {
        return isShow;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
