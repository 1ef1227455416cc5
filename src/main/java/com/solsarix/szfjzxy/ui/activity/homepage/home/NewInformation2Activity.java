/*
 * Shows news columns as swipeable tabs: a ViewPager of NewInformationFragment pages under a
 * MagicIndicator title strip. onCreate passes pid to ColumnsListPresenter, which returns the
 * columns through setColumnsList. That method fills mDataList and fragments together, refreshes
 * the pager and the strip, and picks the starting tab from tabFlag. Both the pager adapter and the
 * strip's navigator read the same mDataList. A back press goes first to the Jzvd player.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ColumnsListContract;
import com.solsarix.szfjzxy.ui.fragment.home.NewInformationFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.newinformation.ColumnsListPresenter;
import com.solsarix.szfjzxy.ui.view.ScaleTransitionPagerTitleView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/home/NewInformation2Activity")
public class NewInformation2Activity extends BaseActivity implements ColumnsListContract.View {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.new_information2_vp)
    ViewPager vp;
    @BindView(R.id.new_information2_magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.new_information2_sv)
    ScrollView scrollView;
    @BindView(R.id.new_information2_no_data_iv)
    ImageView noDataIv;

    private Unbinder unbinder;
    private BasePagerAdapter bookCityPagerAdapter;
    private ColumnsListPresenter presenter;
    /**
     * pid, title and tabFlag are not private because the ARouter injector in this package assigns
     * them directly.
     */
    String pid;
    /**
     * Boxed, so it is null-checked before it is used as a condition.
     */
    Boolean tabFlag = false;
    String title;
    /**
     * mDataList and fragments stay in step: title i and fragment i come from the same column bean.
     */
    private List<String> mDataList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private int currentTab = 0;
    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_information2);
        setImmersionStatus(false, 0f);
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new ColumnsListPresenter(this);
        // pid is passed as it is, which is null when the extra was absent.
        presenter.ColumnsList(pid);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.new_information);
        // Shows title when MyStringUtils.isNotBlank accepts it, and the fixed default text
        // otherwise.
        commonTitleTv.setText(MyStringUtils.isNotBlank(title)?title:"新闻资讯");
        // The adapter is built over lists that are still empty. setColumnsList fills them and then
        // notifies it.
        bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, mDataList);
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(bookCityPagerAdapter);
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.e("执行vp回调方法"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
    }

    /**
     * The navigator asks mDataList for its count and titles when it is set up, so it is built
     * again once the list has been filled.
     */
    private void initMagicIndicator() {

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the point across the strip, 0.65 of its width, toward which the selected title is
        // scrolled.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when mDataList is null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Unselected titles are drawn black and the selected title in color2E9FF9.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color2E9FF9));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title switches the pager to its own
                        // page.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In this mode the line keeps the fixed width set below instead of following the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The width, height and corner radius are given in dp and converted to pixels with
                // the screen density through UiUtil.dp2px.
                indicator.setLineWidth(UiUtil.dp2px(getResources().getDisplayMetrics().density, 15));
                indicator.setLineHeight(UiUtil.dp2px(getResources().getDisplayMetrics().density, 3));
                indicator.setRoundRadius(UiUtil.dp2px(getResources().getDisplayMetrics().density, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.3f));
                indicator.setColors(Color.parseColor("#2E9FF9"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip so the highlight follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }


    @Override
    public void setColumnsList(List<ColumnsListResp.RowsBean> beans) {
        // A null or empty result shows only the no-data image and leaves the pager empty.
        if (beans != null && beans.size() > 0) {
            for (ColumnsListResp.RowsBean bean : beans) {
                // Html.fromHtml turns the column title into plain text. That text is shown on the
                // tab and is also what indexOf matches against below.
                mDataList.add(Html.fromHtml(bean.getClmnTitle()).toString());
                NewInformationFragment fragment = new NewInformationFragment();
                // Each fragment gets the column's chnlId, its id and the whole bean before it is
                // added.
                fragment.setFirstData(bean.getChnlId(),bean.getId(),bean);
                fragments.add(fragment);
            }
            bookCityPagerAdapter.notifyDataSetChanged();
            // Rebuilt so the navigator picks up the new count and titles.
            initMagicIndicator();
            if(tabFlag != null && tabFlag){
                // Looks for an exact match of that fixed column name among the plain-text titles.
                // For titles [A, B, that name] it gives 2. When the name is absent, indexOf
                // returns -1 and the pager stays where it is.
                int position = mDataList.indexOf("海峡号");
                if(position >= 0&&position<mDataList.size()) {
                    vp.setCurrentItem(position);
                }
            }
            else{
                vp.setCurrentItem(0);
            }
            // Brings the strip's highlight in line with whichever page the branches above
            // selected.
            magicIndicator.onPageSelected(vp.getCurrentItem());
            // With fewer than two columns the scroll view is hidden. For example, a single
            // returned bean gives a size of 1.
            if(mDataList!=null&&mDataList.size()<2) {
                scrollView.setVisibility(View.GONE);
            }
        }else{
            noDataIv.setVisibility(View.VISIBLE);
        }
    }
}
