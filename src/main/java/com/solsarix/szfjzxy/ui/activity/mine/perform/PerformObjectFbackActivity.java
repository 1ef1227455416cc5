/*
 * Lists feedback records in pages of ten, with pull-to-refresh, load-more and a text filter, and
 * opens ObjectFbackInfoActivity for a tapped row. Every request goes through
 * PerformObjectFbackPresenter: refresh and search ask for page 1, and load-more asks
 * SwipPagingUpHelp for the next page. Results return through dataRefreshUI, which replaces the
 * list on page 1 and appends otherwise. SwipPagingUpHelp holds the paging state these paths share,
 * and swiptoLoadOver and swiptoLoadFailOver use it to end the refresh layout's loading state.
 */
package com.solsarix.szfjzxy.ui.activity.mine.perform;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.PerformObjectFbackResp;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.PerformObjectFbackAdapter;
import com.solsarix.szfjzxy.ui.contract.PerformObjectFbackContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.PerformObjectFbackPresenter;
import com.solsarix.szfjzxy.ui.view.CustomSmartRefreshLayout;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.qd.eldanix.util.QDUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.List;

/**
 * 反馈列表
 */
public class PerformObjectFbackActivity extends MvpActivity<IBaseView, PerformObjectFbackPresenter> implements PerformObjectFbackContract.View {

	private PerformObjectFbackAdapter   mPerformObjectFbackAdapter;
    /**
     * Backing list given to the adapter when it is created; it is declared raw, so the element
     * type is not checked here.
     */
    private	List  mSecurityList=new SecurityList();
    /**
     * Page size sent with every request, whether refresh, load-more or search.
     */
    private int                         pageSize=10;

    @BindView(R.id.perform_filterEt)
    EditText                      mPerform_filterEt;
    @BindView(R.id.recyclerView)
    RecyclerView                  mRecyView;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout      mSwipeToLoadLayout;
    @BindView(R.id.searchLayout)
    SearchLayout                  mSearchLayout;
    @BindView(R.id.loading)
    LoadingLayout                 mLoadingLayout;




    private LoadingDialogManager   mLoadingDialogManager;
    /**
     * Paging helper; each request path first tells it whether a refresh or a load-more is
     * starting.
     */
    private SwipPagingUpHelp       mSwipPagingHelp;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perform_object_fback);
		ButterKnife.bind(this);
        mLoadingDialogManager=new LoadingDialogManager();
        mSwipPagingHelp=new SwipPagingUpHelp() ;
		// initRecyclerView must run before setOnItemClickListener, because it creates the adapter
		// the listener is attached to.
		initRecyclerView();
		setOnItemClickListener();
        // The wait dialog opens before the first load starts and is closed through
        // dissmisssWatiDialog.
        showWaitDialog("");
        mPresenter.start();
        addTextChangedListener();
	}

    @Override
    public PerformObjectFbackPresenter createPresenter() {
        return new PerformObjectFbackPresenter();
    }

    /**
     * Called when a request finishes; isHadData is passed to the helper, which ends the refresh or
     * load-more state on the layout.
     */
    @Override
    public void swiptoLoadOver(boolean isHadData) {
        mSwipPagingHelp.swiptoLoadOver( mSwipeToLoadLayout,isHadData);
    }

    @Override
    public void swiptoLoadFailOver() {
        mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyView.setLayoutManager(linearLayoutManager);
        // The null check keeps a single adapter, so the list and its click listener are not
        // replaced if this method runs again.
        if (mPerformObjectFbackAdapter==null){
            mPerformObjectFbackAdapter =new PerformObjectFbackAdapter(this,mSecurityList);
            mRecyView.setAdapter(mPerformObjectFbackAdapter);
        }

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always starts again from page 1; the helper is told about the
                // refresh before the request is sent.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getPerformObjectFbackList(1,pageSize);
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
                // The helper is told about the load-more before the page number is read from it.
                mSwipPagingHelp.loadMoreCommit();
                mPresenter.getPerformObjectFbackList(mSwipPagingHelp.getLoadMorePage(),pageSize);
            }
        });
    }

  /*  监听事件*/
    private void setOnItemClickListener() {
        mPerformObjectFbackAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<PerformObjectFbackResp.RowsBean>() {
            @Override public void onItemClick(View view,RecyclerView.ViewHolder holder,PerformObjectFbackResp.RowsBean item,int position) {
                Intent intent=new Intent(PerformObjectFbackActivity.this, ObjectFbackInfoActivity.class);
                // The id comes from the presenter by position, while the back type comes from the
                // tapped row itself; the detail screen reads both under its own keys.
                intent.putExtra(ObjectFbackInfoActivity.OBJECT_FBACK_INFO_ID,mPresenter.getPerformId(position));
                intent.putExtra(ObjectFbackInfoActivity.OBJECT_FBACK_INFO_FIELD,item.getBackType());
                startActivity(intent);
            }

            @Override public boolean onItemLongClick(View view,RecyclerView.ViewHolder holder,PerformObjectFbackResp.RowsBean item,int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    @Override   //数据刷新
    public void dataRefreshUI(PerformObjectFbackResp performResp) {
        // A total of zero shows the empty view, turns off refresh and load-more, and returns
        // before the adapter is touched. Rows from an earlier load therefore stay in the adapter
        // behind the empty view.
        if(performResp.getTotal()==0){   //没数据
            mLoadingLayout.showEmpty();
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
            return;
        }
        mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
        mLoadingLayout.showContent();
        // Page 1 comes from refresh or search and replaces the list, while later pages append. For
        // example, page 1 with 10 rows gives 10 items, and page 2 with 10 more gives 20.
        if(performResp.getPageNo()==1){
            mPerformObjectFbackAdapter.clearData();
        }
        // Null rows add nothing, but the adapter is still notified, so a page-1 clear is still
        // shown.
        if(performResp.getRows()!=null){
            mPerformObjectFbackAdapter.addDataAll(performResp.getRows());
        }
        mPerformObjectFbackAdapter.notifyDataSetChanged();
    }




    //搜索
    @OnClick({R.id.perform_searchTv}) public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.perform_searchTv:
                showWaitDialog("");
                // Search resets the refresh layout and the paging state, then loads page 1; the
                // filter text is exposed to the presenter through getPerformFilter.
                mSwipeToLoadLayout.resetStatus();
                mSwipPagingHelp.refreshCommit();
                QDUtil.closeKeybord(mPerform_filterEt,this); //搜索前隐藏 键盘
                mPresenter.getPerformObjectFbackList(1,pageSize);
                break;
        }
    }
	

	/**
	 * Returns the filter text as typed, or an empty string when nothing has been entered.
	 */
	@Override public String getPerformFilter() {
		return mPerform_filterEt.getText().toString();
	}

    @Override
    public List<PerformObjectFbackResp.RowsBean> getRecyclerViewData() {
        return mPerformObjectFbackAdapter.getDatas();
    }
    @Override
    public void showWaitDialog(String text) {
        mLoadingDialogManager.showWaitDialog(text);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }

    //文本改变监听器
    private void addTextChangedListener() {
        mPerform_filterEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s,int start,int count,int after) {}
            @Override public void onTextChanged(CharSequence s,int start,int before,int count) {}
            @Override public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; INVISIBLE rather than GONE keeps
                // its space, so the search row does not shift.
                if(TextUtils.isEmpty(s.toString())){
                    mSearchLayout.setDelIvVisible(View.INVISIBLE);
                }else {
                    mSearchLayout.setDelIvVisible(View.VISIBLE);
                }
            }
        });
    }

}
