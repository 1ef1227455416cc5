/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, people.
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.sourceforge.pinyin4j.PinyinHelper;

class PeopleApi implements ChatHttp.Api {

    private final ChatHttp http;
    /** user id → the users that user has blocked */
    private final Map<String, Set<String>> blocks = new HashMap<>();
    /** group id → the group settings that users have set (description, is_public, is_mute, ...) */
    private final Map<String, JsonObject> groupSettings = new HashMap<>();
    /** friend labels by id: {gid, title, owner, members: [user ids]} */
    private final Map<String, JsonObject> labels = new LinkedHashMap<>();
    private int labelCount;
    /** group id → user id → {role (1 manager), nickname, mute_expire, ...}; the owner's role is 2 */
    private final Map<String, Map<String, JsonObject>> members = new HashMap<>();
    /** group id → its notices {id, gid, notice, create_time, creater_name} */
    private final Map<String, JsonArray> notices = new HashMap<>();
    /** ids of the group files (file messages) that were deleted */
    private final Set<String> deletedFiles = new HashSet<>();
    /** requests to join a group: {gid, user_id, reason, status 0 open, 1 agreed, 2 refused} */
    private final JsonArray groupRequests = new JsonArray();
    private int noticeCount;
    /** pairs "a|b" of users who are not (or no longer) each other's contacts; all others are */
    private final Set<String> strangers = new HashSet<>();
    /** user id → contact id → the remark the user gave that contact */
    private final Map<String, Map<String, String>> remarks = new HashMap<>();
    /** open friend requests "from|to" */
    private final Set<String> friendRequests = new HashSet<>();

    PeopleApi(ChatHttp http) {
        this.http = http;
    }

