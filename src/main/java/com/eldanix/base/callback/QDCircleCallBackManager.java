/*
 * Shared instance that relays a circle-receive event with no payload to all registered
 * QDCircleCallBack listeners, posting one task to the inherited handler that walks callBackList in
 * order when it runs.
 */
package com.eldanix.base.callback;

public class QDCircleCallBackManager extends QDCallBackManager<QDCircleCallBack> {
    private static QDCircleCallBackManager instance;

    public static QDCircleCallBackManager getInstance() {
        if (instance == null)
        {
            instance=new QDCircleCallBackManager();
        }
        return instance;
    }

    public void onCircleReceive() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDCircleCallBack circleCallBack : callBackList) {
                    circleCallBack.onCircleReceive();
                }
            }
        });
    }

}
