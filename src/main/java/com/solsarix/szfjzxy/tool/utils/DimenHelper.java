/*
 * Changes a view's layout width and/or height, and applies new layout params only when a value
 * actually differs.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸帮助类
 */
public class DimenHelper {

    /**
     * 表示 width or height 不做更改, 保持原样
     */
    public static final int NOT_CHANGE = -100;

    /**
     * A null view, or a view with no layout params, is a no-op. NOT_CHANGE leaves that side as it
     * is, so updateLayout(v, NOT_CHANGE, 200) sets only the height. MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2) can still be passed because they differ from -100.
     */
    public static void updateLayout(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) return;

        boolean needUpdate = false;
        if (width != NOT_CHANGE && layoutParams.width != width) {
            layoutParams.width = width;
            needUpdate = true;
        }
        if (height != NOT_CHANGE && layoutParams.height != height) {
            layoutParams.height = height;
            needUpdate = true;
        }

        // Skipping setLayoutParams when nothing changed avoids requesting another layout pass.
        if (needUpdate) {
            view.setLayoutParams(layoutParams);
        }
    }
}
