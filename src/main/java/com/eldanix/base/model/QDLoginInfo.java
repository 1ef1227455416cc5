/*
 * Keeps one process-wide copy of the signed-in account's session and profile settings, mirrored to
 * a single private SharedPreferences file. Callers get the shared object from getInstance() and
 * must call init(context) once. That call binds a Context and loads every stored key into the
 * fields. Setters then change values in memory only, and nothing reaches storage until save()
 * writes all persisted fields back in one edit. A later init() reloads from storage and drops
 * unsaved changes; the fields value is the exception, never read from or written to storage.
 */
package com.eldanix.base.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class QDLoginInfo {

    /**
     * These status codes are public static but not final, so an assignment to one anywhere changes
     * it for every caller in the process.
     */
    public static int LOGIN_INVALID_SMSCODE = 31;
    //需要提交短信验证码进行登录
    public static int LOGIN_NEEDMSCODE = 29;
    //发送短信服务器返回值
    public static int LOGIN_SMSCODE_SERVER = 30;
    //验证码超时
    public static int LOGIN_OVERTIME_SMSCODE = 32;
    /**
     * This value lies outside the 29–32 range used by the other codes, so it cannot collide with
     * them.
     */
    public static int LOGIN_TIME_OUT = 10086;


    /**
     * Created lazily by getInstance() and null until the first call.
     */
    private static QDLoginInfo instance;

    /**
     * Name of the one preferences file that both initData() and save() open. Changing it leaves
     * earlier saved values in the old file, and the next load sees only defaults.
     */
    private static final String SP_NAME = "com.qd.eldanix.sp";
    /**
     * Storage keys shared by the load and save paths. A key must be spelled the same in both, or
     * its value always reads back as the default.
     */
    private static final String ACCOUNT = "account";
    private static final String LOGIN_SERVER = "loginServer";
    private static final String LOGIN_PORT = "loginPort";
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_ICON = "userIcon";
    private static final String SSID = "ssid";
    private static final String IS_LOGIN = "isLogin";
    private static final String CONFIG = "config";
    private static final String OFFSET_TIME = "offsetTime";
    private static final String SCNAME = "scname";
    private static final String MOBILE = "mobile";
    private static final String FILE_SERVER = "fileServer";
    private static final String WEB_API_SERVER = "webApiServer";
    private static final String WEB_FILE_SERVER = "webFileServer";
    private static final String FILE_LIMIT = "fileLimit";
    private static final String DOMAIN = "domain";
    private static final String LOGIN_TOKEN = "loginToken";
    private static final String AUTHEN = "authen";
    private static final String DISTURB_STYLE = "disturbStyle";
    private static final String DISTURB_START = "disturbStart";
    private static final String DISTURB_END = "disturbEnd";
    private static final String LEVEL = "level";
    private static final String OWN_DEPT_INFO = "ownDeptInfo";
    private static final String SEX = "sex";
    private static final String INTRO = "intro";
    private static final String PHONE = "phone";
    private static final String EMAIL = "email";
    private static final String JOB = "job";
    private static final String PUSH_TOKEN = "pushToken";
    private static final String MEDIA_SERVER = "mediaServer";
    private static final String SESSION_ID = "sessionId";
    private static final String TOKEN = "token";
    private static final String TOKEN_EXPIRE_TIME = "tokenExpireTime";
    private static final String VERIFY_TOKEN = "verifyToken";
    private static final String IS_FIRST = "isFirst";


    private String account;
    private String loginServer;
    private int loginPort;
    private String userId;
    private String userName;
    private String userIcon;
    private String ssid;
    private boolean isLogin;
    private String config;
    private long offsetTime;
    private String scname;
    private String mobile;
    private String fileServer;
    private String webApiServer;
    private String webFileServer;
    private int fileLimit;
    private String domain;
    private String loginToken;
    private String authen;
    private String levelInfo;
    private String ownDeptInfo;
    private int disturbStyle;
    private String disturbStart;
    private String disturbEnd;
    private int sex;
    private String phone;
    private String email;
    private String intro;
    private String job;
    private String extData1;
    private String extData2;
    private String extData3;
    private String extData4;
    private String extData5;
    /**
     * Held only in memory, because initData() and save() skip it. After a restart it is null until
     * setFields() runs, and getFields() serves the built-in default meanwhile.
     */
    private String fields;
    //推送token
    private String pushToken;
    private String mediaServer;//媒体服务器地址
    private String sessionId;
    private String token;
    private long tokenExpireTime;
    private String verifyToken;

    /**
     * Loaded with default true, so a fresh install or cleared storage reports first use until
     * setFirst(false) is saved.
     */
    private boolean isFirst;


    /**
     * Set by init(). save() throws NullPointerException while it is still null, so init() must run
     * before any save().
     */
    private Context context;

    /**
     * Creates the single instance under the class lock, so concurrent first calls get the same
     * object. Its fields keep Java defaults (null strings, 0, false) until init() loads them.
     */
    public static QDLoginInfo getInstance() {
        synchronized (QDLoginInfo.class) {
            if (instance == null) {
                instance = new QDLoginInfo();
            }
            return instance;
        }
    }

    /**
     * Binds the Context and reloads every stored value, overwriting the in-memory fields. Calling
     * it again after setters but before save() discards those changes.
     */
    public void init(Context context) {
        this.context = context;
        initData(context);
    }


    /**
     * Reads each persisted key with a fallback for when it was never stored. A first run therefore
     * yields empty strings, 0 for most numbers, and false for isLogin.
     */
    private void initData(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null: call init()");
        }
        // MODE_PRIVATE limits the file to this app's own user id.
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        this.account = sp.getString(ACCOUNT, "");
        this.loginServer = sp.getString(LOGIN_SERVER, "");
        this.loginPort = sp.getInt(LOGIN_PORT, 0);
        this.userId = sp.getString(USER_ID, "");
        this.userName = sp.getString(USER_NAME, "");
        this.userIcon = sp.getString(USER_ICON, "");
        this.ssid = sp.getString(SSID, "");
        // With nothing stored this reads false, so a fresh install starts out signed out.
        this.isLogin = sp.getBoolean(IS_LOGIN, false);
        this.offsetTime = sp.getLong(OFFSET_TIME, 0);
        this.scname = sp.getString(SCNAME, "");
        this.mobile = sp.getString(MOBILE, "");
        this.fileServer = sp.getString(FILE_SERVER, "");
        this.webApiServer = sp.getString(WEB_API_SERVER, "");
        this.webFileServer = sp.getString(WEB_FILE_SERVER, "");
        // The fallback is -1, not 0, so an unset limit can be told apart from a stored zero. For
        // example, a fresh install returns -1 from getFileLimit().
        this.fileLimit = sp.getInt(FILE_LIMIT, -1);
        this.domain = sp.getString(DOMAIN, "");
        this.loginToken = sp.getString(LOGIN_TOKEN, "");
        this.authen = sp.getString(AUTHEN, "");
        this.disturbStyle = sp.getInt(DISTURB_STYLE, 0);
        // The quiet-period bounds fall back to the strings "2300" and "0800" when never stored.
        // They are kept as text and not parsed here.
        this.disturbStart = sp.getString(DISTURB_START, "2300");
        this.disturbEnd = sp.getString(DISTURB_END, "0800");
        this.levelInfo = sp.getString(LEVEL, "");
        this.ownDeptInfo = sp.getString(OWN_DEPT_INFO, "");
        this.sex = sp.getInt(SEX, 0);
        this.phone = sp.getString(PHONE, "");
        this.intro = sp.getString(INTRO, "");
        this.email = sp.getString(EMAIL, "");
        this.job = sp.getString(JOB, "");
        this.config = sp.getString(CONFIG, "");
        this.pushToken = sp.getString(PUSH_TOKEN, "");
        this.mediaServer = sp.getString(MEDIA_SERVER, "");
        this.sessionId = sp.getString(SESSION_ID, "");
        this.token = sp.getString(TOKEN, "");
        // Like offsetTime, this long falls back to 0 when absent, so getTokenExpireTime() returns
        // 0 on a fresh install.
        this.tokenExpireTime = sp.getLong(TOKEN_EXPIRE_TIME, 0);
        this.verifyToken = sp.getString(VERIFY_TOKEN, "");
        // The extra slots use inline key literals rather than constants. save() writes the same
        // five strings, so both sides must change together.
        this.extData1 = sp.getString("extdata1", "");
        this.extData2 = sp.getString("extdata2", "");
        this.extData3 = sp.getString("extdata3", "");
        this.extData4 = sp.getString("extdata4", "");
        this.extData5 = sp.getString("extdata5", "");
        this.isFirst = sp.getBoolean(IS_FIRST, true);
    }

    /**
     * Writes every persisted field in one editor batch, replacing whatever the file held for those
     * keys.
     */
    public void save() {
        if (context == null) {
            throw new NullPointerException("context == null: call init()");
        }
        // The preferences object is fetched again on each save instead of cached, with the same
        // name and private mode as initData().
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Under SharedPreferences rules a null string removes its key. A field set to null, saved
        // and then reloaded by init() therefore reads back as "" rather than null.
        edit.putString(ACCOUNT, this.account);
        edit.putString(LOGIN_SERVER, this.loginServer);
        edit.putInt(LOGIN_PORT, this.loginPort);
        edit.putString(SSID, this.ssid);
        edit.putString(USER_ID, this.userId);
        edit.putString(USER_NAME, this.userName);
        edit.putString(USER_ICON, this.userIcon);
        edit.putBoolean(IS_LOGIN, this.isLogin);
        edit.putLong(OFFSET_TIME, this.offsetTime);
        edit.putString(SCNAME, this.scname);
        edit.putString(MOBILE, this.mobile);
        edit.putString(FILE_SERVER, this.fileServer);
        edit.putString(WEB_API_SERVER, this.webApiServer);
        edit.putString(WEB_FILE_SERVER, this.webFileServer);
        edit.putInt(FILE_LIMIT, this.fileLimit);
        edit.putString(DOMAIN, this.domain);
        edit.putString(LOGIN_TOKEN, this.loginToken);
        edit.putString(AUTHEN, this.authen);
        edit.putInt(DISTURB_STYLE, this.disturbStyle);
        edit.putString(DISTURB_START, this.disturbStart);
        edit.putString(DISTURB_END, this.disturbEnd);
        edit.putString(LEVEL, this.levelInfo);
        edit.putString(OWN_DEPT_INFO, this.ownDeptInfo);
        edit.putInt(SEX, this.sex);
        edit.putString(PHONE, this.phone);
        edit.putString(EMAIL, this.email);
        edit.putString(INTRO, this.intro);
        edit.putString(JOB, this.job);
        edit.putString(CONFIG, this.config);
        edit.putString(PUSH_TOKEN, this.pushToken);
        edit.putString(MEDIA_SERVER, this.mediaServer);
        edit.putString(SESSION_ID, this.sessionId);
        edit.putString(TOKEN, this.token);
        edit.putLong(TOKEN_EXPIRE_TIME, this.tokenExpireTime);
        edit.putString(VERIFY_TOKEN, this.verifyToken);
        edit.putString("extdata1", this.extData1);
        edit.putString("extdata2", this.extData2);
        edit.putString("extdata3", this.extData3);
        edit.putString("extdata4", this.extData4);
        edit.putString("extdata5", this.extData5);
        edit.putBoolean(IS_FIRST, isFirst);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // It reports no success or failure to the caller.
        edit.apply();
    }

    public String getAccount() {
        return account;
    }

    /**
     * Like every setter here, this changes only the in-memory value. The change survives a restart
     * only after save().
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public String getLoginServer() {
        return loginServer;
    }

    public void setLoginServer(String loginServer) {
        this.loginServer = loginServer;
    }

    public int getLoginPort() {
        return loginPort;
    }

    public void setLoginPort(int loginPort) {
        this.loginPort = loginPort;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public long getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    public String getScname() {
        return scname;
    }

    public void setScname(String scname) {
        this.scname = scname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFileServer() {
        return fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public String getWebApiServer() {
        return webApiServer;
    }

    public void setWebApiServer(String webApiServer) {
        this.webApiServer = webApiServer;
    }

    public String getWebFileServer() {
        return webFileServer;
    }

    public void setWebFileServer(String webFileServer) {
        this.webFileServer = webFileServer;
    }

    public int getFileLimit() {
        return fileLimit;
    }

    public void setFileLimit(int fileLimit) {
        this.fileLimit = fileLimit;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getAuthen() {
        return authen;
    }

    public void setAuthen(String authen) {
        this.authen = authen;
    }

    public int getDisturbStyle() {
        return disturbStyle;
    }

    public void setDisturbStyle(int disturbStyle) {
        this.disturbStyle = disturbStyle;
    }

    public String getDisturbStart() {
        return disturbStart;
    }

    public void setDisturbStart(String disturbStart) {
        this.disturbStart = disturbStart;
    }

    public String getDisturbEnd() {
        return disturbEnd;
    }

    public void setDisturbEnd(String disturbEnd) {
        this.disturbEnd = disturbEnd;
    }

    public String getOwnDeptInfo() {
        return ownDeptInfo;
    }

    public void setOwnDeptInfo(String ownDeptInfo) {
        this.ownDeptInfo = ownDeptInfo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(String levelInfo) {
        this.levelInfo = levelInfo;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getMediaServer() {
        return mediaServer;
    }

    public void setMediaServer(String mediaServer) {
        this.mediaServer = mediaServer;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(long tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    public String getExtData2() {
        return extData2;
    }

    public void setExtData2(String extData2) {
        this.extData2 = extData2;
    }

    public String getExtData3() {
        return extData3;
    }

    public void setExtData3(String extData3) {
        this.extData3 = extData3;
    }

    public String getExtData4() {
        return extData4;
    }

    public void setExtData4(String extData4) {
        this.extData4 = extData4;
    }

    public String getExtData5() {
        return extData5;
    }

    public void setExtData5(String extData5) {
        this.extData5 = extData5;
    }

    /**
     * Same as getFields(false): returns the held text, or the built-in default when it is null or
     * empty.
     */
    public String getFields() {
        return getFields(false);
    }

    /**
     * Returns the built-in JSON when clear is true or fields is null or empty. clear does not
     * reset the field, so a later getFields(false) still returns the earlier value.
     */
    public String getFields(boolean clear) {
        if (TextUtils.isEmpty(fields) || clear) {
            // The default lists three entries, for mobile, phone and email, each with view and
            // edit set to "1".
            return "[{field:\"mobile\",\"title\":\"手机\", \"view\":\"1\", \"edit\":\"1\"},{field:\"phone\",\"title\":\"座机\", \"view\":\"1\", \"edit\":\"1\"},{field:\"email\",\"title\":\"邮箱\", \"view\":\"1\", \"edit\":\"1\"}]";
        }
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
