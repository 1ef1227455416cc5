package com.eldanix.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.http.QDFriendManager;
import com.eldanix.base.http.QDGroupManager;
import com.eldanix.base.http.QDSelfManager;
import com.eldanix.base.http.QDWorkManager;
import com.eldanix.base.manager.QDAccManager;
import com.eldanix.base.manager.QDCloudManager;
import com.eldanix.base.manager.QDSignManager;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.service.QDIMService;
import com.eldanix.base.util.QDAtClickSpan;

import java.util.List;
import java.util.Locale;

/**
 * Facade for the IM service bound in init: nearly every method forwards to `service`. That field
 * stays null until onServiceConnected runs, so forwarding calls made before then throw
 * NullPointerException. getContext, getLanguage, reload, isOnline and the manager getters do not
 * call into `service` and can run earlier.
 */
public class QDClient {

    /**
     * Same value as QDClientSec.EXTRA_PLATFORM, so change both together or senders and readers of
     * the extra stop matching.
     */
    public static final String EXTRA_PLATFORM = "extra_platform";

    /**
     * Broadcast action string, shared with QDClientSec.RECEIVER_LOGIN_OUT; receivers registered
     * for one value will not see broadcasts sent with a changed one.
     */
    public static final String RECEIVER_LOGIN_OUT = "com.qtc.loginOut";


    private int refCount;


    private Context context;
    private QDIMService service;
    private boolean isInit;
    private boolean isLogOut;
    private int encryptType;
    private QDSystemOption option;
    private String doNotRemindId;
    /**
     * Created on the first getInstance call and never cleared by this class, so it keeps the first
     * context and service for the process lifetime.
     */
    private static QDClient instance;

    public static QDClient getInstance() {
        if (instance == null) {
            instance = new QDClient();
        }
        return instance;
    }

    /**
     * Receives the binder once bindService in init has connected.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder binder) {
            // The cast requires QDIMService.onBind to return a QDIMService.MyBind; any other
            // binder type throws ClassCastException here.
            QDIMService.MyBind bind = (QDIMService.MyBind) binder;
            // This is the only place `service` is set, so forwarding methods can work only after
            // this callback has run.
            service = bind.getService();

        }

        // `service` keeps its last value here, so callers still reach the old instance after a
        // disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public Context getContext() {
        return context;
    }

    /**
     * A second call returns at once even with a different context, so the first context is kept.
     */
    public void init(Context context) {
        if (isInit) {
            return;
        }
        // Login info is set up before the flag and before binding, so a reload triggered by the
        // connection can read the saved account.
        QDLoginInfo.getInstance().init(context);

        this.context = context;
        isInit = true;

        // BIND_AUTO_CREATE starts the service if it is not running. Binding is asynchronous, so
        // `service` is still null when init returns.
        Intent intent = new Intent(context,QDIMService.class);
        context.bindService(intent,connection, Context.BIND_AUTO_CREATE);
    }

    //获取当前语言设置
    public String getLanguage() {
        // Before init there is no context, so the default "zh-cn" is returned.
        if (context == null) {
            return "zh-cn";
        }
        Locale locale = context.getResources().getConfiguration().locale;
        // Language and country are lowercased and joined by a hyphen: zh_CN gives "zh-cn" and
        // en_US gives "en-us". A locale with no country gives "en-", with a trailing hyphen.
        return locale.getLanguage().toLowerCase()+"-"+locale.getCountry().toLowerCase();
    }

    /**
     * The password and callback go straight to the service; `service` must be bound first.
     */
    public void login(final String account, final String password, QDLoginCallBack qdLoginCallBack) {
        service.login(account, password, qdLoginCallBack);
    }

    public void getMessageCode(String account, QDResultCallBack qdResultCallBack) {
        service.getMobileCode(account, qdResultCallBack);
    }

    /**
     * 发送数据到服务器
     * @param jsonObject 数据
     * @param qdResultCallBack 回调
     */
    public void sendDataToServer(JsonObject jsonObject, QDResultCallBack qdResultCallBack){
        service.sendDataToServer(jsonObject,qdResultCallBack);
    }

