/*
 * Part of the stand-in backend (BackendServer): the calls of member duty: sessions,
 * rule files, scores and ranking, duty records with their entry and objections, activities with
 * their participants, agenda, sign-ins, attendance, files and logistics, the address book.
 */
package com.solsarix.stubs.backend;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DutyRoutes {

    /** Attendance types of a sign record: 1 present, 2 on leave; a participant without one is 3. */
    private static final String[] ATTENDANCE = {"", "出席", "请假", "未签到"};

    /** The record entry's five tabs: save path → the typeFill of its items. */
    private static final Map<String, String> RECORD_SAVES = new LinkedHashMap<>();

    static {
        RECORD_SAVES.put("/a/api/duty/dutyAssessRecord/practicalSave", "1");
        RECORD_SAVES.put("/a/api/duty/dutyAssessRecord/generalAssembly", "2");
        RECORD_SAVES.put("/a/api/duty/dutyAssessRecord/theoretical", "3");
        RECORD_SAVES.put("/a/api/duty/dutyAssessRecord/supervision", "4");
        RECORD_SAVES.put("/a/api/duty/dutyAssessRecord/otherTypes", "31");
    }

    private DutyRoutes() {
    }

    static void register() {
        BackendServer.route("/a/api/bas/basSession/list", "basSession", Shape.PAGE, null);
        // a person's (psnId; blank: my own) score of a session, its categories, a category's items
        own("/a/api/record/dutyScore/indexRank", "dutyScore", Shape.ONE);
        own("/a/api/record/dutyScore/indexList", "dutyScoreType", Shape.ARRAY);
        own("/a/api/record/dutyScore/secondList", "dutyScoreItem", Shape.ARRAY);
        own("/a/api/record/dutyRecordScoringPerformed/detail", "dutyRecordScoringPerformed", Shape.ONE);
        BackendServer.route("/a/api/duty/dutyAssessRecord/assessItem", "assessItem", Shape.ARRAY, null);
        BackendServer.route("/a/api/duty/dutyActTraffic/getLogisticsUsedAppComm", "dutyActTraffic", Shape.ONE, null);

        // the area's rule files: the assessment method (htmlData) and the scoring standard (fileUrl)
        BackendServer.handle("/a/api/assess/rulefile/list", (b, s, p) -> {
            JsonArray found = b.find("rulefile", s, p);
            return found.size() == 0 ? BackendServer.refused("暂无数据") : BackendServer.ok(absolute(b, found.get(0).getAsJsonObject(), "htmlData", "fileUrl"));
        });
        // the rank of a session's members, filtered by circle, name and score range, best first
        BackendServer.handle("/a/api/record/dutyScore/rankList", (b, s, p) -> {
            JsonArray found = search(b, "dutyScore", area(s, p), "psnName");
            JsonArray rows = new JsonArray();
            for (JsonElement e : found) {
                double score = e.getAsJsonObject().get("rankScore").getAsDouble();
                if (score >= number(p.get("minScore"), -Double.MAX_VALUE) && score <= number(p.get("maxScore"), Double.MAX_VALUE)) {
                    rows.add(e);
                }
            }
            List<JsonElement> sorted = new ArrayList<>();
            rows.forEach(sorted::add);
            sorted.sort((x, y) -> Integer.compare(x.getAsJsonObject().get("rankRank").getAsInt(), y.getAsJsonObject().get("rankRank").getAsInt()));
            JsonArray ordered = new JsonArray();
            sorted.forEach(ordered::add);
            return BackendServer.page(Shape.PAGE, null, ordered, p);
        });
        // the annual report page of a person (psnId; blank: the current one) for a session (sessionId):
        // the session's score and rank, and the score of each category
        BackendServer.handle("/a/api/record/dutyScore/assessReportHtml", (b, s, p) -> {
            Map<String, String> q = new HashMap<>();
            q.put("psnId", p.getOrDefault("psnId", "").isEmpty() ? str(s, "psnId") : p.get("psnId"));
            q.put("orgSessionId", p.getOrDefault("sessionId", ""));
            JsonArray found = b.find("dutyScore", null, q);
            if (found.size() == 0) {
                return BackendServer.html("<html><body><p>暂无年度履职报告</p></body></html>");
            }
            JsonObject score = found.get(0).getAsJsonObject();
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>年度履职报告</title></head><body>")
                    .append("<h3>").append(BackendServer.str(score, "snYear")).append("年度履职报告</h3>")
                    .append("<p>").append(BackendServer.str(score, "psnName")).append("（").append(BackendServer.str(score, "circlesName")).append("）</p>")
                    .append("<p>履职积分：").append(BackendServer.str(score, "rankScore")).append("</p>")
                    .append("<p>排名：").append(BackendServer.str(score, "rankRank")).append("/").append(BackendServer.str(score, "totalMan")).append("</p><ul>");
            for (JsonElement e : b.find("dutyScoreType", null, q)) {
                page.append("<li>").append(BackendServer.str(e.getAsJsonObject(), "dutyAssessTypeName")).append("：")
                        .append(BackendServer.str(e.getAsJsonObject(), "dutyScore")).append("分</li>");
            }
            return BackendServer.html(page.append("</ul></body></html>").toString());
        });
        // the address book of the current identity's area
        BackendServer.handle("/a/api/bas/hrAddrbookPerson/list", (b, s, p) ->
                BackendServer.page(Shape.ARRAY, null, b.find("hrAddrbookPerson", null, area(s, p)), p));
        // committees (type 21) and units (type 11) by name
        BackendServer.handle("/a/api/bas/organization/list", (b, s, p) ->
                BackendServer.page(Shape.ARRAY, null, search(b, "organization", p, "name"), p));
        // members of an area (area.id, hrPersonInfo.psnIdentity) by name
        BackendServer.handle("/a/api/hr/hrPersonMain/list", (b, s, p) -> {
            Map<String, String> q = new HashMap<>(p);
            q.put("areaId", p.getOrDefault("area.id", ""));
            q.put("psnType", p.getOrDefault("hrPersonInfo.psnIdentity", ""));
            return BackendServer.page(Shape.PAGE, null, search(b, "person", q, "psnName"), p);
        });

        // duty records: a member's own, all of the area for office staff; by name, dates, committee
        BackendServer.handle("/a/api/duty/assess/dutyAssessRecord/list", (b, s, p) -> {
            Map<String, String> q = staff(s) ? area(s, p) : mine(s, p);
            q.put("orgName", p.getOrDefault("orgIdName", ""));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : search(b, "dutyAssessRecord", q, "psnName")) {
                String date = BackendServer.str(e.getAsJsonObject(), "recSrcDate");
                if (date.compareTo(p.getOrDefault("beginRecSrcDate", "")) >= 0
                        && (p.getOrDefault("endRecSrcDate", "").isEmpty() || date.compareTo(p.get("endRecSrcDate")) <= 0)) {
                    rows.add(e);
                }
            }
            rows.sort((x, y) -> BackendServer.str(y.getAsJsonObject(), "recSrcDate").compareTo(BackendServer.str(x.getAsJsonObject(), "recSrcDate")));
            JsonArray ordered = new JsonArray();
            rows.forEach(ordered::add);
            return BackendServer.page(Shape.PAGE, null, ordered, p);
        });
        BackendServer.handle("/a/api/duty/dutyAssessRecord/detail", (b, s, p) -> one(b.byId("dutyAssessRecord", p.get("id"))));
        for (Map.Entry<String, String> save : RECORD_SAVES.entrySet()) {
            BackendServer.handle(save.getKey(), (b, s, p) -> saveRecord(b, s, p, save.getValue()));
        }
        // objections against a record, and the list of a record's objections
        BackendServer.handle("/a/api/duty/dutyAssessBack/save", DutyRoutes::saveBack);
        BackendServer.handle("/a/api/duty/dutyAssessBack/saveAct", DutyRoutes::saveBack);
        BackendServer.handle("/a/api/duty/dutyAssessBack/detail", (b, s, p) -> {
            if (!p.getOrDefault("recordId", "").isEmpty()) {
                Map<String, String> q = new HashMap<>();
                q.put("recordId", p.get("recordId"));
                q.put("backType", p.getOrDefault("backType", ""));
                return BackendServer.ok(b.find("dutyAssessBack", null, q));
            }
            return one(b.byId("dutyAssessBack", p.get("id")));
        });
        // remarks (dutyType 1) and advice (2) of the current member
        BackendServer.handle("/a/api/record/dutyRecordScoringPerformed/save", (b, s, p) -> {
            Map<String, String> q = new HashMap<>();
            q.put("psnId", str(s, "psnId"));
            q.put("dutyType", p.getOrDefault("dutyType", ""));
            JsonArray found = b.find("dutyRecordScoringPerformed", null, q);
            Map<String, String> change = new HashMap<>(p);
            change.put("psnId", str(s, "psnId"));
            change.put("psnName", str(s, "psnName"));
            change.put("updateDate", now());
            if (found.size() > 0) {
                change.put("id", BackendServer.str(found.get(0).getAsJsonObject(), "id"));
            }
            return BackendServer.ok(b.save("dutyRecordScoringPerformed", s, change));
        });

        // activities: mine (those I take part in; all of the area for office staff), one, its agenda
        BackendServer.handle("/a/api/duty/dutyActivityInfo/list", (b, s, p) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.find("dutyActivityInfo", null, area(s, new HashMap<>()))) {
                JsonObject act = e.getAsJsonObject();
                if (BackendServer.str(act, "actPid").isEmpty() && (staff(s) || apply(b, BackendServer.str(act, "id"), str(s, "psnId")) != null)) {
                    JsonObject row = act.deepCopy();
                    JsonObject mine = apply(b, BackendServer.str(act, "id"), str(s, "psnId"));
                    row.addProperty("aplyState", mine == null ? "" : BackendServer.str(mine, "aplyState"));
                    rows.add(row);
                }
            }
            return BackendServer.page(Shape.PAGE, null, rows, p);
        });
        // the activities a record may be entered for (those of the area)
        BackendServer.handle("/a/api/duty/dutyActivityInfo/list2", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, b.find("dutyActivityInfo", null, area(s, new HashMap<>())), new HashMap<>()));
        BackendServer.handle("/a/api/duty/dutyActivityInfo/detail", (b, s, p) -> one(b.byId("dutyActivityInfo", p.get("id"))));
        // the agenda: the activity's items (actPid = id) grouped by day (vdef1), each with my
        // attendance of it (prtState) and the reason given (prtReason)
        BackendServer.handle("/a/api/duty/dutyActivityInfo/agendaList", (b, s, p) -> {
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement e : b.kind("dutyActivityInfo")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (BackendServer.str(item, "actPid").equals(p.getOrDefault("id", "")) && !p.getOrDefault("id", "").isEmpty()) {
                    JsonObject signed = signOf(b, BackendServer.str(item, "id"), str(s, "psnId"));
                    item.addProperty("prtState", ATTENDANCE[signed == null ? 3 : Integer.parseInt(BackendServer.str(signed, "type"))]);
                    item.addProperty("prtReason", BackendServer.str(signed, "prtReason"));
                    String day = BackendServer.str(item, "vdef1");
                    days.computeIfAbsent(day, d -> {
                        JsonObject group = new JsonObject();
                        group.addProperty("selectionTitle", d);
                        group.add("list", new JsonArray());
                        return group;
                    }).getAsJsonArray("list").add(item);
                }
            }
            JsonArray groups = new JsonArray();
            days.values().forEach(groups::add);
            return BackendServer.ok(groups);
        });

        // participants of an activity, and with attachcheckId the file's distribution
        BackendServer.handle("/a/api/duty/dutyActApply/list", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, applies(b, p.get("actId"), p), p));
        BackendServer.handle("/a/api/duty/dutyActApply/get", (b, s, p) -> {
            JsonObject page = BackendServer.page(Shape.PAGE, null, applies(b, p.get("actId"), p), p);
            JsonObject file = b.byId("dutyActAttachcheck", p.get("attachcheckId"));
            if (file != null) {
                page.getAsJsonObject("data").add("dutyActAttachcheck", file);
            }
            return page;
        });
        // sign-ins of an agenda item: the participants of its activity with their attendance
        BackendServer.handle("/a/api/duty/attendance/info", (b, s, p) -> BackendServer.ok(attendance(b, p.get("actId"), p)));
        BackendServer.handle("/a/api/duty/attendance/agendaList", (b, s, p) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.kind("dutyActivityInfo")) {
                JsonObject item = e.getAsJsonObject();
                if (!BackendServer.str(item, "actPid").isEmpty() && BackendServer.str(item, "actPid").equals(p.get("actId"))) {
                    int[] count = new int[4];
                    for (JsonElement r : attendance(b, BackendServer.str(item, "id"), new HashMap<>()).getAsJsonArray("rows")) {
                        count[Arrays.asList(ATTENDANCE).indexOf(BackendServer.str(r.getAsJsonObject(), "attendanceTypeName"))]++;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("actId", BackendServer.str(item, "id"));
                    row.addProperty("actMastitle", BackendServer.str(item, "actMastitle"));
                    row.addProperty("actBegintime", BackendServer.str(item, "actBegintime"));
                    row.addProperty("presentCount", count[1]);
                    row.addProperty("leaveCount", count[2]);
                    row.addProperty("absentCount", count[3]);
                    rows.add(row);
                }
            }
            return BackendServer.page(Shape.PAGE, null, rows, p);
        });
        // signing a participant in: by the code scanned (the person's id) or the card read (cmtCrdid)
        BackendServer.handle("/a/api/duty/dutyActParticipantSign/saveHelp", (b, s, p) -> sign(b, s, p, p.get("psnId")));
        BackendServer.handle("/a/api/duty/dutyActParticipantSign/ReadCRsave", (b, s, p) -> {
            Map<String, String> q = new HashMap<>();
            q.put("cmtCrdid", p.getOrDefault("cmtCrdid", ""));
            JsonArray card = q.get("cmtCrdid").isEmpty() ? new JsonArray() : b.find("person", null, q);
            return card.size() == 0 ? BackendServer.refused("未识别的委员卡") : sign(b, s, p, BackendServer.str(card.get(0).getAsJsonObject(), "psnId"));
        });

        // logistics: the activity's car and meal notes, my own arrangement, the guests to meet and see off
        BackendServer.handle("/a/api/duty/dutyActTraffic/getLogisticsUsedAppOffice", (b, s, p) -> one(b.byId("dutyActivityInfo", p.get("id"))));
        BackendServer.handle("/a/api/duty/dutyActTraffic/comeListUsedAppOffice", (b, s, p) -> guests(b, p, "come"));
        BackendServer.handle("/a/api/duty/dutyActTraffic/toListUsedAppOffice", (b, s, p) -> guests(b, p, "to"));

        // the files of an activity (members see those distributed to them), one, its distribution
        BackendServer.handle("/a/api/duty/dutyActAttachcheck/listApp", (b, s, p) -> {
            Map<String, String> q = new HashMap<>();
            q.put("actId", p.getOrDefault("actId", ""));
            q.put("atchMastitle", p.getOrDefault("atchMastitle", ""));
            JsonArray rows = new JsonArray();
            for (JsonElement e : search(b, "dutyActAttachcheck", q, "atchMastitle")) {
                JsonObject file = e.getAsJsonObject();
                if (staff(s) || ("1".equals(BackendServer.str(file, "distState"))
                        && Arrays.asList(BackendServer.str(file, "psnId").split(",")).contains(str(s, "psnId")))) {
                    rows.add(absolute(b, file, "athUrl"));
                }
            }
            return BackendServer.page(Shape.PAGE, null, rows, p);
        });
        BackendServer.handle("/a/api/duty/dutyActAttachcheck/detail", (b, s, p) -> {
            JsonObject file = b.byId("dutyActAttachcheck", p.get("id"));
            return file == null ? BackendServer.refused("记录不存在") : BackendServer.ok(absolute(b, file, "athUrl"));
        });
        BackendServer.handle("/a/api/duty/dutyActAttachdistribute/distribute", (b, s, p) -> {
            JsonObject file = b.byId("dutyActAttachcheck", p.get("id"));
            if (file == null) {
                return BackendServer.refused("材料不存在");
            }
            file.addProperty("psnId", p.getOrDefault("psnId", ""));
            file.addProperty("distState", p.getOrDefault("distState", "1"));
            file.addProperty("distTime", now());
            return BackendServer.ok(file);
        });
    }

    // ---- helpers

    /** A record call about a person: the request's psnId, or the current identity's when blank. */
    private static void own(String path, String kind, Shape shape) {
        BackendServer.handle(path, (b, s, p) -> {
            Map<String, String> q = new HashMap<>(p);
            if (q.getOrDefault("psnId", "").isEmpty()) {
                q.put("psnId", str(s, "psnId"));
            }
            return BackendServer.page(shape, null, b.find(kind, null, q), q);
        });
    }

    private static JsonObject one(JsonObject record) {
        return record == null ? BackendServer.refused("记录不存在") : BackendServer.ok(record);
    }

    /** A copy of the record whose named fields ('|' lists of paths on this server) are full URLs. */
    private static JsonObject absolute(BackendServer b, JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String f : fields) {
            StringBuilder urls = new StringBuilder();
            for (String url : BackendServer.str(record, f).split("\\|")) {
                urls.append(urls.length() > 0 ? "|" : "").append(url.startsWith("/") ? b.baseUrl() + url : url);
            }
            copy.addProperty(f, urls.toString());
        }
        return copy;
    }

    private static String str(Session s, String field) {
        return s == null ? "" : BackendServer.str(s.identity, field);
    }

    private static boolean staff(Session s) {
        return "JG".equals(str(s, "psnIdentity"));
    }

    /** The request's filters limited to the current identity's area. */
    private static Map<String, String> area(Session s, Map<String, String> p) {
        Map<String, String> q = new HashMap<>(p);
        q.put("areaId", str(s, "areaId"));
        return q;
    }

    /** The request's filters limited to the current identity's own records. */
    private static Map<String, String> mine(Session s, Map<String, String> p) {
        Map<String, String> q = area(s, p);
        q.put("psnId", str(s, "psnId"));
        return q;
    }

    /** The records of a kind matching the filters, the named fields matched as a part of the value. */
    private static JsonArray search(BackendServer b, String kind, Map<String, String> p, String... contains) {
        Map<String, String> q = new HashMap<>(p);
        for (String f : contains) {
            q.remove(f);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : b.find(kind, null, q)) {
            boolean all = true;
            for (String f : contains) {
                all &= BackendServer.str(e.getAsJsonObject(), f).contains(p.getOrDefault(f, "").replace("=", ""));
            }
            if (all) {
                found.add(e);
            }
        }
        return found;
    }

    private static double number(String s, double fallback) {
        try {
            return s == null || s.trim().isEmpty() ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The participants of an activity (its own, or those of the activity an agenda item belongs to). */
    private static JsonArray applies(BackendServer b, String actId, Map<String, String> p) {
        JsonObject act = b.byId("dutyActivityInfo", actId);
        String id = act != null && !BackendServer.str(act, "actPid").isEmpty() ? BackendServer.str(act, "actPid") : actId;
        Map<String, String> q = new HashMap<>();
        q.put("actId", id == null ? "" : id);
        q.put("psnName", p.getOrDefault("psnName", ""));
        return id == null || id.isEmpty() ? new JsonArray() : search(b, "dutyActApply", q, "psnName");
    }

    private static JsonObject apply(BackendServer b, String actId, String psnId) {
        for (JsonElement e : applies(b, actId, new HashMap<>())) {
            if (psnId.equals(BackendServer.str(e.getAsJsonObject(), "psnId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each participant with the attendance of its sign record for the item, filtered by type (1, 2, 3). */
    private static JsonObject attendance(BackendServer b, String actId, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        int members = 0;
        for (JsonElement e : applies(b, actId, p)) {
            JsonObject apply = e.getAsJsonObject();
            JsonObject row = apply.deepCopy();
            JsonObject signed = signOf(b, actId, BackendServer.str(apply, "psnId"));
            String type = signed == null ? "3" : BackendServer.str(signed, "type");
            row.addProperty("attendanceTypeName", ATTENDANCE[Integer.parseInt(type)]);
            row.addProperty("prtTime", signed == null ? "" : BackendServer.str(signed, "prtTime"));
            row.addProperty("prtAddr", signed == null ? "" : BackendServer.str(signed, "prtAddr"));
            members++;
            if (p.getOrDefault("type", "").isEmpty() || p.get("type").equals(type)) {
                rows.add(row);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("rows", rows);
        resp.addProperty("total", rows.size());
        resp.addProperty("memberNumber", String.valueOf(members));
        return resp;
    }

    /** The (last) sign record of the person for the agenda item, or null. */
    private static JsonObject signOf(BackendServer b, String actId, String psnId) {
        JsonObject signed = null;
        for (JsonElement x : b.kind("dutyActParticipantSign")) {
            JsonObject sign = x.getAsJsonObject();
            if (BackendServer.str(sign, "actId").equals(actId) && BackendServer.str(sign, "psnId").equals(psnId)) {
                signed = sign;
            }
        }
        return signed;
    }

    /** Signs a participant of the item's activity in as present (once); answers what happened. */
    private static JsonObject sign(BackendServer b, Session s, Map<String, String> p, String psnId) {
        String actId = p.getOrDefault("actId", "");
        JsonObject apply = psnId == null ? null : apply(b, actId, psnId);
        if (apply == null) {
            return BackendServer.refused("非本次活动参会人员");
        }
        for (JsonElement x : b.kind("dutyActParticipantSign")) {
            JsonObject sign = x.getAsJsonObject();
            if (BackendServer.str(sign, "actId").equals(actId) && BackendServer.str(sign, "psnId").equals(psnId)
                    && "1".equals(BackendServer.str(sign, "type"))) {
                return BackendServer.ok(new com.google.gson.JsonPrimitive(BackendServer.str(apply, "psnName") + "已签到，请勿重复签到"));
            }
        }
        Map<String, String> record = new HashMap<>();
        record.put("actId", actId);
        record.put("psnId", psnId);
        record.put("type", "1");
        record.put("prtTime", now());
        record.put("prtLat", p.getOrDefault("prtLat", ""));
        record.put("prtLng", p.getOrDefault("prtLng", ""));
        record.put("prtAddr", p.getOrDefault("prtAddr", ""));
        b.save("dutyActParticipantSign", s, record);
        return BackendServer.ok(new com.google.gson.JsonPrimitive(BackendServer.str(apply, "psnName") + "签到成功"));
    }

    /** The guests of an activity with their arrival (come) or departure (to) train. */
    private static JsonObject guests(BackendServer b, Map<String, String> p, String way) {
        Map<String, String> q = new HashMap<>();
        q.put("actId", p.getOrDefault("actId", ""));
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.find("dutyActTraffic", null, q)) {
            JsonObject traffic = e.getAsJsonObject();
            if (!BackendServer.str(traffic, way + "TrfTime").isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("psnName", BackendServer.str(traffic, "psnName"));
                row.addProperty("orgName", BackendServer.str(traffic, "orgName"));
                row.addProperty("trfPhone", BackendServer.str(traffic, "trfPhone"));
                row.addProperty("trfTime", BackendServer.str(traffic, way + "TrfTime"));
                row.addProperty("remarks", BackendServer.str(traffic, way + "Remarks"));
                rows.add(row);
            }
        }
        return BackendServer.page(Shape.PAGE, null, rows, p);
    }

    /** A record of the record entry: its kind, the item picked and the members it is for. */
    private static JsonObject saveRecord(BackendServer b, Session s, Map<String, String> p, String typeFill) {
        JsonObject item = b.byId("assessItem", p.get("itemId"));
        if (item == null) {
            return BackendServer.refused("请选择履职项目");
        }
        Map<String, String> record = new HashMap<>(p);
        record.put("assessTypeName", BackendServer.str(item, "itemName"));
        record.put("typeFill", typeFill);
        record.put("psnId", p.getOrDefault("psnId", "").isEmpty() ? str(s, "psnId") : p.get("psnId"));
        // office staff enter records for the member they picked
        JsonObject member = b.byId("person", record.get("psnId"));
        record.put("psnName", member != null ? BackendServer.str(member, "psnName") : str(s, "psnName"));
        record.put("place", p.getOrDefault("vdef1", ""));
        record.put("synopsis", p.getOrDefault("remarks", ""));
        JsonObject act = b.byId("dutyActivityInfo", p.get("recSrcTopid"));
        if (act != null && p.getOrDefault("recSrcTitle", "").isEmpty()) {
            record.put("recSrcTitle", BackendServer.str(act, "actMastitle"));
        }
        return BackendServer.ok(b.save("dutyAssessRecord", s, record));
    }

    /** An objection: against the record dutyRecordId, with the uploaded pictures of the '|' list url. */
    private static JsonObject saveBack(BackendServer b, Session s, Map<String, String> p) {
        if (p.getOrDefault("backTitle", "").isEmpty() || p.getOrDefault("backContent", "").isEmpty()) {
            return BackendServer.refused("请填写反馈标题和内容");
        }
        Map<String, String> back = new HashMap<>(p);
        back.put("recordId", p.getOrDefault("dutyRecordId", ""));
        back.put("backType", "5");
        JsonObject saved = b.save("dutyAssessBack", s, back);
        JsonArray pictures = new JsonArray();
        for (String url : p.getOrDefault("url", "").split("\\|")) {
            if (!url.isEmpty()) {
                JsonObject attach = new JsonObject();
                attach.addProperty("athUrl", url);
                pictures.add(attach);
            }
        }
        saved.add("basAttachList", pictures);
        return BackendServer.ok(saved);
    }
}
