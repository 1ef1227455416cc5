/*
 * Shows the share list as two tabs, each a QDCloudShareListFragment created with index 0 or 1 and
 * titled from a string array. The title bar's cancel and select-all buttons act on the fragment of
 * the current page through its cancelMulti and selectAllOrClear. When the page changes, both
 * buttons are shown only if that fragment is in multi-select mode, and the right label is set from
 * its all-selected state. The two public methods let other code change the same buttons.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupPagerAdapter;
import com.qd.teamwork.fragment.QDCloudShareListFragment;
import com.qd.teamwork.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class QDCloudShareListActivity extends QDBaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private QDGroupPagerAdapter adapter;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        initTitleView();
        tvTitleBack.setText(R.string.share_list);
        tabLayout = findViewById(R.id.tl_group_layout);
        viewPager = findViewById(R.id.vp_group_pager);

        // Only the labels are set here; whether the buttons are visible is decided by
        // setSelectModeVisible.
        tvTitleFunc.setText(R.string.str_cancel);
        tvTitleRight.setText(R.string.all_selected);

        titles = context.getResources().getStringArray(R.array.cloud_share_list);
        fragmentList = new ArrayList<>();
        fragmentList.add(QDCloudShareListFragment.newInstance(0));
        fragmentList.add(QDCloudShareListFragment.newInstance(1));
        adapter = new QDGroupPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast relies on every page in fragmentList being a share list fragment.
                QDCloudShareListFragment fragment = (QDCloudShareListFragment) adapter.getItem(position);
                if (fragment.isMulti()) {
                    setSelectModeVisible(View.VISIBLE);
                } else {
                    setSelectModeVisible(View.GONE);
                }
                // The right label is set to match the new page's own selection state, so it does
                // not carry over from the previous tab.
                if (fragment.isAllSelect()) {
                    tvTitleRight.setText(R.string.all_unselected);
                } else {
                    tvTitleRight.setText(R.string.all_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTitleFunc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                QDCloudShareListFragment fragment = (QDCloudShareListFragment) adapter.getItem(viewPager.getCurrentItem());
                fragment.cancelMulti();
            }
        });
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                QDCloudShareListFragment fragment = (QDCloudShareListFragment) adapter.getItem(viewPager.getCurrentItem());
                fragment.selectAllOrClear();
            }
        });
    }

    /**
     * Shows or hides both selection buttons together, so they always change visibility as a pair.
     */
    public void setSelectModeVisible(int visibility) {
        tvTitleRight.setVisibility(visibility);
        tvTitleFunc.setVisibility(visibility);
    }
    
    /**
     * 设置标题栏（右）文本
     */
    public void setTitleRightTxt(int resId) {
        tvTitleRight.setText(resId);
    }
}
