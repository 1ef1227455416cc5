/*
 * Wraps the QDGroupService group calls so that the server and the local group, member, sync-id and
 * apply tables stay in step. Each request method builds an RxJava Observable, runs it on the io
 * scheduler, handles the reply on the Android main thread and treats status 1 as success. On
 * success it usually writes the returned data through a DAO or QDDbHelper before calling
 * QDResultCallBack; otherwise it forwards the message to onError. getInstance lazily creates the
 * static manager and service, and initialises QDHttpUtil's Retrofit when it is absent, so it must
 * run before any request and again after reset.
 */
package com.eldanix.base.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDGroupNotice;
import com.eldanix.base.bean.QDSyncId;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.database.QDDbHelper;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDSyncIdDao;
import com.eldanix.base.http.service.QDGroupService;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no per-instance state. Every request goes through the static service, the current login in
 * QDLoginInfo and the singleton DAOs.
 */
public class QDGroupManager {

    /**
     * Shared instance handed out by getInstance. It is null until the first call and again after
     * reset.
     */
    private static QDGroupManager manager;

    /**
     * Retrofit proxy for the group endpoints. Every request method dereferences it, so getInstance
     * has to create it before any request runs.
     */
    private static QDGroupService service;

    /**
     * Builds three pieces in dependency order: the manager, then QDHttpUtil's Retrofit if it has
     * none, then the service from that Retrofit. Each step checks for null on its own, so a call
     * after reset recreates only what was cleared. The service is built from whatever Retrofit
     * QDHttpUtil holds at that moment.
     */
    public static QDGroupManager getInstance(){

        if (manager == null){
            manager = new QDGroupManager();
        }

        // This has to come before the service creation below, because getRetrofit().create needs a
        // non-null Retrofit.
        if (QDHttpUtil.getInstance().getRetrofit() == null){
            QDHttpUtil.getInstance().init();
        }

        // The service is created once and kept, so a Retrofit that QDHttpUtil swaps in later is
        // picked up only after reset clears this field.
        if (service == null){
            service = QDHttpUtil.getInstance().getRetrofit().create(QDGroupService.class);
        }

        return manager;
    }

    /**
     * Clears both statics so that the next getInstance builds a fresh service from the current
     * Retrofit. Until getInstance runs again the service is null, so requests after a reset must
     * go through getInstance.
     */
    public void reset(){
        service = null;
        manager = null;
    }

