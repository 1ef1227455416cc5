package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Sizes and list behaviour.
 */
public class UiUtil {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }

    /**
     * dp to px at the given display density.
     */
    public static int dp2px(float density, float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Caps how fast a fling scrolls the list (RecyclerView keeps the cap in a private field).
     */
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
