/*
 * Static read-through accessors over the login state cached in the AccessHelp singleton: the
 * authcode response, the user-info response, the update-token response and the single area
 * identity object. The login access token is read from StorageHelp instead. Most String getters
 * walk their chain of nested getters and return an empty string as soon as any link is null, so
 * callers can compare or show the result without null checks. The boolean getters return false
 * when the data is missing, and the list getter returns a new empty list. The two mutators edit
 * the cached authcode response in place and then save the whole object through
 * StorageHelp.saveAuthcodeRespLocal, so the stored copy carries the same change.
 */
package com.solsarix.szfjzxy.tool;

import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;

import java.util.ArrayList;
import java.util.List;

public class GlobalVariable {

    /**
     * authcode -> code
     * @return code
     */
    public static String getAuthcodeCode(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        // The || chain short-circuits left to right, so each getter runs only after the object it
        // is called on has been found non-null; the nested lookups below follow the same order.
        if (authcodeResp==null||authcodeResp.getCode()==null){
            // An empty string is returned for a missing response or code, so a call such as
            // getAuthcodeCode().equals(x) cannot throw on absent login data.
            return "";
        }
        return authcodeResp.getCode();
    }


    /**
     * authcode -> user -> mobile
     * @return mobile
     */
    public static String getAuthcodeUserinfoMobile(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        // Three levels are checked in order: the response, its user info, then the mobile field; a
        // response without user info yields "" rather than an exception.
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getMobile()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getMobile();
    }


    /**
     * authcode -> user -> loginName
     * @return loginName
     */
    public static String getAuthcodeUserinfoLoginName(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getLoginName()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getLoginName();
    }



    /**
     * userInfo -> PsnName
     * @return PsnName
     */
    public static String getUserInfoPsnName(){
        // Reads the separate user-info response, not the authcode response, so the result is
        // independent of the authcode-based name getters and is "" while AccessHelp holds no
        // user-info response.
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if (userInfoResp==null||userInfoResp.getPsnName()==null){
            return "";
        }
        return userInfoResp.getPsnName();
    }

    /**
     * userInfo -> Id
     * @return Id
     */
    public static String getUserInfoId(){
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if (userInfoResp==null||userInfoResp.getId()==null){
            return "";
        }
        return userInfoResp.getId();
    }


    /**
     * Authcode -> userinfo -> idType
     * @return idType
     */
    public static String getAuthcodeUserinfoIdType(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getIdType()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getIdType();
    }

    /**
     * Authcode -> userinfo -> Name
     * @return Name
     */
    public static String getAuthcodeUserinfoName(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getName()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getName();
    }


    /**
     * Authcode -> userinfo -> office -> name
     * @return Name
     */
    public static String getAuthcodeUserinfoOfficeName(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        // Four links are checked, ending in the office name; a user with no office gets "".
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getOffice()==null||authcodeResp.getUserInfo().getOffice().getName()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getOffice().getName();
    }

    /**
     * 当前地区身份的 psnId
     */
    public static String getAuthcodeUserPsId(){
        // These area getters read the one identity object held by AccessHelp, not the list
        // returned by getAuthcodeAreaPsnIdentityList().
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        if (areaPsnIdentityListBean==null||areaPsnIdentityListBean.getPsnId()==null){
            return "";
        }
        return areaPsnIdentityListBean.getPsnId();
    }
    /**
     * 当前地区身份的 psnIdentity
     */
    public static String getAuthcodeUserOfiiceType(){
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        if (areaPsnIdentityListBean==null||areaPsnIdentityListBean.getPsnIdentity()==null){
            return "";
        }
        return areaPsnIdentityListBean.getPsnIdentity();
    }

    /**
     * 判断当前是不是厦门
     */
    public static boolean isXiamen(){
        // The literal is the receiver, and a missing identity yields "", which never matches, so
        // the result is false until an identity with this area code is set.
        if ("350200".equals(GlobalVariable.getAuthcodeAreaCode())){
            return true;
        }
        return false;
    }


