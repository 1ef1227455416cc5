// Stand-in for the DCloud mini-app SDK's image loader set-up. No web-app runs here, so there is no
// image cache to set up: the call is accepted.
package io.dcloud.common.util;

import android.content.Context;

public class ImageLoaderUtil {
    public static void initImageLoaderL(Context context) {
    }
}
