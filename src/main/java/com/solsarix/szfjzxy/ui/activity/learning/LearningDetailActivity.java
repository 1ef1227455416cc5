/*
 * Shows a course detail screen built around a web view. onCreate inflates the layout, binds views,
 * exposes a JavaScript bridge and asks the presenter for the course by the intent's "id" extra.
 * The presenter answers through setInfo. Page script can open a picture in a zoomable previewer or
 * download an attachment through the bridge. MyWebChromeClient moves fullscreen web content onto
 * the window's decor view and back, sharing the saved system-UI flags with the activity. onDestroy
 * tears the web view down before releasing the view bindings.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.bean.learning.LearningDetailResp;
import com.solsarix.szfjzxy.tool.androidtojs.AndroidtoJs;
import com.solsarix.szfjzxy.tool.androidtojs.AndroidtoJsResponseCallback;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseX5WebActivity;
import com.solsarix.szfjzxy.ui.contract.learning.LearningDetailContract;
import com.solsarix.szfjzxy.ui.presenter.learning.LearningDetailPresenter;
import com.solsarix.szfjzxy.ui.view.NoScrollWebView;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LearningDetailActivity extends BaseX5WebActivity implements LearningDetailContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.layout1)
    LinearLayout stubLayout;
    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.new_information_info_comment_title_tv)
    TextView commentTitleTv;
    @BindView(R.id.new_information_info_bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.new_information_info_praise_count_tv)
    TextView praiseCountTv;
    @BindView(R.id.new_information_info_collect_iv)
    ImageView collectIv;
    @BindView(R.id.new_information_info_share_iv)
    ImageView shareIv;
    /**
     * System-UI visibility captured when a custom view is shown and restored when it is hidden.
     */
    private int mOriginalSystemUiVisibility;
    /**
     * Handle from ButterKnife.bind; onDestroy calls unbind on it as the last teardown step.
     */
    private Unbinder unbinder;
    Dialog dialog;

    private LearningDetailPresenter presenter;
    String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wukaiwei_new_infomation_info);
        // Must run before initView, which reads titleTv and webView; those fields are null until
        // binding.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new LearningDetailPresenter(this);
        // Reads the "id" extra and overwrites any value already in courseId; the result is null if
        // the extra is absent.
        courseId = getIntent().getStringExtra("id");
        presenter.getInfo(courseId);

    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText("课件详情");
        // Registers the callbacks under the JavaScript name "JsBridge", so page script calls them
        // as methods of that global object.
        webView.addJavascriptInterface(new AndroidtoJs(new AndroidtoJsResponseCallback() {

            @Override
            public void previewPicture(String url) {
                // Opens the previewer on a one-item list at index 0, with a numeric position
                // indicator.
                GPreviewBuilder.from(LearningDetailActivity.this)
                        .setData(makeThumbViewInfoList(url))
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

            @Override
            public void lookAttachment(String url) {
                FileDownloaderUtils.downLoadFile(url, LearningDetailActivity.this);
            }


        }), "JsBridge");
    }

    /**
     * Wraps a single picture URL in a one-element list for the previewer. Its bounds are a new,
     * empty Rect rather than the on-screen position of an image.
     */
    private ArrayList<IThumbViewInfo> makeThumbViewInfoList(String pictureUrl) {
        ArrayList<IThumbViewInfo> infoList = new ArrayList<>();
        infoList.clear();
        Rect bounds = new Rect();
        UserViewInfo info = new UserViewInfo(pictureUrl);
        info.setBounds(bounds);
        infoList.add(info);
        return infoList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears FULLSCREEN and forces non-fullscreen, and landscape does the reverse.
        // Each branch clears the opposing flag before adding its own, so the two are never set
        // together. Any other orientation value leaves the window flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void setInfo(LearningDetailResp data) {

    }

    /**
     * Shows web content's fullscreen view, such as video, over the whole window and restores the
     * window when that view is dismissed.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one view is up hides the current one first, then shows
            // the new one.
            if (mCustomView != null) {
                onHideCustomView();
            }
            mCustomView = view;
            // Saved before the flags below are applied, so that onHideCustomView can put back what
            // the window had before.
            mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            mCustomViewCallback = callback;

            // The view is added directly to the decor view with MATCH_PARENT in both directions,
            // so it covers the status bar area and all other content.
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.addView(mCustomView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            // Hides both status and navigation bars and lays content out behind them. IMMERSIVE
            // keeps them hidden until the user swipes from an edge.
            int newUiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            // Orientation is locked to portrait both here and on hide, so entering fullscreen does
            // not rotate the screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; showing always goes through the two-argument
            // overload.
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            // Removes the view first, then restores the saved UI flags. onCustomViewHidden tells
            // the web view its content was dismissed, and the callback is then dropped.
            decorView.removeView(mCustomView);
            mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }

    /**
     * Sizes the stub layout to fill the screen below the status bar and a fixed 95.5dp band. For
     * example, with a 1920px screen, a 72px status bar and dip2px returning 287, height = 1920 −
     * 72 − 287 = 1561px.
     */
    private void initWebViewStub() {
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels - ImmersionBar.getStatusBarHeight(this) - UiUtil.dip2px(this, 95.5f);
        stubLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        stubLayout.setLayoutParams(params);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the image loader's in-memory cache for this context.
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        EventBus.getDefault().unregister(this);

        // Detaches both clients and disables JavaScript before clearing the cache and destroying
        // the view, so no callbacks reach the activity during teardown.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Must stay after the web view teardown. unbind nulls webView, which would make the block
        // above skip destroy.
        unbinder.unbind();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
