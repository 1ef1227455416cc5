/*
 * Lazily creates one shared manager. setCallBack replaces whatever is registered with the given
 * listener, or leaves the list empty when given null, because addCallBack skips null. onRefresh
 * posts the call to the main thread.
 */
package com.eldanix.base.callback;

/**
 * One session list listens at a time (setCallBack); null clears it.
 */
public class QDSessionCallBackManager extends QDCallBackManager<QDSessionCallBack> {

    private static QDSessionCallBackManager instance;

    public static QDSessionCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDSessionCallBackManager();
        }
        return instance;
    }

    public void setCallBack(QDSessionCallBack callBack) {
        // Clearing first is what makes this a replace: without it each call would add one more
        // listener, since addCallBack rejects only null and duplicates.
        callBackList.clear();
        addCallBack(callBack);
    }

    public void onRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDSessionCallBack callBack : callBackList) {
                    callBack.onRefresh();
                }
            }
        });
    }
}
