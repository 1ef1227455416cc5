/*
 * Connects the detail activity's view fields to views found by id and wires the back button's
 * click to onViewClicked. The constructor does all lookups at once, and unbind undoes them. unbind
 * may be called only once, because a second call throws.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PlenumEventMaterialInfoActivity_ViewBinding implements Unbinder {
  private PlenumEventMaterialInfoActivity target;

  private View backView;

  public PlenumEventMaterialInfoActivity_ViewBinding(PlenumEventMaterialInfoActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlenumEventMaterialInfoActivity_ViewBinding(final PlenumEventMaterialInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.fileTitleTv = Utils.findRequiredViewAsType(source, R.id.plenum_event_material_info_title_tv, "field 'fileTitleTv'", TextView.class);
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.plenum_event_material_info_name_tv, "field 'fileNameTv'", TextView.class);
    target.fileTimeTv = Utils.findRequiredViewAsType(source, R.id.plenum_event_material_info_time_tv, "field 'fileTimeTv'", TextView.class);
    target.fileContentTv = Utils.findRequiredViewAsType(source, R.id.plenum_event_material_info_content_tv, "field 'fileContentTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.plenum_event_material_info_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    // Ignores further taps that arrive before it re-enables, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PlenumEventMaterialInfoActivity target = this.target;
    // Clearing target marks the binding as released, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.fileTitleTv = null;
    target.fileNameTv = null;
    target.fileTimeTv = null;
    target.fileContentTv = null;
    target.mRecyclerView = null;

    // Removes the listener so the back view no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
