/*
 * Provides a second shared client object whose init only prepares QDLoginInfo and keeps the
 * context, binding nothing. Four send methods pass that stored context along with each call, so
 * they would pass null before init. login and reload reach a bound service through QDClient, so
 * they depend on QDClient.init having run and its bind having connected. The remaining state, such
 * as the reference count, system option and do-not-remind id, consists of plain holders, and the
 * manager getters return the same shared singletons QDClient uses.
 */
package com.eldanix.base;

import android.content.Context;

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
import com.eldanix.base.service.QDIMServiceSec;
import com.eldanix.base.util.QDAtClickSpan;

import java.util.List;

/**
 * Variant client: most calls go to a QDIMServiceSec built with the object, not to a bound service.
 * login and reload use the QDIMService that QDClient binds, which getService returns.
 */
public class QDClientSec {

    public static final String EXTRA_PLATFORM = "extra_platform";

    public static final String RECEIVER_LOGIN_OUT = "com.qtc.loginOut";


    private int refCount;


    private Context context;
    /**
     * Caches QDClient's bound service and is refreshed on every getService call. reload reads it
     * right after getService has refreshed it in its condition.
     */
    private QDIMService service;
    /**
     * Built together with the object and never reassigned, so every forwarding call reaches the
     * same instance without any binding step.
     */
    private QDIMServiceSec serviceSec = new QDIMServiceSec();
    /**
     * Makes init one-shot: a later call with another context is ignored.
     */
    private boolean isInit;
    private boolean isLogOut;
    private int encryptType;
    private QDSystemOption option;
    private String doNotRemindId;
    /**
     * Created on the first getInstance call. It is a separate object from QDClient's instance,
     * with its own context and stored values.
     */
    private static QDClientSec instance;

