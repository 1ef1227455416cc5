/*
 * Carries six values together as one object: a URL string, a string-to-string parameter map, a
 * view, a Gson TypeToken, a callback and extra parameters. The constructor sets all six, and each
 * has a plain getter and setter, so any of them can be replaced after construction.
 */
package com.solsarix.szfjzxy.bean;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.Map;

public class AccessTkenData {
    /**
     * These fields have package access, so classes in the same package can read or change them
     * without going through the getters and setters.
     */
    String url;
    Map<String, String> params;
    IBaseView view;
    /**
     * Raw TypeToken, so the type it captures is not fixed by this class.
     */
    TypeToken typeToken;
    IUICallback iuiCallback;
    ExtraParams extraParams;

    public AccessTkenData(String url, Map<String, String> params, IBaseView view, TypeToken typeToken, IUICallback iuiCallback, ExtraParams extraParams) {
        this.url = url;
        this.params = params;
        this.view = view;
        this.typeToken = typeToken;
        this.iuiCallback = iuiCallback;
        this.extraParams = extraParams;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public IBaseView getView() {
        return view;
    }

    public void setView(IBaseView view) {
        this.view = view;
    }

    public TypeToken getTypeToken() {
        return typeToken;
    }

    public void setTypeToken(TypeToken typeToken) {
        this.typeToken = typeToken;
    }

    public IUICallback getIuiCallback() {
        return iuiCallback;
    }

    public void setIuiCallback(IUICallback iuiCallback) {
        this.iuiCallback = iuiCallback;
    }

    public ExtraParams getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(ExtraParams extraParams) {
        this.extraParams = extraParams;
    }
}
