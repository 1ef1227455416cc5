/*
 * Shows one contact's profile, fetched by the person id passed in the intent. onCreate binds the
 * views and asks the presenter for the person's details. The presenter's dataRefreshUI callback
 * hands the response to fillAllLine, which sets the name, phone and avatar and then fills seven
 * label/value rows through fillLine. The label texts come from string resources bound at startup.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.UserInfoContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.UserInfoPresenter;

/**
 * 通讯录联系人详情
 */
public class SomeoneDetailActivity extends MvpActivity<IBaseView,UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.my_base_info_head_iv)
    ImageView my_base_info_head_iv;
    @BindView(R.id.my_base_info_name_tv)
    TextView my_base_info_name_tv;
    @BindView(R.id.my_base_info_phone_tv)
    TextView my_base_info_phone_tv;


    @BindString(R.string.gender)
    String strGender;
    @BindString(R.string.contact_address)
    String strContactAddress;
    @BindString(R.string.unit_name)
    String strUnitName;
    @BindString(R.string.party)
    String strParty;
    @BindString(R.string.contact_department)
    String strContactDepartment;
    @BindString(R.string.contacts)
    String strContacts;
    @BindString(R.string.contact_number)
    String strContactNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_someone_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String fieldId = intent.getStringExtra("IntentKeyUtil_field_id");
        // The id is forwarded as read, even if the extra is absent.
        mPresenter.getPersonInfo(fieldId);
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    private void fillAllLine(UserInfoResp userInfoResp){
        my_base_info_name_tv.setText(userInfoResp.getPsnName());
        my_base_info_phone_tv.setText(userInfoResp.getPsnMobile());
        LogUtil.d("userInfoResp.getUserPhoto()=== " + userInfoResp.getUserPhoto());
        try {
            // An avatar is loaded only when a photo URL is present. It is cropped to a circle, and
            // the default head icon replaces it if loading fails. With no URL the image view keeps
            // its layout default.
            if(!TextUtils.isEmpty(userInfoResp.getUserPhoto())){
                Glide.with(this)
                        .load(userInfoResp.getUserPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.base_head_icon)
                        .into(my_base_info_head_iv);
            }
        }catch (Exception e){
            // Any failure starting the image load is printed and skipped, so the text rows below
            // are still filled.
            e.printStackTrace();
        }

        // Name and mobile are shown both in the header and again in the contacts and
        // contact-number rows.
        fillLine(R.id.someone_sexLayout,strGender,userInfoResp.getPsnGender2());
        fillLine(R.id.someone_addressLayout,strContactAddress,userInfoResp.getPsnAddress());
        fillLine(R.id.someone_unitLayout,strUnitName,userInfoResp.getPsnDuty2());
        fillLine(R.id.someone_partyLayout,strParty,userInfoResp.getPsnParty2());
        fillLine(R.id.someone_departmentLayout,strContactDepartment,userInfoResp.getCirclesName());
        fillLine(R.id.someone_contactsLayout,strContacts,userInfoResp.getPsnName());
        fillLine(R.id.someone_contactNumberLayout,strContactNumber,userInfoResp.getPsnMobile());
    }

    /**
     * Each row id must point to a layout that contains views with ids promptTv and contentTv. The
     * label goes in the first and the value in the second.
     */
    private void fillLine(int viewId,String prompt,String content){
        View vi_lineLayout = findViewById(viewId);
        TextView promptTv = vi_lineLayout.findViewById(R.id.promptTv);
        promptTv.setText(prompt);
        TextView contentTv = vi_lineLayout.findViewById(R.id.contentTv);
        contentTv.setText(content);
    }

    @Override
    public void dataRefreshUI(UserInfoResp response) {
        fillAllLine(response);
    }
}
