package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.os.Handler;
import android.os.Message;

/**
 * 延时 400ms 执行一次回调
 */
public class QDAppUtil {
    private final int MSG_WHAT_START = 10012;
    private long mIntervalMillis = 400;

    private QDCommInterface mQDCommInterface;

    public QDAppUtil() {
    }

    public QDAppUtil(QDCommInterface QDCommInterface) {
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

                if(mQDCommInterface!=null){
                    mQDCommInterface.doSomething();
                }

            }
        }
    };

    public void start() {

        mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);

    }

    public void stop() {
        mHandler.removeMessages(MSG_WHAT_START);
    }

}
