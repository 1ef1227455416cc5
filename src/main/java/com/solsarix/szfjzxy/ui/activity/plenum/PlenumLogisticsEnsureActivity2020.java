/*
 * Shows three logistics pages in a NoScrollViewPager with a MagicIndicator tab strip above it.
 * onCreate binds the views, creates the three fragments, builds the pager adapter over those
 * fragments and the titles, and finally builds the tab strip. This order matters because the
 * adapter takes the fragment and title lists, and the strip reads the titles. A title click moves
 * the pager to that page, and ViewPagerHelper.bind feeds the pager's page changes back to the
 * indicator so the highlight follows.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureChildResp;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp2020;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumEnsureAdapter2020;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsHotelAdapter;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsPetitionAdapter;
import com.solsarix.szfjzxy.ui.fragment.plenum.PlenumLogisticsEnsureFragment;
import com.solsarix.szfjzxy.ui.fragment.plenum.PlenumLogisticsHotelFragment;
import com.solsarix.szfjzxy.ui.fragment.plenum.PlenumLogisticsPetitionFragment;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.MagicIndicatorHelp;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PlenumLogisticsEnsureActivity2020 extends AppCompatActivity {
    @BindView(R.id.sliding_tabs_recycler)
    MagicIndicator magicIndicatorRecycler;
    @BindView(R.id.hotelRecyclerview)
    RecyclerView mHotelRecyView;
    @BindView(R.id.motionRecyclerview)
    RecyclerView mEnsureRecyView;
    @BindView(R.id.view_pager)
    NoScrollViewPager mNoScrollViewPager;
    @BindView(R.id.petitionRecyclerview)
    RecyclerView mPetitionRecyView;

    /**
     * Page fragments in page order. In BasePagerAdapter, position i pairs with recyclerTitles
     * entry i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles for the tab strip and the pager adapter, filled in initView. The strip takes its tab
     * count from this list's size.
     */
    private List<String> recyclerTitles = new ArrayList<>();

    private PlenumEnsureAdapter2020 mPlenumEnsureAdapter2020;
    private PlenumLogisticsHotelAdapter mPlenumLogisticsHotelAdapter;
    private PlenumLogisticsPetitionAdapter mPlenumLogisticsPetitionAdapter;

    private List<MultiItemEntity> mEnsureData = new SecurityList();
    private List<PlenumLogisticsEnsureResp.BaseHotelmanListBean> mHotelData = new SecurityList();
    private List<PlenumLogisticsEnsureResp.ActivityServiceListBean> mPetitionData = new SecurityList();

    private LoadingDialogManager mLoadingDialogManager;

    private BasePagerAdapter bookCityPagerAdapter;

    private PlenumLogisticsEnsureResp2020 mResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_logistics_ensure2020);
        // Bind before initView and the strip setup, which use mNoScrollViewPager and
        // magicIndicatorRecycler.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this, R.color.colorff7b5c);
        mLoadingDialogManager = new LoadingDialogManager();
        // Fragments are created first because initView hands fragmentList to the pager adapter.
        initFragments();
        initView();
        // Runs after initView so recyclerTitles already holds the three titles the navigator
        // counts.
        initMagicIndicator_recycler();
    }

    private void initFragments() {
        fragmentList.add(new PlenumLogisticsEnsureFragment());
        fragmentList.add(new PlenumLogisticsHotelFragment());
        fragmentList.add(new PlenumLogisticsPetitionFragment());
    }

    /**
     * Titles are added in the same order as the fragments, so title 0 labels the first fragment's
     * tab.
     */
    private void initView() {
        recyclerTitles.add("全会保障组");
        recyclerTitles.add("酒店驻点服务");
        recyclerTitles.add("信访室");
        // Uses the support FragmentManager so the pager can attach the fragments to this activity.
        bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, recyclerTitles);
        mNoScrollViewPager.setOffscreenPageLimit(0);
        mNoScrollViewPager.setAdapter(bookCityPagerAdapter);
        // Opens on the first page, which also gives the bound indicator its starting position.
        mNoScrollViewPager.setCurrentItem(0);
    }

    /**
     * Index 0 shows the ensure list and hides the hotel list; any other index does the reverse.
     */
    private void recyclerNavigation(int index) {
        if (index == 0) {
            mHotelRecyView.setVisibility(View.GONE);
            mEnsureRecyView.setVisibility(View.VISIBLE);
        } else {
            mHotelRecyView.setVisibility(View.VISIBLE);
            mEnsureRecyView.setVisibility(View.GONE);
        }
    }

    private void initMagicIndicator_recycler() {
        init(this, magicIndicatorRecycler, recyclerTitles, new MagicIndicatorHelp.IMagicSelter() {
            @Override
            public void onClick(int index) {
                recyclerNavigation(index);

                magicIndicatorRecycler.onPageSelected(index);
                magicIndicatorRecycler.onPageScrolled(index, 0, 0);
            }
        });
    }

    /**
     * Builds the navigator with titles read lazily from the list (0 tabs for null), 15 dip text
     * and a fixed-width underline, then attaches it to the indicator and binds it to the pager.
     * Title clicks go straight to the pager.
     */
    private void init(Context context, MagicIndicator magicIndicator, List<String> titles, MagicIndicatorHelp.IMagicSelter selter) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color2E9FF9));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the pager page is enough here; the binding below updates the
                        // indicator's selection and underline position.
                        mNoScrollViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UiUtil.dp2px(context.getResources().getDisplayMetrics().density, 20));
                indicator.setLineHeight(UiUtil.dp2px(context.getResources().getDisplayMetrics().density, 2));
                indicator.setColors(Color.parseColor("#2E9FF9"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind registers a page-change listener on the pager that forwards
        // selection and scroll events to the indicator.
        ViewPagerHelper.bind(magicIndicator, mNoScrollViewPager);
    }

    // Placeholder entries: five groups with three child entries each.
    private ArrayList<MultiItemEntity> generateData() {
        // Only the level-0 beans go into res; each child is reachable only through its parent's
        // addSubItem list.
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PlenumLogisticsEnsureResp.BaseHotelmanListBean lv0 = new PlenumLogisticsEnsureResp.BaseHotelmanListBean();
            lv0.setPid("pid");
            lv0.setDirector("Director");
            lv0.setHphone("13000000000");
            for (int j = 0; j < 3; j++) {
                PlenumLogisticsEnsureChildResp.BaseHotelmanListBean lv1 = new PlenumLogisticsEnsureChildResp.BaseHotelmanListBean();
                lv1.setPid("pid");
                lv1.setDirector("Director");
                lv1.setHphone("13000000000");
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }

    /**
     * Seeds the hotel list with one fixed entry before attaching the adapter. The click handler
     * reads the row by position from mHotelData and shows pid with director in brackets, plus the
     * phone.
     */
    private void initHotelSwipeToLoad() {

        PlenumLogisticsEnsureResp.BaseHotelmanListBean dataBean = new PlenumLogisticsEnsureResp.BaseHotelmanListBean();
        dataBean.setDirector("Director");
        dataBean.setHphone("13000000000");
        dataBean.setPid("pid");

        mHotelData.add(dataBean);

        mPlenumLogisticsHotelAdapter = new PlenumLogisticsHotelAdapter(mHotelData);
        mHotelRecyView.setAdapter(mPlenumLogisticsHotelAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHotelRecyView.setLayoutManager(layoutManager);
        mPlenumLogisticsHotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlenumLogisticsEnsureResp.BaseHotelmanListBean dataBean = mHotelData.get(position);
                CallDialog.show(PlenumLogisticsEnsureActivity2020.this, dataBean.getPid() + "(" + dataBean.getDirector() + ")",
                        dataBean.getHphone());
            }
        });
    }

    /**
     * Fills mEnsureData with the generated groups before the adapter is created over it. The row
     * click handler has an empty body, so taps on the ensure list do nothing.
     */
    private void initEnsureSwipeToLoad() {
        mEnsureData.addAll(generateData());
        mPlenumEnsureAdapter2020 = new PlenumEnsureAdapter2020(mEnsureData);
        mEnsureRecyView.setAdapter(mPlenumEnsureAdapter2020);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mEnsureRecyView.setLayoutManager(layoutManager);
        mPlenumEnsureAdapter2020.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

}
