package com.solsarix.szfjzxy.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;
import com.solsarix.szfjzxy.ui.adapter.flow.ChipsAdapter;

/**
 * Lays a form field's chips out in lines that wrap.
 */
public class ChipsLayoutHelp {

    public static void initFlowLayout(Context context, RecyclerView recyclerView, ChipsAdapter adapter) {
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
