/*
 * Tracks the online status of subscribed users, sends requests for status subscription, user
 * profiles, the badge count, bad-word sync and the account device list, and handles the matching
 * incoming commands in process(). Public methods build request commands and pass them to the
 * inherited sendRequest; replies and notifications come back through process(), which switches on
 * the command code. The shared statusMap is filled by the subscribe methods and by code 802
 * notifications, read by getUserStatus, and emptied by clearMap, reset and exit. getAccountDevice
 * stores the callback that the code 131 reply later uses, so that call has to come first.
 */
package com.eldanix.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDContactCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDSessionCallBackManager;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.request.QDRequestGBW;
import com.eldanix.base.command.request.QDRequestGD;
import com.eldanix.base.command.request.QDRequestGMU;
import com.eldanix.base.command.request.QDRequestGUI;
import com.eldanix.base.command.request.QDRequestSB;
import com.eldanix.base.command.request.QDRequestSSB;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.command.response.QDResponseGMU;
import com.eldanix.base.command.response.QDResponseGUI;
import com.eldanix.base.command.response.QDResponseNTE_GBW;
import com.eldanix.base.command.response.QDResponseNTE_NUSS;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDBadWordUtil;
import com.eldanix.base.util.QDUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 消息解析处理模块
 */
public class QDUserInfoManager extends QDBaseManager {
    /**
     * Keys are user ids; a new subscription stores 0 until a code 802 notification writes the real
     * status, so a just-subscribed user reads the same as an unknown one.
     */
    private Map<String, Integer> statusMap = new HashMap<>();
    /**
     * Holds only the latest callback given to getAccountDevice; a second call before the code 131
     * reply replaces the first, and only the later one is notified.
     */
    private QDResultCallBack callBack;
    /**
     * Single-thread executor, so bad-word sync tasks from repeated code 852 commands run one at a
     * time in arrival order, off the thread that calls process().
     */
    private ExecutorService singleTreadPool;
    private Context context;

    public QDUserInfoManager(Context context) {
        super(null, context);
        this.context = context;
        singleTreadPool = Executors.newSingleThreadExecutor();
    }

    /**
     * The map entry acts as a "sent already" mark: a repeat call for the same id sends nothing
     * until cancelSubscribeStatus or clearMap removes the entry.
     */
    public void subscribeStatus(String userId) {
        if (!statusMap.containsKey(userId)) {
            statusMap.put(userId, 0);
            QDRequestSSB request = new QDRequestSSB(userId);
            sendRequest(request);
        }
    }

    /**
     * Batches only ids not yet in the map, joined with trailing semicolons; for ["a","b"] with "a"
     * already present the request carries "b;", and if every id is known the string stays empty
     * and nothing is sent.
     */
    public void subscribeStatus(List<String> userIds) {
        StringBuilder builder = new StringBuilder();
        for (String userId : userIds) {
            if (!statusMap.containsKey(userId)) {
                statusMap.put(userId, 0);
                builder.append(userId).append(";");
            }
        }
        String ids = builder.toString();
        if (!TextUtils.isEmpty(ids)) {
            QDRequestSSB request = new QDRequestSSB(ids);
            sendRequest(request);
        }
    }

    /**
     * Returns the last stored status, or 0 for ids that were never subscribed or were cancelled.
     */
    public int getUserStatus(String userId) {
        if (statusMap.containsKey(userId)) {
            return statusMap.get(userId);
        }
        return 0;
    }

    /**
     * Only drops the local entry; no request is built here, and a later code 802 for this id puts
     * it back.
     */
    public void cancelSubscribeStatus(String userId) {
        if (statusMap.containsKey(userId)) {
            statusMap.remove(userId);
        }
    }

    /**
     * Sends the sync id saved by the last code 852 handling, so each sync starts from the previous
     * one.
     */
    public void getBadWord() {
        String syncId = QDUtil.getBadWordSyncId(context);
        QDRequestGBW request = new QDRequestGBW(syncId);
        sendRequest(request);
    }

    public void getUserInfo(String userId) {
        QDRequestGUI request = new QDRequestGUI(userId);
        sendRequest(request);
    }

    /**
     * Joins accounts with trailing semicolons, e.g. ["x","y"] gives "x;y;"; an empty list still
     * sends a request with "".
     */
    public void getUserInfo(List<String> accounts) {
        StringBuilder builder = new StringBuilder();
        for (String account : accounts) {
            builder.append(account).append(";");
        }
        QDRequestGMU request = new QDRequestGMU(builder.toString());
        sendRequest(request);
    }

