/*
 * Connects a HomePageFragment to its inflated layout. The constructor looks up each required child
 * of the source view by resource id, stores it in the matching fragment field, and attaches
 * debounced click listeners that all forward to the fragment's onViewClicked. The view references
 * kept in this class exist so that unbind can later detach those listeners. The constructor must
 * run after the layout is inflated. unbind reverses the assignments once, and a second call
 * throws.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.XCRoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private HomePageFragment target;

  /**
   * Every view that receives a click listener is kept in one of these fields, whether or not the
   * fragment also gets a field for it, so that unbind can clear each listener.
   */
  private View areaTvView;

  private View rvTvView;

  private View icon1View;

  private View saomaView;

  private View newInformationLayoutView;

  private View memberInterviewLayoutView;

  private View resumptionAdLayoutView;

  private View newEarlyReportLayoutView;

  /**
   * A missing id or a view of the wrong class makes Utils throw, with the quoted text naming the
   * field or method in the error. Such a failure stops binding part way, and fields assigned
   * before it stay set.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.ipSwitchTv = Utils.findRequiredViewAsType(source, R.id.ipSwitchTv, "field 'ipSwitchTv'", TextView.class);
    // The lookup and the cast are split so that one result serves the fragment field, the listener
    // and the areaTvView reference.
    view = Utils.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.areaTv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    // The debouncing listener ignores any click that arrives before the main thread has run the
    // re-enable step it posts after a handled click. Fast double taps therefore do not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click reaches this same method, with the clicked View as its only argument.
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.fragmentHoneConvenientBanner = Utils.findRequiredViewAsType(source, R.id.fragment_hone_convenientBanner, "field 'fragmentHoneConvenientBanner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.fragment_home_marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mLoudspeakerIv = Utils.findRequiredViewAsType(source, R.id.loudspeakerIv, "field 'mLoudspeakerIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_rvTv, "field 'fragment_home_rvTv' and method 'onViewClicked'");
    target.fragment_home_rvTv = Utils.castView(view, R.id.fragment_home_rvTv, "field 'fragment_home_rvTv'", TextView.class);
    rvTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bannerIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.banner_indicator_layout, "field 'bannerIndicatorLayout'", LinearLayout.class);
    // The channel numbering does not follow layout order: 1 is new information, 2 is resumption
    // ad, 3 is new early report and 4 is member interview, for both the text views and the logos.
    target.channelTv1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_information_tv, "field 'channelTv1'", TextView.class);
    target.channelTv2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_resumption_ad_tv, "field 'channelTv2'", TextView.class);
    target.channelTv3 = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_early_report_tv, "field 'channelTv3'", TextView.class);
    target.channelTv4 = Utils.findRequiredViewAsType(source, R.id.fragment_home_member_interview_tv, "field 'channelTv4'", TextView.class);
    target.channelLogo1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_information_iv, "field 'channelLogo1'", ImageView.class);
    target.channelLogo2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_resumption_ad_iv, "field 'channelLogo2'", ImageView.class);
    target.channelLogo3 = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_early_report_iv, "field 'channelLogo3'", ImageView.class);
    target.channelLogo4 = Utils.findRequiredViewAsType(source, R.id.fragment_home_member_interview_iv, "field 'channelLogo4'", ImageView.class);
    target.fragmentHoneConvenientBanner2 = Utils.findRequiredViewAsType(source, R.id.fragment_hone_convenientBanner2, "field 'fragmentHoneConvenientBanner2'", Banner.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_icon1_iv, "field 'fragment_home_icon1_iv' and method 'onViewClicked'");
    target.fragment_home_icon1_iv = Utils.castView(view, R.id.fragment_home_icon1_iv, "field 'fragment_home_icon1_iv'", XCRoundRectImageView.class);
    icon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentConfigure6 = Utils.findRequiredViewAsType(source, R.id.parentConfigure6, "field 'parentConfigure6'", LinearLayout.class);
    // This view and the four layouts below are only clickable. The fragment gets no field for
    // them, so the reference kept in this class is the only one held here.
    view = Utils.findRequiredView(source, R.id.fragment_hone_saoma_iv, "method 'onViewClicked'");
    saomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_new_information_layout, "method 'onViewClicked'");
    newInformationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_member_interview_layout, "method 'onViewClicked'");
    memberInterviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_resumption_ad_layout, "method 'onViewClicked'");
    resumptionAdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_new_early_report_layout, "method 'onViewClicked'");
    newEarlyReportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the clearing below works on one
    // reference and a second call sees null and throws.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.ipSwitchTv = null;
    target.areaTv = null;
    target.mSwipeRefreshLayout = null;
    target.fragmentHoneConvenientBanner = null;
    target.marqueeView = null;
    target.mLoudspeakerIv = null;
    target.mRecyclerView = null;
    target.fragment_home_rvTv = null;
    target.bannerIndicatorLayout = null;
    target.channelTv1 = null;
    target.channelTv2 = null;
    target.channelTv3 = null;
    target.channelTv4 = null;
    target.channelLogo1 = null;
    target.channelLogo2 = null;
    target.channelLogo3 = null;
    target.channelLogo4 = null;
    target.fragmentHoneConvenientBanner2 = null;
    target.fragment_home_icon1_iv = null;
    target.parentConfigure6 = null;

    // Each listener captures the fragment, so removing it cuts the link from the views back to the
    // fragment. The view fields are nulled afterwards.
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    rvTvView.setOnClickListener(null);
    rvTvView = null;
    icon1View.setOnClickListener(null);
    icon1View = null;
    saomaView.setOnClickListener(null);
    saomaView = null;
    newInformationLayoutView.setOnClickListener(null);
    newInformationLayoutView = null;
    memberInterviewLayoutView.setOnClickListener(null);
    memberInterviewLayoutView = null;
    resumptionAdLayoutView.setOnClickListener(null);
    resumptionAdLayoutView = null;
    newEarlyReportLayoutView.setOnClickListener(null);
    newEarlyReportLayoutView = null;
  }
}