    @Override
    public JsonObject answer(ChatData.User me, String path, Map<String, String> form, Map<String, Object[]> parts) {
        // api/{crop_name}/groups/... and api/{crop_name}/users/... are the same calls for this one company
        path = path.replaceFirst("^/api/" + http.chat.data.domain + "/", "/api/");
        if (path.startsWith("/api/groups/") && !path.equals("/api/groups/set.html")) {
            return group(me, path, form);
        }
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
            case "/api/linkmans/set.html": {
                String other = form.getOrDefault("linkman_user_id", "");
                if (!friends(me.id, other)) {
                    return ChatHttp.fail("不是好友");
                }
                String remark = form.getOrDefault("linkman_nickname", "");
                remarks.computeIfAbsent(me.id, k -> new HashMap<>()).put(other, remark);
                JsonObject o = new JsonObject();
                o.addProperty("nickname", remark);
                o.addProperty("py_first", initial(remark.isEmpty() ? http.chat.data.usersById.get(other).name : remark));
                return ChatHttp.ok(o);
            }
            case "/api/linkmans/delete.html": {
                String other = form.getOrDefault("linkman_user_id", "");
                if (!friends(me.id, other)) {
                    return ChatHttp.fail("不是好友");
                }
                strangers.add(pair(me.id, other));
                // told to the removed contact (the SDK's friend_removed notice): the client drops the one who removed it
                JsonObject content = new JsonObject();
                content.addProperty("optype", "friend_removed");
                content.addProperty("id", me.id);
                http.chat.notice(me, http.chat.data.usersById.get(other), content);
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/linkmans/request.html": {
                ChatData.User other = http.chat.data.usersById.get(form.getOrDefault("linkman_user_id", ""));
                if (other == null || other == me) {
                    return ChatHttp.fail("用户不存在");
                } else if (friends(me.id, other.id)) {
                    return ChatHttp.fail("已是好友");
                }
                friendRequests.add(me.id + "|" + other.id);
                JsonObject content = new JsonObject();
                content.addProperty("optype", "friend_invite");
                content.addProperty("id", me.id);
                content.addProperty("name", me.name);
                content.addProperty("avatar", me.avatar);
                content.addProperty("desc", form.getOrDefault("request_reason", ""));
                content.addProperty("operadate", System.currentTimeMillis() / 1000);
                http.chat.notice(me, other, content);
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/linkmans/deal_request.html": {
                // user_id is the one who asked, linkman_user_id the one who answers
                ChatData.User asker = http.chat.data.usersById.get(form.getOrDefault("user_id", ""));
                if (asker == null || !friendRequests.remove(asker.id + "|" + me.id)) {
                    return ChatHttp.fail("申请不存在");
                }
                boolean agreed = "1".equals(form.get("deal_status"));
                // the answer told to the asker (the SDK's friend_reply notice): on agreeing its client adds the answerer (id,
                // name, avatar, py_first); the answerer's other clients would mark the request and add the asker (send_*), but
                // a user has one connection at a time here, the one that answered
                JsonObject content = new JsonObject();
                content.addProperty("optype", "friend_reply");
                content.addProperty("replystatus", agreed ? 1 : 2);
                content.addProperty("id", me.id);
                content.addProperty("name", me.name);
                content.addProperty("avatar", me.avatar);
                content.addProperty("py_first", initial(me.name));
                content.addProperty("send_py_first", initial(asker.name));
                content.addProperty("send_avatar", asker.avatar);
                http.chat.notice(me, asker, content).subject = agreed ? me.name + "同意了" + asker.name + "的好友申请" : "";
                if (!agreed) {
                    return ChatHttp.ok(new JsonObject());
                }
                strangers.remove(pair(me.id, asker.id));
                JsonObject o = new JsonObject();
                o.addProperty("user_id", asker.id);
                o.addProperty("name", asker.name);
                o.addProperty("nickname", "");
                o.addProperty("avatar", asker.avatar);
                o.addProperty("intro", asker.intro);
                o.addProperty("py_first", initial(asker.name));
                o.addProperty("mobile", asker.mobile);
                o.addProperty("email", asker.email);
                return ChatHttp.ok(o);
            }
            case "/api/linkmans/user_tag.html": {
                String other = form.getOrDefault("linkman_user_id", "");
                JsonArray list = new JsonArray();
                for (JsonObject label : labels.values()) {
                    if (label.get("owner").getAsString().equals(me.id) && label.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(other))) {
                        list.add(labelJson(label, false));
                    }
                }
                return ChatHttp.ok(list);
            }
            case "/api/linkmans/user_tag_set.html": {
                // tags: the titles of the labels the contact is to have (QDLabelAddFriendActivity); a new title makes a label
                com.google.gson.JsonPrimitive other = new com.google.gson.JsonPrimitive(form.getOrDefault("linkman_user_id", ""));
                java.util.List<String> chosen = ids(form.get("tags"));
                for (JsonObject label : labels.values()) {
                    if (label.get("owner").getAsString().equals(me.id)) {
                        JsonArray members = label.getAsJsonArray("members");
                        members.remove(other);
                        if (chosen.remove(label.get("title").getAsString())) {
                            members.add(other);
                        }
                    }
                }
                for (String title : chosen) {
                    JsonObject label = new JsonObject();
                    label.addProperty("gid", "t" + ++labelCount);
                    label.addProperty("title", title);
                    label.addProperty("owner", me.id);
                    label.add("members", new JsonArray());
                    label.getAsJsonArray("members").add(other);
                    labels.put(label.get("gid").getAsString(), label);
                }
                return ChatHttp.ok(new JsonArray());
            }
            case "/api/users/search.html":
            case "/api/users/search_inner.html": {
                // by a part of the name, or the mobile (search.html's org_id field)
                String key = form.getOrDefault("key", "").trim();
                String mobile = form.getOrDefault("org_id", "").trim();
                JsonArray list = new JsonArray();
                for (ChatData.User u : http.chat.data.users) {
                    if (!u.id.equals(me.id) && (!key.isEmpty() && u.name.contains(key) || !mobile.isEmpty() && mobile.equals(u.mobile))) {
                        JsonObject o = http.chat.userJson(u);
                        o.addProperty("py_first", initial(u.name));
                        list.add(o);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                return ChatHttp.ok(result);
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
                    } else if (!f.getKey().equals("group_id") && !f.getKey().equals("user_id") && !f.getKey().equals("account")) {
                        settings.addProperty(f.getKey(), f.getValue());
                    }
                }
                return ChatHttp.ok(groupJson(g));
            }
            default:
                return null;
        }
    }

    /** The group calls other than set.html: members, roles, mute, leave, dissolve, notices, files, search, join. */
    private JsonObject group(ChatData.User me, String path, Map<String, String> form) {
        ChatData data = http.chat.data;
        String name = path.substring("/api/groups/".length());
        if (name.equals("create.html")) {
            ChatData.Group g = new ChatData.Group();
            g.id = "g" + (data.groups.size() + 1);
            while (data.groupsById.containsKey(g.id)) {
                g.id = g.id + "x";
            }
            g.name = form.getOrDefault("name", "");
            g.owner = me.id;
            g.members.add(me.id);
            for (String id : ids(form.get("members"))) {
                if (data.usersById.containsKey(id) && !g.members.contains(id)) {
                    g.members.add(id);
                }
            }
            data.groups.add(g);
            data.groupsById.put(g.id, g);
            groupSettings.computeIfAbsent(g.id, k -> new JsonObject()).addProperty("avatar", form.getOrDefault("avatar", ""));
            // The members, the maker too, are told in the group's thread as QDMsgManager
            // reads it (a group_create notice), which lists the group among their sessions
            JsonObject content = groupJson(g);
            content.addProperty("optype", "group_create");
            StringBuilder invited = new StringBuilder();
            for (String id : g.members.subList(1, g.members.size())) {
                invited.append(invited.length() == 0 ? "" : "、").append(data.usersById.get(id).name);
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("type", "notify");
            notice.add("content", content);
            notice.addProperty("subject", me.name + "邀请" + invited + "加入了群聊");
            ChatData.Thread t = http.chat.thread("g_" + g.id);
            http.chat.store(t, me, 5, notice).ctype = 1;
            t.delivered.remove(me.id);
            http.chat.notifyGroup(t, "");
            return ChatHttp.ok(groupJson(g));
        }
        if (name.equals("search.html")) {
            String key = form.getOrDefault("key", "").trim();
            JsonArray list = new JsonArray();
            for (ChatData.Group g : data.groups) {
                boolean open = g.members.contains(me.id) || "1".equals(setting(g.id, "is_public"));
                if (open && !key.isEmpty() && (g.name.contains(key) || g.id.equals(key))) {
                    list.add(groupJson(g));
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return ChatHttp.ok(result);
        }
        ChatData.Group g = data.groupsById.get(form.getOrDefault("group_id", ""));
        if (g == null) {
            return ChatHttp.fail("群组不存在");
        }
        if (name.equals("request.html")) {
            if (g.members.contains(me.id)) {
                return ChatHttp.fail("已是群成员");
            }
            JsonObject request = new JsonObject();
            request.addProperty("gid", g.id);
            request.addProperty("user_id", me.id);
            request.addProperty("reason", form.getOrDefault("request_reason", ""));
            request.addProperty("status", 0);
            groupRequests.add(request);
            // the owner is told as QDMsgManager reads it: applyid/applyname the asker, id/name the group
            JsonObject content = new JsonObject();
            content.addProperty("optype", "group_apply");
            content.addProperty("applyid", me.id);
            content.addProperty("applyname", me.name);
            content.addProperty("id", g.id);
            content.addProperty("name", g.name);
            content.addProperty("desc", form.getOrDefault("request_reason", ""));
            content.addProperty("operadate", System.currentTimeMillis() / 1000);
            http.chat.notice(me, data.usersById.get(g.owner), content);
            return ChatHttp.ok(new JsonObject());
        }
        if (!g.members.contains(me.id)) {
            return ChatHttp.fail("不是群成员");
        }
        int myRole = role(g, me.id);
        Map<String, JsonObject> info = members.computeIfAbsent(g.id, k -> new HashMap<>());
        switch (name) {
            case "get.html": {
                JsonObject o = groupJson(g);
                JsonArray list = new JsonArray();
                for (String id : g.members) {
                    list.add(memberJson(g, id));
                }
                o.add("members", list);
                return ChatHttp.ok(o);
            }
            case "add_member.html": {
                // invite_type (as the app's group settings read it): 0 the owner invites, 1 the owner and managers, 2 every member
                String inviteType = setting(g.id, "invite_type");
                if (inviteType.isEmpty() || "0".equals(inviteType) ? myRole != 2 : "1".equals(inviteType) && myRole == 0) {
                    return ChatHttp.fail("只有群主和管理员可以邀请");
                }
                JsonArray added = new JsonArray();
                for (String id : ids(form.get("members"))) {
                    if (data.usersById.containsKey(id) && !g.members.contains(id)) {
                        g.members.add(id);
                        added.add(memberJson(g, id));
                    }
                }
                return ChatHttp.ok(added);
            }
            case "remove_member.html": {
                if (myRole == 0) {
                    return ChatHttp.fail("只有群主和管理员可以移除成员");
                }
                JsonArray removed = new JsonArray();
                for (String id : ids(form.get("members"))) {
                    if (!id.equals(g.owner) && role(g, id) < myRole && g.members.remove(id)) {
                        info.remove(id);
                        removed.add(id);
                    }
                }
                return ChatHttp.ok(removed);
            }
            case "set_manager.html":
                if (myRole != 2) {
                    return ChatHttp.fail("只有群主可以设置管理员");
                }
                for (String id : ids(form.get("manager"))) {
                    if (g.members.contains(id) && !id.equals(g.owner)) {
                        info.computeIfAbsent(id, k -> new JsonObject()).addProperty("role", "1".equals(form.get("role")) ? 1 : 0);
                    }
                }
                return ChatHttp.ok(new JsonObject());
            case "set_owner.html": {
                String owner = form.getOrDefault("owner", "");
                if (myRole != 2 || !g.members.contains(owner)) {
                    return ChatHttp.fail("只有群主可以转让群");
                }
                g.owner = owner;
                info.computeIfAbsent(owner, k -> new JsonObject()).addProperty("role", 0);
                return ChatHttp.ok(groupJson(g));
            }
            case "leave.html":
                if (myRole == 2) {
                    return ChatHttp.fail("群主不能退出群，请先转让或解散");
                }
                g.members.remove(me.id);
                info.remove(me.id);
                return ChatHttp.ok(new JsonObject());
            case "delete.html":
                if (myRole != 2) {
                    return ChatHttp.fail("只有群主可以解散群");
                }
                data.groups.remove(g);
                data.groupsById.remove(g.id);
                return ChatHttp.ok(new JsonObject());
            case "set_member.html": {
                // the SDK names the member user_id (own nickname, or the member a manager mutes) or account
                String id = form.containsKey("account") ? form.get("account") : form.getOrDefault("user_id", me.id);
                if (!g.members.contains(id) || !id.equals(me.id) && myRole <= role(g, id)) {
                    return ChatHttp.fail("没有权限");
                }
                JsonObject member = info.computeIfAbsent(id, k -> new JsonObject());
                for (Map.Entry<String, String> f : form.entrySet()) {
                    if (!f.getKey().equals("group_id") && !f.getKey().equals("user_id") && !f.getKey().equals("account") && !f.getKey().equals("role")) {
                        member.addProperty(f.getKey(), f.getValue());
                    }
                }
                return ChatHttp.ok(memberJson(g, id));
            }
            case "get_mute.html": {
                JsonArray list = new JsonArray();
                for (String id : g.members) {
                    JsonObject member = memberJson(g, id);
                    if (member.get("is_mute").getAsInt() != 0) {
                        list.add(member);
                    }
                }
                return ChatHttp.ok(list);
            }
            case "notice_list.html":
                return ChatHttp.ok(notices.getOrDefault(g.id, new JsonArray()));
            case "notice_add.html": {
                String text = form.getOrDefault("notice", "").trim();
                if (myRole == 0) {
                    return ChatHttp.fail("只有群主和管理员可以发布公告");
                } else if (text.isEmpty()) {
                    return ChatHttp.fail("公告内容不能为空");
                }
                JsonObject notice = new JsonObject();
                notice.addProperty("id", "n" + ++noticeCount);
                notice.addProperty("gid", g.id);
                notice.addProperty("notice", text);
                notice.addProperty("create_time", System.currentTimeMillis() / 1000);
                notice.addProperty("creater_name", me.name);
                notices.computeIfAbsent(g.id, k -> new JsonArray()).add(notice);
                return ChatHttp.ok(notice);
            }
            case "notice_delete.html": {
                JsonArray list = notices.getOrDefault(g.id, new JsonArray());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAsJsonObject().get("id").getAsString().equals(form.get("notice_id"))) {
                        if (myRole == 0) {
                            return ChatHttp.fail("只有群主和管理员可以删除公告");
                        }
                        list.remove(i);
                        return ChatHttp.ok(new JsonObject());
                    }
                }
                return ChatHttp.fail("公告不存在");
            }
            case "file_list.html": {
                JsonArray list = new JsonArray();
                ChatData.Thread t = http.chat.threads.get("g_" + g.id);
                for (ChatData.Message m : t == null ? new java.util.ArrayList<ChatData.Message>() : t.messages) {
                    if ("file".equals(m.type) && m.file != null && !m.revoked && !deletedFiles.contains(m.msgId)) {
                        JsonObject body = (JsonObject) m.file;
                        JsonObject o = new JsonObject();
                        o.addProperty("gid", m.msgId);
                        o.addProperty("group_id", g.id);
                        o.add("url", body.get("url"));
                        o.add("name", body.get("name"));
                        o.add("size", body.get("size"));
                        o.addProperty("create_time", m.date / 1000000L);
                        o.addProperty("create_uaccount", m.fromId);
                        o.addProperty("create_uname", m.fromName);
                        list.add(o);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                return ChatHttp.ok(result);
            }
            case "file_delete.html": {
                ChatData.Thread t = http.chat.threads.get("g_" + g.id);
                for (ChatData.Message m : t == null ? new java.util.ArrayList<ChatData.Message>() : t.messages) {
                    if (m.msgId.equals(form.get("file_id")) && "file".equals(m.type)) {
                        if (myRole == 0 && !m.fromId.equals(me.id)) {
                            return ChatHttp.fail("只能删除自己上传的文件");
                        }
                        deletedFiles.add(m.msgId);
                        return ChatHttp.ok(new JsonObject());
                    }
                }
                return ChatHttp.fail("文件不存在");
            }
            case "deal_request.html": {
                String applicant = form.getOrDefault("user_id", "");
                if (myRole == 0) {
                    return ChatHttp.fail("只有群主和管理员可以处理申请");
                }
                for (JsonElement e : groupRequests) {
                    JsonObject request = e.getAsJsonObject();
                    if (request.get("gid").getAsString().equals(g.id) && request.get("user_id").getAsString().equals(applicant)
                            && request.get("status").getAsInt() == 0) {
                        int status = "1".equals(form.get("deal_status")) ? 1 : 2;
                        request.addProperty("status", status);
                        if (status == 1 && !g.members.contains(applicant)) {
                            g.members.add(applicant);
                        }
                        return ChatHttp.ok(status == 1 ? memberJson(g, applicant) : new JsonObject());
                    }
                }
                return ChatHttp.fail("申请不存在");
            }
            default:
                return null;
        }
    }

    /** Whether two users are each other's contacts (the company's users are, until one deletes the other). */
    boolean friends(String a, String b) {
        return http.chat.data.usersById.containsKey(b) && !a.equals(b) && !strangers.contains(pair(a, b));
    }

    /** The remark a user gave a contact, or "". */
    String remark(String userId, String contactId) {
        return remarks.getOrDefault(userId, new HashMap<>()).getOrDefault(contactId, "");
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** 2 for the owner, 1 for a manager, 0 for other members. */
    private int role(ChatData.Group g, String userId) {
        if (userId.equals(g.owner)) {
            return 2;
        }
        JsonObject member = members.getOrDefault(g.id, new HashMap<>()).get(userId);
        return member != null && member.has("role") ? member.get("role").getAsInt() : 0;
    }

    private String setting(String groupId, String key) {
        JsonObject settings = groupSettings.get(groupId);
        return settings != null && settings.has(key) ? settings.get(key).getAsString() : "";
    }

    /** A member as the SDK's QDGroupMember reads it. */
    private JsonObject memberJson(ChatData.Group g, String userId) {
        ChatData.User u = http.chat.data.usersById.get(userId);
        JsonObject info = members.getOrDefault(g.id, new HashMap<>()).getOrDefault(userId, new JsonObject());
        String nickname = info.has("nickname") ? info.get("nickname").getAsString() : "";
        String mute = info.has("mute_expire") ? info.get("mute_expire").getAsString() : "0";
        JsonObject o = new JsonObject();
        o.addProperty("gid", g.id);
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("nickname", nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("py_first", initial(nickname.isEmpty() ? u.name : nickname));
        o.addProperty("role", role(g, userId));
        o.addProperty("is_mute", "0".equals(mute) ? 0 : 1);
        o.addProperty("mute_expire", Long.parseLong(mute));
        return o;
    }

    /** The index letter of a name (py_first): the first letter of its pinyin (李四: L) or its first Latin letter, else "#". */
    static String initial(String name) {
        String[] pinyin = name.isEmpty() ? null : PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        char c = name.isEmpty() ? '#' : Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static java.util.List<String> ids(String json) {
        java.util.List<String> list = new java.util.ArrayList<>();
        if (json != null && json.trim().startsWith("[")) {
            for (JsonElement id : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(id.getAsString());
            }
        } else if (json != null && !json.trim().isEmpty()) {
            java.util.Collections.addAll(list, json.split(","));
        }
        return list;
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
        o.addProperty("user_ver", String.valueOf(g.members.hashCode()));
        o.addProperty("group_ver", String.valueOf((g.name + g.owner + g.members).hashCode()));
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
