// Stand-in for com.previewlibrary.enitity.IThumbViewInfo of ZoomPreviewPicture (not served): one
// picture that GPreviewBuilder hands to the preview screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sat on the screen that opened the preview (may be empty or null). */
    Rect getBounds();

    String getVideoUrl();
}
