// Stand-in for DKVideoPlayer's manager: keeps the global configuration.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig config;

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }
}
