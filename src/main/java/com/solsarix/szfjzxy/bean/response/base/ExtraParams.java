/*
 * Per-request options: whether to show a toast and whether the request can be cancelled, plus a
 * key, a view reference and a tag string held for callers.
 */
package com.solsarix.szfjzxy.bean.response.base;

import com.solsarix.szfjzxy.ui.contract.base.IBaseView;

public class ExtraParams {


    /**
     * 是否显示Toast
     */
    private boolean isShowToast;
    /**
     * 是否可以取消
     */
    private boolean cancellable;

    /**
     * Both flags default to true. key starts as an empty string, while okhttpTag and iBaseView
     * stay null until they are set.
     */
    public ExtraParams() {
        this.isShowToast = true;
        this.cancellable = true;
    }

    public ExtraParams(boolean isShowToast, boolean cancellable) {
        this.isShowToast = isShowToast;
        this.cancellable = cancellable;
    }

    public boolean isShowToast() {
        return isShowToast;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * This initializer runs before either constructor body, even though it is declared below them.
     */
    private String key = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public IBaseView getiBaseView() {
        return iBaseView;
    }

    public void setiBaseView(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    private IBaseView iBaseView;

    private String okhttpTag;

    public String getOkhttpTag() {
        return okhttpTag;
    }

    public void setOkhttpTag(String okhttpTag) {
        this.okhttpTag = okhttpTag;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }
}
