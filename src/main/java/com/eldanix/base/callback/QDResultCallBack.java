/*
 * Generic one-shot result: onSuccess with the typed value, or onError with a message.
 */
package com.eldanix.base.callback;

public interface QDResultCallBack<T> {
    void onSuccess(T result);

    void onError(String errorMsg);
}