    public static QDClientSec getInstance() {
        if (instance == null) {
            instance = new QDClientSec();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        // Repeated calls do nothing after the first one.
        if (isInit) {
            return;
        }
        // Unlike QDClient.init, nothing is bound here. If login or reload are needed, QDClient
        // must be initialized as well.
        QDLoginInfo.getInstance().init(context);

        this.context = context;
        // From here on, the stored context is what the send methods hand to serviceSec.
        isInit = true;
    }

    /**
     * Login goes through QDClient's bound service, not serviceSec, so QDClient.init must have run.
     */
    public void login(final String account, final String password, QDLoginCallBack qdLoginCallBack) {
        getService().login(account, password, qdLoginCallBack);
    }

    public void getMessageCode(String mobile, QDResultCallBack qdResultCallBack) {
        // Goes to serviceSec, so requesting a code does not wait on any binding.
        serviceSec.getMobileCode(mobile, qdResultCallBack);
    }

    /**
     *
     * @return 0 开始重连成功，-1 重连失败
     */
    public int reload() {
        // The online test uses isOnline(), which asks serviceSec, while the login request is sent
        // through QDClient's bound service. It returns -1 when that service is not bound yet, when
        // serviceSec reports online, or when there is no saved login.
        if (getService() == null || isOnline() || !QDLoginInfo.getInstance().isLogin()) {
            return -1;
        }
        //账号 token 登录
        service.login(QDLoginInfo.getInstance().getAccount(), QDLoginInfo.getInstance().getLoginToken(), QDLoginCallBackManager.getInstance().getLoginCallBack());
        return 0;
    }

    public void loginOut() {
        // Signs out through serviceSec, while login went through QDClient's bound service. This
        // object's context and isInit keep their values.
        serviceSec.signOut();
    }


    //订阅某个用户的在线状态
    public void subscribeStatus(String user) {
        serviceSec.subscribeUserStatus(user);
    }

    //订阅多个用户在线状态
    public void subscribeStatus(List<String> users) {
        serviceSec.subscribeUserStatus(users);
    }

    //获取用户在线状态
    public int getUserStatus(String user) {
        // Returns the status code serviceSec reports for the user.
        return serviceSec.getUserStatus(user);
    }

    //取消订阅某个用户的在线状态
    public void cancelSubscribeStatus(String user) {
        serviceSec.cancelSubscribeStatus(user);
    }

    //主动请求过滤词
    public void getBadWord() {
        serviceSec.getBadWord();
    }

    public void setBadge(int badge) {
        serviceSec.setBadge(badge);
    }

    public void getCompanyInfo(String id, QDResultCallBack callBack) {
        serviceSec.getCompanyInfo(id, callBack);
    }

    public void getDeptInfo(String id, QDResultCallBack callBack) {
        serviceSec.getDeptInfo(id, callBack);
    }

    //从服务器拉取用户信息
    public void getUserInfo(String info) {
        serviceSec.getUserInfo(info);
    }

    public void getUserInfo(List<String> users) {
        serviceSec.getUserInfo(users);
    }

    public QDSession createSession(String sessionid, String sessionname, int type) {
        // type is passed through unchanged; serviceSec gives it meaning.
        return serviceSec.createSession(sessionid, sessionname, type);
    }

    public void replaceSession(QDMessage message, String sessionid, String sessionname) {
        serviceSec.replaceSession(message,sessionid,sessionname);
    }

    public QDMessage createTextMessage(String toid, String toname, String content) {
        // From here on, each create method returns the message serviceSec builds, and this object
        // keeps no reference to it. The G forms take a group id and name in place of a receiver id
        // and name.
        return serviceSec.createTextMessage(toid, toname, content);
    }

    public QDMessage createTextMessage(String content) {
        return serviceSec.createTextMessage(content);
    }

    public QDMessage createMergeMessage(List<QDMessage> messages, boolean isgroup) {
        return serviceSec.createMergeMessage(messages, isgroup);
    }

    public QDMessage createSecretTextMessage(String toid, String toname, String content) {
        return serviceSec.createSecretTextMessage(toid, toname, content);
    }

    public QDMessage createSignMessage(String toid, String toname, String content) {
        return serviceSec.createSignMessage(toid, toname, content);
    }

    public QDMessage createConfirmedMessage(String toid, String toname, String extData) {
        return serviceSec.createConfirmedMessage(toid, toname, extData);
    }

    public QDMessage createGTextMessage(String groupid, String groupname, String content) {
        return serviceSec.createGTextMessage(groupid, groupname, content);
    }

    public QDMessage createGAtMessage(String groupid, String groupname, String content, QDAtClickSpan[] list) {
        return serviceSec.createGAtMessage(groupid, groupname, content, list);
    }

    public QDMessage createLocationMessage(String receiverId,String receiverName, double latitude, double longitude,String title,
                                           String address,String subject) {
        return serviceSec.createLocationMessage(receiverId,receiverName,latitude,longitude,title,address,subject);
    }

    public QDMessage createGLocationMessage(String receiverId,String receiverName, double latitude, double longitude,String title,
                                            String address,String subject) {
        return serviceSec.createGLocationMessage(receiverId,receiverName,latitude,longitude,title,address,subject);
    }

    public QDMessage createFileMessage(String toid, String toname, String type, String subject, String filePath) {
        return serviceSec.createFileMessage(toid, toname, type, subject, filePath);
    }

    public QDMessage createSecretFileMessage(String toid, String toname, String type, String subject, String filePath){
        return serviceSec.createSecretFileMessage(toid, toname, type, subject, filePath);
    }

    public QDMessage createGFileMessage(String groupid, String groupname, String type, String subject, String filePath) {
        return serviceSec.createGFileMessage(groupid, groupname, type, subject, filePath);
    }

    public QDMessage createAudioMessage(String toid, String toname, String subject, String filePath,long duration) {
        return serviceSec.createAudioMessage(toid, toname, subject, filePath,duration);
    }

    public QDMessage createSecretAudioMessage(String toid, String toname, String subject, String filePath,long duration) {
        return serviceSec.createSecretAudioMessage(toid, toname, subject, filePath,duration);
    }

    public QDMessage createGAudioMessage(String groupid, String groupname, String subject, String filePath,long duration) {
        return serviceSec.createGAudioMessage(groupid, groupname, subject, filePath,duration);
    }

    public QDMessage createVideoMessage(String toid, String toname, String subject, String videoPath, String coverPath,long duration) {
        return serviceSec.createVideoMessage(toid, toname, subject, videoPath, coverPath,duration);
    }

    public QDMessage createGVideoMessage(String groupid, String groupname, String subject, String videoPath, String coverPath,long duration) {
        return serviceSec.createGVideoMessage(groupid, groupname, subject, videoPath, coverPath,duration);
    }

    public QDMessage createCustomMessage(String toid, String toname, String extData, String subject) {
        return serviceSec.createCustomMessage(toid, toname, extData, subject);
    }

    public QDMessage createGCustomMessage(String groupid, String groupname, String extData, String subject) {
        return serviceSec.createGCustomMessage(groupid, groupname, extData, subject);
    }


    public void sendMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        // Unlike the other forwarding calls, the four send methods also pass the context stored by
        // init, which is null before init has run.
        serviceSec.sendMessage(context,message,qdResultCallBack);
    }

