/*
 * Applies a login response to the shared QDLoginInfo singleton. Positional parameters give the
 * user id, ssid, name, session id and account, and named properties supply the server time,
 * service addresses, upload limit, tokens, do-not-disturb settings and profile fields. Once the
 * fields are filled it persists them with save. It then initializes message decryption from
 * msgsecret and msgentype and updates the client option's login flag and password with the login
 * token. Many missing properties fall back to empty strings, zero or fixed defaults rather than
 * keeping a previous value.
 */
package com.eldanix.base.command.response;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.util.QDUtil;
import com.eldanix.base.util.encrypt.QDAES256;
import com.eldanix.base.util.encrypt.QDEncryptUtil;
import com.eldanix.base.util.encrypt.QDSHA;

import java.util.Map;

/**
 * 用户登录(设备认证)
 */
public class QDResponseLGN extends ABSResponse {

    public QDResponseLGN(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        QDLoginInfo.getInstance().setLogin(true);
        QDLoginInfo.getInstance().setUserId(response.getParam(0));
        QDLoginInfo.getInstance().setSsid(response.getParam(1));
        QDLoginInfo.getInstance().setUserName(response.getParam(2));
        QDLoginInfo.getInstance().setSessionId(response.getParam(3));
        QDLoginInfo.getInstance().setAccount(response.getParam(5));
        Map<String, String> props = response.getAllProps();
        // 保存全部属性的json
        QDLoginInfo.getInstance().setConfig(QDGson.getGson().toJson(props));
        String time = response.getProp("stime");
        // 将服务器的gmt时间转换为本地时间
        time = QDUtil.gmt2local(time, "yyyy-MM-dd HH:mm:ss");
        // The time string is parsed with the same pattern it was formatted in, giving a value
        // compared below against millisecond device time.
        long serverTime = QDUtil.strDateToLong(time, "yyyy-MM-dd HH:mm:ss");
        // 获取本地时间
        long localTime = System.currentTimeMillis() / 1000;
        // Dividing by 1000 and multiplying back truncates the device clock to whole seconds,
        // matching the second precision of the server time; for example 12345678 becomes 12345000.
        localTime = localTime * 1000;
        // 本地时间与服务器时间差
        long offsetTime = serverTime - localTime;
        QDLoginInfo.getInstance().setOffsetTime(offsetTime);
        QDLoginInfo.getInstance().setScname(response.getProp("scname"));
        String serverInfo = response.getProp("serverinfo");
        if (!TextUtils.isEmpty(serverInfo)) {
            // serverinfo is a JSON object keyed by numbers written as strings. A key that is
            // absent leaves that address as it was, while an empty property clears all four.
            JsonObject tmp = QDGson.getGson().fromJson(serverInfo, JsonObject.class);
            // 7 文件服务器地址
            if (tmp.has("7")) {
                QDLoginInfo.getInstance().setFileServer(tmp.get("7").getAsString());
            }
            // 20 WebApi服务地址
            if (tmp.has("20")) {
                QDLoginInfo.getInstance().setWebApiServer(tmp.get("20").getAsString());
            }
            // 21 WebApi获取文件服务地址
            if (tmp.has("21")) {
                QDLoginInfo.getInstance().setWebFileServer(tmp.get("21").getAsString());
            }
            // 22  WebApi获取媒体服务地址
            if (tmp.has("22")) {
                QDLoginInfo.getInstance().setMediaServer(tmp.get("22").getAsString());
            }
        } else {
            QDLoginInfo.getInstance().setFileServer("");
            QDLoginInfo.getInstance().setWebApiServer("");
            QDLoginInfo.getInstance().setWebFileServer("");
            QDLoginInfo.getInstance().setMediaServer("");
        }
        String imace = response.getProp("imace");
        if (!TextUtils.isEmpty(imace)) {
            // Only filesize is read from imace. If the object lacks it the earlier limit remains,
            // while an empty property sets the limit to 0.
            JsonObject tmp = QDGson.getGson().fromJson(imace, JsonObject.class);
            // 文件上传大小限制
            if (tmp.has("filesize")) {
                QDLoginInfo.getInstance().setFileLimit(tmp.get("filesize").getAsInt());
            }
        } else {
            QDLoginInfo.getInstance().setFileLimit(0);
        }
        String appSecret = props.get("appsecret");
        if (!TextUtils.isEmpty(appSecret)) {
            try {
                // The app secret is decrypted with QDAES256, and the SHA-256 of the login domain
                // followed by the decrypted text becomes the authen value. A failure is printed
                // and leaves the earlier authen in place.
                byte[] rs = QDAES256.decryptPwd(appSecret);
                String pwd = new String(rs, "UTF-8");
                String authenStr = QDSHA.SHA256(QDLoginInfo.getInstance().getDomain() + pwd);
                QDLoginInfo.getInstance().setAuthen(authenStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 登录Token
        String loginToken = response.getProp("logintoken");
        // An absent token keeps the stored one, which is later passed to the client option as the
        // password.
        if (!TextUtils.isEmpty(loginToken)) {
            QDLoginInfo.getInstance().setLoginToken(loginToken);
        }
        // 免打扰
        String disturbingStyle = props.get("no_disturbing_style");
        if (TextUtils.isEmpty(disturbingStyle)) {
            QDLoginInfo.getInstance().setDisturbStyle(0);
        } else {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which
            // propagates out of transResponse.
            QDLoginInfo.getInstance().setDisturbStyle(Integer.valueOf(disturbingStyle));
        }
        // 用户登录验证Token
        String verifyToken = props.get("verifytoken");
        if (TextUtils.isEmpty(verifyToken)) {
            QDLoginInfo.getInstance().setVerifyToken("");
        } else {
            QDLoginInfo.getInstance().setVerifyToken(verifyToken);
        }
        // 免打扰开始时间和结束时间为空时 默认设置为 2300-0800
        String disturbingStart = props.get("no_disturbing_start");
        String disturbingEnd = props.get("no_disturbing_end");
        // A value shorter than three characters counts as missing, so "" or "8" becomes 2300 while
        // "730" is kept as given.
        if (TextUtils.isEmpty(disturbingStart) || disturbingStart.length() < 3) {
            QDLoginInfo.getInstance().setDisturbStart("2300");
        } else {
            QDLoginInfo.getInstance().setDisturbStart(disturbingStart);
        }
        if (TextUtils.isEmpty(disturbingEnd) || disturbingEnd.length() < 3) {
            QDLoginInfo.getInstance().setDisturbEnd("0800");
        } else {
            QDLoginInfo.getInstance().setDisturbEnd(disturbingEnd);
        }
        String userInfo = props.get("userinfo");
        if (userInfo != null) {
            // Spaces encoded as %20 are restored before the JSON is parsed; other escapes are left
            // as they are.
            userInfo = userInfo.replaceAll("%20", " ");
        }
        if (!TextUtils.isEmpty(userInfo)) {
            // avatar, email, intro, mobile, phone, seclevel_info, title and extdata1 to 5 default to
            // empty, and sex to 0, when missing or null. intro is set twice.
            JsonObject tmp = QDGson.getGson().fromJson(userInfo, JsonObject.class);
            // 头像
            QDLoginInfo.getInstance().setUserIcon(getStr(tmp, "avatar"));
            // 联系人邮箱
            QDLoginInfo.getInstance().setEmail(getStr(tmp, "email"));
            // 联系人简介
            QDLoginInfo.getInstance().setIntro(getStr(tmp, "intro"));
            // 联系人手机号
            QDLoginInfo.getInstance().setMobile(getStr(tmp, "mobile"));
            // 联系人固定电话
            QDLoginInfo.getInstance().setPhone(getStr(tmp, "phone"));
            // 联系人的密级信息
            QDLoginInfo.getInstance().setLevelInfo(getStr(tmp, "seclevel_info"));
            // 性别
            QDLoginInfo.getInstance().setSex(tmp.has("sex") && !tmp.get("sex").isJsonNull() ? tmp.get("sex").getAsInt() : 0);
            // 职务
            QDLoginInfo.getInstance().setJob(getStr(tmp, "title"));
            // 个性签名
            QDLoginInfo.getInstance().setIntro(getStr(tmp, "intro"));
            // 扩展信息1
            QDLoginInfo.getInstance().setExtData1(getStr(tmp, "extdata1"));
            //扩展信息2
            QDLoginInfo.getInstance().setExtData2(getStr(tmp, "extdata2"));
            //扩展信息3
            QDLoginInfo.getInstance().setExtData3(getStr(tmp, "extdata3"));
            //扩展信息4
            QDLoginInfo.getInstance().setExtData4(getStr(tmp, "extdata4"));
            //扩展信息5
            QDLoginInfo.getInstance().setExtData5(getStr(tmp, "extdata5"));
        } else {
            QDLoginInfo.getInstance().setUserIcon("");
            QDLoginInfo.getInstance().setEmail("");
            QDLoginInfo.getInstance().setIntro("");
            QDLoginInfo.getInstance().setMobile("");
            QDLoginInfo.getInstance().setPhone("");
            QDLoginInfo.getInstance().setLevelInfo("");
            QDLoginInfo.getInstance().setSex(0);
            QDLoginInfo.getInstance().setJob("");
            QDLoginInfo.getInstance().setIntro("");
            QDLoginInfo.getInstance().setExtData1("");
            QDLoginInfo.getInstance().setExtData2("");
            QDLoginInfo.getInstance().setExtData3("");
            QDLoginInfo.getInstance().setExtData4("");
            QDLoginInfo.getInstance().setExtData5("");
        }
        // 用户所在部门信息
        String ownDeptInfo = props.get("owndeptinfo");
        if (TextUtils.isEmpty(ownDeptInfo)) {
            QDLoginInfo.getInstance().setOwnDeptInfo("");
        } else {
            // Same %20-to-space replacement as for userinfo.
            ownDeptInfo = ownDeptInfo.replaceAll("%20", " ");
            QDLoginInfo.getInstance().setOwnDeptInfo(ownDeptInfo);
        }
        // 重置Token
        QDLoginInfo.getInstance().setToken("");
        QDLoginInfo.getInstance().setTokenExpireTime(0L);
        QDLoginInfo.getInstance().save();
        // 初始化消息解密
        String aduioAppPw = response.getProp("msgsecret");
        int audioLen = response.getPropToInt("msgentype");
        // The msgentype property is read as an int and passed, together with the msgsecret string,
        // to QDEncryptUtil.init.
        QDEncryptUtil.getInstance().init(aduioAppPw, audioLen);
        QDSystemOption option = QDClient.getInstance().getOption();
        // With no option configured, the login flag and password are left untouched.
        if (option != null) {
            option.setLoginFlag(2);
            // 判断有没传进LoginToken
            if (option.isEntry()) {
                // Both branches pass the same login token; only the second argument differs, 2
                // when isEntry is true and 0 otherwise.
                option.setPassword(QDLoginInfo.getInstance().getLoginToken(), 2);
            } else {
                option.setPassword(QDLoginInfo.getInstance().getLoginToken(), 0);
            }
        }
    }

    /**
     * Returns the value as a string, or "" when the key is absent or JSON null, so the setters
     * above never receive null from it.
     */
    private static String getStr(JsonObject obj, String key) {
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : "";
    }
}
