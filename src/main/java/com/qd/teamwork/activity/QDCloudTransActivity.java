/*
 * Shows the cloud-drive transfer screen as two tabbed pages, downloads and then uploads, inside a
 * ViewPager. Both fragments are built once in onCreate and held in fragmentList, and the adapter
 * hands them out by index. Tab titles come from the cloud_transform string array, and the page
 * count follows that array's length, so the array and the fragment list must stay the same size.
 * The title's right-hand button clears whichever page is showing.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDCloudDownloadFragment;
import com.qd.teamwork.fragment.QDCloudUploadFragment;
import com.qd.teamwork.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：云盘传输列表
 */

public class QDCloudTransActivity extends QDBaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabs;

    private List<Fragment> fragmentList;
    private QDCloudDownloadFragment downloadFragment;
    private QDCloudUploadFragment uploadFragment;
    private FragmentAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        initTitleView();
        tabLayout = findViewById(R.id.tl_group_layout);
        viewPager = findViewById(R.id.vp_group_pager);

        tvTitleBack.setText(R.string.cloud_tran);
        tabs = getResources().getStringArray(R.array.cloud_transform);
        tvTitleRight.setText(R.string.all_clear);
        tvTitleRight.setVisibility(View.VISIBLE);

        fragmentList = new ArrayList<>();
        downloadFragment = new QDCloudDownloadFragment();
        uploadFragment = new QDCloudUploadFragment();
        fragmentList.add(downloadFragment);
        fragmentList.add(uploadFragment);

        // With this behavior, only the visible page's fragment reaches the resumed state, and the
        // other page stops at started.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's getPageTitle, so their labels and order match the
        // pages.
        tabLayout.setupWithViewPager(viewPager);

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Page 0 is the download fragment only because it is added first at 52, so
                // changing the add order means changing this test.
                if (viewPager.getCurrentItem() == 0)
                    downloadFragment.clear();
                else
                    uploadFragment.clear();
            }
        });
    }

    /**
     * Serves the fixed fragments in list order rather than creating new ones on each getItem call.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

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
