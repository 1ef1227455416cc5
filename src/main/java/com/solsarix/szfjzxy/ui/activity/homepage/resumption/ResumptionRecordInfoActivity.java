/*
 * Shows one record's details and its feedback list. onCreate binds the views, creates the
 * presenter and sets up the list, then asks the presenter for the header by recordId or, failing
 * that, by recSourceId. The presenter answers through topInfoUI or topInfoUI2, which fill the same
 * eight rows from two response shapes. Office staff get the feedback list loaded and the follow-up
 * button hidden; everyone else sees the button, which opens the feedback screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordFeedBackListResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.ImageLoader;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord.ResumptionRecordFeedBackRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionRecordInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionRecordInfoPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.commui.CommonInfoItem;
import com.previewlibrary.ZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter at this path, and the extras read into the Autowired fields below come
 * from that navigation.
 */
@Route(path = "/home/ResumptionRecordInfoActivity")
public class ResumptionRecordInfoActivity extends BaseActivity implements ResumptionRecordInfoContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.resumption_record_info_theme_item)
    CommonInfoItem themeItem;
    @BindView(R.id.resumption_record_info_category_item)
    CommonInfoItem categoryItem;
    @BindView(R.id.resumption_record_info_place_item)
    CommonInfoItem placeItem;
    @BindView(R.id.resumption_record_info_time_item)
    CommonInfoItem timeItem;
    @BindView(R.id.resumption_record_info_intro_item)
    CommonInfoItem introItem;
    @BindView(R.id.resumption_record_info_organ_unit_prompt_item)
    CommonInfoItem organUnitPromptItem;
    @BindView(R.id.resumption_record_info_contacts_prompt_item)
    CommonInfoItem contactsPromptItem;
    @BindView(R.id.resumption_record_info_contact_number_item)
    CommonInfoItem contactNumberItem;
    //列表
    @BindView(R.id.resumption_record_info_feedback_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.resumption_record_info_feedback_tv)//回访跟踪按钮
    TextView feedbackTv;

    private Unbinder unbinder;
    private ResumptionRecordInfoPresenter presenter;
    private ResumptionRecordFeedBackRvAdapter adapter;
    /**
     * The adapter is built on this same list, so its contents are replaced in place and the field
     * is never reassigned.
     */
    private List<ResumptionRecordFeedBackListResp> data = new ArrayList<>();
    @Autowired(name = "recordId")
    String recordId;//记录id
    @Autowired(name = "recSourceId")
    String recSourceId;//记录来源id
    @Autowired(name = "itemDicId")
    String itemDicId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_record_info);
        // Sets the image loader that the zoom-preview library uses, each time this screen is
        // created.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        setImmersionStatus(false, 0f);
        // Binding must follow setContentView, and it must come before initView, which touches the
        // bound views.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initView because initView may call
        // presenter.feedBackData.
        presenter = new ResumptionRecordInfoPresenter(this);

        initView();
        // A null or empty recordId falls back to the second request. For example, opened with only
        // recSourceId "42", this calls topUiData2("42").
        if (!TextUtils.isEmpty(recordId)) {
            presenter.topUiData(recordId);
        } else {
            presenter.topUiData2(recSourceId);
        }

    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.resumption_record_info);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ResumptionRecordFeedBackRvAdapter(data);
        mRecyclerView.setAdapter(adapter);
        // Office staff get the feedback list requested right away and cannot see the follow-up
        // button. Other users see the button, but no list request is made here.
        if (IdentityHelp.isOfficeStaff()) {
            feedbackTv.setVisibility(View.GONE);
            // This uses isNotBlank, so a recordId of only spaces sends recSourceId here, while
            // onCreate's isEmpty test would still have used recordId.
            presenter.feedBackData(MyStringUtils.isNotBlank(recordId) ? recordId : recSourceId);
        } else {
            feedbackTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears every bound view field; it relies on onCreate having reached
        // ButterKnife.bind and must not run twice.
        unbinder.unbind();
    }


    /**
     * The back icon closes the screen. The follow-up button opens the feedback screen, passing the
     * chosen id as dutyRecordId together with the save endpoint path it should post to.
     */
    @OnClick({R.id.common_back_iv, R.id.resumption_record_info_feedback_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            case R.id.resumption_record_info_feedback_tv://回访跟踪
                ARouter.getInstance().build("/home/ResumptionFeedBackActivity").withString("dutyRecordId", MyStringUtils.isNotBlank(recordId) ? recordId : recSourceId).withString("feedbackUrl", "/a/api/duty/dutyAssessBack/save").navigation();
                break;
        }
    }

    /**
     * Text fields pass through Html.fromHtml to strip markup, so "<b>Visit</b>" shows as "Visit",
     * while the time and contact number are shown as received. A null field becomes "", which
     * blanks its row, and a null data object leaves every row unchanged.
     */
    @Override
    public void topInfoUI(ResumptionRecordTopInfoResp data) {
        if (data != null) {
            themeItem.setRightText(data.getRecSrcTitle() != null ? Html.fromHtml(data.getRecSrcTitle()).toString() : "");
            categoryItem.setRightText(data.getAssessTypeName() != null ? Html.fromHtml(data.getAssessTypeName()).toString() : "");
            placeItem.setRightText(data.getPlace() != null ? Html.fromHtml(data.getPlace()).toString() : "");
            timeItem.setRightText(data.getRecSrcDate() != null ? data.getRecSrcDate() : "");
            introItem.setRightText(data.getSynopsis() != null ? Html.fromHtml(data.getSynopsis()).toString() : "");
            organUnitPromptItem.setRightText(data.getOrganizational() != null ? Html.fromHtml(data.getOrganizational()).toString() : "");
            contactsPromptItem.setRightText(data.getContact() != null ? Html.fromHtml(data.getContact()).toString() : "");
            contactNumberItem.setRightText(data.getContactWay() != null ? data.getContactWay() : "");
        }
    }

    /**
     * Fills the same rows from the second response shape; unlike topInfoUI, the contact name here
     * is shown without HTML stripping.
     */
    @Override
    public void topInfoUI2(ResumptionRecordTopInfoResp2 data) {
        if (data != null) {
            themeItem.setRightText(data.getActMastitle() != null ? Html.fromHtml(data.getActMastitle()).toString() : "");
            categoryItem.setRightText(data.getDutyAssessTypeName() != null ? Html.fromHtml(data.getDutyAssessTypeName()).toString() : "");
            placeItem.setRightText(data.getActAddress() != null ? Html.fromHtml(data.getActAddress()).toString() : "");
            timeItem.setRightText(data.getActBegintime() != null ? data.getActBegintime() : "");
            introItem.setRightText(data.getActContent() != null ? Html.fromHtml(data.getActContent()).toString() : "");
            organUnitPromptItem.setRightText(data.getOrgName() != null ? Html.fromHtml(data.getOrgName()).toString() : "");
            contactsPromptItem.setRightText(data.getPsnName() != null ? data.getPsnName() : "");
            contactNumberItem.setRightText(data.getPsnMobile() != null ? data.getPsnMobile() : "");
        }
    }

    @Override
    public void showBackList(List<ResumptionRecordFeedBackListResp> dataList) {
        data.clear();
        data.addAll(dataList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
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
