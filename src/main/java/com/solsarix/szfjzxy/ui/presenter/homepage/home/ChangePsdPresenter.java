/*
 * Drives the password screens: sending an SMS code, changing a password and resetting a forgotten
 * one, each through the model with a wait dialog shown for the request and dismissed on success or
 * error. getSystemTime fetches the server time, stores it with AccessHelp, and then dealSystemTime
 * reads the entry type and form fields from the view to pick changePsd for types 1 and 2 or
 * forgetPsd for type 3. The password call therefore runs from inside the time request's callback,
 * not alongside it. After a successful change the stored login password is cleared, and after a
 * change or a reset GlobalVariable.setInitialPwd is called.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.SystemTimeResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ChangePsdContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.ChangePsdModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ChangePsdPresenter implements ChangePsdContract.Presenter {

    private WeakReference<ChangePsdContract.View> mView;

    private ChangePsdModel mModel;

    public ChangePsdPresenter(ChangePsdContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ChangePsdModel();
    }

    @Override
    public void getCode(String mobile) {
        if (mView.get() == null) {
            return;
        }
        // The dialog opens before the request, and both callbacks close it, so it does not stay up
        // after a failure.
        mView.get().showWaitDialog("获取验证码");
        mModel.getCode(mobile, new IUICallback() {
            @Override
            public void onResponse(Object o) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().showToast("验证码成功发送，请注意查收");
                mView.get().dissmisssWatiDialog();
            }

            @Override
            public void onError() {
                if (mView.get() == null) {
                    return;
                }
                mView.get().dissmisssWatiDialog();
            }
        });
    }

    @Override
    public void changePsd(final String intoType, String mobile, String authCode, String newPassword) {
        if (mView.get() == null) {
            return;
        }
        mView.get().showWaitDialog("");
        mModel.changePsd(intoType, mobile, authCode, newPassword, new IUICallback() {
            @Override
            public void onResponse(Object o) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().showToast("更新密码成功");
                // Only a change clears the saved login password; the reset path below calls
                // setInitialPwd without clearing it.
                StorageHelp.getInstance().clearLoginPwd();
                GlobalVariable.setInitialPwd();
                // Types 1 and 2 both close the screen; any other type leaves it open with just the
                // toast and the dialog dismissed.
                switch (intoType) {
                    case "1":
                        mView.get().closeActivity();
                        break;
                    case "2":
                        mView.get().closeActivity();
                        break;

                }
                // Runs after the switch, so the dialog is dismissed whatever the entry type was.
                mView.get().dissmisssWatiDialog();
            }

            @Override
            public void onError() {
                if (mView.get() == null) {
                    return;
                }
                mView.get().dissmisssWatiDialog();
            }
        });
    }

    @Override
    public void forgetPsd(String mobile, String authCode, String newPsd) {
        if (mView.get() == null) {
            return;
        }
        mView.get().showWaitDialog("");
        mModel.forgetPsd(mobile, authCode, newPsd, new IUICallback() {
            @Override
            public void onResponse(Object o) {
                if (mView.get() == null) {
                    return;
                }
                // Here the dialog is dismissed before the toast and the screen is closed
                // unconditionally, unlike changePsd, which closes it only for some types.
                mView.get().dissmisssWatiDialog();
                GlobalVariable.setInitialPwd();
                mView.get().showToast("密码重置成功");
                mView.get().closeActivity();
            }

            @Override
            public void onError() {
                if (mView.get() == null) {
                    return;
                }
                mView.get().dissmisssWatiDialog();
            }
        });
    }

    public void getSystemTime() {
        // The endpoint is built from the domain constant and the request carries an empty
        // parameter map.
        String url = Constants.KURLCppDomain + "/a/api/casAuthor/getSystemTime";
        HashMap<String, String> paramsMap = new HashMap<>();
        TypeToken<CppResultBase<SystemTimeResp>> type = new TypeToken<CppResultBase<SystemTimeResp>>() {};
        boolean showWaiting = false;
        boolean showResult = false;
        // Both flags are false, so this background request is passed to HttpUtils with neither
        // waiting nor result display switched on.
        ExtraParams extraParams = new ExtraParams(showWaiting, showResult);

        // Only onResponse is overridden, so the password step that follows runs only once the time
        // has arrived.
        HttpUtils.doPost(url, paramsMap, null, type, new IUICallback() {
            @Override
            public void onResponse(Object o) {
                SystemTimeResp systemTimeResp = (SystemTimeResp) o;
                LogUtil.d(systemTimeResp.getSystemTime());
                // The time is stored before dealSystemTime runs, so it is already in place when
                // the password request is made.
                AccessHelp.getInstance().setSystemTime(systemTimeResp.getSystemTime());
                dealSystemTime();
            }
        }, extraParams);
    }


    private void dealSystemTime() {
        // Form values are read when the time reply arrives, not when the user submitted; if the
        // view is gone or the type is not 1, 2 or 3, nothing is sent.
        ChangePsdContract.View view = mView.get();
        if (view == null) {
            return;
        }
        // 1、2 修改密码（1 不带验证码），3 忘记密码重置
        switch (view.getIntoTypeStr()) {
            // Type 1 sends an empty auth code, while type 2 takes the one the user entered.
            case "1":
                changePsd(view.getIntoTypeStr(), view.getMobileStr(), "", view.getPwdStr());
                break;
            case "2":
                changePsd(view.getIntoTypeStr(), view.getMobileStr(), view.getAuthCodeStr(), view.getPwdStr());
                break;
            case "3":
                forgetPsd(view.getMobileStr(), view.getAuthCodeStr(), view.getPwdStr());
                break;
        }
    }

}
