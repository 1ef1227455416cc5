/*
 * Lazily creates one shared manager of contact listeners. onRefresh posts a single task to the
 * main thread and returns at once. That task calls onRefresh on every listener registered at the
 * moment it runs, so a listener removed before then is not called.
 */
package com.eldanix.base.callback;

public class QDContactCallBackManager extends QDCallBackManager<QDContactCallBack> {

    private static QDContactCallBackManager instance;

    public static QDContactCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDContactCallBackManager();
        }
        return instance;
    }

    public void onRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDContactCallBack callBack : callBackList) {
                    callBack.onRefresh();
                }
            }
        });
    }
}
