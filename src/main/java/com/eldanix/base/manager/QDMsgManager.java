/*
 * Sends chat-related requests to the server and turns the server's replies and pushed notices, all
 * arriving through process, into database rows, session entries and listener calls. Each outgoing
 * send stores the caller's callback under the message id and maps the request's command order
 * number to that same id. A later result, or a failed request, can then find both the callback and
 * the message. Incoming single and group message lists are parsed into QDMessage, QDApply,
 * QDFriend, QDGroup and member records and written through the DAO singletons. They are then
 * folded into one session row per batch and announced through the callback managers, with optional
 * sound and vibration. Collection, read-status and audio/video-status requests each share one
 * callback field, so a reply goes to whichever caller stored its callback last.
 */
package com.eldanix.base.manager;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDApply;
import com.eldanix.base.bean.QDCollectMessage;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.callback.QDAvCallBackManager;
import com.eldanix.base.callback.QDCircleCallBackManager;
import com.eldanix.base.callback.QDContactCallBackManager;
import com.eldanix.base.callback.QDGroupCallBackManager;
import com.eldanix.base.callback.QDMeetingCallBackManager;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDNoticeCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDSessionCallBackManager;
import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.request.QDRequestCM;
import com.eldanix.base.command.request.QDRequestDC;
import com.eldanix.base.command.request.QDRequestDGM;
import com.eldanix.base.command.request.QDRequestDelC;
import com.eldanix.base.command.request.QDRequestGC;
import com.eldanix.base.command.request.QDRequestGMS;
import com.eldanix.base.command.request.QDRequestGMSG;
import com.eldanix.base.command.request.QDRequestGOLF;
import com.eldanix.base.command.request.QDRequestGRM;
import com.eldanix.base.command.request.QDRequestGSR;
import com.eldanix.base.command.request.QDRequestGVS;
import com.eldanix.base.command.request.QDRequestMSG;
import com.eldanix.base.command.request.QDRequestMuser;
import com.eldanix.base.command.request.QDRequestOLF;
import com.eldanix.base.command.request.QDRequestRCM;
import com.eldanix.base.command.request.QDRequestRGM;
import com.eldanix.base.command.request.QDRequestRM;
import com.eldanix.base.command.request.QDRequestSMR;
import com.eldanix.base.command.request.QDRequestSMSG;
import com.eldanix.base.command.request.QDRequestSREQ;
import com.eldanix.base.command.request.QDRequestSRET;
import com.eldanix.base.command.request.QDRequestSWRT;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.command.response.QDResponseGMSG;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.command.response.QDResponseNTE_AV_MEETING;
import com.eldanix.base.command.response.QDResponseNTE_AV_SREQ;
import com.eldanix.base.command.response.QDResponseNTE_AV_SRET;
import com.eldanix.base.command.response.QDResponseNTE_MSG;
import com.eldanix.base.command.response.QDResponseRCM;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDDbHelper;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDCmdUtil;
import com.eldanix.base.util.QDSoundHelper;
import com.eldanix.base.util.QDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单聊 群聊消息管理
 *
 */
public class QDMsgManager extends QDBaseManager {
    public static final String TAG = "QDMsgManager";
    //请求指令序列值对应的消息id的键值对
    private Map<Integer, String> msgOrderMap = new HashMap<>();
    //发送消息的结果反馈
    private Map<String, QDResultCallBack> callBackMap = new HashMap<>();
    //撤回消息的结果反馈
    private Map<String, QDResultCallBack> revokeCallBackMap = new HashMap<>();
    /**
     * Shared by collectMessage, deleteCollection and getMsgReadStatus, each of which overwrites
     * it. It is read by the 466 and 610/612 cases of process, so a reply is handed to whichever of
     * these callers ran most recently.
     */
    private QDResultCallBack callBack;
    /**
     * Set only by getCollections and read only in case 611. It receives either a list of
     * QDCollectMessage or the first response parameter as an error.
     */
    private QDResultCallBack gcCallBack;
    /**
     * Set by getAVStatus and answered in case 620, with the first response parameter on success or
     * an empty string as the error.
     */
    private QDResultCallBack avCallback;
    /**
     * Plays the notification sound in doVibrateAndRing; reset stops every sound and drops the
     * reference.
     */
    private QDSoundHelper soundHelper;

    public QDMsgManager(Context mContext) {
        // The null first argument goes to the base manager unchanged. The same context is later
        // used in doVibrateAndRing, through the inherited context field, to obtain the vibrator
        // service.
        super(null, mContext);
        soundHelper = new QDSoundHelper(mContext);
    }

    public void reset() {
        // Both callback maps are cleared and then set to null, and the sound helper is stopped and
        // dropped; msgOrderMap and the three single callback fields are left as they are. Every
        // send, revoke, list and failure path dereferences these maps or the helper, so the
        // instance must not be used for traffic after reset.
        callBackMap.clear();
        callBackMap = null;

        revokeCallBackMap.clear();
        revokeCallBackMap = null;

        soundHelper.stopAll();
        soundHelper = null;
    }

    public void exit() {
        // Exit does nothing beyond reset.
        reset();
    }

    /**
     * 发送文本图片文件名片位置等内容
     */
    public void sendMessage(QDMessage msg, QDResultCallBack callBack) {
        // The callback is stored under the message id before the request exists, so any path that
        // later knows only the id can reach it: the 601/615 success case, the failed-request
        // branch of process, and onSendFailed.
        callBackMap.put(msg.getMsgId(), callBack);
        //发送数据给服务器
        QDRequestMSG request = new QDRequestMSG(msg);
        // The command order number is mapped to the message id because a failed 601/615 or 419
        // response is matched only by its order number. Success removes the entry; onSendFailed
        // removes it by value.
        msgOrderMap.put(request.getHead().getCmdOrder(), msg.getMsgId());
        sendRequest(request);
    }

    /**
     * 发送文本图片文件名片位置等内容
     */
    public void sendSecretMessage(QDMessage msg, QDResultCallBack callBack) {
        // Uses the same bookkeeping as sendMessage, with a QDRequestSMSG in place of QDRequestMSG,
        // so its callback is resolved by whichever response case carries the matching message id
        // or order number.
        callBackMap.put(msg.getMsgId(), callBack);
        //发送数据给服务器
        QDRequestSMSG request = new QDRequestSMSG(msg);
        msgOrderMap.put(request.getHead().getCmdOrder(), msg.getMsgId());
        sendRequest(request);
    }

    /**
     * 发送群组消息
     */
    public void sendGMessage(QDMessage msg, QDResultCallBack callBack) {
        // A group send is answered in case 419. That case checks revokeCallBackMap for the
        // returned message id before it looks in callBackMap.
        callBackMap.put(msg.getMsgId(), callBack);
        //发送数据给服务器
        QDRequestGMSG request = new QDRequestGMSG(msg);
        msgOrderMap.put(request.getHead().getCmdOrder(), msg.getMsgId());
        sendRequest(request);
    }

    /**
     * 设置指定消息为已读
     */
    public void setMsgRead(QDMessage message) {
        // Fire-and-forget: no callback is registered, and no reply to this request is awaited by
        // this class.
        QDRequestSMR sendMsgRead = new QDRequestSMR(message);
        sendRequest(sendMsgRead);
    }

    /**
     * 设置指定群组消息为已读
     */
    public void setGMsgRead(QDMessage message) {
        // Group counterpart of setMsgRead, also without a callback.
        QDRequestGSR gSendMsgRead = new QDRequestGSR(message);
        sendRequest(gSendMsgRead);
    }

    /**
     * 将接收到的消息置为已读，并进行回执
     */
    private void readMsg(QDResponseNTE_MSG msg) {
        // Called from case 800 with the pushed notice deserialised as QDResponseNTE_MSG. The push
        // content itself is not stored; only this request is sent.
        QDRequestRCM readMsg = new QDRequestRCM(msg);
        sendRequest(readMsg);
    }

    /**
     * 将接收到的群组消息置为已读，并进行回执
     */
    private void readGMsg(String groupId) {
        // Called from case 804 with only the groupid field of the push; the rest of the push
        // content is ignored.
        QDRequestGRM readMsg = new QDRequestGRM(groupId);
        sendRequest(readMsg);
    }

    /**
     * 返回已读消息回执
     */
    private void replyMsgRead(QDResponseRCM.ListBean listBean) {
        // Builds the acknowledgement JSON {"cid":..., "msgnum":...} from one list item and sends
        // it with ack code 604. onReceiveMsg passes the last item of a non-empty list and calls
        // this before storing anything, so the acknowledgement goes out even if later parsing of
        // the batch throws.
        JsonObject contentObject = new JsonObject();
        contentObject.addProperty("cid", listBean.getCid());
        contentObject.addProperty("msgnum", listBean.getMsgNum());
        replyMsgAck(contentObject.toString(), (short) 604);
    }

    /**
     * 返回已读群消息回执
     */
    private void replyGMsgRead(String groupId, int msgNum) {
        // Group form of the acknowledgement, keyed by groupid and sent with code 449.
        // onReceiveGMsg passes the msgnum of the last list item.
        JsonObject contentObject = new JsonObject();
        contentObject.addProperty("groupid", groupId);
        contentObject.addProperty("msgnum", msgNum);
        replyMsgAck(contentObject.toString(), (short) 449);
    }

    /**
     * 从服务器拉取离线消息
     */
    public void fetchOfflineMsg() {
        // No callback is kept; the pulled messages come back as list responses that process hands
        // to onReceiveMsg.
        QDRequestOLF requestOLF = new QDRequestOLF();
        sendRequest(requestOLF);
    }

    /**
     * 从服务器拉取离线群消息
     */
    public void fetchOfflineGMsg() {
        // The first QDRequestGOLF, built with an empty group id, only serves to test getIds().
        // When it reports no ids nothing is sent; otherwise a second request with the same empty
        // argument is built and sent.
        QDRequestGOLF requestGOLF = new QDRequestGOLF("");
        if (requestGOLF.getIds().size() != 0) {
            QDRequestGOLF golf = new QDRequestGOLF("");
            sendRequest(golf);
        }
    }

    /**
     * 从服务器拉取指定群组离线消息
     */
    public void fetchOfflineGMsg(String groupId) {
        // Per-group pull with no id check. It is also called from onReceiveMsg and onReceiveGMsg
        // whenever the user is added to a group, so that group's history is fetched.
        sendRequest(new QDRequestGOLF(groupId));
    }

    /**
     * 发送输入状态
     */
    public void sendWritingCmd(String id, String name) {
        // Payload shape: "to" is a one-element array of {id, name}, "flag" is 0, and "content" is
        // the text of {"optype":"writing"}.
        List<Map<String, String>> toList = new ArrayList<>();
        Map<String, String> to = new HashMap<>();
        to.put("id", id);
        to.put("name", name);
        toList.add(to);
        JsonObject object = new JsonObject();
        object.add("to", QDGson.getGson().toJsonTree(toList));
        object.addProperty("flag", 0);

        JsonObject contentObject = new JsonObject();
        String optype = "writing";
        contentObject.addProperty("optype", optype);

        // content is added as a string property that holds serialized JSON, not as a nested
        // JsonObject.
        object.addProperty("content", contentObject.toString());
        sendRequest(new QDRequestSWRT(object));
    }

