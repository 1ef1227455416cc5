/*
 * Wraps the logged-in user's server calls for do-not-disturb, conversations, startup resources,
 * profile and password, portals, meetings, sign-in records, tokens, SIP ids and audio/video rooms.
 * Each method takes user id, domain, session or name from QDLoginInfo and calls the matching
 * QDSelfService request. It runs the request on the RxJava io scheduler and delivers the reply on
 * the Android main thread through a QDBaseObserver. Most methods report to a QDResultCallBack:
 * status 1 goes to onSuccess, any other status sends the server message to onError. getInstance
 * must run before any call because it creates the shared service. getConversation starts a login
 * chain that goes on to getResources, whose handlers end by calling onComplete on
 * QDLoginCallBackManager.
 */
package com.eldanix.base.http;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDEmots;
import com.eldanix.base.bean.QDEmotsPath;
import com.eldanix.base.bean.QDSyncId;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDEmotsDao;
import com.eldanix.base.database.QDEmotsPathDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.database.QDSyncIdDao;
import com.eldanix.base.http.service.QDSelfService;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDPortal;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.encrypt.QDAES256;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state: the singleton and the Retrofit service live in two static fields shared
 * by every caller. Every request method returns at once, and its result arrives later through the
 * callback on the main thread.
 */
public class QDSelfManager {

    /**
     * The lazily created singleton; reset sets it back to null so the next getInstance builds a
     * new one.
     */
    private static QDSelfManager manager;
    /**
     * Retrofit proxy used by every request method; while it is null, any call made without first
     * going through getInstance fails on the null reference.
     */
    private static QDSelfService service;

    /**
     * The order of steps matters here: the Retrofit instance is initialised first when missing,
     * because the service proxy is created from it. Once built, the service is reused until reset,
     * even if QDHttpUtil later replaces its Retrofit instance.
     */
    public static QDSelfManager getInstance() {
        if (manager == null) {
            manager = new QDSelfManager();
        }
        if (QDHttpUtil.getInstance().getRetrofit() == null) {
            QDHttpUtil.getInstance().init();
        }
        if (service == null) {
            service = QDHttpUtil.getInstance().getRetrofit().create(QDSelfService.class);
        }
        return manager;
    }

    /**
     * Drops both statics, so the next getInstance call creates a fresh manager and a service from
     * whatever Retrofit instance QDHttpUtil then holds. Callers that kept the old manager
     * reference would then hit a null service.
     */
    public void reset() {
        service = null;
        manager = null;
    }

