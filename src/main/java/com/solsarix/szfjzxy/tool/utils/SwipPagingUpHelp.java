package com.solsarix.szfjzxy.tool.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paging of a pull-to-refresh list: a refresh asks for page 1 again, a load-more for the page
 * after the last one loaded; the answer closes the gesture and, when all is loaded, turns
 * load-more off.
 */
public class SwipPagingUpHelp {

    private int mPage = 1;
    private int mRequestedPage = 1;
    private boolean mRefresh = true;

    public void refreshCommit() {
        mRefresh = true;
        mRequestedPage = 1;
    }

    public boolean isRefreshCommit() {
        return mRefresh;
    }

    public void loadMoreCommit() {
        mRefresh = false;
        mRequestedPage = mPage + 1;
    }

    public int getLoadMorePage() {
        return mRequestedPage;
    }

    public void setEnable(SmartRefreshLayout layout, boolean enable) {
        layout.setEnableRefresh(enable);
        layout.setEnableLoadMore(enable);
    }

    /**
     * The page asked for came back; isLoadAll: it was the last one.
     */
    public void swiptoLoadOver(SmartRefreshLayout layout, boolean isLoadAll) {
        mPage = mRequestedPage;
        if (mRefresh) {
            layout.finishRefresh();
        } else {
            layout.finishLoadMore();
        }
        if (isLoadAll) {
            layout.finishLoadMoreWithNoMoreData();
        } else {
            layout.setNoMoreData(false);
        }
    }

    public void swiptoLoadFailOver(SmartRefreshLayout layout) {
        mRequestedPage = mPage;
        if (mRefresh) {
            layout.finishRefresh(false);
        } else {
            layout.finishLoadMore();
        }
    }
}
