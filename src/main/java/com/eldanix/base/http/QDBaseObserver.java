/*
 * Base RxJava observer that keeps what a stream emits and reports a single outcome to a subclass.
 * onComplete passes the kept value to onHandleSuccess, and onError turns the failure into a
 * message for onHandleError.
 */
package com.eldanix.base.http;

import com.google.gson.JsonObject;
import com.eldanix.base.util.QDLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import retrofit2.HttpException;

public abstract class QDBaseObserver<T> implements Observer<T> {

    private T t;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T obj) {
        // t starts null, so the first value is stored as is. Later values are appended only when
        // that stored value is an ArrayList; otherwise each value replaces the last.
        if (t instanceof ArrayList) {
            ((ArrayList) t).add(obj);
        } else {
            t = obj;
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            // Reads the server's error body as JSON and reports its errmsg field. If the error is
            // not an HttpException, or reading, parsing or the field lookup fails, the catch
            // reports e.toString() instead.
            String error = ((HttpException)e).response().errorBody().string();
            QDLog.e("QDBaseObserver", "the http error result is:"+error);
            JsonObject jsonObject = QDGson.getGson().fromJson(error,JsonObject.class);
            onHandleError(jsonObject.get("errmsg").getAsString());
        } catch (Exception e1) {
            e1.printStackTrace();
            onHandleError(e.toString());
        }
    }

    @Override
    public void onComplete() {
        // Runs even if nothing was emitted, and then passes null.
        onHandleSuccess(t);
    }

    protected abstract void onHandleSuccess(T t);
    protected abstract void onHandleError(String e);
}
