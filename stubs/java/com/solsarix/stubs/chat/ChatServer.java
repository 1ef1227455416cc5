/*
 * Stand-in for the chat server that the SDK com.eldanix.base talks to (the real one can't be
 * had). Listens on 127.0.0.1: one TCP port for the command socket (framing in Cmd) and one HTTP
 * port for the calls the SDK makes on its own (ChatHttp). Accounts, users, departments and groups
 * come from a JSON data file; messages, read marks, favourites and status live in memory.
 * Run: java ... com.solsarix.stubs.chat.ChatServer [port] [data file] (see README).
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChatServer {

    /**
     * The AES-256 key the SDK decrypts server secrets with (its QDEncryptUtil.KEY).
     */
    static final byte[] KEY = "eldanix.im.default.key.32.bytes!".getBytes(StandardCharsets.UTF_8);
    static final int ONLINE = 1;
    static final int OFFLINE = 0;

    final ChatData data;
    private ServerSocket serverSocket;
    private ChatHttp http;
    private final AtomicInteger pushOrder = new AtomicInteger(1_000_000);

    /**
     * One client connection and, once logged in, whose it is.
     */
    class Conn {
        final Socket socket;
        final DataOutputStream out;
        String userId;
        String ssid;
        String sessionId;
        int platform;
        String device = "";
        String ip = "";

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void send(Cmd cmd) {
            try {
                cmd.write(out);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    final Map<String, Conn> online = new HashMap<>();
    final Map<String, ChatData.Thread> threads = new LinkedHashMap<>();
    final Map<String, String> loginTokens = new HashMap<>();
    final Map<String, List<ChatData.Favourite>> favourites = new HashMap<>();
    final Map<String, Set<String>> subscribers = new HashMap<>();
    final Map<String, String> inCall = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** desktop login codes (guid) scanned by a user (267) and not yet confirmed (266) */
    private final Map<String, String> scannedCodes = new HashMap<>();

    /** The chat stand-in last started in this JVM (the backend stand-in learns its groups from it). */
    private static volatile ChatServer running;

    public ChatServer(ChatData data) {
        this.data = data;
        data.index();
    }

    /** The chat stand-in running in this JVM, or null. */
    public static ChatServer running() {
        return running;
    }

    /** A copy of the group with this id as the server holds it now (name, owner, members), or null. */
    public synchronized ChatData.Group group(String id) {
        ChatData.Group g = data.groupsById.get(id);
        if (g == null) {
            return null;
        }
        ChatData.Group copy = new ChatData.Group();
        copy.id = g.id;
        copy.name = g.name;
        copy.owner = g.owner;
        copy.members.addAll(g.members);
        return copy;
    }

    public static ChatData load(String path) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return Cmd.GSON.fromJson(reader, ChatData.class);
        }
    }

    /**
     * Starts both listeners on 127.0.0.1; port 0 picks free ports.
     */
    public void start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        http = new ChatHttp(this);
        http.start();
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread reader = new Thread(() -> serve(socket), "chat-conn");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "chat-accept");
        accept.setDaemon(true);
        accept.start();
        running = this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public ChatData getData() {
        return data;
    }

    public int getHttpPort() {
        return http.getPort();
    }

    public void stop() {
        if (running == this) {
            running = null;
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        http.stop();
        synchronized (this) {
            for (Conn conn : new ArrayList<>(online.values())) {
                conn.close();
            }
        }
    }

    /**
     * Closes a user's connection without a logout, as a lost network would.
     */
    public synchronized void dropConnection(String userId) {
        Conn conn = online.get(userId);
        if (conn != null) {
            conn.close();
        }
    }

    /** The SMS code last sent to a mobile and not used yet (what its owner reads on the phone), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    private void serve(Socket socket) {
        Conn conn;
        try {
            conn = new Conn(socket);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                Cmd cmd = Cmd.read(in);
                Cmd reply;
                synchronized (this) {
                    reply = handle(conn, cmd);
                }
                if (reply != null) {
                    conn.send(reply);
                }
            }
        } catch (IOException | RuntimeException e) {
            // connection closed or unreadable
        }
        synchronized (this) {
            for (Map.Entry<String, Conn> entry : new ArrayList<>(online.entrySet())) {
                if (entry.getValue().socket == socket) {
                    online.remove(entry.getKey());
                    statusChanged(entry.getKey(), OFFLINE);
                }
            }
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    Cmd push(int code) {
        return new Cmd(code, pushOrder.incrementAndGet());
    }

    void pushTo(String userId, Cmd cmd) {
        Conn conn = online.get(userId);
        if (conn != null) {
            conn.send(cmd);
        }
    }

    /**
     * Answers one command; null when nothing answers (acks, or nothing to deliver).
     */
    Cmd handle(Conn conn, Cmd cmd) {
        Cmd reply = new Cmd(cmd.code, cmd.order);
        if (cmd.code == 5) {
            return login(conn, cmd, reply);
        }
        if (cmd.code == 32) {
            return mobileCode(cmd, reply);
        }
        ChatData.User me = conn.userId == null ? null : data.usersById.get(conn.userId);
        if (me == null || online.get(me.id) != conn) {
            return reply.fail("7");
        }
        JsonObject body = cmd.json();
        switch (cmd.code) {
            case 11:
                online.remove(me.id);
                statusChanged(me.id, OFFLINE);
                conn.userId = null;
                return reply;
            case 113:
                return reply;
            case 131:
                JsonArray devices = new JsonArray();
                JsonObject device = new JsonObject();
                device.addProperty("platform", conn.platform);
                device.addProperty("device", conn.device);
                device.addProperty("ip", conn.ip);
                devices.add(device);
                return reply.content(devices.toString());
            case 132:
                for (String id : cmd.arg(0).split(";")) {
                    if (id.isEmpty() || !data.usersById.containsKey(id)) {
                        continue;
                    }
                    subscribers.computeIfAbsent(id, k -> new HashSet<>()).add(me.id);
                    conn.send(push(802).param(id).param(online.containsKey(id) ? ONLINE : OFFLINE));
                }
                return reply;
            case 267:
                scannedCodes.put(cmd.arg(0), me.id);
                return reply;
            case 140:
            case 616:
                return reply;
            case 266:
                // a desktop's login code is confirmed once by the user who scanned it ("34": no such code)
                if (me.id.equals(scannedCodes.remove(cmd.arg(0)))) {
                    return reply;
                }
                return me.id.equals(loginTokens.get(cmd.arg(0))) ? reply : reply.fail("34");
            case 201:
            case 202:
                return org(cmd.arg(0), reply);
            case 204: {
                JsonArray users = new JsonArray();
                for (String id : cmd.arg(0).split(";")) {
                    ChatData.User u = data.usersById.get(id);
                    if (u != null) {
                        users.add(userJson(u));
                    }
                }
                return reply.content(users.toString());
            }
            case 205: {
                ChatData.User u = data.usersById.get(cmd.arg(0));
                return u == null ? reply.fail("4") : reply.content(userJson(u).toString());
            }
            case 852:
                return badWords(cmd.arg(0), reply);
            case 601:
            case 615:
                return sendMessage(me, conn, cmd.code == 615 ? "secuser" : "x", body, reply);
            case 602:
                return fetch(me, threads.get(body.has("cid") ? body.get("cid").getAsString() : ""), reply, false);
            case 604:
            case 449:
                ack(me, body);
                return null;
            case 600:
                for (ChatData.Thread t : threads.values()) {
                    if (!t.id.startsWith("g_") && isMember(me.id, t.id) && t.last() > t.delivered.getOrDefault(me.id, 0)) {
                        conn.send(fetch(me, t, new Cmd(600, cmd.order), false));
                    }
                }
                return null;
            case 603:
                return markRead(me, body, reply);
            case 617:
                return revoke(me, body.has("msgid") ? body.get("msgid").getAsString() : "", reply, false);
            case 599:
                return reply;
            case 614:
                return passThrough(me, body, reply);
            case 419:
                return sendGroupMessage(me, body, reply);
            case 420: {
                String gid = body.has("groupid") ? body.get("groupid").getAsString() : "";
                return fetch(me, groupMember(me.id, gid) ? thread("g_" + gid) : null, reply, true);
            }
            case 464:
                if (body.has("list")) {
                    for (JsonElement e : body.getAsJsonArray("list")) {
                        String gid = e.getAsJsonObject().get("groupid").getAsString();
                        ChatData.Thread t = threads.get("g_" + gid);
                        if (t != null && groupMember(me.id, gid) && t.last() > t.delivered.getOrDefault(me.id, 0)) {
                            conn.send(fetch(me, t, new Cmd(464, cmd.order), true));
                        }
                    }
                }
                return null;
            case 448: {
                ChatData.Thread t = threads.get("g_" + (body.has("groupid") ? body.get("groupid").getAsString() : ""));
                if (t != null) {
                    t.read.merge(me.id, body.get("msgnum").getAsInt(), Math::max);
                }
                return reply;
            }
            case 450:
                return revoke(me, body.has("msgid") ? body.get("msgid").getAsString() : "", reply, true);
            case 465:
                return burn(me, body, reply);
            case 466:
                return readStatus(me, body, reply);
            case 607:
            case 608:
                return avSignal(me, conn, cmd, reply);
            case 620:
                return reply.param(inCall.containsKey(cmd.arg(0)) ? 1 : 0);
            case 610:
                return collect(me, body, reply);
            case 611: {
                JsonArray list = new JsonArray();
                for (ChatData.Favourite f : favourites.getOrDefault(me.id, new ArrayList<>())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("gid", f.gid);
                    o.addProperty("msgid", f.msgId);
                    o.addProperty("type", f.type);
                    o.addProperty("sendername", f.senderName);
                    o.addProperty("createdate", f.createDate);
                    o.addProperty("data", f.data);
                    list.add(o);
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                return reply.content(result.toString());
            }
            case 612: {
                String gid = body.has("gid") ? body.get("gid").getAsString() : "";
                boolean removed = favourites.getOrDefault(me.id, new ArrayList<>()).removeIf(f -> f.gid.equals(gid));
                return removed ? reply : reply.fail("5");
            }
            case 802:
            case 822:
            case 823:
            case 853:
                return null;
            default:
                return reply.fail("unknown command " + cmd.code);
        }
    }

    // ---- login ----

    private Cmd login(Conn conn, Cmd cmd, Cmd reply) {
        ChatData.User user = data.byAccount(cmd.arg(0));
        String password = cmd.arg(1);
        // pwdmode 2 is the host app's entry login, whose password is the user's mobile
        boolean entry = "2".equals(cmd.props.get("pwdmode")) && password.equals(user == null ? null : user.mobile);
        // loginflag 3, SMS login: "<mobile>_<the code mobileCode sent>"
        boolean sms = "3".equals(cmd.props.get("loginflag")) && user != null && smsCodes.containsKey(user.mobile)
                && password.equals(user.mobile + "_" + smsCodes.get(user.mobile));
        if (user == null || !(entry || sms || password.equals(user.password) || user.id.equals(loginTokens.get(password)))) {
            return reply.fail("2");
        }
        if (sms) {
            smsCodes.remove(user.mobile);
        }
        Conn old = online.get(user.id);
        int platform = parseInt(cmd.props.get("platform"));
        if (old != null && old != conn) {
            old.send(push(810).param(platform).prop("desc", 1));
            old.userId = null;
            old.close();
        }
        conn.userId = user.id;
        conn.platform = platform;
        conn.device = cmd.props.getOrDefault("device", "");
        conn.ip = cmd.props.getOrDefault("ip", "");
        conn.ssid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        conn.sessionId = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        loginTokens.put(token, user.id);
        online.put(user.id, conn);

        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String httpBase = "http://127.0.0.1:" + getHttpPort();
        JsonObject servers = new JsonObject();
        servers.addProperty("7", "127.0.0.1:" + getHttpPort());
        servers.addProperty("20", httpBase);
        servers.addProperty("21", httpBase);
        servers.addProperty("22", httpBase);
        JsonObject imace = new JsonObject();
        imace.addProperty("filesize", 100);
        imace.addProperty("batch_person_limit", 50); // recipients of one mass message
        imace.addProperty("profile_edit", 0);
        imace.addProperty("profile_view", 255);
        imace.addProperty("msg_ace", 0); // bits of what is banned (1 files, 2 voice calls, 4 video calls, 16, 128 sharing): none
        JsonObject info = new JsonObject();
        info.addProperty("avatar", user.avatar);
        info.addProperty("email", user.email);
        info.addProperty("intro", user.intro);
        info.addProperty("mobile", user.mobile);
        info.addProperty("phone", user.phone);
        info.addProperty("seclevel_info", "");
        info.addProperty("sex", user.sex);
        info.addProperty("title", user.title);
        reply.param(user.id).param(conn.ssid).param(user.name).param(conn.sessionId).param("").param(user.account)
                .prop("stime", gmt.format(new Date()))
                .prop("scname", data.company == null ? "" : data.company.name)
                .prop("serverinfo", servers.toString())
                .prop("imace", imace.toString())
                .prop("appsecret", encrypt(conn.sessionId))
                .prop("logintoken", token)
                .prop("verifytoken", conn.sessionId)
                .prop("no_disturbing_style", 0)
                .prop("userinfo", info.toString())
                .prop("owndeptinfo", data.deptPath(user))
                .prop("msgsecret", "")
                .prop("msgentype", 0)
                .prop("cflag", data.cflag)
                .prop("grade_disable_ace", data.gradeDisableAce);
        statusChanged(user.id, ONLINE);
        return reply;
    }

    private Cmd mobileCode(Cmd cmd, Cmd reply) {
        for (ChatData.User u : data.users) {
            if (u.mobile.equals(cmd.arg(0))) {
                String code = String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode()) % 900000);
                smsCodes.put(u.mobile, code);
                return reply.param(u.mobile).param(u.id).param(encrypt(code));
            }
        }
        return reply.fail("3");
    }

    static String encrypt(String text) {
        try {
            byte[] raw = text.getBytes(StandardCharsets.UTF_8);
            byte[] padded = new byte[(raw.length + 15) / 16 * 16];
            System.arraycopy(raw, 0, padded, 0, raw.length);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void statusChanged(String userId, int status) {
        for (String subscriber : subscribers.getOrDefault(userId, new HashSet<>())) {
            pushTo(subscriber, push(802).param(userId).param(status));
        }
    }

    // ---- organisation ----

    JsonObject userJson(ChatData.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("py_first", PeopleApi.initial(u.name));
        o.addProperty("login", u.account);
        o.addProperty("avatar", u.avatar);
        o.addProperty("phone", u.phone);
        o.addProperty("mobile", u.mobile);
        o.addProperty("email", u.email);
        o.addProperty("title", u.title);
        o.addProperty("intro", u.intro);
        o.addProperty("sex", String.valueOf(u.sex));
        o.addProperty("dept_id", u.dept);
        o.addProperty("dept_info", data.deptPath(u));
        o.addProperty("seclevel_info", "");
        o.addProperty("sort", u.sort);
        o.addProperty("status", online.containsKey(u.id) ? ONLINE : OFFLINE);
        return o;
    }

    private Cmd org(String parentId, Cmd reply) {
        boolean known = data.company != null && data.company.id.equals(parentId) || data.dept(parentId) != null;
        if (!known) {
            return reply.fail("6");
        }
        JsonArray depts = new JsonArray();
        for (ChatData.Dept d : data.departments) {
            if (parentId.equals(d.parent)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("name", d.name);
                o.addProperty("sort", d.sort);
                o.addProperty("count", countUsers(d.id));
                depts.add(o);
            }
        }
        JsonArray users = new JsonArray();
        for (ChatData.User u : data.users) {
            if (parentId.equals(u.dept)) {
                users.add(userJson(u));
            }
        }
        JsonObject result = new JsonObject();
        result.add("dept_list", depts);
        result.add("user_list", users);
        return reply.param(parentId).content(result.toString());
    }

    private int countUsers(String deptId) {
        int count = 0;
        for (ChatData.User u : data.users) {
            if (deptId.equals(u.dept)) {
                count++;
            }
        }
        for (ChatData.Dept d : data.departments) {
            if (deptId.equals(d.parent)) {
                count += countUsers(d.id);
            }
        }
        return count;
    }

    private Cmd badWords(String syncId, Cmd reply) {
        JsonArray list = new JsonArray();
        StringBuilder all = new StringBuilder();
        for (ChatData.BadWord w : data.badwords) {
            all.append(w.word).append(':').append(w.level).append(';');
        }
        String version = Integer.toHexString(all.toString().hashCode());
        if (!version.equals(syncId)) {
            for (ChatData.BadWord w : data.badwords) {
                JsonObject o = new JsonObject();
                o.addProperty("word", w.word);
                o.addProperty("level", w.level);
                list.add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("syncid", version);
        result.add("list", list);
        return reply.content(result.toString());
    }

    // ---- messages ----

    ChatData.Thread thread(String id) {
        return threads.computeIfAbsent(id, ChatData.Thread::new);
    }

    static String cid(String prefix, String a, String b) {
        return a.compareTo(b) <= 0 ? prefix + "_" + a + "_" + b : prefix + "_" + b + "_" + a;
    }

    boolean isMember(String userId, String threadId) {
        String[] parts = threadId.split("_");
        return parts.length == 3 && (parts[1].equals(userId) || parts[2].equals(userId));
    }

    boolean groupMember(String userId, String groupId) {
        ChatData.Group g = data.groupsById.get(groupId);
        return g != null && g.members.contains(userId);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : "";
    }

    private static long now() {
        return System.currentTimeMillis() * 1000L;
    }

    ChatData.Message store(ChatData.Thread t, ChatData.User from, int platform, JsonObject body) {
        ChatData.Message m = new ChatData.Message();
        m.msgId = str(body, "msgid").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : str(body, "msgid");
        m.msgNum = t.last() + 1;
        m.fromId = from.id;
        m.fromName = from.name;
        m.fromPlatform = platform;
        m.type = str(body, "type");
        m.subject = str(body, "subject");
        m.text = str(body, "text");
        m.flag = body.has("flag") ? body.get("flag").getAsInt() : 0;
        m.extData = str(body, "extdata");
        m.sourceMsgId = str(body, "sourcemsgid");
        m.content = body.has("content") && body.get("content").isJsonObject() ? body.get("content") : str(body, "content");
        m.file = body.has("file") && body.get("file").isJsonObject() && body.getAsJsonObject("file").size() > 0 ? body.get("file") : null;
        m.date = now();
        t.messages.add(m);
        t.delivered.put(from.id, m.msgNum);
        t.read.put(from.id, m.msgNum);
        return m;
    }

    private Cmd sendMessage(ChatData.User me, Conn conn, String prefix, JsonObject body, Cmd reply) {
        JsonArray to = body.has("to") ? body.getAsJsonArray("to") : new JsonArray();
        if (to.size() != 1) {
            return reply.fail("8");
        }
        ChatData.User peer = data.usersById.get(to.get(0).getAsJsonObject().get("id").getAsString());
        if (peer == null) {
            return reply.fail("4");
        }
        ChatData.Thread t = thread(cid(prefix, me.id, peer.id));
        ChatData.Message m = store(t, me, conn.platform, body);
        m.toId = peer.id;
        m.toName = peer.name;
        m.ctype = "secuser".equals(prefix) ? 4 : 0;
        JsonObject result = new JsonObject();
        result.addProperty("cid", t.id);
        result.addProperty("msgid", m.msgId);
        result.addProperty("msgnum", m.msgNum);
        result.addProperty("senddate", m.date);
        notifyNew(peer.id, t, m.msgNum);
        return reply.content(result.toString());
    }

    /** Stores a "notify" message (content {optype, ...}) from one user to another and tells the other (friend requests, answers, removals). */
    ChatData.Message notice(ChatData.User from, ChatData.User to, JsonObject content) {
        JsonObject body = new JsonObject();
        body.addProperty("type", "notify");
        body.add("content", content);
        ChatData.Thread t = thread(cid("x", from.id, to.id));
        ChatData.Message m = store(t, from, 0, body);
        m.toId = to.id;
        m.toName = to.name;
        notifyNew(to.id, t, m.msgNum);
        return m;
    }

    void notifyNew(String userId, ChatData.Thread t, int msgNum) {
        JsonObject notice = new JsonObject();
        notice.addProperty("cid", t.id);
        notice.addProperty("msgnum", msgNum);
        pushTo(userId, push(800).content(notice.toString()));
    }

    private JsonObject ubean(String id, String name, int platform, long date) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        ChatData.User u = data.usersById.get(id);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        o.addProperty("platform", platform);
        o.addProperty("date", date);
        return o;
    }

    private JsonObject messageJson(ChatData.Thread t, ChatData.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("cid", t.id);
        o.addProperty("ctype", m.ctype);
        if (m.content instanceof JsonElement) {
            o.add("content", (JsonElement) m.content);
        } else {
            o.addProperty("content", String.valueOf(m.content));
        }
        o.addProperty("extdata", m.extData);
        o.addProperty("flag", m.flag);
        o.add("from", ubean(m.fromId, m.fromName, m.fromPlatform, m.date));
        o.add("to", ubean(m.toId, m.toName, 0, m.date));
        if (m.ctype == 3) {
            // an app's message names the app it comes from
            o.add("refer", ubean(m.fromId, m.fromName, m.fromPlatform, m.date));
        }
        o.addProperty("msgid", m.msgId);
        o.addProperty("msgnum", m.msgNum);
        o.addProperty("type", m.type);
        o.addProperty("subject", m.subject);
        o.addProperty("text", m.text);
        if (m.file != null) {
            o.add("file", (JsonElement) m.file);
        }
        o.addProperty("sourcemsgid", m.sourceMsgId);
        return o;
    }

    /**
     * The messages of t after what me has fetched, with the read marks of me and (one-to-one) the
     * peer; null when t is unknown or not me's.
     */
    private Cmd fetch(ChatData.User me, ChatData.Thread t, Cmd reply, boolean group) {
        if (t == null || !group && !isMember(me.id, t.id)) {
            return reply.fail("5");
        }
        JsonArray list = new JsonArray();
        for (ChatData.Message m : t.after(t.delivered.getOrDefault(me.id, 0))) {
            // a message revoked before it was fetched is not handed out; its notice still is
            if (!m.revoked) {
                list.add(messageJson(t, m));
            }
        }
        JsonObject result = new JsonObject();
        if (group) {
            result.addProperty("groupid", t.id.substring(2));
        } else {
            result.addProperty("cid", t.id);
            String[] parts = t.id.split("_");
            String peer = parts[1].equals(me.id) ? parts[2] : parts[1];
            result.addProperty("tocurmsgnum", t.read.getOrDefault(peer, 0));
        }
        result.addProperty("curmsgnum", t.read.getOrDefault(me.id, 0));
        result.add("list", list);
        return reply.content(result.toString());
    }

    private void ack(ChatData.User me, JsonObject body) {
        String id = body.has("cid") ? str(body, "cid") : "g_" + str(body, "groupid");
        ChatData.Thread t = threads.get(id);
        if (t != null && body.has("msgnum")) {
            t.delivered.merge(me.id, body.get("msgnum").getAsInt(), Math::max);
        }
    }

    private Cmd markRead(ChatData.User me, JsonObject body, Cmd reply) {
        ChatData.Thread t = threads.get(str(body, "cid"));
        if (t == null || !isMember(me.id, t.id)) {
            return reply.fail("5");
        }
        int msgNum = body.get("msgnum").getAsInt();
        t.read.merge(me.id, msgNum, Math::max);
        String sender = str(body, "sender");
        if (!sender.equals(me.id)) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("cid", t.id);
            receipt.addProperty("recvid", me.id);
            receipt.addProperty("msgnum", msgNum);
            pushTo(sender, push(801).content(receipt.toString()));
        }
        return reply;
    }

    private ChatData.Message find(ChatData.Thread t, String msgId) {
        for (ChatData.Message m : t.messages) {
            if (m.msgId.equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Revokes a message me sent: it is marked revoked and a notice message (user_cancelmsg or
     * group_cancelmsg) tells the other side.
     */
    private Cmd revoke(ChatData.User me, String msgId, Cmd reply, boolean group) {
        for (ChatData.Thread t : threads.values()) {
            if (t.id.startsWith("g_") != group) {
                continue;
            }
            ChatData.Message m = find(t, msgId);
            if (m == null) {
                continue;
            }
            if (!m.fromId.equals(me.id) || m.revoked) {
                return reply.fail("9");
            }
            m.revoked = true;
            JsonObject content = new JsonObject();
            content.addProperty("optype", group ? "group_cancelmsg" : "user_cancelmsg");
            content.addProperty("msgid", msgId);
            JsonObject notice = new JsonObject();
            notice.addProperty("type", "notify");
            notice.add("content", content);
            notice.addProperty("subject", me.name + "撤回了一条消息");
            ChatData.Message n = store(t, me, 5, notice);
            n.toId = m.toId;
            n.toName = m.toName;
            n.ctype = m.ctype;
            if (group) {
                notifyGroup(t, me.id);
            } else {
                notifyNew(m.toId, t, n.msgNum);
            }
            JsonObject result = new JsonObject();
            result.addProperty("msgid", msgId);
            return reply.content(result.toString());
        }
        return reply.fail("5");
    }

    private Cmd passThrough(ChatData.User me, JsonObject body, Cmd reply) {
        JsonObject content;
        try {
            content = Cmd.GSON.fromJson(str(body, "content"), JsonObject.class);
        } catch (RuntimeException e) {
            return reply.fail("8");
        }
        JsonObject from = new JsonObject();
        from.addProperty("id", me.id);
        from.addProperty("name", me.name);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("from", from);
        for (JsonElement e : body.has("to") ? body.getAsJsonArray("to") : new JsonArray()) {
            pushTo(e.getAsJsonObject().get("id").getAsString(), push(805).content(out.toString()));
        }
        return reply;
    }

    // ---- groups ----

    void notifyGroup(ChatData.Thread t, String except) {
        ChatData.Group g = data.groupsById.get(t.id.substring(2));
        JsonObject notice = new JsonObject();
        notice.addProperty("groupid", g.id);
        for (String member : g.members) {
            if (!member.equals(except)) {
                pushTo(member, push(804).content(notice.toString()));
            }
        }
    }

    private Cmd sendGroupMessage(ChatData.User me, JsonObject body, Cmd reply) {
        String gid = str(body, "groupid");
        if (!groupMember(me.id, gid)) {
            return reply.fail("10");
        }
        ChatData.Thread t = thread("g_" + gid);
        ChatData.Message m = store(t, me, 5, body);
        m.ctype = 1;
        notifyGroup(t, me.id);
        JsonObject result = new JsonObject();
        result.addProperty("msgid", m.msgId);
        result.addProperty("msgnum", m.msgNum);
        result.addProperty("createdate", m.date);
        return reply.content(result.toString());
    }

    private Cmd burn(ChatData.User me, JsonObject body, Cmd reply) {
        String gid = str(body, "groupid");
        ChatData.Thread t = threads.get("g_" + gid);
        JsonArray infos = body.has("msginfo") ? body.getAsJsonArray("msginfo") : new JsonArray();
        String msgId = infos.size() == 0 ? "" : str(infos.get(0).getAsJsonObject(), "msgid");
        ChatData.Message m = t == null ? null : find(t, msgId);
        if (m == null || !groupMember(me.id, gid)) {
            return reply.fail("5").prop("msgid", msgId);
        }
        t.messages.remove(m);
        JsonObject result = new JsonObject();
        result.addProperty("msgid", msgId);
        return reply.content(result.toString());
    }

    private Cmd readStatus(ChatData.User me, JsonObject body, Cmd reply) {
        String gid = str(body, "groupid");
        ChatData.Thread t = threads.get("g_" + gid);
        if (t == null || !groupMember(me.id, gid)) {
            return reply.fail("5");
        }
        int msgNum = body.get("msgnum").getAsInt();
        JsonArray users = new JsonArray();
        for (String member : data.groupsById.get(gid).members) {
            if (!member.equals(me.id)) {
                JsonObject user = new JsonObject();
                user.addProperty("id", member);
                user.addProperty("isopen", t.read.getOrDefault(member, 0) >= msgNum ? 1 : 0);
                users.add(user);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("msgid", str(body, "msgid"));
        result.addProperty("groupid", gid);
        result.add("users", users);
        return reply.content(result.toString());
    }

    // ---- audio / video ----

    /**
     * Relays a call (607) or an answer (608) to the other side as 822 / 823.
     */
    private Cmd avSignal(ChatData.User me, Conn conn, Cmd cmd, Cmd reply) {
        String to = cmd.arg(3);
        Conn target = online.get(to);
        if (target == null) {
            return reply.fail("11");
        }
        String name = cmd.arg(0);
        Cmd out = push(cmd.code == 607 ? 822 : 823)
                .param(name).param(cmd.arg(1)).param(conn.ssid).param(me.id).param(me.name)
                .param(conn.platform).param(System.currentTimeMillis() / 1000);
        if (cmd.code == 608) {
            out.param(cmd.arg(5)).prop("Reason", cmd.props.getOrDefault("Reason", ""));
        }
        out.prop("Subject", cmd.props.getOrDefault("Subject", ""))
                .prop("Content-Type", cmd.props.getOrDefault("Content-Type", ""));
        out.content = cmd.content;
        if (name.endsWith("End")) {
            inCall.remove(me.id);
            inCall.remove(to);
        } else {
            inCall.put(me.id, cmd.arg(1));
            inCall.put(to, cmd.arg(1));
        }
        target.send(out);
        return reply;
    }

    // ---- favourites ----

    /**
     * Keeps the message body.msgid as a favourite of me, with the data, type and sender name the
     * client sends (the stored message's when it sends none).
     */
    private Cmd collect(ChatData.User me, JsonObject body, Cmd reply) {
        String msgId = str(body, "msgid");
        for (ChatData.Thread t : threads.values()) {
            boolean mine = t.id.startsWith("g_") ? groupMember(me.id, t.id.substring(2)) : isMember(me.id, t.id);
            ChatData.Message m = mine ? find(t, msgId) : null;
            if (m == null || m.revoked) {
                continue;
            }
            ChatData.Favourite f = new ChatData.Favourite();
            f.gid = UUID.randomUUID().toString().replace("-", "");
            f.msgId = m.msgId;
            f.type = body.has("type") ? str(body, "type") : m.type;
            f.senderName = body.has("sendername") ? str(body, "sendername") : m.fromName;
            f.createDate = System.currentTimeMillis() / 1000;
            f.data = body.has("data") ? str(body, "data") : messageJson(t, m).toString();
            favourites.computeIfAbsent(me.id, k -> new ArrayList<>()).add(f);
            return reply;
        }
        return reply.fail("5");
    }

    // ---- users of ChatHttp ----

    synchronized Conn connOf(String userId) {
        return online.get(userId);
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9201;
        String file = args.length > 1 ? args[1] : "stubs/data/chat.json";
        ChatServer server = new ChatServer(load(file));
        server.start(port);
        System.out.println("chat stand-in on 127.0.0.1:" + server.getPort() + ", HTTP on 127.0.0.1:" + server.getHttpPort() + ", data " + file);
    }
}
