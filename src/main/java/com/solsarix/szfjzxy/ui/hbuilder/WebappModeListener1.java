/*
 * Bridges DCloud SDK core callbacks to one AppCompatActivity. onCoreReady sets up the SDK and
 * image loader. onCoreInitEnd then builds a launch JSON from the logged-in user's global state and
 * starts the bundled web app with it. The state callback first hands over the app's main view
 * hidden (type -1), which is moved to the bottom of rootView, and later makes it visible (type 1).
 * That also triggers a one-time storage permission check that either opens the entry dialog or
 * finishes the activity. The app, webView and splashView fields stay null until the matching
 * callbacks run.
 */
package com.solsarix.szfjzxy.ui.hbuilder;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;
import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects the DCloud core lifecycle to one activity. Once the core is up it starts the web app at
 * /apps/com.solsarix.szfjzxy, moves its main view into rootView and supplies a blank splash frame.
 */
class WebappModeListener1 implements ICore.ICoreStatusListener, IOnCreateSplashView{
	/**
	 * Does no cleanup of its own when the core stops and always reports false.
	 */
	@Override
	public boolean onCoreStop() {
		return false;
	}
	/**
	 * Set only by onCreateSplash; onCloseSplash removes this same frame from rootView.
	 */
	View splashView = null;
	IApp app = null;
	WebView webView = null;
	AppCompatActivity activity = null;
	ViewGroup rootView = null;
	String action;
	/**
	 * Guards showGuide so the permission check runs at most once per listener, even if the SDK
	 * reports state type 1 more than once.
	 */
	boolean isShowGuide;//是否显示迭代引导页
	public WebappModeListener1(AppCompatActivity activity, ViewGroup rootView, String action) {
	this.activity = activity;
	this.rootView = rootView;
	this.action = action;
}
	/**
	 * Null until the SDK delivers state type -1 inside onCoreInitEnd.
	 */
	public WebView getWebView(){
		return webView;
	}
	@Override
	public void onCoreInitEnd(ICore coreHandler) {
		LogUtil.d("SDK_WebAppActivity onCoreInitEnd");
		SDK_WebAppActivity.isOccur = false;
		String jsonStr = generateJsonStr(action);
		// The returned IApp is stored in app. The type 1 branch and the status listener below both
		// dereference it, so those paths rely on startWebApp having returned first.
		app = SDK.startWebApp(activity, "/apps/com.solsarix.szfjzxy", jsonStr, new IWebviewStateListener() {

			@Override
			public Object onCallBack(int pType, Object pArgs) {
				switch (pType) {
					// Type -1 carries the new IWebview. Its app's main view is hidden here and
					// stays hidden until type 1 makes it visible.
					case -1:
						//把webview控制权交给父类
						IWebview pWebview = (IWebview) pArgs;
						View appContentView = pWebview.obtainApp()
						.		obtainWebAppRootView()
								.obtainMainView();
						appContentView.setVisibility(View.INVISIBLE);
						webView = pWebview.obtainWebview();
						// Android lets a view have only one parent, and addView throws if the view
						// is still attached elsewhere, so it is detached first.
						if(appContentView.getParent() != null) {
							((ViewGroup)appContentView.getParent()).removeView(appContentView);
						}
						// Index 0 places the web content beneath rootView's existing children, so
						// anything already there, such as the splash frame, draws on top.
						rootView.addView(appContentView, 0);
						break;
					case 1:
						app.obtainWebAppRootView().obtainMainView().setVisibility(View.VISIBLE);
						if(!isShowGuide){
							isShowGuide = true;
							showGuide();
						}
						break;
				default:
					break;
				}
				return null;
			}
		}, this);
		app.setIAppStatusListener(new IApp.IAppStatusListener() {
			
			@Override
			public void onStart() {
			}
			
			@Override
			public boolean onStop() {
				// When the web app stops, its main view is detached from rootView, undoing the
				// addView from state type -1.
				rootView.removeView(app.obtainWebAppRootView().obtainMainView());;
				return false;
			}
			
			@Override
			public void onPause(IApp arg0, IApp arg1) {
				
			}
			
			@Override
			public String onStoped(boolean arg0, String arg1) {
				return null;
			}
		});
	}
	@Override
	public void onCoreReady(ICore coreHandler) {
		// Registers the core handle with the SDK before requesting all features; the image loader
		// is then initialised with the activity.
		SDK.initSDK(coreHandler);
		SDK.requestAllFeature();
		//初始化图片加载管理类
		ImageLoaderUtil.initImageLoaderL(activity);
	}
	@Override
	public Object onCreateSplash(Context pContext) {
        // An empty FrameLayout acts as the splash and is added to rootView; the method returns
        // null rather than the view.
        splashView = new FrameLayout(activity);
		rootView.addView((FrameLayout)splashView);
		return null;
	}
	@Override
	public void onCloseSplash() {
		rootView.removeView(splashView);
	}