    /**
     * Syncs the user's group list by sending the id and version of every locally stored group. The
     * reply is applied in three steps: full group records are inserted, short records update only
     * the stored user version, and ids under "remove" are deleted. The CheckResult suppression
     * here and on the other requests discards the returned Disposable, so a request cannot be
     * cancelled from this class once subscribed.
     */
    @SuppressLint("CheckResult")
    public void loadAllGroup(){

        // Snapshot of the local groups, taken on the calling thread before the request is built.
        final List<QDGroup> groups = QDGroupDao.getInstance().getAllGroup();

        Observable<QDBaseEntity> observable;
        String data = "";
        // Each group becomes a two-key map. For example, cached groups g1 at version 3 and g2 at
        // version 5 serialise to a JSON array of two objects carrying group_id and group_ver; key
        // order inside each object follows the HashMap.
        if (groups.size() != 0) {
            List<Map<String, String>> lists = new ArrayList<>();
            for (QDGroup group : groups) {
                Map<String, String> map = new HashMap<>();
                map.put("group_id", group.getId());
                map.put("group_ver", group.getGroupVer());
                lists.add(map);
            }

            data = QDGson.getGson().toJson(lists);
        }

        // With no local groups, data stays empty and the overload without version data is called.
        // Otherwise the serialised version list goes along with the user id.
        if (TextUtils.isEmpty(data)){
            observable = service.loadAllGroup(QDLoginInfo.getInstance().getUserId());
        } else {
            observable = service.loadAllGroup(QDLoginInfo.getInstance().getUserId(), data);
        }

        // The network call runs on io and handling runs on the main thread, so the DAO writes in
        // onHandleSuccess and all callbacks here and in the other methods run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        // On any other status nothing is written locally, but the conversation
                        // load at the end still runs.
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();

                            JsonArray gJsonArray = object.getAsJsonArray("list");
                            int gSize = gJsonArray.size();
                            // gVerMap maps group id to user_ver for short entries; gs collects the
                            // full groups for one batch insert.
                            Map<String, String> gVerMap = new HashMap<>();
                            List<QDGroup> gs = new ArrayList<>();
                            for (int i = 0; i < gSize; i++) {
                                JsonObject jsonObject = gJsonArray.get(i).getAsJsonObject();
                                // Entries are told apart only by field count: fewer than 5 fields
                                // is a version-only update, 5 or more is a full group. For
                                // example, an object holding just gid "g1" and user_ver "7" has 2
                                // fields and puts g1 → "7" into gVerMap. A short entry without
                                // gid, or whose gid is JSON null, is skipped; one with gid must
                                // also carry user_ver.
                                if (jsonObject.size() < 5){
                                    if ((jsonObject.has("gid")) && (!jsonObject.get("gid").isJsonNull())){
                                        gVerMap.put(jsonObject.get("gid").getAsString(), jsonObject.get("user_ver").getAsString());
                                    }
                                } else {
                                    // Parsed with the shared QDGson instance, so QDGroup's field
                                    // mapping follows that Gson's configuration.
                                    QDGroup group = QDGson.getGson().fromJson(jsonObject.toString(), QDGroup.class);
                                    gs.add(group);
                                }
                            }

                            if (gs.size() != 0){
                                QDGroupDao.getInstance().insertGroupList(gs);
                            }

                            // Both writes are skipped on empty batches, so the DAO and helper are
                            // only called with data.
                            if (!gVerMap.isEmpty()){
                                QDDbHelper.getInstance().updateGroupUserVer(gVerMap);
                            }

                            // "remove" is read without a presence check after a status-1 reply, so
                            // the server has to send the array even when it is empty. Each element
                            // is a group id.
                            JsonArray removeJsonArray = object.get("remove").getAsJsonArray();
                            int removeSize = removeJsonArray.size();
                            String[] ids = new String[removeSize];
                            for (int i = 0; i < removeJsonArray.size(); i++){
                                ids[i] = removeJsonArray.get(i).getAsString();
                            }

                            // All removals go in one batch call. For example, ["g4","g9"] gives an
                            // ids array of length 2 passed to deleteGroup.
                            if (removeSize != 0){
                                QDGroupDao.getInstance().deleteGroup(ids);
                            }
                        }