    /**
     * Turns do-not-disturb on with style "1" and the two time strings. The times are put into the
     * request map unchanged, so the caller must already format them as the server expects.
     */
    public void openDisturb(String startTime, String endTime, final QDResultCallBack callBack){
        Map<String,String> params=new HashMap<>();
        params.put("no_disturbing_style","1");
        params.put("no_disturbing_start", startTime);
        params.put("no_disturbing_end", endTime);
        // The domain and the user id both come from the stored login, so this call depends on an
        // earlier login having filled QDLoginInfo.
        service.setDisturb(QDLoginInfo.getInstance().getDomain(), QDLoginInfo.getInstance().getUserId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {

                    // Only status 1 counts as success, and the caller then receives the Boolean
                    // true rather than any reply data; any other status passes the server message
                    // to onError.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus()==1){
                            callBack.onSuccess(true);
                        }else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    // Failures reported by the observer reach the caller as the plain string
                    // received here.
                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    /**
     * Turns do-not-disturb off with style "0"; no start or end time is sent, so the map carries a
     * single entry.
     */
    public void closeDisturb(final QDResultCallBack callBack){
        Map<String,String> params=new HashMap<>();
        params.put("no_disturbing_style","0");
        service.setDisturb(QDLoginInfo.getInstance().getDomain(), QDLoginInfo.getInstance().getUserId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {

                    // Same status handling as openDisturb: true on status 1, otherwise the server
                    // message goes to onError.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus()==1){
                            callBack.onSuccess(true);
                        }else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取会话
    public void getConversation() {

        // Starts a token refresh with no callback and does not wait for it; the conversation
        // request below goes out at the same time, and the token result only updates QDLoginInfo
        // when it arrives.
        createToken(null);

        // Fetches the user's whole conversation list by user id; the result is stored locally
        // rather than handed to a caller, which is why the method takes no callback.
        service.getConversation(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {

                    // On status 1 the local conversation table is emptied and then refilled from
                    // the reply, so it mirrors the server list. On any other status the old local
                    // rows are left as they were.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            QDConversationDao.getInstance().deleteTable();
                            // The data is cast straight to a JsonArray, so this branch expects the
                            // reply data to be an array of conversations.
                            JsonArray jsonArray = (JsonArray) baseEntity.getData();

                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds QDConversation objects rather than untyped maps.
                            Type type = new TypeToken<List<QDConversation>>() {
                            }.getType();

                            List<QDConversation> conversations = QDGson.getGson().fromJson(jsonArray.toString(), type);

                            QDConversationDao.getInstance().insertConversationList(conversations);
                        }
                        // Runs after the status check whatever its result, so the login flow
                        // always moves on to the resource load even when the conversation sync did
                        // not store anything.
                        QDLoginCallBackManager.getInstance().onProcess("onLoadingResources");
                        getResources();
                    }


                    // A failed conversation request takes the same next step as a successful one:
                    // report onLoadingResources, then load resources.
                    @Override
                    protected void onHandleError(String errorInfo) {
                        QDLoginCallBackManager.getInstance().onProcess("onLoadingResources");
                        getResources();
                    }
                });
    }

    //获取资源（配置和表情包）
    public void getResources() {
        // Asks for two resource groups in one call; Gson turns the list into the JSON array text
        // ["configs","emots"], which is sent as one parameter.
        List<String> params = new ArrayList<>(2);
        params.add("configs");
        params.add("emots");

        // The stored emote version, kept under group "ID_FOR_EMOTS" with type 1, is sent with the
        // request and later compared with the version in the reply.
        String oldSyncId = QDSyncIdDao.getInstance().getSyncIdByIdAndType("ID_FOR_EMOTS", 1);
        service.getResource(QDGson.getGson().toJson(params), oldSyncId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // Stores user fields, replaces the emote packs when the reply has any, and
                    // records the new emote version; onComplete runs at the end of this handler
                    // whatever the status.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // The reply data is cast to a JsonObject, so on status 1 resources are
                            // expected as one object keyed by group name.
                            JsonObject jsonObject = (JsonObject) baseEntity.getData();

                            // User fields are stored as raw JSON array text; when the key is
                            // missing the value is set to an empty string, so fields from an
                            // earlier login do not carry over.
                            if (jsonObject.has("user_fields")) {
                                JsonArray fields_array = jsonObject.get("user_fields").getAsJsonArray();
                                QDLoginInfo.getInstance().setFields(fields_array.toString());
                            } else {
                                QDLoginInfo.getInstance().setFields("");
                            }

                            // Emotes are handled only when "emots" is present and is a JSON
                            // object; a null or array value skips the whole emote block, including
                            // the version update.
                            if (jsonObject.has("emots") && jsonObject.get("emots").isJsonObject()) {
                                JsonObject emotsObject = jsonObject.get("emots").getAsJsonObject();

                                Type type = new TypeToken<List<QDEmots>>() {
                                }.getType();

                                // The packs are read from the "list" array inside the emots
                                // object; each QDEmots carries its own list of QDEmotsPath
                                // entries.
                                List<QDEmots> emotsList = QDGson.getGson().fromJson(emotsObject.getAsJsonArray("list").toString(), type);

                                // An empty list leaves both emote tables untouched, so the packs
                                // already stored stay in use; only a non-empty list replaces them.
                                if (emotsList.size() > 0) {

                                    // Both tables are cleared before any insert, so packs or paths
                                    // missing from the new list do not survive next to the new
                                    // ones.
                                    QDEmotsDao.getInstance().clearTable();
                                    QDEmotsPathDao.getInstance().clearTable();

                                    for (QDEmots emots : emotsList) {
                                        List<QDEmotsPath> emotsPaths = emots.getEmots();

                                        // Each path gets its pack's id as parent id before it is
                                        // saved; this is what links a path row to its pack row in
                                        // the local tables. For example, the paths of pack 7 are
                                        // all stored with parent id 7.
                                        for (QDEmotsPath path : emotsPaths) {
                                            path.setParentId(emots.getId());
                                        }

                                        // Paths are inserted per pack inside the loop, and the
                                        // packs themselves are inserted in one batch after the
                                        // loop has finished.
                                        QDEmotsPathDao.getInstance().insertEmotsPathList(emotsPaths);
                                    }
                                    QDEmotsDao.getInstance().insertEmotsList(emotsList);
                                }

                                // TextUtils.equals treats two nulls as equal and null versus text
                                // as different, so on a first run with no stored version any
                                // returned version is saved. The version is written only when it
                                // differs from the one sent.
                                if (!TextUtils.equals(oldSyncId, emotsObject.get("version").getAsString())) {
                                    // The record is built with the same group id and type used in
                                    // the lookup above, so the next getResources call finds this
                                    // version.
                                    QDSyncId syncId = new QDSyncId();
                                    syncId.setGroupId("ID_FOR_EMOTS");
                                    syncId.setType(1);
                                    syncId.setSyncId(emotsObject.get("version").getAsString());
                                    QDSyncIdDao.getInstance().insertSyncId(syncId);
                                }
                            }

                        }
                        // Reached on both success and non-1 status, so the login callback manager
                        // is told the resource step is done either way.
                        QDLoginCallBackManager.getInstance().onComplete();
                    }

                    // On failure the stored user fields are cleared to an empty string and the
                    // login flow is still completed, so a resource error does not stall login.
                    @Override
                    protected void onHandleError(String errorInfo) {
                        QDLoginInfo.getInstance().setFields("");
                        QDLoginCallBackManager.getInstance().onComplete();
                    }
                });
    }

    //创建/修改会话
    public void setConversation(final Map<String, Object> map, final QDResultCallBack callBack) {
        // The caller's map is sent as the request body unchanged; its keys also decide below which
        // local session flags are refreshed.
        service.setConversation(QDLoginInfo.getInstance().getUserId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // On status 1 the conversation returned by the server is stored locally and
                    // passed to onSuccess as a QDConversation object rather than a string.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            QDConversation conversation = QDGson.getGson().fromJson(objectData.toString(), QDConversation.class);
                            QDConversationDao.getInstance().insertConversation(conversation);

                            // Session flags are updated only for the keys the caller actually
                            // sent, and they take the values from the server's reply, not from the
                            // request map.
                            if (map.containsKey("is_top")) {
                                QDSessionDao.getInstance().updateSessionIsTop(conversation.getConversionId(), conversation.getIsTop());
                            }
                            // A request that changed "no_disturbing_style" also updates the
                            // session's mute flag from the returned conversation.
                            if (map.containsKey("no_disturbing_style")) {
                                QDSessionDao.getInstance().updateSessionIsMute(conversation.getConversionId(), conversation.getNoDisturbingStyle());
                            }
                            callBack.onSuccess(conversation);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //发送敏感词通知
    public void sendBadWordNotice(Map<String, Object> params) {
        // Fire-and-forget: the params map is sent as given and both handlers are empty, so the
        // caller learns nothing about success or failure.
        service.sendBadWordNotice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }

    //修改个人信息
    public void setUserInfo(Map<String, String> params, final QDResultCallBack callBack) {
        // The params map is sent together with the current user id; on status 1 the caller
        // receives only true, not the updated profile.
        service.setUserInfo(params, QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //修改用户密码
    public void setUserPwd(String old_password, String new_password, final QDResultCallBack callBack) {
        // Both the old and the new password pass through QDAES256.encryptPwd before they leave the
        // device, so plain text is never put in the request; the literal 2 is passed through
        // unchanged.
        service.setUserPwd(QDLoginInfo.getInstance().getUserId(), QDAES256.encryptPwd(old_password)
                , QDAES256.encryptPwd(new_password), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // Password change reports true on status 1 and the server message otherwise,
                    // with no reply data.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取工作台列表
    public void getPortalList(final QDResultCallBack callBack) {
        // Unlike most methods here, the success value is a typed List of QDPortal built from the
        // reply array, not a JSON string, so callers must cast it to a list.
        service.getPortalList(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // The reply data is cast to a JsonArray, so the portal list is
                            // expected as a top-level array.
                            JsonArray jsonArray = (JsonArray) baseEntity.getData();

                            Type type = new TypeToken<List<QDPortal>>() {
                            }.getType();

                            List<QDPortal> portalList = QDGson.getGson().fromJson(jsonArray.toString(), type);
                            callBack.onSuccess(portalList);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取工作台详情
    public void getPortalDetail(String orgId, String portalId, final QDResultCallBack callBack) {
        // Organisation id and portal id come from the caller, and only the user id from the stored
        // login.
        service.getPortalDetail(orgId, portalId, QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // The portal detail object is not parsed; the caller receives its JSON
                            // text and must parse it.
                            JsonObject objectData = (JsonObject) baseEntity.getData();

                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //app升级
    public void getUpgradeInfo(final QDResultCallBack callBack) {
        // The literal 5 is passed to the server as it stands; the same literal appears in several
        // other calls here.
        service.getUpgradeInfo(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // This call hands the JsonObject itself to onSuccess rather than its
                            // text, so callers must cast to JsonObject, not String.
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            callBack.onSuccess(objectData);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //创建音视频房间
    public void createAVRoom(String name, int roomType, int type, int role, final QDResultCallBack callBack) {
        // All four room settings come from the caller unchanged; the created room comes back as
        // JSON text.
        service.createAVRoom(name, roomType, type, role)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取会议列表
    public void getMeetingList(int type, final QDResultCallBack callBack) {
        // The page argument is fixed at 1, so only the first page of meetings of the given type is
        // ever requested.
        service.getMeetingList(QDLoginInfo.getInstance().getUserId(), 1, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        // Only the "list" array inside the reply data reaches the caller, as JSON
                        // text; any other fields of the reply object are dropped.
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            JsonArray jsonArray = objectData.getAsJsonArray("list");

                            callBack.onSuccess(jsonArray.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //创建会议
    public void createMeeting(Map<String, String> params, final QDResultCallBack callBack) {
        // The meeting fields are sent exactly as the caller built them; the created meeting comes
        // back as JSON text.
        service.createMeeting(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取会议详情
    public void getMeetingDetail(String idOrNumber, final QDResultCallBack callBack) {
        // One string is passed either as an id or as a meeting number; the created meeting detail
        // is returned as JSON text.
        service.getMeetingDetail(idOrNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //添加签到
    public void addSign(Map<String, String> params, final QDResultCallBack callBack) {
        // Adds a sign-in record from the caller's map; on status 1 the caller receives true and no
        // record data.
        service.addSign(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取我的签到记录
    public void getMineRecord(final QDResultCallBack callBack) {
        // Returns only the "list" array of the current user's sign-in records, as JSON text.
        service.getMineRecord(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            JsonArray jsonArray = objectData.getAsJsonArray("list");

                            callBack.onSuccess(jsonArray.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //获取签到汇报记录
    public void getRecordReport(final QDResultCallBack callBack) {
        // Same shape as getMineRecord but calls the report-record endpoint; again only the "list"
        // array is returned as text.
        service.getReportRecord(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            JsonArray jsonArray = objectData.getAsJsonArray("list");

                            callBack.onSuccess(jsonArray.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //上报访问信息
    public void reportAppVisit(String appId,String appName){
        // Reports an app visit with no callback; the result is only written to the debug log, with
        // a success or failure message.
        service.reportAppVisit(appId,appName,5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        QDLog.d("QDSelfManager","上报成功");
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        QDLog.d("QDSelfManager","上报失败");
                    }
                });
    }

    //创建token
    public void createToken(final QDResultCallBack callBack) {
        // Uses the stored session id and user id to get a new token. getConversation calls this
        // with a null callback, which is why every callback use below is guarded.
        service.createToken(QDLoginInfo.getInstance().getSessionId(), QDLoginInfo.getInstance().getUserId(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // On status 1 the token and its adjusted expiry are written to QDLoginInfo and
                    // saved before the callback runs, so a caller reading QDLoginInfo in onSuccess
                    // sees the new token.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            // Both "token" and "expire_time" are read without a has() check, so
                            // this branch relies on the reply object carrying both keys.
                            String token = objectData.get("token").getAsString();
                            long expire_time = objectData.get("expire_time").getAsLong();

                            // The server value is in seconds and is turned into milliseconds; for
                            // example 3600 becomes 3,600,000.
                            expire_time = expire_time * 1000;

                            // One minute is taken off, so the stored expiry falls sixty seconds
                            // before the server's; continuing the example, 3,600,000 becomes
                            // 3,540,000.
                            expire_time = expire_time - 60 * 1000;

                            QDLoginInfo.getInstance().setToken(token);
                            QDLoginInfo.getInstance().setTokenExpireTime(expire_time);
                            // Persists the new token and expiry through QDLoginInfo, after both
                            // setters have run.
                            QDLoginInfo.getInstance().save();

                            if (callBack != null)
                                callBack.onSuccess(token);
                        } else {
                            if (callBack != null)
                                callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        if (callBack != null)
                            callBack.onError(errorInfo);
                    }
                });
    }

    //发送自定义消息
    public void sendCustomMessage(Map<String, String> params, final QDResultCallBack callBack) {
        // Sends the caller's map as a custom message from the current user; on status 1 the caller
        // receives only true.
        service.sendCustomMessage(QDLoginInfo.getInstance().getUserId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //创建sipId
    public void createSipId(String mobile, String prdId, int prdType, final QDResultCallBack callBack) {
        // The user id and name come from the stored login and the literal "1" is always sent last;
        // the new SIP record comes back as JSON text.
        service.createSipId(QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserName(), mobile, prdId, prdType, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();

                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //绑定sipId
    public void bindSipId(final QDResultCallBack callBack) {
        // Binds by user id alone; the reply object is handed back as JSON text.
        service.bindSipId(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();

                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //解绑sipId
    public void unbindSipId() {
        // Fire-and-forget unbind for the current user: both handlers are empty, so no result or
        // error reaches any caller.
        service.unbindSipId(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }

    //创建音视频
    public void createMedia(Map<String, Object> params, final QDResultCallBack callBack) {
        // The caller's map is sent unchanged to create the audio/video session, and the reply
        // object comes back as JSON text.
        service.createMedia(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //退出音视频聊天
    public void exitMedia(String roomId) {
        // Leaving a room is fire-and-forget; the room id, the stored user id and the literal 5 are
        // sent, and the reply is ignored.
        service.exitMedia(roomId, QDLoginInfo.getInstance().getUserId(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }

    //同意音视频
    public void agreeMedia(String roomId) {
        // Accepting a call sends the same three values as exitMedia and likewise ignores the
        // reply.
        service.agreeMedia(roomId, QDLoginInfo.getInstance().getUserId(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }

    //拒绝音视频
    public void rejectMedia(String roomId, int reasonStatus) {
        // Rejecting adds the caller's reasonStatus after the literal 5; it is passed through
        // unchanged and nothing is returned.
        service.rejectMedia(roomId, QDLoginInfo.getInstance().getUserId(), 5, reasonStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }

    //加入音视频
    public void joinMedia(String roomId) {
        // Joining also sends the stored user name and icon along with the user id, so QDLoginInfo
        // must hold them; the reply is ignored.
        service.joinMedia(roomId, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }

    //获取音视频房间信息
    public void getChat(String targetType, String targetId, final QDResultCallBack callBack) {
        // Looks up room information by target type and id, both passed as strings from the caller;
        // the reply object comes back as JSON text.
        service.getChat(targetType, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            JsonObject objectData = (JsonObject) baseEntity.getData();
                            callBack.onSuccess(objectData.toString());
                        } else {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String errorInfo) {
                        callBack.onError(errorInfo);
                    }
                });
    }

    //邀请成员加入音视频
    public void inviteMembers(String roomId, String members) {
        // members is sent as one string, in whatever form the caller built it.
        service.inviteMedia(roomId, members)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // Invitations give no feedback: both handlers are empty, so a failed invite
                    // goes unnoticed by the caller.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {

                    }

                    @Override
                    protected void onHandleError(String errorInfo) {

                    }
                });
    }
}
