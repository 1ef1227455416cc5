/*
 * Plain-Fragment counterpart of MvpViewPagerFrament. It fires the viewpagerCurrentSelect hook both
 * from setUserVisibleHint(true) and from onViewCreated, each time only while visible and added. If
 * the hint arrives while added but before the view exists, the hook can run twice, so overrides
 * should ignore repeats.
 */
package com.solsarix.szfjzxy.ui.fragment.viewpager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.solsarix.szfjzxy.tool.utils.LogUtil;

public class ViewPagerFrament extends Fragment {

    protected Unbinder unbinder;

    protected void viewpagerCurrentSelect() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Catches a hint that was already true before the view existed, so subclasses need no call
        // of their own.
        onViewCreated_setUserVisibleHint();
    }

    private void onViewCreated_setUserVisibleHint() {
        if (getUserVisibleHint() && isAdded()) {
            LogUtil.d("ViewPagerFrament kankna getUserVisibleHint  " + toString());
            viewpagerCurrentSelect();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("ViewPagerFrament kankna setUserVisibleHint  " + toString());
        if (isVisibleToUser) {
            onViewCreated_setUserVisibleHint();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
