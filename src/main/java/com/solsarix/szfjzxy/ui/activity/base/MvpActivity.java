/*
 * Base for screens that pair with a presenter. The subclass supplies it through createPresenter;
 * onCreate attaches it with the activity as its view, and onDestroy detaches it. The activity must
 * implement V, since getMvpView casts itself without a check.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public abstract class MvpActivity<V extends IBaseView, P extends MvpBasePresenter> extends AppCompatActivity implements IBaseView {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createPresenter must return a non-null presenter; it is called once per onCreate, after
        // the superclass setup.
        mPresenter = createPresenter();
        mPresenter.attachView(getMvpView());
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // The cast is unchecked, so a subclass that does not implement V fails only where the
        // result is used as V.
        return (V) this;
    }

    /**
     * 创建子类相关联的Presenter
     */
    public abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching runs after the superclass teardown, so the presenter stops reaching this view
        // once the activity is destroyed.
        mPresenter.detachView();
    }
}
