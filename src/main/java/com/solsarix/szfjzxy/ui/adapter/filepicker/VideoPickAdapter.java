/*
 * Fixes FilePickAdapter to VideoFile items. It adds nothing except a constructor that passes the
 * context on.
 */
package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;

import com.solsarix.szfjzxy.bean.filepicker.VideoFile;

/**
 * The picker's list of VideoFiles.
 */
public class VideoPickAdapter extends FilePickAdapter<VideoFile> {

    public VideoPickAdapter(Context context) {
        super(context);
    }
}
