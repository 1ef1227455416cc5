/*
 * Shows one score item as a count of handled events, a score and a tappable list of records, for
 * the ids passed in as intent extras. onCreate binds the views and sets up the RecyclerView over
 * the data list, then asks the presenter for data. showData fills the two header texts and appends
 * the first detail entry's records to the adapter. Tapping a record opens the record detail route
 * with that record's recordId, recSourceId and itemDicId.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.NumberUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ScoreItem3RvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreItemContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionScoreItemPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ResumptionScoreItem3Activity")
public class ResumptionScoreItem3Activity extends BaseActivity implements ResumptionScoreItemContract.View {
    private ResumptionScoreItemPresenter presenter;
    String titleTv;
    String psnId;
    String dutyAssessTypeId;
    String orgSessionId;
    private Unbinder unbinder;

    @BindView(R.id.common_status_view)
    View statusView;

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.score_item3_count_tv)
    TextView scoreItem3CountTv;

    @BindView(R.id.score_item3_score_tv)
    TextView scoreItem3ScoreTv;

    @BindView(R.id.score_item3_rv)
    RecyclerView mRecyclerView;

    private ScoreItem3RvAdapter adapter;

    /**
     * Handed to the adapter and also read by position in the click handler, so records must reach
     * the screen through this list for positions to match.
     */
    private List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_resumption_score_item3);
        setImmersionStatus(false, 0);
        // Must come before initView, which touches statusView, commonTitleTv and mRecyclerView.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new ResumptionScoreItemPresenter(this);
        //请求数据
        presenter.listData(psnId, dutyAssessTypeId, orgSessionId);
    }

    private void initView() {
        //设置statusView背景为蓝色
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        //设置title
        commonTitleTv.setText(MyStringUtils.isNotBlank(titleTv) ? titleTv : "");
        //设置rv布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ScoreItem3RvAdapter(data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // position is used directly as an index into data, so it must be the position within the
        // adapter's list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情页
                ARouter.getInstance().build("/home/ResumptionRecordInfoActivity")
                        .withString("recordId", data.get(position).getRecordId())//记录ID
                        .withString("recSourceId", data.get(position).getRecSourceId())
                        .withString("itemDicId", data.get(position).getItemDicId())
                        .navigation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.common_back_iv) {
            finish();
        }
    }

    @Override
    public void showData(List<ResumptionScoreItemResp> dataL) {
        // Nothing is shown, not even the 0 counts, when the list is null, empty or starts with
        // null.
        if (dataL != null && dataL.size() > 0 && dataL.get(0) != null) {
            // The count is the size of the records list in the first detail entry, or 0 when any
            // level is null or empty; five records give 经办事件：5件.
            scoreItem3CountTv.setText("经办事件：" + (dataL.get(0).getDutyDetail() != null &&
                    dataL.get(0).getDutyDetail().size() > 0 &&
                    dataL.get(0).getDutyDetail().get(0) != null &&
                    dataL.get(0).getDutyDetail().get(0).getDutyDetail() != null &&
                    dataL.get(0).getDutyDetail().get(0).getDutyDetail().size() > 0 ?
                    dataL.get(0).getDutyDetail().get(0).getDutyDetail().size() : 0) + "件");
            // A null score shows 得分：0分; otherwise the value passes through Double.valueOf and
            // NumberUtil.doubleTrans before the 分 suffix is added.
            scoreItem3ScoreTv.setText("得分：" + (dataL.get(0).getDutyScore() != null ?
                    NumberUtil.doubleTrans(Double.valueOf(dataL.get(0).getDutyScore())) : "0") + "分");

            // addData appends rather than replaces, so each call to showData adds its records
            // after any already listed.
            if (dataL.get(0).getDutyDetail() != null && dataL.get(0).getDutyDetail().size() > 0 &&
                    dataL.get(0).getDutyDetail().get(0) != null &&
                    dataL.get(0).getDutyDetail().get(0).getDutyDetail() != null) {
                adapter.addData(dataL.get(0).getDutyDetail().get(0).getDutyDetail());
            }
        }


    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
