/*
 * Holds two child pages in a ViewPager with tabs. In statistics mode the pages are the self-record
 * and summary pages; otherwise they are the clock and sign pages, and each mode uses its own array
 * of tab titles. In clock mode, onActivityCreated first makes sure the location permission is
 * held, asking for it if needed. It then starts a one-shot, high-accuracy location request that
 * also returns an address, and builds the pages. When a fix arrives later, it goes to both the
 * clock and sign pages through setLocation. In statistics mode, refreshSelfRecord forwards to the
 * self-record page.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class QDClockOnAndOffFragment extends QDBaseFragment {

    private List<Fragment> fragmentList;
    /**
     * Read in onActivityCreated, so it has to be set before then.
     */
    protected boolean isStatistics;
    private View rootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String[] tabs;
    private QDClockFragment clockFragment;
    private QDSignFragment signFragment;
    private QDSelfRecordFragment selfRecordFragment;
    private QDSummaryFragment summaryFragment;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private double longitude;
    private double latitude;
    private String address;
    private String desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once and reused when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_clock_on_and_off, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isStatistics)
            tabs = getResources().getStringArray(R.array.statistics_title_tabs);
        else {
            tabs = getResources().getStringArray(R.array.sign_title_tabs);
            // Location is wanted only in clock mode; it starts at once if the permission group is
            // already granted, or after the user grants it.
            if (!AndPermission.hasPermissions(context, Permission.Group.LOCATION))
                getLocationPermission();
            else
                initLocation();
        }
        initViewPager();
    }

    private void getLocationPermission() {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial asks again, unless the permission has been permanently denied.
                        if (!AndPermission.hasAlwaysDeniedPermission(context, permissions))
                            getLocationPermission();
                    }
                })
                .start();
    }

    private void initViewPager() {
        // Rebuilt on each call, so the list matches the pages of the current mode.
        fragmentList = new ArrayList<>();
        if (isStatistics) {
            // Because restored instances are reused, refreshSelfRecord and setLocation reach the
            // pages the pager actually displays, not fresh copies that are never shown.
            selfRecordFragment = page(QDSelfRecordFragment.class, new QDSelfRecordFragment());
            summaryFragment = page(QDSummaryFragment.class, new QDSummaryFragment());
            fragmentList.add(selfRecordFragment);
            fragmentList.add(summaryFragment);
        } else {
            clockFragment = page(QDClockFragment.class, new QDClockFragment());
            signFragment = page(QDSignFragment.class, new QDSignFragment());
            fragmentList.add(clockFragment);
            fragmentList.add(signFragment);
        }

        // With this behaviour only the visible page reaches the resumed state. The offscreen limit
        // of 2 keeps both pages alive while the other one is shown.
        FragmentAdapter pagerAdapter = new FragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(2);
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and pages share positions: tabs[i] labels fragmentList.get(i).
            return tabs[position];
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

    /**
     * The page of this class that the child fragment manager has restored after the view or the
     * activity was recreated, as the pager shows that one; otherwise the new one.
     */
    private <T extends Fragment> T page(Class<T> type, T created) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // The class must match exactly, so a subclass instance does not count as a match.
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        return created;
    }

    private void initLocation() {
        // Releases any earlier client so that re-running this method never leaves two clients
        // active.
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        // Turns off the location cache so the one-shot request returns a new fix rather than a
        // stored one.
        mLocationOption.setLocationCacheEnable(false);
        //需要返回逆地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // An error code of 0 means the fix succeeded; any other code shows a failure
                // toast. A null result is ignored.
                if (aMapLocation.getErrorCode() == 0) {
                    address = aMapLocation.getAddress();
                    desc = aMapLocation.getDescription();
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    QDLog.e("QDGaoDeLocationActivity", "the longitude is:" + longitude + ", the latitude is:" + latitude);
                    // Both pages get the same fix, and each one re-checks its button through
                    // compareLocation.
                    clockFragment.setLocation(latitude, longitude, address);
                    signFragment.setLocation(latitude, longitude, address);
                } else {
                    QDUtil.showToast(context, "定位失败");
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees the location client along with this fragment.
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    public void refreshSelfRecord() {
        // Does nothing before the fragment is attached or outside statistics mode, where no
        // self-record page exists.
        if (!isAdded() || !isStatistics)
            return;
        selfRecordFragment.refresh();
    }
}
