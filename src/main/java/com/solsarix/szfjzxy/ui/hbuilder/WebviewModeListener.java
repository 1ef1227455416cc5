/*
 * Runs the SDK in single-webview mode. The constructor paints rootView white and forwards each
 * global layout pass of rootView to the webview once it exists. When the core is ready the SDK is
 * initialised. When initialisation ends, a webview is created for a bundled asset page, attached
 * to rootView hidden on state type -1 and made visible on type 1. The new webview then gets a
 * back-key handler, JavaScript enabled and caching disabled.
 */
package com.solsarix.szfjzxy.ui.hbuilder;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

class WebviewModeListener implements ICore.ICoreStatusListener{

	/**
	 * Does nothing when the core stops and always returns false.
	 */
	@Override
	public boolean onCoreStop() {
		return false;
	}

	/**
	 * Null until onCoreInitEnd assigns it; the layout listener registered in the constructor
	 * skips it while null.
	 */
	IWebview webview = null;

	LinearLayout btns = null;
	Activity activity = null;
	ViewGroup mRootView = null;
	/**
	 * The constructor's layout listener relies on the webview field's null check, since
	 * onCoreInitEnd has not run yet.
	 */
	public WebviewModeListener(Activity activity,ViewGroup rootView) {
		this.activity = activity;
		mRootView = rootView;
		btns = new LinearLayout(activity);
		//通过此句将SDK全局根视图设置为背景色为白色的区域
		mRootView.setBackgroundColor(Color.WHITE);
		//添加Layout变动监听器
		mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
			@Override
			public void onGlobalLayout() {
				if (webview != null) {
					webview.onRootViewGlobalLayout(mRootView);
				}
			}
		});
	}
	@Override
	public void onCoreInitEnd(ICore coreHandler) {
		// Type 1 reads the webview field, so it depends on createWebview having returned; type -1
		// uses the instance passed in pArgs instead.
		webview = SDK.createWebview(activity, "file:///android_asset/apps/H5F208552/www/index.html","test1",new IWebviewStateListener() {

			@Override
			public Object onCallBack(int pType, Object pArgs) {
				switch (pType) {
					case -1:
						//把webview控制权交给父类
						IWebview pWebview = (IWebview) pArgs;
						pWebview.obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
						SDK.attach(mRootView, pWebview);
						break;
					case 1:
						webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
						break;
				default:
					break;
				}
				return null;
			}
		});
		final WebView webviewInstance =webview.obtainWebview();
		webviewInstance.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back moves through the page history when possible and consumes the key;
				// otherwise false lets the activity handle back.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					//点击webview的返回键
					if (webviewInstance.canGoBack()) {
						webviewInstance.goBack();
						return true;
					}
				}
				return false;
			}
		});
		// printLog sets a plain WebChromeClient, disables caching and enables JavaScript on the
		// created webview.
		printLog();
	}
	@Override
	public void onCoreReady(ICore coreHandler) {
		// Failures while initialising the SDK are printed and otherwise ignored.
		try {
			SDK.initSDK(coreHandler);
			SDK.requestAllFeature();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void printLog() {
		WebView wv = webview.obtainWebview();
		wv.setWebChromeClient(new WebChromeClient()
		{
		});
		WebSettings setting = wv.getSettings();
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setting.setJavaScriptEnabled(true);
	}
}
