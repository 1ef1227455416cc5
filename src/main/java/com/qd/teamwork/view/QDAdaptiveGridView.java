package com.qd.teamwork.view;

import android.content.Context;

import com.solsarix.szfjzxy.ui.view.MyGridView;

/**
 * A grid as tall as all its rows, for the portal's showcases inside the scrolling page.
 */
public class QDAdaptiveGridView extends MyGridView {

    public QDAdaptiveGridView(Context context) {
        super(context);
    }
}
