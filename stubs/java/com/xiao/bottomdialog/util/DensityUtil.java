/* Stand-in for BottomDialog's util class (com.xiao.bottomdialog.util.DensityUtil): dp to pixels. */
package com.xiao.bottomdialog.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
