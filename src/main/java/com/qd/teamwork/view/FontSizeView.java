/*
 * Fixes the SeekBar's max at 4 and forwards progress changes to an OnChangeCallbackListener
 * through the seek bar change listener.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The message text size slider: five positions (0 to 4), reporting each position it is moved to.
 */
public class FontSizeView extends SeekBar {

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(4);
    }

    public void setDefaultPosition(int position) {
        // Negative positions become 0; the SeekBar itself caps values above 4.
        setProgress(Math.max(position, 0));
    }

    public int getCurrentProgress() {
        return getProgress();
    }

    public void setChangeCallbackListener(final OnChangeCallbackListener listener) {
        // Replaces any other seek bar listener; the callback runs for changes made from code as
        // well as by the user, since fromUser is ignored.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onChangeListener(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
