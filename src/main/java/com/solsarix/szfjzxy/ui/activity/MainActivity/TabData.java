/*
 * Maps a tab label to the fragment shown for it and the drawable used as its icon. The constructor
 * picks both from five known labels. Any other label gets a blank Fragment with the homepage icon.
 * A non-null fragment argument replaces the chosen fragment but leaves the icon as picked by
 * label.
 */
package com.solsarix.szfjzxy.ui.activity.MainActivity;

import androidx.fragment.app.Fragment;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.fragment.FuBaoFragment;
import com.solsarix.szfjzxy.ui.fragment.HomePageFragment;
import com.solsarix.szfjzxy.ui.fragment.MineFragment;
import com.solsarix.szfjzxy.ui.fragment.NoticeFragment;
import com.qd.teamwork.fragment.QDMsgGroupHomeFragment;

public class TabData {
    private Fragment fragment;
    private int resId;

    /**
     * Labels are matched exactly with equals, so a null or misspelled label falls through to the
     * blank case. The label's own fragment is still created even when an override is passed.
     */
    public TabData(String tabName, Fragment fragment) {
        if ("首页".equals(tabName)) {
            this.fragment = HomePageFragment.newInstance();
            resId = R.drawable.tab_homepage;
        } else if ("通知".equals(tabName)) {
            this.fragment = NoticeFragment.newInstance();
            resId = R.drawable.tab_notice;
        } else if ("互动".equals(tabName)) {
            this.fragment = QDMsgGroupHomeFragment.newInstance(true);
            resId = R.drawable.tab_interaction;
        } else if ("我的".equals(tabName)) {
            this.fragment = MineFragment.newInstance();
            resId = R.drawable.tab_mine;
        } else if ("福宝".equals(tabName)) {
            this.fragment = FuBaoFragment.newInstance();
            resId = R.drawable.tab_fubao;
        } else {
            this.fragment = new Fragment();
            resId = R.drawable.tab_homepage;
        }
        // a fragment passed in replaces the default one for the tab
        if (fragment != null) {
            this.fragment = fragment;
        }
    }

    public int getResId() {
        return resId;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
