/*
 * Shows one author type's opinion list in pages, filtered by type and a start and end time, and
 * loads each page through PublicOpinionUnitPresenter, which reports back through the View
 * callbacks below. A pull-to-refresh or a reload resets pageNo to 1, and load-more advances it.
 * midList is shared with the adapter, so changes to it are what the list shows. UnitRefresh events
 * for the same sifAuthorType either change the filters and reload at once, or set a flag so that
 * onResume reloads. Tapping a row opens a routed page or a detail activity, and the delete icon
 * asks for confirmation before calling the presenter.
 */
package com.solsarix.szfjzxy.ui.fragment.opinion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.event.opinion.OpinionStaticRefreshEvent;
import com.solsarix.szfjzxy.event.opinion.UnitRefresh;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionInfoActivity;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionUnitContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.presenter.opinion.PublicOpinionUnitPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of the contract: the presenter calls setEmptyView, dataRefreshUI,
 * loadOver, delSuccess and the dialog methods on this fragment.
 */
public class PublicOpinionUnitFragment extends BaseCacheFragment implements  PublicOpinionUnitContract.View {
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    private PublicOpinionListRvAdapter listRvAdapter;
    private String loginloginIdentity = "1";//登陆身份
    /**
     * Defaults to "1" and can be replaced only by setData; it goes with every request and every
     * OpinionStaticRefreshEvent, and it filters incoming UnitRefresh events.
     */
    private String sifAuthorType = "1";
    /**
     * Replaced by each UnitRefresh event that is not a save-back, and passed on as "inType" when a
     * type "2" row opens its routed page.
     */
    private String type = "1";
    private String startDateTime = "";//开始时间
    private String endDateTime = "";//结束时间
    private PublicOpinionUnitPresenter presenter;
    private View rootView;// 缓存Fragment view
    /**
     * Handed to the adapter's constructor, so clearing it or adding to it changes the rows the
     * adapter shows; click positions index into it.
     */
    private List<OpinionListResp.RowsBean> midList = new ArrayList<>();
    private int pageSize = 10;// 每页条数
    /**
     * Page numbers start at 1: every full reload sets this to 1, and each load-more adds 1 before
     * it requests.
     */
    private int pageNo = 1;// 起始参数
    /**
     * Set from a UnitRefresh event, then used and cleared by the next onResume.
     */
    private boolean isSaveBack = false;//是否在编辑页面保存了草稿


    /**
     * Only stores the filters and loads nothing; any request made afterwards reads them.
     */
    public void setData(String sifAuthorType, String startDate, String endtDate) {
        this.sifAuthorType = sifAuthorType;
        this.startDateTime = startDate;
        this.endDateTime = endtDate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard is needed because onCreateView runs again when the fragment's view is rebuilt,
        // and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The inflated view is kept, so a rebuilt view reuses the same layout and the rows already
        // in midList.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_resumption_av, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有则需要从parent删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again on every call so the fields point at the children of the cached rootView.
        ButterKnife.bind(this, rootView);
        initView();
        presenter = new PublicOpinionUnitPresenter(this);
        pageNo = 1;
        // pageNo is reset just before this so that whatever load follows starts from the first
        // page.
        mSwipeRefreshLayout.autoRefresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag comes from a save-back UnitRefresh event; clearing it keeps later resumes from
        // reloading again.
        if (isSaveBack) {//如果在编辑页面保存草稿需要刷新汇总信息页面
            pageNo = 1;
            presenter.refreshDara(pageNo, pageSize, sifAuthorType, type, startDateTime, endDateTime);
            isSaveBack = false;
        }


    }




