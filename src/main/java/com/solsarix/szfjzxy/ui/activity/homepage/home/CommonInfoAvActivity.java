package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.CommonInfoOnResp;

/**
 * A video project's detail, opened from the video lists with the extra "id": the detail of
 * CommonInfoActivity above its video, which plays when the detail names one.
 */
public class CommonInfoAvActivity extends CommonInfoActivity {

    private VideoView videoView;

    @Override
    protected int layoutId() {
        return R.layout.activity_common_info_av;
    }

    @Override
    public void setTopInfo(CommonInfoOnResp info) {
        super.setTopInfo(info);
        if (info.getVideo() != null && !info.getVideo().isEmpty()) {
            videoView = findViewById(R.id.common_info_player);
            videoView.setUrl(info.getVideo());
            videoView.setVideoController(new StandardVideoController(this));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }
}
