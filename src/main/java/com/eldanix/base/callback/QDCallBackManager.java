package com.eldanix.base.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Keeps the registered callbacks of one kind; subclasses call them on the main thread through
 * handler.
 */
public abstract class QDCallBackManager<T> {

    protected LinkedList<T> callBackList = new LinkedList<>();
    protected Handler handler = new Handler(Looper.getMainLooper());

    public void addCallBack(T callBack) {
        if (callBack != null && !callBackList.contains(callBack)) {
            callBackList.add(callBack);
        }
    }

    public void removeCallBack(T callBack) {
        callBackList.remove(callBack);
    }
}
