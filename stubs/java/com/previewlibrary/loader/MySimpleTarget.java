// Stand-in for com.previewlibrary.loader.MySimpleTarget of ZoomPreviewPicture (not served): how an
// IZoomMediaLoader tells a preview page that its picture has loaded or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
