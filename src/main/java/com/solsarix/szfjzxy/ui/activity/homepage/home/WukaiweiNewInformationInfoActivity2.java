/*
 * Shows a news article with its comments. A web view holding the article body sits as the header
 * of a paged comment list, and a bottom bar offers like, collect, comment and share. onCreate
 * binds the views, builds the list and its header, then asks NewsInfoPresenter for the article
 * info and the first comment page. The presenter answers through setInfo, dataRefreshUI,
 * changeCommentList and changeInfoLikeColl. The list field is shared by the adapter, the presenter
 * callbacks and the two EventBus handlers, and positions index it directly. Adapter notifications
 * add the header count to those positions. The like and collect state live in isLike and isColl,
 * and isColl is handed back to the caller in finish.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoResp;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.solsarix.szfjzxy.ui.activity.base.BaseX5WebActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.NewInformationInfoCommentRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.newinformation.NewsInfoPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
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
 * 描述：新闻资讯详情页面
 */
@Route(path = "/home/JaneDoeNewInfomationInfoActivity")
public class WukaiweiNewInformationInfoActivity2 extends BaseX5WebActivity implements NewsInfoContract.View {
    @BindView(R.id.common_status_view)
    View statusView;

    @BindView(R.id.black_common_title_tv)
    TextView titleTv;

    @BindView(R.id.new_information_info_share_iv)
    ImageView shareIv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView over the same list object, so changes to list show up after a
     * notify call.
     */
    private NewInformationInfoCommentRvAdapter adapter;
    @BindView(R.id.new_information_info_bottom_layout)
    LinearLayout bottomLayout;
    // 点赞、收藏图标
    @BindView(R.id.new_information_info_praise_count_tv)
    TextView praiseCountTv;
    @BindView(R.id.new_information_info_collect_iv)
    ImageView collectIv;
    // apop键盘显示的dialog
    Dialog dialog;
    /**
     * Built in onCreate after initView. The load-more and child-click listeners installed there
     * only read it once the user acts.
     */
    private NewsInfoPresenter presenter;
    // 评论列表
    private List<NewsInfoCommentListResp.RowsBean> list = new ArrayList<>();

    /**
     * Comes from the "nwsId" extra. It is the article id for every presenter call and for the
     * share URL.
     */
    String nwsId;
    String pageTitle;   // 页面标题
    boolean newUrlFlag = false;  // 是否新的加载方式，由getNewUrlFlag返回
    boolean shareBtnShow = true;    // 是否显示分享按钮，默认显示

    /**
     * Size of each comment page request, passed with pageNo to the presenter and to paging.
     */
    private int pageSize = 50;
    /**
     * 1-based comment page. It is incremented before each load-more request and set back to 1 in
     * showToast before a refresh.
     */
    private int pageNo = 1;
    private boolean isLike = false; //  是/否点赞
    private boolean isColl = false; //  是/否收藏

    /**
     * Set in setInfo from nwsIscomment. While false, the comment button only shows a toast.
     */
    private boolean isCommentAble = true;  // 是否可评论
    private Unbinder unbinder;
    private TextView commentTitleTv;
    private View placeholderView;  //占位标识，用以判断页面是否加载完成
    private TextView emptyTv;   // 无评论时显示


    // 分享页面用的字段
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareLogoUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration is guarded because registering the same subscriber twice makes EventBus
        // throw.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_wukaiwei_new_infomation_info2);

        // 监听键盘变化 编辑框消失 1、输入法显示 isKeyboardShown == true，2、输入法收起 isKeyboardShown == false
        setImmersionStatus(true, 0, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isKeyboardShown, int keyboardHeight) {
                // While the keyboard is up, the bottom bar is hidden. When it goes down, the
                // comment dialog is dismissed as well, so closing the keyboard also closes the
                // input box.
                if (isKeyboardShown) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The preview library's image loader must be set before any picture preview that the page
        // script starts.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Binding must come before initView, which uses statusView, titleTv and mRecyclerView.
        unbinder = ButterKnife.bind(this);
        initView();
        openWithMyCollectionAct();
        // The share icon stays visible unless the caller passed shareBtnShow=false.
        if (!shareBtnShow) {
            shareIv.setVisibility(View.GONE);
        }
        presenter = new NewsInfoPresenter(this);
        // 1、获取基本信息
        presenter.getInfo(nwsId);
        // 2、获取评论列表
        presenter.refreshDara(pageNo, pageSize, nwsId);

    }

