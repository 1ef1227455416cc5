/*
 * Fixes FilePickAdapter to NormalFile items. It adds nothing except a constructor that passes the
 * context on.
 */
package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;

import com.solsarix.szfjzxy.bean.filepicker.NormalFile;

/**
 * The picker's list of NormalFiles.
 */
public class NormalFilePickAdapter extends FilePickAdapter<NormalFile> {

    public NormalFilePickAdapter(Context context) {
        super(context);
    }
}
