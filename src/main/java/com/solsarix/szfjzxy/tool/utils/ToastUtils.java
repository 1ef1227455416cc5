/*
 * Shows toast messages through the application context, tracking one short and one long toast in
 * static fields. Each show method cancels and drops the toast in the matching field before
 * creating, filling and showing a new one. A new message therefore replaces the previous one of
 * the same length instead of queuing behind it. The centered variants differ only in setting
 * center gravity.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.solsarix.szfjzxy.tool.AppUtils;

public class ToastUtils {

    /**
     * Last short toast shown, kept so the next short call or cancelShortMsg can cancel it; null
     * after cancelling.
     */
    private static Toast mToastShort;

    /**
     * Last long toast shown, cancelled and replaced by each long or long centered call.
     */
    private static Toast mToastLong;

    public static void cancelShortMsg() {
        if (mToastShort != null) {
            mToastShort.cancel();
            mToastShort = null;
        }
    }

    public static void toastDebugShortMsg(String msg) {
    }

    public static void toastLongMsg(String msg) {
        if (mToastLong != null) {
            mToastLong.cancel();
            mToastLong = null;
        }
        mToastLong = Toast.makeText(AppUtils.getApp(),"",Toast.LENGTH_LONG);
        mToastLong.setText(msg);
        mToastLong.show();
    }

    public static void toastShortMsg(String msg) {
        if (mToastShort != null) {
            mToastShort.cancel();
            mToastShort = null;
        }
        mToastShort = Toast.makeText(AppUtils.getApp(),"", Toast.LENGTH_SHORT);
        mToastShort.setText(msg);
        mToastShort.show();
    }

    public static void toastLongCenterMsg(String msg) {
        if (mToastLong != null) {
            mToastLong.cancel();
            mToastLong = null;
        }
        mToastLong = Toast.makeText(AppUtils.getApp(),"",Toast.LENGTH_LONG);
        // Center gravity with zero offsets moves the toast to the middle of the screen.
        mToastLong.setGravity(Gravity.CENTER,0,0);
        mToastLong.setText(msg);
        mToastLong.show();
    }

    public static void toastShortCenterMsg(String msg) {
        if (mToastShort != null) {
            mToastShort.cancel();
            mToastShort = null;
        }
        mToastShort = Toast.makeText(AppUtils.getApp(),"", Toast.LENGTH_SHORT);
        mToastShort.setGravity(Gravity.CENTER,0,0);
        mToastShort.setText(msg);
        mToastShort.show();
    }

}
