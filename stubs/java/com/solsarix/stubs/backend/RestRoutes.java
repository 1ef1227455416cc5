/*
 * Part of the stand-in backend (BackendServer): the calls of opinions, learning, mine pages, web pages, update.
 */
package com.solsarix.stubs.backend;

import static com.solsarix.stubs.backend.BackendServer.first;
import static com.solsarix.stubs.backend.BackendServer.ok;
import static com.solsarix.stubs.backend.BackendServer.refused;
import static com.solsarix.stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsarix.stubs.backend.BackendServer.Session;
import com.solsarix.stubs.backend.BackendServer.Shape;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RestRoutes {

    /**
     * Opinion states (a record's "type"): 1 reported, 2 draft, 3 adopted, 4 not adopted, 5 adopted
     * with an instruction, 6 adopted without. A list's type asks for these states.
     */
    private static final Map<String, List<String>> OPINION_STATES = new HashMap<>();

    static {
        OPINION_STATES.put("1", Arrays.asList("1", "3", "4", "5", "6"));
        OPINION_STATES.put("3", Arrays.asList("3", "5", "6"));
    }

    private RestRoutes() {
    }

    static void register() {
        // opinions
        BackendServer.route("/a/api/sqmyInfo/getSqmyZwhConfig", "sqmyZwhConfig", Shape.ONE, null);
        BackendServer.route("/a/api/sqmyInfo/treeDataZwh", "zwh", Shape.ARRAY, null);
        BackendServer.route("/a/api/bas/basCustomCategories/subjectTree", "subjectTree", Shape.ARRAY, null);
        BackendServer.handle("/a/api/sqmyInfo/list", (b, s, p) -> BackendServer.page(Shape.PAGE, null, opinions(b, s, p, p.get("type")), p));
        BackendServer.handle("/a/api/sqmyInfo/statistics", RestRoutes::opinionCounts);
        BackendServer.handle("/a/api/sqmyInfo/detail", (b, s, p) -> {
            JsonObject o = visibleOpinion(b, s, p.get("id"));
            return o == null ? refused("记录不存在") : ok(o);
        });
        BackendServer.handle("/a/api/sqmyInfo/save", RestRoutes::saveOpinion);
        BackendServer.handle("/a/api/sqmyInfo/del", (b, s, p) -> {
            JsonObject o = b.byId("opinion", p.get("id"));
            if (o == null || !own(s, o) || !"2".equals(str(o, "type"))) {
                return refused("只能删除自己的草稿");
            }
            b.delete("opinion", str(o, "id"));
            return ok(null);
        });
        BackendServer.handle("/a/api/sqmyInfo/firstTrialSave", RestRoutes::firstTrial);
        // learning
        BackendServer.handle("/a/api/elearning/learningCoursesChannel/list", (b, s, p) -> {
            JsonArray channels = new JsonArray();
            for (JsonElement c : b.find("learningChannel", s, p)) {
                Map<String, String> ofChannel = new HashMap<>();
                ofChannel.put("chnlId", str(c.getAsJsonObject(), "id"));
                JsonObject channel = absolute(b, c, "chnlIcoUrl");
                channel.add("subContentList", courses(b, b.find("learningCourse", s, ofChannel)));
                channels.add(channel);
            }
            return BackendServer.page(Shape.PAGE, null, channels, p);
        });
        BackendServer.handle("/a/api/elearning/learningCoursesInfo/list", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, courses(b, b.find("learningCourse", s, p)), p));
        BackendServer.handle("/a/api/elearning/learningCoursesInfo/detail", (b, s, p) -> {
            JsonObject course = b.byId("learningCourse", p.get("id"));
            return course == null ? refused("课程不存在") : ok(absolute(b, course, "coursesImgurl", "coursesConnet"));
        });
        // the mine tab: avatar, change requests, duty feedback (one feedback: DutyRoutes), collections
        BackendServer.handle("/a/api/user/editPhoto", (b, s, p) -> {
            JsonObject person = b.byId("person", str(s.identity, "psnId"));
            if (person == null || first(p, "photo").isEmpty()) {
                return refused("头像修改失败");
            }
            person.addProperty("userPhoto", p.get("photo"));
            return ok(null);
        });
        BackendServer.handle("/a/api/his/hrPersonChangeItem/toCheck", (b, s, p) -> {
            Map<String, String> request = new HashMap<>(p);
            request.put("checkState", "0");
            return ok(b.save("personChange", s, request));
        });
        BackendServer.handle("/a/api/duty/dutyAssessBack/list", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, search(b, s, p, "dutyAssessBack", "backContent"), p));
        BackendServer.handle("/a/api/news/newsInfo/list", (b, s, p) -> {
            if (!"1".equals(p.get("isColl"))) {
                // a video's cover and a picture on this server as whole URLs, as the list loads them
                JsonArray rows = new JsonArray();
                for (JsonElement n : b.find("news", s, p)) {
                    rows.add(absolute(b, n, "startUrl", "nwsMediaUrls"));
                }
                return BackendServer.page(Shape.PAGE, null, rows, p);
            }
            JsonArray collected = new JsonArray();
            Map<String, String> news = new HashMap<>(p);
            news.remove("isColl");
            for (JsonElement n : search(b, s, news, "news", "nwsTitle")) {
                JsonObject mark = mark(b, s, str(n.getAsJsonObject(), "id"), "2");
                if (mark != null) {
                    JsonObject row = n.getAsJsonObject().deepCopy();
                    row.addProperty("createDate", str(mark, "createDate"));
                    collected.add(row);
                }
            }
            return BackendServer.page(Shape.PAGE, null, collected, p);
        });
        BackendServer.handle("/a/api/news/newsInfo/good", RestRoutes::toggleMark);
        // the update check: the package's path on this server as a whole URL
        BackendServer.handle("/a/api/bas/basVersion/detailList", (b, s, p) -> {
            JsonArray versions = new JsonArray();
            for (JsonElement v : b.find("version", s, p)) {
                versions.add(absolute(b, v, "vsnUrl"));
            }
            return BackendServer.page(Shape.ARRAY, null, versions, p);
        });
        // the committee chat
        BackendServer.handle("/a/api/specialCommittee/chatInfo/list", RestRoutes::chatMessages);
        BackendServer.handle("/a/api/specialCommittee/chatInfo/save", (b, s, p) -> {
            if (first(p, "chtContent").isEmpty()) {
                return refused("请输入内容");
            }
            JsonObject message = b.save("chatInfo", s, p);
            JsonObject by = new JsonObject();
            by.addProperty("id", str(s.account, "id"));
            message.add("createBy", by);
            return ok(message);
        });
    }

    /** A copy of the record with the named paths on this server made whole URLs. */
    private static JsonObject absolute(BackendServer b, JsonElement record, String... fields) {
        return b.absolute(record.getAsJsonObject(), fields);
    }

    private static JsonArray courses(BackendServer b, JsonArray found) {
        JsonArray courses = new JsonArray();
        for (JsonElement c : found) {
            courses.add(absolute(b, c, "coursesImgurl", "coursesConnet"));
        }
        return courses;
    }

    // ---- opinions

    private static boolean own(Session s, JsonObject o) {
        return str(o, "psnId").equals(str(s.identity, "psnId"));
    }

    /** Staff of the area (JG) see the area's reported opinions besides their own. */
    private static boolean visible(Session s, JsonObject o) {
        return str(o, "areaId").equals(str(s.identity, "areaId"))
                && (own(s, o) || "JG".equals(str(s.identity, "psnIdentity")) && !"2".equals(str(o, "type")));
    }

    private static JsonObject visibleOpinion(BackendServer b, Session s, String id) {
        JsonObject o = b.byId("opinion", id);
        return o != null && visible(s, o) ? o : null;
    }

    /**
     * The visible opinions in one of the states the type asks for (all when null), of the author
     * type, file types and dates asked for, whose author name and title hold the asked text; newest
     * first.
     */
    private static JsonArray opinions(BackendServer b, Session s, Map<String, String> p, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.kind("opinion")) {
            JsonObject o = e.getAsJsonObject();
            String day = str(o, "updateDate").length() >= 10 ? str(o, "updateDate").substring(0, 10) : "";
            if (visible(s, o)
                    && (type == null || OPINION_STATES.getOrDefault(type, Arrays.asList(type)).contains(str(o, "type")))
                    && same(o, p, "sifAuthorType") && same(o, p, "sifType1") && same(o, p, "sifType2")
                    && str(o, "sifAuthorName").contains(first(p, "sifAuthorName"))
                    && str(o, "sifTitle").contains(first(p, "sifTitle"))
                    && day.compareTo(first(p, "startDateTime")) >= 0
                    && (first(p, "endDateTime").isEmpty() || day.compareTo(p.get("endDateTime")) <= 0)) {
                found.add(o);
            }
        }
        found.sort((x, y) -> str(y, "updateDate").compareTo(str(x, "updateDate")));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return rows;
    }

    private static boolean same(JsonObject o, Map<String, String> p, String field) {
        return first(p, field).isEmpty() || first(p, field).equals(str(o, field));
    }

    private static JsonObject opinionCounts(BackendServer b, Session s, Map<String, String> p) {
        JsonObject counts = new JsonObject();
        String[][] names = {{"reportCount", "1"}, {"draftCount", "2"}, {"adoptedCount", "3"},
                {"notAdoptedCount", "4"}, {"instructCount", "5"}, {"notInstructCount", "6"}};
        for (String[] n : names) {
            counts.addProperty(n[0], opinions(b, s, p, n[1]).size());
        }
        return ok(counts);
    }

    /**
     * A new opinion, or a change to one's own draft: sifExtStep 100 keeps it a draft (type 2), 300
     * reports it (type 1). The names of the picked types, urgency, identities and committee are
     * looked up for the lists and the detail.
     */
    private static JsonObject saveOpinion(BackendServer b, Session s, Map<String, String> p) {
        JsonObject old = b.byId("opinion", p.get("id"));
        if (old != null && (!own(s, old) || !"2".equals(str(old, "type")))) {
            return refused("已提交的社情民意不能修改");
        }
        if (first(p, "sifTitle").isEmpty() || first(p, "sifContent").isEmpty()) {
            return refused("标题和正文不能为空");
        }
        JsonObject o = b.save("opinion", s, p);
        o.addProperty("type", "300".equals(p.get("sifExtStep")) ? "1" : "2");
        o.addProperty("updateDate", now());
        o.addProperty("sifType1Name", "");
        o.addProperty("sifType2Name", "");
        for (JsonElement t : b.kind("subjectTree")) {
            if (str(t.getAsJsonObject(), "id").equals(str(o, "sifType1"))) {
                o.addProperty("sifType1Name", str(t.getAsJsonObject(), "name"));
                for (JsonElement c : b.array(t.getAsJsonObject(), "categories")) {
                    if (str(c.getAsJsonObject(), "id").equals(str(o, "sifType2"))) {
                        o.addProperty("sifType2Name", str(c.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        o.addProperty("sifPriorityName", labels(b, "sif_priority", str(o, "sifPriority")));
        o.addProperty("sifAuthorPosName", labels(b, "1".equals(str(o, "sifAuthorType")) ? "sif_author_pos_org" : "sif_author_pos_psn", str(o, "sifAuthorPos")));
        JsonObject zwh = b.byId("zwh", str(o, "zwhId"));
        o.addProperty("zwhName", zwh == null ? "" : str(zwh, "name"));
        return ok(null);
    }

    /** The labels of a dictionary's comma-listed values, comma-joined. */
    private static String labels(BackendServer b, String dictType, String values) {
        List<String> labels = new ArrayList<>();
        for (JsonElement d : b.kind("dict")) {
            JsonObject o = d.getAsJsonObject();
            if (dictType.equals(str(o, "dictType")) && Arrays.asList(values.split(",")).contains(str(o, "value"))) {
                labels.add(str(o, "label"));
            }
        }
        return String.join(",", labels);
    }

    /** The area staff's first review of a reported opinion: trntState 1 adopts it, else not. */
    private static JsonObject firstTrial(BackendServer b, Session s, Map<String, String> p) {
        JsonObject o = visibleOpinion(b, s, p.get("id"));
        if (!"JG".equals(str(s.identity, "psnIdentity")) || o == null) {
            return refused("无权限");
        }
        if (!"300".equals(str(o, "sifExtStep"))) {
            return refused("该社情民意已审核");
        }
        boolean adopted = "1".equals(p.get("trntState"));
        o.addProperty("trntState", first(p, "trntState"));
        o.addProperty("sifExtStep", "400");
        o.addProperty("type", adopted ? "3" : "4");
        o.addProperty("isAdopt", adopted ? "1" : "0");
        o.addProperty("adoptState", adopted ? "已采用" : "未采用");
        o.addProperty("adoptDate", now());
        o.addProperty("updateDate", now());
        return ok(null);
    }

    // ---- the mine tab

    /** The records of a kind that match the request, with the named fields matched as parts of the text. */
    private static JsonArray search(BackendServer b, Session s, Map<String, String> p, String kind, String... textFields) {
        Map<String, String> exact = new HashMap<>(p);
        for (String f : textFields) {
            exact.remove(f);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : b.find(kind, s, exact)) {
            boolean all = true;
            for (String f : textFields) {
                all &= str(e.getAsJsonObject(), f).contains(p.getOrDefault(f, ""));
            }
            if (all) {
                found.add(e);
            }
        }
        return found;
    }

    /** The person's like (opType 1) or collection (opType 2) of a news item, or null. */
    private static JsonObject mark(BackendServer b, Session s, String newsId, String opType) {
        for (JsonElement e : b.kind("newsMark")) {
            JsonObject m = e.getAsJsonObject();
            if (own(s, m) && newsId.equals(str(m, "newsId")) && opType.equals(str(m, "opType"))) {
                return m;
            }
        }
        return null;
    }

    /** Likes or collects each news item of the comma list, or takes the mark back when it is there. */
    private static JsonObject toggleMark(BackendServer b, Session s, Map<String, String> p) {
        String opType = first(p, "opType");
        for (String id : first(p, "id").split(",")) {
            if (b.byId("news", id) == null) {
                return refused("资讯不存在");
            }
            JsonObject m = mark(b, s, id, opType);
            if (m != null) {
                b.delete("newsMark", str(m, "id"));
            } else {
                Map<String, String> markFields = new HashMap<>();
                markFields.put("newsId", id);
                markFields.put("opType", opType);
                b.save("newsMark", s, markFields);
            }
        }
        return ok(null);
    }

    /**
     * The area's chat messages sent up to queryTimeFront and at most timeInterval seconds before
     * it (and after queryTimeAfter), newest first.
     */
    private static JsonObject chatMessages(BackendServer b, Session s, Map<String, String> p) {
        String until = first(p, "queryTimeFront").isEmpty() ? now() : p.get("queryTimeFront");
        String from = first(p, "queryTimeAfter");
        try {
            long seconds = Long.parseLong(first(p, "timeInterval").isEmpty() ? "0" : p.get("timeInterval"));
            if (seconds > 0) {
                String since = format(parse(until) - seconds * 1000);
                from = since.compareTo(from) > 0 ? since : from;
            }
        } catch (NumberFormatException | java.text.ParseException e) {
            return refused("时间格式错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.kind("chatInfo")) {
            JsonObject m = e.getAsJsonObject();
            String at = str(m, "createDate");
            if (str(m, "areaId").equals(str(s.identity, "areaId")) && at.compareTo(from) >= 0 && at.compareTo(until) <= 0) {
                found.add(m);
            }
        }
        found.sort((x, y) -> str(y, "createDate").compareTo(str(x, "createDate")));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return ok(rows);
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static long parse(String time) throws java.text.ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }
}
