/*
 * Shows one plenum event in two stages. The title, time, address and contact fields come from
 * string extras injected by the router and are written by fillUI as soon as the layout is bound.
 * The presenter is then asked for the same event by id, and when it answers through setInfo the
 * attendance status and attendance explanation rows are filled. The feedback view is hidden, so
 * the page is read-only.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumeEventInfoBean;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumeEventInfoContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumeEventInfoPresenter;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

@Route(path = "/home/PlenumeEventInfoActivityUrl")
public class PlenumeEventInfoActivity extends BaseActivity implements PlenumeEventInfoContract.View {
    /**
     * The event key passed to presenter.getInfo; the other route fields are only displayed.
     */
    @Autowired(name = "id")
    String id = "";
    @Autowired(name = "actMastitle")
    String actMastitle = "";
    @Autowired(name = "actBegintime")
    String actBegintime = "";
    @Autowired(name = "actAddress")
    String actAddress = "";
    @Autowired(name = "psnName")
    String psnName = "";
    @Autowired(name = "psnMobile")
    String psnMobile = "";
    @BindView(R.id.officestaff_titleTv)
    TextView officestaff_titleTv;
    @BindView(R.id.officestaff_timeTv)
    TextView officestaff_timeTv;
    @BindView(R.id.officestaff_addr_promptLayout)
    PromptLayout2 officestaff_addr_promptLayout;               //会议地址
    @BindView(R.id.officestaff_contacts_promptLayout)
    PromptLayout2 officestaff_contacts_promptLayout;           //会议联系人
    @BindView(R.id.officestaff_contactnum_promptLayout)
    PromptLayout2 officestaff_contactnum_promptLayout;         //会议联系电话
    @BindView(R.id.officestaff_attendstatus_promptLayout)
    PromptLayout2 officestaff_attendstatus_promptLayout;       //出席状态
    @BindView(R.id.officestaff_attendexplain_promptLayout)
    PromptLayout2 officestaff_attendexplain_promptLayout;      //出席说明
    @BindView(R.id.officestaff_objection_feedbackTv)
    TextView feedBackTv;                            //反馈
    private PlenumeEventInfoPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_officestaffl_agenda_detail);
        // Binding must come after setContentView and before fillUI, which writes to the bound
        // views.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        // Runs before the presenter is created, so the route fields are on screen regardless of
        // what the presenter returns; the two attendance rows stay empty until setInfo is called.
        fillUI();
        presenter=new PlenumeEventInfoPresenter(this);
        // The presenter was built with this activity as its view, which is how its answer comes
        // back through setInfo.
        presenter.getInfo(id);
    }
    private void fillUI(){
        // Only the title goes through DataHelp.getHtmlValue; the other fields are shown as the raw
        // strings received.
        officestaff_titleTv.setText(DataHelp.getHtmlValue(actMastitle));
        officestaff_timeTv.setText(actBegintime);
        officestaff_addr_promptLayout.setRightText(actAddress);
        officestaff_contacts_promptLayout.setRightText(psnName);
        officestaff_contactnum_promptLayout.setRightText(psnMobile);
        feedBackTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.officestaff_objection_feedbackTv)
    public void onViewClicked(View view) {
        switch (view.getId()){
        }
    }

    @Override
    public void setInfo(PlenumeEventInfoBean bean) {
        // A null bean leaves the attendance rows unchanged instead of clearing them.
        if(bean!=null){
            officestaff_attendstatus_promptLayout.setRightText(bean.getPrtState());
            officestaff_attendexplain_promptLayout.setRightText(bean.getPrtReason());
        }
    }


}
