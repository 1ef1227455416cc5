/*
 * Base fragment that keeps one inflated root view across view re-creation, sets up pull-to-refresh
 * widgets with a linear RecyclerView layout, shows a modal progress dialog, opens the QR scanner,
 * and runs lazyInit once per view lifetime. The lazy-load gate is state shared by onResume,
 * setUserVisibleHint and onHiddenChanged: each one updates the visibility flag and then calls
 * judgeLazyInit. judgeLazyInit fires only when the fragment is visible, has resumed and has not
 * loaded yet. onDestroyView resets these flags, so the next view gets a fresh lazyInit. Subclasses
 * implement lazyInit and may override either onRefresh, both of which are empty here.
 */
package com.solsarix.szfjzxy.ui.fragment.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.WPSwipeRefreshLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

public abstract class BaseCacheFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {
    /**
     * Kept after onDestroyView so that setContentView can hand back the same view tree instead of
     * inflating it again.
     */
    private View mRootView;
    /**
     * Request code that openScanQrCodeUI passes to startActivityForResult, so the scan result can
     * be told apart from other results.
     */
    public final int REQUEST_CODE_SCAN=478;
    private Dialog mProgress;

    /**
     * 根视图只创建一次，再次使用时先从原父布局中移除
     */
    protected View setContentView(LayoutInflater inflater, ViewGroup container, int layoutId, IFirstViewCreated created) {
        // The callback runs only on the first inflation, so setup placed there is not repeated
        // when the cached view is returned again.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutId, container, false);
            created.onFirstViewCreated(mRootView);
        }
        // A cached view may still be attached to its old container, and a view with a parent
        // cannot be added again without an IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    protected void initRecycleView(WPSwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView) {
         //第一：默认初始化
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        //第二：下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //第三:添加布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

    }

    protected void initSmartRecycleView(SmartRefreshLayout smartRefreshLayout, RecyclerView mRecyclerView) {
         //第一：默认初始化
        smartRefreshLayout.setEnableLoadMore(false);
        //第二:添加刷新时，隐藏内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //第二：下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(this);
        //第三:添加布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    }
 /**
     * 分页加载后刷新适配器
     *
      * @param pageIndex
     * @param pageSize
     */
    protected void paging(BaseQuickAdapter baseQuickAdapter, int pageIndex, int pageSize) {
        try {
            // Page 1 means a fresh load, so the whole list is redrawn, while later pages only
            // touch the tail. With pageSize 10, a size of 30 gives a start of 20, and a size of 25
            // gives 25 - 5 = 20, which is the start of the last partial page.
            if (pageIndex == 1) {
                baseQuickAdapter.notifyDataSetChanged();
            } else {
                if (baseQuickAdapter.getData().size() % pageSize == 0) {
                    baseQuickAdapter.notifyItemRangeChanged(baseQuickAdapter.getData().size() - pageSize, baseQuickAdapter.getData().size());

                } else {
                    baseQuickAdapter.notifyItemRangeChanged((baseQuickAdapter.getData().size()) - baseQuickAdapter.getData().size() % pageSize, baseQuickAdapter.getData().size());

                }

            }
            // Ends the adapter's load-more state on every path that does not throw.
            baseQuickAdapter.loadMoreComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取设备序列号
     */
    protected String imei() {
        // Returns the device serial reported by the platform, despite the method name.
        return Build.SERIAL;
    }

    protected void showProgress() {
        // Keeps a second call from stacking another dialog while one is showing; a dismissed
        // dialog is replaced by a new one.
        if (mProgress != null && mProgress.isShowing()) {
            return;
        }
        mProgress = new Dialog(getActivityContext(), R.style.dialog_style1);
        mProgress.setContentView(R.layout.dialog_progress);
        mProgress.show();
        // Touches outside the dialog do not close it, but the back key still can, because
        // cancelable is left at its default.
        mProgress.setCanceledOnTouchOutside(false);
    }

    protected void dismissProgress() {
        // Errors from dismissing are swallowed, for example when the window that hosts the dialog
        // is already gone.
        try {
            if (mProgress != null && mProgress.isShowing())
                mProgress.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void openScanQrCodeUI() {
        Intent intent = new Intent(getActivityContext(),CaptureActivity.class);
        // SINGLE_TOP reuses the scanner if it is already at the top of the task, instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }



    //创建视图的回调
    protected interface IFirstViewCreated {
        void onFirstViewCreated(View view);
    }

    /***
     * 是否已执行懒加载
     */
    private boolean isLoaded = false;

    /**
     * fragment 被隐藏
     */
    private boolean isHidden = false;//默认fragment被加到集合中显示
    /**
     * Current visibility, as last reported by onResume, setUserVisibleHint or onHiddenChanged.
     */
    public boolean isVisibleToUser = false;

    /**
     * onResume 是否已调用
     */
    private boolean isCallResume = false;
    /**
     * setUserVisibleHint 是否已调用
     */
    private boolean isCallUserVisibleHint = false;

    @Override
    public void onResume() {
        super.onResume();
        isCallResume = true;
        // If setUserVisibleHint has never been called, visibility falls back to the hidden flag;
        // once a hint has arrived, the hint decides.
        if (!isCallUserVisibleHint) {
            isVisibleToUser = !isHidden;
        }
        judgeLazyInit();
    }

    /**
     * 可见且已 onResume 时只执行一次懒加载
     */
    private void judgeLazyInit() {
        // All three conditions must hold. For example, a hint of true that arrives before onResume
        // does nothing until onResume calls back here.
        if (!isLoaded && isVisibleToUser && isCallResume) {
            lazyInit();
            Logger.e("Fragment懒加载");
            // Set only after lazyInit returns, so if lazyInit throws the flag stays false and the
            // next trigger tries again.
            isLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting here, and not in onDestroy, makes lazyInit run again for each new view while
        // the cached root view survives.
        isLoaded = false;
        isVisibleToUser = false;
        isCallUserVisibleHint = false;
        isCallResume = false;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        this.isHidden = isHidden;
        // A show or hide overrides any earlier hint value.
        isVisibleToUser = !isHidden;
        judgeLazyInit();
    }

    /**
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        judgeLazyInit();
    }
    /**初始化数据 */
    public abstract void lazyInit();

}
