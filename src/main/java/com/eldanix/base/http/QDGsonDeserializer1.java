/*
 * Gson deserializer that lets a String field accept any JSON value: arrays and objects become
 * their compact JSON text, and primitives their string form, so the number 5 yields "5".
 */
package com.eldanix.base.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class QDGsonDeserializer1 implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            return array.toString();
        }
		
        if(json.isJsonObject())
        {
            JsonObject object = json.getAsJsonObject();
            return object.toString();
        }

        return json.getAsString();
    }
}
