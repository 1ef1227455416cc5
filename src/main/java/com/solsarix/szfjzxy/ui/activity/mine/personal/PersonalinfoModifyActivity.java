/*
 * Lets a user edit contact number, unit position and detailed address, with a header showing the
 * cached user's name, full mobile and avatar. onCreate binds views, sets each row's label and
 * keeps the row's EditText. It then hands the container and the three fields to ETFullShowUtil.
 * Tapping submit calls the presenter's modifyLoginInfo, and the contract getters return the
 * current text of the three fields. The remaining contract methods show or hide a loading dialog
 * and close the screen.
 */
package com.solsarix.szfjzxy.ui.activity.mine.personal;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solsarix.szfjzxy.tool.utils.keyboard.ETFullShowUtil;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.UserInfoModifyContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.UserInfoModifyPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;

/**
 * 个人信息修改
 */

public class PersonalinfoModifyActivity extends MvpActivity<IBaseView,UserInfoModifyPresenter> implements UserInfoModifyContract.View {

    @BindString(R.string.contact_number)
    String strContact_number;

    @BindString(R.string.unit_position)
    String strUnit_position;

    @BindString(R.string.detailed_address)
    String strDetailed_address;
    @BindView(R.id.parentContainer)
    LinearLayout mParentContainer;
    /**
     * The three inputs are found by fillLine rather than bound, since every row reuses the same
     * child ids; they are null until onCreate assigns them, and the getters below depend on that.
     */
    private EditText mPhoneEt;
    private EditText mPostEt;
    private EditText mAddressEt;
    private LoadingDialogManager mLoadingDialogManager;

    @BindView(R.id.my_base_info_head_iv)
    ImageView my_base_info_head_iv;
    @BindView(R.id.my_base_info_name_tv)
    TextView my_base_info_name_tv;
    @BindView(R.id.my_base_info_phone_tv)
    TextView my_base_info_phone_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_modify);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        // The dialog methods below delegate to this object without a null check, so it must exist
        // before they are called.
        mLoadingDialogManager = new LoadingDialogManager();
        mPhoneEt = fillLine(R.id.phoneLayout,strContact_number);
        // Only the phone row gets a phone keypad; the position and address rows keep the layout's
        // input type.
        mPhoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
        mPostEt = fillLine(R.id.postLayout,strUnit_position);
        mAddressEt = fillLine(R.id.addressLayout,strDetailed_address);
        // The edit fields are not prefilled from the cached user, so fields left untouched report
        // an empty string through the getters.
        fillUserInfo();
        ETFullShowUtil.getInstance().init(mParentContainer,mPhoneEt,mPostEt,mAddressEt);
    }

    @Override
    public UserInfoModifyPresenter createPresenter() {
        return new UserInfoModifyPresenter();
    }

    /**
     * Sets the row's label and returns its EditText; lookups are scoped to the row because all
     * rows share personalinfo_modify_lineTv and personalinfo_modify_lineEt.
     */
    private EditText fillLine(int layoutId, String prompt) {
        View layout = findViewById(layoutId);
        TextView promptTv = (TextView) layout.findViewById(R.id.personalinfo_modify_lineTv);
        promptTv.setText(prompt);
        EditText lineEt = (EditText) layout.findViewById(R.id.personalinfo_modify_lineEt);
        return lineEt;
    }

    private void fillUserInfo() {
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if (userInfoResp!=null){
            my_base_info_name_tv.setText(userInfoResp.getPsnName());
            // Unlike the profile screen, the mobile is shown in full, not masked.
            my_base_info_phone_tv.setText(userInfoResp.getPsnMobile());
            if (!TextUtils.isEmpty(userInfoResp.getUserPhoto())) {
                try {
                    Glide.with(this).load(userInfoResp.getUserPhoto())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(R.drawable.base_head_icon)
                            .into(my_base_info_head_iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.submitTv)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id==R.id.submitTv){
            // No input is checked here before modifyLoginInfo is called.
            mPresenter.modifyLoginInfo();
        }
    }

    @Override
    public void showWaitDialog(String tip) {
        mLoadingDialogManager.showWaitDialog(tip);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }

    /**
     * When this screen was opened from PersonalInfoActivity, finishing returns there and its
     * onResume refreshes the header from AccessHelp.
     */
    @Override
    public void leavePage() {
        finish();
    }

    @Override
    public String getPsnMobile() {
        return mPhoneEt.getText().toString();
    }

    @Override
    public String getPsnAddress() {
        return mAddressEt.getText().toString();
    }

    @Override
    public String getPextDuty() {
        return mPostEt.getText().toString();
    }
}
