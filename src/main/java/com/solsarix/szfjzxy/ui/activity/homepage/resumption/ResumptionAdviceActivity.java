/*
 * Shows one person's opinions-and-suggestions entry. On every resume it asks
 * ResumptionAdvicePresenter for the content, using psnId and orgSessionId. The view-contract
 * callback ContentInfoData fills in the update time, the submitter and the plain-text body. The
 * back button finishes the activity. The change button, hidden for office staff, opens
 * ResumptionEditActivity with the shown text and dutyType "2". In onCreate, views are bound before
 * initView touches them, and the presenter is created before the first onResume uses it.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionAdviceContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionAdvicePresenter;

/**
 * 意见建议
 */
@Route(path = "/home/ResumptionAdviceActivity")
public class ResumptionAdviceActivity extends BaseActivity implements ResumptionAdviceContract.View{

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.resumption_advice_title)
    TextView resumptionAdviceTitle;
    @BindView(R.id.resumption_advice_time_tv)
    TextView resumptionAdviceTimeTv;
    @BindView(R.id.resumption_advice_name_tv)
    TextView resumptionAdviceNameTv;
    @BindView(R.id.resumption_advice_content_tv)
    TextView resumptionAdviceContentTv;
    @BindView(R.id.resumption_advice_change_tv)
    TextView resumptionAdviceChangeTv;
    private Unbinder unbinder;
    private ResumptionAdvicePresenter presenter;

    /**
     * Set from intent extras with the same names, and null when an extra is absent; both are
     * passed to the presenter unchanged on every resume.
     */
    @Autowired
    String psnId;//个人id
    @Autowired
    String orgSessionId;//单位唯一标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_advice);
        setImmersionStatus(false,0);
        unbinder = ButterKnife.bind(this); //绑定控件服务
        initView(); //加载控件
        // Created in onCreate because onResume, which runs after it, is the first place the
        // presenter is used; creating it later would make onResume throw a NullPointerException.
        presenter = new ResumptionAdvicePresenter(this);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this,R.color.color015293));//设置状态栏
        commonTitleTv.setText(R.string.resumption_advice_title);
        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if(IdentityHelp.isOfficeStaff())//个人和领导都有修改权限
        {
            resumptionAdviceChangeTv.setVisibility(View.GONE);
        }
        else
        {
            resumptionAdviceChangeTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate sends a fresh request each time the screen
        // returns to the foreground, including after ResumptionEditActivity closes.
        presenter.ContentData(psnId,orgSessionId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();//解除绑定
    }

    @OnClick({R.id.common_back_iv, R.id.resumption_advice_change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv://返回
                finish();
                break;
            case R.id.resumption_advice_change_tv://更改
                Intent intent = new Intent(ResumptionAdviceActivity.this, ResumptionEditActivity.class);
                Bundle bundle = new Bundle();
                // Sends the text as ContentInfoData displayed it, which is the HTML-rendered plain
                // text and not the raw remarks markup.
                bundle.putString("remarks",(!TextUtils.isEmpty(resumptionAdviceContentTv.getText().toString()))?resumptionAdviceContentTv.getText().toString():"");
                bundle.putString("dutyType","2");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }



    @Override
    public void ContentInfoData(ResumptionMyInfoContentResp data) {
        // A null response leaves every view unchanged. Each null part falls back to "", so a
        // missing name also hides the "提交人：" prefix; a name "A" shows "提交人：A".
        if(data != null){
            resumptionAdviceTitle.setText("意见建议");
            resumptionAdviceTimeTv.setText((data.getUpdateDate() != null)?data.getUpdateDate():"");
            resumptionAdviceNameTv.setText((data.getPsnName() != null)?"提交人："+data.getPsnName():"");
            // Html.fromHtml followed by toString drops tags and decodes entities, so
            // "<b>a&amp;b</b>" is shown as "a&b".
            resumptionAdviceContentTv.setText((data.getRemarks() != null)?Html.fromHtml(data.getRemarks()).toString():"");
        }
    }

    @Override
    public void showWaitDialog(String msg) {
        // msg is ignored, and the base class's progress indicator is shown without it.
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
