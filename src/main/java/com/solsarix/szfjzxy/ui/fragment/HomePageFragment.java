/*
 * Drives the home screen: it reuses one inflated root view, picks a role-dependent
 * PageConfigurable, and first draws the second carousel and the four channel buttons from rows
 * cached in Realm. HomeTabPresenter then fetches banners, channels, marquee news, unread counts
 * and server configuration, and answers through the View callbacks here, which redraw and write
 * fresh rows back to Realm. The Realm instance opened in onCreateView is shared by the Realm
 * queries and writes here and is closed in onDestroyView. mPageConfigurable feeds three regions:
 * the function grid (list 4), the middle icon (list 5) and the lower-right icons (list 6). A QR
 * scan goes from the scan button through a permission request and the scanner, then
 * onActivityResult, then the presenter, then setResult, and ends in a sign-in submission.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.ConfigureResp;
import com.solsarix.szfjzxy.bean.response.AuthcodeHelp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp2;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsChannelListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.realm.home.Banner2Realm;
import com.solsarix.szfjzxy.realm.home.NewsInformationRealm;
import com.solsarix.szfjzxy.tool.loader.GlideImageLoader;
import com.solsarix.szfjzxy.tool.transformations.RoundedCornersTransformation;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.solsarix.szfjzxy.tool.utils.RxPermissionsUtils;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.CommVideoActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.CommitteeMotionActivity2;
import com.solsarix.szfjzxy.ui.activity.homepage.home.JianyanzhicActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.CommitteeAgendaDetailActivity;
import com.solsarix.szfjzxy.ui.activity.learning.LearningChannelListActivity;
import com.solsarix.szfjzxy.ui.activity.mine.IpSwitchActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionOrganActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionUnitActivity;
import com.solsarix.szfjzxy.ui.adapter.banner.ImageAdapter;
import com.solsarix.szfjzxy.ui.adapter.banner.ImageTitleAdapter;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.HomeTipRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.HomeTabContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.fragment.homepage.ConfigureData;
import com.solsarix.szfjzxy.ui.fragment.homepage.PageConfigurable;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;
import com.solsarix.szfjzxy.ui.presenter.hbuild.BookAppControlPresenter;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.HomeTabPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.XCRoundRectImageView;
import com.solsarix.szfjzxy.ui.view.easyfloat.EasyFloatHelp;
import com.orhanobut.logger.Logger;
import com.qd.teamwork.activity.QDMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseCacheFragment implements HomeTabContract.View {


    /**
     * Pull-to-refresh container; its pulls reach onRefresh here, and dissmisssWatiDialog ends the
     * refresh animation when the presenter hides its progress.
     */
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Top carousel, filled from setBannerList on each network response and not restored from the
     * local cache.
     */
    @BindView(R.id.fragment_hone_convenientBanner)
    Banner fragmentHoneConvenientBanner;
    /**
     * Second carousel, first drawn from cached Banner2Realm rows, then redrawn from the network;
     * initBanner2 hides it when the filtered row list is empty.
     */
    @BindView(R.id.fragment_hone_convenientBanner2)
    Banner fragmentHoneConvenientBanner2;
    @BindView(R.id.banner_indicator_layout)
    LinearLayout bannerIndicatorLayout;

    /**
     * Scrolling news titles; flipping starts in onStart and stops in onStop, and initMarueeView
     * supplies the items.
     */
    @BindView(R.id.fragment_home_marqueeView)
    com.sunfusheng.marqueeview.MarqueeView marqueeView;
    /**
     * Tapping this icon opens whichever marquee item is showing at that moment (see
     * initLoudspeakerIv).
     */
    @BindView(R.id.loudspeakerIv)
    ImageView mLoudspeakerIv;


    /**
     * First of four channel slots (icon plus text); setLogoIcon fills slot N from the cached
     * channel whose chnlPosApp is "N".
     */
    @BindView(R.id.fragment_home_new_information_iv)
    ImageView channelLogo1;
    @BindView(R.id.fragment_home_new_information_tv)
    TextView channelTv1;
    @BindView(R.id.fragment_home_resumption_ad_iv)
    ImageView channelLogo2;
    @BindView(R.id.fragment_home_resumption_ad_tv)
    TextView channelTv2;
    @BindView(R.id.fragment_home_new_early_report_iv)
    ImageView channelLogo3;
    @BindView(R.id.fragment_home_new_early_report_tv)
    TextView channelTv3;

    @BindView(R.id.fragment_home_member_interview_iv)
    ImageView channelLogo4;
    @BindView(R.id.fragment_home_member_interview_tv)
    TextView channelTv4;

    /**
     * Shows the area name from AuthcodeHelp; tapping it opens the area identity chooser, which is
     * handed the presenter.
     */
    @BindView(R.id.areaTv)
    TextView areaTv;


    /**
     * Function grid: four columns, showing the first eight configured items until the user expands
     * it.
     */
    @BindView(R.id.fragment_home_rv)
    RecyclerView mRecyclerView;
    /**
     * Expand/collapse toggle for the grid, visible only when list 4 has more than eight entries.
     */
    @BindView(R.id.fragment_home_rvTv)
    TextView fragment_home_rvTv;
    @BindView(R.id.ipSwitchTv)
    TextView ipSwitchTv;


    /**
     * Created in onCreateView after initView, so callbacks that use it (onResume, onHiddenChanged,
     * scan handling) depend on the view having been created first.
     */
    private HomeTabPresenter presenter;
    private List<View> bannerIndicators = new ArrayList<>();

    private Realm realm;
    /**
     * Last scanned text, kept so dealBaiduDuDingwei can submit it once the location-permission
     * round trip in setResult ends.
     */
    private String saomaResult = "";

    private ImageAdapter mImageAdapter;
    private ImageTitleAdapter mImageTitleAdapter;
    private TbsReaderView mTbsReaderView;

    private BookAppControlPresenter mBookAppControlPresenter;
    /**
     * Guard against opening the scanner twice: cleared on a scan tap, and set again in onStart,
     * onActivityResult and the permission-denied branches.
     */
    private boolean mScanClickable = true;

    /**
     * Pending async cache-clearing transaction from setBannerList2; onDestroyView cancels it
     * before closing the Realm.
     */
    private RealmAsyncTask realmAsyncTask;
    /**
     * Title passed with channel "101" when the middle icon is tapped; setChannelList replaces this
     * default with the server title for "101" when one is given.
     */
    private String mXWZX = "新闻资讯";
    /**
     * Latest book title from refreshReadBookTitle, applied to the grid item whose pid is "408".
     */
    private String mReadBookTitle = "";
    /**
     * Kept across view recreation, so the layout is inflated once and only detached and re-bound
     * afterwards.
     */
    private View rootView;
    private Unbinder unbinder;


    /**
     * Floating-window helper, created on the first qualifying initDragFloatShow call and then only
     * shown or hidden.
     */
    private EasyFloatHelp mEasyFloatHelp;
    /**
     * Live query of all cached channels; setLogoIcon reads it, so rows written by setChannelList
     * are visible without querying again.
     */
    private RealmResults<NewsInformationRealm> realmRealmResults;
    /**
     * Live query of cached second-carousel rows, read once by initBannerData at start-up.
     */
    private RealmResults<Banner2Realm> banner2RealmRealmResults;
    /**
     * Last second-carousel response (possibly null), kept so updateTokenRefreshUI can refilter it
     * after the user's identity changes.
     */
    private BannerListResp2 mBannerListResp2;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        }
        // A view can have only one parent, so a reused root must be detached from its old
        // container before the fragment returns it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every view creation because the views may be new; the matching unbind
        // happens in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        ipSwitchTv.setOnClickListener(v -> startActivity(new Intent(getActivity(), IpSwitchActivity.class)));
        // A Realm instance is opened on each view creation and closed in onDestroyView, so Realm
        // work must stay between those two calls.
        realm = Realm.getDefaultInstance();

        // Must exist before initBannerData, initView and the configure refreshes, which all read
        // its lists.
        mPageConfigurable = new PageConfigurable();

        initPageConfigurable();

        // Both queries must run before initBannerData (uses the banner query) and initView, whose
        // initFourTab reaches setLogoIcon (uses the channel query).
        realmRealmResults = realm.where(NewsInformationRealm.class).findAll();
        banner2RealmRealmResults = realm.where(Banner2Realm.class).findAll();
        initBannerData();

        initView();

        // These two refreshes draw the role-based defaults before any server configuration
        // arrives; refreshConfigure later redraws them.
        configure5RefreshUI();
        configure6RefreshUI();
        presenter = new HomeTabPresenter(this);
        mBookAppControlPresenter = new BookAppControlPresenter();
        // The refresh animation is started here, while refreshRequest below sends the requests
        // directly; their answers arrive through the View callbacks.
        mSwipeRefreshLayout.autoRefresh();
        refreshRequest();
        debug();
        setAreaName();
        return rootView;
    }

    /**
     * Unread counts and book-app control are requested on every resume, so they stay current when
     * returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.weiduQFKT();
        mBookAppControlPresenter.getBookAppControl();
    }

    /**
     * Order sets precedence: a TJLD identity wins over community leader, and everyone else gets
     * the standard page. This is called again from updateTokenRefreshUI when a token refresh may
     * change identity.
     */
    private void initPageConfigurable() {
        if (IdentityHelp.isTJLD()) {
            mPageConfigurable.enterTJLDSF();
        } else if (IdentityHelp.isShequLeader()) {
            mPageConfigurable.enterShequLeader();
        } else {
            mPageConfigurable.enterStandardPage();
        }
    }

    /**
     * AuthcodeHelp is initialised right before reading, so the area name reflects its current
     * state.
     */
    private void setAreaName() {
        AuthcodeHelp.getInstance().init();
        areaTv.setText(AuthcodeHelp.getInstance().getAreaName());
    }

    @Override
    public void initDragFloatShow(String type, String eventImageUrl) {
        // The window appears only when the user has not closed it (static hide flag) and is an
        // office committee member; any other case hides an existing window. With both conditions
        // true but a type other than "1", nothing changes.
        if (!EasyFloatHelp.mEasyFloatHideFlag && IdentityHelp.isOfficeCommitteeMember()) {
            if (type.equals("1")) {
                if (mEasyFloatHelp == null) {
                    mEasyFloatHelp = new EasyFloatHelp(getActivity());
                    // The first qualifying call builds the window with the given image; tapping it
                    // opens web page "9". Later calls just show the existing window.
                    mEasyFloatHelp.initDragFloat(() -> gotoHbuilderWebPage("9"), eventImageUrl);
                } else {
                    mEasyFloatHelp.show();
                }
            }
        } else {
            if (mEasyFloatHelp != null) {
                mEasyFloatHelp.hide();
            }
        }
    }

    /**
     * 初始化Banner 数据
     */
    private void initBannerData() {
        // With an empty cache, one default row (channel "116", carousel URL "-1") is written to
        // Realm and shown, so the second carousel has content before the network answers. A
        // standard user keeps it because its URL is not null. A community leader gets an empty
        // list from the filter because "116" is not "127", so the carousel is hidden.
        if (banner2RealmRealmResults != null) {
            List<BannerListResp2.RowsBean> mRows = new ArrayList<>();

            if (banner2RealmRealmResults.size() == 0) {
                Banner2Realm banner2Realm = new Banner2Realm();
                banner2Realm.setChnlTitle("全会服务");
                banner2Realm.setChnlName("116");
                banner2Realm.setChnlCarouselUrl("-1");
                // Realm writes must happen inside a transaction; this one is committed right away
                // on the UI thread.
                realm.beginTransaction();
                realm.insertOrUpdate(banner2Realm);
                realm.commitTransaction();

                BannerListResp2.RowsBean qhfwBean = new BannerListResp2.RowsBean();
                qhfwBean.setChnlTitle("全会服务");
                qhfwBean.setChnlName("116");
                qhfwBean.setChnlCarouselUrl("-1");
                mRows.add(qhfwBean);
            } else {
                // Managed Realm objects are copied field by field into plain beans, so the
                // carousel list does not depend on this Realm staying open.
                for (int i = 0, size = banner2RealmRealmResults.size(); i < size; i++) {
                    Banner2Realm realm = banner2RealmRealmResults.get(i);
                    if (realm != null) {
                        BannerListResp2.RowsBean rowsBean = new BannerListResp2.RowsBean();
                        rowsBean.setChnlTitle(realm.getChnlTitle());
                        rowsBean.setChnlName(realm.getChnlName());
                        rowsBean.setChnlCarouselUrl(realm.getChnlCarouselUrl());
                        mRows.add(rowsBean);
                    }
                }
            }
            // The identity filter in getBanner2ShowData decides what is actually displayed from
            // the cached rows.
            initBanner2(getBanner2ShowData(mRows));
        }
    }

    /**
     * 测试操作
     */
    private void debug() {
    }

    private void onDebugClick(View view) {
        // Community leaders and TJLD users are skipped; for others the test configuration is
        // loaded and all three configurable regions are redrawn.
        if (IdentityHelp.isShequLeader() || IdentityHelp.isTJLD()) {
            return;
        }
        mPageConfigurable.fangbianTest();
        list4RefreshUI();
        configure5RefreshUI();
        configure6RefreshUI();
    }

    /**
     * 对用户进行上层隐藏/显示
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, unread counts and book-app control are
        // refreshed. The floating window follows the same rules as initDragFloatShow, plus it is
        // hidden whenever the fragment is hidden.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mBookAppControlPresenter.getBookAppControl();
            presenter.weiduQFKT();
            debug();
        }
        if (mEasyFloatHelp != null) {
            // 隐藏或者显示悬浮窗口，需考虑悬浮窗口是否被主动关闭
            if (!hidden && !EasyFloatHelp.mEasyFloatHideFlag && IdentityHelp.isOfficeCommitteeMember()) {
                mEasyFloatHelp.show();
            } else {
                mEasyFloatHelp.hide();
            }
        }
    }

    /**
     * 点击首页marquee以及喇叭按钮跳转的方法
     * (通过:getNwsMediaType 为4处理视频执行播放操作，其余打开资讯详情)
     */
    private void clickMarueeView(NewsListResp bean, int position) {
        // Media type "4" opens the stream player with the media URL; every other type opens the
        // news detail by id. The position indexes bean.getRows().
        if ("4".equals(bean.getRows().get(position).getNwsMediaType())) {
            ARouter.getInstance().build("/home/StreamAvActivity")
                    .withString("url", bean.getRows().get(position).getNwsMediaUrls()).navigation();
        } else {
            ARouter.getInstance().build("/home/WukaiweiNewInfomationInfoActivity")
                    .withString("nwsId", bean.getRows().get(position).getId()).navigation();
        }
    }

    /**
     * 初始化滚动新闻标题
     *
     * @param bean
     */
    private void initMarueeView(NewsListResp bean) {
        // An empty or missing response leaves the current marquee untouched instead of clearing
        // it.
        if (bean == null || bean.getRows() == null || bean.getRows().size() <= 0) {
            return;
        }

        List<String> newsList = new ArrayList<>();
        for (NewsListResp.RowsBean rowsBean : bean.getRows()) {
            if (rowsBean != null) {
                StringBuilder nwsTitle = new StringBuilder();
                // Titles are HTML-stripped before measuring. Longer than 23 characters keeps the
                // first 22 plus "..", so a 30-character title becomes 24 characters. A title of
                // exactly 23 is kept whole.
                if (Html.fromHtml(rowsBean.getNwsTitle()).toString().length() > 23) {
                    nwsTitle.append(Html.fromHtml(rowsBean.getNwsTitle()).toString().substring(0, 22));
                    nwsTitle.append("..");
                } else {
                    nwsTitle.append(Html.fromHtml(rowsBean.getNwsTitle()).toString());
                }
                newsList.add(nwsTitle.toString());
            }
        }
        // The marquee receives plain strings; the response object is kept by the click listener
        // below to map positions back to rows.
        marqueeView.startWithList(newsList);

        //点击标题跳转到对应的新闻
        marqueeView.setOnItemClickListener((position, textView) -> clickMarueeView(bean, position));

    }

    private void initLoudspeakerIv(NewsListResp mvBean) {
        mLoudspeakerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without children the marquee has no current item yet, so the tap is ignored
                // rather than reading a position into an unstarted list.
                if (marqueeView.getChildCount() > 0) {
                    clickMarueeView(mvBean, marqueeView.getPosition());
                }
            }
        });
    }


    /**
     * Holds the role-dependent item lists 4, 5 and 6; fillList overwrites them from server
     * configuration and storageLocal persists that configuration.
     */
    private PageConfigurable mPageConfigurable;

    /**
     * Middle icon: visible when list 5 has entries, and its image can be replaced from a URL by
     * setFileReplace.
     */
    @BindView(R.id.fragment_home_icon1_iv)
    XCRoundRectImageView fragment_home_icon1_iv;

    /**
     * Its children are cast to XCRoundRectImageView, so the layout must contain only that view
     * type here.
     */
    @BindView(R.id.parentConfigure6)
    LinearLayout parentConfigure6;

    /**
     * 右下方操作项
     */
    private void configure6RefreshUI() {
        // An empty list 6 hides the whole row. Otherwise each child N shows item N's icon, and
        // children past the list turn INVISIBLE, keeping their space. For example, three children
        // and two items leave the third blank but still occupying its slot.
        int size6 = mPageConfigurable.getConfigureData6List().size();
        if (size6 == 0) {
            parentConfigure6.setVisibility(View.GONE);
            return;
        }
        parentConfigure6.setVisibility(View.VISIBLE);
        int childCount = parentConfigure6.getChildCount();

        for (int i = 0; i < childCount; i++) {
            XCRoundRectImageView childAt = (XCRoundRectImageView) parentConfigure6.getChildAt(i);
            final int index = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up when clicked, not when the listener is set, so it
                    // reflects the list after later refreshes; pid "601" does nothing and "602"
                    // opens the big-data screen.
                    ConfigureData configureData = mPageConfigurable.getConfigureData6List().get(index);

                    if ("601".equals(configureData.getPid())) {

                    } else if ("602".equals(configureData.getPid())) {//大数据
                        ARouter.getInstance().build("/home/HomeBigDataActivity").navigation();
                    }
                }
            });
            if (i <= size6 - 1) {
                childAt.setImageResource(mPageConfigurable.getConfigureData6List().get(i).getIconRes());
                childAt.setVisibility(View.VISIBLE);
            } else {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void self() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEachCombined yields one combined result for the three permissions, so
            // QDMainActivity opens only when all are granted. On a permanent denial,
            // RxPermissionsUtils handles the follow-up.
            rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            Intent it = new Intent(getActivity(), QDMainActivity.class);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            it.putExtra("isFromLogin", true);
                            startActivity(it);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            //拒绝权限，并勾选不在提醒
                            RxPermissionsUtils.onDenie_later(getActivity(), rxPermissions, permission.name);
                        }

                    });
        }


    }

    /**
     * 中间的操作项类
     */
    private void configure5RefreshUI() {
        // The middle icon is shown when list 5 has at least one entry and removed from layout
        // otherwise.
        if (mPageConfigurable.getConfigureData5List().size() > 0) {
            fragment_home_icon1_iv.setVisibility(View.VISIBLE);
        } else {
            fragment_home_icon1_iv.setVisibility(View.GONE);
        }
    }

    private List getList4() {
        int size = mPageConfigurable.getConfigureData4List().size();
        // A shallow clone keeps later adapter add and remove calls from changing
        // PageConfigurable's own list, though the ConfigureData objects stay shared. The cast
        // requires the returned list to be an ArrayList at runtime.
        ArrayList<ConfigureData> configureData4List = (ArrayList) mPageConfigurable
                .getConfigureData4List().clone();
        // With 11 configured items this returns items 0 to 7, a subList view over the clone; with
        // 8 or fewer the whole clone is returned.
        if (size > 8) {
            return configureData4List.subList(0, 8);
        } else {
            return configureData4List;
        }
    }

    private void dealExpandTipsTv() {
        // Uses the same threshold of eight as getList4, so the toggle appears exactly when the
        // grid is truncated, and it starts in the collapsed state.
        if (mPageConfigurable.getConfigureData4List().size() <= 8) {
            fragment_home_rvTv.setVisibility(View.GONE);
        } else {

            fragment_home_rvTv.setVisibility(View.VISIBLE);
            fragment_home_rvTv.setText("展开列表");
        }
    }

    /**
     * 更新读书标题
     *
     * @param bookNameAbbr
     */
    @Override
    public void refreshReadBookTitle(String bookNameAbbr) {
        // The title is stored both here and in PageConfigurable, so the grid and any later
        // fillList/redraw can apply it.
        mReadBookTitle = bookNameAbbr;
        mPageConfigurable.setReadBookTitle(bookNameAbbr);
        setDsjlUi();
    }

    private void setDsjlUi() {
        //更新mPageConfigurable
        List<ConfigureData> configureData4List = mPageConfigurable.getConfigureData4List();
        for (int i = 0, size = configureData4List.size(); i < size; i++) {
            ConfigureData configureData = configureData4List.get(i);
            if ("408".equals(configureData.getPid())) {
                configureData.setName(mReadBookTitle);
                break;
            }
        }

        // configureData2 is left pointing at the last item even when no match exists, so index >
        // -1 is what proves a "408" row was found among the displayed items.
        int index = -1;
        ConfigureData configureData2 = null;
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            configureData2 = adapter.getData().get(i);
            if ("408".equals(configureData2.getPid())) {
                index = i;
                break;
            }
        }

        if (index > -1 && configureData2 != null) {
            configureData2.setName(mReadBookTitle);
            // setData replaces the row at that position so only that grid cell redraws with the
            // new title.
            adapter.setData(index, configureData2);
        }
    }

    @Override
    public void refreshConfigure(ConfigureResp resp) {
        // Order matters: the lists are filled, the regions redrawn, then setDsjlUi re-applies the
        // book title, because server items may carry a different name for "408"; storageLocal runs
        // after the UI update.
        mPageConfigurable.fillList(resp);
        //更新Ui
        list4RefreshUI();
        configure5RefreshUI();
        configure6RefreshUI();
        setDsjlUi();
        mPageConfigurable.storageLocal(resp);
    }

    /**
     * 对下方的功能操作项刷新
     */
    private void list4RefreshUI() {
        // The adapter's own list is replaced in place and redrawn, which also returns the grid to
        // its collapsed first-eight state.
        adapter.getData().clear();
        adapter.getData().addAll(getList4());
        adapter.notifyDataSetChanged();

        dealExpandTipsTv();
    }

    /**
     * 下方功能点击
     *
     * @param pid
     */
    private void list4ItemClick(String pid) {
        // Users with the office-unit-and-net identity are refused pids 401 to 407 with a toast
        // before routing. Other identities reach the switch, where 401 to 403 still pass through
        // their own permission checks.
        if (IdentityHelp.isOfficeUnitAndNet()) {
            if ("401".equals(pid)
                    || "402".equals(pid)
                    || "403".equals(pid)
                    || "404".equals(pid)
                    || "405".equals(pid)
                    || "406".equals(pid)
                    || "407".equals(pid)) {
                ToastUtils.toastShortCenterMsg("暂无权限");
                return;
            }
        }
        // Pids 404 to 408 and 410 to 416 open web pages by page id, 409 and 417 start native
        // activities, and unknown pids do nothing.
        switch (pid) {
            case "401":
                gotoWYLZ();
                break;
            case "402":
                gotoWYTA();
                break;
            case "403":
                gotoSQMY();
                break;
            case "404":
                gotoHbuilderWebPage("3");
                break;
            case "405":
                gotoHbuilderWebPage("1");
                break;

            case "406":
                gotoHbuilderWebPage("4");
                break;
            case "407":
                gotoHbuilderWebPage("15");
                break;
            case "408":
                gotoHbuilderWebPage("8");
                break;
            case "409":
                startActivity(new Intent(getActivity(), LearningChannelListActivity.class));
                break;
            case "410":
                gotoHbuilderWebPage("2");
                break;
            case "411":
                gotoHbuilderWebPage("11");
                break;
            case "412":
                gotoHbuilderWebPage("13");
                break;
            case "413":
                gotoHbuilderWebPage("12");
                break;
            case "414":
                gotoHbuilderWebPage("14");
                break;
            case "415":
                gotoHbuilderWebPage("16");
                break;
            case "416":
                gotoHbuilderWebPage("17");
                break;
            case "417":
                startActivity(new Intent(getActivity(), JianyanzhicActivity.class));
                break;


            default:
                break;
        }
    }

    /**
     * Created in initView; list4RefreshUI, setDsjlUi, expandTips and updateWeiduQFKTUI all assume
     * it exists.
     */
    private HomeTipRvAdapter adapter;


    /**
     * 初始化操作
     */
    private void initView() {

        // Load-more is off, and content is blocked while refreshing, so taps cannot land during a
        // reload.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setDisableContentWhenRefresh(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The click listener resolves the pid from showlist at the clicked position.
        final List showlist = getList4();
        // Four columns: the default eight items fill two rows.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivityContext(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new HomeTipRvAdapter(showlist);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                list4ItemClick(((ConfigureData) showlist.get(i)).getPid());
            }
        });

        // The toggle and channel buttons are set up only after the adapter exists, because
        // dealExpandTipsTv reads the config list and the tabs are independent of it.
        dealExpandTipsTv();
        initFourTab();
    }

    /**
     * 首页四个频道按钮
     */
    private void initFourTab() {
        // Slots are hidden and given default drawables first. Cached titles and icons are then
        // applied by setLogoIcon, after the storage permissions are granted on API 23+ or directly
        // below that, and the slots are made visible again right away.
        channelLogo1.setVisibility(View.GONE);
        channelLogo2.setVisibility(View.GONE);
        channelLogo3.setVisibility(View.GONE);
        channelLogo4.setVisibility(View.GONE);

        channelLogo1.setImageResource(R.drawable.new_information_icon);
        channelLogo2.setImageResource(R.drawable.resumption_ad_icon);
        channelLogo3.setImageResource(R.drawable.new_early_report_icon);
        channelLogo4.setImageResource(R.drawable.member_interview_icon);

        // On API 23+ the permission result can arrive after this method returns, so the defaults
        // may show briefly before setLogoIcon replaces them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            setLogoIcon();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            //Denied permission with ask never again
                            showMyToast("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                        }
                    });
        } else {
            setLogoIcon();
        }
        channelLogo1.setVisibility(View.VISIBLE);
        channelLogo2.setVisibility(View.VISIBLE);
        channelLogo3.setVisibility(View.VISIBLE);
        channelLogo4.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转到应用对应界面
     *
     * @param pageId
     */
    private void gotoHbuilderWebPage(String pageId) {

        // Opening is delegated to SDK_WebAppActivity; its callback stores a value through
        // QdCommColorUtils only for page "16".
        SDK_WebAppActivity.gotoHbuilderWebPage(getActivity(), pageId, () -> {
            if ("16".equals(pageId)) {
                QdCommColorUtils.storageRedValue();
            }
        });
    }

    /**
     * Left empty; all loading is done in onCreateView and the lifecycle callbacks instead.
     */
    @Override
    public void lazyInit() {
    }

    @Override
    public void onStart() {
        super.onStart();

        // Returning to the screen re-enables the scan button even if the scanner was left without
        // a result.
        mScanClickable = true;
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flipping stops while the fragment is not visible and resumes in onStart.
        marqueeView.stopFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; the floating window itself is not hidden here.
        if (mEasyFloatHelp != null) {
            mEasyFloatHelp = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scan guard is reset for any result, including a cancelled scan, so the button works
        // again.
        mScanClickable = true;

        // Only a successful result for the scan request is parsed; other request codes and
        // cancellations are ignored after the guard reset.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Logger.e("扫描结果为11：" + content);
                // Stored before parsing so setResult can later submit this exact text through
                // dealBaiduDuDingwei.
                saomaResult = content;
                if (MyStringUtils.isNotBlank(content)) {
                    // String.split drops trailing empty parts, so "huiyi&123" gives two parts and
                    // signs in to meeting "123", "huiyi&" gives one part, and "a&b&c" gives three.
                    // The last two fall through to the other branches.
                    if (content.contains("&") && content.split("&").length == 2) {
                        String type = content.split("&")[0];
                        if ("huiyi".equals(type)) {
                            presenter.saomaMeetingHuiwuSign(content.split("&")[1]);
                        } else {
                            showToast("无法识别");
                        }
                    } else if (content.startsWith("down") && content.length() >= 7) {/// 下载文件

                        // Scanned content starting with "down" is read by fixed positions: the
                        // character at index 5 is the type and everything from index 7 on is the
                        // address. For "down_1_path" the type is "1" and the address is "path".
                        // Content shorter than 7 characters cannot be split this way.
                        String type = content.substring(0, 3);
                        type = content.substring(5, 6);//1 2 3 4 5
                        Logger.e("扫描结果为17：" + type);
                        String url = content.substring(7, content.length());//资料下载地址
                        // Types "1", "3", "5" and "2" all download the whole address part, "4"
                        // plays it as a video, and other types do nothing.
                        if (type.equals("1") || type.equals("3") || type.equals("5")) {
                            String[] split = url.split("_");
                            String resultPath = split[split.length - 1];
                            FileDownloaderUtils.downLoadFile(url, getActivity());

                        }
                        if (type.equals("2")) {
                            String[] split = url.split("_");
                            String resultPath = split[split.length - 1];
                            FileDownloaderUtils.downLoadFile(url, getActivity());
                        }
                        if (type.equals("4")) {
                            CommVideoActivity.startCommVideoUrl(getActivity(), url, "视频播放");
                        }


                    } else {
                        // Text that is neither a two-part "&" pair nor a "down" address goes to
                        // the presenter's general scan handling.
                        Logger.e("扫描结果为13：" + content);
                        presenter.saomaAction(content);
                    }
                } else {
                    // Blank scan text shows the result dialog instead of contacting the presenter.
                    showToast("无法识别");
                }
            }

        }
    }

    private String getFileType(String fileName) {
        String str = "";
        // Returns the text after the last dot, so "a.b.pdf" gives "pdf". An empty name, a name
        // without a dot, or a name ending in a dot gives "".
        if (TextUtils.isEmpty(fileName)) {
            Log.d("print", "fileName---->null");
            return str;
        }
        Log.d("print", "fileName:" + fileName);
        int i = fileName.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = fileName.substring(i + 1);
        Log.d("print", "fileName.substring(i + 1)------>" + str);
        return str;
    }


    private List<String> getBannerTitles(List<BannerListResp.RowsBean> list) {

        // Null beans and null titles are skipped, and titles are HTML-stripped for display; an
        // empty input gives an empty list.
        List<String> list2 = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return list2;
        }

        for (int i = 0, size = list.size(); i < size; i++) {
            BannerListResp.RowsBean bean = list.get(i);
            if (bean != null && bean.getNwsTitle() != null) {
                list2.add(Html.fromHtml(bean.getNwsTitle()).toString());
            }
        }
        return list2;
    }

    private List<String> getBannerList(List<BannerListResp.RowsBean> list) {

        // Collects image URLs in row order, skipping null beans and rows without an image URL.
        List<String> list2 = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return list2;
        }

        for (int i = 0, size = list.size(); i < size; i++) {
            BannerListResp.RowsBean bean = list.get(i);
            if (bean != null && bean.getNwsImgurl() != null) {
                list2.add(bean.getNwsImgurl());
            }
        }
        return list2;
    }


    /**
     * 初始化Banner界面
     *
     * @param srcoll_data
     */
    private void initBanner(List<BannerListResp.RowsBean> srcoll_data) {
        // Images and titles come from the same rows; a click looks up the row by position, and
        // media type "4" opens the stream player while other types open the news detail by nwsId.
        fragmentHoneConvenientBanner.setImages(getBannerList(srcoll_data))
                .setBannerTitles(getBannerTitles(srcoll_data))
                .setBannerStyle(5)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(5000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        BannerListResp.RowsBean bean = srcoll_data.get(position);
                        if ("4".equals(bean.getNwsMediaType())) {
                            ARouter.getInstance().build("/home/StreamAvActivity")
                                    .withString("url", bean.getNwsMediaUrls()).navigation();
                        } else {
                            ARouter.getInstance().build("/home/WukaiweiNewInfomationInfoActivity")
                                    .withString("nwsId", bean.getNwsId()).navigation();
                        }
                    }
                })
                .start();
    }

    /**
     * 获取Banner2 数据
     *
     * @param list
     * @return
     */
    private List<String> getBanner2List(List<BannerListResp2.RowsBean> list) {

        // Collects carousel image URLs, skipping null beans and rows whose carousel URL is null;
        // an empty input gives an empty list.
        List<String> list2 = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return list2;
        }

        for (int i = 0, size = list.size(); i < size; i++) {
            BannerListResp2.RowsBean bean = list.get(i);
            if (bean != null && bean.getChnlCarouselUrl() != null) {
                list2.add(bean.getChnlCarouselUrl());
            }
        }
        return list2;
    }

    /**
     * 获取轮播图显示数据
     *
     * @param oldlist
     * @return
     */
    private List<BannerListResp2.RowsBean> getBanner2ShowData(List<BannerListResp2.RowsBean> oldlist) {
        //1. 判断是否是社区领导身份
        boolean shequLeader = IdentityHelp.isShequLeader();
        //2. 是否是TJLD身份
        boolean tjld = IdentityHelp.isTJLD();
        // Community leaders get only the first row with chnlName "127", TJLD users only the first
        // "130", and others every row with a non-null URL. Rows [116, 127, 130] give [127], [130]
        // or all three respectively; leader is checked before TJLD.
        List<BannerListResp2.RowsBean> newlist = new ArrayList<>();


        if (oldlist == null || oldlist.size() <= 0) {
            return newlist;
        }

        for (int i = 0, size = oldlist.size(); i < size; i++) {
            BannerListResp2.RowsBean bean = oldlist.get(i);
            if (bean != null && bean.getChnlCarouselUrl() != null) {
                if (shequLeader) {
                    if ("127".equals(bean.getChnlName())) {
                        newlist.add(bean);
                        break;
                    }
                } else if (tjld) {
                    if ("130".equals(bean.getChnlName())) {
                        newlist.add(bean);
                        break;
                    }
                } else {
                    newlist.add(bean);
                }
            }
        }
        return newlist;
    }


    /**
     * 初始化轮播图2数据
     *
     * @param srcoll_data
     */
    private void initBanner2(List<BannerListResp2.RowsBean> srcoll_data) {

        // An empty list hides the carousel and returns before any adapter setup, so no click
        // handler can see an empty list.
        if (srcoll_data.size() == 0) {
            fragmentHoneConvenientBanner2.setVisibility(View.GONE);
            return;
        }

        fragmentHoneConvenientBanner2.setVisibility(View.VISIBLE);

        fragmentHoneConvenientBanner2.setImages(getBanner2List(srcoll_data))
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(5000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Guards against a position outside the row list captured by this
                        // listener.
                        int size = srcoll_data.size();
                        if (size == 0 || position >= size) {
                            return;
                        }
                        // Routes by channel name: some codes open native screens or web pages by
                        // id, and news codes open channel lists. The "101", "102", "103" and "111"
                        // titles come from cached channel data.
                        switch (srcoll_data.get(position).getChnlName()) {
                            case "131":
                                gotoWYLZ();
                                break;
                            case "120":
                                gotoWYTA();
                                break;
                            case "121":
                                gotoSQMY();
                                break;
                            case "122":
                                gotoHbuilderWebPage("3");
                                break;
                            case "116":
                                gotoHbuilderWebPage("15");
                                break;

                            case "117":
                                gotoHbuilderWebPage("2");
                                break;

                            case "101":////新闻资讯
                                gotoNewInformation2ActivityUrl("101", getLinesTwoFourBtnChannel("101"));
                                break;
                            case "102":////履职宣传片
                                gotoNewInformation2ActivityUrl("102", getLinesTwoFourBtnChannel("102"));
                                break;
                            case "103":////新闻早播报
                                gotoNewInformation2ActivityUrl("103", getLinesTwoFourBtnChannel("103"));
                                break;
                            case "104":
                                ARouter.getInstance().build("/home/NewMemberInterviewActivity").navigation();
                                break;
                            case "105":
                                gotoNewInformation2ActivityUrl("105", "政协之声");
                                break;
                            case "106":
                                gotoNewInformation2ActivityUrl("106", "统战之声");
                                break;
                            case "107":
                                gotoNewInformation2ActivityUrl("107", "八闽观澜");
                                break;
                            case "108":
                                gotoNewInformation2ActivityUrl("108", "委员好声音");
                                break;
                            case "109":
                                gotoNewInformation2ActivityUrl("109", "福政微视频");
                                break;
                            case "110":
                                gotoNewInformation2ActivityUrl("110", "委员会客厅");
                                break;
                            case "111":
                                gotoNewInformation2ActivityUrl("111", getLinesTwoFourBtnChannel("111"));
                                break;
                            case "112":
                                gotoNewInformation2ActivityUrl("112", "漫画履职");
                                break;

                            case "113":
                                gotoNewInformation2ActivityUrl("113", "委员访谈");
                                break;
                            case "118":
                                gotoHbuilderWebPage("8");
                                break;
                            case "123":
                                gotoHbuilderWebPage("1");
                                break;
                            case "124":
                                gotoHbuilderWebPage("4");
                                break;
                            case "125":
                                Intent intent = new Intent(getActivity(), LearningChannelListActivity.class);
                                startActivity(intent);
                                break;
                            case "126":
                                gotoHbuilderWebPage("11");
                                break;
                            case "127":
                                gotoHbuilderWebPage("13");
                                break;
                            case "128":
                                gotoHbuilderWebPage("12");
                                break;
                            case "129":
                                gotoHbuilderWebPage("14");
                                break;
                            case "130":
                                gotoHbuilderWebPage("16");
                                break;
                            case "132":
                                ARouter.getInstance().build("/home/HomeBigDataActivity").navigation();
                                break;
                            default:
                                // Any other channel opens its list using the row's own name and
                                // title as pid and screen title.
                                BannerListResp2.RowsBean rowsBean = srcoll_data.get(position);
                                gotoNewInformation2ActivityUrl(rowsBean.getChnlName(), rowsBean.getChnlTitle());
                                break;
                        }
                    }
                })
                .start();
        // With a single image there is nothing to rotate, so autoplay is stopped; with two or more
        // it runs.
        if (srcoll_data.size() > 1) {
            fragmentHoneConvenientBanner2.startAutoPlay();
        } else {
            fragmentHoneConvenientBanner2.stopAutoPlay();
        }
    }

    /**
     * 履职
     */
    private void gotoWYLZ() {
        // Staff and committee members may open the resumption screen; others get a no-permission
        // toast.
        if (IdentityHelp.isOfficeStaff() || IdentityHelp.isOfficeCommitteeMember()) {
            ARouter.getInstance().build("/home/ResumptionActivity").navigation();
        } else {
            ToastUtils.toastShortCenterMsg("暂无权限");
            return;
        }
    }

    /**
     * 提案
     */
    private void gotoWYTA() {
        // Committee members and the other member identity checked here may open motions; everyone
        // else sees a members-only message.
        if (IdentityHelp.isOfficeCommitteeMember()||IdentityHelp.isOCPPCCmember()) {
            Intent intent = new Intent(getActivityContext(), CommitteeMotionActivity2.class);
            startActivity(intent);
        } else {
            //限制委员操作
            showMyToast("此模块仅向委员开放");
        }
    }

    private void gotoSQMY() {
        // The first matching identity decides the screen: unit, then committee member, then staff
        // with opinion authority; none of them gives a no-permission message.
        if(IdentityHelp.isOfficeUnitOpinion()){
            Intent intent = new Intent(getActivityContext(), PublicOpinionUnitActivity.class);
            startActivity(intent);
        }else if(IdentityHelp.isOfficeCommitteeOpinion()) {
            Intent intent = new Intent(getActivityContext(), PublicOpinionActivity.class);
            startActivity(intent);
        }else if(IdentityHelp.isOfficeStaffOpinionAuthority()){
            Intent intent = new Intent(getActivityContext(), PublicOpinionOrganActivity.class);
            startActivity(intent);
        }else {
            showMyToast("暂无权限");
        }
    }


    /**
     * 跳转到频道资讯列表
     *
     * @param channelName  频道名称
     * @param channelTitle 频道标题
     */
    private void gotoNewInformation2ActivityUrl(String channelName, String channelTitle) {

        // The extras "pid" and "title" are what the channel-list screen reads; channelName goes in
        // as the pid.
        ARouter.getInstance().build("/home/NewInformation2Activity")
                .withString("pid", channelName)
                .withString("title", channelTitle)
                .navigation();
    }


    @OnClick({R.id.fragment_home_new_information_layout, R.id.fragment_home_resumption_ad_layout,
            R.id.fragment_home_new_early_report_layout, R.id.fragment_home_member_interview_layout,
            R.id.fragment_home_icon1_iv, R.id.fragment_home_rvTv, R.id.areaTv, R.id.fragment_hone_saoma_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaTv:
                // The area chooser gets the label and the presenter, so a new choice can update
                // the text and trigger requests.
                AuthcodeHelp.getInstance().showAreaIdentity(getActivity(), areaTv, presenter);
                break;
            case R.id.fragment_home_new_information_layout:
                // Each button passes its slot position plus a fallback pid and title, which
                // dealLinesTwoFourBtnClick replaces with cached channel data when available.
                dealLinesTwoFourBtnClick("1", "101", "新闻资讯");
                break;
            case R.id.fragment_home_resumption_ad_layout:
                dealLinesTwoFourBtnClick("2", "102", "履职宣传片");
                break;
            case R.id.fragment_home_new_early_report_layout:
                dealLinesTwoFourBtnClick("3", "103", "新闻早播报");
                break;
            case R.id.fragment_home_member_interview_layout:
                dealLinesTwoFourBtnClick("4", "111", "委员风采");
                break;
            case R.id.fragment_home_icon1_iv:
                // Opens channel "101" with the current mXWZX title and tabFlag set, unlike the
                // plain channel buttons.
                ARouter.getInstance().build("/home/NewInformation2Activity")
                        .withString("pid", "101")
                        .withString("title", mXWZX)
                        .withBoolean("tabFlag", true)
                        .navigation();
                break;
            case R.id.fragment_home_rvTv:
                expandTips();
                break;
            case R.id.fragment_hone_saoma_iv:
                // A second tap while the scan is in progress returns here, so only one permission
                // request and scanner launch run at a time.
                if (mScanClickable) {
                    mScanClickable = false;
                } else {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // Camera and both location permissions are requested as one combined result;
                    // the scanner opens only if all are granted, otherwise the guard is released.
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    openScanQrCodeUI();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    mScanClickable = true;
                                } else {
                                    mScanClickable = true;
                                    //拒绝权限，并勾选不在提醒
                                    RxPermissionsUtils.onDenie_later(getActivity(), rxPermissions, permission.name);
                                }
                            });
                } else {
                    openScanQrCodeUI();
                }
                break;
            default:
                break;
        }
    }

    private void dealLinesTwoFourBtnClick(String chnlPosApp, String pid, String title) {

        // Looks up the cached channel for this slot position; if the first match has both a name
        // and a title they replace the defaults. Otherwise, for example when the cache is empty,
        // slot "1" opens pid "101" with the built-in title.
        RealmResults<NewsInformationRealm> realmRealmResults = realm.where(NewsInformationRealm.class)
                .equalTo("chnlPosApp", chnlPosApp)
                .findAll();
        if (realmRealmResults != null && realmRealmResults.size() > 0) {
            NewsInformationRealm realm = realmRealmResults.get(0);
            if (realm != null && !TextUtils.isEmpty(realm.getChnlName())
                    && !TextUtils.isEmpty(realm.getChnlTitle())) {
                pid = realm.getChnlName();
                title = realm.getChnlTitle();
            }
        }

        ARouter.getInstance().build("/home/NewInformation2Activity")
                .withString("pid", pid)
                .withString("title", title)
                .navigation();
    }

    private String getLinesTwoFourBtnChannel(String chnlName) {
        // Returns the cached title for this channel name, or the name itself when none is cached,
        // so an uncached "101" shows "101" as the screen title.
        RealmResults<NewsInformationRealm> realmRealmResults = realm.where(NewsInformationRealm.class)
                .equalTo("chnlName", chnlName)
                .findAll();
        if (realmRealmResults != null && realmRealmResults.size() > 0) {
            NewsInformationRealm realm = realmRealmResults.get(0);
            if (realm != null && !TextUtils.isEmpty(realm.getChnlTitle())) {
                chnlName = realm.getChnlTitle();
            }
        }
        return chnlName;
    }


    private void expandTips() {
        int size = adapter.getData().size();
        Drawable dw = null;
        // Exactly eight displayed items means collapsed; items from index 8 onward in the config
        // list are appended. With 11 configured items, expanding adds 8, 9 and 10.
        if (8 == size) {//展开
            List configureData4List = mPageConfigurable.getConfigureData4List();
            int size2 = configureData4List.size();
            for (int i = size; i < size2; i++) {
                ConfigureData configureData = (ConfigureData) configureData4List.get(i);
                adapter.addData(configureData);
            }

            //"收起列表"  "向上箭头"
            dw = getResources().getDrawable(R.drawable.shousuo);
            fragment_home_rvTv.setText("收起列表");
        } else {//收起
            // Removing from the end down to index 8 keeps the lower indices valid while deleting;
            // 11 displayed items remove 10, 9, then 8.
            for (int i = size - 1; i >= 8; i--) {
                adapter.remove(i);
            }
            //向下箭头
            dw = getResources().getDrawable(R.drawable.shousuo2);
            fragment_home_rvTv.setText("展开列表");
        }
        if (dw != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so they are set from its
            // minimum size before it is attached.
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        }
        fragment_home_rvTv.setCompoundDrawables(null, null, dw, null);
    }


    @Override
    public void updateWeiduQFKTUI() {
        // The adapter refreshes its unread state and then redraws every cell, since any item may
        // carry a badge.
        adapter.updateWeiduResp();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateTokenRefreshUI() {
        //刷新的token变化
        initPageConfigurable();//首先刷新mPageConfigurable内容

        // Leader and TJLD identities use local lists and redraw at once; other identities request
        // server configuration, which comes back through refreshConfigure.
        if (IdentityHelp.isShequLeader() || IdentityHelp.isTJLD()) {
            list4RefreshUI();
            configure5RefreshUI();
            configure6RefreshUI();
        } else {
            presenter.getConfigureData();
        }

        // The last second-carousel response is refiltered for the new identity without a new
        // request; nothing happens if none has arrived yet.
        if (mBannerListResp2 != null && mBannerListResp2.getRows() != null) {
            initBanner2(getBanner2ShowData(mBannerListResp2.getRows()));
        }
    }

    @Override
    public void setBannerList(BannerListResp resp) {
        // An empty or missing response leaves the current top carousel unchanged.
        if (resp == null || resp.getRows() == null || resp.getRows().size() <= 0) {
            return;
        }
        initBanner(resp.getRows());//不做本地存储
    }

    @Override
    public void setBannerList2(BannerListResp2 resp) {
        // The response is kept even when it is null or has no rows, and updateTokenRefreshUI
        // checks for both.
        mBannerListResp2 = resp;
        if (resp == null || resp.getRows() == null) {
            return;
        }
        // Rows are shown before the cache is replaced; an empty row list hides the carousel,
        // clears the cache, and writes nothing, so the next start-up seeds the default row again.
        initBanner2(getBanner2ShowData(resp.getRows()));//做本地存储

        // The delete runs on the Realm instance passed to execute, not the fragment's field; the
        // success callback then writes each row through the fragment's realm, each in its own
        // transaction.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Banner2Realm> banner2RealmRealmResults = realm.where(Banner2Realm.class).findAll();
                banner2RealmRealmResults.deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Logger.e("删除成功");
                for (BannerListResp2.RowsBean bean : resp.getRows()) {
                    Banner2Realm banner2Realm = new Banner2Realm();
                    banner2Realm.setChnlTitle(bean.getChnlTitle());
                    banner2Realm.setChnlName(bean.getChnlName());
                    banner2Realm.setChnlCarouselUrl(bean.getChnlCarouselUrl());
                    realm.beginTransaction();
                    realm.insertOrUpdate(banner2Realm);
                    realm.commitTransaction();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Logger.e("删除失败");
            }
        });
    }

    @Override
    public void setFileReplace(String content) {
        try {
            // The image URL replaces the middle icon's picture; any exception from starting the
            // load is caught and printed so the screen keeps working.
            Glide.with(getActivity()).load(content).into(fragment_home_icon1_iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMvList(NewsListResp mvBean) {

        // The same response feeds both the marquee and the speaker icon, so their positions refer
        // to the same rows.
        initMarueeView(mvBean);//不做本地存储
        initLoudspeakerIv(mvBean);
    }

    @Override
    public void setResult(String result, String id) {
        // Result "2" opens the agenda detail with the id under two keys; "1" leads to a sign-in
        // after location permission; any other value shows a no-sign-in dialog.
        if (result.equals("2")) {
            Intent intent = new Intent(getActivityContext(), CommitteeAgendaDetailActivity.class);
            intent.putExtra("COMMITTEE_AGENDA_DETAIL_ACTID", id);
            intent.putExtra("ACT_AGENDA_ID", id);
            startActivity(intent);
        } else if (result.equals("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(this);
                // Only a combined grant submits the sign-in; both denial branches just show a
                // message, and the user must scan again.
                rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                dealBaiduDuDingwei();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                showMyToast("定位权限被始终拒绝！请在重新点击");
                            } else {
                                //Denied permission with ask never again
                                showMyToast("定位权限被始终拒绝！请在设置中允许后尝试");
                            }
                        });
            } else {
                dealBaiduDuDingwei();
            }
        } else {
            showToast("您不需要进行签到履职");
        }
    }

    private void dealBaiduDuDingwei() {
        //直接提交签到
        presenter.saomaSignAction(saomaResult, "", "", "");
    }


    @Override
    public void showToast(String str) {
        // Shows a full-screen, non-cancellable dialog that closes only through its OK button.
        final Dialog dialog = new Dialog(getActivityContext(), R.style.dialog_style);//声明一个Dialog对象
        dialog.setContentView(R.layout.dialog_saoma_result);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView content_tv = (TextView) dialog.findViewById(R.id.dialog_saoma_result_content);
        TextView ok_tv = (TextView) dialog.findViewById(R.id.dialog_saoma_result_ok);

        // Null or empty text is shown as an empty message rather than passed to setText as null.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        content_tv.setText(str);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //显示对话框
        dialog.show();
        // Window attributes are applied after show, once the dialog's window is set up, so the
        // full-size layout takes effect.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_animation); // 添加动画
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; //高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置
     * 更新首页的频道信息
     * 以及缓存数据
     *
     * @param resp
     */
    @Override
    public void setChannelList(NewsChannelListResp resp) {
        // Each channel row is upserted into Realm in its own transaction, and the title for "101"
        // also updates mXWZX. The live channel query then lets setLogoIcon redraw the four
        // buttons.
        if (resp == null || resp.getRows().size() <= 0) {
            return;
        }
        for (NewsChannelListResp.RowsBean res : resp.getRows()) {
            NewsInformationRealm realmss = new NewsInformationRealm();
            if ("101".equals(res.getChnlName()) && !TextUtils.isEmpty(res.getChnlTitle())) {
                mXWZX = res.getChnlTitle();
            }
            realmss.setChnlPosApp(res.getChnlPosApp());
            realmss.setId(res.getId());
            realmss.setChnlTitle(res.getChnlTitle());
            realmss.setChnlName(res.getChnlName());
            realmss.setChnlIcoUrl(res.getChnlIcoUrl());
            realm.beginTransaction();
            realm.insertOrUpdate(realmss);
            realm.commitTransaction();
        }

        // The channel buttons are redrawn only after the storage permissions are granted on API
        // 23+, or directly on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            setLogoIcon();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                            //Denied permission with ask never again
                            showMyToast("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                        }
                    });
        } else {
            setLogoIcon();
        }
    }


    @Override
    public void showWaitDialog(String msg) {
        // The message argument is not shown; the base progress indicator is used.
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        if (mSwipeRefreshLayout != null) {
            // Ending the refresh here stops the animation once the presenter reports completion.
            mSwipeRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The async task is cancelled before the Realm closes, and the binding is released. The
        // retained rootView gets re-bound and a new Realm opened on the next onCreateView.
        if (realmAsyncTask != null && !realmAsyncTask.isCancelled()) {
            realmAsyncTask.cancel();
        }
        if (realm != null) {
            realm.close();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 请求配置文件
     */
    private void refreshRequest() {
        // Sends all home requests at once; server configuration is skipped for community leaders
        // and TJLD users, matching updateTokenRefreshUI.
        presenter.setBannerList();
        presenter.setBannerList2();
        presenter.setChannelList();
        presenter.getfileReplaceList();
        presenter.getShowBanner();
        presenter.setMvList();
        presenter.weiduQFKT();
        presenter.getReadBookTitle();

        if (!IdentityHelp.isShequLeader() && !IdentityHelp.isTJLD()) {
            presenter.getConfigureData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // finishRefresh with 60000 sets the longest the animation can run; dissmisssWatiDialog
        // normally ends it sooner.
        mSwipeRefreshLayout.finishRefresh(60000);
        refreshRequest();
    }

    private void setEveryLogoIcon(TextView tv1, ImageView iv, int id, NewsInformationRealm realm) {
        // The HTML-stripped title replaces the text only when present. A non-blank icon URL is
        // loaded with 5dp rounded corners converted to pixels; otherwise the given default
        // drawable is used.
        if (!TextUtils.isEmpty(realm.getChnlTitle())) {
            tv1.setText(Html.fromHtml(realm.getChnlTitle()).toString());
        }

        if (MyStringUtils.isNotBlank(realm.getChnlIcoUrl())) {
            GlideAppUtils.loadImageThree(getActivityContext(),
                    realm.getChnlIcoUrl(),
                    iv,
                    new RoundedCornersTransformation(UiUtil.dip2px(getActivityContext(), 5), 0,
                            RoundedCornersTransformation.CornerType.ALL));
        } else {
            iv.setImageResource(id);
        }
    }

    private void setLogoIcon() {
        // Positions "1" to "4" map to the four slots, and other positions are ignored. A later row
        // with the same position overwrites an earlier one, and a null row ends the loop early.
        if (realmRealmResults != null && realmRealmResults.size() > 0) {
            for (int i = 0; i < realmRealmResults.size(); i++) {
                NewsInformationRealm realm = realmRealmResults.get(i);
                if (realm == null) return;
                switch (realm.getChnlPosApp()) {
                    case "1":
                        setEveryLogoIcon(channelTv1, channelLogo1, R.drawable.new_information_icon, realm);
                        break;
                    case "2":
                        setEveryLogoIcon(channelTv2, channelLogo2, R.drawable.resumption_ad_icon, realm);
                        break;
                    case "3":
                        setEveryLogoIcon(channelTv3, channelLogo3, R.drawable.new_early_report_icon, realm);
                        break;
                    case "4":
                        setEveryLogoIcon(channelTv4, channelLogo4, R.drawable.member_interview_icon, realm);
                        break;
                }
            }
        }
    }
}
