/*
 * Acts as a facade for chat features: it forwards login, presence, organisation and messaging
 * calls to the managers reached through QDIMClient, and it builds outgoing QDMessage objects
 * locally. Most builders start from createMessage's sender defaults, store the message with
 * QDMessageDao, and then upsert the conversation-list row through replaceSession, or through
 * replaceSecretSession for ctype 4. The single-argument createTextMessage, createMergeMessage and
 * createConfirmedMessage only build the object and leave storing and session updates to the
 * caller. The send methods check the network and login state first; when either fails they mark
 * the stored message with status 2 and report "Network error" instead of calling the manager.
 * Message and session times are kept as server-adjusted milliseconds multiplied by 1000.
 */
package com.eldanix.base.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.client.QDIMClient;
import com.eldanix.base.command.request.QDRequestGMC;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDDbHelper;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDSocketExManager;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDServerInfo;
import com.eldanix.base.util.QDAtClickSpan;
import com.eldanix.base.util.QDUtil;
import com.eldanix.base.util.encrypt.QDAES256;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QDIMServiceSec {
    /**
     * Delegates straight to the login manager; no local message or session rows are touched here.
     */
    public void signOut() {
        QDIMClient.getInstance().getLoginManager().loginOut();
    }

    public void cancelSubscribeStatus(String userid) {
    }


    /**
     * Both overloads forward to the status manager, one for a batch of ids and one for a single
     * id.
     */
    public void subscribeUserStatus(List<String> userids) {
        QDIMClient.getInstance().getStatusManager().subscribeStatus(userids);
    }

    public void subscribeUserStatus(String userid) {
        QDIMClient.getInstance().getStatusManager().subscribeStatus(userid);
    }

    /**
     * Returns whatever int the status manager keeps for this user; no mapping happens here.
     */
    public int getUserStatus(String userid) {
        return QDIMClient.getInstance().getStatusManager().getUserStatus(userid);
    }

    public void getBadWord() {
        QDIMClient.getInstance().getStatusManager().getBadWord();
    }

    /**
     * Forwards the count as given; no range check is made on it here.
     */
    public void setBadge(int count) {
        QDIMClient.getInstance().getStatusManager().setBadge(count);
    }

    /**
     * The result arrives asynchronously through the callback supplied by the org manager, not as a
     * return value.
     */
    public void getCompanyInfo(String companyid,QDResultCallBack callBack) {
        QDIMClient.getInstance().getOrgManager().getCompanyInfo(companyid,callBack);
    }

    public void getDeptInfo(String deptId,QDResultCallBack callBack) {
        QDIMClient.getInstance().getOrgManager().getDeptInfo(deptId,callBack);
    }

    public void getUserInfo(String userid) {
        QDIMClient.getInstance().getStatusManager().getUserInfo(userid);
    }

    /**
     * The list overload lets callers request several profiles in one call instead of looping over
     * the single-id version.
     */
    public void getUserInfo(List<String> userIds) {
        QDIMClient.getInstance().getStatusManager().getUserInfo(userIds);
    }

    /**
     * Sets the shared fields for an outgoing message: a new GUID, status 0, read flag 1, file
     * status 0, direction 0 (createAvMessage uses 0 for outgoing and 1 for incoming) and flag 0.
     * The time is (now + offset) * 1000. For example, 1,700,000,000,000 ms with an offset of 500
     * gives 1,700,000,000,500,000. It does not store anything or set the receiver, group or ctype.
     */
    private QDMessage createMessage() {
        QDMessage msg = new QDMessage();
        msg.setMsgId(QDUtil.newGuid());
        // server-adjusted time, scaled by 1000
        msg.setCreateTime((System.currentTimeMillis()+QDLoginInfo.getInstance().getOffsetTime())*1000);
        msg.setStatus(0);
        msg.setSenderAccount(QDLoginInfo.getInstance().getUserId());
        msg.setSenderName(QDLoginInfo.getInstance().getUserName());
        msg.setIsRead(1);
        msg.setFileStatus(0);
        msg.setDirection(0);
        msg.setFlag(0);
        return msg;
    }

    /**
     * One-to-one text builder: ctype 0, stored immediately, and the session row for toid is
     * updated so the conversation list shows it. A null content throws NullPointerException at the
     * length check, before anything is stored.
     */
    public QDMessage createTextMessage(String toid, String toname, String content) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);
        msg.setText(content);
        // The subject is the conversation-list preview, capped at 80 characters. A 100-character
        // text keeps characters 0–79. Text of exactly 80 characters takes the else branch and is
        // kept whole.
        if (content.length() > 80) {
            msg.setSubject(content.substring(0, 80));
        } else {
            msg.setSubject(content);
        }
        msg.setType("text");
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, toid, toname);
        return msg;
    }

    /**
     * Builds a text message with no receiver, group or ctype and does not store it or touch any
     * session. The caller must fill in the addressing and persist it before sending.
     */
    public QDMessage createTextMessage(String content) {
        QDMessage msg = createMessage();
        msg.setText(content);
        if (content.length() > 80) {
            msg.setSubject(content.substring(0, 80));
        } else {
            msg.setSubject(content);
        }
        msg.setType("text");
        return msg;
    }

    /**
     * Packs several messages into one "mergeforward" message. It does not start from
     * createMessage, so the id, time, sender and addressing must be set by the caller, and nothing
     * is stored. Each source message becomes a JSON object in an array that is serialised into
     * extData. The text holds a title line followed by preview lines.
     */
    public QDMessage createMergeMessage(List<QDMessage> messages,boolean isgroup) {
        QDMessage msg = new QDMessage();
        msg.setType("mergeforward");
        msg.setFlag(0);

        StringBuilder subject_sb = new StringBuilder();
        String mergeTitle = "";
        String lastSender = "";
        List<JsonObject> objects = new ArrayList<>();

        for (int i = 0,count=messages.size();i<count;i++) {
            QDMessage forwardMessage = messages.get(i);
            // The per-message subject starts from the source subject, and file or location details
            // are appended after it. A null subject makes the StringBuilder constructor throw.
            StringBuilder temp = new StringBuilder(forwardMessage.getSubject());

            if (forwardMessage.getType().equalsIgnoreCase("file")) {
                String fileinfo = forwardMessage.getFileInfo();
                // When the file info is empty, only the subject is used. Otherwise the JSON is
                // parsed into QDFileBody and its name is appended.
                if (!TextUtils.isEmpty(fileinfo)) {
                    QDFileBody fileBody = QDGson.getGson().fromJson(fileinfo,QDFileBody.class);
                    temp.append(fileBody.getName());
                }
            } else if (forwardMessage.getType().equalsIgnoreCase("location")) {
                // The location content must be JSON with a "title" field. If the field is missing,
                // get returns null and getAsString throws.
                JsonObject locationObj = QDGson.getGson().fromJson(forwardMessage.getContent(),JsonObject.class);
                temp.append(locationObj.get("title").getAsString());
            }

            JsonObject sub_msg = new JsonObject();
            sub_msg.addProperty("extdata",forwardMessage.getExtData());
            sub_msg.addProperty("text",forwardMessage.getText());
            sub_msg.addProperty("type",forwardMessage.getType());
            // Content and file info are embedded as parsed JSON trees, not as quoted strings. A
            // non-JSON content string makes the parse throw and aborts the whole merge.
            sub_msg.add("content", QDGson.getGson().fromJson(forwardMessage.getContent(),JsonElement.class));
            sub_msg.add("file",QDGson.getGson().fromJson(forwardMessage.getFileInfo(),JsonElement.class));
            sub_msg.addProperty("sendername",forwardMessage.getSenderName());
            sub_msg.addProperty("subject",temp.toString());
            sub_msg.addProperty("senddate",forwardMessage.getCreateTime());
            sub_msg.addProperty("msgid",forwardMessage.getMsgId());
            // For the user's own messages, the avatar comes from the login info. For others, it is
            // read from the optional "avatar" field of the sender-info JSON, with "" used when
            // either the info or the field is missing.
            if (forwardMessage.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                sub_msg.addProperty("avatar",QDLoginInfo.getInstance().getUserIcon());
            } else {
                String senderinfo = forwardMessage.getSenderInfo();
                if (TextUtils.isEmpty(senderinfo)) {
                    sub_msg.addProperty("avatar","");
                } else {
                    JsonObject senderinfoObj = QDGson.getGson().fromJson(senderinfo,JsonObject.class);
                    if (senderinfoObj.has("avatar")) {
                        sub_msg.addProperty("avatar",senderinfoObj.get("avatar").getAsString());
                    } else {
                        sub_msg.addProperty("avatar","");
                    }
                }
            }
            sub_msg.addProperty("senderid",forwardMessage.getSenderAccount());

            objects.add(sub_msg);

            // Only the first three messages go into the preview, as "sender:subject". Entries 0
            // and 1 are followed by a newline. With five messages there are three lines and no
            // trailing newline; with two messages the text ends in a newline.
            if (i<3) {
                subject_sb.append(forwardMessage.getSenderName()).append(":").append(temp);
                if (i<2) {
                    subject_sb.append("\n");
                }
            }
            // lastSender is set once, from the first message, and never updated. Any later message
            // from a different account rewrites the title into a two-party form, and the last such
            // message wins. For senders A, A, B, the title is built from message 3. The user's own
            // name is put in the first position when that message is their own.
            if (TextUtils.isEmpty(lastSender)) {
                lastSender = forwardMessage.getSenderAccount();
                mergeTitle = forwardMessage.getSenderName()+"的聊天记录\n";
            } else if (!TextUtils.equals(lastSender,forwardMessage.getSenderAccount())) {
                if (forwardMessage.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                    mergeTitle = forwardMessage.getSenderName()+"和"+forwardMessage.getReceiverName()+"的聊天记录\n";
                } else {
                    mergeTitle = forwardMessage.getReceiverName()+"和"+forwardMessage.getSenderName()+"的聊天记录\n";
                }
            }
        }

        // Group merges always use the fixed group-chat title. A one-to-one merge of an empty list
        // gets an empty title and empty text.
        if (isgroup) {
            subject_sb.insert(0,"群聊的聊天记录\n");
        } else {
            subject_sb.insert(0,mergeTitle);
        }

        msg.setText(subject_sb.toString());
        msg.setExtData(QDGson.getGson().toJson(objects));

        return msg;
    }

    /**
     * Same as the one-to-one text builder, but it marks flag 4 and uses a fixed placeholder
     * subject instead of the content. This means the conversation list never shows the text
     * itself.
     */
    public QDMessage createSignMessage(String toid, String toname, String content) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setFlag(4);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);
        msg.setText(content);
        msg.setSubject("[签收消息]");
        msg.setType("text");
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, toid, toname);
        return msg;
    }

    /**
     * Builds a "confirmed" message whose payload is extData only. It is neither stored nor
     * reflected in any session, so the caller decides what happens to it.
     */
    public QDMessage createConfirmedMessage(String toid, String toname, String extData) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);
        msg.setExtData(extData);
        msg.setType("confirmed");
        return msg;
    }


    /**
     * Secret one-to-one text uses ctype 4 and goes to the separate "secret_" session through
     * replaceSecretSession, not the normal session for toid.
     */
    public QDMessage createSecretTextMessage(String toid, String toname, String content) {
        QDMessage msg = createMessage();
        msg.setCtype(4);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);
        msg.setText(content);
        if (content.length() > 80) {
            msg.setSubject(content.substring(0, 80));
        } else {
            msg.setSubject(content);
        }
        msg.setType("text");
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSecretSession(msg, toid, toname);
        return msg;
    }

    /**
     * Group text is addressed by group id and name with ctype 1, and the session row is keyed by
     * the group id.
     */
    public QDMessage createGTextMessage(String groupid, String groupname, String content) {
        QDMessage msg = createMessage();
        msg.setGroupId(groupid);
        msg.setGroupName(groupname);
        msg.setCtype(1);
        msg.setText(content);
        if (content.length() > 80) {
            msg.setSubject(content.substring(0, 80));
        } else {
            msg.setSubject(content);
        }
        msg.setType("text");
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg,groupid,groupname);
        return msg;
    }

    /**
     * Group text with mentions. Each span becomes a map with the user id, name, start offset and
     * length, and the list is stored in content as {"at":[...]}. An empty span array gives "at":[]
     * and leaves isAtSelf untouched. A null array throws before anything is stored.
     */
    public QDMessage createGAtMessage(String groupid, String groupname, String content, QDAtClickSpan[] list) {
        QDMessage msg = createMessage();
        msg.setGroupId(groupid);
        msg.setGroupName(groupname);
        msg.setCtype(1);
        msg.setText(content);
        if (content.length() > 80) {
            msg.setSubject(content.substring(0, 80));
        } else {
            msg.setSubject(content);
        }
        msg.setType("text");
        List<Map<String, Object>> maps = new ArrayList<>();
        for (QDAtClickSpan span : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("userid", span.getUserId());
            map.put("username", span.getUserName());
            map.put("start_position", span.getStartIndex());
            map.put("length", span.getLength());
            maps.add(map);
            // isAtSelf is set to 1 when any span names the logged-in user, compared without case.
            // Once set, later spans cannot clear it.
            if (span.getUserId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                msg.setIsAtSelf(1);
            }
        }
        JsonObject json = new JsonObject();
        json.add("at", QDGson.getGson().toJsonTree(maps));
        msg.setContent(json.toString());
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg,groupid,groupname);

        return msg;
    }

    /**
     * The location payload is a JSON object with title, addr and the coordinates, each coordinate
     * stored as a string. For example, 31.2 becomes "31.2". The subject is taken from the caller
     * as given.
     */
    public QDMessage createLocationMessage(String receiverId, String receiverName, double latitude, double longitude, String title, String address, String subject) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(receiverId);
        msg.setReceiverName(receiverName);

        msg.setSubject(subject);
        msg.setType("location");

        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        json.addProperty("addr", address);
        json.addProperty("longitude", String.valueOf(longitude));
        json.addProperty("latitude", String.valueOf(latitude));
        msg.setContent(json.toString());
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, receiverId, receiverName);
        return msg;
    }
    /**
     * Group variant of the location builder: receiverId and receiverName are used as the group id
     * and name, and ctype is 1.
     */
    public QDMessage createGLocationMessage(String receiverId, String receiverName, double latitude, double longitude, String title, String address, String subject) {
        QDMessage msg = createMessage();
        msg.setCtype(1);
        msg.setGroupId(receiverId);
        msg.setGroupName(receiverName);

        msg.setSubject(subject);
        msg.setType("location");

        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        json.addProperty("addr", address);
        json.addProperty("longitude", String.valueOf(longitude));
        json.addProperty("latitude", String.valueOf(latitude));
        msg.setContent(json.toString());
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, receiverId, receiverName);
        return msg;
    }


    /**
     * The caller supplies the type string. The file body records the file's name and current
     * length. For a path that does not exist, File.length() returns 0, and the message is still
     * stored with size 0.
     */
    public QDMessage createFileMessage(String toid, String toname, String type, String subject, String filePath) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);

        msg.setSubject(subject);
        msg.setType(type);
        msg.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, toid, toname);
        return msg;
    }

    /**
     * Secret file message: the same file body as createFileMessage, but with ctype 4 and the
     * "secret_" session.
     */
    public QDMessage createSecretFileMessage(String toid, String toname, String type, String subject, String filePath) {
        QDMessage msg = createMessage();
        msg.setCtype(4);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);

        msg.setSubject(subject);
        msg.setType(type);
        msg.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSecretSession(msg, toid, toname);
        return msg;
    }

    /**
     * Group file message: the same file body, addressed by group id with ctype 1.
     */
    public QDMessage createGFileMessage(String groupid, String groupname, String type, String subject, String filePath) {
        QDMessage msg = createMessage();
        msg.setCtype(1);
        msg.setGroupId(groupid);
        msg.setGroupName(groupname);

        msg.setSubject(subject);
        msg.setType(type);
        msg.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, groupid, groupname);
        return msg;
    }

    /**
     * Audio adds the caller's duration to the file body. The value is stored as given, with no
     * unit conversion.
     */
    public QDMessage createAudioMessage(String toid, String toname, String subject, String filePath, long duration) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);

        msg.setSubject(subject);
        msg.setType("audio");
        msg.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, toid, toname);
        return msg;
    }

    /**
     * Secret audio: the same body as createAudioMessage, routed to the "secret_" session with
     * ctype 4.
     */
    public QDMessage createSecretAudioMessage(String toid, String toname, String subject, String filePath, long duration) {
        QDMessage msg = createMessage();
        msg.setCtype(4);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);

        msg.setSubject(subject);
        msg.setType("audio");
        msg.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSecretSession(msg, toid, toname);
        return msg;
    }

    public QDMessage createGAudioMessage(String groupid, String groupname, String subject, String filePath, long duration) {
        QDMessage msg = createMessage();
        msg.setCtype(1);
        msg.setGroupId(groupid);
        msg.setGroupName(groupname);

        msg.setSubject(subject);
        msg.setType("audio");
        msg.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg,groupid,groupname);
        return msg;
    }

    /**
     * The video size is read from the video file only. The cover path is stored separately as the
     * thumb path and does not enter the file body.
     */
    public QDMessage createVideoMessage(String toid, String toname, String subject, String videoPath, String coverPath, long duration) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);

        msg.setSubject(subject);
        msg.setType("video");
        msg.setFilePath(videoPath);
        msg.setThumbPath(coverPath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(videoPath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, toid, toname);
        return msg;
    }

    /**
     * Group video: the same body as createVideoMessage, addressed by group id with ctype 1.
     */
    public QDMessage createGVideoMessage(String groupid, String groupname, String subject, String videoPath, String coverPath, long duration) {
        QDMessage msg = createMessage();
        msg.setCtype(1);
        msg.setGroupId(groupid);
        msg.setGroupName(groupname);

        msg.setSubject(subject);
        msg.setType("video");
        msg.setFilePath(videoPath);
        msg.setThumbPath(coverPath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(videoPath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        msg.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg,groupid,groupname);
        return msg;
    }

    /**
     * Custom message: the payload is the caller's extData string, and the subject is taken as
     * given for the session preview.
     */
    public QDMessage createCustomMessage(String toid, String toname, String extData, String subject) {
        QDMessage msg = createMessage();
        msg.setCtype(0);
        msg.setReceiverAccount(toid);
        msg.setReceiverName(toname);

        msg.setSubject(subject);
        msg.setType("custom");
        msg.setExtData(extData);
        QDMessageDao.getInstance().insertMessage(msg);
        replaceSession(msg, toid, toname);
        return msg;
    }

    /**
     * Group custom message: the same as createCustomMessage, keyed by group id with ctype 1.
     */
    public QDMessage createGCustomMessage(String groupid,String groupname, String extData, String subject) {
        QDMessage msg = createMessage();
        msg.setGroupId(groupid);
        msg.setGroupName(groupname);

        msg.setCtype(1);

        msg.setSubject(subject);
        msg.setType("custom");
        msg.setExtData(extData);
        QDMessageDao.getInstance().insertMessage(msg);

        replaceSession(msg,groupid,groupname);
        return msg;
    }

    /**
     * Creates an empty session row with no message attached. For type 0, the id is looked up as a
     * conversation of type 0, and the session type is 1 when the id is the user's own, otherwise
     * 0. Any other type looks up conversation type 1 and uses session type 2. The pin and mute
     * settings are copied only when a stored conversation exists.
     */
    public QDSession createSession(String sessionid, String sessionname,int type) {
        QDConversation conversation;
        QDSession session = new QDSession();
        if (type == 0) {
            conversation = QDConversationDao.getInstance().getConversationByIdAndType(sessionid, 0);
            if (sessionid.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                session.setType(1);
            } else {
                session.setType(0);
            }
        } else {
            conversation = QDConversationDao.getInstance().getConversationByIdAndType(sessionid, 1);
            session.setType(2);
        }
        session.setId(sessionid);
        if (conversation != null) {
            session.setIsTop(conversation.getIsTop());
            session.setIsMute(conversation.getNoDisturbingStyle());
        }
        // Unlike replaceSession, this timestamp keeps the server offset: (now + offset) * 1000.
        long createTime = (System.currentTimeMillis()+QDLoginInfo.getInstance().getOffsetTime())*1000;
        session.setName(sessionname);

        session.setCreateTime(createTime);
        QDSessionDao.getInstance().insertSession(session);
        return session;
    }

    /**
     * Upserts the session row for a message. Ctype 0 reads conversation type 0 and gives session
     * type 1 when sender equals receiver, otherwise 0. Every other ctype is treated as a group: it
     * reads conversation type 1 and uses session type 2. The time has the offset removed, computed
     * as (msgTime / 1000 - offset) * 1000. For example, 1,700,000,000,500,000 with offset 500
     * gives 1,700,000,000,000,000.
     */
    public void replaceSession(QDMessage message, String sessionid, String sessionname, String icon) {
        int type = message.getCtype();
        QDConversation conversation;
        QDSession session = new QDSession();
        if (type == 0) {
            conversation = QDConversationDao.getInstance().getConversationByIdAndType(sessionid, 0);
            if (message.getSenderAccount().equalsIgnoreCase(message.getReceiverAccount())) {
                session.setType(1);
            } else {
                session.setType(0);
            }
        } else {
            conversation = QDConversationDao.getInstance().getConversationByIdAndType(sessionid, 1);
            session.setType(2);
        }
        session.setId(sessionid);
        // The pin and mute flags are copied from the stored conversation so that rewriting the row
        // keeps them. Without a conversation they are left at the QDSession defaults.
        if (conversation != null) {
            session.setIsTop(conversation.getIsTop());
            session.setIsMute(conversation.getNoDisturbingStyle());
        }

        // remove the server time offset from the message time
        long createTime = (message.getCreateTime() / 1000 - QDLoginInfo.getInstance().getOffsetTime()) * 1000;

        session.setName(sessionname);

        session.setSubject(message.getSubject());
        session.setMsgId(message.getMsgId());
        session.setMsgType(message.getType());
        session.setCreateTime(createTime);

        session.setIcon(icon);

        QDSessionDao.getInstance().insertSession(session);
    }

    /**
     * Same as the four-argument form, with an empty icon.
     */
    public void replaceSession(QDMessage message, String sessionid, String sessionname) {
        replaceSession(message,sessionid,sessionname,"");
    }
    /**
     * Secret sessions use a separate id, "secret_" followed by the peer id (for example
     * "secret_u1"), and type 4, so they never overwrite the normal session for that peer. No
     * conversation lookup is made, so no pin or mute flags are copied.
     */
    private void replaceSecretSession(QDMessage message, String toid, String toname) {
        QDSession session = new QDSession();
        session.setType(4);
        session.setId("secret_"+toid);

        // Strips the server offset the same way as replaceSession.
        long createTime = (message.getCreateTime() / 1000 - QDLoginInfo.getInstance().getOffsetTime()) * 1000;
        session.setName(toname);
        session.setSubject(message.getSubject());
        session.setMsgId(message.getMsgId());
        session.setMsgType(message.getType());

        session.setCreateTime(createTime);

        QDSessionDao.getInstance().insertSession(session);
    }

    /**
     * Checks the device network and the login state. If either fails, it sets the stored status to
     * 2, calls onError and returns without reaching the message manager. The callback must be
     * non-null on that path.
     */
    public void sendMessage(Context ctx, QDMessage message, QDResultCallBack callBack) {
        if (!QDUtil.isNetworkAvailable(ctx) || !isOnline()) {
            QDDbHelper.getInstance().updateMessageStatus(message.getMsgId(),2);
            callBack.onError("Network error");
            return;
        }
        QDIMClient.getInstance().getMsgManager().sendMessage(message, callBack);
    }


    /**
     * Same gating as sendMessage, written as a positive check, but it hands the message to the
     * manager's secret-send path.
     */
    public void sendSecretMessage(Context ctx, QDMessage message, QDResultCallBack callBack) {
        if (QDUtil.isNetworkAvailable(ctx) && isOnline()) {
            QDIMClient.getInstance().getMsgManager().sendSecretMessage(message, callBack);
        } else {
            QDDbHelper.getInstance().updateMessageStatus(message.getMsgId(),2);
            callBack.onError("Network error");
        }
    }

    /**
     * Refreshes the create time and writes it back before sending, so the stored row carries the
     * resend time. Messages are routed by group id: an empty id goes to the one-to-one send,
     * anything else to the group send.
     */
    public void resendMessage(Context ctx, QDMessage message, QDResultCallBack callBack) {
        message.setCreateTime((System.currentTimeMillis()+QDLoginInfo.getInstance().getOffsetTime())*1000);
        QDMessageDao.getInstance().updateMessage(message);
        if (TextUtils.isEmpty(message.getGroupId())) {
            sendMessage(ctx, message, callBack);
        } else {
            sendGMessage(ctx, message, callBack);
        }
    }

    /**
     * Group counterpart of sendMessage, with the same offline handling: status 2, the error
     * callback, and no send.
     */
    public void sendGMessage(Context ctx, QDMessage message, QDResultCallBack callBack) {
        if (!QDUtil.isNetworkAvailable(ctx) || !isOnline()) {
            QDDbHelper.getInstance().updateMessageStatus(message.getMsgId(),2);
            callBack.onError("Network error");
            return;
        }
        QDIMClient.getInstance().getMsgManager().sendGMessage(message, callBack);
    }

    /**
     * The read receipt is left entirely to the message manager; no local field is changed here.
     */
    public void setMsgRead(QDMessage message) {
        QDIMClient.getInstance().getMsgManager().setMsgRead(message);
    }

    public void setGMsgRead(QDMessage message) {
        QDIMClient.getInstance().getMsgManager().setGMsgRead(message);
    }

    /**
     * Requests one-to-one offline messages first, then group offline messages. Both calls are
     * made, with no dependency between them here.
     */
    public void fetchOfflineMessage() {
        QDIMClient.getInstance().getMsgManager().fetchOfflineMsg();
        QDIMClient.getInstance().getMsgManager().fetchOfflineGMsg();
    }

    public void sendWritingCmd(String userid, String username) {
        QDIMClient.getInstance().getMsgManager().sendWritingCmd(userid, username);
    }

    public void sendCmdMessage(String userid,String username,String opType) {
        QDIMClient.getInstance().getMsgManager().sendCmdMessage(userid,username,opType);
    }

    /**
     * An empty group id selects the one-to-one revoke, and any other value selects the group
     * revoke.
     */
    public void revokeMessage(QDMessage message, QDResultCallBack callBack) {
        if (TextUtils.isEmpty(message.getGroupId())) {
            QDIMClient.getInstance().getMsgManager().revokeMessage(message, callBack);
        } else {
            QDIMClient.getInstance().getMsgManager().revokeGMessage(message, callBack);
        }
    }

    /**
     * Readdresses the passed message in place instead of copying it. It gets a new GUID, the
     * current time, the user as sender and file status 1, and the other side's address fields are
     * cleared. It is then stored as a new row and the session for toid is updated. Fields such as
     * content, file info, extData and type are kept from the original.
     */
    public QDMessage forwardMessage(String toid,String toname,boolean isgroup,QDMessage message) {
        if (!isgroup) {
            message.setMsgId(QDUtil.newGuid());
            message.setCtype(0);
            message.setCreateTime((System.currentTimeMillis()+QDLoginInfo.getInstance().getOffsetTime())*1000);
            message.setStatus(0);
            message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            message.setSenderName(QDLoginInfo.getInstance().getUserName());
            message.setIsRead(1);
            message.setFileStatus(1);
            message.setDirection(0);

            message.setGroupId("");
            message.setGroupName("");
            message.setReceiverAccount(toid);
            message.setReceiverName(toname);
        } else {
            message.setMsgId(QDUtil.newGuid());
            message.setCtype(1);
            message.setCreateTime((System.currentTimeMillis()+QDLoginInfo.getInstance().getOffsetTime())*1000);
            message.setStatus(0);
            message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            message.setSenderName(QDLoginInfo.getInstance().getUserName());
            message.setIsRead(1);
            message.setFileStatus(1);
            message.setDirection(0);

            message.setGroupId(toid);
            message.setGroupName(toname);
            message.setReceiverAccount("");
            message.setReceiverName("");
        }
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message,toid,toname);
        return message;
    }

    public void collectMessage(String msgid, QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().collectMessage(msgid, callBack);
    }

    public void getCollections(QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().getCollections(callBack);
    }

    public void deleteCollection(String collectId, QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().deleteCollection(collectId, callBack);
    }

    public void dropGroupMessage(QDMessage message,QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().dropGroupMessage(message,callBack);
    }

    public void getMsgReadStatus(QDMessage message,QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().getMsgReadStatus(message,callBack);
    }

    public void sendMuserMsg(String message) {
        QDIMClient.getInstance().getMsgManager().sendMuserMsg(message);
    }

    public void deleteConversation(String sessionid) {
        QDIMClient.getInstance().getMsgManager().deleteConversation(sessionid);
    }


    /**
     * Builds the call-request command with a new command GUID. The caller's guid travels in the
     * body, and the subject carries avcall. The returned command gives the caller its GUID.
     */
    public QDAVCmd doAVCall(QDUser user, boolean isVideo, String avcall, String guid) {
        QDAVCmd avCmd = new QDAVCmd();


        if (isVideo) {
            avCmd.setCmdName("VideoReq");
        } else {
            avCmd.setCmdName("AudioReq");
        }
        avCmd.setGuid(QDUtil.newGuid());
        avCmd.setReceiverSSID(QDLoginInfo.getInstance().getSsid());
        avCmd.setReceiverID(user.getId());
        avCmd.setSubject(avcall);
        avCmd.setContentType("Text/Text");


        avCmd.setBody(guid);
        QDIMClient.getInstance().getMsgManager().sendAVRequest(avCmd);
        return avCmd;
    }

    /**
     * Ends a call with an "End" command whose GUID is the one passed in. The command name follows
     * isVideo, and the body is empty.
     */
    public void doAVHangUp(String guid, QDUser user, boolean isVideo, String content) {
        QDAVCmd avCmd = new QDAVCmd();

        if (isVideo) {
            avCmd.setCmdName("VideoEnd");
        } else {
            avCmd.setCmdName("AudioEnd");
        }
        avCmd.setGuid(guid);
        avCmd.setReceiverSSID(QDLoginInfo.getInstance().getSsid());
        avCmd.setReceiverID(user.getId());
        avCmd.setSubject(content);
        avCmd.setContentType("Text/Text");

        avCmd.setBody("");
        QDIMClient.getInstance().getMsgManager().sendAVRequest(avCmd);
    }

    /**
     * The reply reuses the incoming command's GUID, platform and body, and carries nReturn. It
     * keeps the same "Req" command name as the request but goes through sendAVResponse. The
     * content string is used as both the subject and the reason.
     */
    public void replyAVCall(QDAVCmd cmd, String userid, boolean isVideo, String content, int nReturn) {
        QDAVCmd avCmd = new QDAVCmd();


        if (isVideo) {
            avCmd.setCmdName("VideoReq");
        } else {
            avCmd.setCmdName("AudioReq");
        }
        avCmd.setGuid(cmd.getGuid());
        avCmd.setReceiverSSID(QDLoginInfo.getInstance().getSsid());
        avCmd.setReceiverID(userid);
        avCmd.setSubject(content);
        avCmd.setReason(content);
        avCmd.setContentType("Text/Text");

        avCmd.setnReturn(nReturn);
        avCmd.setPlatForm(cmd.getPlatForm());
        avCmd.setBody(cmd.getBody());
        QDIMClient.getInstance().getMsgManager().sendAVResponse(avCmd);
    }

    /**
     * Records a call in the chat history without createMessage, so flag and file status are not
     * set here. The content holds the call id. Outgoing calls have the user as sender with
     * direction 0; incoming calls swap the parties and use direction 1. The session is keyed by
     * the peer id and carries the given icon.
     */
    public QDMessage createAvMessage(String userid, String username, String usericon, String callid, boolean isVideo, boolean isoutcall) {
        QDMessage msg = new QDMessage();
        String msgId = QDUtil.newGuid();

        msg.setCtype(0);
        msg.setMsgId(msgId);
        msg.setContent(callid);


        if (isVideo) {
            msg.setSubject("[视频通话]");
            msg.setType("netvideo");
        } else {
            msg.setSubject("[语音通话]");
            msg.setType("netaudio");
        }
        if (isoutcall) {
            msg.setReceiverAccount(userid);
            msg.setReceiverName(username);

            msg.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            msg.setSenderName(QDLoginInfo.getInstance().getUserName());
            msg.setDirection(0);
        } else {
            msg.setReceiverAccount(QDLoginInfo.getInstance().getUserId());
            msg.setReceiverName(QDLoginInfo.getInstance().getUserName());

            msg.setSenderAccount(userid);
            msg.setSenderName(username);
            msg.setDirection(1);
        }
        // Status is fixed at 3 for call records, whatever the call outcome.
        msg.setStatus(3);

        msg.setCreateTime((System.currentTimeMillis()+QDLoginInfo.getInstance().getOffsetTime())*1000);
        msg.setIsRead(1);
        QDMessageDao.getInstance().insertMessage(msg);

        replaceSession(msg, userid, username,usericon);
        return msg;
    }


    public boolean isOnline() {
        return QDIMClient.getInstance().getLoginManager().isOnline();
    }

    /**
     * Uses a new single-thread pool for each call. Calling shutdown right after execute lets the
     * queued task finish, after which the thread ends. The callback runs on that worker thread. A
     * separate socket to the login server is used, so this works without the main connection.
     */
    public void getMobileCode(String usermobile,QDResultCallBack callBack) {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                QDSocketExManager socketExManager = new QDSocketExManager();
                QDServerInfo serverInfo = new QDServerInfo();
                serverInfo.setIp(QDLoginInfo.getInstance().getLoginServer());
                serverInfo.setPort(QDLoginInfo.getInstance().getLoginPort());
                boolean result = socketExManager.connectServerEx(serverInfo);
                // When the connection fails, the only outcome is "Connect failed". The socket is
                // still closed at the end of the task.
                if (result) {
                    QDRequestGMC gmc = new QDRequestGMC(usermobile);
                    try {
                        QDResponse response = socketExManager.getSingleResponse(gmc);
                        // Only a response with command code 32 is handled. For any other code,
                        // neither callback method is called. When isCollect is true, parameter 2
                        // is decrypted and decoded as UTF-8. Otherwise parameter 0 is passed on as
                        // the reason.
                        if (response.getCmdCode() == 32) {
                            if (response.isCollect()) {
                                String smscode = new String(QDAES256.decryptPwd(response.getParam(2)),"UTF-8");
                                callBack.onSuccess(smscode);
                            } else {
                                String reason = response.getParam(0);
                                callBack.onError(reason);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(e.toString());
                    }

                } else {
                    callBack.onError("Connect failed");
                }
                socketExManager.closeSocketEx();
            }
        });
        executorService.shutdown();
    }

    /**
     * Ignores its arguments and always returns 1.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

}
