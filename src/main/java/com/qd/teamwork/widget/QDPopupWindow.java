package com.qd.teamwork.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup menu of the web page's title bar: a PopupWindow of the given content view and size.
 */
public class QDPopupWindow extends PopupWindow {

    public QDPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
