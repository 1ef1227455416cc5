package com.solsarix.szfjzxy.tool.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;

/**
 * Parses the backend's replies {@code {respCode, respMsg, data, message}} into CppResultBase and
 * tells their codes apart: {@link #RESP_CODE_SUCCESS} is a success, {@link #RESP_CODE_TOKEN_INVALID}
 * an expired or unknown access token (the app then goes back to the login screen); any other code
 * is a failure whose respMsg (or message) is shown.
 */
public class GsonUtils {

    public static final int RESP_CODE_SUCCESS = 200;
    public static final int RESP_CODE_TOKEN_INVALID = 401;

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The reply as the type the token names. When its data does not fit that type, the codes and
     * messages are still read and the result is marked as a parser exception; a body that is no
     * JSON object gives the default error.
     */
    public static CppResultBase fromJsonCpp(String response, TypeToken typeToken) {
        CppResultBase result = null;
        try {
            result = GSON.fromJson(response, typeToken.getType());
        } catch (Exception e) {
            try {
                JsonElement element = JsonParser.parseString(response);
                if (element.isJsonObject()) {
                    JsonObject o = element.getAsJsonObject();
                    o.remove("data");
                    result = GSON.fromJson(o, CppResultBase.class);
                    result.parserException();
                }
            } catch (Exception e2) {
                result = null;
            }
        }
        if (result == null) {
            result = new CppResultBase();
            result.setNullObject();
        }
        result.setResponse(response);
        return result;
    }

    public static boolean isSuccess(CppResultBase cpp) {
        return cpp != null && cpp.respCode == RESP_CODE_SUCCESS;
    }

    public static boolean isAccessTokenInvalid(CppResultBase cpp) {
        return cpp != null && cpp.respCode == RESP_CODE_TOKEN_INVALID;
    }
}
