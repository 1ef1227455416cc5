package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;
import android.widget.ImageView;

import com.solsarix.szfjzxy.bean.filepicker.VideoFile;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;

/**
 * The videos of the picker, each with its picture.
 */
public class VideoPickAdapter extends FilePickAdapter<VideoFile> {

    public VideoPickAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showIcon(ImageView icon, VideoFile file) {
        GlideAppUtils.loadImageThree(mContext, file.getPath(), icon);
    }
}
