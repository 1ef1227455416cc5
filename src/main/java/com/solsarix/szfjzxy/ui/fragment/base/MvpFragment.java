/*
 * Fragment base that creates its presenter in onCreate, attaches this fragment as the presenter's
 * view, and detaches it in onDestroy, so mPresenter can be used from onCreate until onDestroy.
 */
package com.solsarix.szfjzxy.ui.fragment.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public abstract class MvpFragment<V extends IBaseView,P extends MvpBasePresenter> extends Fragment implements IBaseView{
	protected P mPresenter;//当前页面的presenter

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresenter= createPresenter();
		mPresenter.attachView(getMvpView());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPresenter.detachView();
	}

	public V getMvpView() {
		// Unchecked cast: subclasses are expected to implement V themselves.
		return (V) this;
	}
/** 需要由子类去实例化presenter  【fragment】*/
	public abstract P createPresenter();

}
