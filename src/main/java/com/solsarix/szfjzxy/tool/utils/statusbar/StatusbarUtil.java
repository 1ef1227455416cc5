package com.solsarix.szfjzxy.tool.utils.statusbar;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;

/**
 * The status bar of the screens that keep their content below it: white with dark text, or the
 * given colour.
 */
public class StatusbarUtil {

    public static void initWhiteStatusBar(Activity activity) {
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    public static void initWhiteStatusBar(Activity activity, int colorRes) {
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(colorRes).init();
    }

    /**
     * With the navigation bar's colour too.
     */
    public static void initWhiteStatusBar(Activity activity, int colorRes, int navigationColorRes) {
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(colorRes)
                .navigationBarColor(navigationColorRes).init();
    }

    /**
     * For a screen with inputs: the window makes room for the keyboard so they stay visible.
     */
    public static void initWhiteStatusBar(Activity activity, int colorRes, View... inputs) {
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(colorRes)
                .keyboardEnable(true).init();
    }

    /**
     * The view of the id stands in for the status bar, in the colour; the navigation bar gets the
     * second colour.
     */
    public static void initWhiteStatusBar(Activity activity, int statusBarViewId, int colorRes, int navigationColorRes) {
        ImmersionBar.with(activity).statusBarView(statusBarViewId).statusBarColor(colorRes)
                .navigationBarColor(navigationColorRes).init();
    }
}
