/*
 * Shows the details of one feedback record on a read-only screen. onCreate reads a record id and a
 * field value from the launching Intent and hands them to ObjectFbackInfoPresenter. The result
 * comes back through dataRefreshUI, which fills the text rows and adds attachment URLs to a
 * three-column grid managed by BasePhotoDetailActivity. The grid is configured in onCreate before
 * the request starts, because dataRefreshUI adds items to it.
 */
package com.solsarix.szfjzxy.ui.activity.mine.perform;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.ObjectFbackInfoResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.BasePhotoDetailActivity;
import com.solsarix.szfjzxy.ui.contract.ObjectFbackInfoContract;
import com.solsarix.szfjzxy.ui.presenter.ObjectFbackInfoPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

/**
 * 反馈详情
 */
public class ObjectFbackInfoActivity extends BasePhotoDetailActivity implements ObjectFbackInfoContract.View {
    /**
     * Intent extra key for the record id; PerformObjectFbackActivity puts a row's id under it when
     * it opens this screen.
     */
    public static final String OBJECT_FBACK_INFO_ID = "OBJECT_FBACK_INFO_ID";

    /**
     * Intent extra key for the row's back type; if the extra is absent, onCreate passes an empty
     * string instead of null.
     */
    public static final String OBJECT_FBACK_INFO_FIELD = "OBJECT_FBACK_INFO_FIELD";
    /**
     * Title and content views at the top; the title is shown after HTML processing and the content
     * as plain text.
     */
    @BindView(R.id.perform_object_info_titleTv)
    TextView perform_object_info_titleTv;
    @BindView(R.id.perform_object_info_contentTv)
    TextView perform_object_info_contentTv;
    /**
     * Label-and-value rows for the reply: who replied, when, and the reply note.
     */
    @BindView(R.id.perform_object_info_replyPeople_promptLayout)
    PromptLayout2 perform_object_info_replyPeople_promptLayout;
    @BindView(R.id.perform_object_info_replyTime_promptLayout)
    PromptLayout2 perform_object_info_replyTime_promptLayout;
    @BindView(R.id.perform_object_info_replyContent_promptLayout)
    PromptLayout2 perform_object_info_replyContent_promptLayout;

    @BindView(R.id.perform_object_info_theme_promptLayout)
    PromptLayout2 perform_object_info_theme_promptLayout;
    @BindView(R.id.perform_object_info_category_promptLayout)
    PromptLayout2 perform_object_info_category_promptLayout;
    @BindView(R.id.perform_object_info_place_promptLayout)
    PromptLayout2 perform_object_info_place_promptLayout;
    @BindView(R.id.perform_object_info_time_promptLayout)
    PromptLayout2 perform_object_info_time_promptLayout;
    @BindView(R.id.perform_object_info_organUnit_promptLayout)
    PromptLayout2 perform_object_info_organUnit_promptLayout;
    @BindView(R.id.perform_object_info_contacts_promptLayout)
    PromptLayout2 perform_object_info_contacts_promptLayout;

    /**
     * Attachment grid, laid out three items per row.
     */
    @BindView(R.id.perform_object_info_recyclerview)
    RecyclerView mRecyclerView;
    private ObjectFbackInfoPresenter mObjectFbackInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object_fback_info);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        initRecyclerView();
        Intent intent = getIntent();
        String  id = intent.getStringExtra(OBJECT_FBACK_INFO_ID);
        // A missing extra becomes an empty string, so the presenter never receives a null field;
        // id is passed as it is and can be null.
        String  field=intent.getStringExtra(OBJECT_FBACK_INFO_FIELD)!=null? intent.getStringExtra(OBJECT_FBACK_INFO_FIELD):"";

        mObjectFbackInfoPresenter = new ObjectFbackInfoPresenter(this);
        // The request starts only after the grid is set up, so the attachment items added in
        // dataRefreshUI go into a configured list.
        mObjectFbackInfoPresenter.getObjectFbackInfo(id, field);
    }

    private void initRecyclerView() {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(fullyGridLayoutManager);
        // Hands the list to the base class, which owns the items that addItems and
        // refreshRecyclerView work on.
        initPreViewRecylerview(mRecyclerView);
    }

    @Override
    public void dataRefreshUI(ObjectFbackInfoResp objectFbackInfoResp) {
        // Only the title goes through DataHelp.getHtmlValue; every other value is shown exactly as
        // returned.
        perform_object_info_titleTv.setText(DataHelp.getHtmlValue(objectFbackInfoResp.getBackTitle()));
        perform_object_info_contentTv.setText(objectFbackInfoResp.getBackContent());
        perform_object_info_theme_promptLayout.setRightText(objectFbackInfoResp.getRecSrcType1());
        perform_object_info_category_promptLayout.setRightText(objectFbackInfoResp.getRecSrcType3());
        perform_object_info_place_promptLayout.setRightText(objectFbackInfoResp.getPlace());
        perform_object_info_time_promptLayout.setRightText(objectFbackInfoResp.getTime());
        perform_object_info_organUnit_promptLayout.setRightText(objectFbackInfoResp.getOrganizational());
        perform_object_info_contacts_promptLayout.setRightText(objectFbackInfoResp.getContact());
        perform_object_info_replyPeople_promptLayout.setRightText(objectFbackInfoResp.getBackVerifypsn());
        perform_object_info_replyTime_promptLayout.setRightText(objectFbackInfoResp.getBackVerifyTime());
        perform_object_info_replyContent_promptLayout.setRightText(objectFbackInfoResp.getBackVerifyNote());

        // Each attachment adds its URL as one grid item, so two attachments add two items; the
        // grid is refreshed once after the loop, not once per item.
        for (ObjectFbackInfoResp.BasAttachListBean basAttachListBean : objectFbackInfoResp.getBasAttachList()) {  //附件列表
            addItems(basAttachListBean.getAthUrl());
        }
        refreshRecyclerView();
    }
}
