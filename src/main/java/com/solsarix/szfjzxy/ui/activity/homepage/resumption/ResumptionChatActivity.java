/*
 * Shows a score breakdown with a pie chart. The three injected scores (base, reward and total) are
 * written as text through NumberUtil.doubleTrans. When the total is positive, each part is turned
 * into a percentage of the total, and the two percentages go to ChatUtils.setPieChart as a
 * label-to-value map. Otherwise the chart receives an empty map.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.mikephil.charting.charts.PieChart;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.ChatUtils;
import com.solsarix.szfjzxy.tool.utils.NumberUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;

import java.util.HashMap;

/**
 * 我的目标图表
 */
@Route(path = "/home/ResumptionChatActivity")
public class ResumptionChatActivity extends BaseActivity {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.resumption_pie_chat)
    PieChart pieChart;
    @BindView(R.id.resumption_chat_base_score_tv)
    TextView baseScoreTv;
    @BindView(R.id.resumption_chat_reward_score_tv)
    TextView rewardScoreTv;
    @BindView(R.id.resumption_chat_total_score_tv)
    TextView totalScoreTv;
    private Unbinder unbinder;

    /**
     * Filled from the intent extras "rankDutyscore1", "rankDutyscore2" and "rankTotalScore"; the
     * 0.0 initializers act as defaults when an extra is absent.
     */
    @Autowired
    Double rankDutyscore1 = 0.0;
    @Autowired
    Double rankDutyscore2 = 0.0;
    @Autowired
    Double rankTotalScore = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_chat);
        setImmersionStatus(true,0);
        unbinder = ButterKnife.bind(this); //绑定控件服务
        initView(); //加载控件
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this,R.color.white));//设置状态栏
        commonTitleTv.setText(R.string.resumption_goal);
        //设置总分、基础分和奖分
        totalScoreTv.setText(NumberUtil.doubleTrans(rankTotalScore));
        // The values are read in initView, so they must already be injected from the intent by the
        // time onCreate calls it.
        baseScoreTv.setText(NumberUtil.doubleTrans(rankDutyscore1));
        rewardScoreTv.setText(NumberUtil.doubleTrans(rankDutyscore2));
        HashMap map = new HashMap<>();
        // The guard avoids dividing by zero. Each part is divided by the total, not by the sum of
        // the two parts: with base 60, reward 20 and total 80, the map gets 75 and 25.
        if(rankTotalScore>0){
            map.put("基础分",NumberUtil.doubleTrans(rankDutyscore1*100/rankTotalScore));
            map.put("奖励分",NumberUtil.doubleTrans(rankDutyscore2*100/rankTotalScore));
        }
        ChatUtils.setPieChart(pieChart, map, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();//解除绑定
    }

    /**
     * Uses the black_common_back_iv id, which matches the black title bar bound above, not the
     * common_back_iv id.
     */
    @OnClick(R.id.black_common_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv://返回
                finish();
                break;
        }
    }
}
