/*
 * Exposes one shared client object that passes nearly every call straight through to a QDIMService
 * it gets by binding that service. init must run first: it prepares QDLoginInfo, keeps the context
 * and starts the bind. The connection callback stores the service only when the bind completes, so
 * until then service is null. Among the methods that use the service, only isOnline and reload
 * check for null; the rest dereference it directly and would throw NullPointerException. Besides
 * forwarding, the object holds a few plain values for callers and hands out the singleton managers
 * for friends, groups, files and other areas.
 */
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

public class QDClient {

    public static final String EXTRA_PLATFORM = "extra_platform";

    public static final String RECEIVER_LOGIN_OUT = "com.qtc.loginOut";


    /**
     * Read and written only through getRefCount and setRefCount; nothing in this class counts with
     * it, so callers own its meaning.
     */
    private int refCount;


    private Context context;
    /**
     * Assigned asynchronously by onServiceConnected after init starts the bind, and null before
     * that. Every forwarding method below calls through it.
     */
    private QDIMService service;
    /**
     * Makes init one-shot: a second call, even with a different context, is ignored and the first
     * context stays in place.
     */
    private boolean isInit;
    private boolean isLogOut;
    private int encryptType;
    private QDSystemOption option;
    private String doNotRemindId;
    /**
     * Created on the first getInstance call and never replaced, so all callers share one service
     * reference, one context and one set of stored values.
     */
    private static QDClient instance;

    public static QDClient getInstance() {
        if (instance == null) {
            instance = new QDClient();
        }
        return instance;
    }

    /**
     * Receives the outcome of the bindService call in init. onServiceConnected casts the binder to
     * QDIMService.MyBind without a check, so a binder of any other type would throw
     * ClassCastException.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder binder) {
            QDIMService.MyBind bind = (QDIMService.MyBind) binder;
            // From this point on the forwarding methods can reach the service; calls made before
            // it see service as null.
            service = bind.getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Returns null until init has stored a context.
     */
    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        // Repeated init calls from several entry points do nothing after the first one.
        if (isInit) {
            return;
        }
        // QDLoginInfo is set up before the bind starts; reload later reads its login flag, account
        // and token.
        QDLoginInfo.getInstance().init(context);

        this.context = context;
        isInit = true;

        Intent intent = new Intent(context,QDIMService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running. The call returns at
        // once, and the service reference arrives later through connection.
        context.bindService(intent,connection, Context.BIND_AUTO_CREATE);
    }

    //获取当前语言设置
    public String getLanguage() {
        // A null context means init has not run yet, and the language falls back to the fixed
        // value below.
        if (context == null) {
            return "zh-cn";
        }
        Locale locale = context.getResources().getConfiguration().locale;
        // Joins language and country in lower case with a hyphen. For example, a locale of English
        // in the United States gives en-us. A locale with no country gives a trailing hyphen, as
        // in fr-.
        return locale.getLanguage().toLowerCase()+"-"+locale.getCountry().toLowerCase();
    }

    public void login(final String account, final String password, QDLoginCallBack qdLoginCallBack) {
        // Like most methods below, this calls the service without a null check, so the bind
        // started by init must already have connected.
        service.login(account, password, qdLoginCallBack);
    }

    public void getMessageCode(String mobile, QDResultCallBack qdResultCallBack) {
        service.getMobileCode(mobile, qdResultCallBack);
    }

    /**
     * 发送数据到服务器
     * @param jsonObject 数据
     * @param qdResultCallBack 回调
     */
    public void sendDataToServer(JsonObject jsonObject, QDResultCallBack qdResultCallBack){
        // The JSON object is passed on unchanged, and the result comes back through the callback
        // instead of a return value.
        service.sendDataToServer(jsonObject,qdResultCallBack);
    }

    /**
     *
     * @return 0 开始重连成功，-1 重连失败
     */
    public int reload() {
        // Returns -1 in any of three cases: no bound service yet, already online so there is
        // nothing to redo, or no saved login in QDLoginInfo.
        if (service == null || service.isOnline() || !QDLoginInfo.getInstance().isLogin()) {
            return -1;
        }
        //账号 token 登录
        service.login(QDLoginInfo.getInstance().getAccount(), QDLoginInfo.getInstance().getLoginToken(), QDLoginCallBackManager.getInstance().getLoginCallBack());
        // 0 only means the login request was issued; the real outcome arrives later through that
        // shared callback.
        return 0;
    }

    /**
     *
     * @param token 账号
     * @param callBack 回调
     */
    public void autoLogin(String token, QDResultCallBack callBack) {
        service.autoLogin(token, callBack);
    }

    /**
     *
     * @param qrcode 扫描二维码返回的数据
     */
    public void scanCodeSuccess(String qrcode) {
        service.scanCodeSuccess(qrcode);
    }

