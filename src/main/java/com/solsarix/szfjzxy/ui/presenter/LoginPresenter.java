/*
 * Chains the login steps, each started from the success callback of the one before. loginNew
 * checks the form and calls authcode. Its reply leads to accessTken, whose reply leads to
 * chooseIdentity. chooseIdentity either ends the login, calls updateToken itself, or hands the
 * identity list to the view, which calls updateToken with the user's pick. The wait dialog opened
 * by authcode stays up through accessTken and is closed by chooseIdentity on its zero and several
 * branches, while updateToken opens it again. accessTken and updateToken read the code and token
 * through GlobalVariable, so they belong only after the replies that stored those values.
 */
package com.solsarix.szfjzxy.ui.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.request.LoginReq;
import com.solsarix.szfjzxy.bean.response.AccessTokenResp;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.contract.LoginContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login: authCodeNew (password or SMS code) gives the user and a code; accessToken turns the code
 * into the access token every later call carries; the user then takes one of his area
 * identities (asked when he has several), and updateToken binds the token to it. Each step is
 * kept in AccessHelp and StorageHelp, so a later start restores the login.
 */
public class LoginPresenter extends LoginContract.Present {

    /**
     * Paths appended to Constants.KURLCppDomain, one for each step. The smscode path is used only
     * by getVerificationcode.
     */
    private static final String URL_AUTHCODE = "/a/api/casAuthor/authCodeNew";
    private static final String URL_ACCESS_TOKEN = "/a/api/casAuthor/accessToken";
    private static final String URL_SMSCODE = "/a/api/casAuthor/smscode";
    private static final String URL_UPDATE_TOKEN = "/a/api/casAuthor/updateToken";

    /**
     * Checks the form, then logs in the way the screen is set to.
     */
    @Override
    public void loginNew() {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        // Each empty-field check closes any open wait dialog and shows a message worded for the
        // login type: phone number and code for SMS login, account and password otherwise.
        if (TextUtils.isEmpty(view.getUser_2())) {
            view.dissmisssWatiDialog();
            ToastUtils.toastShortCenterMsg(view.getLoginType() == LoginActivity.LOGIN_TYPE_VERCODE ? "请输入手机号码" : "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(view.getVerCode())) {
            view.dissmisssWatiDialog();
            ToastUtils.toastShortCenterMsg(view.getLoginType() == LoginActivity.LOGIN_TYPE_VERCODE ? "请输入验证码" : "请输入密码");
            return;
        }
        // The request chain starts only once both fields are filled.
        authcode();
    }

    @Override
    public void authcode() {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        // The form is read into finals before the request, because the callback runs later and
        // must use these values rather than whatever the fields hold by then.
        final int loginType = view.getLoginType();
        final String user = view.getUser_2();
        final String secret = view.getVerCode();
        final boolean savePwd = view.isSelectSavePwd();
        view.showWaitDialog("登录中");
        Map<String, String> params = LoginReq.getAuthcodeReq(loginType, user, secret);
        HttpUtils.doPost(Constants.KURLCppDomain + URL_AUTHCODE, params, view,
                new TypeToken<CppResultBase<AuthcodeResp>>() {}, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        AuthcodeResp resp = (AuthcodeResp) data;
                        AccessHelp.getInstance().setAuthcodeResp(resp);
                        StorageHelp.getInstance().saveAuthcodeRespLocal(resp);
                        StorageHelp.getInstance().setLoginActivityUser(user);
                        // The password is saved only for a non-SMS login with the save box ticked.
                        // Any other case clears the stored password, so an SMS login or an
                        // unticked box removes one saved before.
                        if (loginType != LoginActivity.LOGIN_TYPE_VERCODE && savePwd) {
                            StorageHelp.getInstance().setLoginActivityPwd(user, secret);
                        } else {
                            StorageHelp.getInstance().clearLoginPwd();
                        }
                        // The next step checks the view again and returns without a request if the
                        // screen is gone.
                        accessTken();
                    }
                });
    }

    /**
     * The access token for the code of the login reply.
     */
    @Override
    public void accessTken() {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        // This sends the login code that the authcode reply set.
        Map<String, String> params = LoginReq.getAccessTkenReq(GlobalVariable.getAuthcodeCode());
        HttpUtils.doPost(Constants.KURLCppDomain + URL_ACCESS_TOKEN, params, view,
                new TypeToken<CppResultBase<AccessTokenResp>>() {}, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        // The token is saved before chooseIdentity, since updateToken sends it
                        // back to the server.
                        StorageHelp.getInstance().setLoginAccessToken(((AccessTokenResp) data).getAccessToken());
                        chooseIdentity();
                    }
                });
    }

    /**
     * No identity: the app cannot be used. One: taken at once. Several: the user picks.
     */
    private void chooseIdentity() {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> list = GlobalVariable.getAuthcodeAreaPsnIdentityList();
        // The identities from the login reply pick one of three cases: none, exactly one, or
        // several.
        if (list.isEmpty()) {
            view.dissmisssWatiDialog();
            view.forceExitDialog();
        } else if (list.size() == 1) {
            // With exactly one identity there is nothing to ask, so the wait dialog stays open
            // into updateToken, which shows it again.
            updateToken(list.get(0));
        } else {
            view.dissmisssWatiDialog();
            // The view shows the list, and the user's choice must come back through updateToken to
            // finish the login.
            view.loginSuccess(list);
        }
    }

    @Override
    public void getVerificationcode() {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        String phone = view.getUser_2();
        // No wait dialog is open yet at this point, so only the message is shown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastShortCenterMsg("请输入手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The phone number is sent as the username field.
        params.put("username", phone);
        view.showWaitDialog("获取验证码");
        HttpUtils.doPost(Constants.KURLCppDomain + URL_SMSCODE, params, view,
                new TypeToken<CppResultBase>() {}, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        // The view is looked up again, because the screen may have closed while
                        // the request ran.
                        LoginContract.View v = getView();
                        if (v != null) {
                            ToastUtils.toastShortCenterMsg("验证码成功发送，请注意查收");
                            v.getVerificationcodeRefreshUI();
                        }
                    }
                });
    }

    /**
     * Binds the token to the chosen identity, keeps both, then leaves the login screen.
     */
    @Override
    public void updateToken(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean) {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        // Starts from the same code form as accessTken. It then adds the token from accessTken's
        // reply and the area, person and identity type of the chosen bean.
        Map<String, String> params = LoginReq.getAccessTkenReq(GlobalVariable.getAuthcodeCode());
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("areaId", LoginReq.getAuthcodeAreaId(bean));
        params.put("psnId", LoginReq.getAuthcodeUserPsId(bean));
        params.put("psnIdentity", LoginReq.getAuthcodeUserOfiiceType(bean));
        view.showWaitDialog("登录中");
        HttpUtils.doPost(Constants.KURLCppDomain + URL_UPDATE_TOKEN, params, view,
                new TypeToken<CppResultBase<UpdateTokenResp>>() {}, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        UpdateTokenResp resp = (UpdateTokenResp) data;
                        // Both the server's identity reply and the chosen bean are kept in memory
                        // and on disk, so a later start finds the same identity.
                        AccessHelp.getInstance().setUpdateTokenResp(resp);
                        StorageHelp.getInstance().saveUpdateTokenRespLocal(resp);
                        AccessHelp.getInstance().setAreaPsnIdentityListBean(bean);
                        StorageHelp.getInstance().saveAreaPsnIdentityListBean(bean);
                        LoginContract.View v = getView();
                        if (v != null) {
                            v.identityToLoginAct();
                        }
                    }
                });
    }
}
