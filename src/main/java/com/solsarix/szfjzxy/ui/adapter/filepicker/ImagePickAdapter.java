package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;
import android.widget.ImageView;

import com.solsarix.szfjzxy.bean.filepicker.ImageFile;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;

/**
 * The images of the picker, each with its picture.
 */
public class ImagePickAdapter extends FilePickAdapter<ImageFile> {

    public ImagePickAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showIcon(ImageView icon, ImageFile file) {
        GlideAppUtils.loadImageThree(mContext, file.getPath(), icon);
    }
}