    public void setBadge(int badge) {
        QDRequestSB request = new QDRequestSB(badge);
        sendRequest(request);
    }

    /**
     * The device list is not returned here; it arrives later as code 131 and goes to this
     * callback.
     */
    public void getAccountDevice(QDResultCallBack callBack) {
        this.callBack = callBack;
        QDRequestGD request = new QDRequestGD();
        sendRequest(request);
    }

    public void clearMap() {
        statusMap.clear();
    }

    /**
     * Clears only the status map; the stored callback and the executor are left as they are.
     */
    public void reset() {
        clearMap();
    }

    public void exit() {
        reset();
    }

    /**
     * Returns true for codes 852, 802, 768, 806 and 807, and false for 205, 204, 131, unknown
     * codes and any request command.
     */
    @Override
    public boolean process(QDBaseCommand command) {
        if (command instanceof QDResponse) {
            QDResponse response = (QDResponse) command;
            switch (response.getCmdCode()) {
                // bad word list sync
                case 852:
                    // Parsing and saving happen on the executor, so true is returned before the
                    // new sync id is stored.
                    singleTreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            QDResponseNTE_GBW gbw = new QDResponseNTE_GBW(response);
                            // The new sync id is saved before QDBadWordUtil.init runs, so the next
                            // getBadWord call sends the updated id.
                            QDUtil.saveBadWordSyncId(context, gbw.getSyncId());
                            QDBadWordUtil.init();
                        }
                    });
                    return true;
                // single user info
                case 205:
                    // Only a non-null parsed user is cached, but listeners are called either way;
                    // a response that is not collected gives them null.
                    if (response.isCollect()) {
                        QDResponseGUI rep = new QDResponseGUI(response);
                        if (rep.getUser() != null) {
                            QDUserDao.getInstance().insertUser(rep.getUser());
                        }
                        QDUserInfoCallBackManager.getInstance().onGetUserInfo(rep.getUser());
                    } else {
                        QDUserInfoCallBackManager.getInstance().onGetUserInfo(null);
                    }
                    return false;
                // multiple users info
                case 204:
                    if (response.isCollect()) {
                        new QDResponseGMU(response);
                    }
                    return false;
                // user status notification
                case 802:
                    QDResponseNTE_NUSS nuss = new QDResponseNTE_NUSS(response);
                    // The acknowledgement goes out before the map and listeners are updated.
                    replyNTEAck(nuss.getAck());
                    // Writes even for ids never subscribed, so such users become known to
                    // getUserStatus from then on.
                    statusMap.put(nuss.getUserID(), nuss.getStatus());
                    QDUserInfoCallBackManager.getInstance().onUserStatusChange(nuss.getUserID(), nuss.getStatus());
                    return true;
                case 768:
                    return true;
                case 806:
                    return true;
                // account device list
                case 131:
                    // On success the raw response content goes to the callback unparsed; on
                    // failure onError gets an empty string.
                    if (response.isCollect()) {
                        callBack.onSuccess(response.getContent());
                    } else {
                        callBack.onError("");
                    }
                    return false;
                // user info modified notification
                case 807:
                    // The content is parsed as one JSON object; id, avatar, name, title, email,
                    // intro, mobile, phone and sex are read without a has() check, while extdata1
                    // to extdata5 fall back to "" when absent.
                    JsonObject object = QDGson.getGson().fromJson(response.getContent(), JsonObject.class);
                    String userId = object.get("id").getAsString();
                    // Only a user already in the local store is updated; an id with no cached row
                    // is not inserted here.
                    QDUser user = QDUserDao.getInstance().getUserById(userId);
                    if (user != null) {
                        user.setAvatar(object.get("avatar").getAsString());
                        user.setName(object.get("name").getAsString());
                        user.setTitle(object.get("title").getAsString());
                        user.setEmail(object.get("email").getAsString());
                        user.setIntro(object.get("intro").getAsString());
                        user.setMobile(object.get("mobile").getAsString());
                        user.setPhone(object.get("phone").getAsString());
                        user.setSex(object.get("sex").getAsString());
                        user.setExtData1(object.has("extdata1") ? object.get("extdata1").getAsString() : "");
                        user.setExtData2(object.has("extdata2") ? object.get("extdata2").getAsString() : "");
                        user.setExtData3(object.has("extdata3") ? object.get("extdata3").getAsString() : "");
                        user.setExtData4(object.has("extdata4") ? object.get("extdata4").getAsString() : "");
                        user.setExtData5(object.has("extdata5") ? object.get("extdata5").getAsString() : "");
                        QDUserDao.getInstance().insertUser(user);
                    }
                    // Ids are compared ignoring case; for the logged-in user the profile is copied
                    // into QDLoginInfo, which takes sex as an int while QDUser takes it as a
                    // string.
                    if (userId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        QDLoginInfo.getInstance().setUserIcon(object.get("avatar").getAsString());
                        QDLoginInfo.getInstance().setUserName(object.get("name").getAsString());
                        QDLoginInfo.getInstance().setJob(object.get("title").getAsString());
                        QDLoginInfo.getInstance().setEmail(object.get("email").getAsString());
                        QDLoginInfo.getInstance().setIntro(object.get("intro").getAsString());
                        QDLoginInfo.getInstance().setMobile(object.get("mobile").getAsString());
                        QDLoginInfo.getInstance().setPhone(object.get("phone").getAsString());
                        QDLoginInfo.getInstance().setSex(object.get("sex").getAsInt());
                        QDLoginInfo.getInstance().setExtData1(object.has("extdata1") ? object.get("extdata1").getAsString() : "");
                        QDLoginInfo.getInstance().setExtData2(object.has("extdata2") ? object.get("extdata2").getAsString() : "");
                        QDLoginInfo.getInstance().setExtData3(object.has("extdata3") ? object.get("extdata3").getAsString() : "");
                        QDLoginInfo.getInstance().setExtData4(object.has("extdata4") ? object.get("extdata4").getAsString() : "");
                        QDLoginInfo.getInstance().setExtData5(object.has("extdata5") ? object.get("extdata5").getAsString() : "");
                        // Start and end are read only when the style is non-zero, each defaulting
                        // to "0000" when absent; style 0 leaves any earlier start and end values
                        // untouched.
                        if (object.has("no_disturbing_style")) {
                            int disturbStyle = object.get("no_disturbing_style").getAsInt();
                            QDLoginInfo.getInstance().setDisturbStyle(disturbStyle);
                            if (disturbStyle != 0) {
                                if (object.has("no_disturbing_start"))
                                    QDLoginInfo.getInstance().setDisturbStart(object.get("no_disturbing_start").getAsString());
                                else
                                    QDLoginInfo.getInstance().setDisturbStart("0000");
                                if (object.has("no_disturbing_end"))
                                    QDLoginInfo.getInstance().setDisturbEnd(object.get("no_disturbing_end").getAsString());
                                else
                                    QDLoginInfo.getInstance().setDisturbEnd("0000");
                            }
                        }
                        // Saved once, after all setters, so every field updated above is written
                        // together.
                        QDLoginInfo.getInstance().save();
                    } else {
                        // For other users only the avatar is pushed to the session and friend
                        // stores, and each refresh callback fires only when the stored icon
                        // actually differs.
                        QDSession session = QDSessionDao.getInstance().getSessionById(userId);
                        if (session != null && !TextUtils.equals(session.getIcon(), object.get("avatar").getAsString())) {
                            QDSessionDao.getInstance().updateSessionIcon(userId, object.get("avatar").getAsString());
                            QDSessionCallBackManager.getInstance().onRefresh();
                        }
                        QDFriend friend = QDFriendDao.getInstance().getFriendByAccount(userId);
                        if (friend != null && !TextUtils.equals(friend.getIcon(), object.get("avatar").getAsString())) {
                            QDFriendDao.getInstance().updateFriendIcon(userId, object.get("avatar").getAsString());
                            QDContactCallBackManager.getInstance().onRefresh();
                        }
                    }
                    // Listeners get the id for every code 807, whether or not any local record
                    // changed.
                    QDUserInfoCallBackManager.getInstance().onUserInfoChange(object.get("id").getAsString());
                    return true;
                default:
                    break;
            }
        } else if (command instanceof QDRequest) {
            QDRequest request = (QDRequest) command;
            switch (request.getCmdCode()) {
                default:
                    break;
            }
        }
        return false;
    }
}
