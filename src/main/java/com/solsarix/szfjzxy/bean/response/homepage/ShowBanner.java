package com.solsarix.szfjzxy.bean.response.homepage;

/**
 * A picture of the home page configuration (/a/api/bas/config4app/getShowAndBanner).
 */
public class ShowBanner {

    private String type;
    private String picType;
    private String title;
    private String picUrl;

    public String getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
