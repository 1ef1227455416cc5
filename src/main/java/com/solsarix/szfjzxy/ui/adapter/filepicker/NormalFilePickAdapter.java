package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;
import android.widget.ImageView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.NormalFile;

/**
 * The documents and other files of the picker, each with the icon of its kind.
 */
public class NormalFilePickAdapter extends FilePickAdapter<NormalFile> {

    public NormalFilePickAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showIcon(ImageView icon, NormalFile file) {
        String type = file.getMimeType() == null ? "" : file.getMimeType();
        if (type.startsWith("image/")) {
            icon.setImageResource(R.drawable.file_image_icon);
        } else if (type.startsWith("video/") || type.startsWith("audio/")) {
            icon.setImageResource(R.drawable.file_av_icon);
        } else if (type.startsWith("text/") || type.contains("pdf") || type.contains("word") || type.contains("excel")
                || type.contains("sheet") || type.contains("powerpoint") || type.contains("presentation")) {
            icon.setImageResource(R.drawable.file_document_icon);
        } else {
            icon.setImageResource(R.drawable.file_other_icon);
        }
    }
}
