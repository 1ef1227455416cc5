package com.qd.teamwork.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * An item click listener that lets one click through per interval, so a double tap does not act
 * twice.
 */
public abstract class OnMultiItemClickListener implements AdapterView.OnItemClickListener {
    private static final long INTERVAL = 500;
    private long lastClickTime;

    public abstract void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            OnMultiItemClickListener(parent, view, position, id);
        }
    }
}
