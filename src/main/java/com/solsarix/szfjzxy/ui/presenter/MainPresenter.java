/*
 * Holds its view weakly, so a request that finishes after the screen closes still stores its data
 * but skips the UI. getLoginInfo sends the token, person id and identity type, and puts the reply
 * into AccessHelp before telling the view. getDictTypeList asks DictModel for the BAS_SMS_TYPE
 * dictionary and reads the reply as NoticeResp.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.NoticeResp;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.contract.MainContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.dict.DictModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 主页: loads the logged-in person's details into AccessHelp, which the tabs read.
 */
public class MainPresenter {

    private WeakReference<MainContract.View> mView;
    private DictModel mDictModel;

    public MainPresenter(MainContract.View view) {
        mView = new WeakReference<>(view);
        mDictModel = new DictModel();
    }

    /**
     * 获取个人信息
     */
    public void getLoginInfo() {
        String url = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/getDetail";
        Map<String, String> params = new HashMap<>();
        // All three values come from the stored login and the chosen identity, so this call only
        // makes sense after login has finished.
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        params.put("loginIdentity", GlobalVariable.getAuthcodeUserOfiiceType());
        TypeToken<CppResultBase<UserInfoResp>> typeToken = new TypeToken<CppResultBase<UserInfoResp>>() {
        };
        // No view is passed to doPost here, and ExtraParams(false, false) goes with the request.
        HttpUtils.doPost(url, params, null, typeToken, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                // The reply is stored before the view check, so AccessHelp is updated even when
                // the screen is already gone.
                AccessHelp.getInstance().setUserInfoResp((UserInfoResp) data);
                if (mView.get() != null) {
                    mView.get().getLoginInfoRefreshUI();
                }
            }
        }, new ExtraParams(false, false));
    }

    /**
     * 获取字典类型列表 (the notice types)
     */
    public void getDictTypeList() {
        // The dictionary is chosen by its type code, and the reply is parsed as NoticeResp.
        mDictModel.getDictTypeList("BAS_SMS_TYPE", new TypeToken<CppResultBase<NoticeResp>>() {
        }, new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }
}
