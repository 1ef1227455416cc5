/*
 * ButterKnife binding that finds the RecyclerView by id when it is created and clears the field on
 * unbind; unbinding a second time throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.fragment.filepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ImagePickFragment_ViewBinding implements Unbinder {
    private ImagePickFragment target;

    public ImagePickFragment_ViewBinding(ImagePickFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found there is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_pick, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImagePickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
