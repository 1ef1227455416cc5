/*
 * Checks a phone number and opens the system dialer with it filled in. gotoSystemCallAct rejects
 * empty or badly formed numbers with a toast, removes hyphens, and starts an ACTION_DIAL intent.
 * canCall accepts the number if either the mobile/area-code pattern or the all-digit length rule
 * matches.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsEnsureUtil {

    public static void gotoSystemCallAct(Activity act, String phone) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastShortCenterMsg("电话号码不能为空。");
            return ;
        }

        if(!canCall(phone)){
            ToastUtils.toastShortCenterMsg("电话号码格式不正确。");
            return ;
        }

        if (act != null) {
            try {

                // indexOf > 0 means there is a hyphen after the first character, and replace
                // removes every hyphen. For example, "0591-12345678" becomes "059112345678".
                if(phone.indexOf("-")>0)
                {
                    phone = phone.replace("-","");
                }

                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call.
                act.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean canCall(String phone) {

        boolean can = false;

        boolean isRegularTel = isRegularTel(phone);
        if (isRegularTel) {
            return true;
        }

        boolean isPureNumber = isPureNumber(phone);

        if (isPureNumber) {
            return true;
        }

        return can;

    }

    /**
     * 判断常规电话是否正确 包含 手机号和带区号的固定电话
     * 正确返回true
     *
     * @param phone
     * @return
     */
    private static boolean isRegularTel(String phone) {

        // matches() requires the whole string to fit one branch. That is an 11-digit mobile number
        // with an allowed prefix (for example "13812345678"), or a 3- or 4-digit area code
        // starting with 0, then a hyphen and 8 digits (for example "010-12345678").
        String regularRule = "^(((13[0-9])|(15([0-3]|[5-9])|170)|(18[0,5-9]))\\d{8})|" +
                "(0\\d{2}-\\d{8})|" +//带区号
                "(0\\d{3}-\\d{8})$";

        Pattern pattern = Pattern.compile(regularRule);
        Matcher matcher = pattern.matcher(phone);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 判断号码是否为纯数字，且位数为 8 位或 12 位
     * @param phone
     * @return
     */
    private static boolean isPureNumber(String phone) {

        // "[0-9]*" also matches an empty string, but the length check then rejects it. "12345678"
        // passes with 8 digits, while "1234567" fails.
        Matcher isNum = Pattern.compile("[0-9]*").matcher(phone);

        if (isNum.matches()) {

            int length = phone.length();
            if (length == 8 || length ==12 ) {

                return true;
            }
        }

        return false;
    }
}