    private void initView() {
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        initAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so no events are handled while the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        listRvAdapter = new PublicOpinionListRvAdapter(midList);
        mRecyclerView.setAdapter(listRvAdapter);
        listRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter moves forward before the request, so for example after page 1
                // the request asks for page 2 with 10 rows.
                pageNo += 1;
                presenter.loadMoreDate(pageNo, pageSize, sifAuthorType, type, startDateTime, endDateTime);
            }
        }, mRecyclerView);

        listRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose type is "2" open the routed page with the current filters; all other
                // rows open the detail activity.
                if ("2".equals(midList.get(position).getType())) {
                    ARouter.getInstance().build("/home/ReflectOpinionActivity")
                            .withString("loginIdentity","1")
                            .withString("sifAuthorType", sifAuthorType)
                            .withString("id", midList.get(position).getId())
                            .withString("inStartTime", startDateTime)
                            .withString("inEndTime", endDateTime)
                            .withString("inType", type)
                            .navigation();
                } else {
                    // These views come from the tapped row itself, because they serve as the
                    // shared elements of the transition.
                    TextView title = (TextView) view.findViewById(R.id.public_opinion_list_item_title_tv);
                    TextView fileType = (TextView) view.findViewById(R.id.public_opinion_list_item_tip_tv);
                    TextView time = (TextView) view.findViewById(R.id.public_opinion_list_item_time_tv);
                    toResultActivity(position, title, fileType, time);
                }

            }
        });
        listRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.public_opinion_list_item_del_iv) {
                    // The id is read now, so confirming deletes the row that was tapped even if
                    // midList is reloaded while the dialog is open.
                    final String delId = midList.get(position).getId();
                    AlertDialog alertDialog2 = new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.dialog_alert)
                            .setMessage("是否确定删除！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //删除操作
                                    presenter.delData(delId);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alertDialog2.show();
                    // AlertDialog creates its buttons only in show(), so the colours can be set
                    // only after that first call.
                    alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    alertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    alertDialog2.show();
                }
            }
        });
        // Limits how fast a fling can scroll the list.
        UiUtil.setMaxFlingVelocity(mRecyclerView, 5000);
    }

    /**
     * Sends the row's id, title and type in the extras; on API 21 and up, the title, tip and time
     * views animate into the new activity under the names given below.
     */
    private void toResultActivity(int position, TextView title, TextView fileType, TextView time) {
        Intent intent = new Intent(getActivityContext(), PublicOpinionInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", midList.get(position).getId());
        bundle.putString("title", midList.get(position).getSifTitle());
        bundle.putString("type", midList.get(position).getType());
        if (Build.VERSION.SDK_INT >= 21) {
            // The shared-element animation needs an Activity, so the fragment's context is cast to
            // one.
            Activity activity = (Activity) getContext();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    Pair.create((View) title, "opinion_title"),
                    Pair.create((View) fileType, "opinion_file_type"),
                    Pair.create((View) time, "opinion_time"));
            intent.putExtras(bundle);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    @Override
    public void lazyInit() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Scheduling the finish a minute away makes that the longest the header can spin;
        // dissmisssWatiDialog ends it sooner with finishRefresh().
        mSwipeRefreshLayout.finishRefresh(60 * 1000);
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize, sifAuthorType, type, startDateTime, endDateTime);
        // Asks listeners for this author type to refresh their category counts along with the
        // list.
        EventBus.getDefault().post(new OpinionStaticRefreshEvent(sifAuthorType, false));//刷新分类条数
    }

    @Override
    public void setEmptyView() {
        // The presenter may call this before initAdapter has created the adapter.
        if (listRvAdapter != null) {
            listRvAdapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(OpinionListResp opinionListResp, Integer pageNum) {
        // Page 1 replaces the list: for example, a refresh that returns 3 rows leaves exactly
        // those 3.
        if (pageNum == 1) {
            midList.clear();
            listRvAdapter.notifyDataSetChanged();
        }
        // If the response or its rows are null, nothing is added, so a first-page load leaves the
        // list empty.
        if (opinionListResp != null && opinionListResp.getRows() != null) {
            midList.addAll(opinionListResp.getRows());
            paging(listRvAdapter,pageNum,pageSize);
        }
    }

    @Override
    public void dataLoadFinsh() {
        listRvAdapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return listRvAdapter.getItemCount();
    }

    @Override
    public void loadOver() {
        // Posting defers loadMoreEnd until the RecyclerView's queued work runs; passing false
        // keeps the end-of-list footer visible.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                listRvAdapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void delSuccess() {
        // After a delete, the first page is fetched again instead of the row being removed
        // locally, and the counts are refreshed as well.
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize, sifAuthorType, type, startDateTime, endDateTime);
        EventBus.getDefault().post(new OpinionStaticRefreshEvent(sifAuthorType, false));//刷新分类条数
    }

    @Override
    public void showWaitDialog(String msg) {
        // The message text is not used; only the base progress indicator is shown.
        showProgress();
    }


    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The field is null when the view has not been bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshFragment(UnitRefresh unitRefresh) {
        if (unitRefresh != null) {
            //只处理与本页面sifAuthorType相同的事件
            if (!sifAuthorType.equals(unitRefresh.getSifAuthorType())) {
                return;
            }
            // A save-back event only sets the flag, and the reload waits for onResume.
            isSaveBack = unitRefresh.isSaveBack();
            if (!isSaveBack) {
                // Otherwise the fragment takes the event's type and time range and reloads page 1
                // at once.
                this.type = unitRefresh.getType();
                this.startDateTime = unitRefresh.getStartTime();
                this.endDateTime = unitRefresh.getEndTime();
                pageNo = 1;
                presenter.refreshDara(pageNo, pageSize, sifAuthorType, unitRefresh.getType(), startDateTime, endDateTime);
            }
        }
    }
}
