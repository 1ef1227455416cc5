/*
 * Checks required form values and builds text from string resources. Both checks walk their
 * arguments in order and report the first empty value as a long centered toast.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.text.TextUtils;

import com.solsarix.szfjzxy.MyApplication;
import com.solsarix.szfjzxy.bean.request.validator.ValidatorString;
import com.solsarix.szfjzxy.bean.request.validator.ValidatorTv;

public class ValidatorUtils {

    // Returns true and shows the tip of the first empty entry
    public static boolean notEmpty(ValidatorTv... tvs) {
        boolean isEmtpyStr = false;
        for (ValidatorTv tv : tvs) {
            if (TextUtils.isEmpty(tv.getTextViewStr())) {
                ToastUtils.toastLongCenterMsg(tv.getTips());
                isEmtpyStr = true;
                break;
            }
        }
        return isEmtpyStr;
    }

    public static boolean notEmpty(ValidatorString... strings) {
        boolean isNotEmpty = false;
        for (ValidatorString string : strings) {
            // Null and zero-length strings both count as empty; breaking here shows only one tip,
            // and true means a check failed.
            if (TextUtils.isEmpty(string.getJudgestr())) {
                ToastUtils.toastLongCenterMsg(string.getTips());
                isNotEmpty = true;
                break;
            }
        }
        return isNotEmpty;
    }

    public static String getString(int... stringId) {
        // Appends each resource string in argument order with no separator; passing no ids gives
        // an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int id: stringId
             ) {
            stringBuffer.append(MyApplication.getMyApp().getResources().getString(id));
        }
        return stringBuffer.toString();
    }

}
