/*
 * Receives messages from the vivo push SDK. Pass-through messages are shown as a long toast and
 * logged. Each registration id is rebroadcast under the action "com.qd.teamwork.vivotoken" with
 * the extra "vivoToken", so code elsewhere in the app can pick up the push token.
 */
package com.qd.teamwork;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.eldanix.base.util.QDLog;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class QDVivoMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        super.onTransmissionMessage(context, msg);
        Toast.makeText(context, " 收到透传通知： " + msg.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("QDVivoMessageReceiver", " onTransmissionMessage= " + msg.getMessage());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        QDLog.e("QDVivoMessageReceiver","the regId is: " + regId);
        Intent intent = new Intent("com.qd.teamwork.vivotoken");
        // Setting the package limits delivery of the token broadcast to this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra("vivoToken",regId);
        context.sendBroadcast(intent);
    }
}
