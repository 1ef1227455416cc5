// Stand-in for DKVideoPlayer's ExoPlayer factory. ExoPlayer is not here: the stand-in VideoView
// plays through the platform's VideoView/MediaPlayer whichever factory is configured.
package com.dueeeke.videoplayer.exo;

public class ExoMediaPlayerFactory {
    private ExoMediaPlayerFactory() {
    }

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
