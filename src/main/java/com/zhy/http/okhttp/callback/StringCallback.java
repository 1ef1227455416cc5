package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Result of a call as text. onResponseAsync runs off the main thread on the body and its result
 * is handed to onResponse; inProgress reports upload progress (0..1 of total bytes); onError gets
 * the body of a failed answer, or null when none came.
 */
public abstract class StringCallback {

    public Object onResponseAsync(String response, int id) {
        return null;
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(String response, Call call, Exception e, int id);

    public abstract void onResponse(String response, int id, Object o);
}
