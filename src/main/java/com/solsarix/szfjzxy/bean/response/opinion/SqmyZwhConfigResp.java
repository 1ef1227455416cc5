/*
 * Holds a single string flag, isSubmitZwh, readable directly or through its getter and setter.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

public class SqmyZwhConfigResp {
    public String isSubmitZwh;

    public String getIsSubmitZwh() {
        return isSubmitZwh;
    }

    public void setIsSubmitZwh(String isSubmitZwh) {
        this.isSubmitZwh = isSubmitZwh;
    }
}
