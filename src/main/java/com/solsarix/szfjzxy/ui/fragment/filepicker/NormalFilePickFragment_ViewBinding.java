/*
 * Looks up R.id.rv_video_pick in the view given to the constructor and stores it in the fragment's
 * mRecyclerView, and unbind sets that field back to null. The target is cleared on unbind, so a
 * second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.fragment.filepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class NormalFilePickFragment_ViewBinding implements Unbinder {
    private NormalFilePickFragment target;

    public NormalFilePickFragment_ViewBinding(NormalFilePickFragment target, View source) {
        this.target = target;

        // A required lookup, so a layout without this id fails here rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_pick, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NormalFilePickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