    /**
     * 发送加密消息
     * @param message 消息
     * @param qdResultCallBack 回调
     */
    public void sendSecretMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        serviceSec.sendSecretMessage(context,message,qdResultCallBack);
    }

    /**
     * 重发消息
     * @param message 消息
     * @param qdResultCallBack 回调
     */
    public void resendMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        // Resending uses the same context argument as a first send; the outcome arrives through
        // the callback.
        serviceSec.resendMessage(context, message,qdResultCallBack);
    }

    public void sendGMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        serviceSec.sendGMessage(context,message,qdResultCallBack);
    }

    //发送消息已读回执
    public void setMsgRead(QDMessage message) {
        serviceSec.setMsgRead(message);
    }

    public void setGMsgRead(QDMessage message) {
        serviceSec.setGMsgRead(message);
    }

    //拉取离线消息
    public void fetchOfflineMessage() {
        serviceSec.fetchOfflineMessage();
    }

    //发送正在写命令
    public void sendWritingCmd(String receiverId,String receiverName) {
        serviceSec.sendWritingCmd(receiverId,receiverName);
    }

    /**
     * 发送透传消息
     * @param receiverId 接收人id
     * @param receiverName 接收人名称
     * @param opType 透传数据
     */
    public void setCmdMessage(String receiverId,String receiverName,String opType) {
        // Forwards to serviceSec.sendCmdMessage with opType as the payload, and returns nothing.
        serviceSec.sendCmdMessage(receiverId,receiverName,opType);
    }

    //发送撤回或者删除命令
    public void revokeMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        serviceSec.revokeMessage(message,qdResultCallBack);
    }

    public QDMessage forwardMessage(String toid, String toname, boolean isgroup, QDMessage message) {
        // Returns the new message serviceSec creates for the target; isgroup is passed through to
        // tell it which kind of target toid names.
        return serviceSec.forwardMessage(toid,toname,isgroup,message);
    }

    public void collectMessage(String msgid, QDResultCallBack callBack) {
        serviceSec.collectMessage(msgid,callBack);
    }

    public void getCollections(QDResultCallBack qdResultCallBack) {
        serviceSec.getCollections(qdResultCallBack);
    }

    public void deleteCollection(String collectId, QDResultCallBack callBack) {
        serviceSec.deleteCollection(collectId,callBack);
    }

    public void dropGroupMessage(QDMessage message, QDResultCallBack qdResultCallBack) {
        serviceSec.dropGroupMessage(message,qdResultCallBack);
    }

    public void getMsgReadStatus(QDMessage message, QDResultCallBack qdResultCallBack) {
        serviceSec.getMsgReadStatus(message,qdResultCallBack);
    }

    public void sendMuserMsg(String message) {
        serviceSec.sendMuserMsg(message);
    }

    public void deleteConversation(String sessionId) {
        serviceSec.deleteConversation(sessionId);
    }

    public QDAVCmd doAVCall(QDUser user, boolean isVideo, String subject, String content) {
        // Call control also runs on serviceSec, not on the service QDClient binds.
        return serviceSec.doAVCall(user,isVideo,subject,content);
    }

    public void doAVHangUp(String guid,QDUser user,boolean isVideo,String content) {
        serviceSec.doAVHangUp(guid,user,isVideo,content);
    }

    public void replyAVCall(QDAVCmd cmd,String userid,boolean isVideo,String content,int nReturn) {
        serviceSec.replyAVCall(cmd,userid,isVideo,content,nReturn);
    }

    public QDMessage createAVMessage(String userid,String username,String usericon,String callid,boolean isVideo,boolean isoutcall) {
        return serviceSec.createAvMessage(userid,username,usericon,callid,isVideo,isoutcall);
    }

    public boolean isOnline() {
        // reload uses this result as its online test, so the online state always comes from
        // serviceSec.
        if (serviceSec == null) {
            return false;
        }
        return serviceSec.isOnline();
    }

    public int getRefCount() {
        return refCount;
    }

    public void setRefCount(int refCount) {
        // A plain holder: nothing in this class reads or changes refCount itself.
        this.refCount = refCount;
    }

    /**
     * Returns the QDIMService that QDClient binds, not serviceSec; null until that binding has
     * connected.
     */
    public QDIMService getService() {
        // Refreshes the cached field on each call, so it follows QDClient's connection callback.
        service = QDClient.getInstance().getService();
        return service;
    }

    public QDSystemOption getOption() {
        return option;
    }

    public void setOption(QDSystemOption option) {
        // Stored as given and returned unchanged; nothing here reads it.
        this.option = option;
    }

    public QDFriendManager getFriendManager(){
        // Calls the same getInstance methods as QDClient's manager getters, so both clients reach
        // whatever those return.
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
        return doNotRemindId;
    }

    public void setDoNotRemindId(String doNotRemindId) {
        // A plain holder that is null until set; it is separate from the value kept by QDClient.
        this.doNotRemindId = doNotRemindId;
    }

}
