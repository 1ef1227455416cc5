/*
 * Shows the signed-in user's profile: a header with name, masked mobile and round avatar, and a
 * list of labelled rows for gender, address, posts, party and contact details. onCreate binds the
 * views and fills the rows from the user cached in AccessHelp. When no user is cached, it asks the
 * presenter for login info instead. It also sets the edit button's visibility from IdentityHelp.
 * The header is filled in onResume from the same cache, so it is refreshed each time the screen
 * returns to the foreground; dataRefreshUI fills both rows and header from the object it is given.
 */
package com.solsarix.szfjzxy.ui.activity.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.mine.PersonalInfoContract;
import com.solsarix.szfjzxy.ui.presenter.mine.PersonalInfoPresenter;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends MvpActivity<IBaseView,PersonalInfoPresenter> implements PersonalInfoContract.View {
    /**
     * Row labels are injected from string resources during ButterKnife.bind; strUnitName is a
     * fixed literal and is never rebound.
     */
    @BindString(R.string.gender)
    String strGender;
    @BindString(R.string.contact_address)
    String strContactAddress;
    String strUnitName="职务名称";
    @BindString(R.string.cppcc_post)
    String strCppccPost;
    @BindString(R.string.party)
    String strParty;
    @BindString(R.string.contact_department)
    String strContactDepartment;
    @BindString(R.string.contacts)
    String strContacts;
    @BindString(R.string.contact_number)
    String strContactNumber;

    @BindView(R.id.my_base_info_change_tv)
    TextView mMy_base_info_change_tv;
    @BindView(R.id.my_base_info_head_iv)
    ImageView my_base_info_head_iv;
    @BindView(R.id.my_base_info_name_tv)
    TextView my_base_info_name_tv;
    @BindView(R.id.my_base_info_phone_tv)
    TextView my_base_info_phone_tv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must run before the fill steps below, because fillLine and changeBtnUI read the
        // bound strings and the edit button.
        ButterKnife.bind(this);
        initViewData();
        changeBtnUI();
    }

    private void initViewData() {
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if (userInfoResp==null){
            // Rows are left unfilled here; fillAllLine only runs on this path once data reaches
            // dataRefreshUI.
            mPresenter.getLoginInfo();
        }else {
            fillAllLine(userInfoResp);
        }
    }

    @Override
    public void dataRefreshUI(UserInfoResp userInfoResp) {
        //数据更新成功
        fillAllLine(userInfoResp);
        fillHeaderLayout(userInfoResp);
    }

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    private void changeBtnUI() {
        // Office staff get no edit entry; every other identity sees the button that opens
        // PersonalinfoModifyActivity.
        if (IdentityHelp.isOfficeStaff()){
            mMy_base_info_change_tv.setVisibility(View.GONE);
        }else {
            mMy_base_info_change_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cache on every resume, so header changes made while this screen was hidden
        // show up; the rows are not refreshed here.
        fillHeaderLayout();
    }

    private void fillHeaderLayout() {
        fillHeaderLayout(AccessHelp.getInstance().getUserInfoResp());
    }

    private void fillHeaderLayout(UserInfoResp user) {
        if (user != null) {
            my_base_info_name_tv.setText(user.getPsnName());
            String phoneStr="";
            String psnMobile = user.getPsnMobile();
            // Masks the middle of numbers longer than ten characters: 12345678901 becomes 123 +
            // **** + 8901, the tail taken from index 7. Shorter or null numbers leave the phone
            // view's current text untouched.
            if (psnMobile!=null && psnMobile.length()>10){
                phoneStr = user.getPsnMobile().substring(0,3)+"****"+user.getPsnMobile().substring(7);
                my_base_info_phone_tv.setText(phoneStr);
            }
            // An empty photo URL keeps the current avatar; a failed load shows base_head_icon, and
            // an exception thrown while starting the request is only printed.
            if (!TextUtils.isEmpty(user.getUserPhoto())) {
                try {
                    Glide.with(this).load(user.getUserPhoto())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(R.drawable.base_head_icon)
                            .into(my_base_info_head_iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.my_base_info_change_tv)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id==R.id.my_base_info_change_tv){
            Intent intent = new Intent(this, PersonalinfoModifyActivity.class);
            startActivity(intent);
        }
    }


    /**
     * A null object leaves every row as it was; otherwise each row receives its label and one
     * field of the response.
     */
    private void fillAllLine(UserInfoResp userInfoResp) {
        if (userInfoResp!=null){
            fillLine(R.id.sexLayout,strGender,userInfoResp.getPsnGender2());
            fillLine(R.id.addressLayout,strContactAddress,userInfoResp.getPsnAddress());
            fillLine(R.id.postLayout,strCppccPost,userInfoResp.getPsnDuty2());
            fillLine(R.id.unitLayout,strUnitName,userInfoResp.getPsnPextDuty());
            fillLine(R.id.partyLayout,strParty,userInfoResp.getPsnParty2());
            fillLine(R.id.departmentLayout,strContactDepartment,userInfoResp.getCirclesName());
            fillLine(R.id.contactsLayout,strContacts,userInfoResp.getCirclesPsnName());
            fillLine(R.id.contactNumberLayout,strContactNumber,userInfoResp.getCirclesPhone());
            String tel = userInfoResp.getCirclesPhone();
            LogUtil.e("tel============="+tel);
            fillLine(R.id.contactNumberLayout,strContactNumber,tel);

        }
    }

    /**
     * Each row is an included layout with the same child ids promptTv and contentTv, so the lookup
     * is scoped to the row found by layoutId to reach that row's own label and value views.
     */
    private void fillLine(int layoutId,String prompt,String content) {
        View layout = findViewById(layoutId);
        TextView promptTv = (TextView) layout.findViewById(R.id.promptTv);
        promptTv.setText(prompt);
        TextView contentTv = (TextView) layout.findViewById(R.id.contentTv);
        contentTv.setText(content);
    }


}
