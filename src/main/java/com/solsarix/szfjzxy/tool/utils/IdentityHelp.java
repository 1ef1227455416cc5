/*
 * Answers role and region questions about the signed-in user by comparing codes from
 * GlobalVariable with fixed strings. Most checks test the office type code, while isSZX and isYCZX
 * test the area code. Each call compares the constant against the stored value, so a null code
 * gives false instead of throwing. isOfficeStaffOpinionAuthority also walks the office list in
 * AccessHelp's cached token reply, but only for JG users.
 */
package com.solsarix.szfjzxy.tool.utils;

import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;

import java.util.List;

public class IdentityHelp {


    /**
     * 当前用户机构类型是否为 JG
     *
     * @return true 是
     */
    public static boolean isOfficeStaff() {

        boolean isOfficeStaff = false;
        if ("JG".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isOfficeStaff = true;
        }
        return isOfficeStaff;
    }

    /**
     * 当前用户机构是否是单位
     */
    public static boolean isOfficeUnit() {

        if ("DW".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            return true;
        }
        return false;
    }

    /**
     * 当前用户机构是否是单位，且 AuthcodeIsReplyGroup 为 true
     */
    public static boolean isOfficeUnitAndNet() {
        if ("DW".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            // Both rules must hold: the type is DW, and the stored reply-group flag is true. Any
            // other type returns false without reading the flag.
            return GlobalVariable.getAuthcodeIsReplyGroup();
        }
        return false;
    }

    /**
     * @return 当前用户机构类型是否为 QGZXWY
     */
    public static boolean isOCPPCCmember() {

        boolean isOCPPCCmember = false;
        if ("QGZXWY".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isOCPPCCmember = true;
        }

        return isOCPPCCmember;
    }

    /**
     * True only when the office type is exactly "WY". Related codes such as "WYXZ" or "WYJSQFZR"
     * do not count.
     */
    public static boolean isOfficeCommitteeMember() {
        boolean isOfficeCommitteeMember=false;
        if ("WY".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isOfficeCommitteeMember = true;
        }

        return isOfficeCommitteeMember;
    }

    /**
     * 是否有 社情意见 添加权限
     *
     * @return boolean
     */
    public static boolean isOfficeCommitteeOpinion() {

        boolean canAdd = false;
        String authcodeUserOfiiceType = GlobalVariable.getAuthcodeUserOfiiceType();

        // Either of two codes grants the right to add. Any other code, or null, leaves it false.
        if ("WY".equals(authcodeUserOfiiceType)
                || "TYXXY".equals(authcodeUserOfiiceType)) {
            canAdd = true;
        }
        return canAdd;
    }


    /**
     * 当前用户机构类型是否为 QHHXGZRY
     */
    public static boolean isQHHXGZRY() {

        boolean isQHHXGZRY = false;
        if ("QHHXGZRY".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isQHHXGZRY = true;
        }
        return isQHHXGZRY;
    }

    /**
     * 当前用户机构类型是否为 QHXZGZRY
     */
    public static boolean isQHXZGZRY() {

        boolean isQHXZGZRY = false;
        if ("QHXZGZRY".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isQHXZGZRY = true;
        }
        return isQHXZGZRY;
    }

    /**
     * 当前用户机构类型是否为 QHLDMSRY
     */
    public static boolean isQHLDMSRY() {

        boolean isQHLDMSRY = false;
        if ("QHLDMSRY".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isQHLDMSRY = true;
        }
        return isQHLDMSRY;
    }

    /**
     * 是否有 社情民意  添加权限
     *
     * @return boolean
     */
    public static boolean isOfficeUnitOpinion() {

        boolean canAdd = false;
        String authcodeUserOfiiceType = GlobalVariable.getAuthcodeUserOfiiceType();

        // Any one of three unit-side codes grants the right to add. WY users are covered by
        // isOfficeCommitteeOpinion instead.
        if ("DW".equals(authcodeUserOfiiceType)
                || "ZWH".equals(authcodeUserOfiiceType)
                || "WYXZ".equals(authcodeUserOfiiceType)) {
            canAdd = true;
        }
        return canAdd;
    }

    /**
     * 当前用户机构类型为 JG，且所在机构中有名称包含“社情”的机构时，
     * 有社情意见相关操作的权限
     *
     * @return boolean
     */
    public static boolean isOfficeStaffOpinionAuthority() {

        boolean canAdd = false;

        // Non-JG users return at once, without reading the token reply.
        if (!isOfficeStaff()) {
            return false;
        }

        UpdateTokenResp tokenResp = AccessHelp.getInstance().getUpdateTokenResp();

        // If the reply or its office list is missing, canAdd stays false.
        if (tokenResp != null && tokenResp.getLoginOffices() != null) {

            List<UpdateTokenResp.LoginOfficesBean> loginOffices = tokenResp.getLoginOffices();

            for (int ot = 0, s = loginOffices.size(); ot < s; ot++) {

                UpdateTokenResp.LoginOfficesBean office = loginOffices.get(ot);

                // Stops at the first office whose name contains "社情". getName() is called with no
                // null check, so every office in the list needs a name.
                if (office.getName().contains("社情")
                        || office.getName().contains("社情民意")) {
                    canAdd = true;
                    break;
                }
            }
        }

        return canAdd;
    }

    /**
     * 当前用户机构类型是否为 WYJSQFZR
     *
     * @return true 是
     */
    public static boolean isShequLeader() {

        boolean isShequLeader = false;
        if ("WYJSQFZR".equals(GlobalVariable.getAuthcodeUserOfiiceType())) {
            isShequLeader = true;
        }
        return isShequLeader;
    }

    /**
     * 当前用户机构类型是否为 TJ 或 DSQCY
     *
     * @return true 是
     */
    public static boolean isTJLD() {

        boolean isTJLD = false;
        String thisIdent = GlobalVariable.getAuthcodeUserOfiiceType();
        // Either code counts. For example, "TJ" gives true and "TJLD" gives false.
        if ("TJ".equals(thisIdent) || "DSQCY".equals(thisIdent)) {
            isTJLD = true;
        }
        return isTJLD;
    }


    /**
     * 地区编码是否为 350000
     *
     * @return true 是
     */
    public static boolean isSZX() {
        // Exact string match on the area code. A null or padded code gives false.
        return "350000".equals(GlobalVariable.getAuthcodeAreaCode());
    }

    /**
     * 地区编码是否为 350525
     *
     * @return true 是
     */
    public static boolean isYCZX() {
        return "350525".equals(GlobalVariable.getAuthcodeAreaCode());
    }
}
