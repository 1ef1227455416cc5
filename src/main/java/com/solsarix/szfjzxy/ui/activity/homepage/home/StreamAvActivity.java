/*
 * Plays one video stream from the url field with a standard controller, under a white status bar
 * and a fixed title. onCreate inflates the layout, binds the views and then calls initView, which
 * sets the URL and starts playback. onResume, onPause and onDestroy resume, pause and release the
 * player so it follows the activity lifecycle, and the back icon finishes the activity.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;

@Route(path = "/home/StreamAvActivity")
public class StreamAvActivity extends BaseActivity {

    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.common_status_view)
    View statusView;
    private Unbinder unbinder;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_av);
        setImmersionStatus(true, 0.0f);
        // Binding must come after setContentView, since the lookups search the inflated layout,
        // and before initView, which uses the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(StreamAvActivity.this, R.color.white));
        titleTv.setText("新闻资讯");

        // url is not read from the intent here; it must already hold the injected "url" extra, or
        // the player is handed null.
        mVideoView.setUrl(url);
        StandardVideoController controller = new StandardVideoController(this);
        mVideoView.setVideoController(controller);
        mVideoView.start();
    }

    @OnClick(R.id.black_common_back_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.black_common_back_iv) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null)
            mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null)
            mVideoView.release();
        // Unbind follows release because it nulls mVideoView; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
