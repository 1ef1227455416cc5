/*
 * Shows one plenum discussion group's details: onCreate binds the layout views, builds the member
 * list, then asks the presenter for the group details. The presenter reports back through
 * dataRefreshUI, which fills the header text views and turns the semicolon-separated remarks
 * string into rows in mData, the list handed to the adapter. Tapping a row passes that row's name
 * and telephone to CallDialog.show. Wait-dialog requests from the presenter are forwarded to a
 * LoadingDialogManager created in onCreate.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDetailsResp;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.group.PlenumGroupDetailsAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.group.PlenumGroupDetailsConstract;
import com.solsarix.szfjzxy.ui.presenter.plenum.group.PlenumGroupDetailsPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;

import java.util.List;

public class PlenumGroupDetailsActivity extends MvpActivity<IBaseView, PlenumGroupDetailsPresenter> implements PlenumGroupDetailsConstract.View {
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * Rows backing the adapter; dataRefreshUI appends to it and the item click handler reads it by
     * position.
     */
    private List<PlenumGroupDetailsResp.ListBean> mData = new SecurityList<>();
    private PlenumGroupDetailsAdapter mPlenumGroupDetailsAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;
    @BindView(R.id.groupTv)
    TextView mGroupTv;
    @BindView(R.id.circlesTv)
    TextView mCirclesTv;
    @BindView(R.id.addressTv)
    TextView mAddressTv;
    @BindView(R.id.secretaryTv)
    TextView mSecretaryTv;
    @BindView(R.id.telephoneTv)
    TextView mTelephoneTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_group_details);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        mLoadingDialogManager = new LoadingDialogManager();
        // The adapter is built before the request is sent, so dataRefreshUI finds it non-null.
        initSwipeToLoad();
        mPresenter.getMeetGroupDetails();
    }

    @Override
    public PlenumGroupDetailsPresenter createPresenter() {
        return new PlenumGroupDetailsPresenter();
    }

    private void initSwipeToLoad() {
        mPlenumGroupDetailsAdapter = new PlenumGroupDetailsAdapter(mData);
        mRecyView.setAdapter(mPlenumGroupDetailsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        mPlenumGroupDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in mData by its adapter position.
                PlenumGroupDetailsResp.ListBean listBean = mData.get(position);
                CallDialog.show(PlenumGroupDetailsActivity.this, listBean.getName(), listBean.getTelephone());
            }
        });
    }

    @Override
    public void dataRefreshUI(PlenumGroupDetailsResp data) {
        mGroupTv.setText(data.getActivityGroup());//活动组
        mCirclesTv.setText(data.getCircles());//分组
        mAddressTv.setText(data.getPlace());//地址
        mSecretaryTv.setText(data.getSecretaryName());//会务秘书
        mTelephoneTv.setText(data.getSecretaryPhone());//电话
        // Remarks hold entries separated by ';', each either a name or name,phone; for example
        // "A,123;B" gives the rows (A, 123) and (B).
        String infoStr = data.getRemarks();
        if (!TextUtils.isEmpty(infoStr)) {
            String[] info = infoStr.split(";");
            for (String entry : info) {
                // String.split drops trailing empty parts, so "A," yields one part and becomes a
                // name-only row, while an empty entry between two ';' yields [""] and adds a row
                // with an empty name.
                String[] nameAndPhone2 = entry.split(",");
                // Entries with three or more comma parts match neither branch and add no row.
                if (nameAndPhone2.length == 1) {
                    mData.add(new PlenumGroupDetailsResp.ListBean(nameAndPhone2[0]));
                } else if (nameAndPhone2.length == 2) {
                    mData.add(new PlenumGroupDetailsResp.ListBean(nameAndPhone2[0], nameAndPhone2[1]));
                }
            }
            // Runs only when remarks are non-empty; otherwise the list and adapter are left as
            // they are.
            mPlenumGroupDetailsAdapter.notifyDataSetChanged();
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
