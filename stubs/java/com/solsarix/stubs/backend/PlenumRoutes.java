/*
 * Part of the stand-in backend (BackendServer): the calls of plenary sessions and notices:
 * notice details, sign-up or decline, shuttle requests, agenda replies, subscriptions; the plenary
 * schedule, seats, attendance and sign-in, materials, logistics, groups and briefs.
 */
package com.solsarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.solsarix.stubs.backend.BackendServer.Session;
import com.solsarix.stubs.backend.BackendServer.Shape;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class PlenumRoutes {

    /** afkType of an agenda item the member has not answered yet. */
    private static final String NOT_ANSWERED = "4";

    private PlenumRoutes() {
    }

    static void register() {
        // notices: detail, sign-up or decline, shuttle request, agenda replies, subscriptions
        BackendServer.route("/a/api/bas/smssend/getNoticeMsgDetail", "notice", Shape.ONE, null);
        BackendServer.handle("/a/api/duty/dutyActApply/add", PlenumRoutes::apply);
        BackendServer.handle("/a/api/duty/dutyActTraffic/dataUsedAppComm", (b, s, p) -> {
            JsonArray found = b.find("dutyActTraffic", null, of("actId", p.get("actId"), "psnId", p.get("psnId")));
            return BackendServer.ok(found.size() > 0 ? found.get(0) : json("actId", p.get("actId"), "psnId", p.get("psnId")));
        });
        BackendServer.handle("/a/api/duty/dutyActTraffic/saveUsedAppComm", PlenumRoutes::saveTraffic);
        BackendServer.handle("/a/api/conferActivity/activityApp/attendMeeting", (b, s, p) -> BackendServer.ok(agenda(b, s, p.get("Id"))));
        BackendServer.handle("/a/api/conferActivity/activityApp/attendMeetingJoinOrAfk", (b, s, p) -> answerAgenda(b, s, p, false));
        BackendServer.handle("/a/api/conferActivity/activityApp/attendMeetingJoinAllOrAfkAll", (b, s, p) -> answerAgenda(b, s, p, true));
        BackendServer.route("/a/api/inforMation/userMation/mationMasList", "userMation", Shape.ARRAY, null);
        BackendServer.handle("/a/api/inforMation/userMation/actEditMation", PlenumRoutes::editSubscriptions);

        // the plenary session: schedule, seats, attendance and sign-in
        BackendServer.handle("/a/api/duty/dutyActivityInfo/plenaryList", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, window(b, s, "plenary", p.get("actBegintime"), p.get("actEndtime")), p));
        BackendServer.handle("/a/api/duty/meetingScheduleApiController/list", (b, s, p) ->
                BackendServer.ok(window(b, s, "meetingSchedule", p.get("actQueryBegintime"), p.get("actQueryEndtime"))));
        BackendServer.handle("/a/api/duty/dutyActivityInfo/findCommitteeDetail", PlenumRoutes::attendanceOf);
        BackendServer.route("/a/api/meeting/getMeetAgendaDetails", "meetAgenda", Shape.ARRAY, null);
        BackendServer.handle("/a/api/his/seatPos/psnDetail", PlenumRoutes::seats);
        BackendServer.handle("/a/api/duty/dutyActParticipantSign/twoSessionsList", (b, s, p) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : window(b, s, "plenary", p.get("actQueryBegintime"), p.get("actQueryEndtime"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("prtState", sign(b, str(row, "id"), identity(s, "psnId"), "1") != null ? "1" : "0");
                rows.add(row);
            }
            return BackendServer.page(Shape.PAGE, null, rows, p);
        });
        BackendServer.handle("/a/api/duty/dutyActParticipantSign/signPerson", (b, s, p) -> {
            if (activity(b, p.get("actId")) == null) {
                return BackendServer.refused("无效的签到码");
            }
            // office staff are shown the meeting's agenda; everyone else signs in
            return BackendServer.ok(new JsonPrimitive("JG".equals(identity(s, "psnIdentity")) ? "2" : "1"));
        });
        BackendServer.handle("/a/api/duty/dutyActParticipantSign/save", PlenumRoutes::signIn);

        // materials, logistics, groups and briefs
        BackendServer.handle("/a/api/meeting/getMaterialList", (b, s, p) -> {
            JsonObject page = BackendServer.page(Shape.PAGE, null, b.find("meetMaterial", s, new HashMap<>()), p).getAsJsonObject("data");
            JsonObject resp = new JsonObject();
            resp.add("totalCount", page.get("total"));
            resp.add("list", page.get("rows"));
            return BackendServer.ok(resp);
        });
        BackendServer.handle("/a/api/meeting/getMeetingMaterial", (b, s, p) -> {
            JsonArray found = b.find("meetMaterial", s, of("did", p.get("did")));
            if (found.size() == 0) {
                return BackendServer.refused("会议材料不存在");
            }
            JsonObject resp = found.get(0).getAsJsonObject().deepCopy();
            resp.add("list", absolute(b, b.find("meetMaterialFile", null, of("did", p.get("did"))), "address"));
            return BackendServer.ok(resp);
        });
        BackendServer.route("/a/api/his/basPlenSupportGroup/groupPersonnel", "basPlenSupportGroup", Shape.PAGE, null);
        BackendServer.route("/a/api/his/basPlenHotel/list", "basPlenHotel", Shape.PAGE, null);
        BackendServer.route("/a/api/his/basPlenPetitionRoom/list", "basPlenPetitionRoom", Shape.PAGE, null);
        BackendServer.route("/a/api/meeting/getMeetGrouping", "meetGrouping", Shape.ONE, null);
        BackendServer.handle("/a/api/meet/meetGroupInfo/list", (b, s, p) -> wrap("info", b.find("meetGroupInfo", s, p)));
        BackendServer.handle("/a/api/meeting/getMeetBriefing", (b, s, p) -> wrap("list", b.find("meetBriefing", s, new HashMap<>())));
        BackendServer.handle("/a/api/meeting/getMeetBriefingDetails", (b, s, p) ->
                wrap("list", absolute(b, b.find("meetBriefingPage", null, of("did", p.get("did"))), "path")));
    }

    // ---- notices

    /**
     * Signs the member up for the notice's activity, or declines it (aplyState "2"). The sign-up
     * is accepted at once ("1"), or waits for the organizer's choice ("0") when the activity's
     * actEntrymode is "2". Answers the activity with the member's state.
     */
    private static JsonObject apply(BackendServer b, Session s, Map<String, String> p) {
        JsonObject act = b.byId("dutyActivityInfo", p.get("actId"));
        if (act == null) {
            return BackendServer.refused("活动不存在");
        }
        String state = "2".equals(p.get("aplyState")) ? "2" : "2".equals(str(act, "actEntrymode")) ? "0" : "1";
        Map<String, String> apply = of("actId", p.get("actId"), "psnId", p.get("psnId"));
        JsonArray found = b.find("dutyActApply", null, apply);
        if (found.size() > 0) {
            apply.put("id", str(found.get(0).getAsJsonObject(), "id"));
        }
        JsonObject person = b.byId("person", p.get("psnId"));
        apply.put("psnName", str(person, "psnName"));
        apply.put("psnMobile", str(person, "psnMobile"));
        apply.put("aplyRole", p.getOrDefault("aplyRole", ""));
        apply.put("aplyState", state);
        apply.put("updateDate", now());
        b.save("dutyActApply", s, apply);
        JsonObject resp = act.deepCopy();
        resp.addProperty("psnId", p.get("psnId"));
        resp.addProperty("aplyState", state);
        if (str(resp, "actTopid").isEmpty()) {
            resp.addProperty("actTopid", str(act, "id"));
        }
        return BackendServer.ok(resp);
    }

    /** Keeps the member's arrival and return for an activity (one request each; a new one replaces it). */
    private static JsonObject saveTraffic(BackendServer b, Session s, Map<String, String> p) {
        if (activity(b, p.get("actId")) == null) {
            return BackendServer.refused("活动不存在");
        }
        Map<String, String> traffic = of("actId", p.get("actId"), "psnId", p.get("psnId"));
        JsonArray found = b.find("dutyActTraffic", null, traffic);
        if (found.size() > 0) {
            traffic.put("id", str(found.get(0).getAsJsonObject(), "id"));
        }
        for (String f : new String[]{"comeTrfTime", "comeRemarks", "toTrfTime", "toRemarks", "trfPhone"}) {
            traffic.put(f, p.getOrDefault(f, ""));
        }
        traffic.put("psnName", str(b.byId("person", p.get("psnId")), "psnName"));
        return BackendServer.ok(b.save("dutyActTraffic", s, traffic));
    }

    /** The agenda items of a meeting, each with the member's answer (afkType 1 join, 3 leave, 4 none yet). */
    private static JsonArray agenda(BackendServer b, Session s, String meetingId) {
        JsonArray items = new JsonArray();
        for (JsonElement e : b.find("conferAgenda", null, of("cId", meetingId))) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject answer = agendaAnswer(b, str(item, "id"), identity(s, "psnId"));
            item.addProperty("afkType", answer == null ? NOT_ANSWERED : str(answer, "afkType"));
            item.addProperty("remarks", answer == null ? "" : str(answer, "remarks"));
            items.add(item);
        }
        return items;
    }

    private static JsonObject agendaAnswer(BackendServer b, String itemId, String psnId) {
        JsonArray found = b.find("conferAttend", null, of("actId", itemId, "psnId", psnId));
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    /**
     * Joins (joinOrAfk "1") or takes leave ("3", with remarks) for one agenda item (Id: the
     * item), or for every item not answered yet (Id: the meeting). An answer can't be changed.
     */
    private static JsonObject answerAgenda(BackendServer b, Session s, Map<String, String> p, boolean whole) {
        String psnId = identity(s, "psnId");
        JsonArray items = new JsonArray();
        if (whole) {
            for (JsonElement e : agenda(b, s, p.get("Id"))) {
                if (NOT_ANSWERED.equals(str(e.getAsJsonObject(), "afkType"))) {
                    items.add(e);
                }
            }
        } else {
            JsonObject item = b.byId("conferAgenda", p.get("Id"));
            if (item == null) {
                return BackendServer.refused("议程不存在");
            }
            if (agendaAnswer(b, p.get("Id"), psnId) != null) {
                return BackendServer.refused("该议程已确认，不可修改");
            }
            items.add(item);
        }
        if (items.size() == 0) {
            return BackendServer.refused("议程已全部确认");
        }
        for (JsonElement e : items) {
            Map<String, String> answer = of("actId", str(e.getAsJsonObject(), "id"), "psnId", psnId);
            answer.put("afkType", "3".equals(p.get("joinOrAfk")) ? "3" : "1");
            answer.put("remarks", "3".equals(p.get("joinOrAfk")) ? p.getOrDefault("remarks", "") : "");
            b.save("conferAttend", s, answer);
        }
        return BackendServer.ok(null);
    }

    /**
     * Saves the subscription choices, JsonData being [["id&check", "1"], ["id&before", "08:00"],
     * ["id&after", "18:00"], ...]: check sets a kind's or an entry's isValid, before and after
     * the entry's time window.
     */
    private static JsonObject editSubscriptions(BackendServer b, Session s, Map<String, String> p) {
        JsonArray pairs;
        try {
            pairs = JsonParser.parseString(p.getOrDefault("JsonData", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return BackendServer.refused("数据格式错误");
        }
        JsonArray mine = b.find("userMation", s, new HashMap<>());
        for (JsonElement pair : pairs) {
            String key = pair.getAsJsonArray().get(0).getAsString();
            String value = pair.getAsJsonArray().get(1).getAsString();
            String id = key.substring(0, Math.max(0, key.indexOf('&')));
            JsonObject target = subscription(b, mine, id);
            if (target == null) {
                return BackendServer.refused("订阅项不存在");
            }
            String field = key.endsWith("&check") ? "isValid" : key.endsWith("&before") ? "msgStartTime" : "msgEndTime";
            target.addProperty(field, value);
        }
        return BackendServer.ok(null);
    }

    /** The member's subscription kind, or an entry of one, with this id. */
    private static JsonObject subscription(BackendServer b, JsonArray mine, String id) {
        for (JsonElement e : mine) {
            JsonObject kind = e.getAsJsonObject();
            if (id.equals(str(kind, "id"))) {
                return kind;
            }
            for (JsonElement entry : b.array(kind, "userInforMationEnity")) {
                if (id.equals(str(entry.getAsJsonObject(), "id"))) {
                    return entry.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- the plenary session

    /**
     * The records of a kind (of the member's area) whose actBegintime lies in [begin, end]; an end
     * that is a day ("yyyy-MM-dd") takes in the whole day.
     */
    private static JsonArray window(BackendServer b, Session s, String kind, String begin, String end) {
        if (end != null && end.length() == 10) {
            end += " 23:59";
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : b.find(kind, s, new HashMap<>())) {
            String time = str(e.getAsJsonObject(), "actBegintime");
            if ((isEmpty(begin) || time.compareTo(begin) >= 0) && (isEmpty(end) || time.compareTo(end) <= 0)) {
                found.add(e);
            }
        }
        return found;
    }

    /** The member's attendance of a plenary meeting: signed in, on leave (with the reason) or not yet. */
    private static JsonObject attendanceOf(BackendServer b, Session s, Map<String, String> p) {
        if (b.byId("plenary", p.get("id")) == null) {
            return BackendServer.refused("会议不存在");
        }
        JsonObject present = sign(b, p.get("id"), identity(s, "psnId"), "1");
        JsonObject leave = sign(b, p.get("id"), identity(s, "psnId"), "2");
        JsonObject resp = new JsonObject();
        resp.addProperty("prtState", present != null ? "已签到" : leave != null ? "请假" : "未签到");
        resp.addProperty("prtReason", leave != null && present == null ? str(leave, "remarks") : "");
        return BackendServer.ok(resp);
    }

    /**
     * Seats: office staff look people up by (part of) the name, everyone else gets their own seat.
     */
    private static JsonObject seats(BackendServer b, Session s, Map<String, String> p) {
        if (!"JG".equals(identity(s, "psnIdentity"))) {
            return BackendServer.ok(b.find("seatPos", null, of("psnId", identity(s, "psnId"))));
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : b.kind("seatPos")) {
            if (str(e.getAsJsonObject(), "psnName").contains(p.getOrDefault("psnName", ""))) {
                found.add(e);
            }
        }
        return BackendServer.ok(found);
    }

    /** Signs the member in to a meeting by its scanned code, with the member's position. */
    private static JsonObject signIn(BackendServer b, Session s, Map<String, String> p) {
        String actId = p.get("actId");
        if (activity(b, actId) == null) {
            return BackendServer.refused("无效的签到码");
        }
        if (sign(b, actId, identity(s, "psnId"), "1") != null) {
            return BackendServer.ok(new JsonPrimitive("您已签到，请勿重复签到"));
        }
        Map<String, String> record = of("actId", actId, "psnId", identity(s, "psnId"));
        record.put("type", "1");
        record.put("prtTime", now());
        for (String f : new String[]{"prtLat", "prtLng", "prtAddr"}) {
            record.put(f, p.getOrDefault(f, ""));
        }
        b.save("dutyActParticipantSign", s, record);
        return BackendServer.ok(new JsonPrimitive("签到成功"));
    }

    /** The member's sign record of a meeting of a type (1 present, 2 on leave), or null. */
    private static JsonObject sign(BackendServer b, String actId, String psnId, String type) {
        JsonArray found = b.find("dutyActParticipantSign", null, of("actId", actId, "psnId", psnId));
        for (JsonElement e : found) {
            if (type.equals(str(e.getAsJsonObject(), "type"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A plenary meeting or another activity with this id, or null. */
    private static JsonObject activity(BackendServer b, String id) {
        JsonObject plenary = b.byId("plenary", id);
        return plenary != null ? plenary : b.byId("dutyActivityInfo", id);
    }

    // ---- helpers

    /** Copies of the records with the field, when it is a path on this server, made a full URL. */
    private static JsonArray absolute(BackendServer b, JsonArray records, String field) {
        JsonArray copies = new JsonArray();
        for (JsonElement e : records) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            String url = str(copy, field);
            copy.addProperty(field, url.startsWith("/") ? b.baseUrl() + url : url);
            copies.add(copy);
        }
        return copies;
    }

    private static JsonObject wrap(String field, JsonArray list) {
        JsonObject resp = new JsonObject();
        resp.add(field, list);
        return BackendServer.ok(resp);
    }

    private static Map<String, String> of(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    private static JsonObject json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        of(keysAndValues).forEach(o::addProperty);
        return o;
    }

    private static String identity(Session s, String field) {
        return s == null ? "" : BackendServer.str(s.identity, field);
    }

    private static String str(JsonObject o, String field) {
        return BackendServer.str(o, field);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
