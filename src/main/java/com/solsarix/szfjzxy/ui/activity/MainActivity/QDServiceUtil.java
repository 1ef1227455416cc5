package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.os.Handler;
import android.os.Message;

/**
 * 10s 轮询
 */
public class QDServiceUtil {
    private final int MSG_WHAT_START = 10117;
    private long mIntervalMillis = 10000;

    private QDCommInterface mQDCommInterface;

    public QDServiceUtil() {
    }

    public QDServiceUtil(QDCommInterface QDCommInterface) {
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

                mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);

                if(mQDCommInterface!=null){
                    mQDCommInterface.doSomething();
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
