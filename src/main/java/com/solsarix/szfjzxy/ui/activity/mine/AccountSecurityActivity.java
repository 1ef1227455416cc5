/*
 * Fills an account screen from the cached user profile held by AccessHelp. It shows name, login
 * name, a masked mobile number, email and address. One click target routes to the password change
 * screen with intoType "2". View bindings are released in onDestroy.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;

public class AccountSecurityActivity extends AppCompatActivity {
    @BindView(R.id.accountSecurityNameTv)
    TextView mAaccountSecurityNameTv;
    @BindView(R.id.accountSecurityAccountTv)
    TextView mAccountSecurityAccountTv;
    @BindView(R.id.accountSecurityTelNumberTv)
    TextView mAccountSecurityTelNumberTv;
    @BindView(R.id.accountSecurityMailboxTv)
    TextView mAccountSecurityMailboxTv;
    @BindView(R.id.accountSecurityAddressTv)
    TextView mAccountSecurityAddressTv;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        unbinder = ButterKnife.bind(this);
        fillUserInfo();
    }

    private void fillUserInfo() {
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        // With no cached profile every field keeps its layout default text.
        if (userInfoResp == null) {
            return;
        }
        mAaccountSecurityNameTv.setText(userInfoResp.getPsnName());
        // The login name comes from GlobalVariable rather than from the profile object.
        mAccountSecurityAccountTv.setText(GlobalVariable.getAuthcodeUserinfoLoginName());
        // Masks only numbers longer than 10 characters, keeping the first 3 and everything from
        // index 7. For example, "12345678901" becomes "123" + "****" + "8901" = "123****8901".
        // Null or shorter numbers leave the field unset.
        if (userInfoResp.getPsnMobile() != null && userInfoResp.getPsnMobile().length() > 10) {
            String maskedMobile = userInfoResp.getPsnMobile().substring(0, 3) + "****" + userInfoResp.getPsnMobile().substring(7);
            mAccountSecurityTelNumberTv.setText(maskedMobile);
        }
        mAccountSecurityMailboxTv.setText(userInfoResp.getPsnEmial());
        mAccountSecurityAddressTv.setText(userInfoResp.getPsnAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        unbinder.unbind();
    }

    @OnClick({R.id.account_security_change_psd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_security_change_psd_tv:
                ARouter.getInstance().build("/my/ChangePsdActivity").withString("intoType","2")
                        .navigation();
                break;
        }
    }
}
