/*
 * Fills the fragment's two view fields from the inflated view when constructed and nulls them on
 * unbind. The fragment keeps this Unbinder from ButterKnife.bind in onCreateView, and the base
 * class's onDestroyView calls unbind.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class LogisticsSendGuestFragment_ViewBinding implements Unbinder {
    private LogisticsSendGuestFragment target;

    public LogisticsSendGuestFragment_ViewBinding(LogisticsSendGuestFragment target, View source) {
        this.target = target;

        // ButterKnife throws here if the id is absent or the view has another type.
        target.actattendace_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.actattendace_detail_recyclerview, "field 'actattendace_detail_recyclerview'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        LogisticsSendGuestFragment target = this.target;
        // A second unbind throws, but each onCreateView stores a fresh binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actattendace_detail_recyclerview = null;
        target.mLoadingLayout = null;
    }
}
