/*
 * Shows a horizontal strip of day tabs from CenterUtil.getCenterList, with one
 * PlenumScheduleFragment2020 per entry, and swaps those fragments in one container as tabs are
 * tapped. onCreate must build the fragments before the indicator, because the navigator's count
 * reads mList. It then selects the tab at CenterUtil.getCenterPos. Switching keeps added fragments
 * and only changes which one is visible, so each fragment is created once and reused.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.fragment.plenum.PlenumScheduleFragment2020;
import com.solsarix.szfjzxy.ui.view.center.CenterBean;
import com.solsarix.szfjzxy.ui.view.center.CenterUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 日程表界面
 */
public class PlenumScheduleActivity2020 extends AppCompatActivity {
    /**
     * Filled in initFragments; index i names both tab i and fragment i, so the two lists stay the
     * same length.
     */
    private List<CenterBean> mList;
    private Unbinder unbinder;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Sets the indicator's selected tab from code, since no ViewPager drives it.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_schedule2020);
        unbinder = ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this,R.color.colorff7b5c,R.color.color35);
        initFragments();
        initMagicIndicator1();
        selectCurday();
    }

    private void selectCurday() {
        // false selects without animation. pos must lie within mList, or mFragments.get fails in
        // switchPages.
        int pos=CenterUtil.getCenterPos();
        mFragmentContainerHelper.handlePageSelected(pos, false);
        switchPages(pos);
    }

    private void initFragments() {
        // After the activity is recreated, the fragment manager restores old fragments into
        // fragment_container. Removing them first with commitNow finishes the removal before new
        // fragments are added, so old and new copies do not stack.
        FragmentTransaction removeFt = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getId() == R.id.fragment_container) {
                removeFt.remove(restored);
            }
        }
        removeFt.commitNow();
        mList= CenterUtil.getCenterList();
        int len =mList.size();
        for (int i = 0; i < len; i++) {
            PlenumScheduleFragment2020 fragment = PlenumScheduleFragment2020.newInstance(mList.get(i));
            mFragments.add(fragment);
        }
    }

    /**
     * 页面切换
     *
     * @param index
     */
    private void switchPages(int index) {
        // Hides every added fragment except index, then shows index or adds it on its first visit,
        // all in one transaction. With three fragments, switching to 2 hides 0 and 1 if they were
        // added and adds 2 if it was never shown.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int size = mFragments.size();
        for (int j = 0; j < size; j++) {
            if (j == index) {
                continue;
            }
            Fragment fragment = mFragments.get(j);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Lets a switch go through even after state has been saved, though that change may be lost
        // if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void initMagicIndicator1() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with no parent, so the item root's layout params are not applied;
                // CommonPagerTitleView hosts it as its content.
                View contentView = LayoutInflater.from(context).inflate(R.layout.recycler_item_center,null );
                TextView bgTv=contentView.findViewById(R.id.bgTv);
                TextView dayTv = contentView.findViewById(R.id.dayTv);
                TextView dayofweekTv=(TextView) contentView.findViewById(R.id.dayofweekTv);
                dayTv.setText(mList.get(i).getName());
                dayofweekTv.setText(mList.get(i).getWeek());
                commonPagerTitleView.setContentView(contentView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // The selected tab gets white text on the selected drawable; onDeselected puts
                    // back grey text on the white drawable.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        dayTv.setTextColor(Color.WHITE);
                        dayofweekTv.setTextColor(Color.WHITE);
                        bgTv.setBackground(getResources().getDrawable(R.drawable.radius5_ff4b4b_rlayout));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        dayTv.setTextColor(Color.parseColor("#333333"));
                        dayofweekTv.setTextColor(Color.parseColor("#959494"));
                        bgTv.setBackground(getResources().getDrawable(R.drawable.radius5_white_rlayout));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // 点击事件
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Updates the strip, with its default animation, and then the content. i
                        // is final, so each listener keeps its own tab index.
                        mFragmentContainerHelper.handlePageSelected(i);
                        switchPages(i);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through the title colours and
                // backgrounds.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets the handlePageSelected calls reach this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }
}
