/*
 * Acts as a bound, sticky Android service that sits in front of the singleton QDIMClient. It
 * starts the client on the first bind and passes login, status, organization, call and messaging
 * requests to the client's managers. Most message factories stamp a message through createMessage,
 * insert it through QDMessageDao and refresh the conversation-list row with replaceSession or
 * replaceSecretSession before returning it to a send method. Each send method checks the network
 * and the online state first. If either check fails, it marks the stored row with status 2 and
 * reports "Network error". Reconnection uses a Handler, the reconnect runnable and reconnectCount;
 * login, onLostConnection and onLoginOk all read or reset that shared state.
 */
package com.eldanix.base.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.client.QDIMClient;
import com.eldanix.base.command.request.QDRequestGMC;
import com.eldanix.base.command.request.QDRequestTc;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDDbHelper;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.interfaces.QIServiceListener;
import com.eldanix.base.manager.QDSocketExManager;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDServerInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.receiver.QDNetWorkChangeReceiver;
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

public class QDIMService extends Service implements QIServiceListener {

    /**
     * Set on the first onBind so that QDIMClient.init runs once per service instance, even when
     * several clients bind.
     */
    private boolean isStart = false;
    /**
     * Records whether the network receiver is registered so that register and unregisger can be
     * called repeatedly and one unregisterReceiver call always matches one registration.
     */
    private boolean isRegister;

