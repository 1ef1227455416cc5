/*
 * Shows a two-page public opinion screen: one page for author type "1" and one for type "2", a
 * start and end date, and a grid of tip-type filters. The presenter loads tip data through
 * getBaseTipData, using the current author type and tip index, and reads the date range back
 * through getStartTime and getEndTime; dataTipsUI then delivers the result. A change of page, date
 * or tip type posts a UnitRefresh event on EventBus with the range, tipType and author type, so
 * that subscribers can reload. sifAuthorType follows the current page, and tipType and
 * tipSelectIndex follow the last tip click that changed the type. saveBack, set from an
 * OpinionStaticRefreshEvent, delays a tip reload until the next onResume.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.PublicListResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.event.opinion.OpinionStaticRefreshEvent;
import com.solsarix.szfjzxy.event.opinion.UnitRefresh;
import com.solsarix.szfjzxy.tool.listener.TimeSelectListener;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionListRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionTipsRvAdapter;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionUnitOutContract;
import com.solsarix.szfjzxy.ui.fragment.opinion.PublicOpinionUnitFragment;
import com.solsarix.szfjzxy.ui.presenter.opinion.PublicOpinionUnitOutPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicOpinionUnitActivity extends BaseActivity implements PublicOpinionUnitOutContract.View {

  @BindView(R.id.common_status_view)
  View statusView;
  @BindView(R.id.black_common_title_tv)
  TextView titleTv;
  @BindView(R.id.public_opinion_unit_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.public_opinion_unit_vp)
  ViewPager vp;
  @BindView(R.id.public_opinion_unit_starttime_tv)
  TextView startTimeTv;
  @BindView(R.id.public_opinion_unit_endtime_tv)
  TextView endTimeTv;
  @BindView(R.id.public_opinion_unit_tips_rv)
  RecyclerView tipsRv;

  /**
   * Page titles, in the same order as fragments; the pager adapter and the navigator both read
   * this list.
   */
  private List<String> mDataList = new ArrayList<>();
  List<Fragment> fragments = new ArrayList<>();

  private Unbinder unbinder;
  private BasePagerAdapter bookCityPagerAdapter;
  private PublicOpinionTipsRvAdapter tipAdapter;
  private PublicOpinionListRvAdapter listRvAdapter;
  private List<PublicTipsResp> tipList = new ArrayList<>();
  private List<PublicListResp.ListBean> midList = new ArrayList<>();
  private PublicOpinionUnitOutPresenter presenter;
  private String loginloginIdentity = "1";
  private String sifAuthorType = "1";//“1”单位“2”个人
  /**
   * Starts at "1" and is compared with a clicked item's getTipType, so clicking the tip that is
   * already active does not post a refresh; it is also passed on as inType.
   */
  private String tipType = "1";
  /**
   * Position of the active tip in the grid; it is kept when the page changes and passed to every
   * getBaseTipData call.
   */
  private int tipSelectIndex = 0;
  /**
   * True means a reload is owed on the next onResume instead of being done at once.
   */
  private boolean saveBack = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // EventBus throws when the same subscriber is registered twice, so registration is checked
    // first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    setContentView(R.layout.activity_public_unit);
    setImmersionStatus(true, 0f);
    // Binding must follow setContentView and come before initView, because initView uses the bound
    // fields.
    unbinder = ButterKnife.bind(this);
    initView();
    initTipsAapter();
    // The presenter is created after the adapters exist, so dataTipsUI always finds tipAdapter
    // set.
    presenter = new PublicOpinionUnitOutPresenter(this);
    presenter.getBaseTipData(sifAuthorType, tipSelectIndex);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (saveBack) {
      // The flag is cleared before reloading, so one event causes at most one reload.
      saveBack = false;
      presenter.getBaseTipData(sifAuthorType, tipSelectIndex);
    }
  }

  private void initTipsAapter() {
    // Three columns, so tips fill the grid three to a row.
    FullyGridLayoutManager gridLayoutManager1 = new FullyGridLayoutManager(this, 3);
    tipsRv.setLayoutManager(gridLayoutManager1);
    tipAdapter = new PublicOpinionTipsRvAdapter(tipList);
    tipsRv.setAdapter(tipAdapter);
    tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: every item is cleared and then the clicked one is marked, and the grid
        // is redrawn even when the type stays the same.
        for (int i = 0; i < tipAdapter.getData().size(); i++) {
          tipAdapter.getItem(i).setSelect(false);
        }
        tipAdapter.getItem(position).setSelect(true);
        tipAdapter.notifyDataSetChanged();
        // Example: if tipType is "1" and the clicked item's type is also "1", only the highlight
        // moves; tipSelectIndex and the fragments stay as they are.
        if (!tipType.equals(tipAdapter.getItem(position).getTipType())) {
          tipType = tipAdapter.getItem(position).getTipType();
          tipSelectIndex = position;
          refreshFragment(sifAuthorType);
        }
      }
    });
  }

  private void initView() {
    setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
    titleTv.setText(R.string.public_opinion);
    long ts = System.currentTimeMillis();
    // The first four characters of the formatted current date are taken as the year, so the
    // default range runs from January 1 of this year to today.
    startTimeTv.setText(DateFormatUtils.longToString10(ts).substring(0, 4) + "-01-01");
    endTimeTv.setText(DateFormatUtils.longToString10(ts));
    mDataList.add("单位");
    mDataList.add("个人");

    PublicOpinionUnitFragment fragment1 = new PublicOpinionUnitFragment();
    // Each fragment gets its author type, "1" for page 0 and "2" for page 1, along with the
    // starting date range.
    fragment1.setData("1", startTimeTv.getText().toString(), endTimeTv.getText().toString());
    fragments.add(fragment1);

    PublicOpinionUnitFragment fragment2 = new PublicOpinionUnitFragment();
    fragment2.setData("2", startTimeTv.getText().toString(), endTimeTv.getText().toString());
    fragments.add(fragment2);

    bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, mDataList);
    vp.setOffscreenPageLimit(0);
    vp.setAdapter(bookCityPagerAdapter);
    // Set before the page listener is added, so the first selection does not fire onPageSelected
    // while presenter is still null.
    vp.setCurrentItem(0);
    initMagicIndicator();

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        Logger.e("滑动到了第" + (position + 1) + "个");
        // Maps the page index to the author type; any other position would leave sifAuthorType
        // unchanged.
        switch (position) {
          case 0:
            sifAuthorType = "1";
            break;
          case 1:
            sifAuthorType = "2";
            break;
        }
        // tipSelectIndex is kept across pages, so the new page loads tips for the same grid
        // position.
        presenter.getBaseTipData(sifAuthorType, tipSelectIndex);
        refreshFragment(sifAuthorType);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * 初始化顶部导航
   */
  private void initMagicIndicator() {
    magicIndicator.setBackgroundResource(R.drawable.round18_indicator_bg);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Guards against a null list by reporting no titles.
        return mDataList == null ? 0 : mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        int color2 = Color.parseColor("#ffffff");
        simplePagerTitleView.setTextColor(Color.parseColor("#A7A7A7"));
        simplePagerTitleView.setClipColor(color2);
        simplePagerTitleView.setMinimumWidth((((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()) * 10 / 3);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title only changes the page; the reload happens in onPageSelected.
            vp.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_MATCH_EDGE stretches the line across the full width of the selected title, so it
        // works as a highlighted background.
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp35));
        indicator.setRoundRadius(UiUtil.dip2px(PublicOpinionUnitActivity.this, 17.5f));
        indicator.setYOffset(0f);
        indicator.setColors(Color.parseColor("#0F98F6"));
        return indicator;
      }
    });
    // Adjust mode shares the navigator's width equally among the titles.
    commonNavigator.setAdjustMode(true);
    magicIndicator.setNavigator(commonNavigator);
    // Keeps the indicator's position in step with the pager as it scrolls and changes page.
    ViewPagerHelper.bind(magicIndicator, vp);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, so the destroyed activity stops receiving refresh
    // events.
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }

  /**
   * The back button closes the screen, the two date fields open pickers, and the publish field
   * opens the reflection screen.
   */
  @OnClick({R.id.black_common_back_iv, R.id.public_opinion_unit_endtime_tv, R.id.public_opinion_unit_public_tv, R.id.public_opinion_unit_starttime_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.black_common_back_iv:
        finish();
        break;
      case R.id.public_opinion_unit_endtime_tv:
        // The helper checks the end date against the start date and shows this message when they
        // conflict; selectOver runs after a valid choice.
        TimePickerHelp.showEndTimePicker3(this, startTimeTv, endTimeTv, "结束时间不能早于开始时间", new TimeSelectListener() {
          @Override
          public void selectOver() {
            // Shows progress, reloads tips with the new range, then tells subscribers about the
            // change.
            showProgress();
            presenter.getBaseTipData(sifAuthorType, tipSelectIndex);
            refreshFragment(sifAuthorType);
          }
        }, "yyyy-MM-dd");
        break;
      case R.id.public_opinion_unit_public_tv:
        // The author type is worked out from the current page rather than from sifAuthorType: page
        // index 1 gives "2". The dates and the active tipType are passed along.
        ARouter.getInstance().build("/home/ReflectOpinionActivity")
            .withString("loginIdentity", "1")
            .withString("sifAuthorType", (vp.getCurrentItem() + 1) + "")
            .withString("inStartTime", startTimeTv.getText().toString())
            .withString("inEndTime", endTimeTv.getText().toString())
            .withString("inType", tipType)
            .navigation();
        break;
      case R.id.public_opinion_unit_starttime_tv:
        TimePickerHelp.showBeginTimePicker3(this, startTimeTv, endTimeTv, "开始时间不能晚于结束时间", new TimeSelectListener() {
          @Override
          public void selectOver() {
            showProgress();
            presenter.getBaseTipData(sifAuthorType, tipSelectIndex);
            refreshFragment(sifAuthorType);
          }
        }, "yyyy-MM-dd");
        break;
    }
  }

  private void refreshFragment(String typeIndex){
    // Reads the dates from the text views at posting time, so subscribers get the range as it is
    // shown on screen.
    EventBus.getDefault().post(new UnitRefresh(startTimeTv.getText().toString(),endTimeTv.getText().toString(),tipType,typeIndex,false));
  }

  /**
   * MAIN thread mode runs the handler on the UI thread, where presenter calls and view updates can
   * be made.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void toRefreshStatic(OpinionStaticRefreshEvent eventBus) {
    if (null != eventBus) {
      // A save-back event only sets the flag so onResume reloads later; any other event reloads at
      // once.
      saveBack = eventBus.isSaveBack();
      if (!saveBack) {
        presenter.getBaseTipData(sifAuthorType, tipSelectIndex);
      }
    }
  }

  @Override
  public String getStartTime() {
    // Returns the text as shown, or an empty string when nothing is shown.
    return TextUtils.isEmpty(startTimeTv.getText().toString()) ? "" : startTimeTv.getText().toString();
  }

  @Override
  public String getEndTime() {
    return TextUtils.isEmpty(endTimeTv.getText().toString()) ? "" : endTimeTv.getText().toString();
  }

  @Override
  public void dataTipsUI(List<PublicTipsResp> data) {
    // tipAdapter was built over tipList, so the list is refilled in place rather than replaced,
    // and the adapter then redraws from it.
    tipList.clear();
    tipList.addAll(data);
    tipAdapter.notifyDataSetChanged();
  }

}