    /**
     *
     * @return 0 开始重连成功，-1 重连失败
     */
    public int reload() {
        // Returns -1 without sending anything when the service is not bound yet, when it is
        // already online, or when there is no saved login. The login reuses the saved token in
        // place of a password and the shared callback from QDLoginCallBackManager, so the result
        // reaches the same listener as a manual login.
        if (service == null || service.isOnline() || !QDLoginInfo.getInstance().isLogin()) {
            return -1;
        }
        //账号 token 登录
        service.login(QDLoginInfo.getInstance().getAccount(), QDLoginInfo.getInstance().getLoginToken(), QDLoginCallBackManager.getInstance().getLoginCallBack());
        // 0 only means the login request was issued; success or failure arrives later through the
        // shared callback.
        return 0;
    }

    /**
     *
     * @param toAccount 账号
     * @param qdResultCallBack 回调
     */
    public void autoLogin(String toAccount, QDResultCallBack qdResultCallBack) {
        service.autoLogin(toAccount, qdResultCallBack);
    }

    /**
     *
     * @param qrcode 扫描二维码返回的数据
     */
    public void scanCodeSuccess(String qrcode) {
        service.scanCodeSuccess(qrcode);
    }

    /**
     * Sign-out goes through the service; `service` must be bound.
     */
    public void loginOut() {
        service.signOut();
    }


    //订阅某个用户的在线状态
    public void subscribeStatus(String user) {
        service.subscribeUserStatus(user);
    }

    //订阅多个用户在线状态
    public void subscribeStatus(List<String> users) {
        service.subscribeUserStatus(users);
    }

    //获取用户在线状态
    public int getUserStatus(String user) {
        return service.getUserStatus(user);
    }

    //取消订阅某个用户的在线状态
    public void cancelSubscribeStatus(String user) {
        service.cancelSubscribeStatus(user);
    }

    //主动请求过滤词
    public void getBadWord() {
        service.getBadWord();
    }

    public void setBadge(int badge) {
        service.setBadge(badge);
    }

    public void getAccountDevice(QDResultCallBack qdResultCallBack) {
        service.getAccountDevice(qdResultCallBack);
    }

    public void getAVStatus(String sessionId, QDResultCallBack qdResultCallBack) {
        service.getAVStatus(sessionId, qdResultCallBack);
    }

    public void getCompanyInfo(String id, QDResultCallBack callBack) {
        service.getCompanyInfo(id, callBack);
    }

    public void getDeptInfo(String id, QDResultCallBack callBack) {
        service.getDeptInfo(id, callBack);
    }

    //从服务器拉取用户信息
    public void getUserInfo(String info) {
        service.getUserInfo(info);
    }

    public void getUserInfo(List<String> users) {
        service.getUserInfo(users);
    }

    public QDSession createSession(String sessionId, String sessionName, int sessionType) {
        return service.createSession(sessionId, sessionName, sessionType);
    }

    public void replaceSession(QDMessage oldMessage, String oldSessionId, String newSessionId) {
        service.replaceSession(oldMessage,oldSessionId,newSessionId);
    }

    public QDMessage createTextMessage(String fromId, String toId, String content) {
        return service.createTextMessage(fromId, toId, content);
    }

    public QDMessage createTextMessage(String content) {
        return service.createTextMessage(content);
    }

    public QDMessage createMergeMessage(List<QDMessage> messages, boolean isPublic) {
        return service.createMergeMessage(messages, isPublic);
    }

    public QDMessage createSecretTextMessage(String fromId, String toId, String content) {
        return service.createSecretTextMessage(fromId, toId, content);
    }

    public QDMessage createSignMessage(String fromId, String toId, String content) {
        return service.createSignMessage(fromId, toId, content);
    }

    public QDMessage createConfirmedMessage(String fromId, String toId, String content) {
        return service.createConfirmedMessage(fromId, toId, content);
    }

    public QDMessage createGTextMessage(String fromId, String toId, String content) {
        return service.createGTextMessage(fromId, toId, content);
    }

    public QDMessage createGAtMessage(String fromId, String toId, String content, QDAtClickSpan[] spans) {
        return service.createGAtMessage(fromId, toId, content, spans);
    }

