/*
 * Shows a person's basic profile and a remarks text, and lets some users open the editor for that
 * text. onCreate binds the views, sets section visibility from the user's identity, and asks
 * ResumptionMyInfoPresenter for the top data once. onResume requests the content each time the
 * screen comes back, so remarks saved in the editor are reloaded on return. The presenter answers
 * through TopInfoData and ContentInfoData, which tolerate a null response and null fields.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoTopResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionMyInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionMyInfoPresenter;
import com.solsarix.szfjzxy.ui.view.commui.CommonInfoItem;

@Route(path = "/home/ResumptionMyInfoActivity")
public class ResumptionMyInfoActivity extends BaseActivity implements ResumptionMyInfoContract.View {
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.resumption_my_info_name_item)
    CommonInfoItem nameTv;
    @BindView(R.id.resumption_my_info_sex_item)
    CommonInfoItem sexTv;
    @BindView(R.id.resumption_my_info_distinction_item)
    CommonInfoItem distinctionTv;
    @BindView(R.id.resumption_my_info_cpp_position_item)
    CommonInfoItem cppPositionTv;
    @BindView(R.id.resumption_my_info_unit_position_item)
    CommonInfoItem unitPositionTv;
    @BindView(R.id.resumption_my_info_mailing_address_item)
    CommonInfoItem mailingAddressTv;
    @BindView(R.id.resumption_my_info_zip_code_item)
    CommonInfoItem zipCodeTv;
    @BindView(R.id.resumption_my_info_line1)
    View lineView;
    @BindView(R.id.resumption_my_info_content)
    TextView content;
    @BindView(R.id.resumption_my_info_content_tv)
    TextView contentTv;
    @BindView(R.id.resumption_my_info_edit_tv)
    TextView editTv;
    private Unbinder unbinder;

    @Autowired
    String psnId="";

    @Autowired
    String orgSessionId="";

    private ResumptionMyInfoPresenter presenter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_my_info);
        setImmersionStatus(false, 0);
        // Binding must happen after setContentView and before initView, which changes the
        // visibility of bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter=new ResumptionMyInfoPresenter(this);
        // Profile data is requested once per creation, while the remarks are requested in
        // onResume.
        presenter.TopData(psnId);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.base_info);
        // Office staff never see the remarks section or the edit button.
        if (IdentityHelp.isOfficeStaff()){
            lineView.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);
            editTv.setVisibility(View.GONE);
        }else {
            // Level "1" hides the remarks section, level "2" shows the edit button, and any other
            // value keeps the layout's own visibility. The level must not be null, because a
            // switch on a null String throws NullPointerException.
            switch (GlobalVariable.getAuthcodeUserPsnCmtlevel()){
                case "1":
                    lineView.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    contentTv.setVisibility(View.GONE);
                    editTv.setVisibility(View.GONE);
                    break;
                case "2":
                    editTv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is already created in onCreate, which runs before the first onResume, so
        // this call is safe to make on every resume.
        presenter.ContentData(psnId,orgSessionId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv, R.id.resumption_my_info_edit_tv})
    public void onViewClicked(View view) {
        int id=view.getId();
        if (id==R.id.common_back_iv){
            finish();
        }else if (id==R.id.resumption_my_info_edit_tv){
            // Sends the shown remarks text (an empty display passes "") and a fixed dutyType "1"
            // to the editor, which prefills from "remarks".
            ARouter.getInstance().build("/home/ResumptionEditActivity")
                    .withString("remarks", !TextUtils.isEmpty(contentTv.getText().toString())?contentTv.getText().toString():"")
                    .withString("dutyType","1")
                    .navigation();
        }
    }

    @Override
    public void TopInfoData(ResumptionMyInfoTopResp resp) {
        // A null response leaves whatever the views already show.
        if (resp!=null){
            // With a psnName of "A" the title becomes "A的" followed by the base_info string; with
            // a null name it is base_info alone.
            commonTitleTv.setText((resp.getPsnName()!=null?resp.getPsnName()+"的":"")+getResources().getString(R.string.base_info));
            nameTv.setRightText(resp.getPsnName()!=null?resp.getPsnName():"");
            sexTv.setRightText(resp.getPsnGender2()!=null?resp.getPsnGender2():"");
            distinctionTv.setRightText(resp.getOrgName()!=null?resp.getOrgName():"");
            cppPositionTv.setRightText(resp.getPsnDuty2()!=null?resp.getPsnDuty2():"");
            unitPositionTv.setRightText(resp.getPsnPextDuty()!=null?resp.getPsnPextDuty():"");
            mailingAddressTv.setRightText(resp.getPsnAddress()!=null?resp.getPsnAddress():"");
            zipCodeTv.setRightText(resp.getPsnZipcode()!=null?resp.getPsnZipcode():"");
        }
    }

    @Override
    public void ContentInfoData(ResumptionMyInfoContentResp resp) {
        if (resp!=null){
            // Html.fromHtml(...).toString() drops the markup, so only plain text is shown. The
            // same plain text is what the edit button later passes to the editor.
            contentTv.setText(resp.getRemarks()!=null? Html.fromHtml(resp.getRemarks()).toString():"");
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
