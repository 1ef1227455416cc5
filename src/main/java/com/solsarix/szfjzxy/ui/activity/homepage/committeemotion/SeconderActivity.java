/*
 * Lets the user pick seconders from a searchable list and hands the selection back through
 * EventBus. The presenter loads rows and calls dataRefreshUI, which fills the shown list and, when
 * the search box is empty, also the full list. SeconderAdapter renders the shown list and keeps
 * the picks in its selection map. Earlier picks arrive in the intent and go to the adapter before
 * the first fetch. The done title button collects the selected rows, posts them and closes the
 * screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.ChipsEntity;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.event.MotionPublishMsgEvent;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.sort.homepage.SeconderAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.SeconderContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.SeconderPresender;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.qd.eldanix.util.QDUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SeconderActivity extends MvpActivity<IBaseView, SeconderPresender> implements SeconderContract.View{
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.contractor_rv)
    RecyclerView mRecyclerView;//联系人列表
    @BindView(R.id.commsearch_filterEt)
    EditText mCommsearch_filterEt;//搜索
    @BindView(R.id.middle_title_tv)
    TextView middle_title_tv;
    private SeconderAdapter mAdapter;//联系人adapter
    /**
     * The adapter holds mShowDateList, so that instance is cleared and refilled, never replaced.
     * mAllDateList holds the last unfiltered result and is what the done button and the
     * empty-search restore read from.
     */
    private List<SeconderResp.RowsBean> mShowDateList = new SecurityList();//列表
    private List<SeconderResp.RowsBean> mAllDateList = new SecurityList();//列表
    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractor);
        ButterKnife.bind(this);
        middle_title_tv.setText(R.string.seconder);
        mCommsearch_filterEt.setHint("请输入姓名");
        // initViews must run before fillAlreadyDataUI, because the latter calls into mAdapter,
        // which initViews creates; the dialog manager is created before mPresenter.start() is
        // called.
        initViews();
        initfilterEt();
        fillAlreadyDataUI();
        mLoadingDialogManager=new LoadingDialogManager();
        mPresenter.start();
    }

    @Override
    public SeconderPresender createPresenter() {
        return new SeconderPresender();
    }

    private void initViews() {
        //联系人列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SeconderAdapter(this,mShowDateList);
        mRecyclerView.setAdapter(mAdapter);
    }
    //填充已经填写的数据
    private void fillAlreadyDataUI() {
        // Unchecked cast of the serialized extra; the earlier picks are handed to the adapter
        // before any rows have loaded.
        List<ChipsEntity> datas = (List<ChipsEntity>) getIntent().getSerializableExtra("MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA");
        mAdapter.addSelMap(datas);
    }

    @OnClick({R.id.right_title_tv, R.id.commsearch_searchTv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.commsearch_searchTv://搜索
                QDUtil.closeKeybord(mCommsearch_filterEt,SeconderActivity.this);
                // A blank box sends no request; the text is not trimmed, so spaces alone still
                // trigger a search.
                if(!TextUtils.isEmpty(getSearchName())){
                    mPresenter.getDistinctionList();
                }
                break;
            case R.id.right_title_tv://完成
                //发送选中的应征人员
                List<SeconderResp.RowsBean> tempSelDatas = new ArrayList<>();
                // A row counts as selected when the map has a non-null value for its ID. Iterating
                // mAllDateList keeps picks hidden by the current filter and returns them in
                // full-list order; e.g. with 10 rows loaded, a search showing 2, and rows 3 and 8
                // picked earlier, both are posted with event code 3.
                Map<String,String> selMap = mAdapter.getSelMap();
                for(SeconderResp.RowsBean data : mAllDateList){
                    if(selMap.get(data.getId())!=null){
                        tempSelDatas.add(data);
                    }
                }
                EventBus.getDefault().post(new MotionPublishMsgEvent(3,tempSelDatas));

                finish();
                break;
        }
    }

    @Override
    public String getSearchName() {
        return mCommsearch_filterEt.getText().toString();
    }

    /**
     * 过滤事件
     */
    private void initfilterEt() {
        mCommsearch_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptying the box restores rows, since filtering needs the search button.
                // The size check skips a redundant refresh: with 10 rows stored and 3 shown after
                // a search, clearing copies all 10 back without a new request.
                if(TextUtils.isEmpty(s.toString())){
                    if(mShowDateList.size() != mAllDateList.size()){
                        mShowDateList.clear();
                        mShowDateList.addAll(mAllDateList);
                        mAdapter.notifyDataSetChanged();
                        if(mShowDateList.size()==0){
                            mLoadingLayout.showEmpty();
                        }else {
                            mLoadingLayout.showContent();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void dataRefreshUI(SeconderResp respData) {
        // An empty search box means the response is the unfiltered list, so it also becomes
        // mAllDateList; a search result only replaces the shown rows, leaving the full list for
        // the done button and for restoring.
        if(TextUtils.isEmpty(getSearchName())){
            mAllDateList.clear();
            mAllDateList.addAll(respData.getRows());
        }
        mShowDateList.clear();
        mShowDateList.addAll(respData.getRows());
        mAdapter.notifyDataSetChanged();
        if(respData.getRows().size()==0){
            mLoadingLayout.showEmpty();
        }else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showWaitDialog(String msg) {
        mLoadingDialogManager.showWaitDialog(msg);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
