/*
 * Binds the fragment's mRecyclerView to R.id.rv_video_pick in the inflated view and clears it
 * again on unbind. unbind drops its target first, so a second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.fragment.filepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class VideoPickFragment_ViewBinding implements Unbinder {
    private VideoPickFragment target;

    public VideoPickFragment_ViewBinding(VideoPickFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the layout lacks this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_pick, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoPickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
