/*
 * Shows one paged list of committee motions for a state string passed in through newInstance's
 * arguments and read back in onAttach. Pull-to-refresh and load-more ask the presenter for a page
 * of ten rows. The presenter answers through dataRefreshUI, which clears the list on page 1,
 * appends rows and switches between the empty view and the content, while swiptoLoadOver or
 * swiptoLoadFailOver end the gesture. For states "1", "2" and "3" it listens on EventBus for
 * MotionPublishRefreshEvent to reload page 1. Tapping a row opens a publish or detail screen
 * chosen by the same state.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionFragListResp;
import com.solsarix.szfjzxy.event.CommitteeMotionFragRefreshMsgEvent;
import com.solsarix.szfjzxy.event.MotionPublishRefreshEvent;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailChildActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionPublishActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion.CommitteeMotionAdapter2;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.CommitteeMotionFragContract;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.CommitteeMotionFragPresenter;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 委员提案的列表Fragment
 */
public class CommitteeMotionFragment2 extends MvpFragment<IBaseView, CommitteeMotionFragPresenter> implements CommitteeMotionFragContract.View {

    /**
     * The three views below are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so they can be used only between those two calls.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeToLoadLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;

    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    /**
     * Created once per fragment instance and kept when the view is recreated, so rows already
     * loaded stay and fillDataUi does not request them again.
     */
    private CommitteeMotionAdapter2 mCommitteeMotionAdapter;
    /**
     * Row list passed to the adapter when it is built; it lives as long as the fragment, not the
     * view.
     */
    private List mCommitteeMotionList = new SecurityList();

    /**
     * Rows per page; the first-page load, refresh, load-more and event reloads all pass it.
     */
    private int pageSize = 10;
    /**
     * Filter state taken from the arguments; it decides EventBus subscription, is passed to the
     * adapter and picks which screen a row tap opens.
     */
    private String mState;
    /**
     * Last response received; it stays null until the first one arrives, which lets dataRefreshUI
     * tell the initial load from a later reload.
     */
    private CommitteeMotionFragListResp mResp;

    private Unbinder unbinder;
    /**
     * Paging helper created in onViewCreated and reused afterwards; it supplies the load-more page
     * number and ends refresh and load gestures.
     */
    private SwipPagingUpHelp mSwipPagingHelp;

    // 常用写法,事先设置好fragment的参数Bundle
    public static CommitteeMotionFragment2 newInstance(String state) {
        // The state goes into arguments rather than a field so it survives the system recreating
        // the fragment; onAttach reads it back under the key state.
        CommitteeMotionFragment2 fragment = new CommitteeMotionFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_committee_motion, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public CommitteeMotionFragPresenter createPresenter() {
        return new CommitteeMotionFragPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is also attempted in onAttach; the isRegistered check prevents a second
        // registration, which EventBus rejects with an exception.
        if(("1".equals(mState) || "3".equals(mState) || "2".equals(mState)) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(mSwipPagingHelp == null) {
            mSwipPagingHelp = new SwipPagingUpHelp();
        }

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The helper is told that a refresh has started before page 1 is requested, so it
                // can end the right gesture later in swiptoLoadOver.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getDistinctionList(1, pageSize);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSwipPagingHelp.loadMoreCommit();
                // The page number comes from the helper after loadMoreCommit, not from mResp, so
                // the helper owns the paging position.
                mPresenter.getDistinctionList(mSwipPagingHelp.getLoadMorePage(), pageSize);
            }
        });

        if(mCommitteeMotionAdapter == null) {
            mCommitteeMotionAdapter = new CommitteeMotionAdapter2(getActivity(), mCommitteeMotionList, mState);
        }

        initRecyclerView();