    public QDMessage createLocationMessage(String fromId,String toId, double latitude, double longitude,String shortAddress,
                                           String address,String photoUrl) {
        return service.createLocationMessage(fromId,toId,latitude,longitude,shortAddress,address,photoUrl);
    }

    public QDMessage createGLocationMessage(String fromId,String toId, double latitude, double longitude,String shortAddress,
                                           String address,String photoUrl) {
        return service.createGLocationMessage(fromId,toId,latitude,longitude,shortAddress,address,photoUrl);
    }

    public QDMessage createEmotsMessage(String fromId, String toId, String name, String content) {
        return service.createEmotsMessage(fromId, toId, name, content);
    }

    public QDMessage createGEmotsMessage(String fromId, String toId, String name, String content) {
        return service.createGEmotsMessage(fromId, toId, name, content);
    }

    public QDMessage createFileMessage(String fromId, String toId, String url, String fileName, String fileUrl) {
        return service.createFileMessage(fromId, toId, url, fileName, fileUrl);
    }

    public QDMessage createFileMessage(String fromId, String toId, String savePath, String fileName, QDFileBody file) {
        return service.createFileMessage(fromId, toId, savePath, fileName, file);
    }

    public QDMessage createSecretFileMessage(String fromId, String toId, String fileUrl, String fileName, String savePath){
        return service.createSecretFileMessage(fromId, toId, fileUrl, fileName, savePath);
    }

    public QDMessage createGFileMessage(String fromId, String toId, String url, String fileName, String fileUrl) {
        return service.createGFileMessage(fromId, toId, url, fileName, fileUrl);
    }

    public QDMessage createGFileMessage(String fromId, String toId, String fileId, String fileName, QDFileBody fileBody) {
        return service.createGFileMessage(fromId, toId, fileId, fileName, fileBody);
    }

    public QDMessage createAudioMessage(String fromId, String toId, String path, String url,long duration) {
        return service.createAudioMessage(fromId, toId, path, url,duration);
    }

    public QDMessage createSecretAudioMessage(String fromId, String toId, String path, String url,long duration) {
        return service.createSecretAudioMessage(fromId, toId, path, url,duration);
    }

    public QDMessage createGAudioMessage(String fromId, String toId, String path, String url,long duration) {
        return service.createGAudioMessage(fromId, toId, path, url,duration);
    }

    public QDMessage createVideoMessage(String fromId, String toId, String path, String url, String thumbPath,long time) {
        return service.createVideoMessage(fromId, toId, path, url, thumbPath,time);
    }

    public QDMessage createSecretVideoMessage(String fromId, String toId, String path, String url, String thumbPath,long time) {
        return service.createSecretVideoMessage(fromId, toId, path, url, thumbPath,time);
    }
    public QDMessage createGVideoMessage(String fromId, String toId, String path, String url, String thumbPath,long time) {
        return service.createGVideoMessage(fromId, toId, path, url, thumbPath,time);
    }

    public QDMessage createCustomMessage(String fromId, String toId, String customType, String msg) {
        return service.createCustomMessage(fromId, toId, customType, msg);
    }

    public QDMessage createGCustomMessage(String fromId, String toId, String customType, String msg) {
        return service.createGCustomMessage(fromId, toId, customType, msg);
    }


