/*
 * Stand-in for the chat server (see ChatServer): the people, departments and groups it serves,
 * read from a plain JSON data file (stubs/data/chat.json), and the messages and favourites it
 * keeps in memory.
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatData {

    public static class Company {
        public String id;
        public String name;
    }

    public static class Dept {
        public String id;
        public String name;
        public String parent;
        public int sort;
    }

    public static class User {
        public String id;
        public String account;
        public String password;
        public String name;
        public String dept;
        /** Departments or companies of other units the user belongs to as well. */
        public List<String> otherDepts = new ArrayList<>();
        public String title = "";
        public String mobile = "";
        public String phone = "";
        public String email = "";
        public String avatar = "";
        public String intro = "";
        public int sex;
        public int sort;
    }

    public static class Group {
        public String id;
        public String name;
        public String owner;
        public List<String> members = new ArrayList<>();
    }

    public static class BadWord {
        public String word;
        public int level;
    }

    public String domain = "default";
    /** The client flags the login hands out (bits the chat module tests with QDUtils.isMatchCFlag). */
    public int cflag;
    /** What the secret levels restrict, handed out at login (bits QDUtils.isMatchSecretLevel tests: 1 chat, 2 viewing). */
    public int gradeDisableAce;
    public Company company;
    public List<Dept> departments = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<BadWord> badwords = new ArrayList<>();
    /** The office records by kind (portal, apps, inbox, schedules, tasks, cloud disk, meetings, attendance): see OfficeApi. */
    public Map<String, JsonArray> office = new LinkedHashMap<>();
    /** The records of the conversation part (subscription accounts, follows, articles, menus, app packages): see ConversationApi. */
    public Map<String, JsonArray> conversations = new LinkedHashMap<>();

    /**
     * One stored message of a conversation or group; msgnum counts up per conversation.
     */
    static class Message {
        String msgId;
        int msgNum;
        String fromId;
        String fromName;
        int fromPlatform;
        String toId = "";
        String toName = "";
        String type;
        String subject = "";
        String text = "";
        int flag;
        int ctype;
        String extData = "";
        String sourceMsgId = "";
        Object content = "";
        Object file;
        long date;
        boolean revoked;
    }

    /**
     * A one-to-one conversation ("x_<a>_<b>", a < b; "secuser_" for secret chats) or a group: its
     * messages and, per user, how far each has fetched (delivered) and read.
     */
    static class Thread {
        final String id;
        final List<Message> messages = new ArrayList<>();
        final Map<String, Integer> delivered = new HashMap<>();
        final Map<String, Integer> read = new HashMap<>();

        Thread(String id) {
            this.id = id;
        }

        int last() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).msgNum;
        }

        List<Message> after(int msgNum) {
            List<Message> list = new ArrayList<>();
            for (Message m : messages) {
                if (m.msgNum > msgNum) {
                    list.add(m);
                }
            }
            return list;
        }
    }

    static class Favourite {
        String gid;
        String msgId;
        String type;
        String senderName;
        long createDate;
        String data;
    }

    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, Group> groupsById = new LinkedHashMap<>();

    void index() {
        for (User u : users) {
            usersById.put(u.id, u);
        }
        for (Group g : groups) {
            groupsById.put(g.id, g);
        }
    }

    User byAccount(String account) {
        for (User u : users) {
            if (u.account != null && u.account.equalsIgnoreCase(account) || u.id.equalsIgnoreCase(account)) {
                return u;
            }
        }
        return null;
    }

    Dept dept(String id) {
        for (Dept d : departments) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    /**
     * "code,name/code,name..." from the company down to the user's department, then after a "|"
     * the same for each of the user's other departments.
     */
    String deptPath(User user) {
        StringBuilder paths = new StringBuilder(deptPath(user.dept));
        for (String other : user.otherDepts) {
            paths.append("|").append(deptPath(other));
        }
        return paths.toString();
    }

    /** "code,name/code,name..." from the top (the company, or a department with no parent) down to this one. */
    private String deptPath(String dept) {
        List<String> parts = new ArrayList<>();
        String id = dept;
        while (id != null) {
            if (company != null && id.equals(company.id)) {
                parts.add(0, company.id + "," + company.name);
                break;
            }
            Dept d = dept(id);
            if (d == null) {
                break;
            }
            parts.add(0, d.id + "," + d.name);
            id = d.parent;
        }
        return String.join("/", parts);
    }
}
