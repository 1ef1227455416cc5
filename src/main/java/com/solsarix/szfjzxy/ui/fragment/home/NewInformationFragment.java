/*
 * Shows a news column as a pull-to-refresh, paged list with an optional image banner above it.
 * NewsListPresenter fetches the data, and the results come back through the NewsListContract.View
 * callbacks. setFirstData supplies the ids and column bean. lazyInit then asks for banner rows and
 * page 1, onRefresh repeats both requests, and the load-more listener asks for the next page.
 * dataRefreshUI tags each row with a layout type before adding it to the list the adapter shows,
 * and setBannerList builds the header only when banner rows arrive. Tapping a row or a banner
 * image opens the news detail route with that item's id.
 */
package com.solsarix.szfjzxy.ui.fragment.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.tool.loader.GlideImageLoader;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.NewInformationRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsListContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.newinformation.NewsListPresenter;
import com.solsarix.szfjzxy.ui.view.SpaceRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewInformationFragment extends BaseCacheFragment implements NewsListContract.View {

    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;

    private View rootView;
    private NewsListPresenter presenter;
    private NewInformationRvAdapter adapter;
    /**
     * Rows backing the adapter. A page-1 result replaces its contents and later pages append to
     * it, and row clicks index into it by position.
     */
    private List<NewsListResp.RowsBean> list=new ArrayList<>();
    private List<View> bannerIndicators=new ArrayList<>();
    private View headView;
    Banner convenientBanner;
    LinearLayout bannerIndicatorLayout;
    private ColumnsListResp.RowsBean  mForBean;

    private int pageSize=10;
    /**
     * Page last requested. Refresh sets it to 1 and each load-more increments it before calling
     * the presenter, so the third request sends 3.
     */
    private int pageNo=1;
    private String chnlId;      //栏目id
    private String clmnId;      //类目id

    //    以下是mvp 初始化的时候传入
    public void setFirstData(String chnlId, String clmnId, ColumnsListResp.RowsBean mForBean) {
        this.chnlId = chnlId;
        this.clmnId = clmnId;
        this.mForBean = mForBean;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across calls so a recreated view reuses the same hierarchy. It
        // is detached from any earlier parent first, because a view can have only one parent.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_new_information,container,false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }
        ButterKnife.bind(this,rootView);
        initView();
        // The presenter is created only here, so lazyInit, onRefresh and load-more depend on
        // onCreateView having run first.
        presenter=new NewsListPresenter(this);

        return rootView;
    }

    @Override
    public void lazyInit() {
        this.showWaitDialog("加载中");
        // With 60 000 ms the refresh indicator closes by itself after one minute at most.
        // dissmisssWatiDialog closes it sooner once the presenter reports completion.
        mSwipeRefreshLayout.finishRefresh(60*1000);
        //先加载banner数据
        presenter.getBannerList(chnlId,clmnId);
        //再加载列表数据
        presenter.refreshDara(pageNo,pageSize,chnlId,clmnId,mForBean);
    }

    private void initView() {
        initSmartRecycleView(mSwipeRefreshLayout,mRecyclerView);
        // The check stops a reused RecyclerView from gaining another spacing decoration each time
        // onCreateView runs.
        if(mRecyclerView.getItemDecorationCount()==0){
            mRecyclerView.addItemDecoration(new SpaceRecycleView(1));
        }
        this.initAdapter();
    }

    private void initHeader() {
        // The header is added once per adapter, so later banner results reuse the same banner and
        // indicator views and only refill them.
        if(adapter.getHeaderLayoutCount()==0){
            headView = getLayoutInflater().inflate(R.layout.common_top_banner_layout,null);
            convenientBanner = headView.findViewById(R.id.common_convenientBanner);
            bannerIndicatorLayout = headView.findViewById(R.id.common__indicator_layout);
            adapter.addHeaderView(headView);
        }
    }

    /**
     * 获取banner 标题信息
     * @param rows
     * @return
     */
    private List<String> getBannerTitles(List<BannerListResp.RowsBean> rows) {
        List<String> b_titles=new ArrayList<>();
        if(rows!=null && rows.size()>0){
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                BannerListResp.RowsBean items = rows.get(i);
                if(items!=null && items.getNwsTitle()!=null){
                    // Titles may contain HTML markup, which Html.fromHtml turns into plain text
                    // for the banner.
                    b_titles.add(Html.fromHtml(items.getNwsTitle()).toString());
                }
            }
        }
        return b_titles;
    }
    /**
     * 获取banner 图片信息
     * @param rows
     * @return
     */
    private List<String> getBannerList(List<BannerListResp.RowsBean> rows) {
        List<String> images=new ArrayList<>();
        if(rows!=null && rows.size()>0){
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                BannerListResp.RowsBean items = rows.get(i);
                if(items!=null && items.getNwsImgurl()!=null){
                    images.add(items.getNwsImgurl());
                }
            }
        }
        return images;
    }

    List<BannerListResp.RowsBean> bannerList=new ArrayList<>();
    /**
     * 初始化Banner
     */
    private void initBanner(final List<BannerListResp.RowsBean> rows) {
        //设置点击事件
        convenientBanner.setImages(getBannerList(rows)).setBannerTitles(getBannerTitles(rows)).setBannerStyle(5).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //单击banner中某条新闻是，跳转
                // position counts only rows that have an image URL, as in getBannerList.
                BannerListResp.RowsBean clicked = null;
                int n = -1;
                for (BannerListResp.RowsBean item : rows) {
                    if(item!=null && item.getNwsImgurl()!=null && ++n==position){
                        clicked = item;
                        break;
                    }
                }
                if(clicked==null){
                    return;
                }
                ARouter.getInstance().build("/home/JaneDoeNewInfomationInfoActivity")
                        .withString("nwsId",clicked.getNwsId())
                        .navigation();
            }}).start();
    }
    private void initAdapter() {
        adapter = new NewInformationRvAdapter(list);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo+=1;
                presenter.loadMoreDate(pageNo,pageSize,chnlId,clmnId,mForBean);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                跳转到文章详情页面
                NewsListResp.RowsBean rowsBean = list.get(position);
                // 【通知公告】栏目不显示分享按钮
                ARouter.getInstance().build("/home/JaneDoeNewInfomationInfoActivity").withString("nwsId",rowsBean.getId())
                        .withBoolean("shareBtnShow", !"通知公告".equals(rowsBean.getClmnTitle()))
                        .navigation();

            }
        });

        UiUtil.setMaxFlingVelocity(mRecyclerView, 5000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and reloads both the list and the banner. The results arrive through
        // dataRefreshUI and setBannerList.
        mSwipeRefreshLayout.finishRefresh(60*1000);
        this.pageNo=1;
        presenter.refreshDara(pageNo,pageSize,chnlId,clmnId,mForBean);
        presenter.getBannerList(chnlId, clmnId);//刷新Banner图片
    }

    @Override
    public void setEmptyView() {
        if(adapter!=null){
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(NewsListResp fjpjresp, Integer pageNo) {
        // pageNo here is the presenter's parameter, not the field. Only a page-1 result clears the
        // list, so a refresh replaces rows and later pages append.
        if(pageNo==1)list.clear();//先把list 里的数据清空
        List<NewsListResp.RowsBean> rows = fjpjresp.getRows();
        //分类显示
        if(rows!=null &&  fjpjresp!=null){
            for (int i = 0; i < rows.size(); i++) {
                NewsListResp.RowsBean rowsBean = rows.get(i);
                // Media type "0" or "3" with a non-blank start URL gives type 4. Media type "1"
                // gives type 2 for a count of 1 and type 3 for counts above 1. Every other case,
                // including "1" with a count of 0, stays type 1.
                int i_type=1;   //加载具体的哪一种布局
                if(("0".equals(rowsBean.getNwsMediaType()) || "3".equals(rowsBean.getNwsMediaType())) && MyStringUtils.isNotBlank(rowsBean.getStartUrl())){
                    i_type=4; //加载第4种的Item布局
                }else {
                    if("1".equals(rowsBean.getNwsMediaType())){
                        if(1==rowsBean.getNwsMediaCount()){
                            i_type=2;       //加载第2种的Item布局
                        }else if(rowsBean.getNwsMediaCount()>1){
                            i_type=3;       //加载第3种的Item布局
                        }
                    }
                }
                rowsBean.setItemType(i_type);
            }
        }
        if(rows!=null){
            list.addAll(rows);
        }
        paging(adapter,pageNo,pageSize);
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }

    @Override
    public void loadOver() {
        // Posting runs loadMoreEnd on a later turn of the view's message queue instead of inside
        // the presenter's call. The false argument keeps the end-of-list footer visible.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void setBannerList(BannerListResp brs) {
        // Null, missing or empty rows leave the header absent, or leave an existing banner as it
        // was.
        if(brs!=null && brs.getRows()!=null && brs.getRows().size()>0){
            initHeader();
            initBanner(brs.getRows());
        }
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }
    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The null check covers calls that arrive while the bound field is unset.
        if(mSwipeRefreshLayout!=null)mSwipeRefreshLayout.finishRefresh();
    }
}
