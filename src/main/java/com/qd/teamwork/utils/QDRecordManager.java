/*
 * Records voice messages with MediaRecorder into an .m4a file under QDStorePath.MSG_VOICE_PATH
 * and, while recording, shows a dialog with a level image and the elapsed time. startRecorder
 * prepares and starts the recorder, then posts a main-thread runnable that updates the dialog;
 * stopRecorder removes that runnable, stops and releases the recorder, and drops the dialog, its
 * views and the Context. A recording that reaches 60 seconds is stopped by the runnable itself and
 * sent through QDChatActivity.doSendAudioFile, so the Context passed to startRecorder must be that
 * activity. One shared instance comes from getInstance, and filePath keeps the last path after
 * stopping so the file can still be fetched or deleted.
 */
package com.qd.teamwork.utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDChatActivity;

import java.io.File;
import java.io.IOException;

public class QDRecordManager {

    /**
     * Bound to the main looper so the runnable can touch the dialog views whatever thread calls
     * startRecorder.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 录音文件保存路径
     */
    public String filePath;
    private MediaRecorder mediaRecorder;
    private Dialog dialog;
    /**
     * False only from startRecorder until stopRecorder runs; stopRecorder also runs when starting
     * fails.
     */
    private boolean isStop = true;
    private ImageView dialogImg;
    private TextView dialogTextView;
    private long startTime;
    /**
     * Held only while recording. stopRecorder sets it to null, so showDialog and the runnable rely
     * on startRecorder having set it first.
     */
    private Context context;

    private static QDRecordManager instance;

    /**
     * Creates the single instance lazily under the class lock, then returns the field that the
     * block wrote.
     */
    public static QDRecordManager getInstance() {
        synchronized (QDRecordManager.class) {
            if (instance == null) {
                instance = new QDRecordManager();
            }
        }
        return instance;
    }

    /**
     * 开始录音
     */
    public void startRecorder(Context context) {
        this.context = context;
        isStop = false;
        // Reuses an existing recorder; stopRecorder sets it to null, so each start after a normal
        // stop creates a new one.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        // 开始录音（写代码的顺序也有要求，具体看同志的android api
        try {
            // 音频源
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // At 192000 bit/s the encoder produces 24000 bytes per second, so a full 60-second
            // clip is about 1.44 MB of audio data.
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(192000);

            // Assigned before prepare, so even a failed start leaves filePath pointing at the new
            // path.
            filePath = QDStorePath.MSG_VOICE_PATH + System.currentTimeMillis() + ".m4a";

            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Set only after start succeeds. On failure the recorder is released and neither the
            // tick nor the dialog starts.
            startTime = System.currentTimeMillis();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            stopRecorder();
            return;
        }
        // The first tick comes 100 ms after start. The dialog is shown right after posting, so its
        // views exist before that tick reads them.
        handler.postDelayed(runnable, 100);
        showDialog();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            // Counts whole seconds since start; for example, 12500 ms gives 12.
            int second = (int) ((System.currentTimeMillis() - startTime) / 1000);

            // getMaxAmplitude gives the peak since the previous call, up to 32767, so level runs
            // from 0 to 32. Level 0 uses frame 01, 1 to 9 get a leading zero (3 becomes 03), 10 to
            // 13 are used as they are, and 14 or more use frame 14.
            int level = mediaRecorder.getMaxAmplitude() / 1000;
            int resId;
            if (level >= 14) {
                resId = QDResourceUtils.getMipmapId(context, "im_record_animate_14");
            } else if (level < 1) {
                resId = QDResourceUtils.getMipmapId(context, "im_record_animate_01");
            } else if (level < 10) {
                resId = QDResourceUtils.getMipmapId(context, "im_record_animate_0" + level);
            } else {
                resId = QDResourceUtils.getMipmapId(context, "im_record_animate_" + level);
            }

            dialogImg.setImageResource(resId);

            // Only seconds are shown, padded to two digits; for example, 7 shows 00:07.
            if (second < 10) {
                dialogTextView.setText("00:0" + second);
            } else {
                dialogTextView.setText("00:" + second);
            }
            // Reposts itself with no delay, so the dialog updates on every pass of the main loop.
            // Because the repost happens before the 60-second check, the stopRecorder call below
            // removes that pending post.
            handler.post(this);

            // The activity is taken from context before stopRecorder, because stopRecorder sets
            // context to null. The clip is sent with a fixed length of 60000 ms.
            if (second >= 60) {
                QDChatActivity activity = (QDChatActivity) context;
                stopRecorder();
                activity.doSendAudioFile(filePath, 60000L);
            }
        }
    };

    /**
     * 停止录音
     */
    public void stopRecorder() {
        // With no recorder there is nothing to release, so only the flag is reset.
        if (mediaRecorder == null) {
            isStop = true;
            return;
        }
        handler.removeCallbacks(runnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // MediaRecorder.stop throws when no valid audio was captured, as with a very short press.
        // The catch still resets and releases the recorder so it is not left held.
        try {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isStop = true;
        dialog = null;
        dialogImg = null;
        dialogTextView = null;
        context = null;
    }

    // 显示录音图标
    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogStyle);
            dialog.setContentView(R.layout.dialog_record);
            dialogImg = (ImageView) dialog.findViewById(R.id.record_dialog_img);
            dialogTextView = (TextView) dialog.findViewById(R.id.record_dialog_txt);
            dialogImg.setImageResource(R.drawable.ic_voice_record);
        }
        dialogTextView.setText("00:00");
        dialog.show();
    }

    /**
     * Does nothing after stopRecorder has cleared the views. True shows the cancel image and hides
     * the timer, and false restores both, but the next tick replaces the image with a level frame
     * again.
     */
    public void updateDialogUi(boolean isCancel) {
        if (dialogImg == null) {
            return;
        }
        if (isCancel) {
            dialogImg.setImageResource(R.mipmap.im_record_cancel);
            dialogTextView.setVisibility(View.GONE);
        } else {
            dialogImg.setImageResource(R.drawable.ic_voice_record);
            dialogTextView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isStop() {
        return isStop;
    }

    /**
     * Deletes the last recorded file, which stays on disk after stopRecorder. filePath is not
     * cleared, so a second call finds no file and does nothing.
     */
    public void deleteRecorderFile() {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Returns the last path even after stopRecorder, or null before any start.
     */
    public String getRecorderFile() {
        return filePath;
    }

}