    public void loginOut() {
        // Sign-out is left entirely to the service. This object's context and isInit keep their
        // values, so a later init call still returns early.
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
        // Returns whatever status code the service reports for that user; the meaning of the
        // values is decided there.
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

    public void getAVStatus(String userId, QDResultCallBack callBack) {
        service.getAVStatus(userId, callBack);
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

    /**
     * ctype is passed through unchanged; the service decides which kind of session each value
     * stands for.
     */
    public QDSession createSession(String peerAccount, String peerName, int ctype) {
        return service.createSession(peerAccount, peerName, ctype);
    }

    public void replaceSession(QDMessage message, String peerAccount, String peerName) {
        service.replaceSession(message,peerAccount,peerName);
    }

    /**
     * From here on, each create method returns the message object the service builds, and this
     * client keeps no reference to it. The forms whose names carry G take a group id and name
     * where the one-to-one forms take a peer account and name.
     */
    public QDMessage createTextMessage(String peerAccount, String peerName, String content) {
        return service.createTextMessage(peerAccount, peerName, content);
    }

    /**
     * This overload takes only the content and leaves all addressing to the service.
     */
    public QDMessage createTextMessage(String content) {
        return service.createTextMessage(content);
    }

    public QDMessage createMergeMessage(List<QDMessage> msgList, boolean group) {
        return service.createMergeMessage(msgList, group);
    }

    public QDMessage createSecretTextMessage(String peerAccount, String peerName, String content) {
        return service.createSecretTextMessage(peerAccount, peerName, content);
    }

    public QDMessage createSignMessage(String peerAccount, String peerName, String content) {
        return service.createSignMessage(peerAccount, peerName, content);
    }

    public QDMessage createConfirmedMessage(String peerAccount, String peerName, String extData) {
        return service.createConfirmedMessage(peerAccount, peerName, extData);
    }

    public QDMessage createGTextMessage(String groupId, String groupName, String content) {
        return service.createGTextMessage(groupId, groupName, content);
    }

    /**
     * The spans array is handed over unchanged together with the content.
     */
    public QDMessage createGAtMessage(String groupId, String groupName, String content, QDAtClickSpan[] spans) {
        return service.createGAtMessage(groupId, groupName, content, spans);
    }

    public QDMessage createLocationMessage(String peerAccount,String peerName, double latitude, double longitude,String title,
                                           String addr,String subject) {
        return service.createLocationMessage(peerAccount,peerName,latitude,longitude,title,addr,subject);
    }

    public QDMessage createGLocationMessage(String groupId,String groupName, double latitude, double longitude,String title,
                                           String addr,String subject) {
        return service.createGLocationMessage(groupId,groupName,latitude,longitude,title,addr,subject);
    }

    public QDMessage createEmotsMessage(String peerAccount, String peerName, String url, String name) {
        return service.createEmotsMessage(peerAccount, peerName, url, name);
    }

    public QDMessage createGEmotsMessage(String groupId, String groupName, String url, String name) {
        return service.createGEmotsMessage(groupId, groupName, url, name);
    }

    public QDMessage createFileMessage(String peerAccount, String peerName, String type, String subject, String filePath) {
        return service.createFileMessage(peerAccount, peerName, type, subject, filePath);
    }

    /**
     * This overload takes an already built QDFileBody instead of a local file path; the group form
     * below has the same pair.
     */
    public QDMessage createFileMessage(String peerAccount, String peerName, String type, String subject, QDFileBody fileBody) {
        return service.createFileMessage(peerAccount, peerName, type, subject, fileBody);
    }

    public QDMessage createSecretFileMessage(String peerAccount, String peerName, String type, String subject, String filePath){
        return service.createSecretFileMessage(peerAccount, peerName, type, subject, filePath);
    }

    public QDMessage createGFileMessage(String groupId, String groupName, String type, String subject, String filePath) {
        return service.createGFileMessage(groupId, groupName, type, subject, filePath);
    }

    public QDMessage createGFileMessage(String groupId, String groupName, String type, String subject, QDFileBody fileBody) {
        return service.createGFileMessage(groupId, groupName, type, subject, fileBody);
    }

    public QDMessage createAudioMessage(String peerAccount, String peerName, String subject, String filePath,long duration) {
        return service.createAudioMessage(peerAccount, peerName, subject, filePath,duration);
    }

    public QDMessage createSecretAudioMessage(String peerAccount, String peerName, String subject, String filePath,long duration) {
        return service.createSecretAudioMessage(peerAccount, peerName, subject, filePath,duration);
    }

    public QDMessage createGAudioMessage(String groupId, String groupName, String subject, String filePath,long duration) {
        return service.createGAudioMessage(groupId, groupName, subject, filePath,duration);
    }

    public QDMessage createVideoMessage(String peerAccount, String peerName, String subject, String filePath, String thumbPath,long duration) {
        return service.createVideoMessage(peerAccount, peerName, subject, filePath, thumbPath,duration);
    }

    public QDMessage createSecretVideoMessage(String peerAccount, String peerName, String subject, String filePath, String thumbPath,long duration) {
        return service.createSecretVideoMessage(peerAccount, peerName, subject, filePath, thumbPath,duration);
    }
    public QDMessage createGVideoMessage(String groupId, String groupName, String subject, String filePath, String thumbPath,long duration) {
        return service.createGVideoMessage(groupId, groupName, subject, filePath, thumbPath,duration);
    }

    public QDMessage createCustomMessage(String peerAccount, String peerName, String extData, String subject) {
        return service.createCustomMessage(peerAccount, peerName, extData, subject);
    }

    public QDMessage createGCustomMessage(String groupId, String groupName, String extData, String subject) {
        return service.createGCustomMessage(groupId, groupName, extData, subject);
    }


    /**
     * The message is sent through the service with the caller's callback. The secret, resend and
     * group send methods below follow the same pattern, each with its own service method.
     */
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
    public void sendWritingCmd(String receiverId,String receiverName) {
        service.sendWritingCmd(receiverId,receiverName);
    }

    /**
     * 发送透传消息
     * @param receiverId 接收人id
     * @param receiverName 接收人名称
     * @param opType 透传数据
     */
    public void setCmdMessage(String receiverId,String receiverName,String opType) {
        // Forwards to the service's sendCmdMessage, with opType as the payload, and returns
        // nothing.
        service.sendCmdMessage(receiverId,receiverName,opType);
    }

    public QDMessage createCmdMessage(String account, String name, String content) {
        // Sets direction to 0 and delegates to the four-argument form, so both overloads build the
        // message through the same service call.
        return createCmdMessage(account, name, content,0);
    }

    public QDMessage createCmdMessage(String account, String name, String content,int direction) {
        return service.createCmdMessage(account, name, content,direction);
    }

    //发送撤回或者删除命令
    public void revokeMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        // The result of the revoke arrives through the callback; this method returns nothing
        // itself.
        service.revokeMessage(message,qdResultCallBack);
    }

    public QDMessage forwardMessage(String targetId, String targetName, boolean group, QDMessage message) {
        // Returns the new message the service creates for the forward target, and group tells the
        // service which kind of target the id names.
        return service.forwardMessage(targetId,targetName,group,message);
    }

    public void collectMessage(String msgId, QDResultCallBack callBack) {
        service.collectMessage(msgId,callBack);
    }

    public void getCollections(QDResultCallBack qdResultCallBack) {
        service.getCollections(qdResultCallBack);
    }

    public void deleteCollection(String collectionId, QDResultCallBack qdResultCallBack) {
        service.deleteCollection(collectionId,qdResultCallBack);
    }

    public void dropGroupMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.dropGroupMessage(message,qdResultCallBack);
    }

