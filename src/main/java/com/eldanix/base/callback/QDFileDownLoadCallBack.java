package com.eldanix.base.callback;

/**
 * Progress and result of a download; callers override the events they need.
 */
public abstract class QDFileDownLoadCallBack {
    public void onDownLoading(int percent) {
    }

    public void onDownLoadSuccess(String path) {
    }

    public void onDownLoadFailed(String msg) {
    }
}
