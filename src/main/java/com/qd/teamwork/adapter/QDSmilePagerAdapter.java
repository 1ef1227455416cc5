/*
 * Hands out the given fragments by position; the page count is the list's size.
 */
package com.qd.teamwork.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the smiley panel.
 */
public class QDSmilePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public QDSmilePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the page on screen is resumed; the other loaded pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
