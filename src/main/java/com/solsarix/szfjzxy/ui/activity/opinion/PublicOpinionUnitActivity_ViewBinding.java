/*
 * Connects PublicOpinionUnitActivity's fields and click handling to the views of its layout using
 * ButterKnife. The constructor looks up each required view by id, stores it on the activity and
 * attaches click listeners that all forward to the activity's single onViewClicked(View) method,
 * which must tell the views apart by the view it receives. unbind() reverses this once, clearing
 * the activity's fields and detaching every listener.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PublicOpinionUnitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null value marks the binding as already
   * cleared.
   */
  private PublicOpinionUnitActivity target;

  /**
   * The clickable views are kept here, separately from the activity's fields, so unbind() can
   * still remove their listeners after it has nulled those fields.
   */
  private View startTimeTvView;

  private View endTimeTvView;

  private View backIvView;

  private View publicTvView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found by id.
   */
  public PublicOpinionUnitActivity_ViewBinding(PublicOpinionUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicOpinionUnitActivity_ViewBinding(final PublicOpinionUnitActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch slot for each view that needs both a field and a click listener, so the
    // lookup happens only once per id.
    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.public_opinion_unit_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Missing ids fail fast here with an exception that names this description, rather than
    // leaving a null field to break later.
    view = Utils.findRequiredView(source, R.id.public_opinion_unit_starttime_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.public_opinion_unit_starttime_tv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a date field does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_unit_endtime_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.public_opinion_unit_endtime_tv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsRv = Utils.findRequiredViewAsType(source, R.id.public_opinion_unit_tips_rv, "field 'tipsRv'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.public_opinion_unit_vp, "field 'vp'", ViewPager.class);
    // The back icon gets no activity field; only its listener is bound, and the view is kept
    // solely so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_unit_public_tv, "method 'onViewClicked'");
    publicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicOpinionUnitActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.magicIndicator = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.tipsRv = null;
    target.vp = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured from the constructor.
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    publicTvView.setOnClickListener(null);
    publicTvView = null;
  }
}
