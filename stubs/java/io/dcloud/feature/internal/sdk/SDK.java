// Stand-in for the DCloud mini-app SDK's entry points. The mini-app runtime is a host program that
// is not here, so no web app is run: a started app or web view is a frame holding a platform
// WebView, and the runtime's states are handed back to the app's listeners in the order the
// runtime reports them (splash shown; web view -1 created; 1 loaded; splash closed; app started).
// A started app keeps its path and launch data (WebApp.getAppPath / getLaunchArgs); a web view
// created from a URL loads that URL on the platform WebView.
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;

public class SDK {
    private static ICore core;
    private static boolean allFeatures;

    public static void initSDK(ICore coreHandler) {
        core = coreHandler;
    }

    public static void requestAllFeature() {
        allFeatures = true;
    }

    public static IApp startWebApp(Activity activity, String appBasePath, String args,
                                   IWebviewStateListener listener, IOnCreateSplashView splash) {
        final WebApp app = new WebApp(activity, appBasePath, args);
        if (splash != null) splash.onCreateSplash(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCallBack(-1, app.webview);
                listener.onCallBack(1, app.webview);
            }
            if (splash != null) splash.onCloseSplash();
            if (app.statusListener != null) app.statusListener.onStart();
        });
        return app;
    }

    public static IWebview createWebview(Activity activity, String url, String id, IWebviewStateListener listener) {
        final Webview webview = new Webview(activity, null);
        webview.webView.loadUrl(url);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCallBack(-1, webview);
                listener.onCallBack(1, webview);
            }
        });
        return webview;
    }

    public static void attach(ViewGroup parent, IWebview webview) {
        View view = webview.obtainFrameView().obtainMainView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A frame holding one view: the main view of an app or a web view. */
    private static final class Frame implements IFrameView {
        final FrameLayout view;

        Frame(Context context) {
            view = new FrameLayout(context);
        }

        @Override
        public View obtainMainView() {
            return view;
        }
    }

    /** A web view of the runtime: a platform WebView in its own frame. */
    private static final class Webview implements IWebview {
        final Frame frame;
        final WebView webView;
        final IApp app;

        Webview(Context context, IApp app) {
            this.app = app;
            frame = new Frame(context);
            webView = new WebView(context);
            frame.view.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        @Override
        public IApp obtainApp() {
            return app;
        }

        @Override
        public IFrameView obtainFrameView() {
            return frame;
        }

        @Override
        public WebView obtainWebview() {
            return webView;
        }

        @Override
        public void onRootViewGlobalLayout(View rootView) {
        }
    }

    /** A started web app: its path, its launch data and its one web view, which is its root view. */
    public static final class WebApp implements IApp {
        private final String appPath;
        private final String launchArgs;
        final Webview webview;
        IAppStatusListener statusListener;

        WebApp(Context context, String appPath, String launchArgs) {
            this.appPath = appPath;
            this.launchArgs = launchArgs;
            webview = new Webview(context, this);
        }

        public String getAppPath() {
            return appPath;
        }

        public String getLaunchArgs() {
            return launchArgs;
        }

        @Override
        public IFrameView obtainWebAppRootView() {
            return webview.frame;
        }

        @Override
        public void setIAppStatusListener(IAppStatusListener listener) {
            statusListener = listener;
        }
    }
}
