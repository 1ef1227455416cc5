/*
 * Backs the password screens with three posts to the same domain: getCode asks for an SMS code for
 * a phone number, changePsd sets a new password while logged in, and forgetPsd resets one with a
 * phone and an SMS code. Both password methods run the same steps: the new password is
 * AES-encrypted, a system time is added as ts, and sign is made by encrypting the phone, a system
 * time and a fixed suffix. Every reply reaches the caller's IUICallback as a CppResultBase with no
 * payload type.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.aes.AESUtils;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ChangePsdContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ChangePsdModel implements ChangePsdContract.Model {
  @Override
  public void getCode(String phone, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("username", phone);

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/casAuthor/smscode", singleParam, null, new TypeToken<CppResultBase>() {}, callback);
  }

  @Override
  public void changePsd(String type, String phone, String code, String password, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());

    // type chooses the mode: "1" sends type "0" with no code, "2" sends the SMS code as authCode
    // with type "1", and any other value adds neither key.
    switch (type) {
      case "1":
        singleParam.put("type", "0");
        break;
      case "2":
        singleParam.put("authCode", code);
        singleParam.put("type", "1");
        break;
      default:
        break;
    }

    //加密密码
    try {
      // replaceAll removes any carriage return or line feed from the encrypted text, so the form
      // value is a single line.
      String onePassword = AESUtils.encrypt(password, "AES_KEY_PLACEHOLDER").replaceAll("\r|\n", "");
      singleParam.put("newOnePassword", onePassword);
      singleParam.put("mobile",phone);
      //sign, ts;
      singleParam.put("ts", AccessHelp.getInstance().getSystemTime());

      // The plaintext is the phone, then the system time, then "zxy" joined as one string; for
      // phone 12345 and time T it is 12345Tzxy.
      String onePhone = AESUtils.encrypt(phone + AccessHelp.getInstance().getSystemTime() + "zxy", "AES_KEY_PLACEHOLDER").replaceAll("\r|\n","");
      singleParam.put("sign", onePhone);

    } catch (Exception e) {
      // If encryption throws, the trace is printed and the post below still goes out, carrying
      // only the keys added before the failure.
      e.printStackTrace();
    }
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/loginTwo/changePasswordNew", singleParam, null, new TypeToken<CppResultBase>() {}, callback);
  }

  @Override
  public void forgetPsd(String phone, String code, String password, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    // Unlike changePsd, no access token is sent; the phone and authCode go in first, then the same
    // encrypt, ts and sign steps follow.
    singleParam.put("authCode", code);
    singleParam.put("mobile", phone);

    //加密密码
    try {
      String onePassword = AESUtils.encrypt(password, "AES_KEY_PLACEHOLDER").replaceAll("\r|\n", "");
      singleParam.put("newOnePassword", onePassword);
      //sign, ts;
      singleParam.put("ts", AccessHelp.getInstance().getSystemTime());

      String onePhone = AESUtils.encrypt(phone + AccessHelp.getInstance().getSystemTime() + "zxy", "AES_KEY_PLACEHOLDER").replaceAll("\r|\n","");
      singleParam.put("sign", onePhone);

    } catch (Exception e) {
      e.printStackTrace();
    }

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/loginThree/forgetPasswordNew", singleParam, null, new TypeToken<CppResultBase>() {}, callback);
  }
}