    /**
     * Counts automatic reconnect attempts. resetConnect sets it to zero and the reconnect runnable
     * increments it. onLostConnection uses it to grow the retry delay, and attempts stop once it
     * passes 4. An offline login sets it to 3, which leaves room for only one more attempt.
     */
    private int reconnectCount;
    /**
     * Created lazily on the first register call and reused for every later registration.
     */
    private QDNetWorkChangeReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Called from onLoginOk, so the receiver listens only after a successful login. The early
     * return keeps repeated logins from adding a second registration of the same receiver.
     */
    private void register() {
        if (isRegister) return;
        if (receiver == null) {
            receiver = new QDNetWorkChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Subscribes to the connectivity-change broadcast action and to screen-on events through
        // the same receiver.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.intent.action.SCREEN_ON");

        registerReceiver(receiver, filter);
        isRegister = true;
    }

    /**
     * Called from onDestroy. The flag check matters because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not currently registered.
     */
    public void unregisger() {
        if (isRegister) {
            unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisger();
    }

    /**
     * Binder handed to clients in the same process. getService returns the live service object, so
     * callers invoke its public methods directly instead of going through IPC.
     */
    public class MyBind extends Binder {
        public QDIMService getService(){
            return QDIMService.this;
        }
    }

    /**
     * Initializes the shared client with the application context and this service as its
     * QIServiceListener, which routes login and connection events back to onLoginOk,
     * onLostConnection and onLoginOut. Each bind receives a fresh MyBind that points to the same
     * service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (!isStart) {
            QDIMClient.getInstance().init(getApplicationContext(), this);
            isStart = true;
        }
        return new MyBind();
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it. The intent is never
     * read here, so a null intent on restart has nothing to affect.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    /**
     * Starts a login. It builds or reuses the client's QDSystemOption, fills in credentials and
     * device details, persists the server address and either connects or reports failure. The
     * outcome arrives later through the listener callbacks, or through QDLoginCallBackManager when
     * there is no network.
     */
    public void login(final String account, final String password, QDLoginCallBack callBack) {
        // Clears any pending automatic reconnect and zeroes the attempt counter, so a queued
        // reconnect cannot fire while this manual login is running.
        resetConnect();
        QDSystemOption option = QDClient.getInstance().getOption();
        // When the client holds no option yet, a new one is built from the saved QDLoginInfo, with
        // entry mode on and login flag 2.
        if (option == null) {
            option = new QDSystemOption();
            option.setDomain(QDLoginInfo.getInstance().getDomain());
            option.setServer(QDLoginInfo.getInstance().getLoginServer());
            option.setPort(QDLoginInfo.getInstance().getLoginPort());
            option.setEntry(true);
            option.setLoginFlag(2);
            option.setPushType(QDUtil.getPushType());
            option.setPushId(QDLoginInfo.getInstance().getPushToken());
        }

        // A null callBack leaves the previously registered login callback in place instead of
        // clearing it.
        if (callBack != null) {
            QDLoginCallBackManager.getInstance().setLoginCallBack(callBack);
        }

        option.setAccount(account);
        // Chooses the password mode passed to setPassword. isWebToken takes precedence over
        // isEntry, and an option with neither uses mode 0.
        if (option.isWebToken()) {
            option.setPassword(password, -2);
        } else if (option.isEntry()) {
            option.setPassword(password, 2);
        } else {
            option.setPassword(password, 0);
        }
        option.setPlatform(5);
        String ip = QDUtil.getIPAddress(getApplicationContext());
        option.setSelfIp(ip);
        String uuid = QDUtil.getUUID();
        // Produces "uuid,MANUFACTURER MODEL,androidRELEASE", for example "abc123,Maker
        // X1,android13", with no space between "android" and the release.
        option.setDeviceInfo(new StringBuffer().append(uuid).append(",").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(",").append("android").append(Build.VERSION.RELEASE).toString());

        // The version stays an empty string if the package lookup throws, and login continues with
        // it.
        String version = "";
        try {
            version = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        option.setClientVer(version);

        // The account is saved in lower case unless the login flag is 3. With flag 3, the
        // previously saved account is kept.
        if (option.getLoginFlag() != 3) {
            QDLoginInfo.getInstance().setAccount(option.getAccount().toLowerCase());
        }
        //保存登录地址信息
        QDLoginInfo.getInstance().setLoginServer(option.getServer());
        // The server, domain and port are saved before connecting, so sendDataToServer and
        // getMobileCode use this address even if the connection later fails.
        QDLoginInfo.getInstance().setDomain(option.getDomain());
        QDLoginInfo.getInstance().setLoginPort(option.getPort());
        QDLoginInfo.getInstance().save();

        // With a network available, the login manager receives the option first so that it is in
        // place when connectServer opens the connection to the chosen server and port.
        if (QDUtil.isNetworkAvailable(getApplicationContext())) {
            QDIMClient.getInstance().getLoginManager().setLoginParams(option);
            QDIMClient.getInstance().connectServer(new QDServerInfo(option.getServer(), option.getPort()));
        } else {
            // Without a network, failure code 10087 with an empty message is reported at once. A
            // user who was already logged in still gets an automatic retry 1500 ms later. Because
            // the counter is set to 3, that run increments it to 4 and makes a single attempt; a
            // later run pushes it past 4 and stops.
            QDLoginCallBackManager.getInstance().onLoginFailed(10087, "");
            if (QDLoginInfo.getInstance().isLogin()) {
                reconnectCount = 3;
                handler.postDelayed(reconnect, 1500);
            }
        }
    }

    public void autoLogin(String token, QDResultCallBack callBack) {
        QDIMClient.getInstance().getLoginManager().autoLogin(token, callBack);
    }

    public void scanCodeSuccess(String token) {
        QDIMClient.getInstance().getLoginManager().scanCodeSuccess(token);
    }

    public void signOut() {
        QDIMClient.getInstance().getLoginManager().loginOut();
    }

    /**
     * Both overloads pass straight to the status manager; one subscribes a list of users and the
     * other a single user id.
     */
    public void subscribeUserStatus(List<String> userList) {
        QDIMClient.getInstance().getStatusManager().subscribeStatus(userList);
    }

    public void subscribeUserStatus(String userId) {
        QDIMClient.getInstance().getStatusManager().subscribeStatus(userId);
    }

    public void cancelSubscribeStatus(String userId) {

    }

    /**
     * 获取用户状态
     */
    public int getUserStatus(String userId) {
        return QDIMClient.getInstance().getStatusManager().getUserStatus(userId);
    }

    public void getBadWord() {
        QDIMClient.getInstance().getStatusManager().getBadWord();
    }

    public void setBadge(int number) {
        QDIMClient.getInstance().getStatusManager().setBadge(number);
    }

    public void getAccountDevice(QDResultCallBack callBack) {
        QDIMClient.getInstance().getStatusManager().getAccountDevice(callBack);
    }

    public void getAVStatus(String userId, QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().getAVStatus(userId, callBack);
    }

    public void getCompanyInfo(String id, QDResultCallBack callBack) {
        QDIMClient.getInstance().getOrgManager().getCompanyInfo(id, callBack);
    }

    public void getDeptInfo(String id, QDResultCallBack callBack) {
        QDIMClient.getInstance().getOrgManager().getDeptInfo(id,callBack);
    }

    public void getUserInfo(String userId) {
        QDIMClient.getInstance().getStatusManager().getUserInfo(userId);
    }

    public void getUserInfo(List<String> userList) {
        QDIMClient.getInstance().getStatusManager().getUserInfo(userList);
    }

    //-----------------发送消息----------------------

    @Override
    public void onUserStatusChanged(String userId, int status) {
    }

    /**
     * Shared base for the message factories. It sets a new GUID, status 0, direction 0 (sent by
     * the current user, as createAvMessage also uses it), read flag 1, file status 0 and flag 0.
     * The message is not stored here; each caller inserts it.
     */
    private QDMessage createMessage() {
        QDMessage message = new QDMessage();
        message.setMsgId(QDUtil.newGuid());
        // The timestamp is the local millisecond clock plus the login offset, multiplied by 1000.
        // For example, a clock of 1000 and an offset of 200 give 1,200,000. replaceSession
        // reverses this conversion.
        message.setCreateTime((System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime()) * 1000);
        message.setStatus(0);
        message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
        message.setSenderName(QDLoginInfo.getInstance().getUserName());
        message.setIsRead(1);
        message.setFileStatus(0);
        message.setDirection(0);
        message.setFlag(0);
        return message;
    }

    /**
     * One-to-one text message: ctype 0 with the peer as receiver. It is stored right away and the
     * peer's session row is refreshed, so it appears in lists before sending. content must be
     * non-null because its length is read.
     */
    public QDMessage createTextMessage(String peerAccount, String peerName, String content) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setText(content);

        // The subject is the list preview. Content of 100 characters keeps only characters 0 to
        // 79, while content of 80 characters or fewer is used whole.
        if (content.length()>80) {
            message.setSubject(content.substring(0, 80));
        } else {
            message.setSubject(content);
        }

        message.setType("text");
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Bare text template: ctype, receiver and group are left unset, and it is neither inserted nor
     * linked to a session. The caller must complete and persist it.
     */
    public QDMessage createTextMessage(String content) {
        QDMessage message = createMessage();
        message.setText(content);
        if (content.length()>80) {
            message.setSubject(content.substring(0, 80));
        } else {
            message.setSubject(content);
        }
        message.setType("text");
        return message;
    }

    /**
     * Bundles several messages into one "mergeforward" message. extData holds a JSON array with
     * one object per source message. text holds a header line plus preview lines for up to the
     * first three messages. This method does not call createMessage, so id, time and sender are
     * unset, and it stores nothing.
     */
    public QDMessage createMergeMessage(List<QDMessage> msgList, boolean group) {
        QDMessage mergeMessage = new QDMessage();
        mergeMessage.setType("mergeforward");
        mergeMessage.setFlag(0);
        StringBuilder textBuilder = new StringBuilder();
        List<JsonObject> jsonObjects = new ArrayList<JsonObject>();
        String sessionDescription = "";
        String sessionTempAccount = "";
        for (int i = 0; i < msgList.size(); i++) {
            QDMessage msg = msgList.get(i);
            // Each preview starts from the source subject, which must be non-null for the
            // StringBuilder constructor. File messages add the file name and location messages add
            // the title.
            StringBuilder subStr = new StringBuilder(msg.getSubject());
            if (msg.getType().equalsIgnoreCase("file")) {
                String fileInfo = msg.getFileInfo();
                if (!TextUtils.isEmpty(fileInfo)) {
                    QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
                    subStr.append(fileBody.getName());
                }
            } else if (msg.getType().equalsIgnoreCase("location")) {
                // Location content must be a JSON object with a "title" field; otherwise get
                // returns null and getAsString fails.
                JsonObject contentObj = QDGson.getGson().fromJson(msg.getContent(), JsonObject.class);
                String title = contentObj.get("title").getAsString();
                subStr.append(title);
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("extdata", msg.getExtData());
            jsonObject.addProperty("text", msg.getText());
            jsonObject.addProperty("type", msg.getType());
            // Content and file info are parsed into JsonElements so they nest as real JSON instead
            // of escaped strings. Gson returns null for a null string, and JsonObject.add stores
            // that as JSON null.
            JsonElement contentElement = QDGson.getGson().fromJson(msg.getContent(),JsonElement.class);
            jsonObject.add("content",contentElement);
            JsonElement fileElement = QDGson.getGson().fromJson(msg.getFileInfo(),JsonElement.class);
            jsonObject.add("file",fileElement);
            jsonObject.addProperty("sendername", msg.getSenderName());
            jsonObject.addProperty("subject", subStr.toString());
            jsonObject.addProperty("senddate", msg.getCreateTime());
            jsonObject.addProperty("msgid", msg.getMsgId());
            // The avatar is the current user's icon for their own messages. For other senders it
            // comes from the "avatar" field of senderInfo, or is an empty string when senderInfo
            // or that field is missing.
            if (msg.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                jsonObject.addProperty("avatar", QDLoginInfo.getInstance().getUserIcon());
            } else {
                String sendInfo = msg.getSenderInfo();
                if (TextUtils.isEmpty(sendInfo)) {
                    jsonObject.addProperty("avatar", "");
                } else {
                    JsonObject senderObj = QDGson.getGson().fromJson(sendInfo, JsonObject.class);
                    if (senderObj.has("avatar")) {
                        jsonObject.addProperty("avatar", senderObj.get("avatar").getAsString());
                    } else {
                        jsonObject.addProperty("avatar", "");
                    }
                }
            }
            jsonObject.addProperty("senderid", msg.getSenderAccount());
            jsonObjects.add(jsonObject);
            // Only indexes 0 to 2 add a line, and a newline follows only indexes 0 and 1. Three or
            // more messages give "A:x\nB:y\nC:z". Two messages give "A:x\nB:y\n".
            if (i < 3) {
                textBuilder.append(msg.getSenderName());
                textBuilder.append(":");
                textBuilder.append(subStr);
                if (i < 2) {
                    textBuilder.append("\n");
                }
            }
            // The first sender sets "<name>的聊天记录". Each later message from a different account
            // rewrites it as "<self>和<other>", choosing the order from whether that message's
            // sender is the current user. The last differing message therefore decides the final
            // title.
            if (TextUtils.isEmpty(sessionTempAccount)) {
                sessionTempAccount = msg.getSenderAccount();
                sessionDescription = msg.getSenderName() + "的聊天记录\n";
            } else if (!TextUtils.equals(sessionTempAccount, msg.getSenderAccount())) {
                if (msg.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                    sessionDescription = msg.getSenderName() + "和" + msg.getReceiverName() + "的聊天记录\n";
                } else {
                    sessionDescription = msg.getReceiverName() + "和" + msg.getSenderName() + "的聊天记录\n";
                }
            }
        }
        // Group bundles use a fixed header, so the computed session description is used only for
        // one-to-one bundles.
        if (group) {
            textBuilder.insert(0, "群聊的聊天记录\n");
        } else {
            textBuilder.insert(0, sessionDescription);
        }
        mergeMessage.setText(textBuilder.toString());
        mergeMessage.setExtData(QDGson.getGson().toJson(jsonObjects));
        return mergeMessage;
    }

    /**
     * Text message marked with flag 4 and a fixed "[签收消息]" subject, so the session preview never
     * shows the content itself.
     */
    public QDMessage createSignMessage(String peerAccount, String peerName, String content) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setFlag(4);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setText(content);

        message.setSubject("[签收消息]");

        message.setType("text");
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Carries only extData of type "confirmed". Like the bare template, it is neither stored nor
     * attached to a session.
     */
    public QDMessage createConfirmedMessage(String peerAccount, String peerName,String extData){
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setExtData(extData);
        message.setType("confirmed");
        return  message;
    }

    /**
     * Secret chat variant: ctype 4, and the session row goes to the separate "secret_" entry
     * through replaceSecretSession, not the peer's normal session.
     */
    public QDMessage createSecretTextMessage(String peerAccount, String peerName, String content){
        QDMessage message = createMessage();
        message.setCtype(4);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setText(content);
        if (content.length()>80) {
            message.setSubject(content.substring(0, 80));
        } else {
            message.setSubject(content);
        }
        message.setType("text");
        QDMessageDao.getInstance().insertMessage(message);
        replaceSecretSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Group text: ctype 1 with group id and name, and no receiver. The session row is keyed by the
     * group id.
     */
    public QDMessage createGTextMessage(String groupId, String groupName, String content) {
        QDMessage message = createMessage();
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setCtype(1);
        message.setText(content);
        if (content.length()>80) {
            message.setSubject(content.substring(0, 80));
        } else {
            message.setSubject(content);
        }
        message.setType("text");
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Group text with mentions. Each span becomes a map with userid, username, start_position and
     * length, gathered under an "at" array in content. isAtSelf becomes 1 when any span's user id
     * matches the logged-in user, compared without case.
     */
    public QDMessage createGAtMessage(String groupId, String groupName, String content, QDAtClickSpan[] spans) {
        QDMessage message = createMessage();
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setCtype(1);
        message.setText(content);
        if (content.length()>80) {
            message.setSubject(content.substring(0, 80));
        } else {
            message.setSubject(content);
        }
        message.setType("text");


        List<Map<String, Object>> provinces = new ArrayList<>();

        int count = spans.length;
        for (int i = 0; i < count; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("userid", spans[i].getUserId());
            map.put("username", spans[i].getUserName());
            map.put("start_position", spans[i].getStartIndex());
            map.put("length", spans[i].getLength());
            provinces.add(map);

            if (spans[i].getUserId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                message.setIsAtSelf(1);
            }
        }
        JsonObject jo = new JsonObject();
        jo.add("at", QDGson.getGson().toJsonTree(provinces));
        message.setContent(jo.toString());
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Coordinates are stored as strings in content, next to title and addr. The subject comes from
     * the caller rather than from content.
     */
    public QDMessage createLocationMessage(String peerAccount, String peerName, double latitude, double longitude, String title, String addr, String subject) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType("location");
        JsonObject jo = new JsonObject();
        jo.addProperty("title", title);
        jo.addProperty("addr", addr);
        jo.addProperty("longitude", String.valueOf(longitude));
        jo.addProperty("latitude", String.valueOf(latitude));
        message.setContent(jo.toString());
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    public QDMessage createGLocationMessage(String groupId, String groupName, double latitude, double longitude, String title, String addr, String subject) {
        QDMessage message = createMessage();
        message.setCtype(1);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setSubject(subject);
        message.setType("location");

        JsonObject jo = new JsonObject();
        jo.addProperty("title", title);
        jo.addProperty("addr", addr);
        jo.addProperty("longitude", String.valueOf(longitude));
        jo.addProperty("latitude", String.valueOf(latitude));
        message.setContent(jo.toString());
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Variant for a file body that already exists. File status is set to 1, no local path is
     * recorded, and the body is serialized as given.
     */
    public QDMessage createFileMessage(String peerAccount, String peerName, String type, String subject, QDFileBody fileBody) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType(type);


        // The file body is kept as a JSON string in fileInfo. createMergeMessage later parses that
        // string back into QDFileBody.
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        message.setFileStatus(1);

        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Sticker message: the subject is the name in brackets, such as "[smile]", and content is
     * {"url":…, "code":"", "text":name}.
     */
    public QDMessage createEmotsMessage(String peerAccount, String peerName, String url, String name) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        String subject = "[" + name + "]";
        message.setSubject(subject);
        message.setType("emots");

        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("code", "");
        json.addProperty("text", name);
        message.setContent(QDGson.getGson().toJson(json));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Path-based file message. The name and size are read from disk at creation time, and
     * File.length returns 0 if the path does not exist. File status stays 0 from createMessage.
     */
    public QDMessage createFileMessage(String peerAccount, String peerName, String type, String subject, String filePath) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType(type);
        message.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Same as the path-based file message, but with ctype 4 and the secret session row.
     */
    public QDMessage createSecretFileMessage(String peerAccount, String peerName, String type, String subject, String filePath) {
        QDMessage message = createMessage();
        message.setCtype(4);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType(type);
        message.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSecretSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Group counterpart of the file-body variant, also with file status 1.
     */
    public QDMessage createGFileMessage(String groupId, String groupName, String type, String subject, QDFileBody fileBody) {
        QDMessage message = createMessage();
        message.setCtype(1);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setSubject(subject);
        message.setType(type);
        message.setFileStatus(1);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Group counterpart of the sticker message, with the same subject and content layout.
     */
    public QDMessage createGEmotsMessage(String groupId, String groupName, String url, String name) {
        QDMessage message = createMessage();
        message.setCtype(1);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        String subject = "[" + name + "]";
        message.setSubject(subject);
        message.setType("emots");

        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("code", "");
        json.addProperty("text", name);
        message.setContent(QDGson.getGson().toJson(json));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Group counterpart of the path-based file message. File status stays 0.
     */
    public QDMessage createGFileMessage(String groupId, String groupName, String type, String subject, String filePath) {
        QDMessage message = createMessage();
        message.setCtype(1);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setSubject(subject);
        message.setType(type);
        message.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Audio message. The duration passed in is stored in the file body next to the name and size
     * read from filePath.
     */
    public QDMessage createAudioMessage(String peerAccount, String peerName, String subject, String filePath, long duration) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType("audio");
        message.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Secret audio: the same body as the one-to-one audio message, with ctype 4 and the secret
     * session row.
     */
    public QDMessage createSecretAudioMessage(String peerAccount, String peerName, String subject, String filePath, long duration) {
        QDMessage message = createMessage();
        message.setCtype(4);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType("audio");
        message.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSecretSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Group audio: ctype 1 and keyed by group id.
     */
    public QDMessage createGAudioMessage(String groupId, String groupName, String subject, String filePath, long duration) {
        QDMessage message = createMessage();
        message.setCtype(1);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setSubject(subject);
        message.setType("audio");
        message.setFilePath(filePath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Video message. The thumbnail path is stored on the message, and duration, name and size go
     * into the file body.
     */
    public QDMessage createVideoMessage(String peerAccount, String peerName, String subject, String filePath, String thumbPath, long duration) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType("video");
        message.setFilePath(filePath);
        message.setThumbPath(thumbPath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Secret video, using ctype 4 and replaceSecretSession.
     */
    public QDMessage createSecretVideoMessage(String peerAccount, String peerName, String subject, String filePath, String thumbPath, long duration) {
        QDMessage message = createMessage();
        message.setCtype(4);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType("video");
        message.setFilePath(filePath);
        message.setThumbPath(thumbPath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSecretSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Group video, using ctype 1 and keyed by group id.
     */
    public QDMessage createGVideoMessage(String groupId, String groupName, String subject, String filePath, String thumbPath, long duration) {
        QDMessage message = createMessage();
        message.setCtype(1);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setSubject(subject);
        message.setType("video");
        message.setFilePath(filePath);
        message.setThumbPath(thumbPath);
        QDFileBody fileBody = new QDFileBody();
        File file = new File(filePath);
        fileBody.setName(file.getName());
        fileBody.setSize(file.length());
        fileBody.setDuration(duration);
        message.setFileInfo(QDGson.getGson().toJson(fileBody));
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Custom message whose payload is the caller's extData string. The list preview comes from the
     * separate subject argument.
     */
    public QDMessage createCustomMessage(String peerAccount, String peerName, String extData, String subject) {
        QDMessage message = createMessage();
        message.setCtype(0);
        message.setReceiverAccount(peerAccount);
        message.setReceiverName(peerName);
        message.setSubject(subject);
        message.setType("custom");
        message.setExtData(extData);
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, peerAccount, peerName);
        return message;
    }

    /**
     * Group counterpart of the custom message.
     */
    public QDMessage createGCustomMessage(String groupId, String groupName, String extData, String subject) {
        QDMessage message = createMessage();
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setCtype(1);
        message.setSubject(subject);
        message.setType("custom");
        message.setExtData(extData);
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, groupId, groupName);
        return message;
    }

    /**
     * Creates or overwrites an empty session row with no message. ctype 0 gives type 1 when the
     * peer is the current user and type 0 otherwise; any other ctype gives type 2. Top and mute
     * settings are copied from an existing conversation of the matching kind. The time is the
     * local clock plus the offset, times 1000.
     */
    public QDSession createSession(String peerAccount, String peerName, int ctype) {
        QDSession session = new QDSession();
        QDConversation existDesktop = null;
        if (ctype == 0) {
            existDesktop = QDConversationDao.getInstance().getConversationByIdAndType(peerAccount, 0);
            if (peerAccount.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                session.setType(1);
            } else {
                session.setType(0);
            }
        } else {
            existDesktop = QDConversationDao.getInstance().getConversationByIdAndType(peerAccount, 1);
            session.setType(2);
        }
        session.setId(peerAccount);
        if (existDesktop != null) {
            session.setIsTop(existDesktop.getIsTop());
            session.setIsMute(existDesktop.getNoDisturbingStyle());
        }

        long createTime = (System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime()) * 1000L;
        session.setName(peerName);
        session.setCreateTime(createTime);

        QDSessionDao.getInstance().insertSession(session);
        return session;
    }

    /**
     * Delegates with an empty localTime, so extData1 is left as it was.
     */
    public void replaceSession(QDMessage message, String targetId, String peerName, String icon) {
        replaceSession(message, targetId, peerName, icon, "");
    }

    /**
     * Upserts the session row for a message. An empty icon loads the stored session, so fields not
     * set here survive. A non-empty icon starts a new session that carries the icon. One-to-one
     * messages get type 1 when sender equals receiver, and type 0 otherwise. Other ctypes get type
     * 2.
     */
    public void replaceSession(QDMessage message, String targetId, String peerName, String icon, String localTime) {
        QDSession sessionResult;
        int ctype = message.getCtype();
        QDConversation existedSession = null;
        if (TextUtils.isEmpty(icon)) {
            sessionResult = QDSessionDao.getInstance().getSessionById(targetId);

        } else {
            sessionResult = null;
        }
        if (sessionResult == null) {
            sessionResult = new QDSession();
            sessionResult.setIcon(icon);
        }
        if (ctype == 0) {
            existedSession = QDConversationDao.getInstance().getConversationByIdAndType(targetId, 0);
            if (message.getSenderAccount().equalsIgnoreCase(message.getReceiverAccount())) {
                sessionResult.setType(1);
            } else {
                sessionResult.setType(0);
            }
        } else {
            existedSession = QDConversationDao.getInstance().getConversationByIdAndType(targetId, 1);
            sessionResult.setType(2);
        }
        sessionResult.setId(targetId);
        if (existedSession != null) {
            sessionResult.setIsTop(existedSession.getIsTop());
            sessionResult.setIsMute(existedSession.getNoDisturbingStyle());
        }
        // Converts the message time back to the local clock, times 1000. For example, 1,200,000 /
        // 1000 = 1200; 1200 - 200 = 1000; 1000 * 1000 = 1,000,000.
        long createTime = ((message.getCreateTime() / 1000) - QDLoginInfo.getInstance().getOffsetTime()) * 1000L;
        sessionResult.setName(peerName);
        sessionResult.setSubject(message.getSubject());
        sessionResult.setMsgId(message.getMsgId());
        sessionResult.setMsgType(message.getType());
        sessionResult.setCreateTime(createTime);
        // localTime is saved in extData1 only when non-empty. createCmdMessage passes its optype
        // text here.
        if (!TextUtils.isEmpty(localTime)) {
            sessionResult.setExtData1(localTime);
        }
        // The sender fields always name the logged-in user, whatever the message's direction.
        sessionResult.setSenderId(QDLoginInfo.getInstance().getUserId());
        sessionResult.setSenderName(QDLoginInfo.getInstance().getUserName());
        QDSessionDao.getInstance().insertSession(sessionResult);
    }

    /**
     * Most factories use this form. It passes an empty icon, so the existing session is loaded and
     * updated.
     */
    public void replaceSession(QDMessage message, String peerAccount, String peerName) {
        replaceSession(message, peerAccount, peerName, "");
    }

    /**
     * Secret chats always get a new session object with id "secret_" plus the peer, for example
     * "secret_bob", and type 4. It is stored without looking up an existing row or any top or mute
     * settings.
     */
    private void replaceSecretSession(QDMessage message, String peerAccount, String peerName){
        QDSession sessionResult = new QDSession();
        sessionResult.setType(4);
        sessionResult.setId("secret_" + peerAccount);
        long createTime = ((message.getCreateTime() / 1000) - QDLoginInfo.getInstance().getOffsetTime()) * 1000L;
        sessionResult.setName(peerName);
        sessionResult.setSubject(message.getSubject());
        sessionResult.setMsgId(message.getMsgId());
        sessionResult.setMsgType(message.getType());
        sessionResult.setCreateTime(createTime);
        sessionResult.setSenderId(QDLoginInfo.getInstance().getUserId());
        sessionResult.setSenderName(QDLoginInfo.getInstance().getUserName());
        QDSessionDao.getInstance().insertSession(sessionResult);
    }


    /**
     * Sends only when both the device network and the client login report online. Otherwise only
     * the stored row, found by msgId, is set to status 2; the passed object keeps its status.
     * callBack must be non-null on that path.
     */
    public void sendMessage(QDMessage message, QDResultCallBack callBack) {
        if (QDUtil.isNetworkAvailable(getApplicationContext()) && isOnline()) {
            QDIMClient.getInstance().getMsgManager().sendMessage(message, callBack);
        } else {
            QDDbHelper.getInstance().updateMessageStatus(message.getMsgId(),2);
            callBack.onError("Network error");
        }
    }

    /**
     * Same guard as sendMessage, but goes through the secret send path of the message manager.
     */
    public void sendSecretMessage(QDMessage message,QDResultCallBack callBack){
        if (QDUtil.isNetworkAvailable(getApplicationContext()) && isOnline()) {
            QDIMClient.getInstance().getMsgManager().sendSecretMessage(message, callBack);
        } else {
            QDDbHelper.getInstance().updateMessageStatus(message.getMsgId(),2);
            callBack.onError("Network error");
        }
    }



    /**
     * Gives the message a fresh timestamp and updates the stored row before sending. Routing
     * depends only on the group id: an empty id goes to sendMessage, and anything else goes to
     * sendGMessage.
     */
    public void resendMessage(QDMessage message, QDResultCallBack callBack) {
        message.setCreateTime((System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime()) * 1000L);
        QDMessageDao.getInstance().updateMessage(message);
        if (TextUtils.isEmpty(message.getGroupId())) {
            sendMessage(message, callBack);
        } else {
            sendGMessage(message, callBack);
        }
    }

    /**
     * Group send, with the same network and online guard and the same status-2 marking on failure.
     */
    public void sendGMessage(QDMessage message,  QDResultCallBack callBack) {
        if (QDUtil.isNetworkAvailable(getApplicationContext()) && isOnline()) {
            QDIMClient.getInstance().getMsgManager().sendGMessage(message, callBack);
        } else {
            QDDbHelper.getInstance().updateMessageStatus(message.getMsgId(),2);
            callBack.onError("Network error");
        }
    }

    public void setMsgRead(QDMessage message) {
        QDIMClient.getInstance().getMsgManager().setMsgRead(message);
    }

    public void setGMsgRead(QDMessage message) {
        QDIMClient.getInstance().getMsgManager().setGMsgRead(message);
    }

    /**
     * Offline one-to-one and group messages are fetched as two separate requests, one after the
     * other.
     */
    public void fetchOfflineMessage() {
        QDIMClient.getInstance().getMsgManager().fetchOfflineMsg();
        QDIMClient.getInstance().getMsgManager().fetchOfflineGMsg();
    }

    public void sendWritingCmd(String receiverId,String receiverName) {
        QDIMClient.getInstance().getMsgManager().sendWritingCmd(receiverId,receiverName);
    }

    public void sendCmdMessage(String receiverId,String receiverName,String opType) {
        QDIMClient.getInstance().getMsgManager().sendCmdMessage(receiverId,receiverName,opType);
    }

    /**
     * Builds a local "notify" record for a command. It vibrates for 400 ms first, then stores
     * content {"optype":content}. With direction 1 the account is the sender. Otherwise it is the
     * receiver, and the sender stays the current user from createMessage.
     */
    public QDMessage createCmdMessage(String account, String name,String content,int direction) {
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(400);

        QDMessage message = createMessage();
        message.setType("notify");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("optype",content);
        message.setContent(QDGson.getGson().toJson(jsonObject));
        message.setDirection(direction);

        if (direction == 1){
            message.setSenderAccount(account);
            message.setSenderName(name);
        }else {
            message.setReceiverAccount(account);
            message.setReceiverName(name);
        }
        QDMessageDao.getInstance().insertMessage(message);
        // No subject is set, so the session preview comes from the null subject. The optype text
        // reaches the session's extData1 through the localTime argument.
        replaceSession(message, account, name,"",content);
        return message;
    }

    /**
     * An empty group id chooses the one-to-one revoke; any group id chooses the group revoke.
     */
    public void revokeMessage(QDMessage message, QDResultCallBack callBack) {
        if (TextUtils.isEmpty(message.getGroupId())) {
            QDIMClient.getInstance().getMsgManager().revokeMessage(message,callBack);
        } else {
            QDIMClient.getInstance().getMsgManager().revokeGMessage(message,callBack);
        }
    }

    /**
     * Re-addresses the given message object in place and returns it, so the caller's instance is
     * changed. A new GUID and a fresh time make it a new stored row. It is marked as sent by the
     * current user with file status 1, and group or receiver fields are cleared to fit the target
     * kind.
     */
    public QDMessage forwardMessage(String targetId, String targetName, boolean group, QDMessage message) {
        if (!group) {
            message.setMsgId(QDUtil.newGuid());
            message.setCtype(0);
            message.setCreateTime((System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime()) * 1000L);
            message.setStatus(0);
            message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            message.setSenderName(QDLoginInfo.getInstance().getUserName());
            message.setIsRead(1);
            message.setFileStatus(1);
            message.setDirection(0);
            message.setGroupId("");
            message.setGroupName("");
            message.setReceiverAccount(targetId);
            message.setReceiverName(targetName);
        } else {
            message.setMsgId(QDUtil.newGuid());
            message.setCtype(1);
            message.setCreateTime((System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime()) * 1000L);
            message.setStatus(0);
            message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            message.setSenderName(QDLoginInfo.getInstance().getUserName());
            message.setIsRead(1);
            message.setFileStatus(1);
            message.setDirection(0);
            message.setGroupId(targetId);
            message.setGroupName(targetName);
            message.setReceiverAccount("");
            message.setReceiverName("");
        }
        QDMessageDao.getInstance().insertMessage(message);
        replaceSession(message, targetId, targetName);
        return message;
    }

    public void collectMessage(String msgId,QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().collectMessage(msgId,callBack);
    }

    public void getCollections(QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().getCollections(callBack);
    }

    public void deleteCollection(String collectionId, QDResultCallBack callBack) {
        QDIMClient.getInstance().getMsgManager().deleteCollection(collectionId,callBack);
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

    public void deleteConversation(String accountId) {
        QDIMClient.getInstance().getMsgManager().deleteConversation(accountId);
    }

    /**
     * Starts an audio or video call request addressed by contact id. The returned command carries
     * the new GUID, which doAVHangUp needs to end this same call.
     */
    public QDAVCmd doAVCall(QDUser contact, boolean isVideo, String subject, String content) {

        QDAVCmd avCmd = new QDAVCmd();
        if (isVideo) {
            avCmd.setCmdName("VideoReq");
        } else {
            avCmd.setCmdName("AudioReq");
        }
        avCmd.setGuid(QDUtil.newGuid());
        avCmd.setReceiverSSID(QDLoginInfo.getInstance().getSsid());
        avCmd.setReceiverID(contact.getId());
        avCmd.setSubject(subject);
        avCmd.setContentType("Text/Text");
        avCmd.setBody(content);
        QDIMClient.getInstance().getMsgManager().sendAVRequest(avCmd);
        return avCmd;
    }

    /**
     * Ends a call by reusing the GUID of the original request, with "VideoEnd" or "AudioEnd" and
     * an empty body.
     */
    public void doAVHangUp(String guid, QDUser contact, boolean isVideo, String subject) {

        QDAVCmd avCmd = new QDAVCmd();
        if (isVideo) {
            avCmd.setCmdName("VideoEnd");
        } else {
            avCmd.setCmdName("AudioEnd");
        }
        avCmd.setGuid(guid);
        avCmd.setReceiverSSID(QDLoginInfo.getInstance().getSsid());
        avCmd.setReceiverID(contact.getId());
        avCmd.setSubject(subject);
        avCmd.setContentType("Text/Text");
        avCmd.setBody("");
        QDIMClient.getInstance().getMsgManager().sendAVRequest(avCmd);
    }

    /**
     * Answers an incoming call. It keeps the request's GUID, platform and body, and reuses the Req
     * command names with the result in nReturn. subject fills both subject and reason.
     */
    public void replyAVCall(QDAVCmd avCmd, String to, boolean isVideo, String subject, int ret) {

        QDAVCmd replyCmd = new QDAVCmd();
        if (isVideo) {
            replyCmd.setCmdName("VideoReq");
        } else {
            replyCmd.setCmdName("AudioReq");
        }
        replyCmd.setGuid(avCmd.getGuid());
        replyCmd.setReceiverSSID(QDLoginInfo.getInstance().getSsid());
        replyCmd.setReceiverID(to);
        replyCmd.setSubject(subject);
        replyCmd.setReason(subject);
        replyCmd.setContentType("Text/Text");
        replyCmd.setnReturn(ret);
        replyCmd.setPlatForm(avCmd.getPlatForm());
        replyCmd.setBody(avCmd.getBody());
        QDIMClient.getInstance().getMsgManager().sendAVResponse(replyCmd);
    }

    /**
     * Records a finished call locally without createMessage. Status 3 and direction follow
     * sendBySelf: 0 when the user placed the call and 1 when the contact did. A non-empty icon
     * makes replaceSession build a new session carrying that icon.
     */
    public QDMessage createAvMessage(String account, String name, String icon, String content, boolean isVideo, boolean sendBySelf) {
        QDMessage netMsg = new QDMessage();
        String msgId = QDUtil.newGuid();
        netMsg.setCtype(0);
        netMsg.setMsgId(msgId);
        netMsg.setContent(content);
        if (isVideo) {
            netMsg.setSubject("[视频通话]");
            netMsg.setType("netvideo");
        } else {
            netMsg.setSubject("[语音通话]");
            netMsg.setType("netaudio");
        }

        if (sendBySelf) {
            netMsg.setReceiverAccount(account);
            netMsg.setReceiverName(name);
            netMsg.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            netMsg.setSenderName(QDLoginInfo.getInstance().getUserName());
            netMsg.setDirection(0);
        } else {
            netMsg.setReceiverAccount(QDLoginInfo.getInstance().getUserId());
            netMsg.setReceiverName(QDLoginInfo.getInstance().getUserName());
            netMsg.setSenderAccount(account);
            netMsg.setSenderName(name);
            netMsg.setDirection(1);
        }
        netMsg.setStatus(3);
        netMsg.setCreateTime((System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime()) * 1000L);
        netMsg.setIsRead(1);
        QDMessageDao.getInstance().insertMessage(netMsg);
        replaceSession(netMsg, account, name, icon);
        return netMsg;
    }


    //----------------------------------------------------
    public boolean isOnline() {
        // Reads the login manager's state. The send guards and the reconnect runnable use the same
        // check.
        return QDIMClient.getInstance().getLoginManager().isOnline();
    }

    /**
     * Clears the reconnecting flag, removes any queued reconnect and zeroes the counter. It runs
     * at the start of login and after every successful login.
     */
    private void resetConnect() {
        QDIMClient.getInstance().getLoginManager().setReconnecting(false);
        handler.removeCallbacks(reconnect);
        reconnectCount = 0;
    }

    //-------------------处理重连------------------------

    @Override
    public void onLostConnection() {
        // Tells login listeners first, then replaces any queued retry with one whose delay grows
        // with the count: 5000 ms at count 0, 10000 at 1, and 20000 at 3.
        QDLoginCallBackManager.getInstance().onLostConnect();
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, 5000 * (reconnectCount + 1));/// 每次重连间隔逐渐增大
    }

    @Override
    public void onLoginOk() {
        // Registering before the reset means network and screen events can trigger reconnects only
        // after a real login has succeeded.
        register();
        resetConnect();
    }

    /**
     * Announces a logout by broadcasting action "com.qtc.loginOut" with the platform in
     * "extra_platform". Receivers elsewhere react to it.
     */
    @Override
    public void onLoginOut(int platform) {
        Intent intent = new Intent();
        intent.setAction("com.qtc.loginOut");
        intent.putExtra("extra_platform",platform);
        sendBroadcast(intent);
    }


    /**
     * Created during service construction, so reconnect runs on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Each run does nothing if already online or if no user is logged in. Otherwise it flags
     * reconnecting and counts the attempt. From zero, runs 1 to 4 reset the network and reconnect;
     * run 5 only cancels. Only resetConnect, through login or onLoginOk, lets attempts start
     * again.
     */
    Runnable reconnect = new Runnable() {
        @Override
        public void run() {

            if (QDIMClient.getInstance().getLoginManager().isOnline()) {
                return;
            }

            if (!QDLoginInfo.getInstance().isLogin()) {
                return;
            }

            QDIMClient.getInstance().getLoginManager().setReconnecting(true);

            reconnectCount++;
            if (reconnectCount <= 4) {
                QDIMClient.getInstance().resetNetwork();
                QDIMClient.getInstance().reconnect();
            }else {
                // Also removes any copy already queued, so no further attempt fires until
                // something posts it again.
                handler.removeCallbacks(reconnect);
            }

        }
    };

    //---------------拓展接口----------------------------------

    public void sendDataToServer(final JsonObject paramsJo, final QDResultCallBack callBack) {
        // Sends one request over a separate short-lived socket to the saved login server and port,
        // apart from the main client connection. Each call makes its own single-thread executor.
        // The callback runs on that worker thread.
        final ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                QDSocketExManager socketManager = new QDSocketExManager();
                QDServerInfo serverInfo = new QDServerInfo();
                serverInfo.setIp(QDLoginInfo.getInstance().getLoginServer());
                serverInfo.setPort(QDLoginInfo.getInstance().getLoginPort());
                if (socketManager.connectServerEx(serverInfo)) {
                    QDRequestTc requestTc = new QDRequestTc(paramsJo);
                    try {
                        QDResponse singleResponse = socketManager.getSingleResponse(requestTc);
                        // Only command code 3 leads to a callback. For any other code, neither
                        // onSuccess nor onError is called.
                        if (singleResponse.getCmdCode() == 3) {
                            // A collected response passes its content to onSuccess. Otherwise the
                            // first parameter is passed to onError.
                            if (singleResponse.isCollect()) {
                                callBack.onSuccess(singleResponse.getContent());
                            } else {
                                callBack.onError(singleResponse.getParam(0));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(e.toString());
                    }
                } else {
                    callBack.onError("Connect failed");
                }
                // The socket is closed on every path that returns from the try block, including
                // caught exceptions and a failed connect.
                socketManager.closeSocketEx();
            }
        });
        // shutdown still lets the already submitted task run, and the executor's thread ends after
        // it finishes.
        executor.shutdown();

    }

    /**
     * Requests a code for a mobile number with the same one-off socket pattern, expecting command
     * code 0x20.
     */
    public void getMobileCode(final String mobile, final QDResultCallBack callBack) {
        final ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                QDSocketExManager socketManager = new QDSocketExManager();
                QDServerInfo serverInfo = new QDServerInfo();
                serverInfo.setIp(QDLoginInfo.getInstance().getLoginServer());
                serverInfo.setPort(QDLoginInfo.getInstance().getLoginPort());
                if (socketManager.connectServerEx(serverInfo)) {
                    QDRequestGMC requestGMC = new QDRequestGMC(mobile);
                    try {
                        QDResponse singleResponse = socketManager.getSingleResponse(requestGMC);
                        if (singleResponse.getCmdCode() == 0x20) {
                            if (singleResponse.isCollect()) {
                                // Parameter 2 of a collected response is decrypted with
                                // QDAES256.decryptPwd and decoded as UTF-8 before being passed to
                                // onSuccess. Exceptions from either step go to onError.
                                byte[] decryptPwd = QDAES256.decryptPwd(singleResponse.getParam(2));
                                String code = new String(decryptPwd,"UTF-8");
                                callBack.onSuccess(code);

                            } else {
                                callBack.onError(singleResponse.getParam(0));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(e.toString());
                    }
                } else {
                    callBack.onError("Connect failed");
                }
                // Closed after the request as in sendDataToServer, so each call leaves no open
                // socket behind once it completes normally.
                socketManager.closeSocketEx();
            }
        });
        executor.shutdown();
    }
}
