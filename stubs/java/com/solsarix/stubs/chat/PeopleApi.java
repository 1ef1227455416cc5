/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, people (issue 10).
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class PeopleApi implements ChatHttp.Api {

    private final ChatHttp http;
    /** user id → the users that user has blocked */
    private final Map<String, Set<String>> blocks = new HashMap<>();
    /** group id → the group settings that users have set (description, is_public, is_mute, ...) */
    private final Map<String, JsonObject> groupSettings = new HashMap<>();
    /** friend labels by id: {gid, title, owner, members: [user ids]} */
    private final Map<String, JsonObject> labels = new LinkedHashMap<>();
    private int labelCount;

    PeopleApi(ChatHttp http) {
        this.http = http;
    }

    @Override
    public JsonObject answer(ChatData.User me, String path, Map<String, String> form, Map<String, Object[]> parts) {
        switch (path) {
            case "/api/users/set_pwd.html":
                if (!me.password.equals(decrypt(form.get("old_pwd")))) {
                    return ChatHttp.fail("原密码错误");
                }
                me.password = decrypt(form.get("pwd"));
                return ChatHttp.ok(new JsonObject());
            case "/api/users/set.html":
                for (Map.Entry<String, String> f : form.entrySet()) {
                    setUserField(me, f.getKey(), f.getValue());
                }
                return ChatHttp.ok(http.chat.userJson(me));
            case "/api/users/get_block.html": {
                JsonArray list = new JsonArray();
                for (String id : blocks.getOrDefault(me.id, new LinkedHashSet<>())) {
                    ChatData.User u = http.chat.data.usersById.get(id);
                    JsonObject o = new JsonObject();
                    o.addProperty("blocks_user_id", u.id);
                    o.addProperty("blocks_user_name", u.name);
                    o.addProperty("blocks_user_avatar", u.avatar);
                    list.add(o);
                }
                return ChatHttp.ok(list);
            }
            case "/api/users/set_block.html":
            case "/api/users/remove_block.html": {
                String other = form.getOrDefault("block_user_id", "");
                if (!http.chat.data.usersById.containsKey(other) || other.equals(me.id)) {
                    return ChatHttp.fail("用户不存在");
                }
                Set<String> mine = blocks.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
                if (path.contains("set_")) {
                    mine.add(other);
                } else {
                    mine.remove(other);
                }
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/linkmans/tag_list.html": {
                JsonArray list = new JsonArray();
                for (JsonObject label : labels.values()) {
                    if (label.get("owner").getAsString().equals(me.id)) {
                        list.add(labelJson(label, false));
                    }
                }
                return ChatHttp.ok(list);
            }
            case "/api/linkmans/tag_add.html": {
                String title = form.getOrDefault("title", "").trim();
                for (JsonObject label : labels.values()) {
                    if (label.get("owner").getAsString().equals(me.id) && label.get("title").getAsString().equals(title)) {
                        return ChatHttp.fail("标签已存在");
                    }
                }
                if (title.isEmpty()) {
                    return ChatHttp.fail("标签名称不能为空");
                }
                JsonObject label = new JsonObject();
                label.addProperty("gid", "t" + ++labelCount);
                label.addProperty("title", title);
                label.addProperty("owner", me.id);
                label.add("members", new JsonArray());
                labels.put(label.get("gid").getAsString(), label);
                addMembers(label, form.get("members"));
                return ChatHttp.ok(labelJson(label, false));
            }
            case "/api/linkmans/tag.html":
            case "/api/linkmans/tag_set.html":
            case "/api/linkmans/tag_delete.html":
            case "/api/linkmans/tag_user_add.html":
            case "/api/linkmans/tag_user_delete.html": {
                JsonObject label = labels.get(form.getOrDefault("tag_id", ""));
                if (label == null || !label.get("owner").getAsString().equals(me.id)) {
                    return ChatHttp.fail("标签不存在");
                }
                if (path.endsWith("tag_set.html")) {
                    label.addProperty("title", form.getOrDefault("title", ""));
                } else if (path.endsWith("tag_delete.html")) {
                    labels.remove(label.get("gid").getAsString());
                } else if (path.endsWith("tag_user_add.html")) {
                    addMembers(label, form.get("members"));
                } else if (path.endsWith("tag_user_delete.html")) {
                    for (JsonElement id : JsonParser.parseString(form.getOrDefault("members", "[]")).getAsJsonArray()) {
                        label.getAsJsonArray("members").remove(id);
                    }
                }
                return ChatHttp.ok(labelJson(label, true));
            }
            case "/api/groups/set.html": {
                ChatData.Group g = http.chat.data.groupsById.get(form.getOrDefault("group_id", ""));
                if (g == null || !g.members.contains(me.id)) {
                    return ChatHttp.fail("不是群成员");
                }
                JsonObject settings = groupSettings.computeIfAbsent(g.id, k -> new JsonObject());
                for (Map.Entry<String, String> f : form.entrySet()) {
                    if (f.getKey().equals("name")) {
                        g.name = f.getValue();
                    } else if (!f.getKey().equals("group_id") && !f.getKey().equals("user_id")) {
                        settings.addProperty(f.getKey(), f.getValue());
                    }
                }
                return ChatHttp.ok(groupJson(g));
            }
            default:
                return null;
        }
    }

    /** Adds the known users of a JSON array of ids that the label lacks. */
    private void addMembers(JsonObject label, String members) {
        JsonArray list = label.getAsJsonArray("members");
        for (JsonElement id : JsonParser.parseString(members == null || members.isEmpty() ? "[]" : members).getAsJsonArray()) {
            if (http.chat.data.usersById.containsKey(id.getAsString()) && !list.contains(id)) {
                list.add(id);
            }
        }
    }

    /** A label as the SDK's QDLabel reads it; with its members (as QDFriend) for its detail. */
    private JsonObject labelJson(JsonObject label, boolean withMembers) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", label.get("gid").getAsString());
        o.addProperty("title", label.get("title").getAsString());
        if (withMembers) {
            JsonArray members = new JsonArray();
            for (JsonElement id : label.getAsJsonArray("members")) {
                ChatData.User u = http.chat.data.usersById.get(id.getAsString());
                JsonObject m = new JsonObject();
                m.addProperty("id", u.id);
                m.addProperty("name", u.name);
                m.addProperty("avatar", u.avatar);
                members.add(m);
            }
            o.add("members", members);
        }
        return o;
    }

    /** A group as the SDK's QDGroup reads it, with the settings made on it. */
    private JsonObject groupJson(ChatData.Group g) {
        JsonObject o = groupSettings.getOrDefault(g.id, new JsonObject()).deepCopy();
        o.addProperty("gid", g.id);
        o.addProperty("name", g.name);
        o.addProperty("owner", g.owner);
        o.addProperty("user_count", g.members.size());
        return o;
    }

    /** The profile fields the app's users/set.html sends, stored on the user. */
    private static void setUserField(ChatData.User u, String key, String value) {
        switch (key) {
            case "name":
                u.name = value;
                break;
            case "sex":
                u.sex = Integer.parseInt(value);
                break;
            case "intro":
                u.intro = value;
                break;
            case "position":
                u.title = value;
                break;
            case "avatar":
                u.avatar = value;
                break;
            case "mobile":
                u.mobile = value;
                break;
            case "phone":
                u.phone = value;
                break;
            case "email":
                u.email = value;
                break;
            default:
                break;
        }
    }

    /** A password as the SDK sends it (QDAES256: AES/ECB of the zero-padded text, Base64). */
    private static String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ChatServer.KEY, "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(value == null ? "" : value));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
