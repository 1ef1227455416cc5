// Stand-in for DKVideoPlayer's player view: a FrameLayout holding the platform's
// android.widget.VideoView (MediaPlayer), with the controller as its MediaController. start plays
// the set URL; pause, resume and release pause, resume and stop it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;
    private String url;
    private boolean started;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController controller) {
        player.setMediaController(controller);
    }

    public void start() {
        if (url == null || url.isEmpty()) return;
        player.setVideoURI(Uri.parse(url));
        player.start();
        started = true;
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        if (started && !player.isPlaying()) player.start();
    }

    public void release() {
        player.stopPlayback();
        started = false;
    }
}