    /**
     * 我的收藏页面点击进来是已经收藏的
     */
    private void openWithMyCollectionAct() {
        Intent intent = getIntent();
        // A page that opens this one with this flag set shows it as collected right away. This
        // only ever sets true, and setInfo later overwrites it with the server's isColl.
        boolean intentKeyUtil_field_t_data = intent.getBooleanExtra("IntentKeyUtil_field_t_data", false);
        if (intentKeyUtil_field_t_data) {
            isColl = true;
            collectIv.setImageResource(R.drawable.news_collect_icon);
        }
    }

    /**
     * 设置header
     */
    public void setHeaderView() {
        // The parent is passed only for layout parameters. attachToRoot is false because
        // adapter.addHeaderView does the attaching.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wukaiwei_new_infomation_info_header, (ViewGroup) mRecyclerView.getParent(), false);
        ViewGroup webView = view.findViewById(R.id.webView1);
        adapter.addHeaderView(view);
        // The base activity's mWebView is moved into the header container, so the article scrolls
        // together with the comments.
        addX5WebView2(webView);
        placeholderView = view.findViewById(R.id.placeholderView);
        commentTitleTv = view.findViewById(R.id.new_information_info_comment_title_tv);
        emptyTv = view.findViewById(R.id.emptyTv);
    }