    /**
     * 发送透传消息
     */
    public void sendCmdMessage(String id, String name, String opType) {
        // Same payload as sendWritingCmd with the caller's opType. On the receiving side, case 805
        // turns "writing" into onCmdMessageRead and "shake" into a synthetic message, and ignores
        // other op types.
        List<Map<String, String>> toList = new ArrayList<>();
        Map<String, String> to = new HashMap<>();
        to.put("id", id);
        to.put("name", name);
        toList.add(to);
        JsonObject object = new JsonObject();
        object.add("to", QDGson.getGson().toJsonTree(toList));
        object.addProperty("flag", 0);

        JsonObject contentObject = new JsonObject();
        contentObject.addProperty("optype", opType);

        object.addProperty("content", contentObject.toString());
        sendRequest(new QDRequestSWRT(object));
    }

    /**
     * 撤销单聊消息
     */
    public void revokeMessage(QDMessage message, QDResultCallBack callBack) {
        // The callback goes into revokeCallBackMap, separate from the send map. It is answered by
        // whichever comes first: case 450/617 with true, or case 419 with the parsed response when
        // the returned message id matches. Each path removes the entry, so the callback fires at
        // most once.
        revokeCallBackMap.put(message.getMsgId(), callBack);
        QDRequestRM requestRM = new QDRequestRM(message);
        sendRequest(requestRM);
    }

    /**
     * 撤销群消息
     */
    public void revokeGMessage(QDMessage message, QDResultCallBack callBack) {
        // Group counterpart of revokeMessage, with the same two answer paths in process.
        revokeCallBackMap.put(message.getMsgId(), callBack);
        QDRequestRGM requestRGM = new QDRequestRGM(message);
        sendRequest(requestRGM);
    }

    /**
     * 收藏某条消息
     */
    public void collectMessage(String msgId, QDResultCallBack callBack) {
        // Overwrites the shared callBack, which is answered by the next 466 or 610/612 response,
        // whichever arrives.
        this.callBack = callBack;
        sendRequest(new QDRequestCM(msgId));
    }

    /**
     * 获取所有收藏的消息
     */
    public void getCollections(QDResultCallBack callBack) {
        // Answered in case 611. An empty response body becomes an empty list rather than an error.
        gcCallBack = callBack;
        sendRequest(new QDRequestGC());
    }

    /**
     * 删除收藏的消息
     */
    public void deleteCollection(String collectionId, QDResultCallBack callBack) {
        // Shares callBack with collectMessage and getMsgReadStatus, so only the latest of these
        // calls receives the next operation result.
        this.callBack = callBack;
        sendRequest(new QDRequestDC(collectionId));
    }

    /**
     * 群消息阅后即焚
     */
    public void dropGroupMessage(QDMessage message, QDResultCallBack callBack) {
        // Stored in callBackMap, the same map sends use. Case 465 resolves the entry by msgid: on
        // success it deletes the local message and passes true; on failure it passes an empty
        // error string.
        callBackMap.put(message.getMsgId(), callBack);
        QDRequestDGM requestDGM = new QDRequestDGM(message);
        sendRequest(requestDGM);
    }

    /**
     * 读取消息阅读状态
     */
    public void getMsgReadStatus(QDMessage message, QDResultCallBack callBack) {
        this.callBack = callBack;
        // The request body is the JSON text of groupid, msgid and msgnum taken from the message.
        // The result reaches this caller only if no other callBack user runs before the reply
        // arrives.
        JsonObject object = new JsonObject();
        object.addProperty("groupid", message.getGroupId());
        object.addProperty("msgid", message.getMsgId());
        object.addProperty("msgnum", message.getMsgNum());

        sendRequest(new QDRequestGMS(object.toString()));
    }

    /**
     * 发送Muser请求
     */
    public void sendMuserMsg(String message) {
        // The raw string is passed straight into the request; there is no callback and no local
        // bookkeeping.
        QDRequestMuser request = new QDRequestMuser(message);
        sendRequest(request);
    }

    /**
     * 通过会话id删除会话记录
     */
    public void deleteConversation(String id) {
        // Nothing local is removed here. Local session removal happens in onReceiveMsg when a
        // conversion_delete notice names the peer.
        QDRequestDelC requestDelC = new QDRequestDelC(id);
        sendRequest(requestDelC);
    }

    /**
     * 发送请求音视频通话，REQ
     */
    public void sendAVRequest(QDAVCmd cmdContent) {
        // No callback is stored. Incoming audio/video pushes are handled in process cases 822 to
        // 824 through QDAvCallBackManager.
        QDRequestSREQ requestSREQ = new QDRequestSREQ(cmdContent);
        sendRequest(requestSREQ);
    }

    /**
     * 发送响应音视频通话，RET
     */
    public void sendAVResponse(QDAVCmd cmdContent) {
        // Answers a call push with the caller-built command; no callback and no local state.
        QDRequestSRET requestSRET = new QDRequestSRET(cmdContent);
        sendRequest(requestSRET);
    }

    /**
     * 获取用户音视频通话状态，GVS
     */
    public void getAVStatus(String userId, QDResultCallBack callBack) {
        // Overwrites avCallback. Case 620 later dereferences it, so this must run before a 620
        // response can arrive.
        avCallback = callBack;
        QDRequestGVS requestGVS = new QDRequestGVS(userId);
        sendRequest(requestGVS);
    }

