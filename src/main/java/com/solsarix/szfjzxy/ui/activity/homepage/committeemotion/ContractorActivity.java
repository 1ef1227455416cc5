/*
 * Lists ContractorResp entries, lets the user search them by name, and returns the chosen ones.
 * The first results delivered to dataRefreshUI, before any search is sent, are kept in
 * mAllDateList as the full set. Results after a search replace only the displayed list, and
 * clearing the search box restores the full set locally without a request. Selections passed in
 * through the intent are loaded into the adapter. The right-title action collects the entries from
 * the full set whose id is in the adapter's selection map, posts them in a MotionPublishMsgEvent
 * and closes the screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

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
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;
import com.solsarix.szfjzxy.event.MotionPublishMsgEvent;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.sort.homepage.ContractorAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ContractorContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.ContractorPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.qd.eldanix.util.QDUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContractorActivity extends MvpActivity<IBaseView,ContractorPresenter>  implements ContractorContract.View {

    @BindView(R.id.commsearch_filterEt)
    EditText mCommsearch_filterEt;
    @BindView(R.id.contractor_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    /**
     * The adapter is given this same list instance in initViews, so it is only cleared and
     * refilled and never reassigned.
     */
    private List<ContractorResp> mShowDateList = new ArrayList<>();
    /**
     * Holds the result of the load made before any search was sent; a search result never
     * replaces it.
     */
    private List<ContractorResp> mAllDateList = new ArrayList<>(); //保存一份全局数据
    private ContractorAdapter mAdapter;
    private LoadingDialogManager mLoadingDialogManager;
    /** Set once a search request has been sent; later results are search results. */
    private boolean mSearchRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractor);
        // Views must be bound before the hint is set and before initViews uses the RecyclerView.
        // initViews must run before fillAlreadyDataUI, which needs mAdapter. The presenter starts
        // last, once the view can receive data.
        ButterKnife.bind(this);
        mCommsearch_filterEt.setHint("请输入单位名称");
        mLoadingDialogManager = new LoadingDialogManager();
        initViews();
        initfilterEt();
        fillAlreadyDataUI();
        mPresenter.start();
    }

    @Override
    public ContractorPresenter createPresenter() {
        return new ContractorPresenter();
    }

    private void initViews(){
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mAdapter = new ContractorAdapter(this,mShowDateList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initfilterEt(){
        mCommsearch_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当为空的时候只要还在检索数据，那么就刷新全局数据
                if (TextUtils.isEmpty(s.toString()) && mShowDateList.size() != mAllDateList.size()) {
                    mShowDateList.clear();
                    mShowDateList.addAll(mAllDateList);
                    mAdapter.notifyDataSetChanged();
                    if (mShowDateList.size() == 0){
                        mLoadingLayout.showEmpty();
                    } else {
                        mLoadingLayout.showContent();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void fillAlreadyDataUI(){
        // A raw List read from the intent extra is handed to the adapter as the already-selected
        // entries.
        List selSourceLists = (List) getIntent().getSerializableExtra("MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA");
        mAdapter.addSelMap(selSourceLists);
    }

    @OnClick({R.id.right_title_tv,R.id.commsearch_searchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title_tv:
                // Iterates the full set rather than the shown list, so selections hidden by the
                // current search are still returned, in full-set order.
                List<ContractorResp> selList = new ArrayList<>();
                Map<String,String> selMap = mAdapter.getSelMap();
                //仅仅添加选中
                for (ContractorResp tempItem : mAllDateList){
                    if (selMap.get(tempItem.getId()) != null) {
                        selList.add(tempItem);
                    }
                }
                // Posts on the default EventBus, then finishes the screen, so the result reaches
                // subscribers rather than being returned through setResult.
                EventBus.getDefault().post(new MotionPublishMsgEvent(4,selList));
                finish();
                break;

            case R.id.commsearch_searchTv:
                QDUtil.closeKeybord(mCommsearch_filterEt, this);
                // Blank text sends no request. The query is supplied through getSearchName, and
                // the flag makes later results count as search results only.
                if (!TextUtils.isEmpty(getSearchName())) {
                    mSearchRequested = true;
                    mPresenter.getDistinctionList();
                }
                break;
        }
    }

    @Override
    public String getSearchName() {
        return mCommsearch_filterEt.getText().toString();
    }

    @Override
    public void dataRefreshUI(List<ContractorResp> list) {
        // Before any search, the result also becomes the full set that filtering and confirming
        // rely on.
        if (!mSearchRequested) {
            mAllDateList.clear();
            mAllDateList.addAll(list);
        }
        mShowDateList.clear();
        mShowDateList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }

    }

    @Override
    public void showWaitDialog(String message) {
        mLoadingDialogManager.showWaitDialog(message);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