        fillDataUi();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When a hidden fragment is shown again it reloads only if nothing has been loaded yet; a
        // list that already has rows is left as it is.
        if (!hidden) {
            fillDataUi();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyView.setLayoutManager(linearLayoutManager);
        mRecyView.setAdapter(mCommitteeMotionAdapter);

        mCommitteeMotionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<CommitteeMotionFragListResp.RowsBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, CommitteeMotionFragListResp.RowsBean data, int position) {
                // State "1" opens MotionPublishActivity with the row id and the state as type; "5"
                // and "6" open MotionDetailActivity; "2", "3", "4" and "7" open
                // MotionDetailChildActivity; for any other state a tap does nothing.
                if("1".equals(mState)) {
                    Intent intent = new Intent(getActivity(), MotionPublishActivity.class);
                    intent.putExtra("IntentKeyUtil_field_id", data.getId());

                    intent.putExtra("IntentKeyUtil_field_type", mState);
                    startActivity(intent);
                } else if("6".equals(mState) || "5".equals(mState)) {
                    Intent intent = new Intent(getActivity(), MotionDetailActivity.class);
                    intent.putExtra("IntentKeyUtil_field_id", data.getId());
                    startActivity(intent);
                } else if("3".equals(mState) || "2".equals(mState) || "4".equals(mState) || "7".equals(mState)) {
                    Intent intent = new Intent(getActivity(), MotionDetailChildActivity.class);
                    intent.putExtra("IntentKeyUtil_field_id", data.getId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, CommitteeMotionFragListResp.RowsBean data, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * 填充数据到页面UI
     */
    public void fillDataUi() {
        // Passes false to the helper's setEnable before the first-page request; dataRefreshUI
        // passes true later if the total is above zero, or false again if it is zero.
        if(mCommitteeMotionAdapter != null && mCommitteeMotionAdapter.getItemCount() == 0) {
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
            mPresenter.getDistinctionList(1, pageSize);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the first attach reads the arguments, which must have been set by newInstance; on a
        // later attach mState keeps its value.
        if(mState == null) {
            mState = getArguments().getString("state");
        }

        // Registering here, before any view exists, means events posted between attach and view
        // creation are also received.
        if(("1".equals(mState) || "3".equals(mState) || "2".equals(mState)) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(unbinder!=null) {
            unbinder.unbind();
        }

        // Registration is removed with the view and is added again in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ASYNC delivers this on an EventBus background thread, not the main thread, so the presenter
     * request is started from that thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(MotionPublishRefreshEvent event){
        LogUtil.d("重新获取提案列表数据 CommitteeMotionFragment2");
        if(isAdded()) {
            // State "1" reloads on every event: draft saves take this branch and other events take
            // the next one. States "2" and "3" reload only when the event is not a draft save, so
            // a draft save in state "3" leaves the list untouched.
            if("1".equals(mState) && event.isSaveDraft()) {
                mPresenter.getDistinctionList(1, pageSize);
            } else if(("3".equals(mState) || "2".equals(mState) || "1".equals(mState)) && !event.isSaveDraft()) {
                mPresenter.getDistinctionList(1, pageSize);
            }
        }
    }





    // =============================== 以下是CommitteeMotionFragContract.View的接口的实现  ===============================


    /**
     * 提案列表的返回数据
     */
    @Override
    public void dataRefreshUI(CommitteeMotionFragListResp resp) {
        if(!isAdded()) return;

        // 重新刷新的时候，发送刷新消息通知上级
        if(resp.getPageNo() == 1) {
            // A page-1 response replaces the list: old rows are cleared before the new ones are
            // appended.
            mCommitteeMotionAdapter.clearData();

            // Skipped on the very first load, while mResp is still null, so the parent is notified
            // only about reloads.
            if(mResp != null) {
                EventBus.getDefault().post(new CommitteeMotionFragRefreshMsgEvent());
            }
        }
        mResp = resp;

        mCommitteeMotionAdapter.addDataAll(resp.getRows());
        mCommitteeMotionAdapter.notifyDataSetChanged();

        // The total, not the size of this page, decides the empty view; a later page with no rows
        // but a nonzero total keeps the content shown and paging enabled.
        if(resp.getTotal() == 0) {
            mLoadingLayout.showEmpty();
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
        } else {
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
            mLoadingLayout.showContent();
        }

    }

    @Override
    public String getState() {
        return mState;
    }

    @Override
    public Activity getSelf() {
        return getActivity();
    }

    @Override
    public void swiptoLoadOver(boolean isEmpty) {
        // The isAdded check ignores a presenter answer that arrives after the fragment has left
        // its activity, when the bound views may already be null.
        if(isAdded()) {
            mSwipPagingHelp.swiptoLoadOver(mSwipeToLoadLayout, isEmpty);
        }
    }

    @Override
    public void swiptoLoadFailOver() {
        if(isAdded()) {
            mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
        }
    }


}