    @Override
    protected void loadPageFinished() {
        // Called by the base activity when the page finishes loading. If no comments have arrived
        // yet, the empty hint is shown here; dataRefreshUI handles the other order by checking
        // commentTitleTv's visibility.
        placeholderView.setVisibility(View.VISIBLE);  //占位标识，用以判断页面是否加载完成
        commentTitleTv.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds mWebView at full width and content height, so the header grows with the page.
     */
    public void addX5WebView2(ViewGroup contentView) {
        //设置布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //将TBS加载进来
        contentView.addView(mWebView, params);
    }

    @Override
    public boolean getNewUrlFlag() {
        // Returns the injected value (false by default) to the base activity's loading hook.
        return newUrlFlag;
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        // Falls back to a fixed title when no pageTitle extra was given.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleTv.setText(pageTitle);
        } else {
            titleTv.setText("新闻资讯");
        }
        initRecyclerView();

        // Exposes previewPicture and lookAttachment to page script under the name "JsBridge".
        // setInfo removes it again for external article links.
        mWebView.addJavascriptInterface(new AndroidtoJs(new AndroidtoJsResponseCallback() {
            @Override
            public void previewPicture(String picArray) {
                GPreviewBuilder.from(WukaiweiNewInformationInfoActivity2.this)
                        .setData(makeThumbViewInfoList(picArray))
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

            @Override
            public void lookAttachment(String fileUrl) {
                FileDownloaderUtils.downLoadFile(fileUrl, WukaiweiNewInformationInfoActivity2.this);
            }
        }), "JsBridge");
    }

    // JS 预览图片队列
    private ArrayList<IThumbViewInfo> makeThumbViewInfoList(String picItem) {
        // Each call returns a new list with exactly one entry. The whole string from the page
        // becomes that single UserViewInfo, with an empty Rect as its bounds.
        ArrayList<IThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
        mThumbViewInfoList.clear();
        Rect location = new Rect();
        UserViewInfo userViewInfo = new UserViewInfo(picItem);
        userViewInfo.setBounds(location);
        mThumbViewInfoList.add(userViewInfo);
        return mThumbViewInfoList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes fullscreen and portrait leaves fullscreen. Any other orientation leaves
        // the window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //切换为横向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //切换为竖向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new NewInformationInfoCommentRvAdapter(list, true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the first load-more asks for page 2.
                pageNo++;
                // 1、去加载数据
                presenter.loadMoreDate(pageNo, pageSize, nwsId);
            }
        }, mRecyclerView);
        // 查看每一个评论详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item layout is passed along as the shared element for the transition in
                // toResultActivity.
                toResultActivity(position, view.findViewById(R.id.new_information_comment_item_layout));
            }
        });
        // 评论点赞
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the praise view inside an item is handled. The presenter then calls back
                // changeCommentList with this same position.
                if (view.getId() == R.id.new_information_comment_item_praise_tv) {
                    if (NoClickMoreUtil.isFastClick()) {
                        showMyToast("操作频繁，休息一会再尝试！");
                        return;
                    }
                    presenter.toCommentList(list.get(position).getId(), position);
                }
            }
        });
        // The header needs the adapter, so it is added only after the adapter exists.
        setHeaderView();
    }

    /**
     * Opens the reply page with the comment, its id, its index in list and its like state at the
     * moment of opening. These are the listIndex and intoIsLike values that the two event handlers
     * read back.
     */
    private void toResultActivity(int position, View view) {
        Intent intent = new Intent(this, NewInformationReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemObject", list.get(position));
        bundle.putString("nwsId", nwsId);
        bundle.putString("commentId", list.get(position).getId());
        bundle.putInt("listIndex", position);
        bundle.putString("intoIsLike", list.get(position).getIsLike());
        // 支持共享元素转场动画时使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, view,
                    "new_information_comment_item_layout");
            intent.putExtras(bundle);
            startActivity(intent, options.toBundle());
        } else {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases preview image memory, stops receiving events and unbinds views. After this the
        // event handlers and the ButterKnife fields must not be used.
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Applies a like change made on the reply page. Nothing happens unless both states are
     * non-blank and differ. Example: intoIsLike "0", isLike "1" and a count of 4 set the item to
     * "1" and 5. A null count is treated as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCommentLikeEvent(NewsInformationCommentLikeEvent event) {
        if (event != null) {
            if (MyStringUtils.isNotBlank(event.getIsLike()) && MyStringUtils.isNotBlank(event.getIntoIsLike())) {
                if (!event.getIsLike().equals(event.getIntoIsLike())) {
                    int index = event.getListIndex();
                    int nwsNumLike = list.get(index).getNcmtNumLike() != null ? list.get(index).getNcmtNumLike() : 0;
                    // 点赞 or 取消点赞
                    switch (event.getIsLike()) {
                        case "0":
                            list.get(index).setIsLike("0");
                            list.get(index).setNcmtNumLike(nwsNumLike - 1);
                            break;
                        case "1":
                            list.get(event.getListIndex()).setIsLike("1");
                            list.get(index).setNcmtNumLike(nwsNumLike + 1);
                            break;
                        default:
                            break;
                    }
                    // Checks the index before notifying, and offsets it by the header count
                    // because adapter positions include the header.
                    if (adapter != null && adapter.getData().size() > index) {
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCommentReplyCountEvent(NewsInformationCommentReplyCountEvent event) {
        // Copies the reply count from the reply page into the item at listIndex, then refreshes
        // that row past the header.
        if (event != null) {
            if (event.getReplyCount() != null && event.getListIndex() != null) {
                list.get(event.getListIndex()).setNwsNumCmnt(event.getReplyCount());
                if (adapter != null && adapter.getData().size() > event.getListIndex()) {
                    adapter.notifyItemChanged(event.getListIndex() + adapter.getHeaderLayoutCount());
                }
            }
        }
    }


    @OnClick({R.id.black_common_back_iv, R.id.new_information_info_collect_iv, R.id.new_information_info_praise_count_tv, R.id.new_information_info_edit_tv, R.id.new_information_info_share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                finish();
                break;
            // Collect sends type "2" and like sends type "1". changeInfoLikeColl switches on these
            // same codes.
            case R.id.new_information_info_collect_iv: // 收藏/取消操作
                if (NoClickMoreUtil.isFastClick()) {
                    showMyToast("操作频繁，休息一会再尝试！");
                    return;
                }
                presenter.toInfoLikeColl(nwsId, "2");
                break;
            case R.id.new_information_info_praise_count_tv:
                if (NoClickMoreUtil.isFastClick()) {
                    showMyToast("操作频繁，休息一会再尝试！");
                    return;
                }
                presenter.toInfoLikeColl(nwsId, "1");
                break;
            case R.id.new_information_info_edit_tv:    // 弹出软键盘
                if (isCommentAble) {
                    // The dialog is built once and reused. Each open sets a new listener on the
                    // send button, which replaces the previous one.
                    if (dialog == null) {
                        dialog = new Dialog(this, R.style.dialog_style);
                        dialog.setContentView(R.layout.dialog_comment_et);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    final EditText et = dialog.findViewById(R.id.new_information_info_keyboard_et);
                    dialog.findViewById(R.id.new_information_info_keyboard_send_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty input and input made only of ' ' characters are rejected, and
                            // the dialog stays open because of the return. Example: "   " becomes
                            // "" after the spaces are removed, so it is refused. Tabs and newlines
                            // are not stripped by this check.
                            if (TextUtils.isEmpty(et.getText().toString())) {
                                showMyToast("请输入评论内容");
                                // 隐藏软键盘
                                if (KeyboardUtils.isSoftInputVisible(WukaiweiNewInformationInfoActivity2.this)) {
                                    KeyboardUtils.hideSoftInput(WukaiweiNewInformationInfoActivity2.this);
                                }
                                return;
                            } else if (TextUtils.isEmpty(et.getText().toString().replaceAll(" ", ""))) {
                                showMyToast("不允许发送仅为空格的评论");
                                // 隐藏软键盘
                                if (KeyboardUtils.isSoftInputVisible(WukaiweiNewInformationInfoActivity2.this)) {
                                    KeyboardUtils.hideSoftInput(WukaiweiNewInformationInfoActivity2.this);
                                }
                                return;
                            } else {
                                Logger.e("需要执行的评论的内容==>" + et.getText().toString());
                                // The text is cleared after sending, so the reused dialog opens
                                // empty next time.
                                presenter.addComment(nwsId, et.getText().toString());
                                et.setText("");
                                // 隐藏软键盘
                                if (KeyboardUtils.isSoftInputVisible(WukaiweiNewInformationInfoActivity2.this)) {
                                    KeyboardUtils.hideSoftInput(WukaiweiNewInformationInfoActivity2.this);
                                }
                            }
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                    // The keyboard is requested 200 ms after show(), once the dialog window
                    // exists, on the UI thread.
                    et.postDelayed(new Runnable() {
                        public void run() {
                            if (et != null) {
                                et.setFocusable(true);
                                et.setFocusableInTouchMode(true);
                                // 显示软键盘
                                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(et, 0);
                            }
                        }
                    }, 200);
                    // 底部显示
                    try {
                        // Pins the dialog to the bottom at full window size with its own
                        // animation. A failure here is logged and leaves the default layout.
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        // 设置窗口弹出动画
                        dialogWindow.setWindowAnimations(R.style.dialog_animation);
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        dialogWindow.setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showMyToast("当前新闻不支持评论");
                }
                break;
            case R.id.new_information_info_share_iv:
                // Shares whatever setInfo stored; before setInfo runs, the URL and title are empty
                // strings. HTML in the title is reduced to plain text.
                Intent intent = new Intent(this, WXEntryActivity.class);
                Bundle appbdl = new Bundle();
                appbdl.putString("url", shareUrl);
                appbdl.putString("title", Html.fromHtml(shareTitle).toString());
                appbdl.putString("content", "点击可查看更多");
                appbdl.putString("logoUrl", shareLogoUrl);
                intent.putExtras(appbdl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Every exit, including the back button, returns the current collect state under
        // "IntentKeyUtil_field_data" with result code 9999.
        Intent intent = new Intent();
        // 给父页面的收藏状态
        intent.putExtra("IntentKeyUtil_field_data", isColl);
        setResult(9999, intent);
        super.finish();
    }


    /**
     * 动态改变TextView的图片
     */
    private void setTextDrawableRight(int i, TextView textView) {
        // setCompoundDrawables draws nothing without explicit bounds, so they are set to the
        // drawable's minimum size. The drawable goes in the left slot.
        Drawable drawable = getResources().getDrawable(i);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setInfo(NewsInfoResp resp) {
        if (resp != null) {
            shareTitle = resp.getNwsTitle();
            shareLogoUrl = resp.getNwsImgurl();
            isCommentAble = resp.getNwsIscomment().equals("1");
            if ("1".equals(resp.getNwsHyperLink())) { // 文章链接
                if (!TextUtils.isEmpty(resp.getNwsConnet())) {
                    shareUrl = resp.getNwsConnet();
                    // 外部文章链接不开放本地 JsBridge 接口
                    mWebView.removeJavascriptInterface("JsBridge");
                }
            } else { // 加载的是后台的数据
                // Articles from the backend are shared as the detail page URL built from nwsId,
                // and loaded here with the login access token added.
                shareUrl = Constants.KURLCppDomain + "/webpage/webpage_zxrh/onlyDetail.jsp?id=" + nwsId;
            }
            // The log masks any accessToken value, so the token is not written to the log.
            LogUtil.d("shareUrl== " + shareUrl.replaceAll("accessToken=[^&]*", "accessToken=***"));

            // 加载数据
            loadUrl("1".equals(resp.getNwsHyperLink()) ? shareUrl : shareUrl + "&accessToken=" + GlobalVariable.getLoginAccessToken());

            if (praiseCountTv != null) {

                try {
                    // A null isLike makes the switch throw. That exception is caught, leaving the
                    // count set but the icon unchanged.
                    praiseCountTv.setText(String.valueOf(resp.getNwsNumLike()));
                    switch (resp.getIsLike()) {
                        case "0":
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
                // The server's state replaces whatever openWithMyCollectionAct set. Values other
                // than "0" or "1" leave both the flag and the icon as they were.
                switch (resp.getIsColl()) {
                    case "0":
                        isColl = false;
                        collectIv.setImageResource(R.drawable.news_uncollect_icon);
                        break;
                    case "1":
                        isColl = true;
                        collectIv.setImageResource(R.drawable.news_collect_icon);
                        break;
                }
            }
        }
    }

    @Override
    public void dataRefreshUI(NewsInfoCommentListResp resp, Integer pageNo) {
        // Page 1 is a refresh: it clears the list and sets the header to the total, with 0 when
        // the total is missing. Example: a total of 12 shows "全部评论（12）".
        if (pageNo == 1) {
            list.clear();
            StringBuffer sb = new StringBuffer().append("全部评论（").append(resp != null && resp.getTotal() != null ? resp.getTotal() : 0).append("）");
            commentTitleTv.setText(sb.toString());
        }
        if (resp != null && resp.getRows() != null) {
            list.addAll(resp.getRows());
            paging(adapter, pageNo, pageSize);
            // The empty hint is only shown once the page has finished loading, because
            // loadPageFinished makes the title visible. Before that point, loadPageFinished shows
            // the hint itself.
            if (commentTitleTv.getVisibility() == View.VISIBLE && list.size() == 0) {
                emptyTv.setVisibility(View.VISIBLE);
            } else if (list.size() > 0) {
                emptyTv.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void dataLoadFinsh() {
        // Ends the adapter's current load-more state so the next one can fire.
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }


    @Override
    public void loadOver() {
        // Posted to the RecyclerView, so loadMoreEnd runs on a later main-thread pass instead of
        // inside the presenter's call.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void setEmptyView() {

    }
    @Override
    public void showToast(String msg) {
        // Every message passed here also reloads the first comment page.
        showMyToast(msg);
        pageNo=1; // 刷新数据
        presenter.refreshDara(pageNo, pageSize, nwsId);
    }

    @Override
    public void changeCommentList(Integer postion) {
        NewsInfoCommentListResp.RowsBean bean = list.get(postion);
        int nwsNumLike = bean.getNcmtNumLike() != null ? bean.getNcmtNumLike() : 0;
        bean.setIsLike(bean.getIsLike().equals("0") ? "1" : "0");
        // 点赞 or 取消点赞
        switch (bean.getIsLike()) {
            case "0":
                bean.setNcmtNumLike(nwsNumLike - 1);
                break;
            case "1":
                bean.setNcmtNumLike(nwsNumLike + 1);
                break;
            default:
                break;
        }

        list.set(postion, bean);
        adapter.notifyItemChanged(postion + adapter.getHeaderLayoutCount());
    }

    @Override
    public void changeInfoLikeColl(String type) {
        switch (type) {
            case "1":  // 点赞 or 取消点赞操作
                if (isLike) {
                    isLike = false;
                    if (praiseCountTv != null && !TextUtils.isEmpty(praiseCountTv.getText().toString())) {
                        try {
                            Integer count = Integer.valueOf(praiseCountTv.getText().toString());
                            count -= 1;
                            praiseCountTv.setText(String.valueOf(count));
                            setTextDrawableRight(R.drawable.new_bottom_unpraise_icon, praiseCountTv);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    isLike = true;
                    if (praiseCountTv != null && !TextUtils.isEmpty(praiseCountTv.getText().toString())) {
                        try {
                            Integer count = Integer.valueOf(praiseCountTv.getText().toString());
                            count += 1;
                            praiseCountTv.setText(String.valueOf(count));
                            setTextDrawableRight(R.drawable.new_praise_icon, praiseCountTv);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            case "2": // 收藏 or 取消收藏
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
