/*
 * Shows one news item's detail page in a web view, with its paged comment list and a bottom bar
 * for commenting, liking, collecting and sharing. onCreate binds the views, wires the web view
 * clients, the JavaScript bridge and the comment list, then asks NewsInfoPresenter for the item
 * and for comment page 1. The presenter answers through the contract's View methods: setInfo loads
 * the page and the like and collect state, and dataRefreshUI fills the list. User actions go back
 * to the presenter, whose callbacks flip the local state. EventBus events update single comment
 * rows. The comment list, the paging counter and the isLike and isColl flags are shared by all of
 * these paths.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoResp;
import com.solsarix.szfjzxy.event.home.newsinformation.NewsInformationCommentLikeEvent;
import com.solsarix.szfjzxy.event.home.newsinformation.NewsInformationCommentReplyCountEvent;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.androidtojs.AndroidtoJs;
import com.solsarix.szfjzxy.tool.androidtojs.AndroidtoJsResponseCallback;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils;
import com.solsarix.szfjzxy.tool.utils.ImageLoader;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.NoClickMoreUtil;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseX5WebActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.NewInformationInfoCommentRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.newinformation.NewsInfoPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.NoScrollWebView;
import com.solsarix.szfjzxy.wxapi.WXEntryActivity;
import com.orhanobut.logger.Logger;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so a caller navigating by path must use this exact
 * string.
 */
