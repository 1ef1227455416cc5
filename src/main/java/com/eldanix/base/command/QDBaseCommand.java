package com.eldanix.base.command;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One command on the chat socket: a code, a head with the sequence number that pairs a reply with
 * its request, an ok flag, ordered params, named props and a body.
 * On the wire a command is one frame: a 4-byte big-endian length, then that many bytes of UTF-8
 * JSON {"code","order","ok","params":[...],"props":{...},"content"}.
 */
public abstract class QDBaseCommand {

    public static class Head {
        private int cmdOrder;

        public int getCmdOrder() {
            return cmdOrder;
        }

        public void setCmdOrder(int cmdOrder) {
            this.cmdOrder = cmdOrder;
        }
    }

    private static final Gson GSON = new Gson();

    private short cmdCode;
    private final Head head = new Head();
    private boolean collect = true;
    private final List<String> params = new ArrayList<>();
    private final Map<String, String> props = new LinkedHashMap<>();
    private String content = "";

    public short getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(short cmdCode) {
        this.cmdCode = cmdCode;
    }

    public Head getHead() {
        return head;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setParam(String param) {
        params.add(param == null ? "" : param);
    }

    public void setParam(int param) {
        params.add(String.valueOf(param));
    }

    /**
     * The param at index, or "" when there are fewer params.
     */
    public String getParam(int index) {
        return index >= 0 && index < params.size() ? params.get(index) : "";
    }

    public int getParamToInt(int index) {
        try {
            return Integer.parseInt(getParam(index).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getParamToLong(int index) {
        try {
            return Long.parseLong(getParam(index).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getParamCount() {
        return params.size();
    }

    public void setProp(String key, String value) {
        props.put(key, value == null ? "" : value);
    }

    /**
     * The prop's value, or null when the command has no such prop.
     */
    public String getProp(String key) {
        return props.get(key);
    }

    public int getPropToInt(String key) {
        String value = props.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Map<String, String> getAllProps() {
        return props;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    /**
     * The JSON body of this command's frame (without the length prefix).
     */
    public byte[] encode() {
        JsonObject json = new JsonObject();
        json.addProperty("code", cmdCode);
        json.addProperty("order", head.getCmdOrder());
        json.addProperty("ok", collect);
        JsonArray array = new JsonArray();
        for (String param : params) {
            array.add(param);
        }
        json.add("params", array);
        JsonObject map = new JsonObject();
        for (Map.Entry<String, String> entry : props.entrySet()) {
            map.addProperty(entry.getKey(), entry.getValue());
        }
        json.add("props", map);
        json.addProperty("content", content);
        return GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Fills this command from a frame body written by {@link #encode()}; missing fields keep their
     * defaults.
     */
    protected void decode(byte[] body) {
        JsonObject json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        if (json.has("code")) {
            cmdCode = json.get("code").getAsShort();
        }
        if (json.has("order")) {
            head.setCmdOrder(json.get("order").getAsInt());
        }
        if (json.has("ok")) {
            collect = json.get("ok").getAsBoolean();
        }
        if (json.has("params") && json.get("params").isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray("params")) {
                params.add(element.isJsonNull() ? "" : element.getAsString());
            }
        }
        if (json.has("props") && json.get("props").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("props").entrySet()) {
                JsonElement value = entry.getValue();
                props.put(entry.getKey(), value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        if (json.has("content") && !json.get("content").isJsonNull()) {
            JsonElement value = json.get("content");
            content = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }
}
