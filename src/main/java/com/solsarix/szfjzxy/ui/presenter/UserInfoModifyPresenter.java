/*
 * Submits a change request for the logged-in person's mobile number, address and duty text. Input
 * is read from the view and checked so that at least one field is filled. It is then posted
 * together with the access token and person id. On success, a toast is shown and the view is asked
 * to leave the page.
 */
package com.solsarix.szfjzxy.ui.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.UserInfoModifyContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModifyPresenter extends UserInfoModifyContract.Presenter {
    @Override
    public void modifyLoginInfo() {
        if (isViewAttached() == false) {
            return;
        }
        UserInfoModifyContract.View userInfoModifyView = getView();
        // If all three fields are empty, the method stops here with a toast, sends no request and
        // does not open the wait dialog.
        if (TextUtils.isEmpty(userInfoModifyView.getPsnMobile()) && TextUtils.isEmpty(userInfoModifyView.getPsnAddress()) && TextUtils.isEmpty(userInfoModifyView.getPextDuty())) {
            ToastUtils.toastLongCenterMsg("请至少填写一项修改内容");
            return;
        }
        userInfoModifyView.showWaitDialog("提交中");


        String url = Constants.KURLCppDomain + "/a/api/his/hrPersonChangeItem/toCheck";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Each field goes into the map only when it is non-empty, so a request with only a mobile
        // number carries no psnAddress or pextDuty key.
        if (TextUtils.isEmpty(userInfoModifyView.getPsnMobile()) == false) {
            map.put("psnMobile", userInfoModifyView.getPsnMobile());
        }
        if (TextUtils.isEmpty(userInfoModifyView.getPsnAddress()) == false) {
            map.put("psnAddress", userInfoModifyView.getPsnAddress());
        }

        if (TextUtils.isEmpty(userInfoModifyView.getPextDuty()) == false) {
            map.put("pextDuty", userInfoModifyView.getPextDuty());
        }
        map.put("psnId", GlobalVariable.getAuthcodeUserPsId());

        HttpUtils.doPost(url, map, userInfoModifyView, new TypeToken<CppResultBase>() {
        }, new IUICallback<Object>() {
            @Override
            public void onResponse(Object data) {
                // The toast is shown before the attachment check, so it appears even if the page
                // has already closed.
                ToastUtils.toastLongCenterMsg("个人信息变更申请提交成功");
                if (isViewAttached()) {
                    getView().leavePage();
                }
            }
        });
    }
}
