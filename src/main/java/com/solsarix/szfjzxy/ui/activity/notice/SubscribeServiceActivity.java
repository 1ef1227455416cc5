/*
 * Lists subscription entries in a vertical RecyclerView and sorts each entry's user records into a
 * message group and an app group, each with its time window. The edited list goes to the presenter
 * on save. onCreate binds the views, builds the adapter over mList and asks the presenter for
 * data. dataRefreshUI fills that same list in place, and saveSuccessRefreshUI shows a tip dialog
 * whose callback closes the activity.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.notice.SubscribeServiceResp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.notice.SubscribeServiceAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.notice.SubscribeServiceContract;
import com.solsarix.szfjzxy.ui.presenter.notice.SubscribeServicePresenter;
import com.solsarix.szfjzxy.ui.view.dialog.TipsDialogUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SubscribeServiceActivity extends MvpActivity<IBaseView, SubscribeServicePresenter>
    implements SubscribeServiceContract.View {

    @BindView(R.id.actAendaRecyclerview)
    RecyclerView mRecyView;
    private SubscribeServiceAdapter mSubscribeServiceAdapter;
    /**
     * The adapter gets this exact list object, so later additions show up once the adapter is
     * notified.
     */
    private List<SubscribeServiceResp> mList = new SecurityList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_service);
        // Must come after setContentView so that the annotated mRecyView can be found.
        ButterKnife.bind(this);

        StatusbarUtil.initWhiteStatusBar(this);
        initRecyclerView();
        // Runs after initRecyclerView, so the adapter already exists.
        mPresenter.getDictTypeList();
    }

    private void initRecyclerView() {
        mSubscribeServiceAdapter = new SubscribeServiceAdapter(mList);
        mRecyView.setAdapter(mSubscribeServiceAdapter);
        mSubscribeServiceAdapter.bindToRecyclerView(mRecyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(SubscribeServiceActivity.this,
        LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
    }

    @Override
    public void saveSuccessRefreshUI() {
        TipsDialogUtils.showDialog(SubscribeServiceActivity.this, "保存成功",
            () -> SubscribeServiceActivity.this.finish());
    }

    @Override
    public void dataRefreshUI(List<SubscribeServiceResp> list) {
        // Appends to whatever mList already holds, so entries from an earlier call stay in the
        // list.
        mList.addAll(list);
        for (SubscribeServiceResp serviceResp : list) {
            for (SubscribeServiceResp.UserInforMationEnityBean infoBean : serviceResp
                .getUserInforMationEnity()) {
                // A value of "1" marks a message record. Any other value, null included, puts the
                // record in the app group: for example, "0" goes to addAppListData.
                if ("1".equals(infoBean.getMsgOfApp())) {
                    serviceResp.addMsgListData(infoBean);
                } else {
                    serviceResp.addAppListData(infoBean);
                }
                // A time window is stored only when both times are non-empty. A later record in
                // the same group overwrites an earlier record's window.
                if (!TextUtils.isEmpty(infoBean.getMsgStartTime())
                    && !TextUtils.isEmpty(infoBean.getMsgEndTime())) {
                    // 短信时间段
                    if ("1".equals(infoBean.getMsgOfApp())) {
                        serviceResp.setMsgStartTimeEt(infoBean.getMsgStartTime());
                        serviceResp.setMsgEndTimeEt(infoBean.getMsgEndTime());
                    } else {
                        // app 时间段
                        serviceResp.setAppStartTimeEt(infoBean.getMsgStartTime());
                        serviceResp.setAppEndTimeEt(infoBean.getMsgEndTime());
                    }
                }
            }
        }
        // Needed because the list was changed directly rather than through the adapter.
        mSubscribeServiceAdapter.notifyDataSetChanged();
    }


    @Override
    public SubscribeServicePresenter createPresenter() {
        return new SubscribeServicePresenter();
    }

    @OnClick(R.id.saveBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveBtn:
                Logger.d("doPost mList = " + mList);
                // Sends the whole list, including the groupings and time windows set in
                // dataRefreshUI.
                mPresenter.save(mList);
                break;
            default:
                break;
        }
    }
}
