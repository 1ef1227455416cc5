/*
 * Shows a messaging screen in one of two layouts, chosen once in onCreate by
 * AppStorageHelp.judgeBookAppControl. When the check is true, it shows a two-tab pager, with
 * message groups under "消息" and contacts under "通讯录", and a MagicIndicator whose tab titles can
 * carry count badges. When the check is false, a single QDMsgGroupFragment is placed in a
 * container. The title bar and status bar take their colour from QdCommColorUtils.getValue.
 * showMsgPoint and showContactPoint, the callbacks of the two implemented interfaces, turn counts
 * into badges on tab 0 and tab 1, and bookAppControlFlag gates every step that touches the pager
 * views.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.qd.teamwork.activity.QDMainContaceImpl;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.fragment.QDContactFragment;
import com.qd.teamwork.fragment.QDMsgGroupFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * @description 建言之窗
 */
public class JianyanzhicActivity extends AppCompatActivity implements QDMainImpl, QDMainContaceImpl {
    /**
     * Bound by ButterKnife; every other view here is looked up by hand.
     */
    @BindView(R.id.titleLayout)
    TitlebarLayout titleBarLayout;

    //魔术指示器
    MagicIndicator magicIndicator;

    //viewpager
    NoScrollViewPager vp;

    private List<String> mDataList = new ArrayList<String>();
    /**
     * Filled by getTitleView in index order, so entry 0 is the message tab and entry 1 the
     * contacts tab; it stays empty until the navigator builds its title views.
     */
    private List<BadgePagerTitleView> mBadgeList = new ArrayList<>();

    /**
     * Set once in onCreate; selects the layout and whether the pager and badge code runs.
     */
    private boolean bookAppControlFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bookAppControlFlag = AppStorageHelp.getInstance().judgeBookAppControl();

        if(bookAppControlFlag){
            // magicIndicator and vp are looked up only in this branch, so they remain null when
            // the flag is false.
            setContentView(R.layout.activity_msg_sec);

            //魔术指示器
            magicIndicator = (MagicIndicator) findViewById(R.id.subject_term_magic_indicator);
            //viewpager
            vp = (NoScrollViewPager) findViewById(R.id.subject_term_vp);
        }else{
            setContentView(R.layout.activity_msg_st);
        }

        // Runs after either setContentView, so both layouts must contain R.id.titleLayout or the
        // required lookup throws.
        ButterKnife.bind(this);

        titleBarLayout.setMidTitleStr("建言之窗");

        //设置title背景颜色
        titleBarLayout.setBackgroundColor(Color.parseColor(QdCommColorUtils.getValue()) );

        //设置状态栏参数
        initStatusBar();

        if(bookAppControlFlag){
            //初始化标签页
            vp.setScroll(false);
            initTab();
        }else{
            //初始化布局
            initFragment();
        }

    }

    /***
     * 初始化状态栏参数
     */
    private void initStatusBar(){

        // The same colour string from QdCommColorUtils is used for the status bar and the title
        // bar.
        ImmersionBar.with(this)
                .fitsSystemWindows( true )                //使用该属性,必须指定状态栏的颜色
                .statusBarColor( QdCommColorUtils.getValue() )
                .flymeOSStatusBarFontColor(android.R.color.white)
                .init();
    }

    /**
     * 初始化定制Fragment
     */
    private void initFragment() {
        // A fragment already in the container, for example one restored after recreation, is kept
        // rather than stacked with a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container_layout) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        QDMsgGroupFragment fragment = QDMsgGroupFragment.newInstance(true);
        ft.add(R.id.fl_container_layout, fragment, fragment.getClass().getName());

        ft.commit();
    }

    //初始化标签页
    private void initTab() {
        // The title order must match the fragments below and the badge indexes used by
        // showMsgPoint (0) and showContactPoint (1).
        mDataList.add("消息");
        mDataList.add("通讯录");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QDMsgGroupFragment.newInstance(true));
        fragments.add(QDContactFragment.newInstance() );

        BasePagerAdapter bookCityPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments,mDataList);
        // ViewPager treats values below 1 as 1, so the neighbouring page is still retained.
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(bookCityPagerAdapter);
        vp.setCurrentItem(0);
        //魔术指示器
        initMagicIndicator();
    }
    /**初始化魔术指示器*/
    private void initMagicIndicator() {
        //初始化
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title is wrapped in a BadgePagerTitleView so a count badge can be
                // attached later.
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#212121"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color2E9FF9));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                // Each title gets an equal share of the display width. For example, two tabs on a
                // 1080 px wide display are each 540 px wide.
                int width = wm.getDefaultDisplay().getWidth();
                simplePagerTitleView.setWidth(width/mDataList.size());

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });

                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                // Places the badge at the text's right edge, pulled 6 dp inward, and level with
                // the text's top edge.
                badgeView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Appended in the order the navigator requests titles, which lines index 0 and 1
                // up with the message and contact tabs.
                mBadgeList.add(badgeView);

                // The badge stays when its tab is selected; only fillBadgeView with a count of
                // zero or less removes it.
                badgeView.setAutoCancelBadge( false);

                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's text rather than the whole
                // title view.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UiUtil.dp2px(getResources().getDisplayMetrics().density, 2));
                indicator.setColors(getResources().getColor(R.color.color2E9FF9));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    //设置消息红点值
    @Override
    public void showMsgPoint(int count) {
        // In the single-fragment layout no badge views exist, so this guard keeps
        // mBadgeList.get(0) from being called on an empty list.
        if(bookAppControlFlag){
            fillBadgeView(mBadgeList.get(0),count);
        }
    }

    //设置联系人红点值
    @Override
    public void showContactPoint(int count) {
        // Same guard as above, for the contacts tab at index 1.
        if(bookAppControlFlag) {
            fillBadgeView(mBadgeList.get(1), count);
        }
    }

    //填充红点数量
    private void fillBadgeView(BadgePagerTitleView badgePagerTitleView, int count) {
        // A positive count inflates a fresh badge TextView showing the number, so 5 shows "5";
        // zero or a negative count removes any badge.
        if (count > 0) {
            TextView badgeTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.simple_count_badge_layout, null);
            badgeTextView.setText(count + "");

            badgePagerTitleView.setBadgeView(badgeTextView);
        }else{
            badgePagerTitleView.setBadgeView(null);
        }

    }

}
