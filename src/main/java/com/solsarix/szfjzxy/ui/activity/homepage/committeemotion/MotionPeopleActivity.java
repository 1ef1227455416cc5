/*
 * Lets the user pick one motion seconder from a list loaded through the presenter, with search by
 * name, and sends the chosen row back over EventBus. onCreate binds the views and wires the
 * adapter to mShowDateList. It then restores the row chosen earlier from the intent and starts the
 * presenter; results arrive in dataRefreshUI. mAllDateList caches the unfiltered result while
 * mShowDateList holds what is drawn, so clearing the search box restores the full list without a
 * new request.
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
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.event.MotionPublishMsgEvent;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.sort.homepage.MotionPeopleAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.SeconderContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.SeconderPresender;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.qd.eldanix.util.QDUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MotionPeopleActivity extends MvpActivity<IBaseView, SeconderPresender> implements SeconderContract.View {

    @BindView(R.id.middle_title_tv)
    TextView middle_title_tv;

    @BindView(R.id.commsearch_filterEt)
    EditText mCommsearch_filterEt;

    @BindView(R.id.contractor_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    private MotionPeopleAdapter mAdapter;
    /**
     * The adapter is built on this list object, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<SeconderResp.RowsBean> mShowDateList = new SecurityList<>();
    /**
     * Filled only from responses that arrive while the search box is empty; the confirm button
     * looks for the selected row only in this list.
     */
    private List<SeconderResp.RowsBean> mAllDateList = new SecurityList<>();
    private LoadingDialogManager mLoadingDialogManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractor);
        ButterKnife.bind(this);
        middle_title_tv.setText(R.string.motion_people);
        mCommsearch_filterEt.setHint("请输入姓名");
        // initViews must run before fillAlreadyDataUI, which calls into mAdapter.
        initViews();
        initfilterEt();
        fillAlreadyDataUI();
        mLoadingDialogManager = new LoadingDialogManager();
        mPresenter.start();
    }


    @Override
    public SeconderPresender createPresenter() {
        return new SeconderPresender();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MotionPeopleAdapter(this,mShowDateList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void fillAlreadyDataUI() {
        // The caller passes the earlier choice under this key; it goes straight to the adapter's
        // selection with no null check here.
        SeconderResp.RowsBean target =   (SeconderResp.RowsBean) getIntent().getSerializableExtra("MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA");
        mAdapter.addSelMap(target);
    }

    @OnClick({R.id.right_title_tv, R.id.commsearch_searchTv})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.right_title_tv:

                // A row counts as selected when the map holds a non-null value under its id; the
                // first match in mAllDateList wins, and with no match target stays null and the
                // event is still posted with null.
                Map<String, String> selMap = mAdapter.getSelMap();
                SeconderResp.RowsBean target = null;
                for (SeconderResp.RowsBean tempDate : mAllDateList)
                {
                    if (selMap.get(tempDate.getId())!=null)
                    {
                        target = tempDate;
                        break;
                    }
                }

                EventBus.getDefault().post(new MotionPublishMsgEvent(1,target));
                finish();
                break;
            case R.id.commsearch_searchTv:
                QDUtil.closeKeybord(mCommsearch_filterEt,this);
                // An empty box sends no request; the text watcher restores the full list instead.
                if (!TextUtils.isEmpty(getSearchName()))
                {
                    mPresenter.getDistinctionList();
                }
                break;

        }
    }

    @Override
    public String getSearchName()
    {
        return mCommsearch_filterEt.getText().toString();
    }

    private void initfilterEt() {
        mCommsearch_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the box becomes empty and the shown count differs from the cached
                // count. Example: 20 rows cached, a search shows 3, the user clears the text, and
                // all 20 are copied back locally.
                if (TextUtils.isEmpty(s.toString()) && mShowDateList.size() != mAllDateList.size())
                {
                    mShowDateList.clear();
                    mShowDateList.addAll(mAllDateList);
                    mAdapter.notifyDataSetChanged();
                    if (mShowDateList.size()==0)
                    {
                        mLoadingLayout.showEmpty();
                    }else {
                        mLoadingLayout.showContent();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void dataRefreshUI(SeconderResp seconderResp) {
        // With an empty box the response is taken as the full list and refreshes the cache; with a
        // search term it changes only what is shown.
        if (TextUtils.isEmpty(getSearchName()))
        {
            mAllDateList.clear();
            mAllDateList.addAll(seconderResp.getRows());
        }
        mShowDateList.clear();
        mShowDateList.addAll(seconderResp.getRows());
        mAdapter.notifyDataSetChanged();
        // Switches the loading layout between its empty and content states by the row count of
        // this response.
        if (seconderResp.getRows().size()==0)
        {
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
