/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, conversations:
 * subscription accounts (follows, articles, menus), app notices, conversation settings, link messages
 * that the web pages send, sensitive-word reports, app packages, and the media server of the calls
 * (SIP ids of one-to-one calls, rooms of multi-party calls with their notices). Records live in the
 * data file's "conversations" object, one array per kind; what the calls change is kept in memory.
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConversationApi implements ChatHttp.Api {

    /** status of a member of a multi-party call */
    private static final int INVITED = 0, IN_CALL = 1, REJECTED = 2, LEFT = 3;

    private final ChatHttp http;
    /** user id → that user's conversation settings by conversion id */
    private final Map<String, Map<String, JsonObject>> settings = new HashMap<>();
    /** open multi-party calls by room id */
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** the sensitive-word reports the clients sent */
    final List<Map<String, String>> badWordReports = new ArrayList<>();
    private int roomCount;

    ConversationApi(ChatHttp http) {
        this.http = http;
        // the notices the server's apps have for users (kind "appNotices"): app messages (ctype 3)
        // from the app to the user, waiting to be fetched like any other message
        for (JsonElement e : kind("appNotices")) {
            JsonObject notice = e.getAsJsonObject();
            ChatData.User app = new ChatData.User();
            app.id = str(notice, "app");
            app.name = str(notice, "appname");
            ChatData.User to = http.chat.data.usersById.get(str(notice, "to"));
            ChatData.Thread t = http.chat.thread(ChatServer.cid("x", app.id, to.id));
            JsonObject body = new JsonObject();
            body.addProperty("msgid", str(notice, "id"));
            body.addProperty("type", str(notice, "type"));
            body.addProperty("subject", str(notice, "subject"));
            body.addProperty("extdata", URLEncoder.encode(notice.get("extdata").toString(), StandardCharsets.UTF_8));
            ChatData.Message m = http.chat.store(t, app, 5, body);
            m.toId = to.id;
            m.toName = to.name;
            m.ctype = 3;
        }
    }

    @Override
    public JsonObject answer(ChatData.User me, String path, Map<String, String> form, Map<String, Object[]> parts) {
        switch (path) {
            // ---- subscription accounts ----
            case "/addon_acc/api/index.html": {
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("accounts")) {
                    JsonObject acc = account(me, e.getAsJsonObject());
                    if ("1".equals(form.get("all")) || acc.get("is_follow").getAsInt() == 1) {
                        list.add(acc);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/addon_acc/api/read.html": {
                JsonObject acc = byId("accounts", form.get("acc_id"));
                return acc == null ? ChatHttp.fail("no such account") : ChatHttp.ok(account(me, acc));
            }
            case "/addon_acc/api/follow_save.html":
            case "/addon_acc/api/follow_delete.html": {
                String accId = form.get("acc_id");
                if (byId("accounts", accId) == null) {
                    return ChatHttp.fail("no such account");
                }
                JsonObject follow = follow(me.id, accId);
                if (path.endsWith("follow_save.html") && follow == null) {
                    follow = new JsonObject();
                    follow.addProperty("id", "f" + System.nanoTime());
                    follow.addProperty("user", me.id);
                    follow.addProperty("acc", accId);
                    kind("follows").add(follow);
                } else if (path.endsWith("follow_delete.html") && follow != null) {
                    kind("follows").remove(follow);
                }
                return ChatHttp.ok(new JsonObject());
            }
            case "/addon_acc/api/article_index.html": {
                List<JsonObject> articles = ofAccount("articles", form.get("acc_id"));
                int page = Math.max(1, intOf(form.get("page"), 1));
                int size = Math.max(1, intOf(form.get("page_size"), 20));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(articles.size(), page * size); i++) {
                    list.add(articles.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("total", articles.size());
                return ChatHttp.ok(data);
            }
            case "/addon_acc/api/menu_index.html": {
                JsonArray list = new JsonArray();
                ofAccount("menus", form.get("acc_id")).forEach(list::add);
                return ChatHttp.ok(list);
            }
            // ---- conversations ----
            case "/api/users/get_conversion.html": {
                JsonArray list = new JsonArray();
                settings.getOrDefault(me.id, new HashMap<>()).values().forEach(list::add);
                return ChatHttp.ok(list);
            }
            case "/api/users/set_conversion.html": {
                String id = form.get("conversion_id");
                if (id == null || id.isEmpty()) {
                    return ChatHttp.fail("no conversion_id");
                }
                JsonObject conversation = settings.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).computeIfAbsent(id, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("conversion_id", k);
                    o.addProperty("conversion_type", 0);
                    o.addProperty("is_top", 0);
                    o.addProperty("no_disturbing_style", 0);
                    o.addProperty("bgimg", "");
                    return o;
                });
                for (String key : new String[]{"conversion_type", "is_top", "no_disturbing_style"}) {
                    if (form.containsKey(key)) {
                        conversation.addProperty(key, intOf(form.get(key), 0));
                    }
                }
                if (form.containsKey("bgimg")) {
                    conversation.addProperty("bgimg", form.get("bgimg"));
                }
                return ChatHttp.ok(conversation);
            }
            case "/api/message/send_custom.html": {
                JsonObject data = new JsonObject();
                for (String key : new String[]{"title", "desc", "icon", "url", "url_mobile"}) {
                    data.addProperty(key, form.getOrDefault(key, ""));
                }
                data.addProperty("target_type", 1);
                data.addProperty("foot_title", "");
                JsonObject ext = new JsonObject();
                ext.addProperty("type", "link");
                ext.add("data", data);
                JsonObject body = new JsonObject();
                body.addProperty("type", "custom");
                body.addProperty("subject", "[链接]" + data.get("title").getAsString());
                body.addProperty("extdata", ext.toString());
                for (JsonElement e : JsonParser.parseString(form.getOrDefault("recver", "[]")).getAsJsonArray()) {
                    ChatData.User to = http.chat.data.usersById.get(e.getAsJsonObject().get("id").getAsString());
                    if (to == null) {
                        return ChatHttp.fail("no such user");
                    }
                    ChatData.Thread t = http.chat.thread(ChatServer.cid("x", me.id, to.id));
                    ChatData.Message m = http.chat.store(t, me, 5, body);
                    m.toId = to.id;
                    m.toName = to.name;
                    http.chat.notifyNew(to.id, t, m.msgNum);
                }
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/statistics/sensitive_word":
                badWordReports.add(new HashMap<>(form));
                return ChatHttp.ok(new JsonObject());
            case "/api/common/package.html": {
                JsonObject latest = new JsonObject();
                for (JsonElement e : kind("packages")) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "platform").equals(form.get("platform"))
                            && (!latest.has("version") || intOf(str(p, "version"), 0) > latest.get("version").getAsInt())) {
                        latest = p;
                    }
                }
                return ChatHttp.ok(latest);
            }
            // ---- calls: the media server ----
            case "/api/medianew/create_p2p.html": {
                ChatData.User to = http.chat.data.usersById.get(form.get("to_im_id"));
                if (to == null) {
                    return ChatHttp.fail("no such user");
                }
                JsonObject data = new JsonObject();
                data.addProperty("from_md_id", mediaId(me.id));
                data.addProperty("to_md_id", mediaId(to.id));
                data.addProperty("md_server", "127.0.0.1");
                return ChatHttp.ok(data);
            }
            case "/api/medianew/bind.html": {
                JsonObject data = new JsonObject();
                data.addProperty("md_id", mediaId(me.id));
                data.addProperty("md_server", "127.0.0.1");
                return ChatHttp.ok(data);
            }
            case "/api/medianew/unbind.html":
                return ChatHttp.ok(new JsonObject());
            case "/api/medianew/create_media.html": {
                ChatData.Group group = http.chat.data.groupsById.get(form.get("target_id"));
                if (group == null || !group.members.contains(me.id)) {
                    return ChatHttp.fail("not a member of the group");
                }
                JsonObject room = new JsonObject();
                room.addProperty("id", "r" + (++roomCount));
                room.addProperty("md_room_id", String.valueOf(2000 + roomCount));
                room.addProperty("md_server", "127.0.0.1");
                room.addProperty("target_type", form.getOrDefault("target_type", "group"));
                room.addProperty("target_id", group.id);
                room.addProperty("media_type", intOf(form.get("media_type"), 1));
                room.addProperty("create_uid", me.id);
                room.addProperty("create_uname", me.name);
                room.addProperty("create_uavatar", me.avatar);
                room.addProperty("create_mid", mediaId(me.id));
                room.add("users", new JsonArray());
                setStatus(room, me, IN_CALL);
                invite(room, form.getOrDefault("members", "[]"));
                rooms.put(room.get("id").getAsString(), room);
                notice(room, me, "MeetReq");
                return ChatHttp.ok(room);
            }
            case "/api/media2/invite_media.html": {
                JsonObject room = rooms.get(form.get("room_id"));
                if (room == null) {
                    return ChatHttp.fail("no such room");
                }
                invite(room, form.getOrDefault("members", "[]"));
                notice(room, me, "MeetReq");
                return ChatHttp.ok(room);
            }
            case "/api/medianew/join_media.html":
            case "/api/medianew/agree_media.html":
            case "/api/medianew/reject_media.html":
            case "/api/medianew/exit_media.html": {
                JsonObject room = rooms.get(form.get("room_id"));
                if (room == null) {
                    return ChatHttp.fail("no such room");
                }
                if (path.endsWith("reject_media.html")) {
                    setStatus(room, me, REJECTED);
                    notice(room, me, "RejectNotify");
                } else if (path.endsWith("exit_media.html")) {
                    setStatus(room, me, LEFT);
                    notice(room, me, "LeavedNotify");
                } else {
                    setStatus(room, me, IN_CALL);
                    notice(room, me, "JoinedNotify");
                }
                if (room.get("onlinecount").getAsInt() == 0) {
                    rooms.remove(room.get("id").getAsString());
                    notice(room, me, "MeetClose");
                }
                return ChatHttp.ok(room);
            }
            case "/api/chat/get.html": {
                JsonObject data = new JsonObject();
                for (JsonObject room : rooms.values()) {
                    if (str(room, "target_type").equals(form.get("target_type")) && str(room, "target_id").equals(form.get("target_id"))) {
                        data.add("media", room);
                    }
                }
                return ChatHttp.ok(data);
            }
            default:
                return null;
        }
    }

    /** The SIP id of a user on the media server: four digits or more, from the user's place in the data. */
    private String mediaId(String userId) {
        return String.valueOf(1001 + new ArrayList<>(http.chat.data.usersById.keySet()).indexOf(userId));
    }

    private void invite(JsonObject room, String members) {
        for (JsonElement e : JsonParser.parseString(members).getAsJsonArray()) {
            ChatData.User u = http.chat.data.usersById.get(e.getAsJsonObject().get("id").getAsString());
            if (u != null) {
                setStatus(room, u, INVITED);
            }
        }
    }

    /** Puts the user into the room's users with this status; counts who is in the call or called. */
    private static void setStatus(JsonObject room, ChatData.User user, int status) {
        JsonArray users = room.getAsJsonArray("users");
        for (Iterator<JsonElement> it = users.iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), "id").equals(user.id)) {
                it.remove();
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", user.id);
        member.addProperty("name", user.name);
        member.addProperty("avatar", user.avatar);
        member.addProperty("status", status);
        users.add(member);
        int online = 0;
        for (JsonElement e : users) {
            online += e.getAsJsonObject().get("status").getAsInt() == IN_CALL ? 1 : 0;
        }
        room.addProperty("onlinecount", online);
    }

    /** Tells the room's group (853) what changed, with the room as the body. */
    private void notice(JsonObject room, ChatData.User from, String name) {
        ChatData.Group group = http.chat.data.groupsById.get(str(room, "target_id"));
        for (String member : group.members) {
            Cmd cmd = http.chat.push(853).param(name).param(str(room, "id")).param("").param(from.id).param(from.name)
                    .param(5).param(System.currentTimeMillis() / 1000).param(group.id)
                    .prop("Subject", "").prop("Content-Type", "Text/Text");
            cmd.content = room.toString();
            http.chat.pushTo(member, cmd);
        }
    }

    /** An account as the user sees it: with is_follow. */
    private JsonObject account(ChatData.User me, JsonObject acc) {
        JsonObject o = acc.deepCopy();
        o.addProperty("is_follow", follow(me.id, str(acc, "id")) == null ? 0 : 1);
        return o;
    }

    private JsonObject follow(String userId, String accId) {
        for (JsonElement e : kind("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "user").equals(userId) && str(f, "acc").equals(accId)) {
                return f;
            }
        }
        return null;
    }

    private List<JsonObject> ofAccount(String kind, String accId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : kind(kind)) {
            if (str(e.getAsJsonObject(), "acc").equals(accId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonArray kind(String name) {
        return http.chat.data.conversations.computeIfAbsent(name, k -> new JsonArray());
    }

    private JsonObject byId(String kind, String id) {
        for (JsonElement e : kind(kind)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