                        // This runs after every successful reply whatever its status, and also in
                        // onHandleError, so the login sequence moves on to loading conversations
                        // even when the group sync fails.
                        QDLoginCallBackManager.getInstance().onProcess("onLoadingConversation");
                        QDSelfManager.getInstance().getConversation();
                    }

                    // The error path makes no local change but still fires the same progress event
                    // and conversation load as the success path.
                    @Override
                    protected void onHandleError(String msg) {
                        QDLoginCallBackManager.getInstance().onProcess("onLoadingConversation");
                        QDSelfManager.getInstance().getConversation();
                    }
                });
    }

    /**
     * 创建一个群组
     *
     * */
    @SuppressLint("CheckResult")
    public void createGroup(Map<String, String> dataMap, final QDResultCallBack callBack){
        // Sends the caller's field map unchanged. On success the server's full group record is
        // inserted locally, and the same QDGroup object is returned to the caller.
        Observable<QDBaseEntity> observable = service.createGroup(dataMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().insertGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // Error path of QDBaseObserver. The message goes to the caller as is, and
                        // no local data is touched.
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 获取群组信息
     *
     * */
    @SuppressLint("CheckResult")
    public void getGroupInfo(final String groupId, final QDResultCallBack callBack){
        // The stored sync id of type 0 for this group is sent as the member-list version. The
        // reply's user_ver is written back, so the next call sends the newer value. For example,
        // stored "12" with a reply carrying user_ver "15" leaves "15" stored.
        String userVer = QDSyncIdDao.getInstance().getSyncIdByIdAndType(groupId, 0);
        Observable<QDBaseEntity> observable = service.getGroupInfo(groupId, userVer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();

                            // user_ver is read without a presence check, so every status-1 reply
                            // must contain it.
                            String ver = object.get("user_ver").getAsString();
                            QDSyncId syncId = new QDSyncId();
                            syncId.setGroupId(groupId);
                            syncId.setSyncId(ver);
                            syncId.setType(0);
                            // Type 0 matches the lookup at the top, so the read and this write
                            // refer to the same record for this group.
                            QDSyncIdDao.getInstance().insertSyncId(syncId);

                            List<QDGroupMember> members;

                            // A reply carrying "members" is taken as the complete list and
                            // replaces the cache. Without it the cached list is returned
                            // unchanged, so the callback receives a List<QDGroupMember> in both
                            // cases.
                            if (object.has("members")){
                                JsonArray array = object.get("members").getAsJsonArray();

                                // The delete comes before the insert, so rows for accounts missing
                                // from the reply do not survive next to the new ones.
                                QDGroupMemberDao.getInstance().deleteMembersByGroupId(groupId);
                                members = QDGson.getGson().fromJson(array.toString(), new TypeToken<List<QDGroupMember>>(){}.getType());
                                // Members are stamped with groupId so that deleteMembersByGroupId
                                // and getMembersByGroupId later find the inserted rows under this
                                // group.
                                for (QDGroupMember member : members){
                                    member.setGroupId(groupId);
                                }
                                QDGroupMemberDao.getInstance().insertMemberList(members);
                            } else {
                                members = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
                            }

                            callBack.onSuccess(members);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateGroupName(String groupId, String name, final QDResultCallBack callBack){
        // Like the other group setters below, this sends the group id, the signed-in user's id and
        // the new value. The server replies with the whole group, which overwrites the local row
        // through updateGroup and is passed to the callback as a QDGroup.
        Observable<QDBaseEntity> observable = service.updateGroupName(groupId, QDLoginInfo.getInstance().getUserId(), name);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateGroupDesc(final String groupId, final String desc, final QDResultCallBack callBack){
        // Same request-then-updateGroup flow as updateGroupName, applied to the description.
        Observable<QDBaseEntity> observable = service.updateGroupDesc(groupId, QDLoginInfo.getInstance().getUserId(), desc);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setGroupIsPublic(String groupId, int isPublic, final QDResultCallBack callBack){
        // isPublic is forwarded as an int. The local row changes only through the group object the
        // server returns, not from the value sent.
        Observable<QDBaseEntity> observable = service.setGroupIsPublic(groupId, QDLoginInfo.getInstance().getUserId(), isPublic);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setGroupIsRequest(String groupId, int isRequest, final QDResultCallBack callBack){
        // Same pattern. The stored request setting comes from the returned group, not from
        // isRequest.
        Observable<QDBaseEntity> observable = service.setGroupIsRequest(groupId, QDLoginInfo.getInstance().getUserId(), isRequest);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setGroupIsRobot(String groupId, int isRobot, final QDResultCallBack callBack){
        // Same pattern for isRobot. A non-1 status leaves the local row as it was.
        Observable<QDBaseEntity> observable = service.setGroupIsRobot(groupId, QDLoginInfo.getInstance().getUserId(), isRobot);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setGroupInviteType(String groupId, int inviteType, final QDResultCallBack callBack){
        // Same pattern for inviteType. The whole local group row is replaced by the server's copy.
        Observable<QDBaseEntity> observable = service.setGroupInviteType(groupId, QDLoginInfo.getInstance().getUserId(), inviteType);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setGroupIsMute(String groupId, int isMute, final QDResultCallBack callBack){
        // Writes the group row through updateGroup. updateMemberMute, by contrast, writes one
        // member's row.
        Observable<QDBaseEntity> observable = service.setGroupIsMute(groupId, QDLoginInfo.getInstance().getUserId(), isMute);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateGroupFlag(String groupId, int flag, final QDResultCallBack callBack){
        // The public name updateGroupFlag maps to service.setGroupFlag. The reply is handled like
        // the other setters.
        Observable<QDBaseEntity> observable = service.setGroupFlag(groupId, QDLoginInfo.getInstance().getUserId(), flag);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateGroupInfo(String groupId, Map<String, String> dataMap, final QDResultCallBack callBack){
        // Unlike the single-field setters, this also sends the login domain and takes an arbitrary
        // field map. The reply is still a full group stored with updateGroup.
        Observable<QDBaseEntity> observable = service.updateGroupInfo(QDLoginInfo.getInstance().getDomain(),
                groupId,
                QDLoginInfo.getInstance().getUserId(),
                dataMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().updateGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateGroupNickName(final String groupId, final String nick, final QDResultCallBack callBack){
        // Changes the signed-in user's nickname in this group.
        Observable<QDBaseEntity> observable = service.updateMemberNickname(groupId, QDLoginInfo.getInstance().getUserId(), nick);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            // py_first is read from the reply twice, once for the database and
                            // once for the returned object, so the reply must contain it.
                            QDGroupMemberDao.getInstance().updateMemberNickname(groupId, QDLoginInfo.getInstance().getUserId(), nick, object.get("py_first").getAsString());
                            // The callback receives a new QDGroupMember that holds only account,
                            // nickname, nameSp and group id, not a copy of the full stored row.
                            QDGroupMember member = new QDGroupMember();
                            member.setAccount(QDLoginInfo.getInstance().getUserId());
                            member.setNickName(nick);
                            member.setNameSp(object.get("py_first").getAsString());
                            member.setGroupId(groupId);
                            callBack.onSuccess(member);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Goes through updateMemberInfo with "is_top" set to the int as text, for example 1 → "1". The
     * map has neither "nickname" nor "mute_expire", so success changes no local row and the
     * callback just gets true.
     */
    public void updateGroupIsTop(String groupId, int isTop, QDResultCallBack back) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("is_top", String.valueOf(isTop));
        updateMemberInfo(groupId, QDLoginInfo.getInstance().getUserId(), dataMap, back);
    }

    /**
     * Same route with "no_disturbing_style". Likewise, success leaves local data untouched and
     * reports true.
     */
    public void updateGroupDisturbStyle(String groupId, int style, QDResultCallBack back) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("no_disturbing_style", String.valueOf(style));
        updateMemberInfo(groupId, QDLoginInfo.getInstance().getUserId(), dataMap, back);
    }


    @SuppressLint("CheckResult")
    public void updateMemberMute(final String groupId, final String userId, final int mute, final QDResultCallBack callBack){
        // On success the local member row takes the mute value that was sent, because the reply
        // body is not read.
        Observable<QDBaseEntity> observable = service.updateMemberMute(groupId, userId, mute);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            QDGroupMemberDao.getInstance().updateMemberMute(groupId, userId, mute);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void updateMemberInfo(final String groupId, final String account, final Map<String, String> dataMap, final QDResultCallBack callBack){
        // Only two keys are mirrored locally, and each takes the server's value from the reply
        // rather than the value in dataMap: "nickname" updates the stored nickname and
        // "mute_expire" the stored mute value. Any other key is sent but leaves the database
        // alone, and a map holding both updates both. The reply must contain whichever of those
        // two keys was sent.
        Observable<QDBaseEntity> observable = service.updateMemberInfo(QDLoginInfo.getInstance().getDomain(), groupId, account, dataMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            if (dataMap.containsKey("nickname")) {
                                QDDbHelper.getInstance().updateMemberNickName(groupId, account, object.get("nickname").getAsString());
                            }

                            if (dataMap.containsKey("mute_expire")) {
                                QDDbHelper.getInstance().updateMemberMute(groupId, account, object.get("mute_expire").getAsInt());
                            }
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }



    @SuppressLint("CheckResult")
    public void addMember(final String groupId,
                          String accounts, final QDResultCallBack callBack){
        // accounts is forwarded as one string. The reply is an array of the added members, which
        // are stamped with groupId, inserted and returned.
        Observable<QDBaseEntity> observable = service.addMember(groupId, QDLoginInfo.getInstance().getUserId(), accounts);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonArray array = (JsonArray) done.getData();
                            List<QDGroupMember> members = QDGson.getGson().fromJson(array.toString(), new TypeToken<List<QDGroupMember>>(){}.getType());
                            for (QDGroupMember member : members){
                                member.setGroupId(groupId);
                            }
                            QDGroupMemberDao.getInstance().insertMemberList(members);
                            callBack.onSuccess(members);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }
                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 删除一个成员
     *
     * */
    @SuppressLint("CheckResult")
    public void removeMember(final String groupId,  String accounts, final QDResultCallBack callBack){
        // The reply lists the accounts actually removed. Those accounts, not the request string,
        // drive the local delete.
        Observable<QDBaseEntity> observable = service.removeMember(groupId, accounts);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonArray array = (JsonArray) done.getData();
                            // deleteGroupMembers takes the group id in slot 0 followed by the
                            // accounts, hence the extra element. For example, groupId "g1" with
                            // reply ["u2","u3"] gives ["g1","u2","u3"], and an empty reply gives
                            // just ["g1"].
                            String[] ids = new String[array.size() + 1];
                            ids[0] = groupId;
                            for (int i = 0; i < array.size(); i++){
                                ids[i + 1] = array.get(i).getAsString();
                            }

                            QDDbHelper.getInstance().deleteGroupMembers(ids);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 设置管理员
     *
     * */
    @SuppressLint("CheckResult")
    public void changeManager(final String groupId, int role, final String accounts, final QDResultCallBack callBack){
        // accounts must be a JSON array of strings such as ["u1","u2"], because after success Gson
        // parses it into the list whose roles are updated locally. The same role value is sent to
        // the server and written to each listed member.
        Observable<QDBaseEntity> observable = service.changeManager(groupId, role, accounts);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            List<String> accountsList = QDGson.getGson().fromJson(accounts, new TypeToken<List<String>>(){}.getType());
                            QDDbHelper.getInstance().updateMembersRole(groupId, accountsList, role);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setOwner(final String groupId, final String newOwner, final QDResultCallBack callBack){
        // All three local writes follow only after the server accepts the change: newOwner gets
        // role 2, the signed-in user's own row drops to role 0, and the group's owner field is set
        // to newOwner.
        Observable<QDBaseEntity> observable = service.setOwner(groupId, newOwner);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            QDDbHelper.getInstance().updateMemberRole(groupId, newOwner, 2);
                            QDDbHelper.getInstance().updateMemberRole(groupId, QDLoginInfo.getInstance().getUserId(), 0);
                            QDGroupDao.getInstance().updateGroupOwner(groupId, newOwner);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void exitGroup(final String groupId, final QDResultCallBack callBack){
        // Only the group row is removed locally, using the single-id deleteGroup; this method does
        // not touch member rows.
        Observable<QDBaseEntity> observable = service.exitGroup(groupId, QDLoginInfo.getInstance().getUserId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            QDGroupDao.getInstance().deleteGroup(groupId);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void deleteGroup(final String groupId, final QDResultCallBack callBack){
        // Same local effect as exitGroup, but the request carries no user id.
        Observable<QDBaseEntity> observable = service.deleteGroup(groupId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            QDGroupDao.getInstance().deleteGroup(groupId);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    /**
     * 根据类型，搜索关键词查找群组信息
     *
     * */
    @SuppressLint("CheckResult")
    public void searchGroup(String keyword, int page, final QDResultCallBack callBack){
        // Results are returned from data.list without being stored, so searched groups do not
        // enter the local group table. page is passed through unchanged.
        Observable<QDBaseEntity> observable = service.searchGroup(keyword, page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            JsonArray array = object.get("list").getAsJsonArray();
                            List<QDGroup> groups = QDGson.getGson().fromJson(array.toString(), new TypeToken<List<QDGroup>>(){}.getType());
                            callBack.onSuccess(groups);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 请求加入群
     *
     * */
    @SuppressLint("CheckResult")
    public void applyJoinGroup(final String groupId, String applyReason, final QDResultCallBack callBack){
        // Only sends the application. Nothing is stored locally, and the callback gets true once
        // the server accepts it.
        Observable<QDBaseEntity> observable = service.applyJoinGroup(groupId, QDLoginInfo.getInstance().getUserId(), applyReason);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    /**
     *
     * 处理一个邀请
     * */
    @SuppressLint("CheckResult")
    public void dealInvite(String account, final String groupId, final int status, String applyRemark, final QDResultCallBack callBack){
        // status is both sent to the server and applied locally.
        Observable<QDBaseEntity> observable = service.dealInvite(account, groupId, status, applyRemark, QDLoginInfo.getInstance().getUserId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            // Only with status 1 does the reply hold the new member, which is
                            // stamped with groupId and inserted; any other status inserts nothing.
                            if (status == 1){
                                JsonObject object = (JsonObject) done.getData();
                                QDGroupMember member = QDGson.getGson().fromJson(object.toString(), QDGroupMember.class);
                                member.setGroupId(groupId);
                                QDGroupMemberDao.getInstance().insertMember(member);
                            }

                            // In every successful case, the stored apply record for this account
                            // and group takes the same status that was sent.
                            QDApplyDao.getInstance().setGroupApplyStatus(account, groupId, status);
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     *
     * 获取禁言成员
     * */
    @SuppressLint("CheckResult")
    public void getMute(String groupId, final QDResultCallBack callBack){
        // Muted members are returned as parsed, without groupId set and without writing to the
        // member table.
        Observable<QDBaseEntity> observable = service.getMute(groupId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonArray array = (JsonArray) done.getData();
                            List<QDGroupMember> members = QDGson.getGson().fromJson(array.toString(), new TypeToken<List<QDGroupMember>>(){}.getType());
                            callBack.onSuccess(members);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 获取屏蔽成员
     * */
    @SuppressLint("CheckResult")
    public void getBlock(String groupId, final QDResultCallBack callBack){
        // Sends the login domain with the group id, as setBlock and removeBlock do.
        Observable<QDBaseEntity> observable = service.getBlock(QDLoginInfo.getInstance().getDomain(), groupId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonArray array = (JsonArray) done.getData();
                            // The list is built field by field because the reply uses its own
                            // keys: user_account, user_name, user_avatar and gid map onto account,
                            // name, icon and group id. All four keys must be present in every
                            // element. Nothing is saved locally.
                            List<QDGroupMember> members = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++){
                                JsonObject object = array.get(i).getAsJsonObject();
                                QDGroupMember member = new QDGroupMember();
                                member.setAccount(object.get("user_account").getAsString());
                                member.setName(object.get("user_name").getAsString());
                                member.setIcon(object.get("user_avatar").getAsString());
                                member.setGroupId(object.get("gid").getAsString());
                                members.add(member);
                            }
                            callBack.onSuccess(members);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 屏蔽一个群成员
     *
     * */
    @SuppressLint("CheckResult")
    public void setBlock(String groupId, String userId, final QDResultCallBack callBack){
        // Blocking changes no local data; the callback only learns whether the server accepted it.
        Observable<QDBaseEntity> observable = service.setBlock(QDLoginInfo.getInstance().getDomain(),
                groupId,
                userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 取消屏蔽一个群成员
     *
     * */
    @SuppressLint("CheckResult")
    public void removeBlock(final String groupId, String userId, final QDResultCallBack callBack){
        // Unblocking likewise changes no local data; the callback receives true on status 1.
        Observable<QDBaseEntity> observable = service.removeBlock(QDLoginInfo.getInstance().getDomain(),
                groupId,
                userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 获取群公告
     *
     * */
    @SuppressLint("CheckResult")
    public void getNoticeList(String groupId, final QDResultCallBack callBack){
        // Notices go straight to the caller as a list, with no local copy.
        Observable<QDBaseEntity> observable = service.getNoticeList(groupId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonArray array = (JsonArray) done.getData();
                            List<QDGroupNotice> notices = QDGson.getGson().fromJson(array.toString(), new TypeToken<List<QDGroupNotice>>(){}.getType());
                            callBack.onSuccess(notices);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 添加群公告
     *
     * */
    @SuppressLint("CheckResult")
    public void addNotice(String groupId, String text, final QDResultCallBack callBack){
        // Sends the signed-in user's id and the text, plus a fixed 1. The created notice comes
        // back parsed as a QDGroupNotice and is not stored.
        Observable<QDBaseEntity> observable = service.addNotice(groupId, QDLoginInfo.getInstance().getUserId(), text, 1);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroupNotice notice = QDGson.getGson().fromJson(object.toString(), QDGroupNotice.class);
                            callBack.onSuccess(notice);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 删除一个群公告
     *
     * */
    @SuppressLint("CheckResult")
    public void deleteNotice(String groupId, String noticeId, final QDResultCallBack callBack){
        // Removes the notice on the server only; the callback gets true.
        Observable<QDBaseEntity> observable = service.deleteNotice(groupId, noticeId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 获取群文件
     *
     * */
    @SuppressLint("CheckResult")
    public void getGroupFile(String groupId, final QDResultCallBack callBack){
        // Files are read from data.list and returned as QDFileModel objects without being cached.
        Observable<QDBaseEntity> observable = service.getGroupFiles(groupId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            JsonArray array = object.getAsJsonArray("list");
                            List<QDFileModel> models = QDGson.getGson().fromJson(array.toString(), new TypeToken<List<QDFileModel>>(){}.getType());
                            callBack.onSuccess(models);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 删除一个群文件
     *
     * */
    @SuppressLint("CheckResult")
    public void deleteGroupFile(final String groupId, String fileIds, final QDResultCallBack callBack){
        // fileIds is passed through as one string, and no local state changes.
        Observable<QDBaseEntity> observable = service.deleteGroupFile(groupId, fileIds);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    /**
     *
     * 获取目标群
     * */
    @SuppressLint("CheckResult")
    public void getTargetGroup(String targetId, final QDResultCallBack callBack){
        // targetId is sent verbatim as an application/json body, so the caller has to supply text
        // that is already JSON. The returned group is inserted locally, as in createGroup.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), targetId);
        Observable<QDBaseEntity> observable = service.getTargetGroup(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            JsonObject object = (JsonObject) done.getData();
                            QDGroup group = QDGson.getGson().fromJson(object.toString(), QDGroup.class);
                            QDGroupDao.getInstance().insertGroup(group);
                            callBack.onSuccess(group);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    /**
     * Unpinning is the operation 0 form of topOrUnTopMessage, with an empty topInfo.
     */
    public void cancelTopMessage(String groupId, String messageId, QDResultCallBack back) {
        topOrUnTopMessage(groupId, messageId, 0, "", back);
    }

    /**
     *置顶或取消置顶消息
     *
     * */
    @SuppressLint("CheckResult")
    public void topOrUnTopMessage(String groupId, String messageId, int operation, String topInfo, final QDResultCallBack callBack){
        // A server-only change: no local message or group row is touched, and the callback
        // receives true on status 1.
        Observable<QDBaseEntity> observable = service.topOrUnTopMessage(groupId, messageId, operation, topInfo);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    /**
     *
     * 置顶消息排序
     * */
    @SuppressLint("CheckResult")
    public void sortTopMessage(String groupId, String messages, final QDResultCallBack callBack){
        // messages carries the new order as a single string, forwarded unchanged; no local data is
        // written.
        Observable<QDBaseEntity> observable = service.sortTopMessage(groupId, messages);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        if (done.getStatus() == 1){
                            callBack.onSuccess(true);
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     *
     * 获取文件阅读记录
     * */
    @SuppressLint("CheckResult")
    public void getFileViewList(String groupId, String fileId, final QDResultCallBack callBack){
        // The data object is handed to the caller re-serialised as a JSON string instead of a
        // parsed model, which leaves interpretation to the caller.
        Observable<QDBaseEntity> observable = service.getFileViewList(groupId, fileId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {
                        JsonObject object = (JsonObject) done.getData();
                        if (done.getStatus() == 1){
                            callBack.onSuccess(QDGson.getGson().toJson(object));
                        } else {
                            callBack.onError(done.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void saveFileViewId(String groupId, String messageId, String fileId){
        // Records the view on the server without a callback. Both handlers are empty, so neither
        // success nor failure is reported anywhere.
        Observable<QDBaseEntity> observable = service.saveFileViewId(groupId, messageId, fileId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity done) {

                    }

                    @Override
                    protected void onHandleError(String msg) {

                    }
                });
    }
}
