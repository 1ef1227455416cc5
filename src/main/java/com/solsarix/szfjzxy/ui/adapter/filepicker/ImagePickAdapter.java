/*
 * Fixes FilePickAdapter to ImageFile items. It adds nothing except a constructor that passes the
 * context on.
 */
package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;

import com.solsarix.szfjzxy.bean.filepicker.ImageFile;

/**
 * The picker's list of ImageFiles.
 */
public class ImagePickAdapter extends FilePickAdapter<ImageFile> {

    public ImagePickAdapter(Context context) {
        super(context);
    }
}