    /**
     * 当前地区身份的 地区 code
     */
    public static String getAuthcodeAreaCode(){
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        if (areaPsnIdentityListBean==null||areaPsnIdentityListBean.getAreaCode()==null){
            return "";
        }
        return areaPsnIdentityListBean.getAreaCode();
    }

    /**
     * 当前地区身份的 地区 Id
     */
    public static String getAuthcodeAreaId(){
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        if (areaPsnIdentityListBean==null||areaPsnIdentityListBean.getAreaId()==null){
            return "";
        }
        return areaPsnIdentityListBean.getAreaId();
    }


    /**
     * 当前地区身份的 isReplyGroup
     */
    public static boolean getAuthcodeIsReplyGroup(){
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        // With no identity set the flag reads as false; otherwise the bean's primitive boolean is
        // returned as is, with no further null checks needed.
        if (areaPsnIdentityListBean!=null){
            return areaPsnIdentityListBean.isIsReplyGroup();
        }
        return false;
    }

    /**
     * 获取特殊参数 isSpecial
     */
    public static boolean getAuthcodeIsSpecial(){
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        if (areaPsnIdentityListBean!=null){
            return areaPsnIdentityListBean.isIsSpecial();
        }
        return false;
    }

    /**
     * 获取特殊参数 specialOffice 的名称
     */
    public static String getAuthcodeSpecialOfficeName(){
        AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
        // These checks run on the identity's specialOffice, not on the user's office used by
        // getAuthcodeUserinfoOfficeName.
        if (areaPsnIdentityListBean==null||areaPsnIdentityListBean.getSpecialOffice()==null||areaPsnIdentityListBean.getSpecialOffice().getName()==null){
            return "";
        }
        return areaPsnIdentityListBean.getSpecialOffice().getName();
    }


    /**
     * authcode ->userinfo ->office -> type2
     * @return type2
     */
    public static String getAuthcodeUserOfiiceType2(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getOffice()==null||authcodeResp.getUserInfo().getOffice().getType2()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getOffice().getType2();
    }

    /**
     * authcode ->userinfo ->office -> ContactId
     * @return ContactId
     */
    public static String getAuthcodeUserOfiiceContactId(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getOffice()==null||authcodeResp.getUserInfo().getOffice().getContactId()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getOffice().getContactId();
    }


    /**
     * 获取当前角色
     * @return String
     */
    public static String getAuthcodeUserSpecialRole(){
        // Role, special-office id and committee level come from the update-token response rather
        // than the authcode response, so they stay "" until AccessHelp holds an update-token
        // response.
        UpdateTokenResp updateTokenResp = AccessHelp.getInstance().getUpdateTokenResp();
        if (updateTokenResp==null||updateTokenResp.getSpecialRole()==null){
            return "";
        }
        return updateTokenResp.getSpecialRole();
    }


    /**
     * 获取当前 specialOfficeId
     * @return String
     */
    public static String getAuthcodeUserSpecialOfficeId(){
        UpdateTokenResp updateTokenResp = AccessHelp.getInstance().getUpdateTokenResp();
        if (updateTokenResp==null||updateTokenResp.getSpecialOfficeId()==null){
            return "";
        }
        return updateTokenResp.getSpecialOfficeId();
    }



    /**
     * authcode ->userinfo ->ContactIdName
     * @return ContactIdName
     */
    public static String getAuthcodeUserContactIdName(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getContactIdName()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getContactIdName();
    }

    /**
     * authcode ->userinfo ->id
     * @return id
     */
    public static String getAuthcodeUserInfoId(){
        // Reads the id nested in the authcode response's user info, unlike getUserInfoId, which
        // reads the separate user-info response.
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getId()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getId();
    }

    /**
     * 获取第一个登录机构的 ofiiceId
     */
    public static String getAuthcodeUserOfiiceId(){

        UpdateTokenResp updateTokenResp = AccessHelp.getInstance().getUpdateTokenResp();

        // The size()<=0 test rejects an empty office list before get(0) runs, and a null first
        // entry is also rejected, so indexing 0 never throws here.
        if (updateTokenResp==null||updateTokenResp.getLoginOffices()==null||updateTokenResp.getLoginOffices().size()<=0||updateTokenResp.getLoginOffices().get(0)==null){
            return "";
        }
        // Only the first login office is used; its id is returned as the bean holds it, with no
        // empty-string fallback applied to the id itself.
        return updateTokenResp.getLoginOffices().get(0).getId();
    }


