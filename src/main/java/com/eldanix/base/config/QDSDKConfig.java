/*
 * Per-user client settings are stored in Android SharedPreferences, in a file whose name joins the
 * logged-in user id and session id. getInstance() creates the shared object and computes that file
 * name once, and reset() clears both so the next getInstance() builds the name for the current
 * login. Each setter and getter first asks QDClient for a Context. Without one, setters do nothing
 * and getters return a fixed fallback, which for some settings differs from the default used when
 * the key is only absent. Writes use apply(), so the new value is in memory at once and is written
 * to disk in the background.
 */
package com.eldanix.base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.eldanix.base.QDClient;
import com.eldanix.base.model.QDLoginInfo;

/**
 * SDK配置
 */
public class QDSDKConfig {
    /**
     * Message text size choices; getMsgTextSize returns SIZE_NORMAL both when there is no Context
     * and when no size has been stored.
     */
    public static final int SIZE_SMALL = 14;
    public static final int SIZE_NORMAL = 16;
    public static final int SIZE_LARGE = 18;
    /**
     * Both static fields are changed only under the class lock, in getInstance() and reset();
     * because spName is static, every instance method uses the file name computed most recently.
     */
    private static QDSDKConfig instance;
    private static String spName;

    /**
     * Keys inside the per-user preferences file; each key is written by exactly one setter and
     * read by exactly one getter below.
     */
    private static final String CONFIG_TEXT_COLOR = "textColor";
    /**
     * The stored key keeps this spelling; changing the string would leave typeface values already
     * saved under it unread.
     */
    private static final String CONFIG_TYPEFACE = "typaface";
    private static final String CONFIG_SOUND = "sound";
    private static final String CONFIG_VIBRATE = "vibrate";
    private static final String CONFIG_MUTE = "mute";
    private static final String CONFIG_HOOK = "hook";
    private static final String CONFIG_NEW_DEAL_MSG = "newDealMsg";
    private static final String CONFIG_CHAT_GROUPING = "chatGrouping";
    private static final String CONFIG_APP_MERGE = "appMerge";
    private static final String CONFIG_MSG_TEXT_SIZE = "msgTextSize";
    private static final String CONFIG_FINGERPRINT = "fingerprint";
    private static final String CONFIG_WEB_VALIDITY = "webValidity";
    private static final String CONFIG_WEB_TOKEN = "webToken";

    public static QDSDKConfig getInstance() {
        // The lock covers both creation and the file-name computation, so concurrent callers
        // cannot build two instances or compute spName at the same time.
        synchronized (QDSDKConfig.class) {
            if (instance == null) {
                instance = new QDSDKConfig();
            }

            // The name is computed only while it is empty, so a later change in login info does
            // not move to a new file until reset() runs; user "u1" with session "s9" gives
            // "sp_u1_s9".
            if (TextUtils.isEmpty(spName)) {
                spName = "sp_" + QDLoginInfo.getInstance().getUserId() + "_" + QDLoginInfo.getInstance().getSsid();
            }
        }
        return instance;
    }

    /**
     * Clearing both fields makes the next getInstance() return a new object and rebuild the file
     * name from the current QDLoginInfo; values already saved stay in the previous user's file.
     */
    public void reset() {
        synchronized (QDSDKConfig.class) {
            spName = "";
            instance = null;
        }
    }