    public void getMsgReadStatus(QDMessage message, QDResultCallBack qdResultCallBack) {
        service.getMsgReadStatus(message,qdResultCallBack);
    }

    public void sendMuserMsg(String message) {
        service.sendMuserMsg(message);
    }

    public void deleteConversation(String sessionId) {
        service.deleteConversation(sessionId);
    }

    public QDAVCmd doAVCall(QDUser contact, boolean isVideo, String subject,String content) {
        // Returns the QDAVCmd the service creates for the call. replyAVCall also takes a QDAVCmd,
        // while doAVHangUp identifies the call by a guid string.
        return service.doAVCall(contact,isVideo,subject,content);
    }

    public void doAVHangUp(String guid,QDUser contact,boolean isVideo,String subject) {
        service.doAVHangUp(guid,contact,isVideo,subject);
    }

    public void replyAVCall(QDAVCmd avCmd,String to,boolean isVideo,String subject,int ret) {
        service.replyAVCall(avCmd,to,isVideo,subject,ret);
    }

    public QDMessage createAVMessage(String account,String name,String icon,String content,boolean isVideo,boolean sendBySelf) {
        return service.createAvMessage(account,name,icon,content,isVideo,sendBySelf);
    }

    public boolean isOnline() {
        // Before the bind connects, this reports false instead of throwing, so it can be polled
        // right after init.
        if (service == null) {
            return false;
        }
        return service.isOnline();
    }

    public int getRefCount() {
        return refCount;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    /**
     * Returns null until the bind connects; QDClientSec.getService reads its bound service through
     * this method.
     */
    public QDIMService getService() {
        return service;
    }

    public QDSystemOption getOption() {
        return option;
    }

    public void setOption(QDSystemOption option) {
        // Stored as given; nothing in this class reads it.
        this.option = option;
    }

    public QDFriendManager getFriendManager(){
        // Each manager getter returns that manager's getInstance result on every call; the client
        // stores none of them.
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

    public String getDoNotRemindId() {
        // A plain holder: it returns whatever a caller last set, or null if nothing has been set.
        return doNotRemindId;
    }

    public void setDoNotRemindId(String doNotRemindId) {
        this.doNotRemindId = doNotRemindId;
    }

}
