package com.eldanix.base.util;

import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.util.encrypt.QDEncryptUtil;

/**
 * Hands a response's JSON body, decrypted when the session encrypts message bodies, to a parser.
 */
public class QDCmdUtil {

    public interface JsonContent {
        void parseJson(String json);
    }

    public static void parseCmdContent(QDResponse response, JsonContent content) {
        String json;
        try {
            json = QDEncryptUtil.getInstance().decrypt(response.getContent());
        } catch (Exception e) {
            QDLog.e("QDCmdUtil", "cannot decrypt " + response.getCmdCode() + ": " + e);
            return;
        }
        content.parseJson(json);
    }
}
