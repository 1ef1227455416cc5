// Stand-in for the vivo push SDK's receiver, which the app extends. The push service is a host
// that is not here: it sends no broadcast, so the callbacks run only when called.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public abstract void onReceiveRegId(Context context, String regId);
}
