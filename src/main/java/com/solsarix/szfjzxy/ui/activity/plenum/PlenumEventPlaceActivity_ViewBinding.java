/*
 * Binds the activity's view fields and click handler to views found under a root view, and
 * reverses this on unbind. Each field is found by id and cast to its declared type. Three views
 * get a DebouncingOnClickListener that forwards to onViewClicked. Those views are kept in fields
 * so unbind can detach the listeners later. unbind nulls the target and every bound field, and a
 * second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.MyNestedScrollView;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;

public class PlenumEventPlaceActivity_ViewBinding implements Unbinder {
  private PlenumEventPlaceActivity target;

  /**
   * The three views that carry click listeners; they are held here only so unbind can clear them.
   */
  private View topicTitleTvView;

  private View searchTvView;

  private View performSearchTvView;

  public PlenumEventPlaceActivity_ViewBinding(PlenumEventPlaceActivity target) {
    // The search root is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlenumEventPlaceActivity_ViewBinding(final PlenumEventPlaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field or
    // method in that error.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.topicTitleTv0 = Utils.findRequiredViewAsType(source, R.id.event_place_title, "field 'topicTitleTv0'", TextView.class);
    // This view is both a bound field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.event_place_title_tv, "field 'topicTitleTv' and method 'onViewClicked'");
    target.topicTitleTv = Utils.castView(view, R.id.event_place_title_tv, "field 'topicTitleTv'", TextView.class);
    topicTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.event_place_info_logo_iv, "field 'logoIv'", ImageView.class);
    target.infoNameItem = Utils.findRequiredViewAsType(source, R.id.event_place_info_name_item, "field 'infoNameItem'", TextView.class);
    target.infoSeatItem = Utils.findRequiredViewAsType(source, R.id.event_place_info_seat_item, "field 'infoSeatItem'", TextView.class);
    target.infoTimeItem = Utils.findRequiredViewAsType(source, R.id.event_place_info_time_item, "field 'infoTimeItem'", TextView.class);
    target.infoCirclesItem = Utils.findRequiredViewAsType(source, R.id.event_place_info_circles_item, "field 'infoCirclesItem'", TextView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", SearchLayout.class);
    target.mPerform_filterEt = Utils.findRequiredViewAsType(source, R.id.perform_filterEt, "field 'mPerform_filterEt'", EditText.class);
    target.event_place_info_layout = Utils.findRequiredViewAsType(source, R.id.event_place_info_layout, "field 'event_place_info_layout'", MyNestedScrollView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyView'", RecyclerView.class);
    target.header_event_searchtotalTv = Utils.findRequiredViewAsType(source, R.id.header_event_searchtotalTv, "field 'header_event_searchtotalTv'", TextView.class);
    // This view and perform_searchTv are bound only for clicks and are never stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.event_place_search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.perform_searchTv, "method 'onViewClicked'");
    performSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlenumEventPlaceActivity target = this.target;
    // The null target marks bindings that are already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topicTitleTv0 = null;
    target.topicTitleTv = null;
    target.logoIv = null;
    target.infoNameItem = null;
    target.infoSeatItem = null;
    target.infoTimeItem = null;
    target.infoCirclesItem = null;
    target.mSearchLayout = null;
    target.mPerform_filterEt = null;
    target.event_place_info_layout = null;
    target.mRecyView = null;
    target.header_event_searchtotalTv = null;

    // Detaching the listeners removes their captured reference to the activity from these views.
    topicTitleTvView.setOnClickListener(null);
    topicTitleTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    performSearchTvView.setOnClickListener(null);
    performSearchTvView = null;
  }
}
