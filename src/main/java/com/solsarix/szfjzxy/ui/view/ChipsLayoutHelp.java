package com.solsarix.szfjzxy.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Chips (picked people, units, theme words) laid out in rows that wrap.
 */
public class ChipsLayoutHelp {

    public static void initFlowLayout(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new MyFlowLayoutManager());
        recyclerView.setAdapter(adapter);
    }
}
