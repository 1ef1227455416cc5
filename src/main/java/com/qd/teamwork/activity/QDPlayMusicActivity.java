/*
 * Plays the audio file from the "filePath" extra through QDRecorderUtil as soon as the screen
 * opens, and one button switches between playing and stopped. isPlaying follows the button's icon:
 * play sets it, and both stop and the playback-complete callback clear it. Closing the screen
 * stops playback.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDRecorderUtil;

import java.io.File;

/**
 * Plays an audio file ("filePath"); the button plays it again or stops it.
 */
public class QDPlayMusicActivity extends QDBaseActivity {
    private String filePath;
    private ImageView ivPlay;
    private boolean isPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music);
        initTitleView();
        filePath = getIntent().getStringExtra("filePath");
        // The title is the file's last path segment. The extra must be present, because new
        // File(null) throws NullPointerException.
        tvTitleName.setText(new File(filePath).getName());
        ivPlay = findViewById(R.id.iv_play);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    stop();
                } else {
                    play();
                }
            }
        });
        play();
    }

    private void play() {
        isPlaying = true;
        ivPlay.setImageResource(R.mipmap.ic_music_pause);
        // When playback ends by itself, the listener resets the flag and the icon, so the next tap
        // plays again.
        QDRecorderUtil.play(context, filePath, new QDRecorderUtil.OnCompleteListener() {
            @Override
            public void onComplete() {
                isPlaying = false;
                ivPlay.setImageResource(R.mipmap.ic_music_play);
            }
        });
    }

    private void stop() {
        QDRecorderUtil.stopPlay();
        isPlaying = false;
        ivPlay.setImageResource(R.mipmap.ic_music_play);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity goes, so the sound doesn't outlive the screen.
        QDRecorderUtil.stopPlay();
        super.onDestroy();
    }
}
