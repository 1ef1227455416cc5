package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.os.Handler;
import android.os.Message;

import com.eldanix.base.QDClient;

/**
 * QDCommunication 通信
 * <p>
 * 必须在QDClient.getInstance().getService()就绪之后执行回调
 */
public class QDCommUtil {
    private final int MSG_WHAT_START = 10012;
    private long mIntervalMillis = 200;

    private QDCommInterface mQDCommInterface;

    public QDCommUtil() {
    }

    public QDCommUtil(QDCommInterface QDCommInterface) {
        mQDCommInterface = QDCommInterface;
    }

    public void setQDCommInterface(QDCommInterface QDCommInterface) {
        this.mQDCommInterface = QDCommInterface;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_START) {

                if(QDClient.getInstance().getService() == null){
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_START,mIntervalMillis);
                }else{
                    if(mQDCommInterface!=null){
                        mQDCommInterface.doSomething();
                    }
                }

            }
        }
    };

    public void start() {

        mHandler.sendEmptyMessage(MSG_WHAT_START);

    }

    public void stop() {
        mHandler.removeMessages(MSG_WHAT_START);
    }

}
