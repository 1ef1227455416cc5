/*
 * Plays a video whose path arrives in the "filePath" intent extra, either a local file or an
 * http(s) address. A remote video is first looked up in the video cache folder under its last path
 * segment, and downloaded there if it is absent. Every branch that ends up with a playable file
 * calls startVideo, which attaches playback controls and hides the loading spinner once the player
 * is prepared. onDestroy stops and suspends playback when the screen closes.
 */
package com.qd.teamwork.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDStorePath;

import java.io.File;

public class QDPlayVideoActivity extends QDBaseActivity {

    private VideoView videoView;
    private ImageView ivClose;
    private String path;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        videoView = (VideoView)findViewById(R.id.video_view);
        ivClose = (ImageView)findViewById(R.id.iv_close);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        // The extra must be present. The scheme check lowercases it, so "HTTP" and "https"
        // prefixes both count as remote.
        path = getIntent().getStringExtra("filePath");
        if(path.toLowerCase().startsWith("http")){
            downloadFile(path);
        }else{
            videoView.setVideoPath(path);
            startVideo();
        }

        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    /**
     * 下载文件
     */
    private void downloadFile(String path){
        // The cache name is the text after the last slash. For example, a path ending in
        // "/clips/demo.mp4" is stored as MSG_VIDEO_PATH + "demo.mp4", so two addresses with the
        // same last segment share one cached file.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        String filePath = QDStorePath.MSG_VIDEO_PATH + fileName;
        File file = new File(filePath);
        if(file.exists()){
            videoView.setVideoPath(filePath);
            startVideo();
        }else{
            QDClient.getInstance().getFileManager().downloadFile(filePath, path, new QDFileDownLoadCallBack() {
                @Override
                public void onDownLoadSuccess(String path) {
                    videoView.setVideoPath(path);
                    startVideo();
                }

                @Override
                public void onDownLoadFailed(String error) {
                    // On failure the error text is shown and the screen closes, since there is
                    // nothing to play.
                    QDUtil.showToast(context, error);
                    finish();
                }

                @Override
                public void onDownLoading(int progress) {}
            });
        }
    }

    private void startVideo(){
        //播放控制器
        MediaController controller = new MediaController(this);
        controller.show();
        videoView.setMediaController(controller);
        //请求焦点
        videoView.requestFocus();
        // The spinner stays up until the player is prepared, so it stays on screen through both
        // the download and the buffering.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
            }
        });
        videoView.start();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        //停止播放
        videoView.stopPlayback();
        //挂起videoview
        videoView.suspend();
    }
}
