/*
 * Shows a screen of public opinion entries: a grid of category tags at the top, a date range held
 * in two text views, and a paged, pull-to-refresh list below. The activity is the view side of
 * PublicOpinionContract. It asks PublicOpinionPresenter for tag data and list pages, reads the
 * date range back through getStartTime and getEndTime, and receives results through dataTipsUI,
 * dataRefreshUI, loadOver and the wait-dialog methods. The shared fields tipType, tipSelectIndex
 * and pageNo decide what each request fetches, and every full reload sets pageNo back to 1 before
 * it requests. A ReflectOk event from EventBus marks the screen for a reload on the next onResume.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.event.opinion.ReflectOk;
import com.solsarix.szfjzxy.tool.listener.TimeSelectListener;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionListRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.PublicOpinionTipsRvAdapter;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionContract;
import com.solsarix.szfjzxy.ui.presenter.opinion.PublicOpinionPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicOpinionActivity extends BaseActivity implements PublicOpinionContract.View {
    @BindView(R.id.common_status_view)  //设置状态栏于布局的位置
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.public_opinion_starttime_tv)
    TextView startTimeTv;
    @BindView(R.id.public_opinion_endtime_tv)
    TextView endTimeTv;
    @BindView(R.id.public_opinion_tips_rv)
    RecyclerView tipsRv;
    @BindView(R.id.common_refresh_rv)
    RecyclerView middListRv;

    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, where unbinding sets the
     * bound view fields back to null.
     */
    private Unbinder unbinder;

    private PublicOpinionTipsRvAdapter tipAdapter; //上部分tiprv的adaper
    private PublicOpinionListRvAdapter listRvAdapter; //中间的关于dirv的adapter

    /**
     * Backing list given to tipAdapter; dataTipsUI replaces its contents in place, so the adapter
     * keeps pointing at this same list.
     */
    private List<PublicTipsResp> tipList = new ArrayList<>();

    /**
     * Backing list of listRvAdapter; the click handlers index into it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<OpinionListResp.RowsBean> midList = new ArrayList<>();
    /**
     * Each request asks for 10 rows. pageNo starts at 1, is reset to 1 on every full reload and is
     * incremented before each load-more request.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private PublicOpinionPresenter presenter;
    /**
     * Type of the selected tag, sent with every list request; it starts as "1" and changes only
     * when a tag with a different type is clicked.
     */
    private String tipType = "1";
    private int tipSelectIndex = 0;  //默认为第一个
    /**
     * Set only by the ReflectOk subscriber and cleared in onResume before reloading, so one event
     * causes one reload.
     */
    private boolean saveBack = false;  //回来时是否刷新页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_public_opinion);
        setImmersionStatus(true, 0);
        unbinder = ButterKnife.bind(this);

        // initView uses the bound views, so it has to run after ButterKnife.bind. Its listeners
        // read the presenter field only when they fire.
        initView();
        mSwipeRefreshLayout.autoRefresh();

        presenter = new PublicOpinionPresenter(this);
        presenter.getBaseTipData(tipSelectIndex);
        presenter.refreshDara(pageNo, pageSize, tipType);
        presenter.getSqmyZwhConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return after a ReflectOk event, reloads the tags for the selected position and the
        // first list page.
        if (saveBack) {
            saveBack = false;
            presenter.getBaseTipData(tipSelectIndex);
            pageNo = 1;
            presenter.refreshDara(pageNo, pageSize, tipType);
        }

    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.public_opinion);
        long currentTime = System.currentTimeMillis();
        // The start date is the first four characters of the formatted current time followed by
        // "-01-01", which gives the first day of the year when the format begins with a four-digit
        // year; the end date is the current date.
        startTimeTv.setText(DateFormatUtils.longToString10(currentTime).substring(0, 4)+"-01-01");
        endTimeTv.setText(DateFormatUtils.longToString10(currentTime));


        /*
         *初始化上头的rv
         */
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3);
        tipsRv.setLayoutManager(fullyGridLayoutManager);
        tipAdapter = new PublicOpinionTipsRvAdapter(tipList);
        tipsRv.setAdapter(tipAdapter);

        // Clears the selection on every tag, marks the clicked one, and redraws the grid before
        // deciding whether to reload.
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /*
                 *以下内容为，将之前选中的标签变为未选中状态
                 */
                for (int i = 0; i < tipAdapter.getData().size(); i++) {
                    PublicTipsResp publicTipsResp = tipAdapter.getItem(i);
                    publicTipsResp.setSelect(false);
                }

                tipAdapter.getItem(position).setSelect(true);
                tipAdapter.notifyDataSetChanged();
                // Example: with tipType "1", clicking a tag whose type is also "1" only redraws
                // the highlight; clicking one with type "3" stores "3" and its position, then
                // requests page 1 for it.
                if (!tipType.equals(tipAdapter.getItem(position).getTipType())) {  //不为本身时，才进行刷新
                    tipType = tipAdapter.getItem(position).getTipType();
                    tipSelectIndex = position;
                    showProgress();
                    pageNo = 1;
                    presenter.refreshDara(pageNo, pageSize, tipType);
                }
            }
        });

        initSmartRecycleView(mSwipeRefreshLayout, middListRv);

        listRvAdapter = new PublicOpinionListRvAdapter(midList);
        middListRv.setAdapter(listRvAdapter);

        // pageNo is incremented before the request, so the first load-more after page 1 asks for
        // page 2 with the same tipType.
        listRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                presenter.loadMoreDate(pageNo, pageSize, tipType);
            }
        }, middListRv);

        listRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.public_opinion_list_item_del_iv:
                        final String delId = midList.get(position).getId();
                        AlertDialog alertDialog = new AlertDialog.Builder(PublicOpinionActivity.this)
                                .setTitle(R.string.dialog_alert)
                                .setMessage("是否确定删除！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The id was read from midList when the dialog opened.
                                        presenter.delData(delId);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        alertDialog.show();
                        // AlertDialog creates its buttons only when it is shown, so they are
                        // fetched and recoloured after show(); before that, getButton returns
                        // null.
                        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btnPositive.setTextColor(Color.RED);
                        btnNegative.setTextColor(Color.BLACK);
                        alertDialog.show();
                        break;
                }
            }
        });

        listRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries of type "2" open ReflectOpinionActivity with their id. Any other type
                // opens the detail screen with a shared-element transition.
                if ("2".equals(midList.get(position).getType())) {
                    ARouter.getInstance().build("/home/ReflectOpinionActivity")
                            .withString("loginIdentity", "2")
                            .withString("sifAuthorType","2")
                            .withString("id", midList.get(position).getId())
                            .navigation();
                } else {
                    // The title, tip and time views of the clicked row become the shared elements
                    // of the transition.
                    toResultActivity(position, (TextView) view.findViewById(R.id.public_opinion_list_item_title_tv)
                            , (TextView) view.findViewById(R.id.public_opinion_list_item_tip_tv)
                            , (TextView) view.findViewById(R.id.public_opinion_list_item_time_tv));
                }
            }
        });

        UiUtil.setMaxFlingVelocity(middListRv, 5000);
    }

    private void toResultActivity(int position, TextView title, TextView tip, TextView time) {
        Intent intent1 = new Intent(this, PublicOpinionInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", midList.get(position).getId());
        bundle.putString("title", midList.get(position).getSifTitle());
        bundle.putString("type", midList.get(position).getType());

        // Scene transitions need API 21 (Lollipop). Older devices get a plain start with the same
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(this
                    , new Pair<View, String>(title, "opinion_title")
                    , new Pair<View, String>(tip, "opinion_file_type")
                    , new Pair<View, String>(time, "opinion_time"));
            intent1.putExtras(bundle);
            ActivityCompat.startActivity(this, intent1, sceneTransitionAnimation.toBundle());
        } else {
            intent1.putExtras(bundle);
            startActivity(intent1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReflectOk(ReflectOk reflectOk) {
        if (reflectOk != null && reflectOk.isOk()) {
            saveBack = true;
        }
    }

    @OnClick({R.id.black_common_back_iv, R.id.public_opinion_starttime_tv, R.id.public_opinion_endtime_tv
            , R.id.public_opinion_to_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                finish();
                break;
            case R.id.public_opinion_endtime_tv:
                // selectOver runs once the picker finishes. It reloads the tags and page 1, and
                // the presenter can read the new range through getStartTime and getEndTime.
                TimePickerHelp.showEndTimePicker3(this, startTimeTv, endTimeTv, "结束时间不能早于开始时间"
                        , new TimeSelectListener() {
                            @Override
                            public void selectOver() {
                                showProgress();
                                presenter.getBaseTipData(tipSelectIndex);
                                pageNo = 1;
                                presenter.refreshDara(pageNo, pageSize, tipType);
                            }
                        }, "yyyy-MM-dd");
                break;
            case R.id.public_opinion_starttime_tv:
                TimePickerHelp.showBeginTimePicker3(this, startTimeTv, endTimeTv, "开始时间不能晚于结束时间"
                        , new TimeSelectListener() {
                            @Override
                            public void selectOver() {
                                showProgress();
                                presenter.getBaseTipData(tipSelectIndex);
                                pageNo = 1;
                                presenter.refreshDara(pageNo, pageSize, tipType);
                            }
                        }, "yyyy-MM-dd");
                break;
            case R.id.public_opinion_to_add_tv:
                // Adding an entry opens ReflectOpinionActivity with no id and no sifAuthorType,
                // unlike opening an existing type "2" entry.
                ARouter.getInstance().build("/home/ReflectOpinionActivity")
                        .withString("loginIdentity", "2")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void dataTipsUI(List<PublicTipsResp> publicTipsResps) {
        tipList.clear();
        tipList.addAll(publicTipsResps);
        tipAdapter.notifyDataSetChanged();

    }

    @Override
    public void delSuccess() {
        presenter.getBaseTipData(tipSelectIndex);
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize, tipType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(60000) asks the layout to end the refresh animation after 60000 ms;
        // dissmisssWatiDialog calls finishRefresh() to end it earlier.
        presenter.getBaseTipData(tipSelectIndex);
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize, tipType);
    }

    @Override
    public void setEmptyView() {
        if(null != listRvAdapter){
            listRvAdapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(OpinionListResp opinionListResp, Integer pageNo) {
        if (pageNo == 1) {
            midList.clear();
            listRvAdapter.notifyDataSetChanged();
        }

        if (null != opinionListResp && null != opinionListResp.getRows()) {
            midList.addAll(opinionListResp.getRows());
            // Paging is evaluated only when rows arrived; a null response or a null row list
            // leaves the list and the load-more state as they are.
            paging(listRvAdapter, pageNo, pageSize);
        }
    }

    @Override
    public void dataLoadFinsh() {
        listRvAdapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        // Returns the adapter's item count, not midList's size; these can differ when the adapter
        // shows extra views such as the empty view.
        return listRvAdapter.getItemCount();
    }

    @Override
    public void loadOver() {
        // Posted to the list's message queue so that loadMoreEnd runs after the current layout or
        // scroll work on the main thread.
        middListRv.post(new Runnable() {
            @Override
            public void run() {
                // Called with false, which tells the adapter that no more pages remain.
                listRvAdapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public String getStartTime() {
        // Returns the text shown in the start view, or an empty string when it has none.
        if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
            return "";
        }
        return startTimeTv.getText().toString();
    }

    @Override
    public String getEndTime() {
        if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
            return "";
        }
        return endTimeTv.getText().toString();
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The null check covers calls that arrive after onDestroy, once unbind has cleared the
        // field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

}
