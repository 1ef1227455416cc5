package com.solsarix.szfjzxy.bean.response;

/**
 * 切换人员身份回调
 */
public interface AuthcodeInterface {

    /**
     * 切换人员身份成功
     *
     * @param resp 更新 token 的返回结果
     */
    void changeAreaIdentitySuccess(UpdateTokenResp resp);
}
