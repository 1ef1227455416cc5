/*
 * Serves a fixed list of fragments to a ViewPager, taking each tab title from a parallel list at
 * the same index. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the
 * pager rebuild its pages. destroyItem is overridden empty, so pages leaving the pager are not
 * detached here.
 */
package com.solsarix.szfjzxy.ui.adapter.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 抽取了FragmentPagerAdapter的设置，提供更人性化的使用体验
 */

public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    /**
     * Must hold at least as many titles as there are fragments, or getPageTitle throws for the
     * positions past its end.
     */
    private List<String> mDataList;

    public BasePagerAdapter(FragmentManager fm,List<Fragment> list, List<String> mDataList) {
        super(fm);
        this.list = list;
        this.mDataList = mDataList;
    }

    @Override
    public Fragment getItem(int position) {
        //子类不管返回什么Fragment,记得缓存即可，性能优化是比较重要的一个环节
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list shows zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }

    /**
     * 强制数据刷新
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 不销毁Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
