package com.solsarix.szfjzxy.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solsarix.szfjzxy.ui.adapter.base.BasePagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles: the same adapter as BasePagerAdapter.
 */
public class CommentPagerAdapter extends BasePagerAdapter {

    public CommentPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm, list, titles);
    }
}
