package com.qd.teamwork.activity;

import android.os.Bundle;

/**
 * The one-to-one audio or video call ("isAudio") through the call screen, which reads "isVideo".
 */
public class QDAVActivity extends QDCallActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("isVideo", !getIntent().getBooleanExtra("isAudio", false));
        super.onCreate(savedInstanceState);
    }
}
