/*
 * Stand-in for the chat server (see ChatServer): one command of the socket protocol.
 * A frame is a 4-byte big-endian length, then that many bytes of UTF-8 JSON
 * {"code","order","ok","params":[...],"props":{...},"content"}.
 */
package com.solsarix.stubs.chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cmd {
    static final Gson GSON = new Gson();
    static final int MAX_FRAME = 16 * 1024 * 1024;

    public int code;
    public int order;
    public boolean ok = true;
    public final List<String> params = new ArrayList<>();
    public final Map<String, String> props = new LinkedHashMap<>();
    public String content = "";

    public Cmd(int code, int order) {
        this.code = code;
        this.order = order;
    }

    public Cmd param(Object value) {
        params.add(String.valueOf(value));
        return this;
    }

    public Cmd prop(String key, Object value) {
        props.put(key, String.valueOf(value));
        return this;
    }

    public Cmd content(Object body) {
        content = body instanceof String ? (String) body : GSON.toJson(body);
        return this;
    }

    public Cmd fail(String reason) {
        ok = false;
        params.clear();
        params.add(reason);
        return this;
    }

    public String arg(int index) {
        return index < params.size() ? params.get(index) : "";
    }

    /**
     * The content as a JSON object (empty when it is not one).
     */
    public JsonObject json() {
        try {
            JsonObject object = GSON.fromJson(content, JsonObject.class);
            return object == null ? new JsonObject() : object;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    public static Cmd read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] body = new byte[length];
        in.readFully(body);
        JsonObject json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        Cmd cmd = new Cmd(json.get("code").getAsInt(), json.has("order") ? json.get("order").getAsInt() : 0);
        cmd.ok = !json.has("ok") || json.get("ok").getAsBoolean();
        if (json.has("params")) {
            for (JsonElement e : json.getAsJsonArray("params")) {
                cmd.params.add(e.isJsonNull() ? "" : e.getAsString());
            }
        }
        if (json.has("props")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("props").entrySet()) {
                cmd.props.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        }
        if (json.has("content") && !json.get("content").isJsonNull()) {
            JsonElement c = json.get("content");
            cmd.content = c.isJsonPrimitive() ? c.getAsString() : c.toString();
        }
        return cmd;
    }

    public void write(DataOutputStream out) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("order", order);
        json.addProperty("ok", ok);
        JsonArray array = new JsonArray();
        for (String p : params) {
            array.add(p);
        }
        json.add("params", array);
        JsonObject map = new JsonObject();
        for (Map.Entry<String, String> e : props.entrySet()) {
            map.addProperty(e.getKey(), e.getValue());
        }
        json.add("props", map);
        json.addProperty("content", content);
        byte[] body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }
}