    public void sendMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.sendMessage(message,qdResultCallBack);
    }

    /**
     * 发送加密消息
     * @param message 消息
     * @param qdResultCallBack 回调
     */
    public void sendSecretMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.sendSecretMessage(message,qdResultCallBack);
    }

    /**
     * 重发消息
     * @param message 消息
     * @param qdResultCallBack 回调
     */
    public void resendMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.resendMessage(message,qdResultCallBack);
    }

    public void sendGMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.sendGMessage(message,qdResultCallBack);
    }

    //发送消息已读回执
    public void setMsgRead(QDMessage message) {
        service.setMsgRead(message);
    }

    public void setGMsgRead(QDMessage message) {
        service.setGMsgRead(message);
    }

    //拉取离线消息
    public void fetchOfflineMessage() {
        service.fetchOfflineMessage();
    }

    //发送正在写命令
    public void sendWritingCmd(String fromId,String toId) {
        service.sendWritingCmd(fromId,toId);
    }

    /**
     * 发送透传消息
     * @param from 发送人id
     * @param to 接收人id
     * @param cmd 透传数据
     */
    public void setCmdMessage(String from,String to,String cmd) {
        service.sendCmdMessage(from,to,cmd);
    }

    public QDMessage createCmdMessage(String fromId, String toId, String cmd) {
        // Uses command type 0 when the caller gives none.
        return createCmdMessage(fromId, toId, cmd,0);
    }

    public QDMessage createCmdMessage(String fromId, String toId, String cmd,int cmdType) {
        return service.createCmdMessage(fromId, toId, cmd,cmdType);
    }

    //发送撤回或者删除命令
    public void revokeMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.revokeMessage(message,qdResultCallBack);
    }

    public QDMessage forwardMessage(String fromId, String toId, boolean isGroup, QDMessage message) {
        return service.forwardMessage(fromId,toId,isGroup,message);
    }

    public void collectMessage(String sessionId, QDResultCallBack qdResultCallBack) {
        service.collectMessage(sessionId,qdResultCallBack);
    }

    public void getCollections(QDResultCallBack qdResultCallBack) {
        service.getCollections(qdResultCallBack);
    }

    public void deleteCollection(String msgId, QDResultCallBack qdResultCallBack) {
        service.deleteCollection(msgId,qdResultCallBack);
    }

    public void dropGroupMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.dropGroupMessage(message,qdResultCallBack);
    }

    public void getMsgReadStatus(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.getMsgReadStatus(message,qdResultCallBack);
    }

    public void sendMuserMsg(String session) {
        service.sendMuserMsg(session);
    }

    public void deleteConversation(String sessionId) {
        service.deleteConversation(sessionId);
    }

    public QDAVCmd doAVCall(QDUser user, boolean isReply, String sessionId,String file) {
        return service.doAVCall(user,isReply,sessionId,file);
    }

    public void doAVHangUp(String sessionId,QDUser targetUser,boolean isVideo,String file) {
        service.doAVHangUp(sessionId,targetUser,isVideo,file);
    }

    public void replyAVCall(QDAVCmd cmd,String sessionId,boolean isReply,String file,int countdown) {
        service.replyAVCall(cmd,sessionId,isReply,file,countdown);
    }

    public QDMessage createAVMessage(String groupId,String videoRoomId,String toAccount,String body,boolean isVideo,boolean isSessionCall) {
        return service.createAvMessage(groupId,videoRoomId,toAccount,body,isVideo,isSessionCall);
    }

    /**
     * Can be called before binding completes: it returns false while `service` is null instead of
     * throwing.
     */
    public boolean isOnline() {
        if (service == null) {
            return false;
        }
        return service.isOnline();
    }

    /**
     * refCount is only stored and returned here; nothing in this class reads or changes it on its
     * own.
     */
    public int getRefCount() {
        return refCount;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    /**
     * May return null until the service connection has been made.
     */
    public QDIMService getService() {
        return service;
    }

    public QDSystemOption getOption() {
        return option;
    }

    public void setOption(QDSystemOption option) {
        this.option = option;
    }

    /**
     * These getters return each manager's own singleton and do not touch `service`, so they work
     * before init.
     */
    public QDFriendManager getFriendManager(){
        return QDFriendManager.getInstance();
    }

    public QDGroupManager getGroupManager(){
        return QDGroupManager.getInstance();
    }

    public QDFileManager getFileManager(){
        return QDFileManager.getInstance();
    }

    public QDSelfManager getSelfManager(){
        return QDSelfManager.getInstance();
    }

    public QDWorkManager getWorkManager(){
        return QDWorkManager.getInstance();
    }

    public QDCloudManager getCloudManager(){
        return QDCloudManager.getInstance();
    }

    public QDAccManager getAccManager(){
        return QDAccManager.getInstance();
    }

    public QDSignManager getSignManager(){
        return QDSignManager.getInstance();
    }

    /**
     * Plain holder: this class only stores and returns the value.
     */
    public String getDoNotRemindId() {
        return doNotRemindId;
    }

    public void setDoNotRemindId(String doNotRemindId) {
        this.doNotRemindId = doNotRemindId;
    }

}
