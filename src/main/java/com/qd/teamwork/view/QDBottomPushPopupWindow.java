package com.qd.teamwork.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qd.teamwork.R;

/**
 * A popup that slides up at the bottom of the screen, full width, with the content of a layout
 * that initView inflates; a touch outside dismisses it.
 */
public class QDBottomPushPopupWindow extends PopupWindow {
    private final Context context;

    public QDBottomPushPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.Animations_BottomPush);
    }

    public View initView(int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        return view;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
