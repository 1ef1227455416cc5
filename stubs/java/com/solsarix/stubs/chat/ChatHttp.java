/*
 * Stand-in for the chat server's web API (see ChatServer): the HTTP calls the SDK makes on its own
 * after login (contacts, groups, conversation settings, resources, token) and file upload and
 * download. Answers are {status: 1 | 0, msg, data}. Calls are checked against the logged-in
 * session (uid header and authen = SHA-256(ssid + timestamp), or user_id / session_id fields).
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ChatHttp {

    static class StoredFile {
        String name;
        byte[] bytes;
        String owner;
        long time;
    }

    /** Web paths of one part; answers null for a path it does not serve. */
    interface Api {
        JsonObject answer(ChatData.User me, String path, Map<String, String> form, Map<String, Object[]> parts);
    }

    final ChatServer chat;
    private final PeopleApi people;
    private final Api[] apis;
    private HttpServer server;
    final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    ChatHttp(ChatServer chat) {
        this.chat = chat;
        this.people = new PeopleApi(this);
        // the office part answers api/groups/get_targetgroup.html before the people part takes api/groups/*
        this.apis = new Api[]{new ConversationApi(this), new OfficeApi(this), people};
    }

    void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    int getPort() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                download(exchange, path);
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = new HashMap<>();
            Map<String, Object[]> parts = new HashMap<>();
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, parts);
            } else if (type.startsWith("application/json")) {
                form.put("json", new String(body, StandardCharsets.UTF_8));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            if (exchange.getRequestURI().getRawQuery() != null) {
                // a portal widget's GET (QDHttpUtils.sendGet) carries its fields in the query
                parseForm(exchange.getRequestURI().getRawQuery(), form);
            }
            JsonObject answer;
            synchronized (chat) {
                answer = answer(exchange, path, form, parts);
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", null);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("errmsg", e.toString());
            send(exchange, 500, error.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", null);
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        o.add("data", new JsonObject());
        return o;
    }

    /**
     * The logged-in user the call is made as, or null.
     */
    private ChatData.User caller(HttpExchange exchange, String path, Map<String, String> form) {
        String uid = exchange.getRequestHeaders().getFirst("uid");
        String authen = exchange.getRequestHeaders().getFirst("authen");
        String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
        if (uid == null) {
            // a portal widget's GET names its user by the [uid] and [ssid] of its URL
            ChatServer.Conn conn = chat.online.get(String.valueOf(form.get("uid")));
            return conn != null && conn.ssid.equals(form.get("ssid")) ? chat.data.usersById.get(form.get("uid")) : null;
        }
        ChatServer.Conn conn = chat.online.get(uid);
        if (conn == null || authen == null || !authen.equals(sha256(conn.ssid + timestamp))) {
            return null;
        }
        String userId = form.get("user_id");
        // a group member's settings and the answers to join and friend requests name the other user in user_id
        if (userId != null && !userId.equals(uid) && !path.matches(".*/(groups/set_member|groups/deal_request|linkmans/deal_request)\\.html")) {
            return null;
        }
        return chat.data.usersById.get(uid);
    }

    private JsonObject answer(HttpExchange exchange, String path, Map<String, String> form, Map<String, Object[]> parts) {
        ChatData.User me = caller(exchange, path, form);
        if (me == null) {
            return fail("not logged in");
        }
        switch (path.replaceAll("^/+", "/")) {
            case "/api/linkmans/list.html": {
                JsonArray list = new JsonArray();
                for (ChatData.User u : chat.data.users) {
                    if (people.friends(me.id, u.id)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", u.id);
                        o.addProperty("name", u.name);
                        String remark = people.remark(me.id, u.id);
                        o.addProperty("nickname", remark);
                        o.addProperty("py_first", PeopleApi.initial(remark.isEmpty() ? u.name : remark));
                        o.addProperty("avatar", u.avatar);
                        o.addProperty("mobile", u.mobile);
                        o.addProperty("email", u.email);
                        o.addProperty("dept_info", chat.data.deptPath(u));
                        list.add(o);
                    }
                }
                return ok(list);
            }
            case "/api/groups/list.html": {
                JsonArray list = new JsonArray();
                for (ChatData.Group g : chat.data.groups) {
                    if (g.members.contains(me.id)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("gid", g.id);
                        o.addProperty("name", g.name);
                        o.addProperty("avatar", "");
                        o.addProperty("owner", g.owner);
                        o.addProperty("user_count", g.members.size());
                        o.addProperty("user_ver", String.valueOf(g.members.hashCode()));
                        o.addProperty("group_ver", String.valueOf((g.name + g.owner + g.members).hashCode()));
                        list.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.add("remove", new JsonArray());
                return ok(data);
            }
            case "/api/users/get_resource.html":
                return ok(new JsonObject());
            case "/api/token/create.html": {
                ChatServer.Conn conn = chat.online.get(me.id);
                if (!conn.sessionId.equals(form.get("session_id"))) {
                    return fail("bad session");
                }
                JsonObject data = new JsonObject();
                data.addProperty("token", sha256(conn.sessionId + System.nanoTime()));
                data.addProperty("expire_time", System.currentTimeMillis() / 1000 + 7200);
                return ok(data);
            }
            case "/api/common/upload.html":
            case "/api/upload.html": {
                Object[] file = parts.get("file");
                if (file == null) {
                    return fail("no file");
                }
                StoredFile stored = new StoredFile();
                stored.name = decode((String) file[0]);
                stored.bytes = (byte[]) file[1];
                stored.owner = me.id;
                stored.time = System.currentTimeMillis() / 1000;
                String id = UUID.randomUUID().toString().replace("-", "");
                files.put(id, stored);
                JsonObject data = new JsonObject();
                data.addProperty("gid", id);
                data.addProperty("name", stored.name);
                data.addProperty("size", stored.bytes.length);
                // a path on the file server (serverinfo 21), which the client puts before it
                data.addProperty("url", "/files/" + id + "/" + encode(stored.name));
                data.addProperty("create_time", stored.time);
                data.addProperty("create_uaccount", me.id);
                data.addProperty("create_uname", me.name);
                data.addProperty("group_id", form.getOrDefault("group_id", ""));
                Object[] thumb = parts.get("file1");
                if (thumb != null) {
                    // a video's cover, stored beside it
                    StoredFile cover = new StoredFile();
                    cover.name = decode((String) thumb[0]) + ".png";
                    cover.bytes = (byte[]) thumb[1];
                    cover.owner = me.id;
                    cover.time = stored.time;
                    String coverId = UUID.randomUUID().toString().replace("-", "");
                    files.put(coverId, cover);
                    data.addProperty("thumburl", "/files/" + coverId + "/" + encode(cover.name));
                }
                if (form.containsKey("duration")) {
                    data.addProperty("duration", Long.parseLong(form.get("duration")));
                }
                return ok(data);
            }
            default:
                for (Api api : apis) {
                    JsonObject answer = api.answer(me, path.replaceAll("^/+", "/"), form, parts);
                    if (answer != null) {
                        return answer;
                    }
                }
                return fail("unknown call " + path);
        }
    }

    private void download(HttpExchange exchange, String path) throws IOException {
        String[] segments = path.split("/");
        StoredFile file = segments.length > 2 ? files.get(segments[2]) : null;
        java.io.File local = new java.io.File("stubs/data/files/" + path.substring("/files/".length()));
        if (file == null && local.isFile()) {
            // a file of the data (stubs/data/files named by the rest of the path), as the backend serves them
            file = new StoredFile();
            file.name = local.getName();
            file.bytes = java.nio.file.Files.readAllBytes(local.toPath());
            if (file.name.endsWith(".html")) {
                // a page of the data (an account's article or menu, an app notice's detail): shown, not saved
                send(exchange, 200, file.bytes, "text/html;charset=UTF-8", null);
                return;
            }
        }
        if (file == null) {
            send(exchange, 404, "{\"errmsg\":\"no such file\"}".getBytes(StandardCharsets.UTF_8), "application/json", null);
            return;
        }
        send(exchange, 200, file.bytes, "application/octet-stream", "attachment; filename=\"" + encode(file.name) + "\"");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type, String disposition) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (disposition != null) {
            exchange.getResponseHeaders().set("Content-Disposition", disposition);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> form) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /**
     * Text parts go to form; file parts (with a filename) to parts as {filename, bytes}.
     */
    public static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Object[]> parts) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] value = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, value, 0, value.length);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                parts.put(name, new Object[]{filename, value});
            } else if (name != null) {
                form.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return text;
        }
    }

    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
