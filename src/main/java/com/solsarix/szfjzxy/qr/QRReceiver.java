package com.solsarix.szfjzxy.qr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the codes a hardware scanner broadcasts ("com.barcode.sendBroadcast", the code in the
 * extra "BARCODE") and hands them to the listener.
 */
public class QRReceiver extends BroadcastReceiver {

    private QRListener listener;

    public void setListener(QRListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.getQRData(intent.getStringExtra("BARCODE"));
        }
    }
}
