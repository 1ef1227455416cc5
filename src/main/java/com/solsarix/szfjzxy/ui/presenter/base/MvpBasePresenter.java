/*
 * Base presenter that holds its view only through a weak reference, so a pending presenter does
 * not keep a closed screen in memory; callers attach the view, check isViewAttached before each
 * getView use, and detach when the screen goes away.
 */
package com.solsarix.szfjzxy.ui.presenter.base;

import com.solsarix.szfjzxy.ui.contract.base.IBaseView;

import java.lang.ref.WeakReference;

/**
 * MVP之Presenter层的基类
 *
 */
public abstract class MvpBasePresenter<V extends IBaseView> {

    private WeakReference<V> viewRef;

    /**
     * 判断相应的View视图有没有依附
     */
    public boolean isViewAttached() {
        // False both before attachView and after the view has been detached or garbage collected.
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * 获取相应对应的View视图
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * 把view对应的Activity或者Fragment视图和Presenter依附起来
     */
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 解双方之间的依附
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void start() {
    }
}
