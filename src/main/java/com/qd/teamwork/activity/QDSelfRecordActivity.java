/*
 * Shows the user's records as three tabbed pages in a ViewPager, one QDSelfRecordDetailFragment
 * per index 0, 1 and 2, with tab titles from a string array resource. The inner adapter serves the
 * prebuilt fragments and takes its titles and page count from that array.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDSelfRecordDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的记录
 */
public class QDSelfRecordActivity extends QDBaseActivity {
    private String[] titles;
    private FragmentAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_record);
        initTitleView();
        tvTitleBack.setText(R.string.clock_detail);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        titles = getResources().getStringArray(R.array.self_record_tabs);
        fragmentList = new ArrayList<>();
        fragmentList.add(QDSelfRecordDetailFragment.newInstance(0));
        fragmentList.add(QDSelfRecordDetailFragment.newInstance(1));
        fragmentList.add(QDSelfRecordDetailFragment.newInstance(2));
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
    }

    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles while getItem indexes fragmentList, so the array
            // must hold exactly as many entries as fragments added in onCreate (three).
            return titles.length;
        }
    }
}
