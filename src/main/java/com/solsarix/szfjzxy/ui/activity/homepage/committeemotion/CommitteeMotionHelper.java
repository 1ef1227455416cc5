/*
 * Shows one fragment per tab inside R.id.content, switching on the RadioGroup's checked id; each
 * tab's CommitteeMotionFragment2 is created on first use and then hidden and shown, never
 * replaced. The constructor installs a check-change listener, and lineLayoutCLick and
 * operationSuccessNext install it again. The listener calls back into CommitteeMotionActivity2 and
 * then selectChange, so the activity passed in must be of that class. selectChange turns a view id
 * into a tab index through ids, gets or creates that tab's fragment, and commits one transaction
 * that hides the previous tab and adds or shows the new one. mCurrentTabIndex and the per-tab
 * BtomManager slots are the state shared between calls.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.event.MotionPublishRefreshEvent;
import com.solsarix.szfjzxy.ui.fragment.CommitteeMotionFragment2;

import java.util.ArrayList;
import java.util.List;

public class CommitteeMotionHelper {


    /**
     * states and ids are parallel arrays. states[i] is the value passed to
     * CommitteeMotionFragment2.newInstance for the tab whose view id is ids[i], so both arrays
     * must keep the same length and order.
     */
    private final String[] states = new String[]{"3", "5", "6", "7", "2", "1"};

    /**
     * The index of an id here is its tab position, and it also picks the fragment tag and the
     * state. For example, draftsLayout is at index 5, so it gets tag "committee_fragment5" and
     * state "1".
     */
    private final int[] ids = new int[]{R.id.alreadyDealtwithRB,
            R.id.registerRB,
            R.id.tobeEvaluateRB,
            R.id.withdrawCaseRB,
            R.id.tobeReconsiderLayout,
            R.id.draftsLayout};

    /**
     * Used both as "no tab shown yet" for mCurrentTabIndex and as "id not in ids" from
     * getCurPosition.
     */
    private final int INVALID = -1;


    /**
     * One entry per tab, at the same index as states, holding the fragment last shown for that tab.
     */
    private List<BtomManager> btomManagers = new ArrayList<>();

    /**
     * Index 0 means alreadyDealtwithRB is the tab checked on a fresh start.
     */
    private int defayltIndex = 0;

    /**
     * The slots must exist before the listener can fire, because selectChange indexes btomManagers
     * by tab position.
     */
    public CommitteeMotionHelper(AppCompatActivity activity, RadioGroup radioGroup) {
        initBtomData(activity);
        tabSelectedListener(activity,radioGroup);
    }

    /**
     * Adds one empty slot per entry in states, so btomManagers.size() equals states.length;
     * activity is not used here.
     */
    private void initBtomData(AppCompatActivity activity) {
        for (int i = 0, length = states.length; i < length; i++) {
            BtomManager manager = new BtomManager();
            btomManagers.add(manager);
        }
    }


    /**
     * Runs only on a fresh start. Checking the button fires the listener, which shows that tab's
     * fragment. After recreation, nothing is checked here, and selectChange later finds the
     * current tab again from the restored fragments.
     */
    public void loadDefault(Bundle savedInstanceState, RadioGroup radioGroup) {
        if (savedInstanceState == null) {
            RadioButton radioButton = radioGroup.findViewById(ids[defayltIndex]);
            radioButton.setChecked(true);
        }
    }

    /**
     * Reuses a fragment the FragmentManager already holds under this tab's tag, for example one
     * restored after recreation, so the same tab is not added a second time.
     */
    private Fragment getFragement(AppCompatActivity activity, int position) {

        Fragment committeeMotionFragment2 = activity.getSupportFragmentManager().findFragmentByTag(getFragementTag(position));
        if (committeeMotionFragment2 != null) {
            return committeeMotionFragment2;
        }
        return CommitteeMotionFragment2.newInstance(states[position]);
    }

    /**
     * Index 2 gives "committee_fragment2". The same string is used for add and for lookup, so both
     * must keep this format.
     */
    private String getFragementTag(int index) {
        return "committee_fragment" + index;
    }

    /**
     * Position of the tab currently shown; stays INVALID until the first selectChange that finds a
     * matching id.
     */
    private int mCurrentTabIndex = INVALID;

    /**
     * The listener is removed first so that clearCheck does not run it, which would call
     * secLineLayoutNormalColor and selectChange with -1. The listener is then put back, and the
     * fragment for checkId is shown while no radio button is checked.
     */
    public void lineLayoutCLick(AppCompatActivity activity, RadioGroup radioGroup, int checkId) {
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        tabSelectedListener(activity,radioGroup);
        selectChange(activity, checkId);
    }

    /**
     * Only a publish event that is not a draft save moves to the alreadyDealtwithRB tab. The
     * listener is detached while the button is checked, so selectChange runs once, explicitly, and
     * secLineLayoutNormalColor is not called. When isSaveDraft() is true, nothing changes.
     */
    public void operationSuccessNext(AppCompatActivity activity, RadioGroup radioGroup, MotionPublishRefreshEvent publishRefreshEvent) {
        if (!publishRefreshEvent.isSaveDraft()) {
            radioGroup.setOnCheckedChangeListener(null);
            RadioButton radioButton = radioGroup.findViewById(R.id.alreadyDealtwithRB);
            radioButton.setChecked(true);
            selectChange(activity, R.id.alreadyDealtwithRB);
            tabSelectedListener(activity,radioGroup);
        }
    }

    /**
     * Linear scan that returns the first matching index. Any id not in ids, such as -1 from
     * clearCheck, gives INVALID.
     */
    private int getCurPosition(int checkId) {
        int position = INVALID;
        for (int i = 0, length = states.length; i < length; i++) {
            if (checkId == ids[i]) {
                return i;
            }
        }
        return position;
    }

    /**
     * Replaces any earlier listener on the group. On every change it first resets the activity's
     * secondary line colours, then switches the fragment.
     */
    private void tabSelectedListener(AppCompatActivity activity,RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ((CommitteeMotionActivity2)activity).secLineLayoutNormalColor();
                    selectChange(activity, checkedId);
            }
        });
    }

    public void selectChange(AppCompatActivity activity ,int checkedId) {
        FragmentTransaction transaction;
        int curPosition = getCurPosition(checkedId);
        if (curPosition == INVALID) {
            return;
        }
        // 获取当前的选项卡
        if (mCurrentTabIndex == INVALID) {
            // After recreation mCurrentTabIndex is INVALID while restored fragments still exist.
            // The first visible one becomes the current tab, so the transaction below hides it
            // instead of leaving two tabs visible.
            int size = btomManagers.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(getFragementTag(i));
                if (fragment != null && !fragment.isHidden()) {
                    mCurrentTabIndex = i;
                    btomManagers.get(mCurrentTabIndex).setFragment(fragment);
                    break;
                }
            }
        }
        // Choosing the tab that is already current commits nothing.
        if (mCurrentTabIndex != curPosition) {
            transaction = activity.getSupportFragmentManager().beginTransaction();
            // Guards the INVALID case, where there is no previous fragment to hide.
            if (mCurrentTabIndex >= 0 && mCurrentTabIndex < btomManagers.size()) {
                if (btomManagers.get(mCurrentTabIndex).getFragment() != null) {
                    transaction.hide(btomManagers.get(mCurrentTabIndex).getFragment());
                }
            }
            //将显示的Fragment
            BtomManager btomManager = btomManagers.get(curPosition);
            Fragment willShowFragment = btomManager.getFragment();
            // The slot is empty the first time a tab is chosen, so getFragement either finds a
            // restored fragment by tag or creates a new one.
            if (willShowFragment == null) {
                willShowFragment = getFragement(activity,curPosition);
                btomManager.setFragment(willShowFragment);
            }
            if (willShowFragment != null) {

                // A fragment not yet added is added with its tag so that later tag lookups find
                // it. Either branch commits the one transaction that also holds the hide.
                if (!willShowFragment.isAdded()) {
                    transaction.add(R.id.content, willShowFragment, getFragementTag(curPosition)).commit();
                } else {
                    transaction.show(willShowFragment).commit();
                }

            }
        }
        // Updated even when no transaction was needed, so the next call compares against this tab.
        mCurrentTabIndex = curPosition;

    }

    /**
     * Holds one tab's fragment reference. It is null until that tab is first shown or recovered in
     * selectChange.
     */
    private class BtomManager {
        private BtomManager() {

        }
        private BtomManager(Fragment fragment) {
            this.fragment = fragment;
        }


        private Fragment fragment;

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
