package com.solsarix.szfjzxy.ui.http;

import com.solsarix.szfjzxy.bean.response.base.CppResultBase;

/**
 * Every hook is a no-op except onResponse(Object). On success both onResponse overloads fire in
 * that order.
 */
public abstract class IUICallback {

    public void onError() {}

    public void onNetFinally() {}

    public void onError (String errorKey) {}

    public void onError(CppResultBase cppBase) {}

    public void onError(Exception e) {}

    public void onError(CppResultBase cppBase, String errorKey) {}

    public abstract void onResponse(Object data);

    public void onResponse(Object data, String responseKey) {}

    public void onResponse(String responseKey) {}

    public void inProgress(String fileName, String key, float progress, long total) {}

}
