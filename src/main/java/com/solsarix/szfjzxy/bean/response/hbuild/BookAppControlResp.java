/*
 * Holds one string flag, isShow, which is read and written through a plain getter and setter with
 * no conversion or default.
 */
package com.solsarix.szfjzxy.bean.response.hbuild;

public class BookAppControlResp {

    private String isShow;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
