// Stand-in for com.previewlibrary.loader.IZoomMediaLoader of ZoomPreviewPicture (not served): the
// image loader that the app registers with ZoomMediaLoader; the preview pages load through it.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment fragment);

    void clearMemory(Context context);
}
