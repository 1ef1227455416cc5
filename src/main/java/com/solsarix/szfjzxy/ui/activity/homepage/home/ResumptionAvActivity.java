/*
 * Shows two tabs, each a ResumptionAvFragment, in a ViewPager under a clipped-title indicator bar.
 * initView reads the title and serType extras, builds the two tab labels and one fragment per tab,
 * passing serType with codes "1" and "2", and hands both lists to BasePagerAdapter.
 * initMagicIndicator builds a CommonNavigator from the same label list and binds it to the pager,
 * so tab count and order come from mDataList and must match fragments. The back icon closes the
 * screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.fragment.home.ResumptionAvFragment;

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

public class ResumptionAvActivity extends BaseActivity {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_back_iv)
    ImageView backIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.resumption_av_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.resumption_av_vp)
    ViewPager vp;
    private List<String> mDataList = new ArrayList<>();
    private Unbinder unbinder;
    private BasePagerAdapter bookCityPagerAdapter;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Defaults to empty so fragments still get a non-null type when the activity starts without
     * extras.
     */
    private String serType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_av);
        setImmersionStatus(false, 0);

        unbinder = ButterKnife.bind(this);

        initView();
    }


    private void initView() {

        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));

        // Without extras the title keeps its layout text and serType stays empty.
        if (getIntent().getExtras() != null) {
            commonTitleTv.setText(getIntent().getExtras().getString("title", ""));
            serType = getIntent().getExtras().getString("serType", "");
        }

        mDataList.add("市县政协");
        mDataList.add("党派工商联");

        ResumptionAvFragment sonRes1Fragment = new ResumptionAvFragment();
        // The second argument separates the two tabs: tab 0 gets "1", tab 1 gets "2".
        sonRes1Fragment.setData(serType, "1");
        fragments.add(sonRes1Fragment);
        ResumptionAvFragment sonRes2Fragment = new ResumptionAvFragment();
        sonRes2Fragment.setData(serType, "2");
        fragments.add(sonRes2Fragment);
        // Labels and fragments are passed as parallel lists, so index 0 of each belongs to the
        // same tab.
        bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, mDataList);
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(bookCityPagerAdapter);
        vp.setCurrentItem(0);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count is the label count, here 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#459BFC"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                // Each title is at least screen width divided by tab count; on a 1080-pixel-wide
                // display, each of the two titles is at least 540 pixels.
                clipPagerTitleView.setMinimumWidth(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / mDataList.size());
                // index is final, so each listener switches the pager to the tab it was built for.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE stretches the line to the full title width; with the dp45 height
                // and zero Y offset it fills the area behind the selected title, where
                // ClipPagerTitleView draws text in the white clip color.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setLineHeight(context.getResources().getDimension(R.dimen.dp45));
                linePagerIndicator.setRoundRadius(UiUtil.dip2px(ResumptionAvActivity.this, 5));
                linePagerIndicator.setYOffset(0);
                linePagerIndicator.setColors(Color.parseColor("#0F98F6"));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Swipes on the pager now move the indicator; the title click listeners handle the other
        // direction.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    /**
     * Only the back icon is wired to this handler; it closes the activity.
     */
    @OnClick(R.id.common_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }

}
