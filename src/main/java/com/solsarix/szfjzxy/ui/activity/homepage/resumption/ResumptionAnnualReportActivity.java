/*
 * Shows the annual work report screen, which has no data loading. onCreate sets the layout, binds
 * the views, colors the status view and sets the title, in that order. The back icon finishes the
 * activity, and onDestroy releases the bindings.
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

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;

/**
 * 年度工作报告
 */
@Route(path = "/home/ResumptionAnnualReportActivity")
public class ResumptionAnnualReportActivity extends BaseActivity {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_annual_report);
        setImmersionStatus(false,0);
        // Must follow setContentView, because binding looks up the ids in the window content set
        // just above.
        unbinder = ButterKnife.bind(this); //绑定控件服务
        initView(); //加载控件
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this,R.color.color015293));//设置状态栏
        commonTitleTv.setText(R.string.resumption_report);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, statusView and commonTitleTv are null, so nothing may touch them once
        // the activity is destroyed.
        unbinder.unbind();//解除绑定
    }

    @OnClick(R.id.common_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }

}
