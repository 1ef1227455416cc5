/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, office:
 * the work portal and apps, the to-do inbox, schedules and their comments, tasks, meeting rooms,
 * video meetings, the cloud disk and attendance. Records live in the data file's "office" object,
 * one array per kind; what the calls create, change and delete is kept in memory.
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

class OfficeApi implements ChatHttp.Api {

    private static final int INBOX_PAGE = 20;

    private final ChatHttp http;
    private final Map<String, java.util.TreeMap<Integer, byte[]>> chunks = new java.util.HashMap<>();
    /** the chat groups of tasks: "target_type:target_id" to the group's id */
    private final Map<String, String> targetGroups = new java.util.HashMap<>();

    OfficeApi(ChatHttp http) {
        this.http = http;
    }

    @Override
    public JsonObject answer(ChatData.User me, String path, Map<String, String> form, Map<String, Object[]> parts) {
        switch (path) {
            // ---- work portal and apps ----
            case "/api/users/get_portal.html": {
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("portals")) {
                    JsonObject p = e.getAsJsonObject();
                    list.add(pick(p, "id", "org_id", "title"));
                }
                return ChatHttp.ok(list);
            }
            case "/api/portal/get.html": {
                JsonObject portal = byId("portals", form.get("portal_id"));
                if (portal == null || !str(portal, "org_id").equals(form.get("org_id"))) {
                    return ChatHttp.fail("no such portal");
                }
                return ChatHttp.ok(portal(me, portal));
            }
            case "/api/portal/set_custom_showcase.html": {
                JsonObject custom = custom(me, form.get("showcase_id"));
                JsonArray codes = new JsonArray();
                for (String code : form.getOrDefault("value", "").split(",")) {
                    if (!code.isEmpty() && app(code) != null) {
                        codes.add(code);
                    }
                }
                custom.add("apps", codes);
                return ChatHttp.ok(apps(codes));
            }
            case "/api/users/get_apps.html": {
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("apps")) {
                    if (str(e.getAsJsonObject(), "org_id").equals(form.get("org_id"))) {
                        list.add(e);
                    }
                }
                return ChatHttp.ok(list);
            }
            case "/api/portal/app_list.html": {
                // my apps of one organisation, by group
                JsonArray groups = new JsonArray();
                for (JsonElement e : kind("apps")) {
                    JsonObject app = e.getAsJsonObject();
                    if (!str(app, "org_id").equals(form.get("org_id"))) {
                        continue;
                    }
                    JsonObject group = null;
                    for (JsonElement g : groups) {
                        if (str(g.getAsJsonObject(), "name").equals(str(app, "group_name"))) {
                            group = g.getAsJsonObject();
                        }
                    }
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("gid", "group" + (groups.size() + 1));
                        group.addProperty("name", str(app, "group_name"));
                        group.addProperty("sort", groups.size() + 1);
                        group.add("apps", new JsonArray());
                        groups.add(group);
                    }
                    group.getAsJsonArray("apps").add(app);
                }
                return ChatHttp.ok(groups);
            }
            case "/api/analyse/log_app.html": {
                JsonObject visit = record("app_visits", me);
                visit.addProperty("app_id", form.get("app_id"));
                visit.addProperty("app_name", form.get("app_name"));
                return ChatHttp.ok(visit);
            }
            case "/api/portal/notices.html": {
                // the notice marquee's list (a widget's GET): newest first, at the top of the answer
                java.util.List<JsonObject> notices = new java.util.ArrayList<>();
                for (JsonElement e : kind("portal_notices")) {
                    notices.add(pick(e.getAsJsonObject(), "id", "title", "target", "create_time"));
                }
                notices.sort(java.util.Comparator.comparingLong((JsonObject n) -> n.get("create_time").getAsLong()).reversed());
                JsonArray list = new JsonArray();
                notices.forEach(list::add);
                JsonObject answer = ChatHttp.ok(new JsonObject());
                answer.add("list", list);
                return answer;
            }
            case "/api/portal/count.html": {
                // a statistics widget's number: my open to-do items, or the tasks I have still to do
                int count = 0;
                if ("inbox".equals(form.get("kind"))) {
                    for (JsonElement e : kind("inbox")) {
                        count += str(e.getAsJsonObject(), "user_id").equals(me.id) && e.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
                    }
                } else if ("tasks".equals(form.get("kind"))) {
                    for (JsonElement e : kind("tasks")) {
                        for (JsonElement u : e.getAsJsonObject().getAsJsonArray("assign")) {
                            count += str(u.getAsJsonObject(), "id").equals(me.id) && u.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
                        }
                    }
                } else {
                    return ChatHttp.fail("no such count");
                }
                return ChatHttp.ok(new com.google.gson.JsonPrimitive(count));
            }
            // ---- to-do inbox ----
            case "/api/inbox/list.html": {
                int status = num(form.get("status"));
                String key = form.getOrDefault("key", "");
                JsonArray found = new JsonArray();
                for (JsonElement e : kind("inbox")) {
                    JsonObject item = e.getAsJsonObject();
                    if (str(item, "user_id").equals(me.id) && item.get("status").getAsInt() == status
                            && (key.isEmpty() || item.get("body").toString().contains(key))) {
                        found.add(inboxItem(item));
                    }
                }
                int page = Math.max(1, num(form.get("page")));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * INBOX_PAGE; i < Math.min(found.size(), page * INBOX_PAGE); i++) {
                    list.add(found.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("total", found.size());
                return ChatHttp.ok(data);
            }
            case "/api/inbox/set_status.html":
            case "/api/inbox/delete.html": {
                JsonObject item = byId("inbox", form.get("gid"));
                if (item == null || !str(item, "user_id").equals(me.id)) {
                    return ChatHttp.fail("no such item");
                }
                if (path.endsWith("delete.html")) {
                    remove("inbox", item);
                } else {
                    item.addProperty("status", num(form.get("status")));
                }
                return ChatHttp.ok(new JsonObject());
            }
            // ---- schedules ----
            case "/api/schedule/list.html": {
                JsonArray list = new JsonArray();
                String key = form.getOrDefault("key", "");
                for (JsonElement e : kind("schedules")) {
                    JsonObject schedule = e.getAsJsonObject();
                    if ((str(schedule.getAsJsonObject("creator"), "id").equals(me.id) || hasUser(schedule, "recv", me.id))
                            && (key.isEmpty() || str(schedule, "name").contains(key))) {
                        list.add(schedule);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/api/schedule/get.html": {
                JsonObject schedule = byId("schedules", form.get("id"));
                return schedule == null ? ChatHttp.fail("no such schedule") : ChatHttp.ok(schedule);
            }
            case "/api/schedule/create.html":
            case "/api/schedule/update.html": {
                JsonObject schedule;
                if (path.endsWith("update.html")) {
                    schedule = byId("schedules", form.get("id"));
                    if (schedule == null || !str(schedule.getAsJsonObject("creator"), "id").equals(me.id)) {
                        return ChatHttp.fail("no such schedule");
                    }
                } else {
                    schedule = record("schedules", me);
                    schedule.add("creator", user(me.id));
                }
                if (form.getOrDefault("name", "").isEmpty()) {
                    return ChatHttp.fail("name is empty");
                }
                for (String f : new String[]{"name", "intro", "repeat_type", "group_id"}) {
                    if (form.containsKey(f)) {
                        schedule.addProperty(f, form.get(f));
                    }
                }
                for (String f : new String[]{"begin_time", "end_time", "is_fullday", "is_public", "is_confirm", "is_remind", "is_repeat", "repeat_end_type", "repeat_end_value"}) {
                    if (form.containsKey(f)) {
                        schedule.addProperty(f, Long.parseLong(form.get(f)));
                    }
                }
                schedule.add("remind_data", JsonParser.parseString(form.getOrDefault("remind_data", "[]")));
                JsonArray recv = users(form.get("recv"));
                for (JsonElement r : recv) {
                    r.getAsJsonObject().addProperty("is_confirm", 0);
                }
                schedule.add("recv", recv);
                for (JsonElement r : recv) {
                    String id = str(r.getAsJsonObject(), "id");
                    if (!id.equals(me.id)) {
                        notify(id, "日程", form.get("name"), me.name + "的日程", "qdim://schedule_detail?id=" + str(schedule, "id"));
                    }
                }
                return ChatHttp.ok(schedule);
            }
            case "/api/schedule/delete.html": {
                JsonObject schedule = byId("schedules", form.get("id"));
                if (schedule == null || !str(schedule.getAsJsonObject("creator"), "id").equals(me.id)) {
                    return ChatHttp.fail("no such schedule");
                }
                remove("schedules", schedule);
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/schedule/confirm_schedule.html": {
                JsonObject schedule = byId("schedules", form.get("id"));
                if (schedule == null || !hasUser(schedule, "recv", me.id)) {
                    return ChatHttp.fail("not a recipient");
                }
                for (JsonElement r : schedule.getAsJsonArray("recv")) {
                    if (str(r.getAsJsonObject(), "id").equals(me.id)) {
                        r.getAsJsonObject().addProperty("is_confirm", 1);
                    }
                }
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/schedule/tip_schedule.html": {
                JsonObject tip = JsonParser.parseString(form.getOrDefault("json", "{}")).getAsJsonObject();
                JsonObject schedule = byId("schedules", str(tip, "id"));
                if (schedule == null) {
                    return ChatHttp.fail("no such schedule");
                }
                for (JsonElement id : tip.getAsJsonArray("users")) {
                    notify(id.getAsString(), "日程", str(schedule, "name"), me.name + "提醒你确认日程", "qdim://schedule_detail?id=" + str(schedule, "id"));
                }
                return ChatHttp.ok(new JsonObject());
            }
            // ---- comments (of schedules and tasks) ----
            case "/api/comment/list.html": {
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "m_type").equals(form.get("m_type")) && str(c, "m_id").equals(form.get("m_id"))) {
                        list.add(c);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/api/comment/create.html": {
                if (form.getOrDefault("intro", "").isEmpty() && form.getOrDefault("attachs", "[]").equals("[]")) {
                    return ChatHttp.fail("empty comment");
                }
                JsonObject c = record("comments", me);
                c.addProperty("m_type", form.get("m_type"));
                c.addProperty("m_id", form.get("m_id"));
                c.addProperty("intro", form.getOrDefault("intro", ""));
                c.add("creator", user(me.id));
                c.add("ats", users(form.get("ats")));
                c.add("attachs", JsonParser.parseString(form.getOrDefault("attachs", "[]")));
                for (JsonElement at : c.getAsJsonArray("ats")) {
                    notify(str(at.getAsJsonObject(), "id"), "评论", c.get("intro").getAsString(), me.name + "在评论中提到了你", "");
                }
                return ChatHttp.ok(c);
            }
            case "/api/comment/delete.html": {
                JsonObject c = byId("comments", form.get("id"));
                if (c == null || !str(c, "user_id").equals(me.id)) {
                    return ChatHttp.fail("no such comment");
                }
                remove("comments", c);
                return ChatHttp.ok(new JsonObject());
            }
            // ---- tasks ----
            case "/api/task/list.html": {
                // flag: 0 created by me, 1 assigned to me, 2 copied to me; status: 0 open, 1 done
                int flag = num(form.get("flag"));
                int status = num(form.get("status"));
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    boolean mine = flag == 0 ? str(task.getAsJsonObject("creator"), "id").equals(me.id)
                            : hasUser(task, flag == 1 ? "assign" : "cc", me.id);
                    if (mine && str(task, "pid").isEmpty() && (task.get("status").getAsInt() == 1) == (status == 1)) {
                        list.add(task(me, task));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/api/task/get.html": {
                JsonObject task = byId("tasks", form.get("id"));
                return task == null ? ChatHttp.fail("no such task") : ChatHttp.ok(task(me, task));
            }
            case "/api/task/create.html":
            case "/api/task/update.html": {
                JsonObject task;
                if (path.endsWith("update.html")) {
                    task = byId("tasks", form.get("id"));
                    if (task == null || !str(task.getAsJsonObject("creator"), "id").equals(me.id)) {
                        return ChatHttp.fail("no such task");
                    }
                } else {
                    String pid = form.getOrDefault("pid", "");
                    if (!pid.isEmpty() && byId("tasks", pid) == null) {
                        return ChatHttp.fail("no such parent task");
                    }
                    task = record("tasks", me);
                    task.addProperty("pid", pid);
                    task.addProperty("status", 0);
                    task.add("creator", user(me.id));
                }
                if (form.getOrDefault("name", "").isEmpty()) {
                    return ChatHttp.fail("name is empty");
                }
                task.addProperty("name", form.get("name"));
                task.addProperty("end_time", Long.parseLong(form.getOrDefault("end_time", "0")));
                task.addProperty("is_remind", num(form.get("is_remind")));
                task.add("remind_data", JsonParser.parseString(form.getOrDefault("remind_data", "[]")));
                // with no executor named, the creator executes the task
                task.add("assign", users(form.getOrDefault("assign", "[{\"id\": \"" + me.id + "\"}]")));
                task.add("cc", users(form.get("cc")));
                task.add("attachs", JsonParser.parseString(form.getOrDefault("attachs", "[]")));
                for (JsonElement u : task.getAsJsonArray("assign")) {
                    u.getAsJsonObject().addProperty("status", 0);
                    if (!str(u.getAsJsonObject(), "id").equals(me.id)) {
                        notify(str(u.getAsJsonObject(), "id"), "任务", form.get("name"), me.name + "给你分配了任务", "qdim://task?flag=1");
                    }
                }
                return ChatHttp.ok(task(me, task));
            }
            case "/api/task/delete.html": {
                JsonObject task = byId("tasks", form.get("id"));
                if (task == null || !str(task.getAsJsonObject("creator"), "id").equals(me.id)) {
                    return ChatHttp.fail("no such task");
                }
                for (JsonElement child : children(str(task, "id"))) {
                    remove("tasks", child.getAsJsonObject());
                }
                remove("tasks", task);
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/task/remind.html": {
                JsonObject task = byId("tasks", form.get("id"));
                if (task == null || !str(task.getAsJsonObject("creator"), "id").equals(me.id)) {
                    return ChatHttp.fail("no such task");
                }
                for (JsonElement u : task.getAsJsonArray("assign")) {
                    if (u.getAsJsonObject().get("status").getAsInt() == 0) {
                        notify(str(u.getAsJsonObject(), "id"), "任务", str(task, "name"), me.name + "催办了任务", "qdim://task?flag=1");
                    }
                }
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/task/set_status.html": {
                JsonObject task = byId("tasks", form.get("id"));
                if (task == null || !str(task.getAsJsonObject("creator"), "id").equals(me.id)) {
                    return ChatHttp.fail("no such task");
                }
                task.addProperty("status", num(form.get("status")));
                task.addProperty("finish_time", num(form.get("status")) == 1 ? now() : 0);
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/task/set_deal_status.html": {
                JsonObject task = byId("tasks", form.get("id"));
                if (task == null || !hasUser(task, "assign", me.id)) {
                    return ChatHttp.fail("not an executor");
                }
                for (JsonElement u : task.getAsJsonArray("assign")) {
                    if (str(u.getAsJsonObject(), "id").equals(me.id)) {
                        u.getAsJsonObject().addProperty("status", num(form.get("status")));
                        u.getAsJsonObject().addProperty("finish_time", num(form.get("status")) == 1 ? now() : 0);
                    }
                }
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/groups/get_targetgroup.html": {
                // the chat group of a task (target_type 2): made once, with the owner and the named members
                JsonObject target = JsonParser.parseString(form.getOrDefault("json", "{}")).getAsJsonObject();
                ChatData data = http.chat.data;
                String key = str(target, "target_type") + ":" + str(target, "target_id");
                ChatData.Group g = data.groupsById.get(targetGroups.getOrDefault(key, ""));
                if (g == null) {
                    if (!data.usersById.containsKey(str(target, "owner"))) {
                        return ChatHttp.fail("no such owner");
                    }
                    g = new ChatData.Group();
                    g.id = "g" + (data.groups.size() + 1);
                    while (data.groupsById.containsKey(g.id)) {
                        g.id = g.id + "x";
                    }
                    g.name = str(target, "target_name");
                    g.owner = str(target, "owner");
                    g.members.add(g.owner);
                    for (JsonElement id : target.getAsJsonArray("members")) {
                        if (data.usersById.containsKey(id.getAsString()) && !g.members.contains(id.getAsString())) {
                            g.members.add(id.getAsString());
                        }
                    }
                    data.groups.add(g);
                    data.groupsById.put(g.id, g);
                    targetGroups.put(key, g.id);
                }
                if (!g.members.contains(me.id)) {
                    return ChatHttp.fail("not a member");
                }
                JsonObject group = new JsonObject();
                group.addProperty("gid", g.id);
                group.addProperty("name", g.name);
                group.addProperty("owner", g.owner);
                group.addProperty("user_count", g.members.size());
                group.addProperty("user_ver", String.valueOf(g.members.hashCode()));
                group.addProperty("group_ver", String.valueOf((g.name + g.owner + g.members).hashCode()));
                group.addProperty("type", 4);
                group.addProperty("target_id", str(target, "target_id"));
                group.addProperty("target_type", num(str(target, "target_type")));
                return ChatHttp.ok(group);
            }
            // ---- meeting rooms ----
            case "/addon_conferenceroom/api/room_list.html": {
                JsonArray rooms = new JsonArray();
                for (JsonElement e : kind("rooms")) {
                    JsonObject room = e.getAsJsonObject().deepCopy();
                    JsonArray meetings = new JsonArray();
                    for (JsonElement b : kind("bookings")) {
                        JsonObject booking = b.getAsJsonObject();
                        if (str(booking, "room_id").equals(str(room, "id")) && str(booking, "dt").equals(form.get("dt"))) {
                            meetings.add(pick(booking, "id", "begin_time", "end_time"));
                        }
                    }
                    room.add("meetings", meetings);
                    rooms.add(room);
                }
                return ChatHttp.ok(rooms);
            }
            case "/addon_conferenceroom/api/create.html": {
                JsonObject room = byId("rooms", form.get("room_id"));
                String begin = form.getOrDefault("begin_time", "");
                String end = form.getOrDefault("end_time", "");
                if (room == null) {
                    return ChatHttp.fail("no such room");
                }
                if (form.getOrDefault("title", "").isEmpty() || begin.length() != 4 || end.length() != 4 || begin.compareTo(end) >= 0) {
                    return ChatHttp.fail("title and time are required");
                }
                for (JsonElement b : kind("bookings")) {
                    JsonObject other = b.getAsJsonObject();
                    if (str(other, "room_id").equals(str(room, "id")) && str(other, "dt").equals(form.get("dt"))
                            && begin.compareTo(str(other, "end_time")) < 0 && str(other, "begin_time").compareTo(end) < 0) {
                        return ChatHttp.fail("the room is booked at that time");
                    }
                }
                JsonObject booking = record("bookings", me);
                booking.addProperty("room_id", str(room, "id"));
                booking.add("room", pick(room, "id", "name"));
                booking.addProperty("title", form.get("title"));
                booking.addProperty("dt", form.get("dt"));
                booking.addProperty("begin_time", begin);
                booking.addProperty("end_time", end);
                booking.addProperty("remind", num(form.get("remind")));
                booking.add("users", users(form.get("users")));
                booking.add("attachs", JsonParser.parseString(form.getOrDefault("attachs", "[]")));
                for (JsonElement u : booking.getAsJsonArray("users")) {
                    if (http.chat.data.usersById.containsKey(str(u.getAsJsonObject(), "id"))) {
                        notify(str(u.getAsJsonObject(), "id"), "会议室", form.get("title"), str(room, "name") + " " + form.get("dt"), "qdim://meetingroom_detail?id=" + str(booking, "id"));
                    }
                }
                return ChatHttp.ok(pick(booking, "id", "begin_time", "end_time"));
            }
            case "/addon_conferenceroom/api/list.html": {
                JsonArray list = new JsonArray();
                String key = form.getOrDefault("key", "");
                for (JsonElement b : kind("bookings")) {
                    JsonObject booking = b.getAsJsonObject();
                    if (str(booking, "user_id").equals(me.id) && (key.isEmpty() || str(booking, "title").contains(key))) {
                        list.add(booking);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/addon_conferenceroom/api/get.html": {
                JsonObject booking = byId("bookings", form.get("id"));
                return booking == null ? ChatHttp.fail("no such booking") : ChatHttp.ok(booking);
            }
            case "/addon_conferenceroom/api/delete.html": {
                JsonObject booking = byId("bookings", form.get("id"));
                if (booking == null || !str(booking, "user_id").equals(me.id)) {
                    return ChatHttp.fail("no such booking");
                }
                remove("bookings", booking);
                return ChatHttp.ok(new JsonObject());
            }
            // ---- video meetings ----
            case "/addon_meeting/api/index.html": {
                // status 1: meetings not yet over; 0: those that are over
                boolean over = num(form.get("status")) == 0;
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("meetings")) {
                    JsonObject meeting = e.getAsJsonObject();
                    if ((str(meeting.getAsJsonObject("creator"), "id").equals(me.id) || hasUser(meeting, "users", me.id))
                            && (meeting.get("end_time").getAsLong() < now()) == over) {
                        list.add(meeting);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/addon_meeting/api/read.html": {
                JsonObject meeting = byId("meetings", form.get("meeting_id"));
                return meeting == null ? ChatHttp.fail("no such meeting") : ChatHttp.ok(meeting);
            }
            case "/api/meeting": {
                long start = Long.parseLong(form.getOrDefault("start_time", "0"));
                long end = Long.parseLong(form.getOrDefault("end_time", "0"));
                if (form.getOrDefault("title", "").isEmpty() || end <= start) {
                    return ChatHttp.fail("title and time are required");
                }
                JsonObject meeting = record("meetings", me);
                meeting.addProperty("title", form.get("title"));
                meeting.addProperty("content", form.getOrDefault("content", ""));
                meeting.addProperty("start_time", start);
                meeting.addProperty("end_time", end);
                meeting.add("creator", user(me.id));
                meeting.add("users", users(form.get("users")));
                meeting.addProperty("mobile_url", "[meida_server]/meeting/" + str(meeting, "id") + "?uname=[uname]&role=[role]");
                for (JsonElement u : meeting.getAsJsonArray("users")) {
                    if (!str(u.getAsJsonObject(), "id").equals(me.id)) {
                        notify(str(u.getAsJsonObject(), "id"), "视频会议", form.get("title"), me.name + "邀请你参加会议", "qdim://meeting_detail?id=" + str(meeting, "id"));
                    }
                }
                return ChatHttp.ok(meeting);
            }
            // ---- cloud disk ----
            case "/addon_pan/api/upload_file.html":
            case "/addon_pan/api/upload_chunk.html": {
                Object[] file = parts.get("file");
                if (file == null || (power(me, form.getOrDefault("root_id", "")) & 2) == 0) {
                    return ChatHttp.fail("no right to upload here");
                }
                if (path.contains("chunk")) {
                    // chunks of one file (chunk_group: its md5), numbered from 1 to chunk_sum
                    chunks.computeIfAbsent(form.get("chunk_group"), k -> new java.util.TreeMap<>())
                            .put(num(form.get("chunk_num")), (byte[]) file[1]);
                    JsonObject data = new JsonObject();
                    data.addProperty("chunk", num(form.get("chunk_num")));
                    return ChatHttp.ok(data);
                }
                byte[] bytes = (byte[]) file[1];
                if (!md5(bytes).equals(form.get("md5"))) {
                    return ChatHttp.fail("the file is damaged");
                }
                return ChatHttp.ok(cloudFile(me, form.get("root_id"), form.getOrDefault("folder_id", ""), java.net.URLDecoder.decode((String) file[0], StandardCharsets.UTF_8), bytes));
            }
            case "/addon_pan/api/save_chunk.html": {
                // the uploaded chunks, joined in their order, must make the whole file
                java.util.TreeMap<Integer, byte[]> got = chunks.remove(form.get("md5"));
                java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
                if (got != null) {
                    got.values().forEach(whole::writeBytes);
                }
                byte[] bytes = whole.toByteArray();
                if (bytes.length != Long.parseLong(form.getOrDefault("size", "-1")) || !md5(bytes).equals(form.get("md5"))) {
                    return ChatHttp.fail("the chunks do not make the file");
                }
                return ChatHttp.ok(cloudFile(me, form.get("root_id"), form.getOrDefault("folder_id", ""), form.get("name"), bytes));
            }
            case "/addon_pan/api/root_person.html": {
                JsonObject root = new JsonObject();
                root.addProperty("id", "user_" + me.id);
                root.addProperty("power", power(me, "user_" + me.id));
                JsonObject data = folder("user_" + me.id, "");
                data.add("root", root);
                return ChatHttp.ok(data);
            }
            case "/addon_pan/api/root_public.html":
                return ChatHttp.ok(kind("cloud_roots"));
            case "/addon_pan/api/folder_list.html": {
                String root = form.getOrDefault("root_id", "");
                String folder = form.getOrDefault("folder_id", "");
                JsonObject data = folder(root, folder.equals(root) ? "" : folder);
                if ("0".equals(form.get("isfile"))) {
                    data.add("files", new JsonArray());
                }
                return ChatHttp.ok(data);
            }
            case "/addon_pan/api/folder_create.html": {
                if (form.getOrDefault("name", "").isEmpty() || (power(me, form.getOrDefault("root_id", "")) & 2) == 0) {
                    return ChatHttp.fail("no right to create here");
                }
                JsonObject folder = cloudRecord("cloud_folders", me, form.get("root_id"), form.getOrDefault("pid", ""), form.get("name"));
                folder.addProperty("pid", str(folder, "folder_id"));
                return ChatHttp.ok(folder);
            }
            case "/addon_pan/api/folder_update.html":
            case "/addon_pan/api/file_update.html": {
                JsonObject item = byId(path.contains("folder") ? "cloud_folders" : "cloud_files", form.get("id"));
                if (item == null || form.getOrDefault("name", "").isEmpty()) {
                    return ChatHttp.fail("no such file");
                }
                item.addProperty("name", form.get("name"));
                item.addProperty("op_time", now());
                return ChatHttp.ok(new JsonObject());
            }
            case "/addon_pan/api/folder_delete.html":
            case "/addon_pan/api/file_delete.html": {
                JsonObject item = byId(path.contains("folder") ? "cloud_folders" : "cloud_files", form.get("id"));
                if (item == null) {
                    return ChatHttp.fail("no such file");
                }
                deleteCloud(item, path.contains("folder"));
                return ChatHttp.ok(new JsonObject());
            }
            case "/addon_pan/api/file_create_md5.html": {
                // a file whose content the disk already holds is added at once, without upload
                JsonObject same = null;
                for (JsonElement e : kind("cloud_files")) {
                    if (str(e.getAsJsonObject(), "md5").equals(form.get("md5"))) {
                        same = e.getAsJsonObject();
                    }
                }
                if (same == null) {
                    return ChatHttp.fail("not on the disk");
                }
                JsonObject file = cloudRecord("cloud_files", me, form.get("root_id"), form.getOrDefault("folder_id", ""), form.get("name"));
                file.addProperty("size", same.get("size").getAsLong());
                file.addProperty("md5", str(same, "md5"));
                file.addProperty("url_original", str(same, "url_original"));
                return ChatHttp.ok(file);
            }
            case "/addon_pan/api/file_create_outer.html": {
                // a file that is already on the server (a chat file), saved to a folder
                String url = form.getOrDefault("url_original", "");
                if (url.isEmpty() || form.getOrDefault("root_id", "").isEmpty()) {
                    return ChatHttp.fail("no file");
                }
                if ((power(me, form.get("root_id")) & 2) == 0) {
                    return ChatHttp.fail("no right to create here");
                }
                JsonObject file = cloudRecord("cloud_files", me, form.get("root_id"), form.getOrDefault("folder_id", ""), form.get("name"));
                file.addProperty("size", Long.parseLong(form.getOrDefault("size", "0")));
                file.addProperty("md5", ChatHttp.sha256(url).substring(0, 32));
                file.addProperty("url_original", url);
                return ChatHttp.ok(file);
            }
            case "/addon_pan/api/file_download.html": {
                JsonObject file = byId("cloud_files", form.get("id"));
                return file == null ? ChatHttp.fail("no such file") : ChatHttp.ok(file);
            }
            case "/addon_pan/api/file_recent_add.html": {
                JsonObject file = byId("cloud_files", form.get("file_id"));
                if (file == null) {
                    return ChatHttp.fail("no such file");
                }
                for (JsonElement e : kind("cloud_recent")) {
                    JsonObject r = e.getAsJsonObject();
                    if (str(r, "user_id").equals(me.id) && str(r, "file_id").equals(str(file, "id"))) {
                        r.addProperty("op_time", now());
                        return ChatHttp.ok(new JsonObject());
                    }
                }
                JsonObject recent = record("cloud_recent", me);
                recent.addProperty("file_id", str(file, "id"));
                recent.addProperty("op_time", now());
                return ChatHttp.ok(new JsonObject());
            }
            case "/addon_pan/api/file_recent_list.html":
            case "/addon_pan/api/file_list.html": {
                String key = form.getOrDefault("key", "");
                JsonArray list = new JsonArray();
                if (path.contains("recent")) {
                    for (JsonElement e : kind("cloud_recent")) {
                        JsonObject r = e.getAsJsonObject();
                        JsonObject file = byId("cloud_files", str(r, "file_id"));
                        if (str(r, "user_id").equals(me.id) && file != null) {
                            JsonObject row = file.deepCopy();
                            row.addProperty("op_time", r.get("op_time").getAsLong());
                            list.add(row);
                        }
                    }
                } else {
                    for (JsonElement e : kind("cloud_files")) {
                        JsonObject file = e.getAsJsonObject();
                        if (readable(me, str(file, "root_id")) && (key.isEmpty() || str(file, "name").contains(key))) {
                            list.add(file);
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/addon_pan/api/share_save.html":
            case "/addon_pan/api/share_update.html": {
                JsonObject share;
                if (path.contains("update")) {
                    share = byId("cloud_shares", form.get("id"));
                    if (share == null || !str(share, "user_id").equals(me.id)) {
                        return ChatHttp.fail("no such share");
                    }
                } else {
                    JsonObject file = byId("cloud_files", form.get("obj_id"));
                    if (file == null) {
                        return ChatHttp.fail("no such file");
                    }
                    share = record("cloud_shares", me);
                    share.addProperty("root_id", str(file, "root_id"));
                    share.addProperty("obj_type", 1);
                    share.addProperty("obj_id", str(file, "id"));
                    share.addProperty("obj_name", str(file, "name"));
                    share.addProperty("create_uid", me.id);
                    share.addProperty("create_uname", me.name);
                    share.addProperty("power", 1);
                }
                share.addProperty("expire_time", Long.parseLong(form.getOrDefault("expire_time", "0")));
                share.add("users", users(form.get("users")));
                for (JsonElement u : share.getAsJsonArray("users")) {
                    notify(str(u.getAsJsonObject(), "id"), "云盘", str(share, "obj_name"), me.name + "分享了文件", "qdim://cloud");
                }
                return ChatHttp.ok(share);
            }
            case "/addon_pan/api/share_list.html": {
                // flag 0: the shares I made; 1: those made to me. status 0: valid; 1: expired
                boolean mine = num(form.get("flag")) == 0;
                boolean expired = num(form.get("status")) == 1;
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("cloud_shares")) {
                    JsonObject share = e.getAsJsonObject();
                    long expire = share.get("expire_time").getAsLong();
                    boolean over = expire != 0 && expire < now();
                    JsonObject file = byId("cloud_files", str(share, "obj_id"));
                    if (file != null && over == expired && (mine ? str(share, "user_id").equals(me.id) : hasUser(share, "users", me.id))) {
                        JsonObject row = share.deepCopy();
                        row.add("info", file);
                        list.add(row);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/addon_pan/api/share_get.html": {
                JsonObject share = byId("cloud_shares", form.get("id"));
                return share == null ? ChatHttp.fail("no such share") : ChatHttp.ok(share);
            }
            case "/addon_pan/api/share_delete.html": {
                for (String id : form.getOrDefault("id", "").split(",")) {
                    JsonObject share = byId("cloud_shares", id);
                    if (share == null || !str(share, "user_id").equals(me.id)) {
                        return ChatHttp.fail("no such share");
                    }
                    remove("cloud_shares", share);
                }
                return ChatHttp.ok(new JsonObject());
            }
            // ---- attendance ----
            case "/api/kaoqin/group_list.html": {
                JsonArray groups = new JsonArray();
                for (JsonElement e : kind("kq_groups")) {
                    if (hasUser(e.getAsJsonObject(), "users", me.id)) {
                        groups.add(e);
                    }
                }
                // the answer carries the server's clock (ms), which the app compares with its own
                JsonObject answer = ChatHttp.ok(groups);
                answer.addProperty("time", System.currentTimeMillis());
                return answer;
            }
            case "/api/kaoqin/group_record_list.html": {
                JsonArray list = new JsonArray();
                for (JsonElement e : kind("kq_records")) {
                    JsonObject r = e.getAsJsonObject();
                    if (str(r, "user_id").equals(form.getOrDefault("user_id", me.id)) && str(r, "group_id").equals(form.get("group_id"))
                            && str(r, "kq_dt").equals(form.get("kq_dt"))) {
                        list.add(r);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/api/kaoqin/record_add.html": {
                JsonObject group = byId("kq_groups", form.get("group_id"));
                if (group == null || !hasUser(group, "users", me.id)) {
                    return ChatHttp.fail("not in this attendance group");
                }
                double lat = Double.parseDouble(form.getOrDefault("latitude", "0"));
                double lng = Double.parseDouble(form.getOrDefault("longitude", "0"));
                if (distance(lat, lng, group.get("latitude").getAsDouble(), group.get("longitude").getAsDouble()) > group.get("area_limit").getAsDouble()) {
                    return ChatHttp.fail("outside the attendance area");
                }
                // the day's first record clocks in (type 1), later ones out (2); in after the
                // group's time_begin is late (status 1), out before its time_end early (2)
                String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
                String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
                boolean first = true;
                for (JsonElement e : kind("kq_records")) {
                    JsonObject other = e.getAsJsonObject();
                    first &= !(str(other, "user_id").equals(me.id) && str(other, "group_id").equals(str(group, "id")) && str(other, "kq_dt").equals(day));
                }
                JsonObject r = record("kq_records", me);
                r.addProperty("group_id", str(group, "id"));
                r.add("group", pick(group, "id", "name"));
                r.addProperty("kq_dt", day);
                r.addProperty("kq_type", first ? 1 : 2);
                r.addProperty("kq_status", first ? (time.compareTo(str(group, "time_begin")) > 0 ? 1 : 0) : (time.compareTo(str(group, "time_end")) < 0 ? 2 : 0));
                r.addProperty("kq_time", now());
                r.addProperty("latitude", lat);
                r.addProperty("longitude", lng);
                r.addProperty("area", form.getOrDefault("area", ""));
                r.addProperty("note", form.getOrDefault("note", ""));
                return ChatHttp.ok(r);
            }
            case "/api/kaoqin/data_list.html": {
                // the user's month (yyyyMM): the records by attendance group, and the field sign-ins
                String month = form.getOrDefault("month", "");
                JsonArray kq = new JsonArray();
                for (JsonElement g : kind("kq_groups")) {
                    JsonObject group = g.getAsJsonObject();
                    if (!hasUser(group, "users", me.id)) {
                        continue;
                    }
                    JsonArray records = new JsonArray();
                    for (JsonElement e : kind("kq_records")) {
                        JsonObject r = e.getAsJsonObject();
                        if (str(r, "user_id").equals(me.id) && str(r, "group_id").equals(str(group, "id")) && str(r, "kq_dt").startsWith(month)) {
                            records.add(r);
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.add("group", pick(group, "id", "name"));
                    item.add("record", records);
                    kq.add(item);
                }
                JsonArray signs = new JsonArray();
                for (JsonElement e : kind("kq_signs")) {
                    JsonObject sign = e.getAsJsonObject();
                    String signMonth = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date(sign.get("create_time").getAsLong() * 1000));
                    if (str(sign, "user_id").equals(me.id) && signMonth.equals(month)) {
                        signs.add(sign);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("kq", kq);
                data.add("sign", signs);
                return ChatHttp.ok(data);
            }
            case "/api/kaoqin/record_set.html":
            case "/addon_kqx/api/punch_set.html": {
                JsonObject r = byId("kq_records", form.get("id"));
                if (r == null || !str(r, "user_id").equals(me.id)) {
                    return ChatHttp.fail("no such record");
                }
                r.addProperty("note", form.getOrDefault("note", ""));
                return ChatHttp.ok(new JsonObject());
            }
            case "/api/kaoqin/sign_save.html":
            case "/addon_kqx/api/sign_save.html": {
                if (form.getOrDefault("area", "").isEmpty() && form.getOrDefault("latitude", "").isEmpty()) {
                    return ChatHttp.fail("no location");
                }
                JsonObject sign = record("kq_signs", me);
                sign.add("creator", user(me.id));
                for (String f : new String[]{"type", "note", "area"}) {
                    sign.addProperty(f, form.getOrDefault(f, ""));
                }
                sign.addProperty("latitude", Double.parseDouble(form.getOrDefault("latitude", "0")));
                sign.addProperty("longitude", Double.parseDouble(form.getOrDefault("longitude", "0")));
                sign.add("attachs", JsonParser.parseString(form.getOrDefault("attachs", "[]")));
                sign.add("recvs", users(form.get("users")));
                for (JsonElement u : sign.getAsJsonArray("recvs")) {
                    notify(str(u.getAsJsonObject(), "id"), "外勤签到", me.name + "的外勤签到", str(sign, "area"), "qdim://sign_detail?id=" + str(sign, "id"));
                }
                return ChatHttp.ok(sign);
            }
            case "/api/kaoqin/sign_list_by_recv.html":
            case "/addon_kqx/api/sign_list_by_recv.html": {
                // the field sign-ins sent to the user on a day (dt yyyyMMdd or yyyy-MM-dd), one row
                // a sender with the sender's sign-ins; sender_id narrows them to one sender
                String sender = form.getOrDefault("sender_id", "");
                String day = form.getOrDefault("dt", "").replace("-", "");
                JsonArray list = new JsonArray();
                java.util.Map<String, JsonArray> bySender = new java.util.HashMap<>();
                for (JsonElement e : kind("kq_signs")) {
                    JsonObject sign = e.getAsJsonObject();
                    String from = str(sign, "user_id");
                    String signDay = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(sign.get("create_time").getAsLong() * 1000));
                    if (hasUser(sign, "recvs", me.id) && (sender.isEmpty() || from.equals(sender)) && (day.isEmpty() || signDay.equals(day))) {
                        bySender.computeIfAbsent(from, id -> {
                            JsonObject row = new JsonObject();
                            row.add("user", user(id));
                            row.add("sign_list", new JsonArray());
                            list.add(row);
                            return row.getAsJsonArray("sign_list");
                        }).add(sign);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ChatHttp.ok(data);
            }
            case "/api/kaoqin/sign_get.html":
            case "/addon_kqx/api/sign_get.html": {
                JsonObject sign = byId("kq_signs", form.get("id"));
                return sign == null ? ChatHttp.fail("no such sign-in") : ChatHttp.ok(sign);
            }
            default:
                return null;
        }
    }

    // ---- portal ----

    /**
     * The portal's page for this user: its showcases with their apps; a custom showcase holds the
     * user's own choice once made.
     */
    private JsonObject portal(ChatData.User me, JsonObject portal) {
        JsonObject page = pick(portal, "id", "org_id", "title", "avatar");
        JsonArray showcases = new JsonArray();
        for (JsonElement e : portal.getAsJsonArray("showcase")) {
            JsonObject showcase = e.getAsJsonObject().deepCopy();
            JsonArray codes = showcase.getAsJsonArray("apps");
            if (showcase.get("type").getAsInt() == 6 && customOf(me, str(showcase, "gid")) != null) {
                codes = customOf(me, str(showcase, "gid")).getAsJsonArray("apps");
            }
            if (codes != null) {
                showcase.remove("apps");
                showcase.add("list", apps(codes));
            }
            showcases.add(showcase);
        }
        page.add("showcase", showcases);
        return page;
    }

    private JsonArray apps(JsonArray codes) {
        JsonArray list = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject app = app(code.getAsString());
            if (app != null) {
                list.add(app);
            }
        }
        return list;
    }

    private JsonObject app(String code) {
        for (JsonElement e : kind("apps")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject customOf(ChatData.User me, String showcaseId) {
        for (JsonElement e : kind("custom_showcases")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "user_id").equals(me.id) && str(c, "showcase_id").equals(showcaseId)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject custom(ChatData.User me, String showcaseId) {
        JsonObject custom = customOf(me, showcaseId);
        if (custom == null) {
            custom = record("custom_showcases", me);
            custom.addProperty("showcase_id", showcaseId);
        }
        return custom;
    }

    // ---- cloud disk ----

    /** A folder's folders and files (folderId empty: the root's top level). */
    private JsonObject folder(String rootId, String folderId) {
        JsonArray folders = new JsonArray();
        for (JsonElement e : kind("cloud_folders")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "root_id").equals(rootId) && str(f, "folder_id").equals(folderId)) {
                folders.add(f);
            }
        }
        JsonArray files = new JsonArray();
        for (JsonElement e : kind("cloud_files")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "root_id").equals(rootId) && str(f, "folder_id").equals(folderId)) {
                files.add(f);
            }
        }
        JsonObject data = new JsonObject();
        data.add("folders", folders);
        data.add("files", files);
        return data;
    }

    private JsonObject cloudRecord(String kind, ChatData.User me, String rootId, String folderId, String name) {
        JsonObject r = record(kind, me);
        r.addProperty("root_id", rootId);
        r.addProperty("folder_id", folderId);
        r.addProperty("name", name);
        r.addProperty("create_uid", me.id);
        r.addProperty("create_uname", me.name);
        r.addProperty("op_time", now());
        return r;
    }

    /** A folder goes with all that it holds. */
    private void deleteCloud(JsonObject item, boolean isFolder) {
        if (isFolder) {
            for (String kind : new String[]{"cloud_folders", "cloud_files"}) {
                for (JsonElement e : kind(kind).deepCopy()) {
                    if (str(e.getAsJsonObject(), "folder_id").equals(str(item, "id"))) {
                        deleteCloud(byId(kind, str(e.getAsJsonObject(), "id")), kind.equals("cloud_folders"));
                    }
                }
            }
        }
        remove(isFolder ? "cloud_folders" : "cloud_files", item);
    }

    /** A file uploaded to a folder: kept with the uploads, downloadable from its path on the file server. */
    private JsonObject cloudFile(ChatData.User me, String rootId, String folderId, String name, byte[] bytes) {
        ChatHttp.StoredFile stored = new ChatHttp.StoredFile();
        stored.name = name;
        stored.bytes = bytes;
        stored.owner = me.id;
        stored.time = now();
        String id = newId();
        http.files.put(id, stored);
        JsonObject file = cloudRecord("cloud_files", me, rootId, folderId, name);
        file.addProperty("size", bytes.length);
        file.addProperty("md5", md5(bytes));
        file.addProperty("url_original", "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return file;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's own disk and the company's disks. */
    private boolean readable(ChatData.User me, String rootId) {
        return power(me, rootId) != 0;
    }

    /** What the user may do on a disk: all on the own one, the disk's power on a company one. */
    private int power(ChatData.User me, String rootId) {
        if (rootId.equals("user_" + me.id)) {
            return 255;
        }
        JsonObject root = byId("cloud_roots", rootId);
        return root == null ? 0 : root.get("power").getAsInt();
    }

    // ---- tasks ----

    private JsonArray children(String taskId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : kind("tasks")) {
            if (str(e.getAsJsonObject(), "pid").equals(taskId)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * A task as this user sees it: its sub-tasks and whether the user executes it or is copied.
     */
    private JsonObject task(ChatData.User me, JsonObject stored) {
        JsonObject task = stored.deepCopy();
        JsonArray childs = new JsonArray();
        for (JsonElement child : children(str(stored, "id"))) {
            childs.add(child.getAsJsonObject().deepCopy());
        }
        task.add("childs", childs);
        task.addProperty("childs_count", childs.size());
        task.addProperty("is_executor", hasUser(stored, "assign", me.id));
        task.addProperty("is_cc", hasUser(stored, "cc", me.id));
        return task;
    }

    // ---- inbox ----

    /**
     * An inbox row as the app reads it: the app message whose body carries the encoded item.
     */
    private static JsonObject inboxItem(JsonObject item) {
        JsonObject ext = new JsonObject();
        ext.add("body", item.get("body"));
        JsonObject target = new JsonObject();
        target.addProperty("url", str(item, "url"));
        ext.add("target", target);
        JsonObject refer = new JsonObject();
        refer.addProperty("name", str(item, "app_name"));
        refer.addProperty("avatar", str(item, "app_avatar"));
        JsonObject body = new JsonObject();
        body.add("refer", refer);
        body.addProperty("extdata", URLEncoder.encode(ext.toString(), StandardCharsets.UTF_8));
        JsonObject msg = new JsonObject();
        msg.add("body", body);
        JsonObject row = new JsonObject();
        row.addProperty("gid", str(item, "id"));
        row.addProperty("name", str(item, "app_name"));
        row.addProperty("avatar", str(item, "app_avatar"));
        row.addProperty("create_time", item.get("create_time").getAsLong());
        row.addProperty("msg", msg.toString());
        return row;
    }

    /**
     * A new to-do item for a user from one of the office apps, opening the given link.
     */
    void notify(String userId, String appName, String title, String text, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("id", newId());
        item.addProperty("user_id", userId);
        item.addProperty("status", 0);
        item.addProperty("create_time", now());
        item.addProperty("app_name", appName);
        item.addProperty("app_avatar", "");
        JsonArray body = new JsonArray();
        JsonObject line1 = new JsonObject();
        line1.addProperty("title", title);
        body.add(line1);
        JsonObject line2 = new JsonObject();
        line2.addProperty("title", text);
        body.add(line2);
        item.add("body", body);
        item.addProperty("url", url);
        kind("inbox").add(item);
        // the to-do app tells the user: an app message (ctype 3, formview) flagged as a new item (8)
        ChatData.User to = http.chat.data.usersById.get(userId);
        if (to != null) {
            ChatData.User todo = new ChatData.User();
            todo.id = "todo";
            todo.name = appName;
            ChatData.Thread t = http.chat.thread(ChatServer.cid("x", todo.id, to.id));
            JsonObject ext = new JsonObject();
            ext.add("header", JsonParser.parseString("[{\"size\": \"l\"}]"));
            ext.getAsJsonArray("header").get(0).getAsJsonObject().addProperty("title", title);
            ext.add("body", body);
            ext.add("target", new JsonObject());
            ext.getAsJsonObject("target").addProperty("url", url);
            JsonObject message = new JsonObject();
            message.addProperty("type", "formview");
            message.addProperty("subject", title);
            message.addProperty("flag", 8);
            message.addProperty("extdata", URLEncoder.encode(ext.toString(), StandardCharsets.UTF_8));
            ChatData.Message m = http.chat.store(t, todo, 5, message);
            m.toId = to.id;
            m.toName = to.name;
            m.ctype = 3;
            http.chat.notifyNew(to.id, t, m.msgNum);
        }
    }

    // ---- records ----

    JsonArray kind(String name) {
        return http.chat.data.office.computeIfAbsent(name, k -> new JsonArray());
    }

    JsonObject byId(String kind, String id) {
        for (JsonElement e : kind(kind)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    void remove(String kind, JsonObject record) {
        kind(kind).remove(record);
    }

    /**
     * A new record of the kind, made by the user now.
     */
    JsonObject record(String kind, ChatData.User me) {
        JsonObject r = new JsonObject();
        r.addProperty("id", newId());
        r.addProperty("user_id", me.id);
        r.addProperty("create_time", now());
        kind(kind).add(r);
        return r;
    }

    JsonObject user(String id) {
        ChatData.User u = http.chat.data.usersById.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", u == null ? id : u.name);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        return o;
    }

    /**
     * Users of a JSON list from a form field ([{id, name}, ...]), each as {id, name, avatar}.
     */
    JsonArray users(String json) {
        JsonArray list = new JsonArray();
        if (json == null || json.isEmpty()) {
            return list;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString();
            list.add(user(id));
        }
        return list;
    }

    static boolean hasUser(JsonObject record, String field, String userId) {
        JsonElement list = record.get(field);
        if (list == null || !list.isJsonArray()) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "id").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
