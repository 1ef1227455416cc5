/*
 * Shows an interaction screen made of a tab strip above a pager whose scrolling is switched off
 * through setScroll(false). onCreateView inflates the layout and binds the two views.
 * onViewCreated disables scrolling and runs child setup, which also reruns whenever the fragment
 * is shown again after being hidden. init builds the tab strip from a title list, and each tab
 * click logs and then selects the pager item at the same index. onDestroyView releases the
 * bindings.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 互动
 */
public class InteractionFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views. It stays null if no
     * view was ever created.
     */
    private Unbinder unbinder;
    @BindView(R.id.sliding_tabs)
    MagicIndicator mTabLayout;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private Fragment mSecFragment;
    @BindView(R.id.view_pager)
    NoScrollViewPager mNoScrollViewPager;

    public InteractionFragment() {
    }

    /**
     * Takes no arguments and sets no bundle, so every instance starts in the same state.
     */
    public static InteractionFragment newInstance() {
        InteractionFragment fragment = new InteractionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.d("聊天界面初始化");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_interaction, container, false);
        // Binding must happen after inflation and before onViewCreated, which uses
        // mNoScrollViewPager.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("启达onViewCreated");
        mNoScrollViewPager.setScroll(false);
        initChildFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child setup reruns only when the fragment is shown again, not when it is hidden. This
        // callback fires when a transaction hides or shows the fragment, not on first creation.
        if (!hidden) {
            initChildFragment();
        }
    }

    private void initChildFragment() {
    }

    private void addFail() {

    }

    private void addSuccess() {
    }

    /**
     * Styles the tab strip and installs a navigator whose adapter reads titles each time it is
     * asked. The tab count is titles.size(), or 0 when titles is null.
     */
    private void init(Context mcontext, MagicIndicator mTabLayout, final List<String> titles) {
        mTabLayout.setBackgroundResource(R.drawable.interaction_round_indicator_bg);
        final CommonNavigator commonNavigator = new CommonNavigator(mcontext);
        // Adjust mode spreads the tabs across the strip's full width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                //设置默认文字色
                simplePagerTitleView.setNormalColor(Color.WHITE);
                //设置选择的文字色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#015293"));
                // index runs from 0 to getCount() minus 1, so it stays within titles.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so the tab built for index 2 always
                        // selects pager item 2.
                        tabSwitch();
                        mNoScrollViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp35);
                float borderHeight = UIUtil.dip2px(context, 1);
                // The line fills the strip's height minus a 1dp border at the top and bottom, and
                // sits one border up from the bottom. For example, if the dimension resolves to
                // 70px and 1dp is 2px, the line is 66px tall and raised 2px.
                indicator.setLineHeight(navigatorHeight - 2 * borderHeight);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(borderHeight);
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });

        mTabLayout.setNavigator(commonNavigator);
    }

    private void tabSwitch() {
        LogUtil.d("OnTabSelectedListener onTabSelected");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where no view was ever created. unbind nulls the view
        // fields so the fragment holds no views once its view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
