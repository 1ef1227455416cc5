package com.eldanix.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The SDK's one Gson: a String field also takes a JSON object or array (as its JSON text).
 */
public class QDGson {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, new QDGsonDeserializer1())
                    .disableHtmlEscaping()
                    .create();
        }
        return gson;
    }
}
