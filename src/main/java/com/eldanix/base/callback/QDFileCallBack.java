package com.eldanix.base.callback;

/**
 * Progress and result of an upload (and, for managers that use it so, a download); callers
 * override the events they need.
 */
public abstract class QDFileCallBack<T> {
    public void onUploading(String path, int percent) {
    }

    public void onUploadSuccess(T result) {
    }

    public void onUploadFailed(String msg) {
    }

    public void onDownLoading(int percent) {
    }

    public void onDownLoadSuccess(String path) {
    }

    public void onDownLoadFailed(String msg) {
    }
}