	private void showGuide(){
		// On API levels below 23 nothing happens here: no permission request, no dialog and no
		// finish.
		if (Build.VERSION.SDK_INT >= 23) {
			//首先判断权限
			try {
				RxPermissions rxPermissions = new RxPermissions(activity);
				// requestEachCombined emits one Permission whose granted flag is true only when
				// both storage permissions are granted; if either is refused, the activity is
				// finished.
				rxPermissions
						.requestEachCombined(
								Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE
						)
						.subscribe(new Consumer<Permission>() {
							@Override
							public void accept(Permission permission) throws Throwable {
								if (permission.granted) {
									//存储权限通过显示迭代引导页
									if (SDK_WebAppActivity.needShowZWH){
										// Even with permission granted, the dialog appears only
										// while the shared needShowZWH flag is set.
										SDK_WebAppActivity.showEnterHbuilderDialog(activity,action);
									}
								} else {
									//存储权限拒绝则关闭
									activity.finish();
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	/**
	 * Builds the flat JSON handed to the web app. It combines login, user, area and role values
	 * from GlobalVariable, H5 package info from StorageHelp, screen metrics from ImmersionBar, and
	 * the stored extra data re-encoded as Base64.
	 */
	private String generateJsonStr(String action) {
		AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
		JSONObject dataJson = new JSONObject();
		try {
			// The stored extra data is parsed before anything is put. If it is not valid JSON or
			// lacks a "data" key, the JSONException is caught and the method returns "{}".
			JSONObject jsonBody = new JSONObject(StorageHelp.getInstance().getHbuilderOtherData());
			JSONObject jObject = (JSONObject) jsonBody.get("data");
			dataJson.put("token",GlobalVariable.getLoginAccessToken());
			dataJson.put("psnId",GlobalVariable.getAuthcodeUserPsId());
			dataJson.put("identityType", GlobalVariable.getAuthcodeUserOfiiceType());// 役种类型;
			dataJson.put("action", action);
			dataJson.put("loginName",GlobalVariable.getAuthcodeUserinfoName());
			dataJson.put("code",GlobalVariable.getAuthcodeCode());
			dataJson.put("psnName", GlobalVariable.getAuthcodeUserinfoLoginName());
			dataJson.put("phase", "Phase2");//当前二期
			//判断是否是刘海屏
			if (ImmersionBar.hasNotchScreen(activity)) {
				dataJson.put("isIphoneX","1");
			}else{
				dataJson.put("isIphoneX","0");
			}
			//是否是区政协接口人
			if (areaPsnIdentityListBean != null && areaPsnIdentityListBean.isIsReplyGroup() == true) {
				dataJson.put("isReplyGroup","1");
			}else{
				dataJson.put("isReplyGroup","0");
			}
			dataJson.put("isSpecial", GlobalVariable.getAuthcodeIsSpecial());//是否是委办账号
			dataJson.put("specialOfficeName",GlobalVariable.getAuthcodeSpecialOfficeName());//专委名称
			dataJson.put("mobile", GlobalVariable.getAuthcodeUserinfoMobile());
			dataJson.put("office_id", GlobalVariable.getAuthcodeUserOfiiceId());//役ID
			dataJson.put("areaId", GlobalVariable.getAuthcodeAreaId());//区ID
			dataJson.put("areaCode", GlobalVariable.getAuthcodeAreaCode());//区code
			dataJson.put("office_contractId",  GlobalVariable.getAuthcodeUserOfiiceContactId());
			dataJson.put("serverUrl", Constants.KURLCppDomain);
			dataJson.put("specialOfficeId", GlobalVariable.getAuthcodeUserSpecialOfficeId());//专委委办ID
			// The same special role value is sent under both specialRole and role.
			dataJson.put("specialRole", GlobalVariable.getAuthcodeUserSpecialRole());
			dataJson.put("role", GlobalVariable.getAuthcodeUserSpecialRole());
			dataJson.put("h5app_version", StorageHelp.getInstance().getHbuilderVersion());
			dataJson.put("h5app_vsnUrl", StorageHelp.getInstance().getHbuilderDownloadLink());
			dataJson.put("h5app_vsnFilesize", StorageHelp.getInstance().getHbuilderDownloadFilesize());
			dataJson.put("titlebarHeight", ImmersionBar.getStatusBarHeight(activity));//状态栏高度
			dataJson.put("notchHeight", ImmersionBar.getNotchHeight(activity));//刘海高度
			// Only the inner "data" object is encoded, as bytes in the platform default charset;
			// Base64.DEFAULT inserts line breaks into longer output.
			dataJson.put("otherData", Base64.encodeToString(jObject.toString().getBytes(), Base64.DEFAULT));//其他经过base64编码数据
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataJson.toString();
	}
}
