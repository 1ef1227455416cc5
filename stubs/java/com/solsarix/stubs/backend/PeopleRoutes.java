/*
 * Part of the stand-in backend (BackendServer): the calls of chat module, people: the app's readBook group calls and the person lists.
 */
package com.solsarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsarix.stubs.chat.ChatData;
import com.solsarix.stubs.chat.ChatServer;

import java.util.HashMap;
import java.util.Map;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register() {
        // the chat groups ("qdGroup", id = chat group id) and chat users ("qdUser", id = chat user
        // id) of the current identity's area
        BackendServer.handle("/a/api/readBook/group/qdIdList", (b, s, p) -> ids(b.find("qdGroup", s, new HashMap<>())));
        BackendServer.handle("/a/api/readBook/group/qdUserIdList", (b, s, p) -> ids(b.find("qdUser", s, new HashMap<>())));
        // A group the backend has no record of is looked up on the chat stand-in (known())
        BackendServer.handle("/a/api/readBook/group/detail2", (b, s, p) -> {
            known(b, p.get("id"));
            return BackendServer.page(BackendServer.Shape.ONE, null, b.find("qdGroup", s, p), p);
        });
        BackendServer.handle("/a/api/readBook/group/getGroupMiddle", (b, s, p) -> group(b, p.get("Id")));
        BackendServer.handle("/a/api/readBook/group/updateName", (b, s, p) -> {
            JsonObject group = known(b, p.get("id"));
            if (group == null) {
                return BackendServer.refused("群组不存在");
            }
            group.addProperty("name", p.getOrDefault("groupName", ""));
            return BackendServer.ok(group);
        });
        BackendServer.handle("/a/api/readBook/group/deleteAll", (b, s, p) ->
                b.delete("qdGroup", p.getOrDefault("Id", "")) > 0 ? BackendServer.ok(null) : BackendServer.refused("群组不存在"));
        // the members of the app's groups ("qdGroupPerson": groupId, groupPersonId = chat user id,
        // nickName, role); groupPersonId may be a comma list
        BackendServer.handle("/a/api/readBook/groupPerson/savePerson", (b, s, p) -> {
            for (String person : persons(p)) {
                if (member(b, p.get("groupId"), person) == null) {
                    Map<String, String> record = new HashMap<>();
                    record.put("groupId", p.get("groupId"));
                    record.put("groupPersonId", person);
                    record.put("role", "0");
                    b.save("qdGroupPerson", null, record);
                }
            }
            return BackendServer.ok(null);
        });
        BackendServer.handle("/a/api/readBook/groupPerson/deleteAll", (b, s, p) -> {
            for (String person : persons(p)) {
                JsonObject m = member(b, p.get("groupId"), person);
                if (m != null) {
                    b.delete("qdGroupPerson", BackendServer.str(m, "id"));
                }
            }
            return BackendServer.ok(null);
        });
        BackendServer.handle("/a/api/readBook/groupPerson/updateName", (b, s, p) -> setField(b, p, "nickName", p.getOrDefault("nickName", "")));
        BackendServer.handle("/a/api/readBook/groupPerson/setManagerAll", (b, s, p) -> setField(b, p, "role", p.getOrDefault("role", "")));
        BackendServer.handle("/a/api/readBook/groupPerson/setOwner", (b, s, p) -> {
            JsonObject group = known(b, p.get("groupId"));
            if (group == null) {
                return BackendServer.refused("群组不存在");
            }
            group.addProperty("owner", p.getOrDefault("groupPersonId", ""));
            return BackendServer.ok(group);
        });
    }

    private static JsonObject ids(JsonArray records) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : records) {
            ids.add(BackendServer.str(e.getAsJsonObject(), "id"));
        }
        return BackendServer.ok(ids);
    }

    private static JsonObject group(BackendServer b, String id) {
        JsonObject group = known(b, id);
        return group == null ? BackendServer.refused("群组不存在") : BackendServer.ok(group);
    }

    /**
     * The record of a chat group. As the real backend learns the groups made in the app from the
     * chat server, a group that only the chat stand-in running in this JVM holds is taken in
     * first: its name, owner (and the owner's areas) and members; its changes are then kept here.
     */
    private static JsonObject known(BackendServer b, String id) {
        synchronized (b) {
            JsonObject group = b.byId("qdGroup", id);
            ChatServer chat = ChatServer.running();
            ChatData.Group held = group != null || chat == null || id == null ? null : chat.group(id);
            if (held == null) {
                return group;
            }
            group = new JsonObject();
            group.addProperty("id", held.id);
            group.addProperty("name", held.name);
            group.addProperty("owner", held.owner);
            group.addProperty("status", "1");
            group.addProperty("isGroup", "1");
            JsonObject owner = b.byId("qdUser", held.owner);
            if (owner != null && owner.has("areaId")) {
                group.add("areaId", owner.get("areaId").deepCopy());
            }
            b.kind("qdGroup").add(group);
            for (String person : held.members) {
                if (member(b, id, person) == null) {
                    Map<String, String> record = new HashMap<>();
                    record.put("groupId", id);
                    record.put("groupPersonId", person);
                    record.put("nickName", "");
                    record.put("role", person.equals(held.owner) ? "2" : "0");
                    b.save("qdGroupPerson", null, record);
                }
            }
            return group;
        }
    }

    private static String[] persons(Map<String, String> p) {
        return p.getOrDefault("groupPersonId", "").split(",");
    }

    private static JsonObject member(BackendServer b, String groupId, String person) {
        for (JsonElement e : b.kind("qdGroupPerson")) {
            JsonObject m = e.getAsJsonObject();
            if (BackendServer.str(m, "groupId").equals(groupId) && BackendServer.str(m, "groupPersonId").equals(person)) {
                return m;
            }
        }
        return null;
    }

    /** Sets a field on the named members of a group (a member the backend lacks is added). */
    private static JsonObject setField(BackendServer b, Map<String, String> p, String field, String value) {
        for (String person : persons(p)) {
            JsonObject m = member(b, p.get("groupId"), person);
            if (m == null) {
                Map<String, String> record = new HashMap<>();
                record.put("groupId", p.get("groupId"));
                record.put("groupPersonId", person);
                m = b.save("qdGroupPerson", null, record);
            }
            m.addProperty(field, value);
        }
        return BackendServer.ok(null);
    }
}
