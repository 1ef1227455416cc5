package com.eldanix.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldanix.base.QDClient;
import com.eldanix.base.util.QDUtil;

/**
 * When the network comes back or the screen turns on, logs in again if the session was dropped.
 */
public class QDNetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (QDUtil.isNetworkAvailable(context) && !QDClient.getInstance().isOnline()) {
            QDClient.getInstance().reload();
        }
    }
}
