package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsarix.szfjzxy.tool.AppUtils;

/**
 * Switches the server sends about the app's modules: whether the reading-book module shows
 * (getBookAppControl) and whether opinions may be sent to the committee (isSubmitZwh). A value
 * of "1" turns a switch on; each is reset before it is asked for again.
 */
public class AppStorageHelp {

    private static final String PREFS = "szfjzxy_app_storage";
    private static final String KEY_BOOK_APP_CONTROL = "bookAppControl";
    private static final String KEY_SUBMIT_ZWH = "submitZwh";

    private static volatile AppStorageHelp instance;

    private AppStorageHelp() {
    }

    public static AppStorageHelp getInstance() {
        if (instance == null) {
            synchronized (AppStorageHelp.class) {
                if (instance == null) {
                    instance = new AppStorageHelp();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppUtils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void initValueBookAppControl() {
        setBookAppControl("");
    }

    public void setBookAppControl(String isShow) {
        prefs().edit().putString(KEY_BOOK_APP_CONTROL, isShow).apply();
    }

    public boolean judgeBookAppControl() {
        return "1".equals(prefs().getString(KEY_BOOK_APP_CONTROL, ""));
    }

    public void initValueSubmitZwh() {
        setSubmitZwh("");
    }

    public void setSubmitZwh(String isSubmitZwh) {
        prefs().edit().putString(KEY_SUBMIT_ZWH, isSubmitZwh).apply();
    }

    public boolean judgeSubmitZwh() {
        return "1".equals(prefs().getString(KEY_SUBMIT_ZWH, ""));
    }
}
