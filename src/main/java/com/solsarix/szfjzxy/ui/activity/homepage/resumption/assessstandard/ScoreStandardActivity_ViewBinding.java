/*
 * Finds the RecyclerView with id imgRv under the activity's window, assigns it to mRecyclerView,
 * and clears it again on unbind. The one-argument constructor searches from the decor view.
 * findRequiredViewAsType fails at once if the id is missing or has the wrong type, and a second
 * unbind throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.assessstandard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ScoreStandardActivity_ViewBinding implements Unbinder {
    private ScoreStandardActivity target;

    public ScoreStandardActivity_ViewBinding(ScoreStandardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreStandardActivity_ViewBinding(ScoreStandardActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScoreStandardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