    /**
     * 获取当前用户委员的级别
     */
    public static String getAuthcodeUserPsnCmtlevel(){
        UpdateTokenResp updateTokenResp = AccessHelp.getInstance().getUpdateTokenResp();
        if (updateTokenResp==null||updateTokenResp.getCmtLevel()==null){
            return "";
        }
        return updateTokenResp.getCmtLevel();
    }


    /**
     * 获取当前用户所有地区的身份信息
     */
    public static List<AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean> getAuthcodeAreaPsnIdentityList(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||
                authcodeResp.getUserInfo().getAreaPsnIdentityList()==null){
            // A fresh empty list is returned when data is missing, so callers can iterate without
            // a null check; adding to that list changes no cached state.
            return new ArrayList<>();
        }
        return authcodeResp.getUserInfo().getAreaPsnIdentityList();
    }


    /**
     * 获取登录的 accessToken
     * @return String
     */
    public static String getLoginAccessToken(){
        // Delegates to StorageHelp rather than AccessHelp, so the token comes from that helper and
        // not from any of the cached responses.
        return StorageHelp.getInstance().getLoginAccessToken();
    }



    //============= 退出登陆

    public static void logout(){
        // 移除用户信息
        StorageHelp.getInstance().logout();
        //移除 userInfo
        AccessHelp.getInstance().setUserInfoResp(null);
    }

    /**
     * sign == 1 marks the password as initialized; a missing response or user info counts as not
     * initialized.
     */
    public static boolean isInitializedPwd(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        return authcodeResp!=null&&authcodeResp.getUserInfo()!=null&&authcodeResp.getUserInfo().getSign()==1;
    }
    /**
     * 标记密码已初始化并保存
     */

    public static void setInitialPwd(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        // Acts only when sign is exactly 0, so missing user info, or a sign of 1 or any other
        // value, leaves both the cached and the stored response unchanged.
        if (authcodeResp!=null&&authcodeResp.getUserInfo()!=null&&authcodeResp.getUserInfo().getSign()==0){
            authcodeResp.getUserInfo().setSign(1);
            // Saves the whole cached response after the in-place setSign(1), so the stored copy
            // carries the new flag as well.
            StorageHelp.getInstance().saveAuthcodeRespLocal(authcodeResp);
        }
    }


    //=============

    /**
     * authcode ->userinfo ->appMenu
     * @return String
     */
    public static String getAuthcodeUserinfoAppMenu(){
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp==null||authcodeResp.getUserInfo()==null||authcodeResp.getUserInfo().getAppMenu()==null){
            return "";
        }
        return authcodeResp.getUserInfo().getAppMenu();
    }

    /**
     * 更新 appMenu 并保存到本地
     */
    public static void refreshResumptionScoreLook(String appMenu){
        // getAuthcodeUserinfoAppMenu returns "" when nothing is cached, so a null appMenu never
        // equals it and goes on to the write; an unchanged value returns early and skips the save.
        if (GlobalVariable.getAuthcodeUserinfoAppMenu().equals(appMenu)){
            return;
        }
        AuthcodeResp authcodeResp = AccessHelp.getInstance().getAuthcodeResp();
        if (authcodeResp!=null&&authcodeResp.getUserInfo()!=null){
            // Writes the new value into the cached response before saving it; if the response or
            // its user info is missing, nothing is written or saved.
            authcodeResp.getUserInfo().setAppMenu(appMenu);
            StorageHelp.getInstance().saveAuthcodeRespLocal(authcodeResp);
        }
    }

    /**
     * appMenu 是否为"成功"
     */
    public static boolean lookResumptionList(String appMenu){
        // The literal is the receiver, so a null appMenu gives false; only the argument is
        // checked, not the cached appMenu.
        if ("成功".equals(appMenu)){
            return true;
        }
        return false;
    }
}
