package com.solsarix.szfjzxy.ui.http;

import com.solsarix.szfjzxy.bean.response.base.CppResultBase;

/**
 * Every hook is a no-op except onResponse(T). On success both onResponse overloads fire in
 * that order. T is the type of the reply's data (raw use: Object).
 */
public abstract class IUICallback<T> {

    public void onError() {}

    public void onNetFinally() {}

    public void onError (String errorKey) {}

    public void onError(CppResultBase cppBase) {}

    public void onError(Exception e) {}

    public void onError(CppResultBase cppBase, String errorKey) {}

    public abstract void onResponse(T data);

    public void onResponse(T data, String responseKey) {}

    public void onResponse(String responseKey) {}

    public void inProgress(String fileName, String key, float progress, long total) {}

}
