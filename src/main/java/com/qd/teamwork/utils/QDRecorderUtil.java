/*
 * Plays an audio file with one MediaPlayer kept in a static field: play releases any current
 * player, prepares the new one synchronously and starts it, and the listener runs once playback
 * ends or fails to start.
 */
package com.qd.teamwork.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time; starting another stops the one playing.
 */
public class QDRecorderUtil {
    private static MediaPlayer player;

    public interface OnCompleteListener {
        void onComplete();
    }

    public static void play(Context context, String path, final OnCompleteListener listener) {
        // Releasing first keeps a single player; the stopped playback's own completion listener
        // does not fire after release.
        stopPlay();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            stopPlay();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    public static void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
