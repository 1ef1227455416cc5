package com.eldanix.base.util.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Holds the keys of the login: KEY, the fixed AES-256 key of the secrets the server sends
 * (appsecret, SMS codes; QDAES256), and the message secret of the session (login props msgsecret
 * and msgentype). With msgentype 0 message bodies travel plain; otherwise they are base64 of
 * AES-256-ECB with SHA-256(msgsecret) as key, zero-padded.
 */
public class QDEncryptUtil {

    public static final byte[] KEY = "eldanix.im.default.key.32.bytes!".getBytes(StandardCharsets.UTF_8);

    private static QDEncryptUtil instance;

    private byte[] msgKey;
    private int msgType;

    public static synchronized QDEncryptUtil getInstance() {
        if (instance == null) {
            instance = new QDEncryptUtil();
        }
        return instance;
    }

    public void init(String msgSecret, int msgEnType) {
        msgType = msgEnType;
        msgKey = null;
        if (msgEnType != 0 && !TextUtils.isEmpty(msgSecret)) {
            try {
                msgKey = MessageDigest.getInstance("SHA-256").digest(msgSecret.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                msgKey = null;
            }
        }
    }

    public boolean isEncrypt() {
        return msgType != 0 && msgKey != null;
    }

    /**
     * The plain body of a message command's content.
     */
    public String decrypt(String content) throws Exception {
        if (!isEncrypt() || TextUtils.isEmpty(content)) {
            return content;
        }
        byte[] plain = QDAES256.encrypt(Base64.decode(content, Base64.NO_WRAP), msgKey, QDAES256.MODE_DECRYPT);
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    public void reset() {
        msgKey = null;
        msgType = 0;
    }

    public void exit() {
        reset();
    }
}
