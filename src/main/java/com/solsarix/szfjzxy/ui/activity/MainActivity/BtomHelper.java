package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.badgerb.BadgeRadioButton;
import com.qd.eldanix.util.QDUtil;
import com.qd.teamwork.fragment.QDMsgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BtomHelper
 * @Description: (底部)
 */

public class BtomHelper {
    private final int INVALID = -1;

    private int mCurrentTabIndex = INVALID;

    /**
     * 底部 5个 RB id
     */
    private int[] mIdArr;
    /**
     * 底部 5个 RB 文案
     */
    private String[] mCurTabArr;

    private List<BtomManager> btomManagers = new ArrayList<>();

    private QDMsgFragment mQDMsgFragment;

    public QDMsgFragment getQDMsgFragment() {
        return mQDMsgFragment;
    }

    public BtomHelper(AppCompatActivity activity, RadioGroup rg, Bundle savedInstanceState) {
        mIdArr = new int[]{R.id.bottom_navigationRB_1, R.id.bottom_navigationRB_2, R.id.bottom_navigationRB_3, R.id.bottom_navigationRB_4, R.id.bottom_navigation_fubao_iv};
        mCurTabArr = new String[]{"首页", "通知", "互动", "我的", "福宝"};
        initBtomData(activity, savedInstanceState);
        // 选中的tab变化时切换fragment
        tabSelectedListener(activity, rg);
    }

    private void initBtomData(AppCompatActivity activity, Bundle savedInstanceState) {
        int size = mCurTabArr.length;
        for (int i = 0; i < size; i++) {
            String tab = mCurTabArr[i];
            Fragment fragmentTemp = null;
            // 获取前一个宿主的Fragment对象
            if (savedInstanceState != null) {
                fragmentTemp = activity.getSupportFragmentManager().getFragment(savedInstanceState, mCurTabArr[i]);
            }
            TabData tabData = new TabData(tab, fragmentTemp);

            // 直接获取群聊fragment并缓存
            if ("互动".equals(tab))
            {
                mQDMsgFragment = (QDMsgFragment) tabData.getFragment();
            }
            btomManagers.add(new BtomManager(tabData.getFragment(), mIdArr[i]));
            setCompoundDrawables(activity, mIdArr[i], tabData.getResId(), tab);
        }

        if (size == 5) { // 5个按钮,中间的也要显示
            dealBtomMiddleBtn(activity, true);
        } else { // 4个按钮,中间的不显示
            dealBtomMiddleBtn(activity, false);
        }
    }

    /**
     * 保存已添加的fragment
     *
     * @param activity
     * @param outState
     */
    public void onSaveInstanceState(AppCompatActivity activity, Bundle outState) {
        int size = btomManagers.size();
        for (int i = 0; i < size; i++) {
            BtomManager manager = btomManagers.get(i);
            if (manager.getFragment() != null && manager.getFragment().isAdded()) {
                activity.getSupportFragmentManager().putFragment(outState, mCurTabArr[i], manager.getFragment());
            }
        }
    }

    /**
     * 底部中间按钮
     *
     * @param isVisible
     */
    private void dealBtomMiddleBtn(AppCompatActivity activity, boolean isVisible) {
        activity.findViewById(R.id.placeholderView).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.bottom_navigation_fubao_iv).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setCompoundDrawables(final AppCompatActivity activity, int viewId, int resId, String title) {
        View view = activity.findViewById(viewId);
        if (view instanceof BadgeRadioButton) {
            BadgeRadioButton tabButton = (BadgeRadioButton) view;
            // 设置底部图标
            Drawable homeBottom = activity.getResources().getDrawable(resId);
            homeBottom.setBounds(0, 0, QDUtil.dp2px(activity, 21), QDUtil.dp2px(activity, 21));
            tabButton.setCompoundDrawables(null, homeBottom, null, null);
            tabButton.setText(title);
        }
    }

    public void loadHomepage(Bundle savedInstanceState, RadioGroup rg) {
        if (null == savedInstanceState) {
            ((RadioButton) rg.findViewById(btomManagers.get(0).getId())).setChecked(true);
        }
    }

    public void loadHudong(RadioGroup rg) {
        ((RadioButton) rg.findViewById(btomManagers.get(2).getId())).setChecked(true);
    }

    private int getCurPosition(int btnId) {
        int position = INVALID;
        int size = btomManagers.size();
        for (int i = 0; i < size; i++) {
            BtomManager manager = btomManagers.get(i);
            if (manager.getId() == btnId) {
                return i;
            }
        }
        return position;
    }


    public void clickBtomMiddleBtn(AppCompatActivity context, RadioGroup rg) {
        rg.setOnCheckedChangeListener(null);
        rg.clearCheck(); // 清除底部选中状态
        tabSelectedListener(context, rg);
        //居中 底部中间的按钮
        selectChange(context,btomManagers.get(btomManagers.size() - 1).getId());
    }

    private void tabSelectedListener(final AppCompatActivity activity, RadioGroup rg) {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectChange(activity, checkedId);
            }
        });
    }

    public void selectChange(AppCompatActivity activity, int checkedId) {
        // rb id获取 position  ，fragment实例
        int position = getCurPosition(checkedId);
        if (position == -1) return;

        if (mCurrentTabIndex != position) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (mCurrentTabIndex >= 0 && mCurrentTabIndex < btomManagers.size() && btomManagers.get(mCurrentTabIndex).getFragment() != null) {//之前显示的隐藏
                ft.hide(btomManagers.get(mCurrentTabIndex).getFragment());
            }
            Fragment fg = btomManagers.get(position).getFragment();//新的需要显示的
            if (fg != null) {
                if (!fg.isAdded()) {//未添加则添加
                    ft.add(R.id.content, fg).commit();
                } else {
                    ft.show(fg).commit();
                }
            }

        }
        // 更新position
        mCurrentTabIndex = position;
    }

    private class BtomManager {
        private Fragment fragment;
        private int id;

        private BtomManager(Fragment fragment, int id) {
            this.fragment = fragment;
            this.id = id;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
