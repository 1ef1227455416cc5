// Stand-in for DKVideoPlayer's global player configuration: the player factory.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {
    /**
     * Only stored; the stub's VideoView never reads it, unlike DKVideoPlayer's.
     */
    final ExoMediaPlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ExoMediaPlayerFactory playerFactory;

        public Builder setPlayerFactory(ExoMediaPlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
