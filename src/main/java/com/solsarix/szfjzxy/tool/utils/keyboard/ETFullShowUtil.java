package com.solsarix.szfjzxy.tool.utils.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Keeps the focused one of some inputs visible over the soft keyboard: when the keyboard covers
 * it, the container is scrolled up by the covered height; when the keyboard closes, back down.
 */
public class ETFullShowUtil {

    private static volatile ETFullShowUtil instance;

    private ETFullShowUtil() {
    }

    public static ETFullShowUtil getInstance() {
        if (instance == null) {
            synchronized (ETFullShowUtil.class) {
                if (instance == null) {
                    instance = new ETFullShowUtil();
                }
            }
        }
        return instance;
    }

    public void init(final ViewGroup container, final EditText... editTexts) {
        container.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            container.getWindowVisibleDisplayFrame(visible);
            int scroll = 0;
            for (EditText et : editTexts) {
                if (et != null && et.hasFocus()) {
                    int[] loc = new int[2];
                    et.getLocationInWindow(loc);
                    int bottom = loc[1] + et.getHeight() + container.getScrollY();
                    if (bottom > visible.bottom) {
                        scroll = bottom - visible.bottom;
                    }
                }
            }
            if (container.getScrollY() != scroll) {
                container.scrollTo(0, scroll);
            }
        });
    }
}
