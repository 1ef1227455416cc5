/*
 * Contracts for password change, password reset and code requests; the View exposes its mobile,
 * password, code and entry-type fields as strings, the Presenter methods take those same strings
 * as arguments, and each Model method mirrors one Presenter method with a trailing IUICallback.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 修改密码
 */
public class ChangePsdContract {

    public interface Model {
        void changePsd(String mobileStr, String pwdStr, String authCodeStr, String type, IUICallback callback);

        void getCode(String mobileStr, IUICallback callback);

        void forgetPsd(String mobileStr, String pwdStr, String authCodeStr, IUICallback callback);
    }

    public interface View extends IWaitView {
        String getMobileStr();
        String getPwdStr();
        String getAuthCodeStr();

        String getIntoTypeStr();

        void closeActivity();

        void showToast(String s);
    }

    public interface Presenter {

        void changePsd(String mobileStr, String pwdStr, String authCodeStr, String type);

        void getCode(String mobileStr);

        void forgetPsd(String mobileStr, String pwdStr, String authCodeStr);
    }
}
