/*
 * Hosts the mobile attendance screen, with a clock tab and a statistics tab over three fragments
 * kept in one container. The clock tab shows the success fragment or the clock-on/off fragment,
 * depending on isSuccess. switchFragment hides the current fragment, then adds or shows the next,
 * tagging each by class name so onCreate can recover existing instances after recreation.
 * isSuccess survives recreation through the saved state, and the public switchSuccess/switchClock
 * methods flip it and change the visible fragment.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDClockOnAndOffFragment;
import com.qd.teamwork.fragment.QDClockSuccessFragment;
import com.qd.teamwork.fragment.QDStatisticsFragment;

public class QDClockActivity extends QDBaseActivity {
    private TextView tvClock, tvStatistics;
    private Fragment currentFragment;
    private QDClockOnAndOffFragment clockOnAndOffFragment;
    private QDClockSuccessFragment clockSuccessFragment;
    private QDStatisticsFragment statisticsFragment;
    /**
     * Chooses which fragment the clock tab shows; set by switchSuccess and switchClock and
     * restored from saved state.
     */
    private boolean isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        initTitleView();
        tvClock = findViewById(R.id.tv_clock);
        tvStatistics = findViewById(R.id.tv_statistics);
        tvTitleBack.setText(R.string.mobile_attendance);

        // The lookup uses the same class-name tag that switchFragment adds with, so after
        // recreation the existing instance is reused instead of creating a duplicate.
        clockOnAndOffFragment = (QDClockOnAndOffFragment) getSupportFragmentManager().findFragmentByTag(QDClockOnAndOffFragment.class.getName());
        if (clockOnAndOffFragment == null) {
            clockOnAndOffFragment = new QDClockOnAndOffFragment();
        }
        clockSuccessFragment = (QDClockSuccessFragment) getSupportFragmentManager().findFragmentByTag(QDClockSuccessFragment.class.getName());
        if (clockSuccessFragment == null) {
            clockSuccessFragment = new QDClockSuccessFragment();
        }
        statisticsFragment = (QDStatisticsFragment) getSupportFragmentManager().findFragmentByTag(QDStatisticsFragment.class.getName());
        if (statisticsFragment == null) {
            statisticsFragment = new QDStatisticsFragment();
        }
        if (savedInstanceState != null) {
            isSuccess = savedInstanceState.getBoolean("isSuccess");
            // The current fragment is the one added and not hidden; if several match, the last in
            // this array order is used.
            for (Fragment f : new Fragment[]{clockOnAndOffFragment, clockSuccessFragment, statisticsFragment}) {
                if (f.isAdded() && !f.isHidden()) {
                    currentFragment = f;
                }
            }
        }
        // With nothing visible, as on first launch, the clock-side fragment chosen by isSuccess is
        // shown. A restored statistics fragment only needs its tab highlighted again.
        if (currentFragment == null) {
            switchFragment(isSuccess ? clockSuccessFragment : clockOnAndOffFragment);
        } else if (currentFragment == statisticsFragment) {
            initTabs();
            tvStatistics.setTextColor(getResources().getColor(R.color.colorBlue));
            tvStatistics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_statistics_select, 0, 0);
        }

        findViewById(R.id.tv_clock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches only when the clock-side fragment matching isSuccess is not already
                // current, so repeated taps do nothing.
                if (isSuccess && (currentFragment != clockSuccessFragment)) {
                    initTabs();
                    tvClock.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvClock.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_clock_select, 0, 0);
                    switchFragment(clockSuccessFragment);
                } else if (!isSuccess && (currentFragment != clockOnAndOffFragment)) {
                    initTabs();
                    tvClock.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvClock.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_clock_select, 0, 0);
                    switchFragment(clockOnAndOffFragment);
                }
            }
        });
        findViewById(R.id.tv_statistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentFragment != statisticsFragment) {
                    initTabs();
                    tvStatistics.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvStatistics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_statistics_select, 0, 0);
                    switchFragment(statisticsFragment);
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSuccess", isSuccess);
    }

    private void initTabs() {
        tvClock.setTextColor(getResources().getColor(R.color.colorTextTitle));
        tvStatistics.setTextColor(getResources().getColor(R.color.colorTextTitle));
        tvClock.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_clock_normal, 0, 0);
        tvStatistics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_statistics_normal, 0, 0);
    }

    /**
     * A fragment not yet added is added with its class-name tag after hiding the current one; an
     * added fragment is shown while the current one is hidden. currentFragment is updated before
     * the commit, and commitAllowingStateLoss lets the switch go through even after state has been
     * saved.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.container_layout, fragment, fragment.getClass().getName());
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Marks the clock as done and shows the success fragment, refreshes the statistics record, and
     * then hands the clock data to the success fragment; the tab colors are left unchanged.
     */
    public void switchSuccess(String userId, long time, String remark, String imgUrl, boolean onOff) {
        isSuccess = true;
        switchFragment(clockSuccessFragment);
        refreshStatistics();
        clockSuccessFragment.setData(userId, time, remark, imgUrl, onOff);
    }

    public void switchClock() {
        isSuccess = false;
        switchFragment(clockOnAndOffFragment);
    }

    /**
     * Asks the statistics fragment to reload the user's own record, whether or not that fragment
     * is currently visible.
     */
    public void refreshStatistics() {
        statisticsFragment.refreshSelfRecord();
    }
}