@Route(path = "/home/WukaiweiNewInfomationInfoActivity")
public class WukaiweiNewInformationInfoActivity extends BaseX5WebActivity implements NewsInfoContract.View {

    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.new_information_info_collect_iv)
    ImageView collectIv;
    @BindView(R.id.new_information_info_share_iv)
    ImageView shareIv;
    @BindView(R.id.new_information_info_comment_title_tv)
    TextView commentTitleTv;
    @BindView(R.id.new_information_info_praise_count_tv)
    TextView praiseCountTv;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.new_information_info_bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Placeholder that initWebViewStub sizes to nearly fill the screen while a page loads;
     * onPageFinished hides it once the web view is taller than 50 px.
     */
    @BindView(R.id.layout1)
    LinearLayout stubLayout;//Webview填充layout

    private NewInformationInfoCommentRvAdapter adapter;
    private Unbinder unbinder;
    private NewsInfoPresenter presenter;
    /**
     * Reported to callers through getNewUrlFlag; starts as false.
     */
    boolean newUrlFlag = false;
    String nwsId;
    String pageTitle;
    /**
     * The same list instance is handed to the adapter, so changing an element here and then
     * calling notifyItemChanged updates that row. The listIndex values carried by events index
     * into this list.
     */
    private List<NewsInfoCommentListResp.RowsBean> list = new ArrayList<>();
    /**
     * Each comment request asks for 50 rows.
     */
    private int pageSize = 50;
    /**
     * Load-more increments this before each request, and showToast resets it to 1 for a full
     * reload.
     */
    private int pageNo = 1;
    /**
     * Mirrors whether the user has liked the item; setInfo sets it from the server, and
     * changeInfoLikeColl flips it and adjusts the shown count.
     */
    private boolean isLike = false;
    private boolean isColl = false;//当前资讯是否被收藏
    /**
     * Stays true until setInfo reads the item's comment flag; when it is false, the edit box shows
     * a toast instead of the dialog.
     */
    private boolean isCommentAble = true;//是否可被评论
    /**
     * Saved in onShowCustomView before fullscreen flags are applied, and written back in
     * onHideCustomView.
     */
    private int mOriginalSystemUiVisibility;//全屏时保存的状态栏UI
    /**
     * Doubles as the URL loaded into the web view. It starts empty so that a share tap before
     * setInfo still builds an intent without a null.
     */
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareLogoUrl = "";
    /**
     * Written by the WebViewClient on the UI thread and read inside the JavaScript bridge
     * callbacks, which WebView calls on a different thread, hence volatile.
     */
    private volatile String currentPageUrl;

    /**
     * Comment input dialog, created on the first tap of the edit box and reused after that; the
     * keyboard-hide listener dismisses it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_wukaiwei_new_infomation_info);
        // When the keyboard opens, the bottom bar is hidden so it does not sit above it. When the
        // keyboard closes, the comment dialog is dismissed and the bar is restored, so closing the
        // keyboard also closes the dialog.
        setImmersionStatus(true, 0.0f, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isVisible, int keyboardHeight) {
                if (isVisible) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //全屏图片预览
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        // Must run before initView and openWithMyCollectionAct, because both touch the bound
        // views.
        unbinder = ButterKnife.bind(this);
        //初始化控件
        initView();
        //从我的收藏跳转过来
        openWithMyCollectionAct();
        // Created after initRecyclerView. The load-more and praise listeners read this field only
        // when they fire, which is after onCreate returns.
        presenter = new NewsInfoPresenter(this);
        //获取资讯详细信息
        presenter.getInfo(nwsId);
        //获取评论列表
        presenter.refreshDara(pageNo, pageSize, nwsId);
    }

    /**
     * 从我的收藏跳转过来
     */
    private void openWithMyCollectionAct() {
        // When the caller passes this extra as true, the collect icon shows as filled before the
        // server answers; setInfo later overwrites it with the server's collect state.
        if (this.getIntent().getBooleanExtra("IntentKeyUtil_field_t_data", false)) {
            isColl = true;
            collectIv.setImageResource(R.drawable.news_collect_icon);
        }
    }

    @Override
    public boolean getNewUrlFlag() {
        return newUrlFlag;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        // Falls back to a fixed title when no page title is set.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleTv.setText(pageTitle);
        } else {
            titleTv.setText("新闻资讯");
        }
        //组装RecyclerView
        initRecyclerView();
        webView.setWebChromeClient(new MyWebChromeClient());
        // onPageStarted records the URL checked by the JavaScript bridge, shows progress and
        // expands the placeholder. onPageFinished hides the placeholder only if the web view has
        // real height. For example, a page that is still 30 px tall when it finishes leaves the
        // placeholder visible.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                currentPageUrl = url;
                showProgress();
                //启动加载自适应File
                initWebViewStub();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger.e("webview高度" + webView.getHeight());
                if (webView.getHeight() > 50) {
                    //数据完全加载完再去除自适应的File
                    stubLayout.setVisibility(View.GONE);
                }
                dismissProgress();
            }
        });
        //设置加载JS调用
        webView.addJavascriptInterface(new AndroidtoJs(new AndroidtoJsResponseCallback() {
            @Override
            public void previewPicture(String onClickUrl) {
                if (!isOwnPage(currentPageUrl)) {
                    return;
                }
                GPreviewBuilder.from(WukaiweiNewInformationInfoActivity.this)
                        .setData(makeThumbViewInfoList(onClickUrl))
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

            @Override
            public void lookAttachment(String onClickUrl) {
                if (!isOwnPage(currentPageUrl)) {
                    return;
                }
                FileDownloaderUtils.downLoadFile(onClickUrl, WukaiweiNewInformationInfoActivity.this);
            }
        }), "JsBridge");
    }

    /**
     * 判断当前页面是否来自本应用的服务地址
     */
    private boolean isOwnPage(String url) {
        // Null gives false. The domain must be followed directly by a slash, so a URL that only
        // extends the domain string with more host characters does not match.
        return url != null && url.startsWith(Constants.KURLCppDomain + "/");
    }

    /**
     * 将图片地址转换成List
     */
    private ArrayList<IThumbViewInfo> makeThumbViewInfoList(String onClickUrl) {
        // Wraps the clicked image URL as a single preview item with an empty Rect as its bounds,
        // so the preview opens at index 0 without a source thumbnail position.
        ArrayList<IThumbViewInfo> list = new ArrayList<>();
        list.clear();
        Rect rect = new Rect();
        UserViewInfo userViewInfo = new UserViewInfo(onClickUrl);
        userViewInfo.setBounds(rect);
        list.add(userViewInfo);
        return list;
    }

    /**
     * 全屏模式监听
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called when an orientation change is delivered to the activity instead of recreating it.
        // Portrait clears fullscreen and forces the status bar back; landscape does the reverse.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {//竖屏模式
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: {//横屏模式
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
        }
    }

    /**
     * 网页加载时用占位布局撑开高度
     */
    private void initWebViewStub() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The screen height minus the status bar and 95.5 dp of chrome. For example, a 1920 px
        // screen with a 72 px status bar and 95.5 dp converted to 287 px gives a 1561 px
        // placeholder.
        int stubHeight = displayMetrics.heightPixels - ImmersionBar.getStatusBarHeight(this) - UiUtil.dip2px(this, 95.5f);
        stubLayout.setVisibility(View.VISIBLE);
        stubLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, stubHeight));
    }

    /**
     * Handles HTML5 video fullscreen by laying a black wrapper containing the player view over the
     * whole decor view, and removing it again on exit.
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * 视频播放相关的变量
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * 进入全屏模式
         */
        @Override
        public void onShowCustomView(View view, final CustomViewCallback customViewCallback) {
            // A second show request while a custom view is up hides that one first, then shows the
            // new one.
            if (mCustomView != null) {
                onHideCustomView();
            }

            // Must be captured before the fullscreen flags below are set, otherwise
            // onHideCustomView would restore the fullscreen flags instead of the original ones.
            mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();//保存状态栏UI
            mCustomViewCallback = customViewCallback;
            //获得Activity最外层View
            final FrameLayout mDecorView = (FrameLayout) getWindow().getDecorView();//用添加View的方式弹出视频布局
            // The RelativeLayout centers the player view on a black background that fills the
            // decor view.
            mCustomView = new RelativeLayout(WukaiweiNewInformationInfoActivity.this);
            ((RelativeLayout) mCustomView).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            ((RelativeLayout) mCustomView).setGravity(Gravity.CENTER);
            mCustomView.setBackgroundColor(Color.BLACK);
            mDecorView.addView(mCustomView, layoutParams);

            // The listener consumes taps on the black area so they do not reach the bottom bar and
            // list underneath the overlay.
            mCustomView.setOnClickListener(view1 -> {
                LogUtil.d("点击了黑色，免得底部按钮穿透点击");
            });

            // 设置全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);//沉浸式
            // The orientation is pinned to portrait while in fullscreen, and the same request is
            // made again on exit.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // Ignores the requested orientation and takes the same path as the two-argument
            // version.
            onShowCustomView(view, callback);
        }

        /**
         * 退出全屏模式
         */
        @Override
        public void onHideCustomView() {
            // Removes the overlay and restores the saved system UI flags. It then tells the web
            // content that fullscreen ended, and clears both references so the next show starts
            // fresh.
            final FrameLayout mDecorView = (FrameLayout) getWindow().getDecorView();
            mDecorView.removeView(mCustomView);
            mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);//还原状态栏UI
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }

    /**
     * 组装RecyclerView
     */
    private void initRecyclerView() {
        // The adapter receives the shared list, so every later change to the list goes through
        // this adapter.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new NewInformationInfoCommentRvAdapter(list, true);
        mRecyclerView.setAdapter(adapter);
        // pageNo is raised before the request, so the second load asks for page 2. dataRefreshUI
        // appends those rows without clearing the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                presenter.loadMoreDate(pageNo, pageSize, nwsId);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's layout view so that it becomes the shared element of the
                // transition.
                toResultActivity(position, view.findViewById(R.id.new_information_comment_item_layout));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.new_information_comment_item_praise_tv:
                        // Rapid taps are refused with a toast. Otherwise the comment id and row
                        // position go to the presenter, and changeCommentList(position) updates
                        // the row.
                        if (NoClickMoreUtil.isFastClick()) {
                            showMyToast("操作频繁，休息一会再尝试！");
                            return;
                        }
                        //调用点赞的方法
                        presenter.toCommentList(list.get(position).getId(), position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 跳转到回复的Activity
     */
    private void toResultActivity(int position, View view) {
        Intent intent = new Intent(WukaiweiNewInformationInfoActivity.this, NewInformationReplyActivity.class);
        Bundle bundle = new Bundle();
        // The row object, its id, its position and its current like value go to the reply screen.
        // changeCommentLikeEvent later compares its intoIsLike with the event's isLike and uses
        // listIndex against this list.
        bundle.putSerializable("itemObject", list.get(position));
        bundle.putString("nwsId", nwsId);
        bundle.putString("commentId", list.get(position).getId());
        bundle.putInt("listIndex", position);
        bundle.putString("intoIsLike", list.get(position).getIsLike());
        // API 21 及以上使用共享元素转场动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name must match the one set on the matching view in the reply screen
            // for the shared-element animation to run.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, view, "new_information_comment_item_layout");
            intent.putExtras(bundle);
            startActivity(intent, options.toBundle());
        } else {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, then tears down the web view: it detaches the clients,
        // disables JavaScript, clears the cache and destroys the view. The field is set to null so
        // later null checks skip it. Unbinding comes last.
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        unbinder.unbind();
    }

    /**
     * 点赞状态变化后回调，更新评论的点赞角标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCommentLikeEvent(NewsInformationCommentLikeEvent event) {
        // Returns early for a null event, a blank like value on either side, or an unchanged like
        // state. For example, intoIsLike "0" and isLike "1" pass the check and add one to the
        // count.
        if (event == null || !MyStringUtils.isNotBlank(event.getIsLike()) || !MyStringUtils.isNotBlank(event.getIntoIsLike()) || event.getIsLike().equals(event.getIntoIsLike())) {
            return;
        }
        //拿到需要改变角标的Item项下标
        int index = event.getListIndex();
        //当前点赞数
        int addPraise = list.get(index).getNcmtNumLike() != null ? list.get(index).getNcmtNumLike() : 0;
        //根据点赞状态调整角标数字
        switch (event.getIsLike()) {
            case "0":
                list.get(index).setIsLike("0");
                list.get(index).setNcmtNumLike(addPraise - 1);
                break;
            case "1":
                list.get(event.getListIndex()).setIsLike("1");
                list.get(index).setNcmtNumLike(addPraise + 1);
                break;
            default:
                break;
        }
        // The row is refreshed only when the index is within the adapter's data.
        if (adapter != null && adapter.getData().size() > index) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * 回复数量变化后回调，更新评论的回复数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCommentReplyCountEvent(NewsInformationCommentReplyCountEvent event) {
        // Ignores events without a reply count or index; otherwise it stores the new count on that
        // row and refreshes the row when it is within the adapter's data.
        if (event == null || event.getReplyCount() == null || event.getListIndex() == null) {
            return;
        }
        //改变RV
        list.get(event.getListIndex()).setNwsNumCmnt(event.getReplyCount());
        if (adapter != null && adapter.getData().size() > event.getListIndex()) {
            adapter.notifyItemChanged(event.getListIndex());
        }
    }

    /**
     * One handler for the back button, the edit box, the collect icon, the share icon and the
     * praise count.
     */
    @OnClick({R.id.black_common_back_iv, R.id.new_information_info_edit_tv, R.id.new_information_info_collect_iv, R.id.new_information_info_share_iv, R.id.new_information_info_praise_count_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                this.finish();
                break;
            case R.id.new_information_info_edit_tv:
                //弹出编辑评论框
                if (isCommentAble) {
                    // Made non-cancelable so that back and outside taps do not close it. It closes
                    // after a send, or through the keyboard-hide listener in onCreate.
                    if (dialog == null) {
                        dialog = new Dialog(this, R.style.dialog_style);
                        dialog.setContentView(R.layout.dialog_comment_et);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    EditText et = dialog.findViewById(R.id.new_information_info_keyboard_et);
                    TextView tv = dialog.findViewById(R.id.new_information_info_keyboard_send_tv);
                    // The listener is replaced on every show and reads the same EditText inside
                    // the reused dialog.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(et.getText().toString())) {
                                showMyToast("请输入评论内容");
                                if (KeyboardUtils.isSoftInputVisible(WukaiweiNewInformationInfoActivity.this)) {
                                    KeyboardUtils.hideSoftInput(WukaiweiNewInformationInfoActivity.this);
                                }
                                return;
                            }
                            // Only the space character is stripped, so "   " becomes "" and is
                            // refused, while other text is sent unchanged.
                            if (TextUtils.isEmpty(et.getText().toString().replaceAll(" ", ""))) {
                                showMyToast("不允许发送仅为空格的评论");
                                if (KeyboardUtils.isSoftInputVisible(WukaiweiNewInformationInfoActivity.this)) {
                                    KeyboardUtils.hideSoftInput(WukaiweiNewInformationInfoActivity.this);
                                }
                                return;
                            }
                            Logger.e("需要执行的评论的内容==>" + et.getText().toString());
                            // After the presenter has the text, the field is cleared and the
                            // keyboard and dialog are closed. When the presenter calls showToast,
                            // the list reloads from page 1.
                            presenter.addComment(nwsId, et.getText().toString());
                            et.setText("");
                            if (KeyboardUtils.isSoftInputVisible(WukaiweiNewInformationInfoActivity.this)) {
                                KeyboardUtils.hideSoftInput(WukaiweiNewInformationInfoActivity.this);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Focusing the field and requesting the keyboard wait 200 ms after show(), on
                    // the UI thread.
                    et.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (et != null) {
                                et.setFocusable(true);
                                et.setFocusableInTouchMode(true);
                                et.requestFocus();
                                InputMethodManager im = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
                                im.showSoftInput(et, 0);
                            }
                        }
                    }, 200);
                    // Places the dialog at the bottom, full width and height, with an enter and
                    // exit animation. A failure here is printed and the dialog stays shown as is.
                    try {
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        window.setWindowAnimations(R.style.dialog_animation); //添加动画
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showMyToast("当前新闻不支持评论");
                }
                break;
            case R.id.new_information_info_collect_iv:
                // Rapid taps are refused. Code "2" asks the presenter to toggle the collect state,
                // and changeInfoLikeColl("2") flips the icon.
                if (NoClickMoreUtil.isFastClick()) {
                    showMyToast("操作频繁，休息一会再尝试！");
                    return;
                }
                //调用收藏接口
                presenter.toInfoLikeColl(nwsId, "2");
                break;
            case R.id.new_information_info_share_iv:
                //分享
                Intent intent = new Intent(WukaiweiNewInformationInfoActivity.this, WXEntryActivity.class);
                Bundle bundle = new Bundle();
                // Removes an "&accessToken=..." segment up to the next ampersand. For example,
                // "...id=7&accessToken=abc&x=1" becomes "...id=7&x=1". Html.fromHtml strips markup
                // from the title.
                bundle.putString("url", shareUrl.replaceAll("&accessToken=[^&]*", ""));
                bundle.putString("title", Html.fromHtml(shareTitle).toString());
                bundle.putString("content", "点击可查看更多");
                bundle.putString("logoUrl", shareLogoUrl);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.new_information_info_praise_count_tv:
                //点赞
                if (NoClickMoreUtil.isFastClick()) {
                    showMyToast("操作频繁，休息一会再尝试！");
                    return;
                }
                //调用点赞接口
                presenter.toInfoLikeColl(nwsId, "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // setResult must come before super.finish so that the caller receives the final collect
        // state under this key with result code 9999, on back-button exits as well.
        Intent intent = new Intent();
        intent.putExtra("IntentKeyUtil_field_data", isColl);
        setResult(9999, intent);
        super.finish();
    }

    /**
     * 设置图标
     */
    private void setTextDrawableRight(int id, TextView textView) {
        // setCompoundDrawables uses the drawable's own bounds, so these are set to its minimum
        // size first. The drawable is placed to the left of the text.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 获取详细信息后更新
     */
    @Override
    public void setInfo(NewsInfoResp resp) {
        // Nothing happens for a null response.
        if (resp != null) {
            //分享的标题
            shareTitle = resp.getNwsTitle();
            //分享的图标
            shareLogoUrl = resp.getNwsImgurl();
            //是否允许评论
            isCommentAble = resp.getNwsIscomment().equals("1");
            // When the hyperlink flag is "1", the item's link is loaded if it is not empty.
            // Otherwise the detail page is built from the domain, nwsId and the login token.
            if ("1".equals(resp.getNwsHyperLink())) {
                //超链接，加载nwsConnet地址
                if (!TextUtils.isEmpty(resp.getNwsConnet())) {
                    shareUrl = resp.getNwsConnet();
                }
            } else {
                //普通资讯，采用网页上内容渲染
                shareUrl = Constants.KURLCppDomain + "/webpage/webpage_zxrh/onlyDetail.jsp?id=" + nwsId + "&accessToken=" + GlobalVariable.getLoginAccessToken();
            }
            //日志中隐藏访问令牌
            LogUtil.d("shareUrl== " + shareUrl.replaceAll("accessToken=[^&]*", "accessToken=***"));
            // Loading this URL fires onPageStarted, which records it for the JavaScript bridge and
            // expands the placeholder.
            webView.loadUrl(shareUrl);
            if (praiseCountTv != null) {
                //设置该条资讯的点赞数量
                try {
                    praiseCountTv.setText(String.valueOf(resp.getNwsNumLike()));
                    switch (resp.getIsLike()) {
                        case "0"://没赞
                            isLike = false;
                            setTextDrawableRight(R.drawable.new_bottom_unpraise_icon, praiseCountTv);
                            break;
                        case "1":
                            isLike = true;
                            setTextDrawableRight(R.drawable.new_praise_icon, praiseCountTv);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (collectIv != null) {
                //设置该条资讯的收藏状态
                switch (resp.getIsColl()) {
                    case "0"://没收藏
                        isColl = false;
                        collectIv.setImageResource(R.drawable.news_uncollect_icon);
                        break;
                    case "1":
                        isColl = true;
                        collectIv.setImageResource(R.drawable.news_collect_icon);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    @Override
    public void setEmptyView() {
        // Shows a "no comments" layout when the presenter reports an empty result.
        if (adapter != null) {
            //设置有可能没有评论
            adapter.setEmptyView(R.layout.no_comment_layout);
        }
    }

    /**
     * 更新评论数量和列表
     */
    @Override
    public void dataRefreshUI(NewsInfoCommentListResp resp, Integer pageNum) {
        // Page 1 clears the list and sets the header to the server total, or 0 when it is missing.
        // Every page then appends its rows and hands paging to the base class.
        if (pageNum == 1) {
            list.clear();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("全部评论（");
            if (resp != null && resp.getTotal() != null) {
                stringBuffer.append(resp.getTotal().intValue());
            } else {
                stringBuffer.append(0);
            }
            stringBuffer.append("）");
            commentTitleTv.setText(stringBuffer.toString());
        }
        if (resp != null && resp.getRows() != null) {
            list.addAll(resp.getRows());
            paging(adapter, pageNum, pageSize);
        }
    }

    @Override
    public void dataLoadFinsh() {
        // Ends the adapter's current load-more state so that another load can start.
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }

    /**
     * 加载结束
     */
    @Override
    public void loadOver() {
        // Posted to the RecyclerView's queue so that it runs after the current layout pass. With
        // false, the adapter keeps its end-of-list footer visible.
        mRecyclerView.post(() -> adapter.loadMoreEnd(false));
    }

    /**
     * 提示后重新请求评论列表
     */
    @Override
    public void showToast(String msg) {
        // Besides showing the message, it resets pageNo to 1 and reloads, so the header total and
        // the list reflect any new comment.
        showMyToast(msg);
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize, nwsId);
    }

    /**
     * 点赞/取消点赞 后更新列表
     */
    @Override
    public void changeCommentList(Integer position) {
        //赞/取消赞后只改变当前条目的状态
        NewsInfoCommentListResp.RowsBean bean = list.get(position);
        // Flips the row's like value and moves its count the same way. For example, "0" with 4
        // likes becomes "1" with 5, and a missing count is treated as 0.
        int count = bean.getNcmtNumLike() != null ? bean.getNcmtNumLike() : 0;
        bean.setIsLike(bean.getIsLike().equals("0") ? "1" : "0");
        switch (bean.getIsLike()) {
            case "0":
                bean.setNcmtNumLike(count - 1);
                break;
            case "1":
                bean.setNcmtNumLike(count + 1);
                break;
            default:
                break;
        }
        list.set(position, bean);
        adapter.notifyItemChanged(position);
    }

    /**
     * 收藏/点赞资讯后改变下方的图标
     */
    @Override
    public void changeInfoLikeColl(String setResId) {
        // Code "1" flips isLike and adds or subtracts one from the number shown in the praise
        // text. For example, "12" while liked becomes "11" with the unpraised icon. Code "2" flips
        // isColl and its icon, and code "0" changes nothing.
        switch (setResId) {
            case "1"://点赞
                if (isLike) {
                    isLike = false;
                    // The count is read back from the view's text. Text that is not a number is
                    // printed and leaves the count and icon as they were, although the flag has
                    // already flipped.
                    if (praiseCountTv != null && !TextUtils.isEmpty(praiseCountTv.getText().toString())) {
                        try {
                            Integer praiseCount = Integer.valueOf(praiseCountTv.getText().toString()) - 1;
                            praiseCountTv.setText(String.valueOf(praiseCount));
                            setTextDrawableRight(R.drawable.new_bottom_unpraise_icon, praiseCountTv);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isLike = true;
                    if (praiseCountTv != null && !TextUtils.isEmpty(praiseCountTv.getText().toString())) {
                        try {
                            Integer praiseCount = Integer.valueOf(praiseCountTv.getText().toString()) + 1;
                            praiseCountTv.setText(String.valueOf(praiseCount));
                            setTextDrawableRight(R.drawable.new_praise_icon, praiseCountTv);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case "0"://无需处理

                break;
            case "2"://收藏,改变收藏图标
                if (isColl) {
                    isColl = false;
                    collectIv.setImageResource(R.drawable.news_uncollect_icon);
                } else {
                    isColl = true;
                    collectIv.setImageResource(R.drawable.news_collect_icon);
                }
                break;
            default:
                break;
        }
    }

}
