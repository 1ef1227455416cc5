/*
 * Shows one agenda entry for office staff, taken from the intent, and lets the user file an
 * objection about it. onCreate inflates the layout, binds the views with ButterKnife, sets the
 * status bar and then calls fillUI. fillUI reads the serialized ListBean, writes its title, start
 * time, address, contact, phone, attendance state and reason into the views, and keeps the bean in
 * mListBean. The feedback click later reads that stored bean to build its route.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActAgendaResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

/**
 * 活动议程详情（机关人员）
 */
public class OfficeStafflAgendaDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller must put a serialized ActAgendaResp.ListBean before
     * it starts this screen.
     */
    public static final String OFFICE_STAFF_AGENDA_DETAIL_ITEM = "OFFICE_STAFF_AGENDA_DETAIL_ITEM";

    @BindView(R.id.officestaff_titleTv)
    TextView officestaff_titleTv;
    @BindView(R.id.officestaff_timeTv)
    TextView officestaff_timeTv;

    @BindView(R.id.officestaff_addr_promptLayout)
    PromptLayout2 officestaff_addr_promptLayout;
    @BindView(R.id.officestaff_contacts_promptLayout)
    PromptLayout2 officestaff_contacts_promptLayout;
    @BindView(R.id.officestaff_contactnum_promptLayout)
    PromptLayout2 officestaff_contactnum_promptLayout;
    @BindView(R.id.officestaff_attendstatus_promptLayout)
    PromptLayout2 officestaff_attendstatus_promptLayout;
    @BindView(R.id.officestaff_attendexplain_promptLayout)
    PromptLayout2 officestaff_attendexplain_promptLayout;

    /**
     * Set by fillUI during onCreate and read by onViewClicked, so a click always uses the item
     * that was put on screen.
     */
    private ActAgendaResp.ListBean mListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_officestaffl_agenda_detail);
        // Binding has to run before fillUI, because fillUI writes into the @BindView fields, which
        // are null until they are bound.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);

        fillUI();
    }

    private void fillUI() {
        Intent intent = getIntent();
        ActAgendaResp.ListBean itemBean = (ActAgendaResp.ListBean) intent
                .getSerializableExtra(OFFICE_STAFF_AGENDA_DETAIL_ITEM);
        mListBean = itemBean;
        // Only the title goes through DataHelp.getHtmlValue; the other six values are set exactly
        // as the bean returns them.
        officestaff_titleTv.setText(DataHelp.getHtmlValue(itemBean.getActMastitle()));
        officestaff_timeTv.setText(itemBean.getActBegintime());

        officestaff_addr_promptLayout.setRightText(itemBean.getActAddress());
        officestaff_contacts_promptLayout.setRightText(itemBean.getPsnName());
        officestaff_contactnum_promptLayout.setRightText(itemBean.getPsnMobile());
        officestaff_attendstatus_promptLayout.setRightText(itemBean.getPrtState());
        officestaff_attendexplain_promptLayout.setRightText(itemBean.getPrtReason());
    }

    @OnClick({R.id.officestaff_objection_feedbackTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.officestaff_objection_feedbackTv) {

            // Opens the routed feedback screen with this item's id as dutyRecordId and the save
            // endpoint path as feedbackUrl, so that screen knows which record to post the
            // objection against.
            ARouter.getInstance().build("/home/ResumptionFeedBackActivity")
                    .withString("dutyRecordId",mListBean.getId())
                    .withString("feedbackUrl", "/a/api/duty/dutyAssessBack/saveAct").navigation();
        }
    }
}
