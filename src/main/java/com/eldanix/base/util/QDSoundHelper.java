/*
 * Plays one system sound at a time. play stops any sound still held, then looks up the default
 * ringtone for type 0 or the notification sound for any other type (-1 by default). It keeps the
 * Ringtone so that stopAll can end it later.
 */
package com.eldanix.base.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Plays the device's own sounds: the notification sound for a new message, or with type 0 the
 * ringtone of an incoming call.
 */
public class QDSoundHelper {

    private final Context context;
    private final int type;
    private Ringtone ringtone;

    public QDSoundHelper(Context context) {
        this(context, -1);
    }

    public QDSoundHelper(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void play() {
        if (context == null) {
            return;
        }
        // Stopping first means that calling play again never leaves two sounds playing.
        stopAll();
        Uri uri = RingtoneManager.getDefaultUri(type == 0 ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            return;
        }
        ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void stopAll() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
