/*
 * Runs the callback's doSomething once after a delay, by posting a single message to a Handler and
 * reacting to it in handleMessage. Each start call queues one message, and stop removes any
 * message still pending, so a stop before the delay ends cancels that run.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.solsarix.szfjzxy.ui.activity.MainActivity.QDCommInterface;

/**
 * 延迟工具类
 */
public class DelayedUtil {
    private QDCommInterface mQDCommInterface;

    public DelayedUtil(QDCommInterface mQDCommInterface) {
        this.mQDCommInterface = mQDCommInterface;
    }

    private final int MSG_WHAT_START = 10012;

    /**
     * The delay in milliseconds, 2000 by default; setIntervalMillis only affects start calls made
     * after it.
     */
    private long mIntervalMillis = 2 * 1000;

    public void setIntervalMillis(long mIntervalMillis) {
        this.mIntervalMillis = mIntervalMillis;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A null callback turns the message into a no-op.
            if (msg.what == MSG_WHAT_START && mQDCommInterface != null) {
                mQDCommInterface.doSomething();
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
