/*
 * Shows the user's tasks as three swipeable pages under a tab strip, with a floating button that
 * opens the task-creation screen. onCreate puts the three task fragments into fragmentList and
 * hands that list to the inner FragmentPagerAdapter. The adapter also reads the task_title string
 * array for its tab labels, and setupWithViewPager creates one tab per page from getPageTitle.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDCCTaskFragment;
import com.qd.teamwork.fragment.QDExecutorTaskFragment;
import com.qd.teamwork.fragment.QDSelfTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class QDTaskListActivity extends QDBaseActivity {
    public static final int MODE_OF_SELF = 100;//作为发布者
    public static final int MODE_OF_EXECUTOR = 101;//作为执行者
    public static final int MODE_OF_CC = 102;//作为抄送人

    private List<Fragment> fragmentList;
    private FragmentAdapter pagerAdapter;
    private QDSelfTaskFragment selfTaskFragment;
    private QDExecutorTaskFragment executorTaskFragment;
    private QDCCTaskFragment ccTaskFragment;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        initTitleView();

        // The adapter's page count is this array's length, so it must hold exactly one title per
        // fragment, in the order the fragments are added below.
        tabs = getResources().getStringArray(R.array.task_title);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        tvTitleBack.setText(R.string.task_title);
        fragmentList = new ArrayList<>();
        selfTaskFragment = new QDSelfTaskFragment();
        executorTaskFragment = new QDExecutorTaskFragment();
        ccTaskFragment = new QDCCTaskFragment();

        // Insertion order is page order, and getItem returns these same instances by position, so
        // each position must line up with the label at the same index of tabs.
        fragmentList.add(selfTaskFragment);
        fragmentList.add(executorTaskFragment);
        fragmentList.add(ccTaskFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the other pages stop at started.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page within range of whichever page is
        // current, so swiping never tears a fragment down.
        viewPager.setOffscreenPageLimit(2);

        findViewById(R.id.float_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建任务
                startActivity(new Intent(context, QDTaskCreateActivity.class));
            }
        });
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
