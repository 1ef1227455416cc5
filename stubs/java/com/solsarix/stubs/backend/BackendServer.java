/*
 * Stand-in for the app's own backend (the server behind Constants.KURLCppDomain), which can't be
 * had. It answers the app's form posts under /a/api/... with the CppResultBase envelope
 * {respCode, respMsg, data, message}, computed from a plain JSON data file
 * (stubs/data/backend.json) and the request. Not the real server: one small HTTP server on
 * 127.0.0.1.
 *
 * respCode: 200 success, 202 refused (respMsg says why), 401 unknown or missing access token.
 */
package com.solsarix.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.stubs.chat.ChatHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_REFUSED = 202;
    public static final int CODE_TOKEN_INVALID = 401;

    /** Calls answered without an access token. */
    private static final Set<String> PUBLIC_PATHS = new HashSet<>(Arrays.asList(
            "/a/api/casAuthor/smscode", "/a/api/casAuthor/authCodeNew", "/a/api/casAuthor/accessToken",
            "/a/api/casAuthor/getSystemTime", "/a/api/bas/basVersion/detailList", "/a/api/loginThree/forgetPasswordNew"));

    /** Request fields that never filter records. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "accessToken", "token", "pageNo", "pageSize", "loginIdentity"));

    /** The current identity's fields, used as filters when the request does not name them. */
    private static final String[] IDENTITY_FIELDS = {"areaId", "areaCode", "psnId", "psnIdentity"};

    /**
     * How a record call answers: a page object, the bare array, the first record, or one field of
     * it; SAVE adds a record (or changes the one whose id the request names) and answers it;
     * DELETE removes the records whose ids the request names ("id" or "ids", a comma list).
     */
    enum Shape { PAGE, ARRAY, ONE, VALUE, SAVE, DELETE }

    /** A call with logic of its own; each part's file (DutyRoutes, HomeRoutes, ...) registers its own. */
    interface Handler {
        JsonObject answer(BackendServer b, Session s, Map<String, String> p);
    }

    private static class Route {
        final String kind;
        final Shape shape;
        final String field;
        /** Fields that hold a path on this server, answered as whole URLs. */
        final String[] urls;

        Route(String kind, Shape shape, String field, String... urls) {
            this.kind = kind;
            this.shape = shape;
            this.field = field;
            this.urls = urls;
        }
    }

    /** Record calls: path → kind of record in the data file's "records" and the reply shape. */
    private static final Map<String, Route> ROUTES = new HashMap<>();

    /** Calls with logic of their own: path → handler. */
    private static final Map<String, Handler> HANDLERS = new HashMap<>();

    static void route(String path, String kind, Shape shape, String field, String... urls) {
        ROUTES.put(path, new Route(kind, shape, field, urls));
    }

    static void handle(String path, Handler handler) {
        HANDLERS.put(path, handler);
    }

    /** A page of the server's own computed from its data and the request (null: no such page). */
    interface Page {
        String html(BackendServer b, Map<String, String> p);
    }

    /** The server's own pages with content of their own: path → page. */
    private static final Map<String, Page> PAGES = new HashMap<>();

    static void webPage(String path, Page page) {
        PAGES.put(path, page);
    }

    static {
        route("/a/api/bas/dictType/list", "dict", Shape.PAGE, null);
        route("/a/api/bas/basVersion/detailList", "version", Shape.ARRAY, null);
        route("/a/api/hr/hrPersonMain/getDetail", "person", Shape.ONE, null);
        route("/a/api/casAuthor/getNewUserTook", "userTook", Shape.VALUE, "value");
        route("/a/api/news/newsCarousel/list", "carousel", Shape.PAGE, null, "nwsImgurl");
        route("/a/api/news/newsChannel/lblist", "channelLabel", Shape.PAGE, null, "chnlCarouselUrl");
        route("/a/api/news/newsChannel/list", "channel", Shape.PAGE, null, "chnlIcoUrl");
        route("/a/api/news/newsInfo/list", "news", Shape.PAGE, null);
        route("/a/api/news/fileReplace/list", "fileReplace", Shape.PAGE, null, "content");
        route("/a/api/news/newsGroup/getBookAppControl", "bookAppControl", Shape.ONE, null);
        route("/a/api/bas/config4app/list", "config4app", Shape.ONE, null);
        route("/a/api/bas/config4app/getShowAndBanner", "showBanner", Shape.ARRAY, null, "picUrl");
        route("/a/api/systemAppInfo/appIndexData/appIndexUnReadDataNumber", "unread", Shape.ONE, null);
        route("/a/api/readBook/readBookTitle", "readBookTitle", Shape.VALUE, "title");
        route("/a/api/bas/smssend/getNoticeMsgList", "notice", Shape.PAGE, null);
        route("/a/api/irr/fag/list", "faq", Shape.PAGE, null);
        // the parts' calls, each in its own file
        PeopleRoutes.register();
        DutyRoutes.register();
        HomeRoutes.register();
        PlenumRoutes.register();
        RestRoutes.register();
    }

    /** A login: the account, its authorization code and the identity chosen last. */
    static class Session {
        final JsonObject account;
        final String code;
        JsonObject identity;

        Session(JsonObject account, String code, JsonObject identity) {
            this.account = account;
            this.code = code;
            this.identity = identity;
        }
    }

    private final File data;
    private final File log;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /** authorization code (authCodeNew) → account mobile */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** access token → session */
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    /** mobile → SMS code not yet used */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** uploaded files: id → {name, bytes} */
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private JsonObject db;
    private long dbStamp = -1;

    private BackendServer(int port, File data, File log) throws IOException {
        this.data = data;
        this.log = log;
        loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port); log may be null (stdout only). */
    public static BackendServer start(int port, File data, File log) {
        try {
            return new BackendServer(port, data, log);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [port [data file [log file]]]; defaults 8090, stubs/data/backend.json, stdout only. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File data = new File(args.length > 1 ? args[1] : "stubs/data/backend.json");
        File log = args.length > 2 ? new File(args[2]) : null;
        BackendServer s = start(port, data, log);
        s.log("backend stand-in on " + s.baseUrl() + ", data " + data.getAbsolutePath());
    }

    // ---- data file ----

    /** Reads the data file again whenever it changed, so it can be edited while the server runs. */
    private synchronized JsonObject db() {
        long stamp = data.lastModified() ^ data.length();
        if (stamp != dbStamp) {
            loadData();
        }
        return db;
    }

    private synchronized void loadData() {
        try {
            dbStamp = data.lastModified() ^ data.length();
            db = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("backend stand-in: cannot read data file " + data, e);
        }
    }

    JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String name) {
        return value(o == null ? null : o.get(name));
    }

    /** A value as text: "" for none, an object's "id" for an object. */
    private static String value(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonObject()) {
            return str(e.getAsJsonObject(), "id");
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Finds an account by mobile or login name. */
    JsonObject account(String user) {
        if (user == null || user.isEmpty()) {
            return null;
        }
        for (JsonElement e : array(db(), "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (user.equals(str(a, "mobile")) || user.equals(str(a, "loginName"))) {
                return a;
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/") || path.startsWith("/static/") || path.startsWith("/cpp_upload/") || PAGES.containsKey(path)) {
            download(ex, path);
            return;
        }
        JsonObject reply;
        try {
            Map<String, Object[]> parts = new HashMap<>();
            Map<String, String> p = params(ex, parts);
            reply = parts.isEmpty() ? answer(path, p) : upload(path, p, parts);
        } catch (RuntimeException e) {
            reply = result(500, "服务器错误: " + e, null);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + reply.get("respCode"));
        // a page (html) goes out as the page itself
        boolean html = reply.has("html");
        byte[] body = (html ? reply.get("html").getAsString() : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", html ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form fields of the query string and of a url-encoded or multipart body; file parts go to parts. */
    private static Map<String, String> params(HttpExchange ex, Map<String, Object[]> parts) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            } else if (type.startsWith("multipart/form-data")) {
                ChatHttp.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, parts);
            }
        }
        return p;
    }

    /** /a/api/uploadFile: keeps each file part and answers FileUploadResp {fileName, path} of the last. */
    private JsonObject upload(String path, Map<String, String> p, Map<String, Object[]> parts) {
        String token = p.containsKey("accessToken") ? p.get("accessToken") : p.get("token");
        if (!"/a/api/uploadFile".equals(path)) {
            return result(404, "未知接口 " + path, null);
        }
        if (token != null && !tokens.containsKey(token)) {
            return result(CODE_TOKEN_INVALID, "登录已失效，请重新登录", null);
        }
        JsonObject resp = new JsonObject();
        for (Object[] file : parts.values()) {
            String id = newSecret();
            files.put(id, file);
            resp.addProperty("fileName", (String) file[0]);
            resp.addProperty("path", baseUrl() + "/files/" + id + "/" + URLEncoder.encode((String) file[0], StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return ok(resp);
    }

    /**
     * GET /files/<id>/<name>: an uploaded file, or a file of stubs/data/files named by the rest of
     * the path; GET /static/<path>: the server's own pages, stubs/data/files/static/<path>; GET
     * /cpp_upload/<path>: the server's own uploads, stubs/data/files/cpp_upload/<path>; the
     * pages of PAGES as they compute them.
     */
    private void download(HttpExchange ex, String path) throws IOException {
        String[] seg = path.split("/");
        Object[] file = seg.length > 2 && path.startsWith("/files/") ? files.get(seg[2]) : null;
        File local = new File(data.getParentFile(), "files/" + path.substring(path.startsWith("/files/") ? "/files/".length() : 1));
        Page page = PAGES.get(path);
        String html = page == null ? null : page.html(this, params(ex, new HashMap<>()));
        byte[] body = html != null ? html.getBytes(StandardCharsets.UTF_8) : file != null ? (byte[]) file[1]
                : page == null && local.isFile() ? Files.readAllBytes(local.toPath()) : null;
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".html") || page != null ? "text/html;charset=UTF-8" : "application/octet-stream");
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respMsg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("message", msg);
        return o;
    }

    /** An answer that is a web page (the app shows it in a web view). */
    static JsonObject html(String page) {
        JsonObject o = result(200, "", null);
        o.addProperty("html", page);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return result(CODE_SUCCESS, "成功", data);
    }

    static JsonObject refused(String msg) {
        return result(CODE_REFUSED, msg, null);
    }

    // ---- answers ----

    private JsonObject answer(String path, Map<String, String> p) {
        String token = p.containsKey("accessToken") ? p.get("accessToken") : p.get("token");
        Session session = token == null ? null : tokens.get(token);
        if (session == null && !PUBLIC_PATHS.contains(path)) {
            return result(CODE_TOKEN_INVALID, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "/a/api/casAuthor/smscode":
                return smscode(p);
            case "/a/api/casAuthor/authCodeNew":
                return authCode(p);
            case "/a/api/casAuthor/accessToken":
                return accessToken(p);
            case "/a/api/casAuthor/updateToken":
                return updateToken(session, p);
            case "/a/api/casAuthor/getSystemTime":
                JsonObject time = new JsonObject();
                time.addProperty("systemTime", String.valueOf(System.currentTimeMillis()));
                return ok(time);
            case "/a/api/login/loginDropOut/loginDropOut":
                tokens.remove(token);
                return ok(null);
            default:
                Handler h = HANDLERS.get(path);
                if (h != null) {
                    return h.answer(this, session, p);
                }
                Route r = ROUTES.get(path);
                return r == null ? result(404, "未知接口 " + path, null) : records(r, session, p);
        }
    }

    /** Uses up the SMS code made for the account's mobile; true when the code was that one. */
    boolean takeSmsCode(JsonObject account, String code) {
        return account != null && smsCodes.remove(str(account, "mobile"), code);
    }

    /** Makes a random six-digit code for a known mobile and writes it to the log. */
    private JsonObject smscode(Map<String, String> p) {
        String mobile = first(p, "username", "mobile", "phone");
        JsonObject a = account(mobile);
        if (a == null) {
            return refused("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(str(a, "mobile"), code);
        log("SMS code for " + str(a, "mobile") + ": " + code);
        return ok(null);
    }

    /**
     * Login. Fields: username (mobile or login name) and either password, or authCode (the SMS
     * code; one use). Replies AuthcodeResp {code, userInfo}; the code buys a token at accessToken.
     */
    private JsonObject authCode(Map<String, String> p) {
        JsonObject a = account(first(p, "username", "mobile", "loginName"));
        String password = first(p, "password", "pwd");
        String sms = first(p, "authCode", "smsCode", "verCode");
        if (!password.isEmpty()) {
            if (a == null || !password.equals(str(a, "password"))) {
                return refused("账号或密码错误");
            }
        } else if (!sms.isEmpty()) {
            if (a == null || !smsCodes.remove(str(a, "mobile"), sms)) {
                return refused("验证码错误或已失效");
            }
        } else {
            return refused("请输入密码或验证码");
        }
        String code = newSecret();
        codes.put(code, str(a, "mobile"));
        JsonObject userInfo = a.deepCopy();
        userInfo.remove("password");
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.add("userInfo", userInfo);
        return ok(resp);
    }

    /** Exchanges the login's code for an access token bound to the account's first identity. */
    private JsonObject accessToken(Map<String, String> p) {
        String code = p.getOrDefault("code", "");
        JsonObject a = account(codes.get(code));
        if (a == null) {
            return refused("授权码无效");
        }
        JsonArray ids = array(a, "areaPsnIdentityList");
        String token = newSecret();
        tokens.put(token, new Session(a, code, ids.size() > 0 ? ids.get(0).getAsJsonObject() : null));
        JsonObject resp = new JsonObject();
        resp.addProperty("accessToken", token);
        return ok(resp);
    }

    /** Switches the token's identity to the account's identity named by psnId (and areaId, psnIdentity). */
    private JsonObject updateToken(Session s, Map<String, String> p) {
        String code = p.getOrDefault("code", "");
        if (!code.isEmpty() && !code.equals(s.code)) {
            return refused("授权码无效");
        }
        for (JsonElement e : array(s.account, "areaPsnIdentityList")) {
            JsonObject id = e.getAsJsonObject();
            if (matches(id, p, "psnId") && matches(id, p, "areaId") && matches(id, p, "psnIdentity")) {
                s.identity = id;
                JsonObject resp = new JsonObject();
                resp.addProperty("psnName", str(id, "psnName"));
                resp.addProperty("status", true);
                JsonArray offices = array(id, "loginOffices");
                if (offices.size() == 0 && s.account.has("office")) {
                    JsonObject office = s.account.getAsJsonObject("office");
                    JsonObject named = new JsonObject();
                    named.addProperty("name", str(office, "name"));
                    named.addProperty("id", str(office, "id"));
                    offices.add(named);
                }
                resp.add("loginOffices", offices);
                resp.addProperty("cmtLevel", str(id, "cmtLevel"));
                resp.addProperty("specialRole", id.has("specialRole") ? str(id, "specialRole") : str(s.account, "specialRole"));
                resp.addProperty("specialOfficeId", str(id, "specialOfficeId"));
                return ok(resp);
            }
        }
        return refused("该身份不存在");
    }

    /** True when the request leaves field empty or names the record's value. */
    private static boolean matches(JsonObject record, Map<String, String> p, String field) {
        String want = p.get(field);
        return want == null || want.isEmpty() || want.equals(str(record, field));
    }

    /**
     * The generic list call: the records of the route's kind that match every request field they
     * carry (a field missing from a record doesn't filter it; a comma list in the request means any
     * of its values; an object's "id" is its value; "xList" in the request filters field "x"),
     * then paged by pageNo/pageSize. The current identity's areaId, areaCode, psnId and
     * psnIdentity filter too when the request doesn't send them.
     */
    private JsonObject records(Route r, Session s, Map<String, String> request) {
        if (r.shape == Shape.SAVE) {
            return ok(save(r.kind, s, request));
        }
        if (r.shape == Shape.DELETE) {
            return delete(r.kind, first(request, "id", "ids")) > 0 ? ok(null) : refused("记录不存在");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : find(r.kind, s, request)) {
            found.add(absolute(e.getAsJsonObject(), r.urls));
        }
        return page(r.shape, r.field, found, request);
    }

    /** A copy of the record with the named paths on this server (those starting with "/") made whole URLs. */
    JsonObject absolute(JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String f : fields) {
            if (str(copy, f).startsWith("/")) {
                copy.addProperty(f, baseUrl() + str(copy, f));
            }
        }
        return copy;
    }

    /** The records of a kind that match the request's fields and the current identity (see records). */
    JsonArray find(String kind, Session s, Map<String, String> request) {
        Map<String, String> filters = new LinkedHashMap<>();
        if (s != null && s.identity != null) {
            for (String f : IDENTITY_FIELDS) {
                filters.put(f, str(s.identity, f));
            }
        }
        filters.putAll(request);
        JsonArray found = new JsonArray();
        for (JsonElement e : kind(kind)) {
            if (e.isJsonObject() && selected(e.getAsJsonObject(), filters)) {
                found.add(e);
            }
        }
        return found;
    }

    /** Answers found records in a shape: the first (or its field), the bare page, or a page object. */
    static JsonObject page(Shape shape, String field, JsonArray found, Map<String, String> request) {
        if (shape == Shape.ONE || shape == Shape.VALUE) {
            if (found.size() == 0) {
                return refused("暂无数据");
            }
            JsonObject one = found.get(0).getAsJsonObject();
            return ok(shape == Shape.ONE ? one : one.get(field));
        }
        int total = found.size();
        int pageNo = Math.max(1, number(request.get("pageNo"), 1));
        int pageSize = Math.max(1, number(request.get("pageSize"), Math.max(total, 1)));
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) {
            rows.add(found.get(i));
        }
        if (shape == Shape.ARRAY) {
            return ok(rows);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", total);
        page.addProperty("count", total);
        page.addProperty("totalPages", (total + pageSize - 1) / pageSize);
        page.add("rows", rows);
        return ok(page);
    }

    /** The live records of a kind (changes stay in memory until the data file changes). */
    synchronized JsonArray kind(String kind) {
        JsonObject records = db().getAsJsonObject("records");
        if (!records.has(kind)) {
            records.add(kind, new JsonArray());
        }
        return records.getAsJsonArray(kind);
    }

    /** The record of a kind with this id, or null. */
    JsonObject byId(String kind, String id) {
        for (JsonElement e : kind(kind)) {
            if (e.isJsonObject() && id != null && id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Changes the record whose id the request names, or adds a new one (a new id, the current
     * identity's fields, createDate) with the request's fields.
     */
    synchronized JsonObject save(String kind, Session s, Map<String, String> request) {
        JsonObject record = byId(kind, request.get("id"));
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", newSecret());
            if (s != null && s.identity != null) {
                for (String f : IDENTITY_FIELDS) {
                    record.addProperty(f, str(s.identity, f));
                }
            }
            record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            kind(kind).add(record);
        }
        for (Map.Entry<String, String> f : request.entrySet()) {
            if (!NOT_FILTERS.contains(f.getKey()) && !"id".equals(f.getKey())) {
                record.addProperty(f.getKey(), f.getValue());
            }
        }
        return record;
    }

    /** Removes the records of a kind whose ids are in the comma list; answers how many. */
    synchronized int delete(String kind, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        JsonArray all = kind(kind);
        int removed = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isJsonObject() && wanted.contains(str(all.get(i).getAsJsonObject(), "id"))) {
                all.remove(i);
                removed++;
            }
        }
        return removed;
    }

    private static boolean selected(JsonObject record, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            String key = f.getKey();
            // a request field "typeList" carries values of the record field "type"
            if (!record.has(key) && key.endsWith("List")) {
                key = key.substring(0, key.length() - 4);
            }
            JsonElement v = record.get(key);
            if (NOT_FILTERS.contains(f.getKey()) || f.getValue() == null || f.getValue().isEmpty() || v == null || v.isJsonNull()) {
                continue;
            }
            List<String> wanted = Arrays.asList(f.getValue().split(","));
            boolean any = false;
            for (JsonElement one : v.isJsonArray() ? v.getAsJsonArray() : single(v)) {
                any |= wanted.contains(value(one));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray single(JsonElement v) {
        JsonArray a = new JsonArray();
        a.add(v);
        return a;
    }

    private static int number(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String first(Map<String, String> p, String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    String newSecret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** One line to stdout and, when given, to the log file (where SMS codes are read). */
    synchronized void log(String line) {
        String stamped = new SimpleDateFormat("HH:mm:ss").format(new Date()) + " [backend] " + line;
        System.out.println(stamped);
        if (log != null) {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
                w.write(stamped + "\n");
            } catch (IOException e) {
                System.out.println("backend stand-in: cannot write log " + log + ": " + e);
            }
        }
    }
}
