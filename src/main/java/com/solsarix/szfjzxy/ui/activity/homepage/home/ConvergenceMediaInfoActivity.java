/*
 * Shows a tabbed screen of media-info pages. It reads a title and a serType from the launching
 * intent, then asks its presenter for the tab list. When the presenter calls back setTabList, it
 * builds one ConvergenceMediaInfoFragment per tab, pages them in a ViewPager and ties a
 * MagicIndicator tab strip to that pager. The tab titles in mDataList and the pages in fragments
 * are filled together, so index i of each refers to the same tab, and the navigator adapter reads
 * its count and titles from mDataList. Views are bound through ButterKnife in onCreate and
 * released in onDestroy.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoBean;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaInfoContract;
import com.solsarix.szfjzxy.ui.fragment.home.ConvergenceMediaInfoFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.ConvergenceMediaInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description:聚合媒体信息
 */
public class ConvergenceMediaInfoActivity extends BaseActivity implements ConvergenceMediaInfoContract.View {

    private Unbinder unbinder;
    @BindView(R.id.convergence_media_info_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.convergence_media_info_vp)
    ViewPager vp;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_status_view)
    View statusView;
    private ConvergenceMediaInfoPresenter presenter;
    private BasePagerAdapter bookCityPagerAdapter;

    /**
     * Tab titles, kept in the same order as fragments; the navigator's getCount and getTitleView
     * both read from this list.
     */
    private List<String> mDataList = new ArrayList<String>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays "" when the intent carries no extras or no "serType" key; otherwise set in initView
     * before the presenter is asked for tabs.
     */
    private String serType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convergence_media_info);
        setImmersionStatus(false, 0);
        // Binding must come before initView, which writes to statusView and commonTitleTv; unbound
        // fields would be null there.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new ConvergenceMediaInfoPresenter(this);
        // Relies on initView having run first; with the two calls swapped, the presenter would
        // receive "" instead of the intent's serType.
        presenter.setTabList(serType);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        if (getIntent().getExtras() != null) {
            commonTitleTv.setText(getIntent().getExtras().getString("title", ""));
            serType = getIntent().getExtras().getString("serType", "");
        }
    }


    /**
     * Each bean's getInlable becomes a tab title, and its getInvalue, with serType, configures
     * that tab's fragment. For example, three beans give titles and fragments at indexes 0, 1 and
     * 2. The lists are appended to, not cleared, so each call adds tabs.
     */
    private void initTab(List<ConvergenceMediaInfoBean> list) {
        for (int i = 0; i < list.size(); i ++){
            mDataList.add(list.get(i).getInlable());
            ConvergenceMediaInfoFragment taskSchoolFragment = new ConvergenceMediaInfoFragment();
            taskSchoolFragment.setData(serType, list.get(i).getInvalue());
            fragments.add(taskSchoolFragment);
        }
        bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, mDataList);
        // ViewPager treats a limit below 1 as its default of 1, so adjacent pages are still kept
        // alive.
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(bookCityPagerAdapter);
        vp.setCurrentItem(0);
        //魔术指示器
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        //初始化
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);

        // CommonNavigator creates one title view per index from getCount and getTitleView;
        // ViewPagerHelper.bind below forwards pager scroll and selection so the titles and
        // underline track swipes.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the page scroll progresses.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#212121"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color2E9FF9));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // index is captured as final, so each title's listener jumps to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE stretches the underline across the full width of the title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // Converts a 2 dp line height to pixels using the screen density.
                indicator.setLineHeight(UiUtil.dp2px(getResources().getDisplayMetrics().density, 2));
                indicator.setColors(getResources().getColor(R.color.color2E9FF9));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind call would throw, so this must run once
        // per bind.
        unbinder.unbind();
    }

    @OnClick(R.id.common_back_iv)
    public void onViewClicked(View view) {
        // Only the back button is routed here; any other id falls through without effect.
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setTabList(List<ConvergenceMediaInfoBean> tabList) {
        if (tabList != null && tabList.size()>0) {
            initTab(tabList);
        }
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