    /**
     * Dispatches one incoming command by its code. Responses take the first switch; codes without
     * a case fall through and return false. Request commands take the second switch, where 419 and
     * 601 fail their message by id, 420/602/603 return true and any other code returns false.
     * Every case does all its work before it returns, whichever boolean it returns.
     */
    @Override
    public boolean process(final QDBaseCommand command) {
        if (command instanceof QDResponse) {
            QDResponse response = (QDResponse) command;
            switch (response.getCmdCode()) {
                case 419://发送群消息结果
                    // The order number is read before the success check because the failure branch
                    // can find the message id only through msgOrderMap.
                    int cmdOrder = response.getHead().getCmdOrder();
                    if (response.isCollect()) {
                        msgOrderMap.remove(cmdOrder);
                        QDResponseGMSG responseMSG = QDGson.getGson().fromJson(response.getContent(), QDResponseGMSG.class);
                        // A returned id that has a pending revoke callback is treated as a revoke
                        // result, so the stored message is not updated and the send callback is
                        // not fired for it.
                        if (revokeCallBackMap.get(responseMSG.getMsgId()) != null) {
                            revokeCallBackMap.get(responseMSG.getMsgId()).onSuccess(responseMSG);
                            revokeCallBackMap.remove(responseMSG.getMsgId());
                        } else {
                            // The stored message is updated before the send callback fires, so a
                            // callback that reads the database already sees the server's result.
                            QDDbHelper.getInstance().updateMessage(responseMSG);
                            if (callBackMap.get(responseMSG.getMsgId()) != null) {
                                callBackMap.get(responseMSG.getMsgId()).onSuccess(responseMSG);
                                callBackMap.remove(responseMSG.getMsgId());
                            }
                        }
                    } else {
                        // If the order number was never recorded, Map.get returns null and
                        // onSendFailed receives a null id.
                        onSendFailed(msgOrderMap.get(cmdOrder));
                    }
                    return true;
                case 601:
                case 615://发送消息结果
                    // Single-chat and the other listed send results share this path. It works like
                    // the group case without the revoke check: on success the order entry is
                    // dropped, the stored row updated, then the callback fired and removed.
                    int orderNum = response.getHead().getCmdOrder();
                    if (response.isCollect()) {
                        msgOrderMap.remove(orderNum);
                        QDResponseMSG responseMSG = QDGson.getGson().fromJson(response.getContent(), QDResponseMSG.class);
                        QDDbHelper.getInstance().updateMessage(responseMSG);
                        if (callBackMap.get(responseMSG.getMsgId()) != null) {
                            callBackMap.get(responseMSG.getMsgId()).onSuccess(responseMSG);
                            callBackMap.remove(responseMSG.getMsgId());
                        }
                    } else {
                        response.getParam(0);
                        // The message id comes from msgOrderMap, as in the group failure branch.
                        onSendFailed(msgOrderMap.get(orderNum));
                    }
                    return true;
                case 420://收到群消息列表
                    // Group list content goes to onReceiveGMsg with isGetAll false, so
                    // group-changing notices in it also update the group and member tables.
                    QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
                        @Override
                        public void parseJson(String json) {
                            QDResponseRCM responseRCM = QDGson.getGson().fromJson(json, QDResponseRCM.class);
                            onReceiveGMsg(responseRCM, false);
                        }
                    });
                    return true;
                // These codes are consumed without any action and reported as handled.
                case 448:
                case 603:
                case 614:
                    return true;
                case 450:
                case 617://消息撤回
                    // The msgid comes from the response body. The local message is marked revoked
                    // and messages citing it are updated before any waiting revoke callback
                    // receives true. The same path runs for revokes made elsewhere, where no
                    // callback is registered.
                    String msgId = QDGson.getGson().fromJson(response.getContent(), JsonObject.class).get("msgid").getAsString();
                    //收到消息撤回
                    QDMessageDao.getInstance().changeMessageRevoke(msgId);
                    QDMessageDao.getInstance().updateCiteRevokeMessage(msgId);
                    if (revokeCallBackMap.containsKey(msgId)){
                        revokeCallBackMap.get(msgId).onSuccess(true);
                        revokeCallBackMap.remove(msgId);
                    }
                    return false;
                case 800://收到单聊消息
                    // Only the read/acknowledge request is sent; no message from this push is
                    // stored.
                    readMsg(QDGson.getGson().fromJson(response.getContent(), QDResponseNTE_MSG.class));
                    return true;
                case 801://收到单聊消息已读回执
                    // A cid starting with "secuser_" selects the secret-message table and
                    // callback, and any other cid selects the normal ones. recvid names the peer
                    // and msgnum the boundary. For example, cid "secuser_x" with msgnum 12 calls
                    // setSecretMessageSendAckLessNum(recvid, 12) and then
                    // onSecretMessageRead(recvid, 12).
                    JsonObject object = QDGson.getGson().fromJson(response.getContent(), JsonObject.class);
                    String cid = object.get("cid").getAsString();
                    String accId = object.get("recvid").getAsString();
                    int msgNum = object.get("msgnum").getAsInt();
                    if (cid.startsWith("secuser_")) {
                        QDMessageDao.getInstance().setSecretMessageSendAckLessNum(accId, msgNum);
                        QDMessageCallBackManager.getInstance().onSecretMessageRead(accId, msgNum);
                    } else {
                        QDMessageDao.getInstance().setMessageSendAckLessNum(accId, msgNum);
                        QDMessageCallBackManager.getInstance().onMessageRead(accId, msgNum);
                    }
                    return true;
                case 804://收到群组消息
                    // Only the groupid field is read from the push, and it is passed to readGMsg.
                    readGMsg(QDGson.getGson().fromJson(response.getContent(), JsonObject.class).get("groupid").getAsString());
                    return true;
                case 805://透传消息
                    // The content and from members must be JSON objects, and optype, id and name
                    // must be present; otherwise Gson access fails before any branch runs. Neither
                    // branch stores anything: "writing" is forwarded as a typing signal, "shake"
                    // becomes a one-element message list built by QDClient, and other op types are
                    // dropped.
                    JsonObject jsonObject = QDGson.getGson().fromJson(response.getContent(), JsonObject.class);
                    String optype = jsonObject.getAsJsonObject("content").get("optype").getAsString();
                    String id = jsonObject.getAsJsonObject("from").get("id").getAsString();
                    String name = jsonObject.getAsJsonObject("from").get("name").getAsString();
                    if (optype.equalsIgnoreCase("writing")) {
                        QDMessageCallBackManager.getInstance().onCmdMessageRead(optype, id);
                    } else if (optype.equalsIgnoreCase("shake")) {
                        QDMessage cmdMessage = QDClient.getInstance().createCmdMessage(id, name, optype, 1);
                        List<QDMessage> list = new ArrayList<>(1);
                        list.add(cmdMessage);
                        QDMessageCallBackManager.getInstance().onReceiveMsg(list, id);
                    }
                    return false;
                case 811: {//单聊消息已读同步
                    // Marks messages from senderid up to msgnum as read. The session badge is then
                    // recomputed from the database count rather than decremented, so repeated
                    // syncs leave it correct.
                    JsonObject readObject = QDGson.getGson().fromJson(response.getContent(), JsonObject.class);
                    String senderId = readObject.get("senderid").getAsString();
                    int readMsgNum = readObject.get("msgnum").getAsInt();
                    QDMessageDao.getInstance().setMessageReadLessNum(senderId, readMsgNum);
                    int unreadPoint = QDMessageDao.getInstance().getUnreadCountByAccount(senderId);
                    QDSessionDao.getInstance().updateSessionPoint(senderId, unreadPoint);
                    QDSessionCallBackManager.getInstance().onRefresh();
                    return true;
                }
                case 812: //群消息已读回执
                    // Group form of the read sync, keyed by groupid. The badge is again recomputed
                    // from the unread count in the database.
                    JsonObject gjsonObject = QDGson.getGson().fromJson(response.getContent(), JsonObject.class);
                    String grpId = gjsonObject.get("groupid").getAsString();
                    int mesgNum = gjsonObject.get("msgnum").getAsInt();
                    QDMessageDao.getInstance().setGMessageReadLessNum(grpId, mesgNum);
                    int point = QDMessageDao.getInstance().getUnreadCountByGroupId(grpId);
                    QDSessionDao.getInstance().updateSessionPoint(grpId, point);
                    QDSessionCallBackManager.getInstance().onRefresh();
                    return false;
                case 464://群消息列表返回
                    // A result of -1 from getLastUnreadMsgNumByGroupId is taken as "nothing
                    // unread", so read marks and the badge are recomputed only when something is
                    // unread. The list is then handed to onReceiveGMsg with isGetAll true, which
                    // stores notice messages without re-applying their group or member changes.
                    QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
                        @Override
                        public void parseJson(String json) {
                            QDResponseRCM responseRCM = QDGson.getGson().fromJson(json, QDResponseRCM.class);
                            String groupId = responseRCM.getGroupId();
                            int result = QDMessageDao.getInstance().getLastUnreadMsgNumByGroupId(groupId);
                            if (result != -1) {
                                QDMessageDao.getInstance().setGMessageReadLessNum(groupId, responseRCM.getCurMsgnum());
                                int unread = QDMessageDao.getInstance().getUnreadCountByGroupId(groupId);
                                QDSessionDao.getInstance().updateSessionPoint(groupId, unread);
                                QDSessionCallBackManager.getInstance().onRefresh();
                            }
                            onReceiveGMsg(responseRCM, true);
                        }
                    });
                    return false;
                case 465://删除消息结果
                    // On success the msgid is read from the body, the local message deleted and
                    // the callback given true. On failure the msgid comes from the response
                    // property and the callback gets an empty error. Both paths remove the entry.
                    if (response.isCollect()) {
                        String mid = QDGson.getGson().fromJson(response.getContent(), JsonObject.class).get("msgid").getAsString();
                        QDMessageDao.getInstance().deleteMessageByMsgId(mid);
                        if (callBackMap.get(mid) != null)
                            callBackMap.get(mid).onSuccess(true);
                        callBackMap.remove(mid);
                        return false;
                    }
                    String prop = response.getProp("msgid");
                    if (callBackMap.get(prop) != null)
                        callBackMap.get(prop).onError("");
                    callBackMap.remove(prop);
                    return false;
                case 466: //返回内容回调
                    // On success the raw JSON string is passed to callBack unparsed; on failure
                    // the first response parameter is passed as the error. The null checks cover a
                    // reply that arrives when no caller has set callBack.
                    if (response.isCollect()) {
                        if (callBack != null)
                            QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
                                @Override
                                public void parseJson(String json) {
                                    callBack.onSuccess(json);
                                }
                            });
                    } else {
                        if (callBack != null)
                            callBack.onError(response.getParam(0));
                    }
                    return true;
                case 600://单聊消息列表返回
                    QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
                        @Override
                        public void parseJson(String json) {
                            QDResponseRCM responseRCM = QDGson.getGson().fromJson(json, QDResponseRCM.class);
                            // The cid is split on "_", and with at least three parts, parts 1 and
                            // 2 are the two accounts. Whichever one is not the logged-in user is
                            // the peer: for cid "x_A_B" seen by user A, accountId becomes B.
                            // Shorter cids skip the reconciliation but still reach onReceiveMsg.
                            String[] cidArray = responseRCM.getCid().split("_");
                            if (cidArray.length > 2) {
                                String accountId = cidArray[1];
                                String otherId = cidArray[2];
                                if (accountId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                                    accountId = otherId;
                                }
                                // curMsgnum is the boundary for marking received messages read,
                                // and toCurMsgNum the boundary for marking sent messages
                                // acknowledged by the peer.
                                int curMsgNum = responseRCM.getCurMsgnum();
                                int toCurMsgNum = responseRCM.getToCurMsgNum();
                                // Both lookups run before either update. A -1 result from either
                                // DAO call skips that update.
                                int lastUnread = QDMessageDao.getInstance().getLastUnreadMsgNumByAccount(accountId);
                                int lastSendOk = QDMessageDao.getInstance().getLastSendOkMsgNumByAccount(accountId);
                                if (lastUnread != -1) {
                                    QDMessageDao.getInstance().setMessageReadLessNum(accountId, curMsgNum);
                                    int unread = QDMessageDao.getInstance().getUnreadCountByAccount(accountId);
                                    QDSessionDao.getInstance().updateSessionPoint(accountId, unread);
                                    QDSessionCallBackManager.getInstance().onRefresh();
                                }
                                if (lastSendOk != -1) {
                                    QDMessageDao.getInstance().setMessageSendAckLessNum(accountId, toCurMsgNum);
                                }
                            }
                            onReceiveMsg(responseRCM);
                        }
                    });
                    return false;
                case 602://收到单聊消息列表
                    // The list is parsed and stored without the read and acknowledgement
                    // reconciliation that case 600 performs.
                    QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
                        @Override
                        public void parseJson(String json) {
                            QDResponseRCM responseRCM = QDGson.getGson().fromJson(json, QDResponseRCM.class);
                            onReceiveMsg(responseRCM);
                        }
                    });
                    return true;
                case 610:
                case 612: //操作结果回调
                    // Both outcomes return false. Success gives the shared callBack true; failure
                    // gives it the first response parameter.
                    if (response.isCollect()) {
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                        return false;
                    } else {
                        if (callBack != null)
                            callBack.onError(response.getParam(0));
                        return false;
                    }
                case 611: //获取所有收藏回调
                    // With no gcCallBack set, the collection list is neither parsed nor delivered.
                    if (response.isCollect()) {
                        if (gcCallBack != null) {
                            QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
                                @Override
                                public void parseJson(String json) {
                                    if (TextUtils.isEmpty(json)) {
                                        gcCallBack.onSuccess(new ArrayList<QDCollectMessage>());
                                    } else {
                                        JsonObject object = QDGson.getGson().fromJson(json, JsonObject.class);
                                        // The "list" array is re-serialized and parsed with a
                                        // TypeToken because the element type of
                                        // List<QDCollectMessage> is erased at run time.
                                        List<QDCollectMessage> collectionMessages = QDGson.getGson().fromJson(object.get("list").getAsJsonArray().toString(), new TypeToken<List<QDCollectMessage>>() {
                                        }.getType());
                                        gcCallBack.onSuccess(collectionMessages);
                                    }

                                }
                            });
                        }
                    } else {
                        if (gcCallBack != null)
                            gcCallBack.onError(response.getParam(0));
                    }
                    return false;
                case 853:
                    // The meeting command is extracted from the response and forwarded; no
                    // acknowledgement is sent for this code.
                    QDResponseNTE_AV_MEETING meeting = new QDResponseNTE_AV_MEETING(response);
                    QDMeetingCallBackManager.getInstance().onMeetingReceive(meeting.getCmd());
                    return false;
                case 822:
                    // The acknowledgement is sent before listeners are told of the call, so it
                    // goes out even if a listener throws.
                    QDResponseNTE_AV_SREQ nteAvSreq = new QDResponseNTE_AV_SREQ(response);
                    replyNTEAck(nteAvSreq.getAck());
                    QDAvCallBackManager.getInstance().onAvCall(nteAvSreq.getCmd());
                    return true;
                case 823:
                    // Same order as the call request: acknowledge first, then notify the
                    // audio/video listener.
                    QDResponseNTE_AV_SRET avSret = new QDResponseNTE_AV_SRET(response);
                    replyNTEAck(avSret.getAck());
                    QDAvCallBackManager.getInstance().onAvResponse(avSret.getCmd());
                    return true;
                case 824:
                    // The body of the response is not read; the listener receives only the signal
                    // itself.
                    QDAvCallBackManager.getInstance().onAvOtherPlatformResponse();
                    return false;
                case 620:
                    // Success passes the first response parameter to avCallback, and failure
                    // passes an empty string.
                    if (response.isCollect()) {
                        avCallback.onSuccess(response.getParam(0));
                    } else {
                        avCallback.onError("");
                    }
                    return false;
            }
        } else if (command instanceof QDRequest) {
            QDRequest request = (QDRequest) command;
            switch (request.getCmdCode()) {
                case 419: //发送群消息失败
                    // The message id comes from the request object itself, so this failure path
                    // does not need msgOrderMap.
                    QDRequestGMSG gmsg = (QDRequestGMSG) request;
                    onSendFailed(gmsg.getMsgId());
                    return true;
                case 601://发送单聊消息失败
                    QDRequestMSG requestMSG = (QDRequestMSG) request;
                    onSendFailed(requestMSG.getMsgId());
                    return true;
                case 420:
                // These request codes are claimed as handled with no action.
                case 602:
                case 603:
                    return true;
                default:
                    return false;
            }
        }
        // Reached for commands that are neither a QDResponse nor a QDRequest.
        return false;
    }

    private void onSendFailed(String msgId) {
        // Removing through the values view deletes one map entry whose value equals msgId, which
        // drops the order mapping even when the caller knows only the id.
        msgOrderMap.values().remove(msgId);
        // Status 2 is written before the callback runs, so the callback sees the failed state in
        // the database. The callback receives the message id as its error and is then removed, so
        // it fires once.
        QDDbHelper.getInstance().updateMessageStatus(msgId, 2);
        if (callBackMap.get(msgId) != null) {
            callBackMap.get(msgId).onError(msgId);
            callBackMap.remove(msgId);
        }
    }

    //接收到单聊消息
    private void onReceiveMsg(QDResponseRCM rcm) {
        // Two boundaries drive the per-item flags. An incoming message with msgNum at or below
        // curMsgnum is marked read, and an outgoing one at or below toCurMsgNum gets status 3. For
        // example, with curMsgnum 10, incoming messages 9 and 10 are read and 11 stays unread.
        int currentMsgNum = rcm.getCurMsgnum();
        int handShakeMsgNum = rcm.getToCurMsgNum();
        List<QDResponseRCM.ListBean> messageList = rcm.getList();
        // An empty or missing list marks the end of a pull, and nothing is acknowledged.
        if (messageList == null || messageList.size() == 0) {
            //拉取完成
            return;
        }
        // The last item is acknowledged before any item is processed.
        replyMsgRead(messageList.get(messageList.size() - 1));
        // The batches are written after the loop. messages feed the message table and one session,
        // circleMessages go to their own listener, and applies and friends are inserted together.
        // friendAccounts runs parallel to friends index by index.
        List<QDMessage> messages = new ArrayList<>();
        List<QDMessage> circleMessages = new ArrayList<>();
        List<QDApply> applies = new ArrayList<>();
        List<QDFriend> friends = new ArrayList<>();
        List<String> friendAccounts = new ArrayList<>();
        for (QDResponseRCM.ListBean listBean : messageList) {
            QDResponseRCM.ListBean.UBean from = listBean.getFrom();
            QDResponseRCM.ListBean.UBean to = listBean.getTo();
            String msgType = listBean.getType();
            if (msgType.equalsIgnoreCase("notify")) {
                // Notices whose content is a plain string are skipped; every other notice content
                // is cast to JsonObject.
                if (listBean.getContent() instanceof String)
                    continue;
                JsonObject object = (JsonObject) listBean.getContent();
                String opt = object.get("optype").getAsString();
                if (opt.equalsIgnoreCase("friend_invite")) {//通讯录请求
                    //判断是否是自己发的
                    String param_id = object.get("id").getAsString();
                    // Invites whose id is the logged-in user are dropped, so only invites from
                    // others become apply rows.
                    if (!param_id.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {

                        //添加到数据库
                        //判断此人是否是自己的好友
                        QDFriend friend = QDFriendDao.getInstance().getFriendByAccount(object.get("id").getAsString());
                        QDApply apply = createApply(object);
                        // The apply is stored as read if any of three holds: its msgNum is at or
                        // below the read boundary, the inviter is already a friend, or it is at
                        // least 432000000 ms (five days) old. For example, an invite created six
                        // days ago with a high msgNum is still stored as read.
                        if (listBean.getMsgNum() <= currentMsgNum || friend != null || System.currentTimeMillis() - apply.getCreateTime() >= 432000000L) {
                            apply.setIsRead(1);
                        }
                        if (friend != null) {
                            apply.setStatus(0);
                        }
                        applies.add(apply);
                    }
                } else if (opt.equalsIgnoreCase("friend_reply")) {
                    int replyStatus = object.get("replystatus").getAsInt(); //1已同意 2 已拒绝
                    //判断是否是自己发的
                    String param_id = object.get("id").getAsString();
                    // When the reply's id is the current user, the target is the "to" account.
                    // Status 1 updates the apply, adds that account as a friend with the sender's
                    // pinyin and avatar, and stores the notice as a read message. Status 2 only
                    // updates the apply.
                    if (param_id.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        //标记请求已读
                        String targetId = to.getId();
                        if (replyStatus == 1) {
                            QDApplyDao.getInstance().setFriendApplyStatusAndRead(targetId, 1);
                            //添加到好友列表
                            QDFriend friend = new QDFriend();
                            friend.setAccount(to.getId());
                            friend.setName(to.getName());
                            friend.setNameSp(object.get("send_py_first").getAsString());
                            friend.setIcon(object.get("send_avatar").getAsString());
                            friends.add(friend);
                            // The account is recorded at the same index as the friend, so a
                            // friend_removed notice later in the same batch can drop both.
                            friendAccounts.add(to.getId());

                            QDMessage message = createMessage(listBean);
                            message.setIsRead(1);
                            messages.add(message);
                            //刷新ui
                            QDContactCallBackManager.getInstance().onRefresh();
                        } else if (replyStatus == 2) {
                            QDApplyDao.getInstance().setFriendApplyStatusAndRead(targetId, 2);
                        }
                    } else {
                        //添加到好友列表
                        if (replyStatus == 1) {
                            // The reply came from someone else; with status 1 the sender becomes a
                            // friend through createFriend, which also subscribes to that account's
                            // status.
                            QDFriend friend = createFriend(object);
                            friends.add(friend);
                            friendAccounts.add(friend.getAccount());
                            QDMessage messageSubject = createMessage(listBean);
                            messageSubject.setIsRead(1);
                            messages.add(messageSubject);
                            //刷新ui
                            QDContactCallBackManager.getInstance().onRefresh();
                        }
                    }
                } else if (opt.equalsIgnoreCase("friend_removed")) {
                    // When the removed id is the current user, the other party is the "to"
                    // account.
                    String contactId = object.get("id").getAsString();
                    //判断是否是自己发的
                    if (contactId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()))
                        contactId = to.getId();
                    // A friend added earlier in this batch is removed from both parallel lists at
                    // the same index, so insertFriends never writes it. For example, a batch
                    // holding an accepted reply for X followed by a removal of X leaves no row for
                    // X. Otherwise the friend, the session and the messages are deleted from the
                    // database at once.
                    if (friendAccounts.contains(contactId)) {
                        int index = friendAccounts.indexOf(contactId);
                        friendAccounts.remove(index);
                        friends.remove(index);
                    } else {
                        deleteFriend(contactId);
                        //刷新ui
                        QDSessionCallBackManager.getInstance().onRefresh();
                        QDContactCallBackManager.getInstance().onRefresh();
                    }
                } else if (opt.equalsIgnoreCase("friend_nick")) {
                    // The nickname and pinyin update goes straight to the database, not into the
                    // batch.
                    String contactId = object.get("id").getAsString();
                    String nickName = object.get("nick").getAsString();
                    String sp = object.get("py_first").getAsString();
                    QDFriendDao.getInstance().updateFriendInfo(contactId, nickName, sp);
                    QDContactCallBackManager.getInstance().onRefresh();
                } else if (opt.equalsIgnoreCase("group_apply")) {//有人申请入群
                    //添加到数据库
                    //判断群组是否存在
                    QDGroup group = QDGroupDao.getInstance().getGroupById(object.get("applyid").getAsString());

                    // The group is looked up by applyid, and the read rule is the same as for
                    // friend invites, including the five-day age limit.
                    QDApply apply = createGroupApply(object);
                    if (listBean.getMsgNum() <= currentMsgNum || group != null || System.currentTimeMillis() - apply.getCreateTime() >= 432000000L) {
                        apply.setIsRead(1);
                    }
                    if (group != null) {
                        apply.setStatus(0);
                    }
                    applies.add(apply);
                } else if (opt.equalsIgnoreCase("group_removeduser") || opt.equalsIgnoreCase("group_delete") || opt.equalsIgnoreCase("group_userleave")) {

                    // All three notice types delete the group row, and all but group_userleave
                    // keep a read subject message. The group's session and messages are deleted
                    // here inside the loop, while the batch is inserted after the loop, so the
                    // subject message added here survives the deletion.
                    String groupId = object.get("id").getAsString();
                    QDGroupDao.getInstance().deleteGroup(groupId);
                    if(!opt.equalsIgnoreCase("group_userleave")) {
                        QDMessage subject = createMessage(listBean);
                        subject.setIsRead(1);
                        messages.add(subject);
                    }

                    //刷新ui
                    List<String> userIds = new ArrayList<>(1);
                    userIds.add(QDLoginInfo.getInstance().getUserId());
                    QDGroupCallBackManager.getInstance().memberRemoved(groupId, userIds);
                    QDUtil.deleteGroupSessionAndMessage(groupId);


                } else if (opt.equalsIgnoreCase("group_joineduser") || opt.equalsIgnoreCase("group_apply_join")) {
                    // The group is built from the notice with its id forced from "id", and
                    // targetInfo is decoded when present. Unlike most notices, the welcome message
                    // is inserted and the group session replaced at once rather than batched,
                    // using the database unread count as the badge.
                    QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                    String groupId = object.get("id").getAsString();
                    group.setId(groupId);
                    String targetInfo = group.getTargetInfo();
                    if (!TextUtils.isEmpty(targetInfo))
                        group.setTargetInfo(QDUtil.decodeString(targetInfo));
                    QDGroupDao.getInstance().insertGroup(group);
                    fetchOfflineGMsg(group.getId()); //获取离线消息
                    QDMessage message = createGMessage(group.getId(), group.getName(), listBean);
                    message.setIsRead(1);
                    QDMessageDao.getInstance().insertMessage(message);
                    //建立会话
                    int point = QDMessageDao.getInstance().getUnreadCountByGroupId(group.getId());
                    replaceGroupSession(QDConversationDao.getInstance().getConversationByIdAndType(group.getId(),1),message, group.getName(), group.getIcon(), point, false);
                    //刷新界面
                    QDSessionCallBackManager.getInstance().onRefresh();
                    //自己的入群申请已通过
                    if (opt.equalsIgnoreCase("group_apply_join")
                            && from.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        String applyGroupId = object.get("id").getAsString();
                        QDApplyDao.getInstance().setGroupApplyStatusAndRead(to.getId(), applyGroupId, 1);
                        QDContactCallBackManager.getInstance().onRefresh();
                    }
                } else if (opt.equalsIgnoreCase("group_apply_reject")) {
                    //有人拒绝群申请
                    String contactAccount = from.getId();
                    // Only a rejection whose sender is the current user updates the user's apply,
                    // to status 2.
                    if (contactAccount.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        String groupId = object.get("id").getAsString();
                        QDApplyDao.getInstance().setGroupApplyStatusAndRead(to.getId(), groupId, 2);
                        //通知ui
                        QDContactCallBackManager.getInstance().onRefresh();
                    }

                } else if (opt.equalsIgnoreCase("user_cancelmsg")) {
                    // A revoke for a message not stored locally is skipped entirely.
                    String msgId = object.get("msgid").getAsString();
                    QDMessage message = QDMessageDao.getInstance().getMessageByMsgId(msgId);
                    if (message == null) continue;
                    // With C_FLAG_CANCEL_NOT_STORAGE matched, the message row is deleted;
                    // otherwise it is marked revoked. Messages citing it are updated in both
                    // cases.
                    if (QDUtil.isMatchCFlag(QDAceConfig.C_FLAG_CANCEL_NOT_STORAGE)) {
                        QDMessageDao.getInstance().deleteMessageByMsgId(message.getMsgId());
                        QDMessageDao.getInstance().updateCiteRevokeMessage(msgId);
                    } else {
                        QDMessageDao.getInstance().changeMessageRevoke(msgId);
                        QDMessageDao.getInstance().updateCiteRevokeMessage(msgId);
                    }
                    //更新session
                    String accId = listBean.getFrom().getId();
                    // The session is keyed by the other party, so a revoke sent by the current
                    // user uses the "to" account.
                    if (accId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        accId = listBean.getTo().getId();
                    }
                    QDSession session = QDSessionDao.getInstance().getSessionById(accId);
                    boolean refresh = false;
                    // The badge drops by one only if the revoked message was still unread.
                    if (session != null && message.getIsRead() == 0) {
                        refresh = true;
                        session.setPoint(session.getPoint() - 1);
                    }
                    // When the revoked message is the one shown in the session, the preview
                    // changes. Under the no-storage flag it falls back to the newest remaining
                    // message, or to an empty subject when none is left. Otherwise msgType becomes
                    // "cancel" with a fixed text chosen by whether the current user was the
                    // sender.
                    if (session != null && session.getMsgId().equalsIgnoreCase(msgId)) {
                        refresh = true;
                        if (QDUtil.isMatchCFlag(QDAceConfig.C_FLAG_CANCEL_NOT_STORAGE)) {
                            QDMessage lastMsg = QDMessageDao.getInstance().getLastMessageByAccount(accId);
                            if (lastMsg == null) {
                                session.setSubject("");
                            } else {
                                session.setSubject(lastMsg.getSubject());
                                session.setMsgId(lastMsg.getMsgId());
                            }
                        } else {
                            session.setMsgType("cancel");
                            if (listBean.getFrom().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                                session.setSubject("\u60a8\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
                            } else {
                                session.setSubject(listBean.getFrom().getName() + "\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
                            }
                        }
                    }

                    if (refresh) {
                        QDSessionDao.getInstance().updateSession(session);
                        QDSessionCallBackManager.getInstance().onRefresh();
                    }
                    // Message listeners are told of the revoke even when no session exists.
                    QDMessageCallBackManager.getInstance().onMessageCanceled(accId, msgId);
                } else if (opt.equalsIgnoreCase("conversion_modify")) {
                    // The conversation settings are saved, and their top and no-disturb values are
                    // copied onto the matching session.
                    QDConversation conversation = QDGson.getGson().fromJson(object.toString(), QDConversation.class);
                    QDConversationDao.getInstance().insertConversation(conversation);
                    QDSessionDao.getInstance().updateSessionIsTopAndMute(conversation.getConversionId(), conversation.getIsTop(), conversation.getNoDisturbingStyle());
                    QDSessionCallBackManager.getInstance().onRefresh();
                }else if (opt.equalsIgnoreCase("conversion_delete")){
                    // Deletes the session of the other party, using "to" when the sender is the
                    // current user.
                    String accId = from.getId();
                    if (accId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        accId = to.getId();
                    }
                    QDSessionDao.getInstance().deleteSessionById(accId);
                    QDSessionCallBackManager.getInstance().onRefresh();
                } else if (opt.equalsIgnoreCase("placenotify")) {
                    // This test is a strict less-than, unlike the at-or-below rule elsewhere, so a
                    // notice whose msgNum equals the boundary stays unread. ctype is forced to
                    // 100, and the message goes to the circle batch instead of a session.
                    QDMessage message = createMessage(listBean);
                    if (message.getMsgNum() < currentMsgNum) {
                        message.setIsRead(1);
                    } else {
                        message.setIsRead(0);
                    }
                    message.setCtype(100);
                    circleMessages.add(message);
                }
            } else if (msgType.equalsIgnoreCase("formview") || msgType.equalsIgnoreCase("news")) {
                QDMessage message;
                // A formview with ctype 0 is built as an ordinary message. Every other formview
                // and every news item is built by createAppMessage, which always sets direction 1
                // and takes the sender from refer.
                if (!(msgType.equalsIgnoreCase("formview") && listBean.getCtype() == 0)) {
                    message = createAppMessage(listBean);
                } else {
                    message = createMessage(listBean);
                }
                int msgNum = message.getMsgNum();
                // Same read and acknowledgement boundaries as ordinary messages.
                if (msgNum <= currentMsgNum && message.getDirection() == 1) {
                    message.setIsRead(1);
                }
                if (msgNum <= handShakeMsgNum && message.getDirection() == 0) {
                    message.setStatus(3);
                }
                messages.add(message);

                //判断是否新受理
                int type = message.getFlag();
                // The flag is read as bits, and each bit acts only on an unread message. Bit 8
                // sets the new-deal flag in the SDK config, and bit 2 raises onNotice. For
                // example, flag 10 (8 | 2) on an unread message triggers both.
                if ((type & 8) == 8) {
                    if (message.getIsRead() == 0) {
                        QDSDKConfig.getInstance().setConfigNewDealMsg(true);
                    }
                }
                if ((type & 2) == 2) {
                    if (message.getIsRead() == 0) {
                        QDNoticeCallBackManager.getInstance().onNotice(message);
                    }
                }
            } else if (msgType.equalsIgnoreCase("confirmed")) {//消息回执
                // A confirmation stores no message of its own. It decodes the extdata, reads
                // data.msgid and changes that stored message's type to "confirmed".
                if (!TextUtils.isEmpty(listBean.getExtdata().toString())) {
                    String data = QDUtil.decodeString(listBean.getExtdata().toString());
                    JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);
                    String msgId = jsonObject.getAsJsonObject("data").get("msgid").getAsString();
                    QDMessageDao.getInstance().updateMessageType(msgId, "confirmed");

                    //通知消息已确认
                    QDMessageCallBackManager.getInstance().onMessageConfirmed(msgId);
                }
            } else {//普通消息
                QDMessage message = createMessage(listBean);
                // A custom message whose decoded extdata has type "clearlocalmsg" wipes the
                // message and session tables and is not stored itself. If the extdata does not
                // parse, the exception is printed and the message is stored normally.
                if (message.getType().equalsIgnoreCase("custom")
                        && !TextUtils.isEmpty(message.getExtData())) {
                    try {
                        JsonObject obj = QDGson.getGson().fromJson(message.getExtData(), JsonObject.class);
                        String clearLocalMsg = obj.get("type").getAsString();
                        if (clearLocalMsg.equalsIgnoreCase("clearlocalmsg")) {
                            QDMessageDao.getInstance().deleteTable();
                            QDSessionDao.getInstance().deleteTable();
                            QDMessageCallBackManager.getInstance().onMessageClear();
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // At or below the read boundary an incoming message is read; at or below the
                // acknowledgement boundary an outgoing message gets status 3.
                int msgNum = message.getMsgNum();
                if (msgNum <= currentMsgNum && message.getDirection() == 1) {
                    message.setIsRead(1);
                }
                if (msgNum <= handShakeMsgNum && message.getDirection() == 0) {
                    message.setStatus(3);
                }
                messages.add(message);
            }

        }

        // Applies are written before friends, and vibration is requested only when at least one
        // apply is still unread and disturb mode is off. The "-1" id passed to doVibrateAndRing
        // never matches a real session.
        if (applies.size() != 0 || friends.size() != 0) {
            boolean shouldVibrate = false;
            if (applies.size() != 0) {
                QDApplyDao.getInstance().insertApplyList(applies);
                shouldVibrate = false;
                for (QDApply apply : applies) {
                    if (apply.getIsRead() == 0) {
                        shouldVibrate = true;
                        break;
                    }
                }
            }

            if (friends.size() != 0) {
                QDFriendDao.getInstance().insertFriends(friends);
            }
            if (!QDUtil.isDisturb() && shouldVibrate) {
                doVibrateAndRing("-1");
            }
            //通知刷新ui
            QDContactCallBackManager.getInstance().onRefresh();
            QDSessionCallBackManager.getInstance().onRefresh();
        }
        // Circle notices are stored and announced without touching any session.
        if (circleMessages.size() != 0) {
            QDMessageDao.getInstance().insertMessageList(circleMessages);
            QDCircleCallBackManager.getInstance().onCircleReceive();
        }
        if (messages.size() != 0) {
            //sql数据库添加新记录
            QDMessageDao.getInstance().insertMessageList(messages);

            //插入session表
            Map<String, Object> map = getMaxTimeMessage(messages);
            // Only the newest message by createTime shapes the session. Every message in the batch
            // is reported under that message's peer.
            QDMessage msg = (QDMessage) map.get("msg");
            boolean isRemindUser = (boolean) map.get("isHave");
            String sessionId = msg.getSenderAccount();
            String receiverId = msg.getReceiverAccount();
            // The session belongs to the other party, so a message sent by the current user uses
            // the receiver's account.
            if (sessionId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                sessionId = receiverId;
            }
            int point = 0;
            //公众号
            if (msg.getCtype() == 3) {
                point = QDMessageDao.getInstance().getUnreadCountByAppCode(sessionId);
            } else if (msg.getCtype() == 4) {
                point = QDMessageDao.getInstance().getUnreadSecretCountByAccount(sessionId);
            } else {
                point = QDMessageDao.getInstance().getUnreadCountByAccount(sessionId);
            }

            boolean isStopRemind;
            // A secret message (ctype 4) writes a "secret_" session and is never silenced by
            // conversation settings. Any other message replaces the person session and is silenced
            // when the type-0 conversation has noDisturbingStyle 1.
            if (msg.getCtype() == 4) {
                isStopRemind = false;
                replaceSecretSession(msg, point);
            } else {
                QDConversation conversation = QDConversationDao.getInstance().getConversationByIdAndType(sessionId,0);
                replacePersonSession(conversation,msg, point);
                // The sound is played only when the batch holds an unread incoming message, the
                // conversation is not silenced and disturb mode is off.
                isStopRemind = conversation != null && conversation.getNoDisturbingStyle() == 1;
            }
            //播放提示音
            if (isRemindUser && !isStopRemind) {
                if (!QDUtil.isDisturb()) {
                    doVibrateAndRing(sessionId);
                }
            }
            //通知刷新
            QDMessageCallBackManager.getInstance().onReceiveMsg(messages, sessionId);
        }


    }

    //接收到群消息
    private void onReceiveGMsg(QDResponseRCM rcm, boolean isGetAll) {
        // The group may be unknown at this point; group_create and group_joinuser can set it
        // during the loop.
        String groupId = rcm.getGroupId();
        QDGroup group = QDGroupDao.getInstance().getGroupById(groupId);

        int currentMsgNum = rcm.getCurMsgnum();
        List<QDResponseRCM.ListBean> messageList = rcm.getList();
        if (messageList == null || messageList.size() == 0) {
            //拉取完成
            return;
        }
        // The last list item's msgNum is acknowledged before any item is processed.
        replyGMsgRead(groupId, messageList.get(messageList.size() - 1).getMsgNum());
        List<QDMessage> messages = new ArrayList<>();
        // Starts empty and is filled by create, joinuser and rename notices. It is replaced by the
        // stored group's name after the loop whenever the group is known.
        String groupName = "";

        for (QDResponseRCM.ListBean listBean : messageList) {
            String msgType = listBean.getType();
            if (msgType.equalsIgnoreCase("notify")) {
                if (listBean.getContent() instanceof String)
                    continue;
                JsonObject content = (JsonObject) listBean.getContent();
                String opt = content.get("optype").getAsString();
                //群不存在时只处理建群和入群通知
                if (!opt.equalsIgnoreCase("group_create") && !opt.equalsIgnoreCase("group_joinuser") && group == null)
                    continue;
                // The case chooses both whether a display message is kept and what table change is
                // made. Table and listener changes inside !isGetAll run only for live lists, so a
                // full re-fetch with isGetAll true stores the messages without replaying the
                // changes.
                switch (opt) {
                    case "group_create": {
                        // The welcome message is kept in every mode. On a live list the group is
                        // built from the notice and assigned to group, so later items of the same
                        // batch are accepted.
                        groupName = content.get("name").getAsString();
                        QDMessage message = createGMessage(groupId, groupName, listBean);
                        message.setIsRead(1);
                        messages.add(message);
                        if (!isGetAll) {
                            group = QDGson.getGson().fromJson(content.toString(), QDGroup.class);
                            group.setId(groupId);
                            String targetInfo = group.getTargetInfo();
                            if (!TextUtils.isEmpty(targetInfo))
                                group.setTargetInfo(QDUtil.decodeString(targetInfo));
                            QDGroupDao.getInstance().insertGroup(group);
                        }
                        break;
                    }
                    case "group_removeuser": {//移除群成员
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        message.setIsRead(1);
                        messages.add(message);
                        if (!isGetAll) {
                            String userInfo = content.get("userinfo").getAsString();
                            List<String> users = new ArrayList<>();
                            // userinfo holds entries separated by "|", each starting with the
                            // account before ";". The group id is put first for deleteGroupMembers
                            // and removed before the listener call. For example, "a;x|b;y" gives
                            // [gid, a, b] for the database and [a, b] for the listener.
                            if (userInfo.contains("|")) {
                                for (String user : userInfo.split("\\|")) {
                                    users.add(user.split(";")[0]);
                                }
                            } else {
                                users.add(userInfo.split(";")[0]);
                            }
                            users.add(0, groupId);
                            QDDbHelper.getInstance().deleteGroupMembers(users.toArray(new String[users.size()]));
                            users.remove(0);
                            //刷新系统
                            QDGroupCallBackManager.getInstance().memberRemoved(groupId, users);
                        }
                        break;
                    }
                    case "group_joinuser": {//邀请新人入群
                        // The group is built from the notice even on a re-fetch, to name the
                        // message. On a live list it is inserted, its history fetched and its
                        // members parsed from userinfo, and then it becomes the current group.
                        QDGroup joinGroup = QDGson.getGson().fromJson(content.toString(), QDGroup.class);
                        groupName = joinGroup.getName();
                        QDMessage message = createGMessage(groupId, joinGroup.getName(), listBean);
                        message.setIsRead(1);
                        messages.add(message);
                        if (!isGetAll) {
                            joinGroup.setId(content.get("id").getAsString());
                            QDGroupDao.getInstance().insertGroup(joinGroup);
                            fetchOfflineGMsg(joinGroup.getId());
                            String userInfo = content.get("userinfo").getAsString();
                            List<QDGroupMember> members = new ArrayList<>();
                            if (userInfo.contains("|")) {
                                for (String user : userInfo.split("\\|")) {
                                    members.add(createMember(user.split(";"), groupId));
                                }
                            } else {
                                members.add(createMember(userInfo.split(";"), groupId));
                            }
                            QDGroupMemberDao.getInstance().insertMemberList(members);
                            QDGroupCallBackManager.getInstance().memberJoined(groupId, members);
                            group = joinGroup;
                        }
                        break;
                    }
                    case "group_rename": {//群改名
                        // The in-memory name changes even on a re-fetch, and a display message is
                        // kept only when the subject is not empty. On a live list the whole group
                        // is rebuilt from the notice and stored.
                        groupName = content.get("name").getAsString();
                        group.setName(groupName);
                        if (!TextUtils.isEmpty(listBean.getSubject())) {
                            QDMessage message = createGMessage(groupId, group.getName(), listBean);
                            message.setIsRead(1);
                            messages.add(message);
                        }
                        if (!isGetAll) {
                            QDGroup xGroup = QDGson.getGson().fromJson(((JsonObject) listBean.getContent()).toString(), QDGroup.class);
                            xGroup.setId(groupId);
                            String targetInfo = xGroup.getTargetInfo();
                            if (!TextUtils.isEmpty(targetInfo))
                                xGroup.setTargetInfo(QDUtil.decodeString(targetInfo));
                            QDGroupDao.getInstance().insertGroup(xGroup);
                            QDGroupCallBackManager.getInstance().updateGroupInfo(groupId, xGroup);
                        }
                        break;
                    }
                    case "group_setmanager": {//更改群角色
                        // The member is the first ";" field of userinfo; the role number is stored
                        // and forwarded unchanged.
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        message.setIsRead(1);
                        messages.add(message);
                        if (!isGetAll) {
                            String param_userinfo = ((JsonObject) listBean.getContent()).get("userinfo").getAsString();
                            String[] userArray = param_userinfo.split(";");
                            int role = ((JsonObject) listBean.getContent()).get("role").getAsInt();
                            QDDbHelper.getInstance().updateMemberRole(groupId, userArray[0], role);
                            //刷新系统
                            QDGroupCallBackManager.getInstance().managerChange(groupId, userArray[0], role);
                        }
                        break;
                    }
                    case "group_setnickname": {
                        // A nickname change keeps no display message and does nothing on a
                        // re-fetch.
                        if (!isGetAll) {
                            String user = ((JsonObject) listBean.getContent()).get("user").getAsString();
                            String nickName = ((JsonObject) listBean.getContent()).get("nickname").getAsString();
                            QDDbHelper.getInstance().updateMemberNickName(groupId, user, nickName);
                            QDGroupCallBackManager.getInstance().updateNickName(groupId, user, nickName);
                        }
                        break;
                    }
                    case "group_changeowner": {
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        message.setIsRead(1);
                        messages.add(message);
                        if (!isGetAll) {
                            String owner = ((JsonObject) listBean.getContent()).get("owner").getAsString();
                            // All current owners are demoted before the new owner is set to role
                            // 2. In the other order the new owner would be demoted as well.
                            QDDbHelper.getInstance().changeOwnerToMember(groupId);
                            QDDbHelper.getInstance().updateMemberRole(groupId, owner, 2);
                            QDGroupDao.getInstance().updateGroupOwner(groupId, owner);
                            //刷新系统
                            QDGroupCallBackManager.getInstance().ownerChange(groupId, owner);
                        }
                        break;
                    }
                    case "group_createnotice": {//创建群公告
                        // The notice text becomes the message text and optype its extData.
                        // notice_id, when present, becomes sourceMsgId, which lets
                        // group_deletenotice find it later, and extData1 starts as "0".
                        String noticeMsg = ((JsonObject) listBean.getContent()).get("notice").getAsString();
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        message.setIsRead(1);
                        message.setExtData(((JsonObject) listBean.getContent()).get("optype").getAsString());
                        message.setText(noticeMsg);
                        if (((JsonObject) listBean.getContent()).has("notice_id")) {
                            String noticeMsgId = ((JsonObject) listBean.getContent()).get("notice_id").getAsString();
                            message.setSourceMsgId(noticeMsgId);
                        }
                        message.setExtData1("0");
                        messages.add(message);
                        break;
                    }
                    case "group_deletenotice":
                        // When the newest unread notice message has this notice_id, it is marked
                        // read and listeners get "-1" as the message id. Every message with that
                        // source id is then deleted, read or not.
                        if (((JsonObject) listBean.getContent()).has("notice_id")) {
                            String noticeMsg = ((JsonObject) listBean.getContent()).get("notice_id").getAsString();
                            QDMessage msg = QDMessageDao.getInstance().getUnreadNoticeMessageByGroupId(groupId);
                            if (msg != null && TextUtils.equals(msg.getSourceMsgId(), noticeMsg)) {
                                QDMessageDao.getInstance().setNoticeMessageReadByGroupId(groupId);
                                QDMessageCallBackManager.getInstance().onDeleMessage(groupId, "-1");
                            }
                            QDMessageDao.getInstance().deleteMessageByGroupIdAndSourceId(groupId, noticeMsg);
                        }
                        break;
                    case "group_set_msg_top":
                        // Only listeners are told; nothing is stored.
                        QDMessageCallBackManager.getInstance().onMessageSetTopOrUnTop(groupId);
                        break;
                    case "group_modifymute": {
                        if (!TextUtils.isEmpty(listBean.getSubject())) {
                            QDMessage message = createGMessage(groupId, group.getName(), listBean);
                            message.setIsRead(1);
                            messages.add(message);
                        }
                        if (!isGetAll) {
                            String userInfo = ((JsonObject) listBean.getContent()).get("userinfo").getAsString();
                            // An empty userinfo means a whole-group mute with the given
                            // mute_expire. The break exits the switch early, skipping the
                            // per-member handling.
                            if (TextUtils.isEmpty(userInfo)) {
                                QDDbHelper.getInstance().updateGroupMute(groupId, ((JsonObject) listBean.getContent()).get("mute_expire").getAsInt());
                                QDGroupCallBackManager.getInstance().muteChange(groupId, ((JsonObject) listBean.getContent()).get("mute_expire").getAsInt());
                                break;
                            }
                            List<String> users = new ArrayList<>();
                            // With several users, the ids array holds the accounts first and the
                            // group id last, the reverse of the removeuser layout. For example,
                            // "a;x|b;y" becomes ["a", "b", gid].
                            if (userInfo.contains("|")) {
                                String[] userArray = userInfo.split("\\|");
                                String[] ids = new String[userArray.length + 1];
                                for (int i = 0; i < userArray.length; i++) {
                                    ids[i] = userArray[i].split(";")[0];
                                    users.add(userArray[i].split(";")[0]);
                                }
                                ids[userArray.length] = groupId;
                                QDDbHelper.getInstance().updateMemberMute(ids, ((JsonObject) listBean.getContent()).get("mute_expire").getAsInt());
                            } else {
                                String[] userArray = userInfo.split(";");
                                QDGroupMemberDao.getInstance().updateMemberMute(groupId, userArray[0], ((JsonObject) listBean.getContent()).get("mute_expire").getAsInt());
                                users.add(userArray[0]);
                            }
                            QDGroupCallBackManager.getInstance().memberMuteChange(groupId, users, ((JsonObject) listBean.getContent()).get("mute_expire").getAsInt());
                        }
                        break;
                    }
                    case "group_userleave": {
                        // This case has no isGetAll check, so the member row is deleted on
                        // re-fetches too.
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        message.setIsRead(1);
                        message.setExtData(((JsonObject) listBean.getContent()).get("optype").getAsString());
                        messages.add(message);
                        String[] userArray = ((JsonObject) listBean.getContent()).get("userinfo").getAsString().split(";");
                        QDGroupMemberDao.getInstance().deleteGroupMember(groupId, userArray[0]);
                        break;
                    }
                    case "group_cancelmsg": {//撤回群消息
                        // The message is marked revoked even if it is not stored locally. The
                        // session badge drops only for an unread local copy, and the preview turns
                        // into a "cancel" entry naming the sender when that message was the one
                        // shown, with the @ marker cleared.
                        String msgId = ((JsonObject) listBean.getContent()).get("msgid").getAsString();
                        QDMessage canMsg = QDMessageDao.getInstance().getMessageByMsgId(msgId);
                        QDMessageDao.getInstance().changeMessageRevoke(msgId);
                        QDMessageDao.getInstance().updateCiteRevokeMessage(msgId);
                        QDSession session = QDSessionDao.getInstance().getSessionById(groupId);
                        if (session != null && canMsg != null && canMsg.getIsRead() == 0) {
                            session.setPoint(session.getPoint() - 1);
                        }
                        if (session != null && canMsg != null && session.getMsgId().equalsIgnoreCase(msgId)) {
                            session.setMsgType("cancel");
                            session.setSubject(canMsg.getSenderName() + "\u64a4\u56de\u4e00\u6761\u6d88\u606f");
                            session.setIsAtSelf(0);
                        }
                        if (session != null) {
                            QDSessionDao.getInstance().updateSession(session);
                            QDSessionCallBackManager.getInstance().onRefresh();
                        }
                        QDMessageCallBackManager.getInstance().onMessageCanceled(groupId, msgId);
                        break;
                    }
                    case "group_destorymsg": {//阅后即焚
                        // The message is deleted outright. When it was the session preview, the
                        // session's msgId and subject are blanked rather than replaced.
                        String destroyMsgId = ((JsonObject) listBean.getContent()).get("msgid").getAsString();
                        QDMessage destoryMsg = QDMessageDao.getInstance().getMessageByMsgId(destroyMsgId);
                        QDMessageDao.getInstance().deleteMessageByMsgId(destroyMsgId);
                        QDSession session = QDSessionDao.getInstance().getSessionById(groupId);
                        if (session != null) {
                            if (destoryMsg != null && destoryMsg.getIsRead() == 0) {
                                session.setPoint(session.getPoint() - 1);
                            }
                            if (TextUtils.equals(session.getMsgId(), destroyMsgId)) {
                                session.setMsgId("");
                                session.setSubject("");
                            }
                            QDSessionDao.getInstance().updateSession(session);
                        }
                        QDMessageCallBackManager.getInstance().onDeleMessage(groupId, destroyMsgId);
                        break;
                    }
                    case "group_sharefile": {
                        // Shared files only add a read display message.
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        message.setIsRead(1);
                        messages.add(message);
                        break;
                    }
                    case "jielong_post": {
                        // extdata is cast to String and decoded. When update_msgid is present and
                        // data.status is 1, the stored target's own extData is reparsed and its
                        // status set to 1. Whichever object results is written back to the target
                        // and copied onto this new message, with the target id as sourceMsgId.
                        String extData = (String) listBean.getExtdata();
                        JsonObject extObj = QDGson.getGson().fromJson(QDUtil.decodeString(extData), JsonObject.class);
                        QDMessage message = createGMessage(groupId, group.getName(), listBean);
                        if (extObj.has("update_msgid")) {
                            String updateMsgId = extObj.get("update_msgid").getAsString();

                            JsonObject extData1 = extObj.get("data").getAsJsonObject();
                            int status = extData1.get("status").getAsInt();
                            if (status == 1) {
                                QDMessage updateMessage = QDMessageDao.getInstance().getMessageByMsgId(updateMsgId);
                                if (updateMessage != null) {
                                    extObj = QDGson.getGson().fromJson(updateMessage.getExtData(), JsonObject.class);
                                    JsonObject extData2 = extObj.get("data").getAsJsonObject();
                                    extData2.addProperty("status", 1);
                                }
                            }

                            QDMessageDao.getInstance().updateMessageExtData(updateMsgId, QDGson.getGson().toJson(extObj));

                            message.setExtData(QDGson.getGson().toJson(extObj));
                            message.setSourceMsgId(updateMsgId);
                        }
                        message.setIsRead(1);
                        messages.add(message);
                        break;
                    }
                    default:
                        break;
                }
            } else if (group != null) {
                // Ordinary messages are kept only for a known group and use only the read
                // boundary; there is no acknowledgement status here.
                QDMessage message = createGMessage(groupId, group.getName(), listBean);
                int msgNum = message.getMsgNum();
                if (msgNum <= currentMsgNum && message.getDirection() == 1) {
                    message.setIsRead(1);
                }
                messages.add(message);
            }

        }
        // One session write per batch: the newest message gives the preview, the badge comes from
        // the database count, and the @ flag is set if any incoming message mentions the user. The
        // sound is silenced when the type-1 conversation has noDisturbingStyle 1.
        if (messages.size() != 0) {
            //sql数据库添加新记录
            QDMessageDao.getInstance().insertMessageList(messages);

            //插入session表
            Map<String, Object> map = getMaxTimeMessage(messages);
            QDMessage msg = (QDMessage) map.get("msg");
            boolean isRemindUser = (boolean) map.get("isHave");
            int point = QDMessageDao.getInstance().getUnreadCountByGroupId(groupId);
            if (group != null) {
                groupName = group.getName();
            }
            String groupIcon = "";
            if (group != null) {
                groupIcon = group.getIcon();
            }
            boolean isAtSelf = (boolean) map.get("isAtSelf");
            QDConversation conversation = QDConversationDao.getInstance().getConversationByIdAndType(groupId,1);
            replaceGroupSession(conversation,msg, groupName, groupIcon, point, isAtSelf);

            //播放提示音
            boolean isStopRemind = conversation != null && conversation.getNoDisturbingStyle() == 1;
            if (isRemindUser && !isStopRemind) {
                if (!QDUtil.isDisturb())
                    doVibrateAndRing(groupId);
            }

            //通知刷新
            QDMessageCallBackManager.getInstance().onReceiveMsg(messages, groupId);
        }


    }


    /**
     * 最大时间的message
     */
    public Map<String, Object> getMaxTimeMessage(List<QDMessage> messageList) {
        // Returns three entries under fixed keys. "msg" is the newest message, "isHave" is true if
        // any incoming message is unread, and "isAtSelf" is true if any incoming message mentions
        // the user. Ties keep the earlier message because the comparison is strict: creation times
        // [5, 9, 9] select the one at index 1. An empty list yields a null "msg".
        Map<String, Object> map = new HashMap<>();
        boolean isHave = false;
        int size = messageList.size();
        QDMessage bigMsg = null;
        boolean isAtSelf = false;
        for (int i = 0; i < size; i++) {
            QDMessage message = messageList.get(i);
            if (message.getIsRead() == 0 && message.getDirection() == 1) {
                isHave = true;
            }
            if (message.getDirection() == 1 && message.getIsAtSelf() == 1) {
                isAtSelf = true;
            }
            if (i == 0) {
                bigMsg = message;
            } else {
                if (bigMsg.getCreateTime() < message.getCreateTime()) {
                    bigMsg = message;
                }
            }
        }
        map.put("msg", bigMsg);
        map.put("isHave", isHave);
        map.put("isAtSelf", isAtSelf);
        return map;
    }

    private QDSession replaceSecretSession(QDMessage msg, int point) {
        // The session id is "secret_" plus the other party's account, and a non-empty friend
        // nickname replaces the name.
        QDSession session = new QDSession();
        session.setType(4);
        QDFriend friend;
        if (msg.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            session.setId("secret_" + msg.getReceiverAccount());
            friend = QDFriendDao.getInstance().getFriendByAccount(msg.getReceiverAccount());
            session.setName(msg.getReceiverName());
        } else {
            session.setId("secret_" + msg.getSenderAccount());
            friend = QDFriendDao.getInstance().getFriendByAccount(msg.getSenderAccount());
            session.setName(msg.getSenderName());
        }

        if (friend != null) {
            if (!friend.getNickName().isEmpty()) {
                session.setName(friend.getNickName());
            }
        }
        session.setPoint(point);
        // Converts milliseconds to seconds, subtracts the login offset and converts back, which
        // drops the sub-second part. For example, 12345678 ms with offset 5 gives (12345 - 5) *
        // 1000 = 12340000.
        session.setCreateTime((msg.getCreateTime() / 1000 - QDLoginInfo.getInstance().getOffsetTime()) * 1000);
        session.setSubject(msg.getSubject());
        session.setMsgId(msg.getMsgId());
        session.setMsgType(msg.getType());
        QDSessionDao.getInstance().insertSession(session);
        return session;
    }

    private QDSession replacePersonSession(QDConversation conversation,QDMessage msg, int point) {

        QDSession session = new QDSession();
        // A ctype 3 message picks type 5 for "news" and 3 otherwise. Other messages pick type 1
        // when sender and receiver are the same account and 0 otherwise.
        if (msg.getCtype() == 3) {
            if (msg.getType().equalsIgnoreCase("news")) {
                session.setType(5);
            } else {
                session.setType(3);
            }
        } else {
            if (msg.getSenderAccount().equalsIgnoreCase(msg.getReceiverAccount())) {
                session.setType(1);
            } else {
                session.setType(0);
            }
        }

        String infoStr = "";
        // Only an outgoing message reuses the stored session object, which discards the type
        // chosen above in favour of the stored one. An incoming message always starts from a fresh
        // session.
        if (msg.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            QDSession oldSession = QDSessionDao.getInstance().getSessionById(msg.getReceiverAccount());
            if (oldSession != null) {
                session = oldSession;
            }
            session.setId(msg.getReceiverAccount());
            session.setName(msg.getReceiverName());
            infoStr = msg.getReceiverInfo();
        } else {
            session.setId(msg.getSenderAccount());
            session.setName(msg.getSenderName());
            infoStr = msg.getSenderInfo();
        }

        if (conversation != null) {
            session.setIsTop(conversation.getIsTop());
            session.setIsMute(conversation.getNoDisturbingStyle());
        }

        // The icon comes from the avatar field of the other party's info JSON, when that field is
        // present.
        if (!TextUtils.isEmpty(infoStr)) {
            JsonObject infoObj = QDGson.getGson().fromJson(infoStr, JsonObject.class);
            if (infoObj.has("avatar")) {
                session.setIcon(infoObj.get("avatar").getAsString());
            }
        }

        // A non-empty friend nickname overrides the name taken from the message.
        QDFriend friend = QDFriendDao.getInstance().getFriendByAccount(session.getId());
        if (friend != null) {
            if (!friend.getNickName().isEmpty()) {
                session.setName(friend.getNickName());
            }
        }
        session.setPoint(point);
        session.setCreateTime((msg.getCreateTime() / 1000 - QDLoginInfo.getInstance().getOffsetTime()) * 1000);
        session.setSubject(msg.getSubject());
        session.setMsgId(msg.getMsgId());
        session.setMsgType(msg.getType());
        QDSessionDao.getInstance().insertSession(session);
        return session;
    }

    private QDSession replaceGroupSession(QDConversation conversation,QDMessage msg, String groupName, String groupIcon,
                                          int point, boolean isAtSelf) {
        // Group sessions always start fresh as type 2. Top and mute come from the conversation
        // when one exists.
        QDSession session = new QDSession();
        session.setType(2);

        if (conversation != null) {
            session.setIsTop(conversation.getIsTop());
            session.setIsMute(conversation.getNoDisturbingStyle());
        }

        session.setId(msg.getGroupId());
        session.setName(groupName);
        session.setIcon(groupIcon);
        session.setPoint(point);
        session.setCreateTime((msg.getCreateTime() / 1000 - QDLoginInfo.getInstance().getOffsetTime()) * 1000);
        session.setSubject(msg.getSubject());

        session.setMsgId(msg.getMsgId());
        session.setMsgType(msg.getType());
        session.setSenderId(msg.getSenderAccount());
        session.setSenderName(msg.getSenderName());
        QDSession temp = QDSessionDao.getInstance().getSessionById(msg.getGroupId());
        // The @ marker is sticky: a stored value of 1 stays 1. Otherwise it is set only when this
        // batch mentions the user and the badge is above zero.
        if (temp != null && temp.getIsAtSelf() == 1) {
            session.setIsAtSelf(1);
        } else {
            if (isAtSelf && point > 0) {
                session.setIsAtSelf(1);
            } else {
                session.setIsAtSelf(0);
            }
        }
        QDSessionDao.getInstance().insertSession(session);
        return session;
    }

    private QDMessage createAppMessage(QDResponseRCM.ListBean listBean) {
        // App messages are always incoming (direction 1). The sender comes from refer when it is
        // present, while the creation time comes from the from date.
        QDMessage message = new QDMessage();
        message.setCid(listBean.getCid());
        message.setCtype(listBean.getCtype());
        message.setContent(listBean.getContent().toString());
        // Empty extdata is stored as ""; anything else is decoded first.
        if (TextUtils.isEmpty(listBean.getExtdata().toString())) {
            message.setExtData("");
        } else {
            message.setExtData(QDUtil.decodeString(listBean.getExtdata().toString()));
        }
        message.setFlag(listBean.getFlag());
        if (listBean.getRefer() != null) {
            message.setSenderAccount(listBean.getRefer().getId());
            message.setSenderName(listBean.getRefer().getName());
        }

        message.setDirection(1);
        message.setMsgId(listBean.getMsgId());
        message.setMsgNum(listBean.getMsgNum());
        message.setType(listBean.getType());
        message.setSubject(listBean.getSubject());
        message.setText(listBean.getText());
        message.setCreateTime(listBean.getFrom().getDate());
        message.setSenderInfo(QDGson.getGson().toJson(listBean.getRefer()));
        return message;
    }

    private QDMessage createMessage(QDResponseRCM.ListBean listBean) {
        QDMessage message = new QDMessage();
        message.setCid(listBean.getCid());
        message.setCtype(listBean.getCtype());
        message.setContent(listBean.getContent().toString());
        message.setSourceMsgId(listBean.getSourceMsgId());
        if (TextUtils.isEmpty(listBean.getExtdata().toString())) {
            message.setExtData("");
        } else {
            message.setExtData(QDUtil.decodeString(listBean.getExtdata().toString()));
        }
        message.setFlag(listBean.getFlag());
        QDResponseRCM.ListBean.UBean from = listBean.getFrom();
        QDResponseRCM.ListBean.UBean to = listBean.getTo();
        String senderAccount = from.getId();
        String receiverAccount = to.getId();
        int devType = from.getPlatform();
        // For a chat with oneself the direction follows the sending platform: platform 5 counts as
        // outgoing, any other as incoming. For all other chats the message is outgoing when the
        // sender is the logged-in user.
        if (senderAccount.equalsIgnoreCase(receiverAccount)) {
            if (devType == 5) {
                message.setDirection(0);
                message.setIsRead(1);
                message.setFileStatus(1);
                message.setStatus(1);
            } else {
                message.setDirection(1);
                message.setIsRead(0);
                message.setFileStatus(3);
                message.setStatus(4);
            }
        } else {
            // Outgoing messages are read with fileStatus 1 and status 1. Incoming messages are
            // unread with fileStatus 3 and status 4, and later boundary checks in onReceiveMsg may
            // change these.
            if (senderAccount.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                message.setDirection(0);
                message.setIsRead(1);
                message.setFileStatus(1);
                message.setStatus(1);
            } else {
                message.setDirection(1);
                message.setIsRead(0);
                message.setFileStatus(3);
                message.setStatus(4);
            }
        }
        message.setSenderAccount(senderAccount);
        message.setSenderName(from.getName());
        message.setReceiverAccount(to.getId());
        message.setReceiverName(to.getName());

        message.setType(listBean.getType());
        message.setSubject(listBean.getSubject());
        message.setText(listBean.getText());
        message.setMsgNum(listBean.getMsgNum());
        message.setMsgId(listBean.getMsgId());
        message.setCreateTime(from.getDate());
        message.setSenderInfo(QDGson.getGson().toJson(from));
        message.setReceiverInfo(QDGson.getGson().toJson(to));
        if (listBean.getFile() != null) {
            message.setFileInfo(listBean.getFile().toString());
        }
        return message;
    }

    private QDMessage createGMessage(String groupId, String groupName, QDResponseRCM.ListBean listBean) {
        // Group messages force ctype 1 and carry the group id and name but no receiver account.
        // Direction depends only on whether the current user sent it.
        QDMessage message = new QDMessage();
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setCtype(1);
        message.setContent(listBean.getContent().toString());
        message.setSourceMsgId(listBean.getSourceMsgId());
        if (TextUtils.isEmpty(listBean.getExtdata().toString())) {
            message.setExtData("");
        } else {
            message.setExtData(QDUtil.decodeString(listBean.getExtdata().toString()));
        }
        message.setFlag(listBean.getFlag());

        QDResponseRCM.ListBean.UBean from = listBean.getFrom();
        QDResponseRCM.ListBean.UBean to = listBean.getTo();

        String senderAccount = from.getId();
        if (senderAccount.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            message.setDirection(0);
            message.setIsRead(1);
            message.setFileStatus(1);
            message.setStatus(1);
        } else {
            message.setDirection(1);
            message.setIsRead(0);
            message.setFileStatus(3);
            message.setStatus(4);
        }
        message.setSenderAccount(senderAccount);
        message.setSenderName(from.getName());
        message.setType(listBean.getType());
        message.setSubject(listBean.getSubject());
        message.setText(listBean.getText());
        message.setMsgNum(listBean.getMsgNum());
        message.setMsgId(listBean.getMsgId());
        message.setCreateTime(from.getDate());
        message.setSenderInfo(QDGson.getGson().toJson(from));
        message.setReceiverInfo(QDGson.getGson().toJson(to));
        if (listBean.getFile() != null) {
            message.setFileInfo(listBean.getFile().toString());
        }
        //判断是否有人@我
        if (message.getType().equalsIgnoreCase("text") && message.getDirection() == 1) {
            // Only incoming text messages are checked for mentions.
            message.setIsAtSelf(isAtSelf(message.getContent()));
        } else {
            message.setIsAtSelf(0);
        }

        return message;
    }

    private int isAtSelf(String content) {
        // The content must be a JSON object. Its "at" array holds objects with a userid, and a
        // match on the current user or "*" returns 1. For example, {"at":[{"userid":"*"}]} returns
        // 1.
        if (!TextUtils.isEmpty(content)) {
            JsonObject contentObj = QDGson.getGson().fromJson(content, JsonObject.class);
            if (contentObj.has("at") && contentObj.get("at").isJsonArray()) {
                JsonArray atList = contentObj.getAsJsonArray("at");
                int size = atList.size();
                for (int i = 0; i < size; i++) {
                    String userId = atList.get(i).getAsJsonObject().get("userid").getAsString();
                    if (userId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) || userId.equalsIgnoreCase("*")) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    private QDApply createApply(JsonObject contentObject) {
        // Friend applies use type 0 with the current user as target. operadate is in seconds and
        // is scaled to milliseconds.
        QDApply apply = new QDApply();
        apply.setId(contentObject.get("id").getAsString());
        apply.setName(contentObject.get("name").getAsString());
        if (contentObject.has("avatar")) {//放入好友头像
            apply.setExtData(contentObject.get("avatar").getAsString());
        }
        apply.setIsRead(0);
        apply.setStatus(0);//未处理状态
        apply.setType(0);
        apply.setValidation(contentObject.get("desc").getAsString());
        apply.setTargetId(QDLoginInfo.getInstance().getUserId());
        apply.setCreateTime(contentObject.get("operadate").getAsLong() * 1000);
        return apply;
    }

    private QDApply createGroupApply(JsonObject contentObject) {
        // Group applies use type 1. The applicant is the id, the group id is the target and the
        // group name goes into extData.
        QDApply apply = new QDApply();
        apply.setId(contentObject.get("applyid").getAsString());
        apply.setName(contentObject.get("applyname").getAsString());
        apply.setIsRead(0);
        apply.setStatus(0);//未处理状态
        apply.setType(1);
        apply.setValidation(contentObject.get("desc").getAsString());
        apply.setTargetId(contentObject.get("id").getAsString());
        apply.setExtData(contentObject.get("name").getAsString());
        apply.setCreateTime(contentObject.get("operadate").getAsLong() * 1000);
        return apply;
    }

    private QDFriend createFriend(JsonObject contentObject) {
        // Building the friend also subscribes to its status through QDClient, a side effect that
        // runs even if the friend is later dropped from the batch.
        QDFriend friend = new QDFriend();
        friend.setAccount(contentObject.get("id").getAsString());
        friend.setName(contentObject.get("name").getAsString());
        if (contentObject.has("nickname")) {
            friend.setNickName(contentObject.get("nickname").getAsString());
        } else {
            friend.setNickName("");
        }
        friend.setIcon(contentObject.get("avatar").getAsString());
        friend.setNote("");
        friend.setNameSp(contentObject.get("py_first").getAsString());
        friend.setMobile("");
        friend.setEmail("");
        friend.setIsTop(0);
        friend.setDisturbStyle(0);
        friend.setIsBlack(0);
        friend.setExtData("");
        friend.setExtData1("");
        QDClient.getInstance().subscribeStatus(friend.getAccount());
        return friend;
    }

    private QDGroupMember createMember(String[] userArray, String groupId) {
        // The array must hold account, name, icon and pinyin at indexes 0 to 3; a shorter array
        // throws ArrayIndexOutOfBoundsException. Every member starts with role 0.
        QDGroupMember member = new QDGroupMember();
        member.setGroupId(groupId);
        member.setName(userArray[1]);
        member.setRole(0);
        member.setAccount(userArray[0]);
        member.setIcon(userArray[2]);
        member.setNameSp(userArray[3]);
        return member;
    }

    //删除好友数据
    private void deleteFriend(String contact) {
        // The friend row, the session and the messages are all keyed by the same account and
        // removed together.
        QDFriendDao.getInstance().deleteFriendByAccount(contact);
        QDSessionDao.getInstance().deleteSessionById(contact);
        QDMessageDao.getInstance().deleteMessageByAccount(contact);
    }

    //提醒
    private void doVibrateAndRing(String id) {
        // The global mute flag suppresses both sound and vibration.
        if (QDSDKConfig.getInstance().isHaveMute()) {
            return;
        }
        // The sound is skipped for the id QDClient marks as not to be reminded; vibration, when
        // enabled, still runs for 400 ms whatever the id.
        if (QDSDKConfig.getInstance().isHaveSound() && !TextUtils.equals(id, QDClient.getInstance().getDoNotRemindId()))
            soundHelper.play();
        if (QDSDKConfig.getInstance().isHaveVibrate()) {
            Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            vibrator.vibrate(400);
        }
    }
}
