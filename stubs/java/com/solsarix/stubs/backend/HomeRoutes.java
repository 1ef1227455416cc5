/*
 * Part of the stand-in backend (BackendServer): the calls of home features: motions, news and media, Q\&A, messaging.
 */
package com.solsarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solsarix.stubs.backend.BackendServer.Shape;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

        // news: columns of a channel, the article with the user's marks, comments and replies
        BackendServer.route("/a/api/news/newsColumn/list", "newsColumn", Shape.PAGE, null);
        BackendServer.handle("/a/api/news/newsInfo/detail", HomeRoutes::newsDetail);
        BackendServer.handle("/a/api/news/newsInfo/detailBook", HomeRoutes::newsDetail);
        // the article's page that its screen shows and shares: the record's title and its content (HTML)
        BackendServer.webPage("/webpage/webpage_zxrh/onlyDetail.jsp", (b, p) -> {
            JsonObject news = b.byId("news", p.get("id"));
            String title = news == null ? "" : BackendServer.str(news, "nwsTitle").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            return news == null ? null : "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3>" + BackendServer.str(news, "nwsConnet") + "</body></html>";
        });
        BackendServer.handle("/a/api/news/newsComment/list", (b, s, p) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : replies(b, p.get("nwsId"), p.getOrDefault("ncmtPid", "0"))) {
                rows.add(comment(b, s, c));
            }
            return BackendServer.page(Shape.PAGE, null, rows, p);
        });
        BackendServer.handle("/a/api/news/newsComment/detail", (b, s, p) -> {
            JsonObject c = b.byId("newsComment", p.get("id"));
            return c == null ? BackendServer.refused("评论不存在") : BackendServer.ok(comment(b, s, c));
        });
        BackendServer.handle("/a/api/news/newsComment/save", HomeRoutes::saveComment);
        BackendServer.handle("/a/api/news/newsComment/saveBook", HomeRoutes::saveComment);
        // a comment's like by the user, or taken back when it is there
        BackendServer.handle("/a/api/news/newsComment/good", (b, s, p) -> {
            if (b.byId("newsComment", p.get("id")) == null) {
                return BackendServer.refused("评论不存在");
            }
            for (JsonElement e : b.kind("newsCommentLike")) {
                JsonObject like = e.getAsJsonObject();
                if (BackendServer.str(like, "commentId").equals(p.get("id")) && BackendServer.str(like, "psnId").equals(BackendServer.str(s.identity, "psnId"))) {
                    b.delete("newsCommentLike", BackendServer.str(like, "id"));
                    return BackendServer.ok(null);
                }
            }
            Map<String, String> like = new HashMap<>();
            like.put("commentId", p.get("id"));
            b.save("newsCommentLike", s, like);
            return BackendServer.ok(null);
        });

        // the assistant: the known questions closest to the one asked, the closest first
        BackendServer.handle("/a/api/irr/fag/answerList", (b, s, p) -> {
            String asked = BackendServer.first(p, "faqQuestion");
            List<JsonObject> close = new ArrayList<>();
            for (JsonElement e : b.find("faq", s, Collections.emptyMap())) {
                if (closeness(asked, BackendServer.str(e.getAsJsonObject(), "faqQuestion")) > 0) {
                    close.add(e.getAsJsonObject());
                }
            }
            close.sort((x, y) -> closeness(asked, BackendServer.str(y, "faqQuestion")) - closeness(asked, BackendServer.str(x, "faqQuestion")));
            JsonArray rows = new JsonArray();
            close.forEach(rows::add);
            return BackendServer.page(Shape.PAGE, null, rows, p);
        });
        BackendServer.route("/a/api/irr/fag/hotQList", "faq", Shape.PAGE, null);
        // search: titles as the user types, then titles and contents by kind, paged
        BackendServer.handle("/a/api/irr/news/listtitle", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, search(b, s, BackendServer.first(p, "keyWord"), "0", false), new HashMap<>()));
        BackendServer.handle("/a/api/irr/news/listcontent", (b, s, p) ->
                BackendServer.page(Shape.PAGE, null, search(b, s, BackendServer.first(p, "keyWord"), p.getOrDefault("type", "0"), true), p));

        // messaging: the app's own chat groups, the area's address book, a person's chat account
        BackendServer.route("/a/api/news/newsGroup/list2", "newsGroup", Shape.PAGE, null);
        BackendServer.handle("/a/api/hr/hrPersonMain/allList", (b, s, p) -> {
            Map<String, String> area = new HashMap<>();
            area.put("areaId", p.getOrDefault("areaId", ""));
            JsonArray contacts = new JsonArray();
            for (JsonElement e : b.find("person", null, area)) {
                JsonObject person = e.getAsJsonObject();
                JsonObject contact = new JsonObject();
                contact.addProperty("id", BackendServer.str(person, "id"));
                contact.addProperty("psnName", BackendServer.str(person, "psnName"));
                contact.addProperty("psnDuty", BackendServer.str(person, "psnDuty2"));
                contact.addProperty("sectorName", BackendServer.str(person, "orgName"));
                contact.addProperty("mobile", BackendServer.str(person, "psnMobile"));
                contact.addProperty("psnPhone", "");
                contact.addProperty("isShowPhone", "1");
                contacts.add(contact);
            }
            return BackendServer.ok(contacts);
        });
        BackendServer.handle("/a/api/hr/hrPersonMain/allDetail", (b, s, p) -> {
            for (JsonElement e : b.kind("person")) {
                JsonObject person = e.getAsJsonObject();
                if (BackendServer.str(person, "psnMobile").equals(p.get("mobile")) && person.has("qdId")) {
                    return BackendServer.ok(person.get("qdId"));
                }
            }
            return BackendServer.refused("该人员未开通即时通讯");
        });

        // a new password: by the user's SMS code (forget, or change type 1) or logged in (change type 0);
        // it comes AES-encrypted (newOnePassword) under the app's key
        BackendServer.handle("/a/api/loginThree/forgetPasswordNew", (b, s, p) -> newPassword(b, p, true));
        BackendServer.handle("/a/api/loginTwo/changePasswordNew", (b, s, p) -> newPassword(b, p, "1".equals(p.get("type"))));

        // a meeting's sign-in by the scanned code (huiwu: the first scan signs in, the second out)
        BackendServer.handle("/a/api/conferActivity/activityApp/QTcreatePsn", (b, s, p) -> {
            if (b.byId("conferActivity", p.get("id")) == null) {
                return BackendServer.refused("会议不存在");
            }
            Map<String, String> mine = new HashMap<>();
            mine.put("activityId", p.get("id"));
            mine.put("psnId", BackendServer.str(s.identity, "psnId"));
            JsonArray signs = b.find("conferActivitySign", s, mine);
            if (signs.size() > 1) {
                return BackendServer.refused("您已签退");
            }
            mine.put("signTime", now());
            b.save("conferActivitySign", s, mine);
            return BackendServer.ok(new JsonPrimitive(signs.size() == 0 ? "签到成功" : "签退成功"));
        });

        // media projects of a channel (serType) and kind (type): pages of {totalCount, list}
        BackendServer.handle("/a/api/project/listProject", (b, s, p) -> {
            JsonArray found = b.find("project", s, p);
            JsonObject page = BackendServer.page(Shape.PAGE, null, found, p).getAsJsonObject("data");
            JsonObject projects = new JsonObject();
            projects.addProperty("totalCount", String.valueOf(found.size()));
            projects.add("list", page.get("rows"));
            return BackendServer.ok(projects);
        });
        BackendServer.route("/a/api/project/getProjectType", "projectType", Shape.ARRAY, null);
        BackendServer.route("/a/api/project/getProjectPics", "projectPic", Shape.ARRAY, null);
        BackendServer.handle("/a/api/project/getDetails", (b, s, p) -> {
            JsonObject project = b.byId("project", p.get("id"));
            if (project == null) {
                return BackendServer.refused("内容不存在");
            }
            JsonObject detail = project.deepCopy();
            if (BackendServer.str(detail, "video").startsWith("/")) {
                detail.addProperty("video", b.baseUrl() + BackendServer.str(detail, "video"));
            }
            return BackendServer.ok(detail);
        });
        // the user's like (type 1) and collection (type 2) of a project, kept as kind projectMark
        BackendServer.handle("/a/api/collectThumbApi/isZan", (b, s, p) -> {
            JsonObject status = new JsonObject();
            status.addProperty("dzScsuccess", projectMark(b, s, p.get("proId"), "1") != null ? "1" : "0");
            status.addProperty("scSuccess", projectMark(b, s, p.get("proId"), "2") != null ? "1" : "0");
            return BackendServer.ok(status);
        });
        BackendServer.handle("/a/api/collectThumbApi/zanZan", (b, s, p) -> {
            if (b.byId("project", p.get("proId")) == null) {
                return BackendServer.refused("内容不存在");
            }
            JsonObject mark = projectMark(b, s, p.get("proId"), p.get("type"));
            if (mark != null) {
                b.delete("projectMark", BackendServer.str(mark, "id"));
            } else {
                Map<String, String> fields = new HashMap<>();
                fields.put("proId", p.get("proId"));
                fields.put("type", p.get("type"));
                b.save("projectMark", s, fields);
            }
            return BackendServer.ok(null);
        });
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

        // The provincial library's consult desk (省图代查, setting consult.server): a
        // plain page naming the unit it was asked for
        BackendServer.webPage("/rc/web/chat/consult/chatframe.html", (b, p) -> "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<title>省图代查</title></head><body><p>unitNo: " + p.getOrDefault("unitNo", "").replace("&", "&amp;").replace("<", "&lt;")
                + "</p></body></html>");
    }

    /** A news item with the user's like and collection (the marks of newsInfo/good, kind newsMark) and its counts. */
    private static JsonObject newsDetail(BackendServer b, BackendServer.Session s, Map<String, String> p) {
        JsonObject news = b.byId("news", p.get("id"));
        if (news == null) {
            return BackendServer.refused("资讯不存在");
        }
        JsonObject detail = news.deepCopy();
        String me = BackendServer.str(s.identity, "psnId");
        int[] likes = new int[3];
        boolean[] mine = new boolean[3];
        for (JsonElement e : b.kind("newsMark")) {
            JsonObject m = e.getAsJsonObject();
            int op = number(BackendServer.str(m, "opType"));
            if (op > 0 && op < 3 && BackendServer.str(m, "newsId").equals(p.get("id"))) {
                likes[op]++;
                mine[op] |= BackendServer.str(m, "psnId").equals(me);
            }
        }
        detail.addProperty("nwsNumLike", likes[1]);
        detail.addProperty("nwsNumColl", likes[2]);
        detail.addProperty("isLike", mine[1] ? "1" : "0");
        detail.addProperty("isColl", mine[2] ? "1" : "0");
        detail.addProperty("nwsNumCmnt", String.valueOf(replies(b, p.get("id"), "0").size()));
        return BackendServer.ok(detail);
    }

    /** The comments of a news item under a parent ("0": the item itself), newest first. */
    private static List<JsonObject> replies(BackendServer b, String newsId, String parent) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.kind("newsComment")) {
            JsonObject c = e.getAsJsonObject();
            if (BackendServer.str(c, "nwsId").equals(newsId) && BackendServer.str(c, "ncmtPid").equals(parent)) {
                found.add(c);
            }
        }
        found.sort((x, y) -> BackendServer.str(y, "updateDate").compareTo(BackendServer.str(x, "updateDate")));
        return found;
    }

    /** A comment with its likes, the user's like and its number of replies. */
    private static JsonObject comment(BackendServer b, BackendServer.Session s, JsonObject c) {
        JsonObject shown = c.deepCopy();
        int likes = 0;
        boolean mine = false;
        for (JsonElement e : b.kind("newsCommentLike")) {
            if (BackendServer.str(e.getAsJsonObject(), "commentId").equals(BackendServer.str(c, "id"))) {
                likes++;
                mine |= BackendServer.str(e.getAsJsonObject(), "psnId").equals(BackendServer.str(s.identity, "psnId"));
            }
        }
        shown.addProperty("ncmtNumLike", likes);
        shown.addProperty("isLike", mine ? "1" : "0");
        shown.addProperty("nwsNumCmnt", replies(b, BackendServer.str(c, "nwsId"), BackendServer.str(c, "id")).size());
        return shown;
    }

    private static JsonObject saveComment(BackendServer b, BackendServer.Session s, Map<String, String> p) {
        if (BackendServer.first(p, "ncmtContent").isEmpty()) {
            return BackendServer.refused("请输入评论内容");
        }
        JsonObject news = b.byId("news", p.get("nwsId"));
        if (news == null) {
            return BackendServer.refused("资讯不存在");
        }
        if (!"1".equals(BackendServer.str(news, "nwsIscomment"))) {
            return BackendServer.refused("当前新闻不支持评论");
        }
        Map<String, String> fields = new HashMap<>(p);
        fields.remove("id");
        fields.putIfAbsent("ncmtPid", "0");
        fields.put("ncmtPsnid", BackendServer.str(s.identity, "psnId"));
        fields.put("createName", BackendServer.str(s.identity, "psnName"));
        fields.put("ncmtOrgName", BackendServer.str(s.identity, "areaName"));
        fields.put("updateDate", now());
        return BackendServer.ok(b.save("newsComment", s, fields));
    }

    /** The three kinds the search looks in: result type (ntype), kind, title and content fields, and its sub-type field (mtype). */
    private static final String[][] SEARCHED = {{"1", "news", "nwsTitle", "nwsConnet", "nwsMediaType"},
            {"2", "motion", "propTitle", "propContent", "state"}, {"3", "opinion", "sifTitle", "sifContent", "type"}};

    /** The user's news, motions and opinions (ntype "0": all) whose title, or also content, holds the keyword. */
    private static JsonArray search(BackendServer b, BackendServer.Session s, String keyWord, String ntype, boolean content) {
        JsonArray found = new JsonArray();
        for (String[] kind : SEARCHED) {
            if (!"0".equals(ntype) && !kind[0].equals(ntype)) {
                continue;
            }
            for (JsonElement e : b.find(kind[1], s, Collections.emptyMap())) {
                JsonObject r = e.getAsJsonObject();
                String title = BackendServer.str(r, kind[2]);
                if (!keyWord.isEmpty() && (title.contains(keyWord) || content && BackendServer.str(r, kind[3]).contains(keyWord))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", BackendServer.str(r, "id"));
                    row.addProperty("nwsTitle", title);
                    row.addProperty("ntype", kind[0]);
                    row.addProperty("mtype", BackendServer.str(r, kind[4]));
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** How close a question is to a known one: 100 when the same, else the two-character pieces they share. */
    private static int closeness(String asked, String known) {
        if (asked.equals(known)) {
            return 100;
        }
        int shared = 0;
        for (int i = 0; i + 2 <= asked.length(); i++) {
            shared += known.contains(asked.substring(i, i + 2)) ? 1 : 0;
        }
        return shared;
    }

    private static JsonObject newPassword(BackendServer b, Map<String, String> p, boolean byCode) {
        JsonObject account = b.account(BackendServer.first(p, "mobile"));
        if (account == null) {
            return BackendServer.refused("该手机号未注册");
        }
        if (byCode && !b.takeSmsCode(account, BackendServer.first(p, "authCode"))) {
            return BackendServer.refused("验证码错误或已失效");
        }
        // the app's AES key is a placeholder in its source, so what it sends can't be read here
        return BackendServer.refused("新密码无效");
    }

    private static JsonObject projectMark(BackendServer b, BackendServer.Session s, String proId, String type) {
        Map<String, String> q = new HashMap<>();
        q.put("proId", proId);
        q.put("type", type);
        JsonArray found = b.find("projectMark", s, q);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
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