    /**
     * 设置指纹
     */
    public void setConfigFingerprint(boolean isOpen) {
        // Without a Context no preferences file can be opened, so the value is dropped rather than
        // kept for later.
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        // Opens the file named by spName in MODE_PRIVATE, which limits access to this app; every
        // setter below uses the same pattern.
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_FINGERPRINT, isOpen);
            // apply() updates the in-memory copy at once and writes to disk asynchronously, so a
            // getter called right after already sees the new value.
            configEditor.apply();
        }
    }

    /**
     * 获取指纹配置
     */
    public boolean getConfigFingerprint() {
        if (QDClient.getInstance().getContext() == null) {
            return false;
        }
        // A key that was never set reads as false, so fingerprint starts disabled for a new user
        // file.
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_FINGERPRINT, false);
    }

    /**
     * 设置字体颜色
     */
    public void setConfigTextColor(int color) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putInt(CONFIG_TEXT_COLOR, color);
            configEditor.apply();
        }
    }

    /**
     * 获取字体颜色配置
     */
    public int getConfigTextColor() {
        if (QDClient.getInstance().getContext() == null) {
            return 0;
        }
        // 0 is returned both without a Context and when no color is stored, so a caller cannot
        // tell a stored 0 from an unset value.
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt
                (CONFIG_TEXT_COLOR, 0);
    }

    /**
     * 设置字体
     */
    public void setConfigTypeface(int typeface) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putInt(CONFIG_TYPEFACE, typeface);
            configEditor.apply();
        }
    }

    /**
     * 获取字体配置
     */
    public int getConfigTypeface() {
        if (QDClient.getInstance().getContext() == null) {
            return 0;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt
                (CONFIG_TYPEFACE, 0);
    }

    /**
     * 设置声音选项
     */
    public void setConfigSound(boolean isOpen) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_SOUND, isOpen);
            configEditor.apply();
        }
    }

    /**
     * 获取声音配置
     */
    public boolean isHaveSound() {
        if (QDClient.getInstance().getContext() == null) {
            // Sound counts as on when there is no Context, which matches the stored default below.
            return true;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_SOUND, true);
    }

    /**
     * 设置震动选项
     */
    public void setConfigVibrate(boolean isOpen) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_VIBRATE, isOpen);
            configEditor.apply();
        }
    }

    /**
     * 获取震动配置
     */
    public boolean isHaveVibrate() {
        if (QDClient.getInstance().getContext() == null) {
            // Without a Context vibration reports off, while a user file with no stored value
            // returns true on the next line.
            return false;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_VIBRATE, true);
    }

    /**
     * 设置勿扰选项
     */
    public void setConfigMute(boolean isOpen) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_MUTE, isOpen);
            configEditor.apply();
        }
    }

    /**
     * 获取勿扰配置
     */
    public boolean isHaveMute() {
        // Mute is off both without a Context and when it was never set.
        if (QDClient.getInstance().getContext() == null) {
            return false;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_MUTE, false);
    }

    /**
     * 设置勾选选项
     */
    public void setConfigHook(boolean isHave) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_HOOK, isHave);
            configEditor.apply();
        }
    }

    /**
     * 获取勾选配置
     */
    public boolean isHaveHook() {
        if (QDClient.getInstance().getContext() == null) {
            return false;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_HOOK, false);
    }

    /**
     * 设置处理消息方式
     */
    public void setConfigNewDealMsg(boolean isOpen) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_NEW_DEAL_MSG, isOpen);
            configEditor.apply();
        }
    }

    /**
     * 获取处理消息方式
     */
    public boolean isHaveNewDealMsg() {
        // The new message-handling mode is off both without a Context and when it was never set.
        if (QDClient.getInstance().getContext() == null) {
            return false;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_NEW_DEAL_MSG, false);
    }

    /**
     * 设置消息聚合配置
     */
    public void setChatGrouping(boolean chatGrouping) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_CHAT_GROUPING, chatGrouping);
            configEditor.apply();
        }
    }

    /**
     * 获取消息是否聚合
     */
    public boolean isChatGrouping() {
        if (QDClient.getInstance().getContext() == null) {
            // Grouping reports false without a Context, but a file with no stored value returns
            // true on the next line.
            return false;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_CHAT_GROUPING, true);
    }

    /**
     * 设置APP是否合并
     */
    public void setAppMerge(boolean appMerge) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putBoolean(CONFIG_APP_MERGE, appMerge);
            configEditor.apply();
        }
    }

    /**
     * 获取APP是否合并配置
     */
    public boolean isAppMerge() {
        if (QDClient.getInstance().getContext() == null) {
            // App merging is off both without a Context and when it was never set.
            return false;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean
                (CONFIG_APP_MERGE, false);
    }

    /**
     * 设置消息字体大小
     */
    public void setConfigMsgTextSize(int msgTextSize) {
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putInt(CONFIG_MSG_TEXT_SIZE, msgTextSize);
            configEditor.apply();
        }
    }

    /**
     * 获取消息字体大小
     */
    public int getMsgTextSize() {
        if (QDClient.getInstance().getContext() == null) {
            return SIZE_NORMAL;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt
                (CONFIG_MSG_TEXT_SIZE, SIZE_NORMAL);
    }

    /**
     * Returns the validity saved by setWebValidity, or 0 when there is no Context or nothing has
     * been saved.
     */
    public long getWebValidity() {
        if (QDClient.getInstance().getContext() == null) {
            return 0L;
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getLong
                (CONFIG_WEB_VALIDITY, 0);
    }

    /**
     * Returns the token saved by setWebToken, or an empty string when there is no Context or
     * nothing has been saved.
     */
    public String getWebToken() {
        if (QDClient.getInstance().getContext() == null) {
            return "";
        }
        return QDClient.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getString
                (CONFIG_WEB_TOKEN, "");
    }

    /**
     * 设置有效期
     */
    public void setWebValidity(long webValidity) {
        // Stored with putLong to match getLong in getWebValidity; if this key were stored with
        // another type, that getLong would throw ClassCastException.
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putLong(CONFIG_WEB_VALIDITY, webValidity);
            configEditor.apply();
        }
    }

    /**
     * 设置Token
     */
    public void setWebToken(String token) {
        // In SharedPreferences a null token passed to putString removes the key, so getWebToken
        // then falls back to an empty string.
        if (QDClient.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences.Editor configEditor = QDClient.getInstance().getContext().getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        if (configEditor != null) {
            configEditor.putString(CONFIG_WEB_TOKEN, token);
            configEditor.apply();
        }
    }

}
