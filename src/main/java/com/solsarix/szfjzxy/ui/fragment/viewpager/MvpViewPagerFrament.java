/*
 * Base for MVP fragments inside a view pager. Subclasses override viewpagerCurrentSelect to load
 * when their page becomes visible. It runs only from setUserVisibleHint(true) while the fragment
 * is added. There is no onViewCreated hook, so a subclass whose page is visible on creation calls
 * it itself. onDestroyView releases the view bindings a subclass stored in unbinder.
 */
package com.solsarix.szfjzxy.ui.fragment.viewpager;

import butterknife.Unbinder;

import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public abstract class MvpViewPagerFrament<V extends IBaseView, P extends MvpBasePresenter>
        extends MvpFragment<V, P> {

    protected Unbinder unbinder;

    protected void viewpagerCurrentSelect() {

    }

    private void onViewCreated_setUserVisibleHint() {
        // The pager may set the hint while the fragment is not added, so the hook is skipped then.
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
