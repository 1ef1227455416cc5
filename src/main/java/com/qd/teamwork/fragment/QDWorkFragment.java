/*
 * Builds a workbench screen from server data: getPortalList fetches the user's portals,
 * getPortalDetail fetches one portal's JSON, and addChildViews turns that JSON into a vertical
 * stack of cards inside llContainer. The selected portal is tracked by index into portalList. The
 * title popup changes it, and item-click handlers read it to put the portal's org id into target
 * URLs. Each showcase type (apps grid, banner, news, notices, statistics, custom apps) has its own
 * add method. News and notice entries are fetched afterwards on an AsyncTask and filled into cards
 * that were already added. Choices made in QDAppListActivity come back through onActivityResult
 * into customAdapter.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDPortal;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAppListActivity;
import com.qd.teamwork.adapter.QDAppCustomAdapter;
import com.qd.teamwork.adapter.QDAppPortalAdapter;
import com.qd.teamwork.adapter.QDAppStatisticsAdapter;
import com.qd.teamwork.adapter.QDWorkTitleAdapter;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDHttpUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDAdaptiveGridView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.qd.teamwork.view.round.RoundedImageView;
import com.solsarix.szfjzxy.tool.loader.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class QDWorkFragment extends QDBaseFragment implements View.OnClickListener {

    /**
     * Shared by every card container added with llContainer.addView(layout, param). addChildViews
     * sets its start and end margins to 15dp before looping over showcases, so the card builders
     * rely on that step having run first. Because the field is static, one object serves all
     * instances of this fragment.
     */
    private static final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Null until the first successful getPortalList. Every handler that calls
     * portalList.get(index) assumes this list is non-empty and that index is within it.
     */
    private List<QDPortal> portalList;
    /**
     * Position of the selected portal in portalList. It starts at 0, matching the first detail
     * request for element 0, and is changed only by the popup's item click.
     */
    private int index;
    /**
     * Read from the "isFromLogin" argument that newInstance writes. When true, onActivityCreated
     * loads portals whatever the C flag check returns.
     */
    private boolean isFirst;
    private LinearLayout llContainer;
    private ViewStub emptyView;
    /**
     * Assigned by addCustomView. toAppListActivity (when given a showcase) and onActivityResult
     * both dereference it, so they expect a type 6 showcase to have been built.
     */
    private QDAppCustomAdapter customAdapter;
    /**
     * Set to true after the first successful detail load and never reset in this class; read
     * through isHaveData().
     */
    private boolean isHaveData;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here, so the fragment is expected to be created through
        // newInstance; otherwise this call throws a NullPointerException.
        isFirst = getArguments().getBoolean("isFromLogin");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // viewTitle is declared in QDBaseFragment. tvTitleBack and ivTitleRight are touched only
        // after initTitleView(viewTitle) runs in onActivityCreated.
        viewTitle = view.findViewById(R.id.view_title);
        llContainer = view.findViewById(R.id.ll_container);
        // A ViewStub, so setting it VISIBLE when no portals come back inflates its layout on first
        // use.
        emptyView = view.findViewById(R.id.view_stub);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleView(viewTitle);
        tvTitleBack.setText(R.string.main_tab_work);
        // Starts with no arrow; getPortalList adds the down arrow only once it finds more than one
        // portal.
        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // Portals load here when the work-page C flag does not match, or when the screen opens
        // right after login. Otherwise this method does not load them, and a pull-to-refresh while
        // portalList is null or empty will.
        if (!QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_WORK_PAGE) || isFirst) {
            getPortalList();
        }
        tvTitleBack.setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_all_app);
        // 设置刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no portals yet, the refresh reloads the list; otherwise it reloads the
                // detail of the currently selected portal. finishRefresh(1000) ends the refresh
                // animation after 1000 ms whether or not the request has returned; the waiting
                // dialog covers the request itself.
                if (portalList == null || portalList.size() == 0) {
                    getPortalList();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.finishRefresh(1000);
                    getPortalDetail(portalList.get(index).getOrgId(), portalList.get(index).getId());
                }
            }
        });
    }

    /**
     * 获取工作台列表
     */
    public void getPortalList() {
        // On success with portals, the dialog stays open until getPortalDetail's callback
        // dismisses it. That is why getPortalDetail checks isShow before showing it again.
        getWaitingDialog().show();
        QDClient.getInstance().getSelfManager().getPortalList(new QDResultCallBack<List<QDPortal>>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDPortal> result) {
                // Stored as returned; the size check that follows assumes the callback never
                // delivers null.
                portalList = result;
                if (portalList.size() == 0) {
                    // 显示缺省页
                    getWaitingDialog().dismiss();
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏缺省页
                    emptyView.setVisibility(View.GONE);
                    // The arrow hint appears only with more than one portal, matching onClick,
                    // which opens the switch popup only when size > 1.
                    if (portalList.size() > 1) {
                        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down, 0);
                        tvTitleBack.setCompoundDrawablePadding(QDUtils.dp2px(context, 5));
                    }
                    // Loads element 0, which agrees with index's initial value of 0.
                    getPortalDetail(portalList.get(0).getOrgId(), portalList.get(0).getId());
                }
            }
        });
    }

    /**
     * 获取工作台详情
     */
    private void getPortalDetail(String orgId, String portalId) {
        // When called from getPortalList, the dialog is already showing; this check avoids showing
        // it a second time.
        if (!getWaitingDialog().isShow()) {
            getWaitingDialog().show();
        }
        QDClient.getInstance().getSelfManager().getPortalDetail(orgId, portalId, new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(String result) {
                // All existing cards are removed before rebuilding, so switching portals or
                // refreshing replaces the whole stack instead of appending to it.
                isHaveData = true;
                getWaitingDialog().dismiss();
                llContainer.removeAllViews();
                addChildViews(result);
            }
        });
    }

    /**
     * 显示工作台切换PopupWindow
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_app, null);
        final ListView listView = contentView.findViewById(R.id.lv_list);
        // Created as focusable, so it takes input while open.
        final PopupWindow recentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The adapter receives the current index along with the portal list.
        QDWorkTitleAdapter adapter = new QDWorkTitleAdapter(context, portalList, index);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                recentPopup.dismiss();
                // Picking the portal that is already active only closes the popup, with no reload.
                if (index == position) {
                    return;
                }
                // index is updated before the request, so any later URL substitution uses the new
                // portal's org id even if the detail request then fails.
                index = position;
                getPortalDetail(adapter.getItem(position).getOrgId(), adapter.getItem(position).getId());
            }
        });
        recentPopup.setTouchable(true);
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the popup's default behaviour.
                return false;
            }
        });
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.8 dimming applied when the popup is shown.
                backgroundAlpha(1f);
            }
        });
        // A non-null background lets the focusable popup be dismissed by touching outside it.
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAtLocation(viewTitle, Gravity.TOP, 0, 0);
        backgroundAlpha(0.8f);
    }

    /**
     * The JSON must carry a "title" string and an "avatar" key. Avatar is either an object with
     * "url" and "target" or any non-object value. "showcase" is expected to be an array of
     * objects, each with an int "type".
     */
    private void addChildViews(String appsList) {
        JsonObject jsonObject = QDGson.getGson().fromJson(appsList, JsonObject.class);
        // 获取标题
        String title = jsonObject.get("title").getAsString();
        tvTitleBack.setText(title);

        // 获取Cover
        JsonElement avatar = jsonObject.get("avatar");
        // When avatar is not an object or its url is empty, a 10dp spacer takes the cover's place,
        // so the first card still has space above it.
        if (!avatar.isJsonObject() || TextUtils.isEmpty(avatar.getAsJsonObject().get("url").getAsString())) {
            addLineView();
        } else {
            addCoverView(avatar.getAsJsonObject());
        }
        // When showcase is not an array, only the title and the cover or spacer are shown.
        if (!jsonObject.get("showcase").isJsonArray()) {
            return;
        }
        param.setMarginStart(QDUtils.dp2px(context, 15));
        param.setMarginEnd(QDUtils.dp2px(context, 15));

        JsonArray array = jsonObject.getAsJsonArray("showcase");
        // 判断列表为空
        int size = array.size();
        if (size == 0) {
            return;
        }
        // Each showcase is followed by a spacer, even when its add method returned early or its
        // type is unknown. For example, [type 1 with an empty list, type 3] gives: cover or
        // spacer, spacer, news card, spacer.
        for (int i = 0; i < size; i++) {
            JsonObject object = array.get(i).getAsJsonObject();
            int type = object.get("type").getAsInt();
            // Types outside 1 to 6 add nothing except the spacer that follows.
            switch (type) {
                case 1:
                    // 添加应用控件
                    addAppView(object);
                    break;
                case 2:
                    // 轮播图控件
                    addPicView(object);
                    break;
                case 3:
                    // 添加新闻控件
                    addNewsView(object);
                    break;
                case 4:
                    // 添加通知控件
                    addNoticeView(object);
                    break;
                case 5:
                    // 统计控件
                    addStatisticsView(object);
                    break;
                case 6:
                    // 自定控件
                    addCustomView(object);
                    break;
            }
            addLineView();
        }
    }

    /**
     * 添加Cover
     */
    private void addCoverView(final JsonObject cover) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_conver, null);
        RoundedImageView imageView = view.findViewById(R.id.iv_conver);
        GlideEngine.getInstance().loadWithUrl(context, cover.get("url").getAsString(), imageView);
        llContainer.addView(view);
        // "target" must be present. An empty target leaves the cover image without a click
        // handler.
        final String target = cover.get("target").getAsString();
        if (!TextUtils.isEmpty(target)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QDUtils.toWebActivity(context, target);
                }
            });
        }
    }

    /**
     * 添加对应控件样式应用
     */
    private void addAppView(final JsonObject showcase) {
        // getAsJsonArray yields null when the key is absent, so both a missing and an empty list
        // skip the card entirely.
        final JsonArray list = showcase.getAsJsonArray("list");
        if (list == null || list.size() == 0) {
            return;
        }
        // 获取控件标题信息
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.drawable.bg_round_5dp_white);
        layout.setOrientation(LinearLayout.VERTICAL);
        llContainer.addView(layout, param);

        // 添加标题栏
        View titleView = LayoutInflater.from(context).inflate(R.layout.layout_app_title, null);
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        final TextView tvMore = titleView.findViewById(R.id.tv_status);
        final String title = showcase.get("title").getAsString();
        tvTitle.setText(title);

        // With 4 or fewer apps, which fill one row of the four-column grid, the toggle label is
        // blank. Otherwise layout 1 shows the open text and any other value shows the close text.
        int layoutType = showcase.get("layout").getAsInt();
        if (list.size() <= 4) {
            tvMore.setText("");
        } else if (layoutType == 1) {
            tvMore.setText(R.string.app_open);
        } else {
            tvMore.setText(R.string.app_close);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化GridView
        QDAdaptiveGridView gridView = new QDAdaptiveGridView(context);
        gridView.setVerticalSpacing(QDUtils.dp2px(context, 10));
        gridView.setNumColumns(4);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setLayoutParams(layoutParams);
        // This edits the same params object already given to the grid, so the 15dp bottom margin
        // still applies when the view is laid out.
        layoutParams.setMargins(0, 0, 0, QDUtils.dp2px(context, 15));
        // 设置GridView适配器
        final QDAppPortalAdapter adapter = new QDAppPortalAdapter(context, list, layoutType);
        gridView.setAdapter(adapter);
        layout.addView(titleView);
        layout.addView(gridView);
        // 点击展开或收起GridView
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking flips the adapter's layout value between 1 and 2, and the label follows
                // it. A showcase that started with a layout other than 1 or 2 joins this cycle at
                // 1 after the first click.
                if (adapter.getLayout() == 1) {
                    adapter.setLayout(2);
                    tvMore.setText(R.string.app_close);
                } else {
                    adapter.setLayout(1);
                    tvMore.setText(R.string.app_open);
                }
            }
        });
        // 点击Item
        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                JsonObject item = adapter.getItem(position);
                String webUrl = item.get("mobile_target_url").getAsString();
                int targetType = item.get("mobile_target_type").getAsInt();
                // The visit is reported before navigating. Any failure in reporting is caught
                // inside reportAppVisit, so navigation still happens.
                reportAppVisit(item);
                // replace swaps every literal "org_id" in the URL for the selected portal's org
                // id; for example "...?org=org_id" with org id 42 becomes "...?org=42". The
                // statistics grid looks for "[org_id]" with brackets instead.
                QDUtils.toWebActivity(context, webUrl.replace("org_id", portalList.get(index).getOrgId()), targetType);
            }
        });
    }

    /**
     * 添加轮播图
     */
    private void addPicView(JsonObject next) {
        final JsonArray list = next.getAsJsonArray("list");
        if (list == null || list.size() == 0) {
            return;
        }
        // A 10dp spacer goes above the banner; the spacer after it comes from addChildViews' loop.
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QDUtils.dp2px(context, 10)));
        llContainer.addView(view);

        List<String> titleList = new ArrayList<>();
        List<String> picList = new ArrayList<>();
        int size = list.size();
        // Titles and image urls are filled in parallel, so slide i matches list item i and
        // OnBannerClick can map its position straight back to list.get(position).
        for (int i = 0; i < size; i++) {
            JsonObject jsonObject = list.get(i).getAsJsonObject();
            titleList.add(jsonObject.get("title").getAsString());
            picList.add(jsonObject.get("url").getAsString());
        }
        View banner = LayoutInflater.from(context).inflate(R.layout.layout_app_pic, null);
        Banner bannerView = banner.findViewById(R.id.banner);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setBannerTitles(titleList);
        bannerView.setImages(picList);
        bannerView.setBannerStyle(5);
        bannerView.setIndicatorGravity(6);
        bannerView.isAutoPlay(true);
        // Auto-play waits 5000 ms between slides.
        bannerView.setDelayTime(5000);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JsonObject jsonObject = list.get(position).getAsJsonObject();
                String target = jsonObject.get("target").getAsString();
                // Slides with an empty target do nothing when tapped.
                if (!TextUtils.isEmpty(target)) {
                    QDUtils.toWebActivity(context, target);
                }
            }
        });
        // start() is called only after every option is set, and the banner view is added to the
        // container afterwards.
        bannerView.start();
        llContainer.addView(banner);
    }

    /**
     * 添加新闻
     */
    private void addNewsView(final JsonObject showcase) {
        // The card is added at once with only its title bar. News entries are appended later by
        // getNewsData, and nothing more is added when list_url is absent or the fetch returns no
        // data.
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.drawable.bg_round_5dp_white);
        layout.setOrientation(LinearLayout.VERTICAL);
        llContainer.addView(layout, param);

        // 添加标题栏
        View titleView = LayoutInflater.from(context).inflate(R.layout.layout_app_title, null);
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        TextView tvMore = titleView.findViewById(R.id.tv_status);
        final String title = showcase.get("title").getAsString();
        tvTitle.setText(title);
        tvMore.setText("");
        // The "more" label and its click handler appear only when more_url is present and
        // non-empty.
        if (showcase.has("more_url")) {
            final String moreUrl = showcase.get("more_url").getAsString();
            if (TextUtils.isEmpty(moreUrl)) {
                tvMore.setText("");
            } else {
                tvMore.setText(R.string.str_more);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击更多
                        QDUtils.toWebActivity(context, moreUrl);
                    }
                });
            }
        }
        layout.addView(titleView);
        if (showcase.has("list_url")) {
            String listUrl = showcase.get("list_url").getAsString();
            getNewsData(listUrl, layout);
        }
    }

    /**
     * 获取新闻子控件数据
     */
    private void getNewsData(final String listUrl, final LinearLayout layout) {
        // Only URLs starting with "http" (which includes "https") are fetched; any other value
        // leaves the card with just its title.
        if (!TextUtils.isEmpty(listUrl) && listUrl.startsWith("http")) {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    // Runs on a background thread. onPostExecute then runs on the main thread,
                    // where adding views to layout is allowed.
                    String ret = QDHttpUtils.sendGet(QDUtils.replaceWebUrl(listUrl));
                    return ret;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    QDLog.e("111", "get news:" + result);
                    // An empty body or a literal "{}" (any case) leaves the card title-only.
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("{}")) {
                        return;
                    }
                    JsonObject jsonObject = QDGson.getGson().fromJson(result, JsonObject.class);
                    // A non-empty response is expected to carry a "list" array.
                    JsonArray array = jsonObject.getAsJsonArray("list");
                    int size = array.size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QDUtils.dp2px(context, 10));
                    for (int i = 0; i < size; i++) {
                        addNewsChildView(array.get(i).getAsJsonObject(), layout);
                        // Spacers go only between entries, so 3 entries give entry, gap, entry,
                        // gap, entry, with size minus 1 gaps.
                        if (i != size - 1) {
                            View lineView = new View(context);
                            layout.addView(lineView, params);
                        }
                    }
                }
            }.execute();
        }
    }

    /**
     * 添加新闻子项
     */
    private void addNewsChildView(final JsonObject data, LinearLayout layout) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_news, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTime = view.findViewById(R.id.tv_info);
        GlideEngine.getInstance().loadWithUrl(context, data.get("avatar").getAsString(), imageView);
        tvTitle.setText(data.get("title").getAsString());
        // create_time is in seconds and is multiplied by 1000 to get milliseconds; for example
        // 1600000000 becomes 1600000000000.
        tvTime.setText(QDDateUtils.longToString(data.get("create_time").getAsLong() * 1000, "yyyy-MM-dd"));
        layout.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转详情
                QDUtils.toWebActivity(context, data.get("target").getAsString());
            }
        });
    }

    /**
     * 添加通知
     */
    private void addNoticeView(JsonObject showcase) {
        // Unlike the news card, this row is added first and then removed if its list turns out
        // empty. When list_url is absent the row stays, with an empty marquee. No "http" prefix
        // check is made here.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_app_notice, null);
        final MarqueeView noticeView = view.findViewById(R.id.tv_title);
        TextView tvMore = view.findViewById(R.id.tv_status);
        llContainer.addView(view, param);
        if (showcase.has("more_url")) {
            final String moreUrl = showcase.get("more_url").getAsString();
            if (TextUtils.isEmpty(moreUrl)) {
                tvMore.setText("");
            } else {
                tvMore.setText(R.string.str_more);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击更多
                        QDUtils.toWebActivity(context, moreUrl);
                    }
                });
            }
        }
        if (showcase.has("list_url")) {
            final String listUrl = showcase.get("list_url").getAsString();
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    String ret = QDHttpUtils.sendGet(QDUtils.replaceWebUrl(listUrl));
                    return ret;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    QDLog.e("111", "get news:" + result);
                    // With no data the notice row is removed, so no empty bar or spacer content is
                    // left, apart from the spacer addChildViews already added after it.
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("{}")) {
                        // 没有数据移除通知栏
                        llContainer.removeView(view);
                        return;
                    }
                    JsonObject jsonObject = QDGson.getGson().fromJson(result, JsonObject.class);
                    bindNoticeValue(jsonObject, view, noticeView);
                }
            }.execute();
        }
    }

    /**
     * 填充通知
     */
    private void bindNoticeValue(final JsonObject jsonObject, View view, MarqueeView noticeView) {
        final JsonArray array = jsonObject.getAsJsonArray("list");
        int size = array.size();
        // An empty "list" also removes the row, the same way as an empty response does.
        if (size == 0) {
            // 移除通知栏
            llContainer.removeView(view);
            return;
        }
        // 添加通知视图
        List<String> info = new ArrayList<>();
        // Titles are added in array order, so the marquee's click position is also the index into
        // array.
        for (JsonElement element : array) {
            info.add(element.getAsJsonObject().get("title").getAsString());
        }
        noticeView.startWithList(info);
        noticeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                JsonObject item = array.get(position).getAsJsonObject();
                // "target" is required on each notice entry; the tap opens it without checking for
                // an empty value.
                String target = item.get("target").getAsString();
                // 跳转
                QDUtils.toWebActivity(context, target);
            }
        });
    }

    /**
     * 添加统计控件
     */
    public void addStatisticsView(final JsonObject showcase) {
        // A missing or empty list skips the statistics card completely, including its title bar.
        final JsonArray list = showcase.getAsJsonArray("list");
        if (list == null || list.size() == 0) {
            return;
        }
        // 获取控件标题信息
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.drawable.bg_round_5dp_white);
        layout.setOrientation(LinearLayout.VERTICAL);
        llContainer.addView(layout, param);

        // 添加标题栏
        View titleView = LayoutInflater.from(context).inflate(R.layout.layout_app_title, null);
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        TextView tvMore = titleView.findViewById(R.id.tv_status);
        final String title = showcase.get("title").getAsString();
        tvTitle.setText(title);
        tvMore.setText("");
        layout.addView(titleView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化GridView
        QDAdaptiveGridView gridView = new QDAdaptiveGridView(context);
        gridView.setVerticalSpacing(QDUtils.dp2px(context, 10));
        gridView.setNumColumns(4);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, 0, 0, QDUtils.dp2px(context, 15));
        final QDAppStatisticsAdapter adapter = new QDAppStatisticsAdapter(context, list);
        gridView.setAdapter(adapter);
        layout.addView(gridView);
        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                JsonObject item = adapter.getItem(position);
                // Entries without a target, or with an empty one, do nothing when clicked.
                if (!item.has("target") || TextUtils.isEmpty(item.get("target").getAsString())) {
                    return;
                }
                // 判断是否存在target_type
                if (item.has("target_type")) {
                    QDUtils.toWebActivity(context, item.get("target").getAsString().replace("[org_id]", portalList.get(index).getOrgId()), item.get("target_type").getAsInt());
                } else {
                    QDUtils.toWebActivity(context, item.get("target").getAsString().replace("[org_id]", portalList.get(index).getOrgId()));
                }
            }
        });
    }

    /**
     * 添加Custom实现
     */
    public void addCustomView(final JsonObject showcase) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.drawable.bg_round_5dp_white);
        layout.setOrientation(LinearLayout.VERTICAL);
        llContainer.addView(layout, param);

        // 添加标题栏
        View titleView = LayoutInflater.from(context).inflate(R.layout.layout_app_title, null);
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        TextView tvMore = titleView.findViewById(R.id.tv_status);
        final String title = showcase.get("title").getAsString();
        tvTitle.setText(title);
        // In this card the title bar label is the settings text; tapping it opens the app list for
        // this showcase.
        tvMore.setText(R.string.str_setting);
        layout.addView(titleView);
        JsonArray list = showcase.getAsJsonArray("list");
        // A missing list becomes an empty array, so the grid is still built and
        // customAdapter.getArray() holds a value when toAppListActivity walks it.
        if (list == null) {
            list = new JsonArray();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化GridView
        QDAdaptiveGridView gridView = new QDAdaptiveGridView(context);
        gridView.setVerticalSpacing(QDUtils.dp2px(context, 10));
        gridView.setNumColumns(4);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, 0, 0, QDUtils.dp2px(context, 15));
        // The field is overwritten each time a custom showcase is built, so with several type 6
        // showcases only the last one's adapter is kept.
        customAdapter = new QDAppCustomAdapter(context, list);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击设置
                toAppListActivity(showcase);
            }
        });
        gridView.setAdapter(customAdapter);
        layout.addView(gridView);
        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the end of the adapter's array are not apps. For example,
                // with 3 apps, position 3 opens the app list instead of launching anything.
                if (position >= customAdapter.getArray().size()) {
                    // 跳转工作台列表
                    toAppListActivity(showcase);
                } else {
                    JsonObject item = customAdapter.getItem(position);
                    String webUrl = item.get("mobile_target_url").getAsString();
                    int targetType = item.get("mobile_target_type").getAsInt();
                    reportAppVisit(item);
                    QDUtils.toWebActivity(context, webUrl.replace("org_id", portalList.get(index).getOrgId()), targetType);
                }
            }
        });
    }

    /**
     * 添加分割线
     */
    private void addLineView() {
        // A full-width, 10dp-tall empty view used as the gap between cards.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QDUtils.dp2px(context, 10));
        View view = new View(context);
        view.setLayoutParams(layoutParams);
        llContainer.addView(view);
    }

    /**
     * 跳转工作台列表
     */
    private void toAppListActivity() {
        // Without a showcase, isCustom is false and no showcase id or code list is sent.
        toAppListActivity(null);
    }

    private void toAppListActivity(JsonObject showcase) {
        // Does nothing before any portal is loaded, because both branches need the selected
        // portal's org id.
        if (portalList == null || portalList.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, QDAppListActivity.class);
        intent.putExtra("orgId", portalList.get(index).getOrgId());
        if (showcase == null) {
            intent.putExtra("isCustom", false);
        } else {
            // Sends the showcase's "gid" and the "code" of every app now in customAdapter, so the
            // list activity receives the current custom selection. Each entry must have a "code".
            intent.putExtra("showcaseId", showcase.get("gid").getAsString());
            ArrayList<String> ids = new ArrayList<>();
            for (JsonElement element : customAdapter.getArray()) {
                ids.add(element.getAsJsonObject().get("code").getAsString());
            }
            intent.putStringArrayListExtra("customCodeList", ids);
        }
        // The chosen result comes back to onActivityResult under REQ_CODE_CUSTOM_APP.
        startActivityForResult(intent, QDReqCode.REQ_CODE_CUSTOM_APP);
    }

    /**
     * The one place in this class that writes the "isFromLogin" argument, which onAttach reads
     * unconditionally.
     */
    public static QDWorkFragment newInstance(boolean isFirst) {
        Bundle args = new Bundle();
        args.putBoolean("isFromLogin", isFirst);
        QDWorkFragment fragment = new QDWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // A title tap switches portals only when there is more than one. The only other view
        // registered with this listener is ivTitleRight, which opens the full app list.
        if (v.getId() == R.id.tv_title_back) {
            // 点击标题切换工作台
            if (portalList != null && portalList.size() > 1) {
                showPopupWindow();
            }
        } else {
            // 点击应用
            toAppListActivity();
        }
    }

    /**
     * 上报用户操作的应用数据
     */
    private void reportAppVisit(JsonObject item) {
        // Both "code" and "name" are required. Any exception, such as a missing key, is printed
        // and swallowed so the click still leads to navigation.
        try {
            String appId = item.get("code").getAsString();
            String appName = item.get("name").getAsString();
            QDClient.getInstance().getSelfManager().reportAppVisit(appId, appName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the custom-app request that carries data is handled. Its "info"
        // extra must be a JSON array string.
        if (resultCode == Activity.RESULT_OK && requestCode == QDReqCode.REQ_CODE_CUSTOM_APP && data != null) {
            String info = data.getStringExtra("info");
            JsonArray array = QDGson.getGson().fromJson(info, JsonArray.class);
            // Replaces the custom grid's contents in place, without reloading the portal detail.
            customAdapter.setArray(array);
        }
    }

    /**
     * Reports whether any portal detail has loaded successfully since this fragment was created.
     */
    public boolean isHaveData() {
        return isHaveData;
    }
}
