/*
 * Part of the stand-in backend (BackendServer): the calls of home features (issue 13): motions, news and media, Q\&A, messaging.
 */
package com.solsarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solsarix.stubs.backend.BackendServer.Shape;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

final class HomeRoutes {

    /** A motion's list state by the count field the motions screen shows it under. */
    private static final String[][] MOTION_COUNTS = {{"1", "caoGaoCount"}, {"2", "daiFuyiCount"},
            {"3", "yiTiJiaoCount"}, {"4", "buLiAnCount"}, {"5", "liAnCount"}, {"6", "fanKuiCount"}, {"7", "cheAnCount"}};

    /** The satisfaction of a handling reply by the code the rating sends. */
    private static final String[] DEGREES = {"满意", "基本满意", "不满意"};

    private HomeRoutes() {
    }

    static void register() {
        // motions (kind motion: the user's own, by list state; each with its handling replies)
        BackendServer.handle("/a/api/bill/billProposalInfo/count", (b, s, p) -> {
            JsonObject counts = new JsonObject();
            for (String[] c : MOTION_COUNTS) {
                int n = 0;
                for (JsonElement e : b.find("motion", s, Collections.emptyMap())) {
                    n += c[0].equals(BackendServer.str(e.getAsJsonObject(), "state")) ? 1 : 0;
                }
                counts.addProperty(c[1], n);
            }
            return BackendServer.ok(counts);
        });
        BackendServer.route("/a/api/bill/billProposalInfo/list", "motion", Shape.PAGE, null);
        BackendServer.route("/a/api/bill/billProposalInfo/detail", "motion", Shape.ONE, null);
        BackendServer.handle("/a/api/bill/billProposalInfo/feedbackSave", (b, s, p) -> {
            JsonObject reply = null;
            for (JsonElement e : b.find("motion", s, Collections.emptyMap())) {
                for (JsonElement r : b.array(e.getAsJsonObject(), "assignAppList")) {
                    if (r.getAsJsonObject().has("replybackId") && BackendServer.str(r.getAsJsonObject(), "replybackId").equals(p.get("replybackId"))) {
                        reply = r.getAsJsonObject();
                    }
                }
            }
            int degree = number(p.get("rbDegree"));
            if (reply == null) {
                return BackendServer.refused("答复反馈不存在");
            }
            if (degree < 1 || degree > DEGREES.length) {
                return BackendServer.refused("请选择办理结果满意度");
            }
            reply.addProperty("rbDegree", DEGREES[degree - 1]);
            reply.addProperty("rbRemark", p.getOrDefault("rbRemark", ""));
            reply.addProperty("rbIsneedagain", p.getOrDefault("rbIsneedagain", ""));
            return BackendServer.result(BackendServer.CODE_SUCCESS, "评价成功", new JsonPrimitive("评价成功"));
        });
        // drafting: propSchedule 102 keeps a draft (list state 1), 103 submits it (list state 3)
        BackendServer.route("/a/api/bill/billProposalInbox/detail", "motion", Shape.ONE, null);
        BackendServer.route("/a/api/bas/basCustomCategories/getSubject", "subject", Shape.ARRAY, null);
        BackendServer.handle("/a/api/bill/billProposalInbox/save", (b, s, p) -> {
            if (BackendServer.first(p, "propTitle").isEmpty()) {
                return BackendServer.refused("请填写案由");
            }
            boolean submit = "103".equals(p.get("propSchedule"));
            if (submit && (BackendServer.first(p, "propContent").isEmpty() || BackendServer.first(p, "propAdvice").isEmpty())) {
                return BackendServer.refused("请填写背景、问题和分析及建议意见");
            }
            JsonObject motion = b.save("motion", s, p);
            motion.addProperty("state", submit ? "3" : "1");
            motion.addProperty("proSecondedName", names(b, "person", "psnName", BackendServer.str(motion, "proSecondedId")));
            motion.addProperty("untOrgName", names(b, "organization", "name", BackendServer.str(motion, "untOrgId")));
            if (!motion.has("propRaisedate")) {
                motion.addProperty("propRaisedate", BackendServer.str(motion, "createDate"));
                motion.addProperty("prerPsnorgName", BackendServer.str(s.identity, "psnName"));
                motion.add("assignAppList", new JsonArray());
            }
            if (submit && BackendServer.str(motion, "propNum").isEmpty()) {
                motion.addProperty("propNum", String.format("%s%04d", motion.get("propRaisedate").getAsString().substring(0, 4), b.kind("motion").size()));
            }
            return BackendServer.ok(motion);
        });
    }

    /** The names of the records of a kind named by a comma list of ids, joined the same way. */
    private static String names(BackendServer b, String kind, String field, String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonObject r = b.byId(kind, id);
            names.append(names.length() > 0 ? "," : "").append(r == null ? id : BackendServer.str(r, field));
        }
        return names.toString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
