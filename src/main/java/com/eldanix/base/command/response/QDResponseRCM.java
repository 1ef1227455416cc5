/*
 * Gson-filled batch of messages. The outer fields name the conversation or group and hold the two
 * read marks, and list holds one ListBean per message, with UBeans for sender, receiver and
 * referenced message. Fields whose JSON shape varies are held as JsonElement and converted by
 * their getters, so callers get plain text for primitives and the element for objects.
 */
package com.eldanix.base.command.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of messages of one conversation (600/602) or group (420/464):
 * {cid, groupid, curmsgnum (read by this user up to), tocurmsgnum (read by the peer up to), list}.
 */
public class QDResponseRCM {

    private String cid;
    @SerializedName("groupid")
    private String groupId;
    @SerializedName("curmsgnum")
    private int curMsgnum;
    @SerializedName("tocurmsgnum")
    private int toCurMsgNum;
    /**
     * Null when the JSON has no list key, since Gson leaves absent fields unset.
     */
    private List<ListBean> list;

    public String getCid() {
        return cid;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getCurMsgnum() {
        return curMsgnum;
    }

    public int getToCurMsgNum() {
        return toCurMsgNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cid;
        private int ctype;
        /**
         * content and extdata may arrive as a string or as a nested object, so both are kept raw
         * and converted in their getters.
         */
        private JsonElement content;
        private JsonElement extdata;
        private int flag;
        /**
         * refer, from and to stay null when their keys are absent.
         */
        private UBean refer;
        private UBean from;
        private UBean to;
        @SerializedName("msgid")
        private String msgId;
        @SerializedName("msgnum")
        private int msgNum;
        private String type;
        private String subject;
        private String text;
        private JsonElement file;
        @SerializedName("sourcemsgid")
        private String sourceMsgId;

        /**
         * A JSON string comes back as a String, anything else as its JsonElement.
         */
        private static Object value(JsonElement element) {
            // A missing or JSON-null value becomes an empty string, so getContent and getExtdata
            // never return null.
            if (element == null || element.isJsonNull()) {
                return "";
            }
            // Numbers and booleans also come back as text; for example, 5 gives "5".
            if (element.isJsonPrimitive()) {
                return element.getAsString();
            }
            // Objects and arrays come back as the JsonElement itself, for the caller to read
            // further.
            return element;
        }

        public String getCid() {
            return cid;
        }

        public int getCtype() {
            return ctype;
        }

        public Object getContent() {
            return value(content);
        }

        public Object getExtdata() {
            return value(extdata);
        }

        public int getFlag() {
            return flag;
        }

        public UBean getRefer() {
            return refer;
        }

        public UBean getFrom() {
            return from;
        }

        public UBean getTo() {
            return to;
        }

        public String getMsgId() {
            return msgId;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public String getType() {
            return type;
        }

        public String getSubject() {
            return subject;
        }

        public String getText() {
            return text;
        }

        /**
         * The file info object, or null when the message has none.
         */
        public Object getFile() {
            // Unlike getContent, an absent file gives null rather than an empty string, and any
            // present value, primitive or not, is returned as its JsonElement.
            return file == null || file.isJsonNull() ? null : file;
        }

        public String getSourceMsgId() {
            return sourceMsgId;
        }

        /**
         * Sender or receiver: id, name, avatar, platform and the send date.
         */
        public static class UBean {
            private String id;
            private String name;
            private String avatar;
            private int platform;
            private long date;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getPlatform() {
                return platform;
            }

            public long getDate() {
                return date;
            }
        }
    }
}
