/*
 * Shows the scored items for one person, assessment type and session: a title with the total score
 * over a list that the presenter fills. The launch extras arrive through the autowired fields and
 * decide both the header text and the query the presenter sends. The layout, view binding and
 * adapter must all exist before the presenter is created and asked for data. Its results come back
 * through showData, and the progress callbacks map onto the base activity's progress display. The
 * title is also held in a static field until the screen is destroyed.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.NumberUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ScoreItem4RvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreItemContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionScoreItemPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ResumptionScoreItem4Activity")
public class ResumptionScoreItem4Activity extends BaseActivity implements ResumptionScoreItemContract.View {

    @BindView(R.id.common_status_view)          View statusView;
    @BindView(R.id.common_title_tv)             TextView commonTitleTv;
    @BindView(R.id.score_item4_title2_tv)       TextView title2Tv;
    @BindView(R.id.score_item4_rv)              RecyclerView mRecyclerView;

    @Autowired(name = "titleTv")    String titleTv;
    @Autowired(name = "psnId")      String psnId;
    @Autowired(name = "dutyAssessTypeId")   String dutyAssessTypeId;
    /**
     * Boxed Double with a 0.0 default; the injector reads this value as its fallback when no
     * "score" extra is sent.
     */
    @Autowired(name = "score")              Double score = 0.0;
    @Autowired(name = "orgSessionId")       String orgSessionId;

    /**
     * Static, so any class can read the current screen's title while it is open; initView sets it
     * and onDestroy resets it to "".
     */
    public static String mTitleStr = "";

    private ResumptionScoreItemPresenter presenter;

    private ScoreItem4RvAdapter adapter;

    private List<ResumptionScoreItemResp> data = new ArrayList<>();

    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_score_item4);
        setImmersionStatus(false, 0f);
        // Binding must come before initView, which uses the bound views at once; the Unbinder is
        // kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);

        initView();

        // The adapter is built in initView, before the presenter exists, so showData always has an
        // adapter to fill.
        presenter = new ResumptionScoreItemPresenter(this);
        presenter.listData(psnId,dutyAssessTypeId,orgSessionId);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(MyStringUtils.isNotBlank(titleTv) ? titleTv : "");

        mTitleStr = titleTv;
        // The score is a boxed Double, so the null check guards the unboxing in the comparison
        // below.
        if (score != null) {
            // With a zero score and a title equal to this fixed string, the header shows the title
            // alone. Otherwise it adds the score, e.g. a score of 12.5 gives title + "(" +
            // NumberUtil.doubleTrans(12.5) + "分)".
            if (score == 0 && mTitleStr != null && "常委会会议".equals(mTitleStr)) {
                title2Tv.setText(titleTv);
            } else {
                title2Tv.setText(titleTv + "(" + NumberUtil.doubleTrans(score) + "分)");
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // The adapter is given the activity's own list instance; results reach it later through
        // addData.
        adapter = new ScoreItem4RvAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clears the shared static title so a later screen does not see a stale value.
        mTitleStr = "";
    }

    @OnClick({R.id.common_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.common_back_iv) {
            finish();
        }
    }

    @Override
    public void showData(List<ResumptionScoreItemResp> data) {
        // A null result from the presenter leaves the list as it is.
        if (data != null) {
            adapter.addData(data);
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
